/*
 * Resolves the parameters for a QQ or QZone share and hands them to a MultiDomainQQShareCallback.
 * Without QQ support it only shows a toast. With an empty share URL and a token type other than 9
 * or 10 it calls back at once on the caller's thread with null parameters. Otherwise a background
 * task posts the share request, reads the item for the channel from "shareInfoItems", and posts a
 * main-handler task that builds QQShareParams and calls back. A failed or empty response keeps the
 * defaults, so the callback still runs.
 */
package com.alvabex.share.qq;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.share.IShareData;
import com.alvabex.share.utils.QQShareUtils;
import com.alvabex.share.utils.ShareNetUtils;
import com.alvabex.share.utils.ShareToastUtils;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QQShareStrategyUtil {
    private static volatile IFixer __fixer_ly06__;

    /**
     * shareUrl is filled only for multi-domain shares. videoUrl, windowType and qrCodeScheme come
     * together, either all from the server or all from the share data.
     */
    public static class QQShareParams {
        public String qrCodeScheme;
        public String shareToken;
        public String shareUrl;
        public String videoUrl;
        public int windowType;
    }

    public interface MultiDomainQQShareCallback {
        void onQQOriginShare(QQShareParams qQShareParams, boolean isShowPr);
    }

    public static void handleQQShare(final Context context, final boolean isQZone, final IShareData iShareData, final MultiDomainQQShareCallback multiDomainQQShareCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleQQShare", "(Landroid/content/Context;ZLcom/alvabex/share/IShareData;Lcom/alvabex/share/qq/QQShareStrategyUtil$MultiDomainQQShareCallback;)V", null, new Object[]{context, Boolean.valueOf(isQZone), iShareData, multiDomainQQShareCallback}) == null) {
            // Without QQ support, or with null share data, the callback is never invoked.
            if (!QQShareUtils.supportShareToQQ(context)) {
                ShareToastUtils.showToast(context, R.string.oy);
            } else if (iShareData != null) {
                iShareData.getGroupId();
                // QZone maps to channel 3 and QQ to 2, as in QQShareHelper.
                final int channel = isQZone ? 3 : 2;
                final String shareUrl = iShareData.getShareUrl(channel);
                final int tokenType = iShareData.getTokenType();
                // Token types 9 and 10 still query the server even with an empty share URL.
                if (TextUtils.isEmpty(shareUrl) && tokenType != 9 && tokenType != 10) {
                    if (multiDomainQQShareCallback != null) {
                        multiDomainQQShareCallback.onQQOriginShare(null, true);
                    }
                } else {
                    // The network request runs off the calling thread; the result is posted back
                    // to the main handler.
                    ThreadPlus.submitRunnable(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override // java.lang.Runnable
                        public void run() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            if (Logger.debug()) {
                                Logger.d("QQShareStrategyUtil", "QQShareHelper.chain: query shareinfo.");
                            }
                            // Defaults stay in place when the share info request fails.
                            String serverShareUrl = null;
                            boolean isUseMulti = false;
                            boolean isShowPr = true;
                            String shareToken = "";
                            String videoDownloadUrl = "";
                            int windowType = 0;
                            String qrCodeScheme = "";
                            try {
                                // share_to is "4" for QZone and "3" for QQ. type is sent only for
                                // a positive token type read before submitting, while title (type
                                // 12) and user_uid (type 23) depend on the token type read again
                                // inside the task.
                                Map<String, String> params = new HashMap<>(3);
                                params.put("share_to", isQZone ? "4" : "3");
                                params.put("share_url", shareUrl);
                                params.put("gid", String.valueOf(iShareData.getGroupId()));
                                int currentTokenType = iShareData.getTokenType();
                                if (tokenType > 0) {
                                    params.put("type", String.valueOf(tokenType));
                                }
                                if (currentTokenType == 12) {
                                    params.put("title", iShareData.getTitle(channel));
                                }
                                if (currentTokenType == 23) {
                                    params.put("user_uid", String.valueOf(iShareData.getPgcUserId()));
                                }
                                // A null response leaves every default in place.
                                JSONObject response = JsonUtil.toJSONObject(ShareNetUtils.executePost(-1,
                                        "https://share-api.example/vapp/share/url/v2/", params));
                                JSONObject shareInfoItems = response != null ? response.optJSONObject("shareInfoItems") : null;
                                if (shareInfoItems != null) {
                                    // Only the item for the requested channel is read; the other
                                    // is ignored.
                                    JSONObject shareItem = shareInfoItems.optJSONObject(isQZone ? "qq_space" : "qq_friend");
                                    if (shareItem != null) {
                                        serverShareUrl = shareItem.optString("shareUrl");
                                        shareItem.optInt("shareType", 0);
                                        isUseMulti = shareItem.optBoolean("isUseMulti", false);
                                        isShowPr = shareItem.optBoolean("isShowPr", true);
                                        shareToken = shareItem.optString("shareToken");
                                        videoDownloadUrl = shareItem.optString("videoDownloadUrl");
                                        windowType = shareItem.optInt("windowType");
                                        qrCodeScheme = shareItem.optString("qrCodeScheme");
                                    } else {
                                        // A missing item blanks the server URL, so the local share
                                        // URL is used below.
                                        serverShareUrl = "";
                                    }
                                    if (Logger.debug()) {
                                        Logger.d("QQShareStrategyUtil", "QQShareHelper.chain: shareInfoItems = " + shareInfoItems);
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                            // Example: a server URL of "" or null falls back to the local share
                            // URL. An exception in the block above keeps the values that were
                            // assigned before it was thrown.
                            final String finalShareUrl = !TextUtils.isEmpty(serverShareUrl) ? serverShareUrl : shareUrl;
                            final boolean finalUseMulti = isUseMulti;
                            final boolean finalShowPr = isShowPr;
                            final String finalShareToken = shareToken;
                            final String finalVideoDownloadUrl = videoDownloadUrl;
                            final int finalWindowType = windowType;
                            final String finalQrCodeScheme = qrCodeScheme;
                            // Posting makes the callback in the request path always run on the
                            // main thread.
                            GlobalHandler.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override // java.lang.Runnable
                                public void run() {
                                    IFixer iFixer = __fixer_ly06__;
                                    if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                                        return;
                                    }
                                    // With no callback the request still ran, but its result is
                                    // dropped.
                                    if (multiDomainQQShareCallback == null) {
                                        return;
                                    }
                                    QQShareParams qQShareParams = new QQShareParams();
                                    // Without isUseMulti the share URL stays null even though
                                    // finalShareUrl was computed.
                                    if (finalUseMulti) {
                                        qQShareParams.shareUrl = finalShareUrl;
                                    }
                                    qQShareParams.shareToken = finalShareToken;
                                    String scheme;
                                    // Example: a non-empty server video URL brings the server
                                    // window type and QR code scheme; otherwise the data's video
                                    // URL is used with window type 2 and the channel's share URL
                                    // as the scheme.
                                    if (!TextUtils.isEmpty(finalVideoDownloadUrl)) {
                                        qQShareParams.videoUrl = finalVideoDownloadUrl;
                                        qQShareParams.windowType = finalWindowType;
                                        scheme = finalQrCodeScheme;
                                    } else {
                                        qQShareParams.videoUrl = iShareData.getVideoUrl();
                                        qQShareParams.windowType = 2;
                                        scheme = iShareData.getShareUrl(channel);
                                    }
                                    qQShareParams.qrCodeScheme = scheme;
                                    // finalShowPr is true unless the server item sets isShowPr to
                                    // false.
                                    multiDomainQQShareCallback.onQQOriginShare(qQShareParams, finalShowPr);
                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
