/*
 * Wraps a content share handler for the lead-share guide. Construction registers a callback with
 * the handler through launchWithCallback. show later asks the handler to launch, reports the
 * dialog show and notifies the content's event callback, but does nothing once the activity is
 * gone or finishing.
 */
package com.bytedance.ug.sdk.share.impl.dialog.guide;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.b.ContentShareHandler;
import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.event.ShareReporter;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;

import java.lang.ref.WeakReference;

public class LeadSharePanel {

    /**
     * Held weakly so the panel does not keep the activity alive; show checks it again before doing
     * anything.
     */
    private WeakReference<Activity> activityRef;
    ShareContent content;
    private ContentShareHandler listener;
    private ContentShareHandler.Callback2 callback;


    public LeadSharePanel(Activity activity, ShareContent shareContent, ContentShareHandler handler) {
        listener = handler;
        content = shareContent;
        activityRef = new WeakReference<>(activity);
        initListener();
    }

    private void initListener() {
        callback = new ContentShareHandler.Callback2() {
        };
        if (listener != null) {
            listener.launchWithCallback(content, callback);
        }
    }


    public void show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null handler skips only the launch; the show is still reported and a TOKEN_GUIDE SHOW
        // event for the video token type still fires.
        if (listener != null) {
            listener.launch();
        }
        ShareReporter.reportDialogShow(content, "lead_share");
        if (content.getEventCallBack() != null) {
            content.getEventCallBack()
                .onDialogEvent(DialogType.TOKEN_GUIDE, DialogEventType.SHOW, ShareTokenType.VIDEO, content);
        }
    }
}
