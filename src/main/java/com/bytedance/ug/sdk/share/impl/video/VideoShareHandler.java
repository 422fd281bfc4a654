/*
 * Decides whether a video share shows a guide dialog or goes straight to direct sharing, based on
 * a stored count of how often the guide has been shown. shareVideo rejects null content and passes
 * to showGuideDialog, which needs a current activity and compares the count with the manager's
 * show limit. Below the limit it increments the count and shows a LeadSharePanel. Each method
 * first asks the static fixer, and a non-null result replaces its own logic.
 */
package com.bytedance.ug.sdk.share.impl.video;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.b.ContentShareHandler;
import com.bytedance.ug.sdk.share.impl.dialog.guide.LeadSharePanel;
import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.bytedance.ug.sdk.share.impl.support.AppInfoHolder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class VideoShareHandler {
    /**
     * When set, its FixerResult value is cast to Boolean, so it must hold one.
     */
    private static volatile IFixer __fixer_ly06__;

    public boolean shareVideo(ShareContent content) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("shareVideo", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (content == null) {
            return false;
        }
        return showGuideDialog(content);
    }

    private boolean showGuideDialog(ShareContent content) {
        Activity activity;
        ContentShareHandler guideDialog;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("showGuideDialog", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Activity currentActivity = ShareManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        // Defaults to 0 when unset. With a show limit of 3, counts 0, 1 and 2 show the guide, and
        // count 3 routes to LayoutCarrier.
        int limit = AppInfoHolder.getInstance().getInt("show_share_video_share_dialog", 0);
        // Once the guide dialog has been shown often enough, share directly instead.
        if (limit >= ShareManager.getInstance().getShowLimit()) {
            return new LayoutCarrier().handle(content);
        }
        // Incremented before any dialog is obtained, so a null created dialog still uses up one
        // showing.
        AppInfoHolder.getInstance().putInt("show_share_video_share_dialog", limit + 1);
        // A dialog supplied by the content takes precedence over the manager's default.
        ContentShareHandler providedDialog = content.getVideoGuideDialog();
        if (providedDialog != null) {
            activity = currentActivity;
            guideDialog = providedDialog;
        } else {
            ContentShareHandler createdDialog = ShareManager.getInstance().createGuideDialog(currentActivity);
            if (createdDialog == null) {
                return false;
            }
            activity = currentActivity;
            guideDialog = createdDialog;
        }
        new LeadSharePanel(activity, content, guideDialog).show();
        return true;
    }
}
