/*
 * Holds an optional share-panel dialog callback, whose two methods receive the panel's channel
 * lists and the share content; the class only exposes a getter for it. The getter first offers the
 * call to the static IFixer and returns that object's value whenever it yields a non-null
 * FixerResult.
 */
package com.alvabex.share.model;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.a_2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class ShareContentStruct {
    /**
     * Static and never assigned in this class; while it is null, getDialogCallback just returns
     * the field.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * This class has no setter, and the field is package-private. It stays null unless code in
     * com.alvabex.share.model assigns it.
     */
    SharePanelDialogCallback dialogCallback;

    public interface SharePanelDialogCallback {
        void onPanelChannels(List<List<a_2>> list);

        void onShareContent(ShareContent shareContent);
    }

    public ShareContentStruct() {
    }

    public SharePanelDialogCallback getDialogCallback() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDialogCallback", "()Lcom/alvabex/share/model/ShareContentStruct$SharePanelDialogCallback;", this, new Object[0]);
            if (fix != null) {
                return (SharePanelDialogCallback) fix.value;
            }
        }
        return this.dialogCallback;
    }
}
