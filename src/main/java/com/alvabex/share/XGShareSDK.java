/*
 * Entry point of the share SDK: it keeps the host dependency, obtained lazily from a provider
 * given to init, and routes a share request to a per-channel helper. share and the four-argument
 * shareWithCallback only fill in a null callback or null extra. Both end in the five-argument
 * shareWithCallback, whose switch picks the helper from the channel code. Each static method first
 * asks the static fixer and skips its body when that returns non-null.
 */
package com.alvabex.share;

import android.content.Context;

import com.alvabex.share.model.ShareItemExtra;
import com.alvabex.share.qq.QQShareHelper;
import com.alvabex.share.system.SystemShareHelper;
import com.alvabex.share.weibo.WeiboShareActivity;
import com.alvabex.share.wechat.WeixinShareHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class XGShareSDK {
    /**
     * Channel codes run from 0 to 12, but only 0 through 4 have their own branch below. Every
     * other value, these named ones included, goes to the system share helper.
     */
    public static final int SHARE_WECHAT_FRIEND = 0;
    public static final int SHARE_WECHAT_MOMENT = 1;
    public static final int SHARE_QQ_FRIEND = 2;
    public static final int SHARE_QQ_QZONE = 3;
    public static final int SHARE_WEIBO = 4;
    public static final int SHARE_SYSTEM = 5;
    public static final int SHARE_SAVE_TO_PICTURE_ALBUM = 6;
    public static final int SHARE_SAVE_TO_PICTURE_ALBUM_FORBIDDEN = 7;
    public static final int SHARE_COPY_URL = 8;
    public static final int SHARE_XI_GUA = 9;
    public static final int SHARE_VIDEO_CLIP = 10;
    public static final int SHARE_DOUYIN_IM = 11;
    public static final int SHARE_POSTER = 12;
    private static volatile IFixer __fixer_ly06__;
    /**
     * Cached dependency, filled on the first getShareDepend call after init and kept even if init
     * later supplies another provider.
     */
    private static IXGShareSDKDepend sShareDepend;
    private static IXGShareSDKDependProvider sXGShareDependProvider;

    public static IXGShareSDKDepend getShareDepend() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShareDepend", "()Lcom/alvabex/share/IXGShareSDKDepend;", null, new Object[0]);
            if (result != null) {
                return (IXGShareSDKDepend) result.value;
            }
        }
        // Lazy lookup: before init, or if the provider returns null, this returns null and asks
        // the provider again on the next call.
        if (sShareDepend == null && sXGShareDependProvider != null) {
            sShareDepend = sXGShareDependProvider.getXGShareSDKDepend();
        }
        return sShareDepend;
    }

    public static void init(IXGShareSDKDependProvider provider) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("init", "(Lcom/alvabex/share/IXGShareSDKDependProvider;)V", null, new Object[]{provider}) == null) {
            // Only stores the provider; the dependency itself is not fetched until getShareDepend
            // runs.
            sXGShareDependProvider = provider;
        }
    }

    public static void share(Context context, int shareChannel, IShareData shareData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("share", "(Landroid/content/Context;ILcom/alvabex/share/IShareData;)V", null, new Object[]{context, Integer.valueOf(shareChannel), shareData}) == null) {
            // Passes a null callback, so the caller gets no completion notice from this path.
            shareWithCallback(context, shareChannel, shareData, null);
        }
    }

    public static void shareWithCallback(Context context, int shareChannel, IShareData shareData, IXGShareCallback wrapperCallback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("shareWithCallback", "(Landroid/content/Context;ILcom/alvabex/share/IShareData;Lcom/alvabex/share/IXGShareCallback;)V", null, new Object[]{context, Integer.valueOf(shareChannel), shareData, wrapperCallback}) == null) {
            shareWithCallback(context, shareChannel, shareData, null, wrapperCallback);
        }
    }

    public static void shareWithCallback(Context context, int shareChannel, IShareData shareData, ShareItemExtra extra, IXGShareCallback wrapperCallback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("shareWithCallback", "(Landroid/content/Context;ILcom/alvabex/share/IShareData;Lcom/alvabex/share/model/ShareItemExtra;Lcom/alvabex/share/IXGShareCallback;)V", null, new Object[]{context, Integer.valueOf(shareChannel), shareData, extra, wrapperCallback}) == null) {
            IShareData data = shareData;
            IXGShareCallback callback = wrapperCallback;
            // For example, channel 1 builds a WeixinShareHelper and passes 1 as its second
            // argument, channel 3 calls QQShareHelper with 1, and channel 5 or 12 falls to the
            // default branch.
            switch (shareChannel) {
                case 0:
                    new WeixinShareHelper(context).share(data, 0, extra, wrapperCallback);
                    return;
                case 1:
                    new WeixinShareHelper(context).share(data, 1, extra, wrapperCallback);
                    return;
                case 2:
                    QQShareHelper.handleQQShare(context, shareData, 0, extra, wrapperCallback);
                    return;
                case 3:
                    QQShareHelper.handleQQShare(context, shareData, 1, extra, wrapperCallback);
                    return;
                case 4:
                    // This branch reports through its own result callback, which becomes
                    // callback.onFinish(success, data, null) when a callback was given.
                    WeiboShareActivity.start2(context, shareData, extra, new WeiboShareActivity.OnWeiboShareResultCallback() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        // com.alvabex.share.weibo.WeiboShareActivity.OnWeiboShareResultCallback
                        public void onShareResult(boolean success) {
                            IFixer innerFixer = __fixer_ly06__;
                            if (innerFixer == null || innerFixer.fix("onSuccess", "(Z)V", this, new Object[]{Boolean.valueOf(success)}) == null) {
                                if (callback != null) {
                                    callback.onFinish(success, data, null);
                                }
                            }
                        }
                    });
                    return;
                default:
                    // The default branch passes neither extra nor the callback, so a caller using
                    // these channels gets no onFinish from this method.
                    SystemShareHelper.handleSystemShareInner(context, shareData);
                    return;
            }
        }
    }
}
