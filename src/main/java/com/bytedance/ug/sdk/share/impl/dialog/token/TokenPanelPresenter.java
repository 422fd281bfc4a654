/*
 * Presents a token dialog. Construction attaches a dismiss callback. show displays the dialog
 * unless ShareManager already reports it as showing, then reports the show and tells ShareManager.
 * A dismissal without confirmation reports a cancel and notifies ShareManager.
 */
package com.bytedance.ug.sdk.share.impl.dialog.token;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.b.TokenDialog;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.bytedance.ug.sdk.share.impl.event.ShareReporter;

import java.lang.ref.WeakReference;

public class TokenPanelPresenter {

    TokenDialog dialog;
    WeakReference<Activity> activityRef;
    TokenInfoBean tokenInfo;
    boolean confirmed;
    private TokenDialog.Callback2 dismissListener;

    public TokenPanelPresenter(Activity activity, TokenInfoBean info, TokenDialog dialog) {
        this.dialog = dialog;
        tokenInfo = info;
        activityRef = new WeakReference<>(activity);
        initListener();
    }

    private void initListener() {
        dismissListener = new TokenDialog.Callback2() {
            @Override
            public void onDismiss() {
                // A null token info or a confirmed dialog ends here, so neither the cancel report
                // nor the manager's dismiss notice is sent.
                if (tokenInfo == null || confirmed) {
                    return;
                }
                ShareReporter.reportTokenDialogClick(tokenInfo, "cancel");
                ShareManager.getInstance().onTokenDialogDismiss(dialog, tokenInfo);
            }
        };
        if (dialog != null) {
            dialog.setCallback(tokenInfo, dismissListener);
        }
    }

    public void show() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Keeps the same dialog from being shown twice; the report and onTokenDialogShow below
        // still run when the display is skipped or the dialog is null.
        boolean show = dialog != null && !ShareManager.getInstance().isDialogShowing(dialog);
        if (show) {
            dialog.show();
        }
        ShareReporter.reportTokenDialogShow(tokenInfo);
        ShareManager.getInstance().onTokenDialogShow(dialog, tokenInfo);
    }
}
