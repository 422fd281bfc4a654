// Stands in for the share SDK's video-downloaded step (com.bytedance.ug.sdk.share.impl.j.e.b): b()
// shows the host's video-downloaded dialog for the content; closing it ends the step.
package com.bytedance.ug.sdk.share.impl.j.e;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.b.i;

public class b {
    private final Activity activity;
    private final ShareContent shareContent;
    private final i dialog;

    public b(Activity activity, ShareContent shareContent, i dialog) {
        this.activity = activity;
        this.shareContent = shareContent;
        this.dialog = dialog;
    }

    public void b() {
        if (dialog == null || activity == null || activity.isFinishing()) {
            return;
        }
        dialog.a(shareContent, new i.a() {
            @Override
            public void a(boolean share) {
                dialog.dismiss();
            }

            @Override
            public void a() {
                dialog.dismiss();
            }
        });
        if (dialog instanceof android.app.Dialog) {
            ((android.app.Dialog) dialog).show();
        }
    }
}
