/*
 * Supplies the share library's UI pieces through the p interface: dialogs, panels, toasts and
 * channel icon text. Every method first reads the static __fixer_ly06__. When it is set and its
 * fix call returns a non-null FixerResult, that result's value is cast and returned, and the rest
 * of the method is skipped. Otherwise local defaults apply: RecognizeTokenDialog,
 * ShareTokenDialog, DownloadDoneDialog and DownloadDialogProxy are built here, toasts go through
 * UIUtils, and the panel, image-token, system-opt, video-guide and progress-view getters return
 * null. The video-share getter g also checks NonModelDownloadProgress for a pending finish action
 * before it builds its default dialog.
 */
package com.alvabex.share.bridge;

import android.app.Activity;
import android.content.Context;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ug.sdk.share.api.spi.p;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.download.DownloadDialogProxy;
import com.alvabex.share.download.DownloadDoneDialog;
import com.alvabex.share.download.RecognizeTokenDialog;
import com.alvabex.share.download.ShareTokenDialog;
import com.alvabex.share.download.NonModelDownloadProgress;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.Callable;

public class ShareUiProvider implements p {
    /**
     * Each method reads this volatile field once into a local, so the null check and the fix call
     * use the same instance even if the field changes between them.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public com.bytedance.ug.sdk.share.api.b.d a(Activity activity, TokenInfoBean tokenInfoBean) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // A null FixerResult falls back just as a null fixer does. Outside the fixer call the
        // token bean is unused, and the default dialog gets only the activity.
        return (iFixer == null || (fixerResult = iFixer.fix("getRecognizeTokenDialog", "(Landroid/app/Activity;Lcom/bytedance/ug/sdk/share/api/entity/TokenInfoBean;)Lcom/bytedance/ug/sdk/share/api/ui/IRecognizeTokenDialog;", this, new Object[]{activity, tokenInfoBean})) == null) ? new RecognizeTokenDialog(activity) : (com.bytedance.ug.sdk.share.api.b.d) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.impl.j.a.a a(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // With no fixer result, no panel is supplied and the caller receives null.
        return (iFixer == null || (fixerResult = iFixer.fix("getSharePanel", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/impl/ui/panel/ISharePanel;", this, new Object[]{activity})) == null) ? null : (com.bytedance.ug.sdk.share.impl.j.a.a) fixerResult.value;
    }

    @Override
    public String a(ShareChannelType shareChannelType) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("getShareIconText", "(Lcom/bytedance/ug/sdk/share/api/panel/ShareChannelType;)Ljava/lang/String;", this, new Object[]{shareChannelType})) != null) {
            return (String) fixerResult.value;
        }
        // The icon text comes from the host dependency registered with XGShareSDK. With none
        // registered, the empty string is returned instead of null.
        IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
        return shareDepend != null ? shareDepend.getShareIconText(shareChannelType) : "";
    }

    @Override
    public boolean a(Context context, int toastType, int textResId) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("showToast", "(Landroid/content/Context;II)Z", this, new Object[]{context, toastType, textResId})) != null) {
            return (Boolean) fixerResult.value;
        }
        // Only toastType 0 shows a toast. Any other type shows nothing, yet true is returned in
        // both cases.
        if (toastType == 0) {
            UIUtils.displayToast(context, textResId);
            return true;
        }
        return true;
    }

    @Override
    public boolean a(Context context, int toastType, int iconResId, int textResId) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("showToastWithIcon", "(Landroid/content/Context;III)Z", this, new Object[]{context, toastType, iconResId, textResId})) != null) {
            return (Boolean) fixerResult.value;
        }
        // toastType is not looked at here: the icon toast is always shown and true is returned.
        UIUtils.displayToastWithIcon(context, iconResId, textResId);
        return true;
    }

    @Override
    public com.bytedance.ug.sdk.share.impl.j.a.a b(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Like the plain panel getter, the default is null.
        return (iFixer == null || (fixerResult = iFixer.fix("getSharePanelWithPreview", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/impl/ui/panel/ISharePanel;", this, new Object[]{activity})) == null) ? null : (com.bytedance.ug.sdk.share.impl.j.a.a) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.f c(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Without a fixer result, a new ShareTokenDialog bound to the given activity is returned.
        return (iFixer == null || (fixerResult = iFixer.fix("getShareTokenDialog", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IShareTokenDialog;", this, new Object[]{activity})) == null) ? new ShareTokenDialog(activity) : (com.bytedance.ug.sdk.share.api.b.f) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.c d(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Both a missing fixer and a null fixer result give null.
        if (iFixer == null || (fixerResult = iFixer.fix("getImageTokenDialog", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IImageTokenDialog;", this, new Object[]{activity})) == null) {
            return null;
        }
        return (com.bytedance.ug.sdk.share.api.b.c) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.g e(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("getSystemOptShareTokenDialog", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/ISystemOptShareTokenDialog;", this, new Object[]{activity})) == null) ? null : (com.bytedance.ug.sdk.share.api.b.g) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.h f(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("getVideoGuideDialog", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IVideoGuideDialog;", this, new Object[]{activity})) == null) ? null : (com.bytedance.ug.sdk.share.api.b.h) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.i g(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("getVideoShareDialog", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IVideoShareDialog;", this, new Object[]{activity})) != null) {
            return (com.bytedance.ug.sdk.share.api.b.i) fixerResult.value;
        }
        // Any exception thrown while fetching or running the finish action lands in the empty
        // catch and falls through to a fresh DownloadDoneDialog.
        try {
            // A pending finish action takes over: its dialog is shown in the share panel instead of a new one
            Callable<DownloadDoneDialog> finishAction = NonModelDownloadProgress.INSTANCE.getAndClearFinishAction();
            // Once an action is present, null is returned whether or not its dialog could be
            // shown. A null action skips straight to the default dialog.
            if (finishAction != null) {
                DownloadDoneDialog dialog = finishAction.call();
                // The dialog is used only if it carries share content and an activity that is
                // neither destroyed nor finishing. A dialog tied to a closed screen is dropped
                // silently.
                if (dialog != null && dialog.getShareContent() != null && dialog.getActivity() != null && !dialog.getActivity().isDestroyed() && !dialog.getActivity().isFinishing()) {
                    new com.bytedance.ug.sdk.share.impl.j.e.b(dialog.getActivity(), dialog.getShareContent(), dialog).b();
                }
                return null;
            }
        } catch (Exception ignored) {
        }
        // Reached when there is no fixer result and no finish action, or when reading or running
        // the action threw.
        return new DownloadDoneDialog(activity);
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.e h(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("getShareProgressView", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IShareProgressView;", this, new Object[]{activity})) == null) ? null : (com.bytedance.ug.sdk.share.api.b.e) fixerResult.value;
    }

    @Override
    public com.bytedance.ug.sdk.share.api.b.b i(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Unlike the other defaults, the proxy is built without the activity.
        return (iFixer == null || (fixerResult = iFixer.fix("getDownloadProgressDialog", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IDownloadProgressDialog;", this, new Object[]{activity})) == null) ? new DownloadDialogProxy() : (com.bytedance.ug.sdk.share.api.b.b) fixerResult.value;
    }
}
