/*
 * Drives a share dialog for a video token. Construction attaches a callback to the dialog, and
 * show displays the dialog and reports the show. The callback turns a click or a dismissal into
 * channel opening, tracking and reports. The clicked flag is shared between the two callback
 * paths, so a dismissal that follows a click is not reported as a cancel. dismiss closes the
 * dialog only while the activity is alive and the dialog is showing.
 */
package com.bytedance.ug.sdk.share.impl.dialog.guide;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.b.ShareDialog;
import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareEventTracker;
import com.bytedance.ug.sdk.share.impl.event.ShareReporter;
import com.bytedance.ug.sdk.share.impl.event.ShareTimer;
import com.bytedance.ug.sdk.share.impl.utils.ShareChannelHelper;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;

import java.lang.ref.WeakReference;

public class VideoSharePanel {

    WeakReference<Activity> activityRef;
    ShareContent content;
    private ShareDialog dialog;
    /**
     * Set on the first click and never cleared, so every later onDismiss of this panel returns
     * early.
     */
    boolean clicked;
    private ShareDialog.Callback2 callback;


    public VideoSharePanel(Activity activity, ShareContent shareContent, ShareDialog shareDialog) {
        dialog = shareDialog;
        content = shareContent;
        activityRef = new WeakReference<>(activity);
        initListener();
    }

    private void initListener() {
        callback = new ShareDialog.Callback2() {
            @Override
            public void onClick(boolean b) {
                // Set before dismiss() below, because closing the dialog may trigger onDismiss,
                // which checks this flag.
                clicked = true;
                Activity activity = activityRef.get();
                // Opening the share channel and tracking need the activity; if it is gone they are
                // skipped, but the click is still reported.
                if (activity != null) {
                    ShareChannelHelper.open(activity, content.getShareChanelType());
                    ShareEventTracker.track(10000, content);
                }
                if (content.getEventCallBack() != null) {
                    content.getEventCallBack()
                        .onDialogEvent(DialogType.TOKEN_NORMAL, DialogEventType.CLICK, ShareTokenType.VIDEO, content);
                }
                ShareReporter.reportDialogClick(content, "go_share", "submit");
                // b decides whether a click also closes the dialog; with false the dialog stays
                // open but is already counted as submitted.
                if (b) {
                    dismiss();
                }
            }

            @Override
            public void onDismiss() {
                if (clicked) {
                    return;
                }
                ShareReporter.reportDialogClick(content, "go_share", "cancel");
                if (content != null && content.getEventCallBack() != null) {
                    content.getEventCallBack()
                        .onDialogEvent(DialogType.TOKEN_NORMAL, DialogEventType.DISMISS, ShareTokenType.VIDEO, content);
                }
                // Records the time elapsed since ShareTimer.startTime; the click path never
                // reaches this because of the early return above.
                ShareTimer
                    .record(2, System.currentTimeMillis() - ShareTimer.startTime);
            }
        };
        if (dialog != null) {
            dialog.setCallback(content, callback);
        }
    }


    public void dismiss() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            // Any Throwable raised while closing the dialog is caught and ignored, so this call
            // cannot make dismiss throw.
            try {
                dialog.dismiss();
            } catch (Throwable e) {
            }

        }
    }

    public void show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        ShareReporter.reportDialogShow(content, "go_share");
        if (content.getEventCallBack() != null) {
            content.getEventCallBack()
                .onDialogEvent(DialogType.TOKEN_NORMAL, DialogEventType.SHOW, ShareTokenType.VIDEO, content);
        }
    }
}
