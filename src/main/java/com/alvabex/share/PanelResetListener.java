/*
 * Passes share-panel events from the SDK callback base class on to the dialog callback in
 * shareContentStruct: b hands share content to onShareContent, and a hands panel rows to
 * onPanelChannels. Each override first offers the call to __fixer_ly06__ and returns at once if
 * fix gives a non-null result. shareContentStruct has to be assigned before either override runs,
 * because both read it without a null check.
 */
package com.alvabex.share;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.alvabex.share.model.ShareContentStruct;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

class PanelResetListener extends com.bytedance.ug.sdk.share.api.callback.i.a {
    private static volatile IFixer __fixer_ly06__;
    ShareContentStruct shareContentStruct;

    @Override
    public void b(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("resetPanelItemServerData", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{content}) != null) {
            return;
        }
        if (shareContentStruct.getDialogCallback() != null) {
            shareContentStruct.getDialogCallback().onShareContent(content);
        }
    }

    @Override
    public void a(com.bytedance.ug.sdk.share.impl.j.a.a panel, List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> panelRows) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("resetPanelItem", "(Lcom/bytedance/ug/sdk/share/impl/ui/panel/ISharePanel;Ljava/util/List;)V", this, new Object[]{panel, panelRows}) != null) {
            return;
        }
        // Null or empty panelRows stop here after a debug log, so the dialog callback never
        // receives an empty row list.
        if (panelRows == null || panelRows.isEmpty()) {
            Logger.d("UgShareManager", "checkIfNeedResetPanelItems, panelRows is nul or empty");
            return;
        }
        // Only the first row is checked; any rows after it are forwarded as they are, even if they
        // are null or empty.
        List<com.bytedance.ug.sdk.share.api.panel.a_2> originalPanelItems = panelRows.get(0);
        if (originalPanelItems == null || originalPanelItems.isEmpty()) {
            Logger.d("UgShareManager", "checkIfNeedResetPanelItems, originalPanelItems is nul or empty");
            return;
        }
        if (shareContentStruct.getDialogCallback() != null) {
            shareContentStruct.getDialogCallback().onPanelChannels(panelRows);
        }
    }


}
