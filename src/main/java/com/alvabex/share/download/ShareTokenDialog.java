/*
 * Asks the user to confirm a token share in a two-button alert. The SDK calls a(content,
 * callback), which builds an AlertDialog.Builder holding the token's description and the button
 * and key handlers. show then displays the dialog from that builder instead of this instance. The
 * positive button reports a(true) to the callback, while the negative button and the back key go
 * through dismiss, which reports a() to the callback.
 */
package com.alvabex.share.download;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.alvabex.commonui.view.dialog.AlertDialog;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * a(...) must run before show; otherwise builder is null and show does nothing.
 */
public class ShareTokenDialog extends AlertDialog implements com.bytedance.ug.sdk.share.api.b.f {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Read by the positive-button listener and by dismiss, and each of them skips the call when it
     * is null.
     */
    com.bytedance.ug.sdk.share.api.b.f.a callback;
    /**
     * Overwritten only when a(...) gets non-null content, so a later call with null content reuses
     * the earlier token info.
     */
    private com.bytedance.ug.sdk.share.api.entity.e tokenShareInfo;
    private Builder builder;

    public ShareTokenDialog(Context context) {
        super(context);
    }

    @Override
    public void a(ShareContent shareContent, com.bytedance.ug.sdk.share.api.b.f.a callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initTokenDialog", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Lcom/bytedance/ug/sdk/share/api/ui/IShareTokenDialog$ITokenDialogCallback;)V", this, new Object[]{shareContent, callback}) == null) {
            if (shareContent != null) {
                this.tokenShareInfo = shareContent.getTokenShareInfo();
            }
            this.callback = callback;
            com.bytedance.ug.sdk.share.api.entity.e shareDisplayInfo = this.tokenShareInfo;
            // Without token info, the alert shows its title with an empty message.
            String description = shareDisplayInfo != null ? shareDisplayInfo.b() : "";
            // Each call to a(...) replaces the builder, using mActivity from the base dialog as
            // its context.
            this.builder = new AlertDialog.Builder(this.mActivity);
            this.builder.setTitle(this.mActivity.getResources().getString(R.string.ot)).setMessage(description).setPositiveButton(R.string.os, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        if (ShareTokenDialog.this.callback != null) {
                            // Reports true to the callback. This path does not go through this
                            // class's dismiss, so a() is not reported from here.
                            ShareTokenDialog.this.callback.a(true);
                        }
                    }
                }
            }).setNegativeButton(R.string.or, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        ShareTokenDialog.this.dismiss();
                    }
                }
            }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnKeyListener
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 != null) {
                        FixerResult fix = fixer2.fix("onKey", "(Landroid/content/DialogInterface;ILandroid/view/KeyEvent;)Z", this, new Object[]{dialog, Integer.valueOf(keyCode), event});
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // Acts only on the release of the back key. Returning false lets the back
                    // key's default handling run as well.
                    if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }
                    ShareTokenDialog.this.dismiss();
                    return false;
                }
            });
        }
    }

    /**
     * Calls the base dismiss, then reports a() to the callback when one is set.
     */
    @Override
    public void dismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            super.dismiss();
            com.bytedance.ug.sdk.share.api.b.f.a callback = this.callback;
            if (callback != null) {
                callback.a();
            }
        }
    }

    @Override
    public void show() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("show", "()V", this, new Object[0]) == null) {
            Builder builder = this.builder;
            if (builder != null) {
                builder.show();
            }
        }
    }
}
