/*
 * Hands shared content and a list of image URIs to an image share handler for the system
 * text-share option. Construction registers a callback through launchWithImages. show asks the
 * handler to launch, then reports the show and fires a TEXT_SYS_OPT show event. The activity is
 * held weakly, and show returns quietly once it is gone or finishing.
 */
package com.bytedance.ug.sdk.share.impl.dialog.textsys;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.ug.sdk.share.api.b.ImageShareHandler;
import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareDisplayInfo;
import com.bytedance.ug.sdk.share.impl.event.ShareReporter;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TextSysOptPanel {

    WeakReference<Activity> activityRef;
    ShareContent content;
    private ImageShareHandler listener;
    ShareDisplayInfo tokenShareInfo;

    private ImageShareHandler.Callback2 callback;

    public TextSysOptPanel(Activity activity, ShareContent tokenInfo,
            ArrayList<Uri> uris, ImageShareHandler shareDialog) {
        listener = shareDialog;
        content = tokenInfo;
        // Read eagerly at construction, so the content passed in must not be null.
        tokenShareInfo = content.getTokenShareInfo();
        activityRef = new WeakReference<>(activity);
        initListener(uris);
    }
    private void initListener(ArrayList<Uri> uris) {
        callback = new ImageShareHandler.Callback2() {
        };
        if (listener != null) {
            listener.launchWithImages(content, uris, callback);
        }
    }


    public void show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Without a handler nothing is launched, yet the show is still reported and the event
        // callback still receives a show event.
        if (listener != null) {
            listener.launch();
        }
        ShareReporter.reportDialogShow(content, "go_share");
        if (content.getEventCallBack() != null) {
            content.getEventCallBack()
                .onDialogEvent(DialogType.TOKEN_NORMAL, DialogEventType.SHOW, ShareTokenType.TEXT_SYS_OPT, content);
        }
    }
}
