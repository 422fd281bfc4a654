/*
 * Supplies the share SDK with host-app services through the IXGShareSDKDepend callbacks: app id
 * and version, context and top activity, permissions, toasts, page routing, HTTP calls, channel
 * labels and a set of switches read from AppSettings. Every method first reads the static volatile
 * __fixer_ly06__. If that field is set and its fix call returns a non-null FixerResult, the method
 * returns that result's value cast to its return type; a void method instead skips its default
 * body. The fix call receives the method name, its JVM descriptor, this and the boxed arguments.
 * Otherwise the method runs its own default, and since the class keeps no instance state, any
 * instance behaves the same.
 */
package com.alvabex.base.clipboard;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.HomeTaskPriority;
import com.alvabex.commonui.utils.ToastUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.framework.ui.permission.PermissionsResultAction;
import com.alvabex.router.RouterManager;
import com.alvabex.share.IShareData;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.PermissionCallback;
import com.alvabex.share.downloadshare.DownLoadShareOption;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import java.util.Map;

public class ShareDependImpl implements IXGShareSDKDepend {
    /**
     * Shared by all instances and read once into a local at the start of each method, so one call
     * tests and uses the same value even if the field changes meanwhile.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override // com.alvabex.share.IXGShareSDKDepend
    public int getAppIconResourceId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Without a fixer result this returns 0 rather than a resource id.
        return (iFixer == null || (fix = iFixer.fix("getAppIconResourceId", "()I", this, new Object[0])) == null) ? 0 : ((Integer) fix.value).intValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public int getAid() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getAid", "()I", this, new Object[0])) == null) ? BaseApplication.getInst().getAid() : ((Integer) fix.value).intValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public Context getApplicationContext() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // showSnackBar obtains its context through this method, so a fixer result here also
        // changes the context its toast uses.
        return (iFixer == null || (fix = iFixer.fix("getApplicationContext", "()Landroid/content/Context;", this, new Object[0])) == null) ? BaseApplication.getAppContext() : (Context) fix.value;
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String[] getAppVersionInfo() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getAppVersionInfo", "()[Ljava/lang/String;", this, new Object[0])) != null) {
            return (String[]) fix.value;
        }
        // Builds a new two-element array on each call: index 0 is the manifest version, index 1
        // the update version code as a decimal string, so code 123 becomes "123".
        return new String[]{AbsApplication.getInst().getManifestVersion(), String.valueOf(AbsApplication.getInst().getUpdateVersionCode())};
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean hasAllPermissions(Context context, String[] permissions) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("hasAllPermissions", "(Landroid/content/Context;[Ljava/lang/String;)Z", this, new Object[]{context, permissions})) == null) ? PermissionsManager.getInstance().hasAllPermissions(context, permissions) : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public void tryExitFullScreen(Context ctx) {
        VideoContext videoContext;
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Leaves full screen only when called on the main thread
        if ((iFixer == null || (fix = iFixer.fix("tryExitFullScreen", "(Landroid/content/Context;)V", this, new Object[]{ctx})) == null) && Looper.myLooper() == Looper.getMainLooper() && (videoContext = VideoContext.getVideoContext(ctx)) != null && videoContext.isFullScreen()) {
            // Reached only when there is no fixer result, the call is on the main thread, ctx
            // yields a VideoContext and that context is full screen; in every other case the
            // screen state is left as it is.
            videoContext.exitFullScreen();
        }
    }

    /**
     * resId is passed unchanged to ToastUtils as the toast argument.
     */
    @Override // com.alvabex.share.IXGShareSDKDepend
    public void showToast(Context ctx, int resId) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("showToast", "(Landroid/content/Context;I)V", this, new Object[]{ctx, Integer.valueOf(resId)})) == null) {
            ToastUtils.showToast(ctx, resId);
        }
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public void showSnackBar(View view, int resId) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("showSnackBar", "(Landroid/view/View;I)V", this, new Object[]{view, Integer.valueOf(resId)})) == null) {
            // The view argument is not used: the message is shown as a toast on the context from
            // getApplicationContext, not as a snackbar attached to view.
            ToastUtils.showToast(getApplicationContext(), resId);
        }
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public void reportShareEvent(String url, String title, int channel, boolean fromAweme) {
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public void onShareActionReport(int aid, IShareData iShareData) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || (fix = iFixer.fix("onShareActionReport", "(ILcom/alvabex/share/IShareData;)V", this, new Object[]{Integer.valueOf(aid), iShareData})) == null) && iShareData != null) {
        }
    }

    /**
     * Opens url with the app's router and reports it opened, unless the fixer answers.
     */
    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean onOpenPageWithUrl(Context context, String url) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("onOpenPageWithUrl", "(Landroid/content/Context;Ljava/lang/String;)Z", this, new Object[]{context, url})) == null) {
            // Returns true once open() returns; nothing here checks whether the route resolved.
            RouterManager.INSTANCE.buildRoute(context, url).open();
            return true;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String executeGet(int timeout, String url) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fix = iFixer.fix("executeGet", "(ILjava/lang/String;)Ljava/lang/String;", this, new Object[]{Integer.valueOf(timeout), url});
        } else {
            fix = null;
        }
        // A fixer value is returned as is, so it may itself be null.
        if (fix != null) {
            return (String) fix.value;
        }
        // Any exception from the request is caught and turned into null, so callers must treat
        // null as a failed GET.
        try {
            return NetworkUtilsCompat.executeGet(timeout, url);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String executePost(int timeout, String url, Map<String, String> params) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            fix = iFixer.fix("executePost", "(ILjava/lang/String;Ljava/util/Map;)Ljava/lang/String;", this, new Object[]{Integer.valueOf(timeout), url, params});
        } else {
            fix = null;
        }
        if (fix != null) {
            return (String) fix.value;
        }
        // params goes to the network layer unchanged; as with executeGet, any exception comes back
        // as null.
        try {
            return NetworkUtilsCompat.executePost(timeout, url, params);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * type must not be null, since switching on a null enum throws NullPointerException. A channel
     * outside the seven listed has no label resource and gets empty text.
     */
    @Override // com.alvabex.share.IXGShareSDKDepend
    public String getShareIconText(ShareChannelType type) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        int resId = 0;
        if (iFixer != null && (fix = iFixer.fix("getShareIconText", "(Lcom/bytedance/ug/sdk/share/api/panel/ShareChannelType;)Ljava/lang/String;", this, new Object[]{type})) != null) {
            return (String) fix.value;
        }
        // Each of the seven listed channels sets its own label resource. resId stays 0 only on the
        // default path, and that path returns before getString, so getString is never called with
        // id 0.
        switch (type) {
            case WX:
                resId = R.string.ia;
                break;
            case WX_TIMELINE:
                resId = R.string.ib;
                break;
            case QQ:
                resId = R.string.i3;
                break;
            case QZONE:
                resId = R.string.i4;
                break;
            case WEIBO:
                resId = R.string.i_;
                break;
            case COPY_LINK:
                resId = R.string.hn;
                break;
            case SYSTEM:
                resId = R.string.hw;
                break;
            default:
                return "";
        }
        return BaseApplication.getAppContext().getString(resId);
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public Activity getTopActivity() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getTopActivity", "()Landroid/app/Activity;", this, new Object[0])) == null) ? ActivityStack.getTopActivity() : (Activity) fix.value;
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean isShareQRCodeScanVideo() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The setting is read on every call rather than cached, so a changed value takes effect on
        // the next call; the other AppSettings-backed methods below behave the same way.
        return (iFixer == null || (fix = iFixer.fix("isShareQRCodeScanVideo", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mShareQRCodeScanVideo.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String getWXAppId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getWXAppId", "()Ljava/lang/String;", this, new Object[0])) == null) ? CommonConstants.WX_APP_ID() : (String) fix.value;
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String getWeiboKey() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Without a fixer result this returns the literal string exactly as written.
        return (iFixer == null || (fix = iFixer.fix("getWeiboKey", "()Ljava/lang/String;", this, new Object[0])) == null) ? "YOUR_WEIBO_APP_KEY" : (String) fix.value;
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String getWeiboRedirectUrl() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Both this method and getWeiboScope default to an empty string when no fixer result is
        // given.
        return (iFixer == null || (fix = iFixer.fix("getWeiboRedirectUrl", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public String getWeiboScope() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getWeiboScope", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public int getTokenDialogPriority() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns the constant's position in HomeTaskPriority's declaration. If
        // TOKEN_BACK_FLOW_DIALOG is declared third, the result is 2, so reordering that enum
        // changes this value.
        return (iFixer == null || (fix = iFixer.fix("getTokenDialogPriority", "()I", this, new Object[0])) == null) ? HomeTaskPriority.TOKEN_BACK_FLOW_DIALOG.ordinal() : ((Integer) fix.value).intValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public long getUserId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns 0 unless a fixer result supplies a user id.
        return (iFixer == null || (fix = iFixer.fix("getUserId", "()J", this, new Object[0])) == null) ? 0L : ((Long) fix.value).longValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean isNonModelDownloadEnabled() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Only a stored value of exactly 1 enables this. A value of 0, 2 or anything else gives
        // false.
        return (iFixer == null || (fix = iFixer.fix("isNonModelDownloadEnabled", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mUgShareUseNonModelDownload.get().intValue() == 1 : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public int getDetailPageParentId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns the view id constant R.id.al0 unless the fixer supplies another.
        return (iFixer == null || (fix = iFixer.fix("getDetailPageParentId", "()I", this, new Object[0])) == null) ? R.id.al0 : ((Integer) fix.value).intValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean useHostClipboard() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Read from the nested mGrSettings object rather than a top-level AppSettings field.
        return (iFixer == null || (fix = iFixer.fix("useHostClipboard", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mGrSettings.getUgShareUseClipboardSDK().enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean shareSDKEnable() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("shareSDKEnable", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mShareSDKEnable.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean enableWxShareWithTitleAndUrl() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // This method and the next three each read their own switch, one per channel: WX, WX
        // timeline, QQ and QZone.
        return (iFixer == null || (fix = iFixer.fix("enableWxShareWithTitleAndUrl", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mWxShareWithTitleAndUrl.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean enableWxTimelineShareWithTitleAndUrl() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("enableWxTimelineShareWithTitleAndUrl", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mWxTimelineShareWithTitleAndUrl.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean enableQQShareWithTitleAndUrl() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("enableQQShareWithTitleAndUrl", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mQQShareWithTitleAndUrl.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean enableQZoneShareWithTitleAndUrl() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("enableQZoneShareWithTitleAndUrl", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mQZoneShareWithTitleAndUrl.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean isNetworkOn() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isNetworkOn", "()Z", this, new Object[0])) == null) ? NetworkUtilsCompat.isNetworkOn() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public DownLoadShareOption buildDownLoadShareOption() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("buildDownLoadShareOption", "()Lcom/alvabex/share/downloadshare/DownLoadShareOption;", this, new Object[0])) != null) {
            return (DownLoadShareOption) fix.value;
        }
        AppSettings inst = AppSettings.inst();
        // The five settings are passed by position: QR max width, QR max height, minimum free
        // memory for decoding, then the horizontal and vertical decode image counts. All are ints,
        // so swapping two would still compile; the order must match the DownLoadShareOption
        // constructor.
        return new DownLoadShareOption(inst.mQRMaxWidth.get().intValue(), inst.mQRMaxHeight.get().intValue(), inst.mMinFreeMemoryDecode.get().intValue(), inst.mHorizontalCountDecodeImg.get().intValue(), inst.mVerticalCountDecodeImg.get().intValue());
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public void requestPermissions(Activity context, String[] permissions, final PermissionCallback callback) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("requestPermissions", "(Landroid/app/Activity;[Ljava/lang/String;Lcom/alvabex/share/ISharePermissionResultAction;)V", this, new Object[]{context, permissions, callback})) == null) {
            // Adapts the SDK's PermissionCallback to PermissionsManager's result action. The final
            // callback is captured, so it stays reachable until PermissionsManager reports a
            // result.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, permissions, new PermissionsResultAction() { // from class: com.alvabex.base.clipboard.ShareDependImpl.1
                // The anonymous class has its own fixer field, separate from the outer class's
                // field, so each must be set on its own.
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.framework.ui.permission.PermissionsResultAction
                public void onGranted() {
                    IFixer iFixer2 = __fixer_ly06__;
                    // A null callback is allowed: the grant is then dropped without error.
                    if ((iFixer2 == null || iFixer2.fix("onGranted", "()V", this, new Object[0]) == null) && callback != null) {
                        callback.onGranted();
                    }
                }

                @Override // com.alvabex.framework.ui.permission.PermissionsResultAction
                public void onDenied(String permission) {
                    IFixer iFixer2 = __fixer_ly06__;
                    // The denied permission's name is forwarded as received, again only when
                    // callback is non-null.
                    if ((iFixer2 == null || iFixer2.fix("onDenied", "(Ljava/lang/String;)V", this, new Object[]{permission}) == null) && callback != null) {
                        callback.onDenied(permission);
                    }
                }
            });
        }
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean getShortVideoDownloadCancelSetting() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getShortVideoDownloadCancelSetting", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mShortVideoDownloadCancel.enable() : ((Boolean) fix.value).booleanValue();
    }

    @Override // com.alvabex.share.IXGShareSDKDepend
    public boolean getHiddenWatermarkSetting() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Like the other switches, this is re-read from AppSettings on each call.
        return (iFixer == null || (fix = iFixer.fix("getHiddenWatermarkSetting", "()Z", this, new Object[0])) == null) ? AppSettings.inst().mShareHiddenWatermarkEnable.enable() : ((Boolean) fix.value).booleanValue();
    }
}
