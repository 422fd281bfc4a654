/*
 * Defers building the download progress dialog until show is called. show takes the top activity
 * from the share dependency and builds either the shared NonModelDownloadProgress or a new
 * DownloadProgressDialog, holding it only weakly. Later calls to a(int), dismiss and
 * setOnCancelListener are forwarded to that dialog while it is still reachable. Each method first
 * passes its call to the static __fixer_ly06__ object and skips its own body when that returns a
 * non-null result.
 */
package com.alvabex.share.download;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.ug.sdk.share.api.b.b;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class DownloadDialogProxy implements b {
    private static volatile IFixer __fixer_ly06__;
    public static volatile boolean useNonModelDialog;
    /**
     * Each constructor sets this to the newest proxy; dismiss clears it only while it still points
     * at the calling proxy, so an older proxy's dismiss cannot erase a newer one.
     */
    private static volatile AtomicReference<DownloadDialogProxy> currentInstance = new AtomicReference<>();
    /**
     * Null until show builds a dialog; because the reference is weak, getOrigin can also return
     * null later, and the forwarding methods then do nothing.
     */
    private WeakReference<b> originDialog;
    private DialogInterface.OnCancelListener cancelListener;

    public DownloadDialogProxy() {
        currentInstance.set(this);
    }

    private b getOrigin() {
        b dialog;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOrigin", "()Lcom/bytedance/ug/sdk/share/api/ui/IDownloadProgressDialog;", this, new Object[0]);
            if (fix != null) {
                dialog = (b) fix.value;
                return dialog;
            }
        }
        WeakReference<b> weakReference = this.originDialog;
        if (weakReference != null) {
            dialog = weakReference.get();
        } else {
            dialog = null;
        }
        return dialog;
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void a(int progress) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgress", "(I)V", this, new Object[]{Integer.valueOf(progress)}) == null) {
            b origin = getOrigin();
            if (origin != null) {
                origin.a(progress);
            }
        }
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            currentInstance.compareAndSet(this, null);
            b origin = getOrigin();
            if (origin != null) {
                origin.dismiss();
            }
        }
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnCancelListener", "(Landroid/content/DialogInterface$OnCancelListener;)V", this, new Object[]{onCancelListener}) == null) {
            // Stored as well as forwarded, so a listener set before any dialog exists is still
            // applied by show.
            this.cancelListener = onCancelListener;
            b origin = getOrigin();
            if (origin != null) {
                origin.setOnCancelListener(onCancelListener);
            }
        }
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
            Activity activity = null;
            if (shareDepend != null) {
                activity = shareDepend.getTopActivity();
            }
            if (activity != null) {
                // In the non-modal case create returns null when no share content is pending;
                // nothing is then shown and originDialog keeps whatever it held before.
                b dialog = useNonModelDialog ? NonModelDownloadProgress.INSTANCE.create(activity) : new DownloadProgressDialog(activity);
                if (dialog != null) {
                    dialog.setOnCancelListener(this.cancelListener);
                    dialog.show();
                    this.originDialog = new WeakReference<>(dialog);
                }
            }
        }
    }
}
