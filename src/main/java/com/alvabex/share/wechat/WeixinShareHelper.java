/*
 * Shares content from IShareData to WeChat friends (platform 0) or Moments (platform 1). share
 * stores the ShareItemExtra and hands off to shareWithChain, which runs three handlers in order:
 * check WeChat and build the share url, optionally ask the server for per-channel share info on a
 * background thread, then either send a plain-text intent to WeChat or call goUgShareSDK.
 * goUgShareSDK fills a ShareContent, chooses a strategy (mini app, video download, poster or
 * token), attaches an event callback that sends share events and can retry as a token share, and
 * passes the content to executeListener.a. The fields shareUrl, shareImageUrl, shareExtra and
 * wxApi belong to the helper instance rather than to one share, and the chain steps read and
 * overwrite them. Each ShareParams object carries its own share's state through the chain.
 */
package com.alvabex.share.wechat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ug.sdk.share.api.callback.d;
import com.bytedance.ug.sdk.share.api.callback.k;
import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.DownloadStatus;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareContentType;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.b.f;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.share.IShareData;
import com.alvabex.share.IXGShareCallback;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.download.DownloadProgressDialog;
import com.alvabex.share.download.NonModelDownloadProgress;
import com.alvabex.share.downloadshare.DownloadShareHelper;
import com.alvabex.share.downloadshare.ShareFileNameGenerator;
import com.alvabex.share.event.ShareEventEntity;
import com.alvabex.share.event.ShareEventManager;
import com.alvabex.share.model.ShareInfoModel;
import com.alvabex.share.model.ShareItemExtra;
import com.alvabex.share.utils.ShareCheckUtils;
import com.alvabex.share.utils.ShareNetUtils;
import com.alvabex.share.utils.ShareToastUtils;
import com.alvabex.share.utils.ShareUtils;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.JsonUtil;
import com.alvabex.utility.chain.ChainImpl;
import com.alvabex.utility.chain.IChain;
import com.alvabex.utility.chain.IChainHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.MobClickCombiner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WeixinShareHelper {
    /**
     * When a fixer is installed and its fix call returns non-null, that result replaces the method
     * body; most methods and anonymous handlers below begin with the same check.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Loaded at most once by ensureWXApiImplComm. It stays null if loading fails, and
     * validateAppSignature then reports that instead of calling into it.
     */
    private static Class<?> wxApiImplCommClass;
    /**
     * Holds the application context rather than the one passed to the constructor, and is used for
     * the WeChat api, toasts and saving the QR scheme.
     */
    Context context;
    /**
     * Set by the first chain handler, possibly replaced by the server response, then used as the
     * target url in goUgShareSDK and in the intent text.
     */
    String shareUrl;
    /**
     * Written by share before the chain starts and read by goUgShareSDK; when null, goUgShareSDK
     * returns false and nothing is shared.
     */
    private ShareItemExtra shareExtra;
    /**
     * Created lazily by isWxAvailable and set back to null when registerApp fails, so a non-null
     * value means registration succeeded.
     */
    IWXAPI wxApi;
    /**
     * Filled from the server's shareImgUrl (empty when the channel entry is missing). It is used
     * only as the image for mini-app friend shares.
     */
    String shareImageUrl = "";
    /**
     * Zero means no recorded check. needCheckWeixinInstallation compares it with the current time.
     */
    private long lastCheckTime = 0;

    /**
     * The context argument must be non-null, because getApplicationContext is called on it
     * directly.
     */
    public WeixinShareHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the url with ".heic" turned into ".jpg" when it ends with ".heic". Otherwise it
     * returns the url unchanged, including null.
     */
    private static String ensureImageUrl(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("ensureImageUrl", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{url});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // String.replace swaps every occurrence, not only the suffix; for example "img.heic"
        // becomes "img.jpg". A url such as "a.heic?x=1" does not end with the suffix and passes
        // through as it is.
        return (url == null || !url.endsWith(".heic")) ? url : url.replace(".heic", ".jpg");
    }

    /**
     * Builds a three-handler ChainImpl and starts it with fresh ShareParams. Each handler
     * continues the chain by calling iChain.handle, and a handler that returns without doing so
     * ends the share with no callback.
     */
    private void shareWithChain(IShareData iShareData, int platform, OnWeixinShareResultCallback onWeixinShareResultCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("share", "(Lcom/alvabex/share/IShareData;ILcom/alvabex/share/wechat/WeixinShareHelper$OnWeixinShareResultCallback;)V", this, new Object[]{iShareData, Integer.valueOf(platform), onWeixinShareResultCallback}) == null) {
            // Captured by the handlers for title and url lookups. Any platform other than 1 maps
            // to index 0.
            final int platformIndex = platform == 1 ? 1 : 0;
            ArrayList arrayList = new ArrayList();
            // First step: it requires WeChat to be available and the data to be present before
            // building the channel-tagged share url.
            arrayList.add(new IChainHandler<Void, ShareParams>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public Void handle(ShareParams shareParams, IChain<Void, ShareParams> iChain) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("handle", "(Lcom/alvabex/share/wechat/WeixinShareHelper$ShareParams;Lcom/alvabex/utility/chain/IChain;)Ljava/lang/Void;", this, new Object[]{shareParams, iChain});
                        if (fix != null) {
                            return (Void) fix.value;
                        }
                    }
                    // isWxAvailable may create and register the WeChat api as a side effect, so it
                    // must run before the wxApi null check on the next branch.
                    if (!WeixinShareHelper.this.isWxAvailable()) {
                        UIUtils.displayToastWithIcon(WeixinShareHelper.this.context, 0, R.string.p2);
                        return null;
                    } else if (shareParams == null || shareParams.shareData == null || WeixinShareHelper.this.wxApi == null) {
                        return null;
                    } else {
                        if (Logger.debug()) {
                            Logger.d("WeixinShareHelper", "WeixinShareHelper.chain: params handle.");
                        }
                        // The url comes from the data's url for the channel, with a channel tag:
                        // "weixin" for platform 0 and "weixin_moments" for anything else.
                        WeixinShareHelper.this.shareUrl = ShareUtils.buildShareUrlWithParams(shareParams.shareData.getShareUrl(shareParams.platform == 0 ? 0 : 1), shareParams.platform == 0 ? "weixin" : "weixin_moments");
                        iChain.handle(shareParams, iChain);
                        return null;
                    }
                }
            });
            // Second step: it may replace shareUrl and fill the server-driven fields of
            // ShareParams before moving on.
            arrayList.add(new IChainHandler<Void, ShareParams>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public Void handle(final ShareParams shareParams, final IChain<Void, ShareParams> iChain) {
                    boolean allowEmptyShareUrl;
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("handle", "(Lcom/alvabex/share/wechat/WeixinShareHelper$ShareParams;Lcom/alvabex/utility/chain/IChain;)Ljava/lang/Void;", this, new Object[]{shareParams, iChain});
                        if (fix != null) {
                            return (Void) fix.value;
                        }
                    }
                    // Token types 9 and 10 may query the server even when the first handler
                    // produced an empty share url.
                    if (iShareData.getTokenType() == 9 || iShareData.getTokenType() == 10) {
                        allowEmptyShareUrl = true;
                    } else {
                        allowEmptyShareUrl = false;
                    }
                    // The server query is skipped when the device is offline, the data or its
                    // title is missing, the url is empty (unless allowed above), or the data does
                    // not support multi-domain share. In those cases the chain goes on
                    // synchronously with the ShareParams defaults.
                    if (!ShareNetUtils.isNetworkOn() || shareParams.shareData == null || TextUtils.isEmpty(shareParams.shareData.getTitle(platformIndex)) || ((TextUtils.isEmpty(WeixinShareHelper.this.shareUrl) && !allowEmptyShareUrl) || !shareParams.shareData.supportMultiDomainShare())) {
                        iChain.handle(shareParams, iChain);
                        return null;
                    }
                    // Ask the server for the share url, token and video info of this channel
                    ThreadPlus.submitRunnable(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            if (Logger.debug()) {
                                Logger.d("WeixinShareHelper", "WeixinShareHelper.chain: query shareinfo.");
                            }
                            String newShareUrl = null;
                            int tokenType = iShareData.getTokenType();
                            try {
                                HashMap<String, String> hashMap = new HashMap<>(3);
                                // share_to is "1" for friends and "2" for any non-zero platform.
                                String shareTo = "1";
                                if (shareParams.platform != 0) {
                                    shareTo = "2";
                                }
                                hashMap.put("share_to", shareTo);
                                hashMap.put("gid", String.valueOf(iShareData.getGroupId()));
                                // Token type 12 sends the data's own channel url and also its
                                // title. All other types send the url built by the first handler.
                                hashMap.put("share_url", tokenType == 12 ? iShareData.getShareUrl(platformIndex) : WeixinShareHelper.this.shareUrl);
                                // The type parameter is sent only for positive token types.
                                if (tokenType > 0) {
                                    hashMap.put("type", String.valueOf(iShareData.getTokenType()));
                                }
                                if (tokenType == 12) {
                                    hashMap.put("title", iShareData.getTitle(platformIndex));
                                }
                                if (tokenType == 23) {
                                    hashMap.put("user_uid", String.valueOf(iShareData.getPgcUserId()));
                                }
                                // A null response or a missing shareInfoItems object leaves
                                // ShareParams as initialised and newShareUrl null, so shareUrl is
                                // kept.
                                JSONObject response = JsonUtil.toJSONObject(ShareNetUtils.executePost(-1, "https://share.example/vapp/share/url/v2/", hashMap));
                                JSONObject shareInfoItems;
                                if (!(response == null || (shareInfoItems = response.optJSONObject("shareInfoItems")) == null)) {
                                    String channelKey;
                                    // Friends read the we_chat_friend entry and Moments read
                                    // we_chat_space.
                                    if (shareParams.platform == 0) {
                                        channelKey = "we_chat_friend";
                                    } else {
                                        channelKey = "we_chat_space";
                                    }
                                    JSONObject channelInfo = shareInfoItems.optJSONObject(channelKey);
                                    // A missing channel entry yields an empty url, which the check
                                    // after the try block treats as "keep the current shareUrl".
                                    if (channelInfo != null) {
                                        newShareUrl = channelInfo.optString("shareUrl");
                                    } else {
                                        newShareUrl = "";
                                    }
                                    // Defaults when a field is absent: shareType 0, isUseMulti
                                    // false, isShowPr true, empty shareImgUrl and empty
                                    // shareToken.
                                    shareParams.shareType = channelInfo != null ? channelInfo.optInt("shareType", 0) : 0;
                                    WeixinShareHelper.this.shareImageUrl = channelInfo != null ? channelInfo.optString("shareImgUrl") : "";
                                    shareParams.isUseMulti = channelInfo != null && channelInfo.optBoolean("isUseMulti", false);
                                    shareParams.isShowPr = channelInfo != null ? channelInfo.optBoolean("isShowPr", true) : true;
                                    shareParams.shareToken = channelInfo != null ? channelInfo.optString("shareToken") : "";
                                    String videoDownloadUrl = channelInfo != null ? channelInfo.optString("videoDownloadUrl") : "";
                                    // A server video url brings its own windowType and
                                    // qrCodeScheme. Without one, the data's video url is used with
                                    // windowType 2 and its channel share url as the QR scheme.
                                    if (!TextUtils.isEmpty(videoDownloadUrl)) {
                                        shareParams.videoUrl = videoDownloadUrl;
                                        shareParams.windowType = channelInfo != null ? channelInfo.optInt("windowType") : 0;
                                        shareParams.qrCodeScheme = channelInfo != null ? channelInfo.optString("qrCodeScheme") : "";
                                    } else {
                                        shareParams.videoUrl = iShareData.getVideoUrl();
                                        shareParams.windowType = 2;
                                        shareParams.qrCodeScheme = iShareData.getShareUrl(platformIndex);
                                    }
                                    if (Logger.debug()) {
                                        Logger.d("WeixinShareHelper", "WeixinShareHelper.chain: shareInfoItems = " + shareInfoItems);
                                    }
                                    // These two values feed isEnableWXMiniAppShare and the
                                    // mini-app branch of goUgShareSDK.
                                    shareParams.enableMicroApp = channelInfo.optBoolean("enableMicroApp", false);
                                    shareParams.microAppOpenUrl = channelInfo.optString("microAppOpenUrl", "");
                                }
                            } catch (Throwable unused) {
                            }
                            // Any Throwable during the request or parsing is swallowed above, so
                            // the chain still resumes; a null or empty result keeps the url from
                            // the first handler.
                            if (!TextUtils.isEmpty(newShareUrl)) {
                                WeixinShareHelper.this.shareUrl = newShareUrl;
                            }
                            // The chain resumes on the main thread, so the third handler, its
                            // toasts and the intent launch run there and not on the worker thread.
                            GlobalHandler.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;
                                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                        iChain.handle(shareParams, iChain);
                                    }
                                }
                            });
                        }
                    });
                    // Returning here does not end the chain: the third handler runs later from the
                    // runnable posted to the main thread.
                    return null;
                }
            });
            // Final step: it chooses between a system text intent and the share SDK path.
            arrayList.add(new IChainHandler<Void, ShareParams>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public Void handle(ShareParams shareParams, IChain<Void, ShareParams> iChain) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("handle", "(Lcom/alvabex/share/wechat/WeixinShareHelper$ShareParams;Lcom/alvabex/utility/chain/IChain;)Ljava/lang/Void;", this, new Object[]{shareParams, iChain});
                        if (fix != null) {
                            return (Void) fix.value;
                        }
                    }
                    // The intent is tried only for friends with server shareType 1, and its text
                    // is the title, a newline, then shareUrl. For example, title "Cat" and url u
                    // give "Cat\nu". If the intent fails to start, the chain falls back to
                    // goUgShareSDK.
                    if (shareParams.platform != 0 || shareParams.shareType != 1 || !WeixinShareHelper.shareToWechatFriendWithIntent(ShareUtils.getApplicationContext(), shareParams.shareData.getTitle(platformIndex) + "\n" + WeixinShareHelper.this.shareUrl)) {
                        if (Logger.debug()) {
                            Logger.d("WeixinShareHelper", "WeixinShareHelper.chain: non-system share.");
                        }
                        // The boolean result is ignored, so a false return here ends the share
                        // without notifying the callback.
                        WeixinShareHelper.this.goUgShareSDK(shareParams);
                    } else if (Logger.debug()) {
                        Logger.d("WeixinShareHelper", "WeixinShareHelper.chain: system share.");
                    }
                    return null;
                }
            });
            // These defaults match the values used when the server returns no channel entry, so
            // the share behaves the same when the query is skipped.
            ShareParams shareParams = new ShareParams();
            shareParams.shareData = iShareData;
            shareParams.platform = platform;
            shareParams.callback = onWeixinShareResultCallback;
            shareParams.isUseMulti = false;
            shareParams.isShowPr = true;
            new ChainImpl(arrayList).handle(shareParams);
        }
    }

    /**
     * Sends text to WeChat's share activity with an explicit component and a SEND text/plain
     * intent. It returns true once startActivity does not throw; any Throwable, such as the
     * activity not being found, is logged and gives false.
     */
    public static boolean shareToWechatFriendWithIntent(Context context, String text) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("shareToWechatFriendWithIntent", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, text})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            SafeIntentUtils.putStringExtra(intent, "android.intent.extra.TEXT", text);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
            // context, such as the application context the chain passes in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            Logger.throwException(th);
            return false;
        }
    }

    /**
     * Returns true when lastCheckTime is 0 or at least 1800000 ms (30 minutes) have passed, and
     * leaves the field untouched in that case. Otherwise it sets lastCheckTime to now and returns
     * false. Example: a value 10 minutes old gives false and is moved to the current time.
     */
    private boolean needCheckWeixinInstallation() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("needCheckWeixinInstallation", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (this.lastCheckTime == 0 || System.currentTimeMillis() - this.lastCheckTime >= 1800000) {
            return true;
        }
        this.lastCheckTime = System.currentTimeMillis();
        return false;
    }

    /**
     * True only when the token type is 14 or 15 and the server enabled the mini app. Null params
     * or null data give false.
     */
    private boolean isEnableWXMiniAppShare(ShareParams shareParams) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("isEnableWXMiniAppShare", "(Lcom/alvabex/share/wechat/WeixinShareHelper$ShareParams;)Z", this, new Object[]{shareParams})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (shareParams == null) {
            return false;
        }
        IShareData iShareData = shareParams.shareData;
        if (iShareData == null) {
            return false;
        }
        int tokenType = iShareData.getTokenType();
        if ((tokenType == 14 || tokenType == 15) && shareParams.enableMicroApp) {
            return true;
        }
        return false;
    }

    /**
     * Builds a diagnostic string for the wei_share_check event by calling
     * validateAppSignatureForPackage on WXApiImplComm through a.a, with the context, WeChat's
     * package and true. It returns one of four fixed messages: class missing, non-Boolean result,
     * success or failure.
     */
    private String validateAppSignature() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("validateAppSignature", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) fix.value;
        }
        ensureWXApiImplComm();
        Class<?> cls = wxApiImplCommClass;
        if (cls == null) {
            return "cannot get WXApiImplComm class";
        }
        Object result = com.bytedance.common.utility.reflect.a.a(cls, "validateAppSignatureForPackage", new Class[]{Context.class, String.class, Boolean.TYPE}, new Object[]{this.context, "com.tencent.mm", Boolean.TRUE});
        if (!(result instanceof Boolean)) {
            return "validateAppSignatureForPackage doesnot return boolean type";
        }
        if (((Boolean) result).booleanValue()) {
            return "validateAppSignature success";
        }
        return "validateAppSignature failure";
    }

    /**
     * Loads WXApiImplComm once and caches it in wxApiImplCommClass. A loading failure is swallowed
     * and leaves the field null, so a later call tries again. The class lock lets only one caller
     * load it at a time.
     */
    private static synchronized void ensureWXApiImplComm() {
        synchronized (WeixinShareHelper.class) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("ensureWXApiImplComm", "()V", null, new Object[0]) == null) {
                if (wxApiImplCommClass == null) {
                    try {
                        wxApiImplCommClass = ClassLoaderHelper.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm");
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    /**
     * platform 1 selects Moments and any other value selects friends. shareExtra is stored before the
     * chain starts because goUgShareSDK reads it later, possibly after the async server step.
     */
    public void share(final IShareData iShareData, int platform, ShareItemExtra shareItemExtra, final IXGShareCallback iXGShareCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("share", "(Lcom/alvabex/share/IShareData;ILcom/alvabex/share/model/ShareItemExtra;Lcom/alvabex/share/IXGShareCallback;)V", this, new Object[]{iShareData, Integer.valueOf(platform), shareItemExtra, iXGShareCallback}) == null) {
            this.shareExtra = shareItemExtra;
            shareWithChain(iShareData, platform == 1 ? 1 : 0, new OnWeixinShareResultCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(boolean success, Object... extras) {
                    IFixer iFixer = __fixer_ly06__;
                    if ((iFixer == null || iFixer.fix("onSuccess", "(Z[Ljava/lang/Object;)V", this, new Object[]{Boolean.valueOf(success), extras}) == null) && iXGShareCallback != null) {
                        Bundle bundle = new Bundle();
                        // The Bundle gets share_type and platform only when exactly two extras are
                        // passed. For example, onSuccess(true, "poster", "weixin") fills both,
                        // while onSuccess(true, "command") produces an empty Bundle.
                        if (extras.length == 2) {
                            bundle.putString("share_type", extras[0].toString());
                            bundle.putString("platform", extras[1].toString());
                        }
                        iXGShareCallback.onFinish(success, iShareData, bundle);
                    }
                }
            });
        }
    }

    /**
     * Reuses the registered api unless a recheck is due. Otherwise it creates and registers a new
     * one, and when that fails it sends a wei_share_check event with signature diagnostics and
     * returns false.
     */
    boolean isWxAvailable() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("isWxAvailable", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi != null && !needCheckWeixinInstallation()) {
            return true;
        }
        boolean registered = false;
        // A new api is created and registered only when the app id constant is non-empty; an empty
        // id leaves wxApi as it was.
        if (!StringUtils.isEmpty("WX_APP_ID_PLACEHOLDER")) {
            long currentTimeMillis = System.currentTimeMillis();
            this.wxApi = WXAPIFactory.createWXAPI(this.context, "WX_APP_ID_PLACEHOLDER", true);
            registered = this.wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
            if (!registered) {
                this.wxApi = null;
            }
            // Logs how many milliseconds creating and registering the api took.
            Logger.d("WeixinShareHelper", "init Wx: " + (System.currentTimeMillis() - currentTimeMillis));
        }
        if (this.wxApi != null) {
            return true;
        }
        // Report why the WeChat api could not be registered
        String sigHash = AppLog.getSigHash(this.context);
        // The signature diagnostics are gathered only on the failure path. A null hash is reported
        // as failed_to_get_signature_hash.
        String validateAppSignature = validateAppSignature();
        if (sigHash == null) {
            sigHash = "failed_to_get_signature_hash";
        } else {
            sigHash = "signature_hash " + sigHash;
        }
        // Errors while filling the JSON are ignored, and the event is sent with whatever fields
        // were set.
        JSONObject extJson = new JSONObject();
        try {
            extJson.put("validateAppSignatureResult", validateAppSignature);
            extJson.put("registerResult", registered);
            extJson.put("signatureHash", sigHash);
            extJson.put("wxAppId", "WX_APP_ID_PLACEHOLDER");
        } catch (Exception unused) {
        }
        MobClickCombiner.onEvent(this.context, "weixin_share", "wei_share_check", 0, 0, extJson);
        return false;
    }

    /**
     * Prepares shareContent from shareExtra and shareParams and passes it to executeListener.a. It
     * returns false when the extra, params, content or listener is missing, or when checkWillShare
     * rejects a video share; it returns true otherwise, before the outcome is known. Branches run
     * in order: SDK-enabled short path, title-and-url reporting, then strategy choice, token setup
     * and dispatch.
     */
    boolean goUgShareSDK(final ShareParams shareParams) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("goUgShareSDK", "(Lcom/alvabex/share/wechat/WeixinShareHelper$ShareParams;)Z", this, new Object[]{shareParams});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (Logger.debug()) {
            Logger.d("WeixinShareHelper", "UG Share SDk : weixin share!");
        }
        ShareItemExtra shareItemExtra = this.shareExtra;
        if (shareItemExtra == null || shareParams == null) {
            if (Logger.debug()) {
                Logger.d("WeixinShareHelper", "WeixinShareHelper.ugShareSDK: data is null.");
            }
            return false;
        }
        final ShareContent shareContent = shareItemExtra.getShareContent();
        final d executeListener = this.shareExtra.getExecuteListener();
        if (shareContent == null || executeListener == null) {
            return false;
        }
        final IShareData iShareData = shareParams.shareData;
        final int platform = shareParams.platform == 1 ? 1 : 0;
        final IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
        if (shareDepend != null) {
            // The share action is reported for every share that reaches this point, before any
            // branch is chosen.
            shareDepend.onShareActionReport(platform, shareParams.shareData);
        }
        final ShareEventEntity recentEventEntity = ShareEventManager.getInstance().getRecentEventEntity();
        // When the share SDK is enabled by the depend, only title, abstract, image and target url
        // are set, share_done is sent and the content is dispatched. Strategy, token and
        // event-callback setup are skipped.
        if (shareDepend != null && shareDepend.shareSDKEnable()) {
            shareContent.setTitle(iShareData.getTitle(platform));
            shareContent.setText(iShareData.getAbstract(platform));
            shareContent.setImageUrl(ensureImageUrl(iShareData.getShareImageUrl(platform)));
            shareContent.setTargetUrl(this.shareUrl);
            ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
            executeListener.a(shareContent);
            return true;
        }
        // Token types 9, 10 and 27 never take the title-and-url reporting paths below.
        boolean isSpecialTokenType = iShareData.getTokenType() == 9 || iShareData.getTokenType() == 10 || iShareData.getTokenType() == 27;
        // The friends path also records a platform click before reporting, while the Moments path
        // only reports. Both return without calling executeListener.
        if (platform == 0 && shareDepend != null && shareDepend.enableWxShareWithTitleAndUrl() && iShareData != null && !isSpecialTokenType) {
            ShareEventManager.getInstance().onClickSharePlatform(recentEventEntity);
            shareDepend.reportShareEvent(iShareData.getShareUrl(platform), iShareData.getTitle(platform), platform, iShareData.isFromAweme());
            return true;
        }
        if (platform == 1 && shareDepend != null && shareDepend.enableWxTimelineShareWithTitleAndUrl() && iShareData != null && !isSpecialTokenType) {
            shareDepend.reportShareEvent(iShareData.getShareUrl(platform), iShareData.getTitle(platform), platform, iShareData.isFromAweme());
            return true;
        }
        // Shared between checkWillShare and the later callbacks, which read it to choose between
        // NonModelDownloadProgress and DownloadProgressDialog timing and in
        // checkOtherShareForFail.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        boolean isPosterShare = false;
        // The mini-app share is offered only to friends. The same isEnableWXMiniAppShare test is
        // repeated later for the image choice and the callback registration.
        if (platform == 0 && isEnableWXMiniAppShare(shareParams)) {
            if (recentEventEntity != null) {
                recentEventEntity.shareMode = "xiaochengxu_weixin";
            }
            ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
            shareContent.setShareStrategy(ShareStrategy.NORMAL);
            shareContent.setShareContentType(ShareContentType.MINI_APP);
            com.bytedance.ug.sdk.share.api.entity.a platformExtras = new com.bytedance.ug.sdk.share.api.entity.a();
            com.bytedance.ug.sdk.share.a.e.b.a miniAppExtra = new com.bytedance.ug.sdk.share.a.e.b.a();
            // With a hierarchical open url, its miniProgramName query parameter and the full url
            // are passed to the mini-app extra. A parse error is ignored, and no url at all gives
            // the default path "pages/video/index".
            if (shareParams != null && !TextUtils.isEmpty(shareParams.microAppOpenUrl)) {
                try {
                    Uri uri = Uri.parse(shareParams.microAppOpenUrl);
                    if (uri.isHierarchical()) {
                        miniAppExtra.a(uri.getQueryParameter("miniProgramName"));
                        miniAppExtra.b(shareParams.microAppOpenUrl);
                    }
                } catch (Throwable unused) {
                }
            } else {
                miniAppExtra.b("pages/video/index");
            }
            platformExtras.b(miniAppExtra);
            shareContent.setExtraParams(platformExtras);
        } else if (!TextUtils.isEmpty(shareParams.videoUrl) && iShareData.isSupportDownloadShare()) {
            // When checkWillShare fails, nothing is dispatched and the callback is not called.
            if (!ShareCheckUtils.checkWillShare(atomicBoolean, shareContent)) {
                return false;
            }
            if (platform == 0 && recentEventEntity != null) {
                recentEventEntity.shareMode = "video";
            }
            shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_VIDEO);
            shareContent.setVideoUrl(shareParams.videoUrl);
            shareContent.setVideoName(ShareFileNameGenerator.generateFileName(iShareData));
            com.bytedance.ug.sdk.share.api.entity.a platformExtras = new com.bytedance.ug.sdk.share.api.entity.a();
            ShareInfoModel shareInfoModel = new ShareInfoModel();
            // windowType comes from the server, or is 2 when the data's own video url was used.
            shareInfoModel.setShareUi(shareParams.windowType);
            shareInfoModel.setShareData(iShareData);
            platformExtras.d(shareInfoModel);
            shareContent.setExtraParams(platformExtras);
            shareContent.setVideoDialogCallback(new f.a() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public boolean skipDownloadVideo() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("skipDownloadVideo", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    return false;
                }

                @Override
                public boolean skipVideoShareDialog() {
                    boolean skip = false;
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("skipVideoShareDialog", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // The dialog is shown whenever checkShowVideoDialog agrees. Otherwise it is
                    // skipped only for windowType 0, and in that case share_done is sent at once.
                    if (ShareCheckUtils.checkShowVideoDialog(atomicBoolean.get(), shareContent)) {
                        return false;
                    }
                    if (shareParams.windowType == 0) {
                        skip = true;
                    }
                    if (skip) {
                        ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
                    }
                    return skip;
                }
            });
        } else if (shareDepend != null && iShareData.isSupportPosterShare() && (iShareData.getTokenType() == 14 || iShareData.getTokenType() == 13 || iShareData.getTokenType() == 23)) {
            if (platform == 0 && recentEventEntity != null) {
                recentEventEntity.shareMode = "video";
            }
            if (shareParams.callback != null) {
                shareParams.callback.onSuccess(true, "poster", platform == 1 ? "weixin_moment" : "weixin");
            }
            if (Logger.debug()) {
                Logger.d("WeixinShareHelper", "WeixinShareHelper.chain: poster share.");
            }
            shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_IMAGE_TOKEN);
            isPosterShare = true;
        }
        // Platform clicks are recorded only for friends.
        if (platform == 0) {
            ShareEventManager.getInstance().onClickSharePlatform(recentEventEntity);
        }
        shareContent.setTitle(iShareData.getTitle(platform));
        shareContent.setText(iShareData.getAbstract(platform));
        String imageUrl;
        // Only the mini-app friend share uses the server's shareImgUrl. Every other share uses the
        // data's image for the platform, and both pass through ensureImageUrl.
        if (platform != 0 || !isEnableWXMiniAppShare(shareParams)) {
            imageUrl = iShareData.getShareImageUrl(platform);
        } else {
            imageUrl = this.shareImageUrl;
        }
        shareContent.setImageUrl(ensureImageUrl(imageUrl));
        shareContent.setTargetUrl(this.shareUrl);
        // Token info is added only when the content has none and this is not a poster share. The
        // server token is preferred over the data's token. With neither, a SHARE_WITH_TOKEN
        // strategy is reset to NORMAL and any other strategy chosen above is kept.
        if (shareContent.getTokenShareInfo() == null && !isPosterShare) {
            if (!TextUtils.isEmpty(shareParams.shareToken)) {
                shareContent.setTokenShareInfo(new com.bytedance.ug.sdk.share.api.entity.e());
                shareContent.getTokenShareInfo().b(shareParams.shareToken);
                shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
            } else if (TextUtils.isEmpty(iShareData.getShareToken())) {
                if (shareContent.getShareStrategy() == ShareStrategy.SHARE_WITH_TOKEN) {
                    shareContent.setShareStrategy(ShareStrategy.NORMAL);
                }
            } else {
                shareContent.setTokenShareInfo(new com.bytedance.ug.sdk.share.api.entity.e());
                shareContent.getTokenShareInfo().b(iShareData.getShareToken());
                shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
            }
        }
        // Receives the SDK's dialog, download and result events for this share and maps them to
        // share events, callback calls and token-share retries.
        k.a eventCallback = new k.a() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onTokenDialogEvent(DialogType dialogType, DialogEventType dialogEventType, ShareTokenType shareTokenType, ShareContent content) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onTokenDialogEvent", "(Lcom/bytedance/ug/sdk/share/api/entity/DialogType;Lcom/bytedance/ug/sdk/share/api/entity/DialogEventType;Lcom/bytedance/ug/sdk/share/impl/model/ShareTokenType;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{dialogType, dialogEventType, shareTokenType, content}) != null) {
                    return;
                }
                // For text-token dialogs: SHOW sends share_remind_pop and reports "command", CLICK
                // sends share_passcode and share_done, and DISMISS falls through to share_cancel.
                // For video-token dialogs, CLICK sends share_done and DISMISS sends share_cancel.
                // Any other token type is ignored.
                if (shareTokenType == ShareTokenType.TEXT) {
                    if (dialogEventType == DialogEventType.SHOW) {
                        ShareEventManager.getInstance().sendEvent("share_remind_pop", recentEventEntity);
                        if (shareParams.callback != null) {
                            shareParams.callback.onSuccess(true, "command");
                        }
                        return;
                    }
                    if (dialogEventType == DialogEventType.CLICK) {
                        try {
                            ShareEventManager.getInstance().sendEvent("share_passcode", recentEventEntity);
                            ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
                            // The built JSON object is discarded. Any Throwable from these calls
                            // is swallowed and ends the handler.
                            ShareUtils.buildJsonObject("read_clipboard");
                            return;
                        } catch (Throwable unused) {
                            return;
                        }
                    }
                    if (dialogEventType != DialogEventType.DISMISS) {
                        return;
                    }
                } else {
                    if (shareTokenType != ShareTokenType.VIDEO) {
                        return;
                    }
                    if (dialogEventType == DialogEventType.CLICK) {
                        ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
                        return;
                    }
                    if (dialogEventType != DialogEventType.DISMISS) {
                        return;
                    }
                }
                ShareEventManager.getInstance().sendEvent("share_cancel", recentEventEntity);
            }

            @Override
            public void onDownloadEvent(DownloadStatus downloadStatus, String message, ShareContent content) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onDownloadEvent", "(Lcom/bytedance/ug/sdk/share/api/entity/DownloadStatus;Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{downloadStatus, message, content}) != null) {
                    return;
                }
                // Download events matter only for content still set to SHARE_WITH_VIDEO.
                if (ShareStrategy.SHARE_WITH_VIDEO == content.getShareStrategy()) {
                    if (DownloadStatus.SUCCESS == downloadStatus) {
                        // On success, a non-empty QR scheme is saved locally before
                        // share_download_done is sent.
                        if (!TextUtils.isEmpty(shareParams.qrCodeScheme)) {
                            DownloadShareHelper.saveUrlToLocal(WeixinShareHelper.this.context, shareParams.qrCodeScheme);
                        }
                        ShareEventManager.getInstance().sendEvent("share_download_done", recentEventEntity);
                    } else if (DownloadStatus.FAILED == downloadStatus || DownloadStatus.CANCELED == downloadStatus) {
                        // Only FAILED sends share_download_fail, but both FAILED and CANCELED
                        // may fall back below.
                        if (DownloadStatus.FAILED == downloadStatus) {
                            ShareEventManager.getInstance().sendEvent("share_download_fail", recentEventEntity);
                        }
                        // Fall back to poster or token share when the video could not be downloaded
                        if (ShareCheckUtils.checkOtherShareForFail(atomicBoolean.get())) {
                            // Token types 14 and 13 with a depend report a poster share and stop.
                            // Other types show a toast and dispatch the same content again as
                            // SHARE_WITH_TOKEN.
                            if (shareDepend != null && (iShareData.getTokenType() == 14 || iShareData.getTokenType() == 13)) {
                                if (shareParams.callback != null) {
                                    shareParams.callback.onSuccess(true, "poster", platform == 1 ? "weixin_moment" : "weixin");
                                }
                                return;
                            }
                            ShareToastUtils.showToast(WeixinShareHelper.this.context, R.string.rg);
                            content.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
                            executeListener.a(content);
                        }
                    } else if (DownloadStatus.START == downloadStatus) {
                        // START records the start time on one of two progress classes, chosen by
                        // the flag from checkWillShare.
                        if (atomicBoolean.get()) {
                            NonModelDownloadProgress.startTime = System.currentTimeMillis();
                        } else {
                            DownloadProgressDialog.startTime = System.currentTimeMillis();
                        }
                        ShareCheckUtils.checkUseNonModelDialog(atomicBoolean.get());
                        ShareEventManager.getInstance().sendEvent("share_download_begin", recentEventEntity);
                    }
                }
            }

            @Override
            public void onShareResultEvent(ShareResult shareResult) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("onShareResultEvent", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareResult;)V", this, new Object[]{shareResult}) != null) {
                    return;
                }
                // Only when d_3 is WX and a equals 10002 does this show a toast and re-dispatch
                // shareContent as a SHARE_WITH_TOKEN share.
                if (shareResult.d_3 == ShareChannelType.WX && shareResult.a == 10002) {
                    ShareToastUtils.showToast(WeixinShareHelper.this.context, R.string.aft);
                    shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
                    executeListener.a(shareContent);
                }
            }
        };
        // For mini-app friend shares, the callback is also passed to
        // com.bytedance.ug.sdk.share.impl.h.d.a().a as well as being set on the content.
        if (platform == 0 && isEnableWXMiniAppShare(shareParams)) {
            com.bytedance.ug.sdk.share.impl.h.d.a().a(eventCallback);
        }
        shareContent.setEventCallBack(eventCallback);
        // The outcome arrives later through eventCallback, so true here means only that the
        // content was dispatched.
        executeListener.a(shareContent);
        return true;
    }

    /**
     * Extras follow the share method's convention: exactly two values are read as share type and
     * platform, and any other count gives an empty Bundle.
     */
    public interface OnWeixinShareResultCallback {
        void onSuccess(boolean success, Object... extras);
    }

    /**
     * Holds one share's state as it moves through the chain: the initial values from
     * shareWithChain, then the server fields, read by the third handler, goUgShareSDK and its
     * callbacks.
     */
    private class ShareParams {
        OnWeixinShareResultCallback callback;
        boolean enableMicroApp;
        boolean isUseMulti;
        boolean isShowPr;
        String microAppOpenUrl;
        int platform;
        String qrCodeScheme;
        IShareData shareData;
        String shareToken;
        /**
         * Server-provided; only 1 lets the third handler try the plain-text intent for friends.
         */
        int shareType;
        /**
         * Either the server's videoDownloadUrl or the data's own video url; when empty,
         * goUgShareSDK skips the video branch.
         */
        String videoUrl;
        /**
         * Sent to ShareInfoModel as the share UI; the value 0 makes skipVideoShareDialog skip the
         * dialog when the check allows.
         */
        int windowType;
    }
}
