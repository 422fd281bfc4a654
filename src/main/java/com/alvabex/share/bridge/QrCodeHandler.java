/*
 * Handles a decoded QR string and opens the page it points to. The two-argument a takes the
 * scanned text and passes it to dealWithShortUrl, which expands it when ShareConfig recognises a
 * short URL. openPageUrl then may rewrite the text to a schema, asks the host dependency to open
 * it, and reports through a QrDecodeCallback; on success the original scanned text is saved
 * locally, and failure is ignored. The one-argument a decodes a QR image from the album using the
 * current download-share option and top activity. Each method first calls the static
 * __fixer_ly06__, and a non-null result from it replaces the method body.
 */
package com.alvabex.share.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.spi.m;
import com.alvabex.share.ShareConfig;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.downloadshare.DownLoadShareOption;
import com.alvabex.share.downloadshare.DownloadShareHelper;
import com.alvabex.share.event.ShareEventManager;
import com.alvabex.share.shorturl.ShortUrlResolver.ResolveCallback;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 二维码识别结果处理类
 */
public class QrCodeHandler implements m {
    /**
     * When this is set and its fix call returns non-null for a method, that method skips its own
     * body; each anonymous class below holds its own separate field of the same name.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Internal result channel from openPageUrl back to its caller; onFailure carries no reason.
     */
    private interface QrDecodeCallback {
        void onFailure();

        void onSuccess(String url);
    }

    /**
     * The text is handed on twice: as the URL to open and as originText, which
     * DownloadShareHelper.checkUrl validates, so a short URL is checked in its unexpanded form.
     */
    private static void dealWithShortUrl(final Activity activity, final String text, final QrDecodeCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dealWithShortUrl", "(Landroid/app/Activity;Ljava/lang/String;Lcom/alvabex/share/config/ShareQrCodeConfigImpl$DealShareUrlCallback;)V", null, new Object[]{activity, text, callback}) == null) {
            ShareConfig shareConfig = ShareConfig.getInstance();
            if (shareConfig.isShortUrlFormat(text)) {
                // The result arrives through ResolveCallback, possibly after this method has
                // already returned.
                shareConfig.transformShortUrlToLong(text, new ResolveCallback() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onSuccess(String url) {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("onSuccess", "(Ljava/lang/String;)V", this, new Object[]{url}) != null) {
                            return;
                        }
                        // The expanded URL becomes the page to open and the basis of the event,
                        // while the short text stays as originText for the check.
                        QrCodeHandler.openPageUrl(activity, url, text, callback);
                    }

                    @Override
                    public void onFailure(String reason) {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 == null || iFixer2.fix("onFailure", "(Ljava/lang/String;)V", this, new Object[]{reason}) == null) {
                            // If expansion fails, the unexpanded short text is tried as-is, so a
                            // failed resolve still reaches openPageUrl instead of being dropped.
                            String str = text;
                            QrCodeHandler.openPageUrl(activity, str, str, callback);
                        }
                    }
                });
            } else {
                openPageUrl(activity, text, text, callback);
            }
        }
    }

    static void openPageUrl(Activity activity, String text, String originText, QrDecodeCallback callback) {
        String url;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("openPageUrl", "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lcom/alvabex/share/config/ShareQrCodeConfigImpl$DealShareUrlCallback;)V", null, new Object[]{activity, text, originText, callback}) == null) {
            // Schema rewriting is enabled per text by transformToSchemaEnable; otherwise url is
            // just text.
            if (ShareConfig.getInstance().transformToSchemaEnable(text)) {
                url = ShareConfig.getInstance().tryTransformToSchema(text);
            } else {
                url = text;
            }
            // All three conditions are needed, in this order: checkUrl passes on originText, the
            // possibly rewritten url starts with "snssdk" followed by the app id or with
            // "sslocal", and the host's onOpenPageWithUrl returns true. Because of
            // short-circuiting, the host is only asked to open URLs that pass the first two tests;
            // any other outcome ends in onFailure.
            if (DownloadShareHelper.checkUrl(activity, originText) && (url.startsWith("snssdk" + ShareUtils.getAid()) || url.startsWith("sslocal")) && XGShareSDK.getShareDepend().onOpenPageWithUrl(activity, url)) {
                // The event is parsed from text, not the rewritten url, and is sent only after the
                // host reports the page opened.
                ShareEventManager.getInstance().sendEvent("evoke_app", ShareEventManager.getInstance().parseUrlFromPoster(text, false));
                callback.onSuccess(url);
                return;
            }
            callback.onFailure();
        }
    }

    @Override
    public String a(String wechatPath) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getQrDecodeStr", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{wechatPath});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        DownLoadShareOption downLoadShareOption = ShareUtils.getDownLoadShareOption();
        Activity hostActivity = XGShareSDK.getShareDepend().getTopActivity();
        // Returns an empty string, never null, and skips decoding when there is no download-share
        // option or no top activity.
        if (downLoadShareOption == null || hostActivity == null) {
            return "";
        }
        return DownloadShareHelper.decodeImgFromAlbum(hostActivity, downLoadShareOption);
    }

    @Override
    public void a(final Activity activity, final String qrContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleQrScanResult", "(Landroid/app/Activity;Ljava/lang/String;)V", this, new Object[]{activity, qrContent}) != null) {
            return;
        }
        // A null activity or empty scanned text is ignored silently, and no callback fires.
        if (activity != null && !TextUtils.isEmpty(qrContent)) {
            dealWithShortUrl(activity, qrContent, new QrDecodeCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.share.bridge.QrCodeHandler.QrDecodeCallback
                public void onSuccess(String url) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
                        // Saves the original qrContent, not the expanded or schema form, and only
                        // after the page was opened.
                        DownloadShareHelper.saveUrlToLocal(activity, qrContent);
                    }
                }

                @Override // com.alvabex.share.bridge.QrCodeHandler.QrDecodeCallback
                public void onFailure() {
                }
            });
        }
    }
}
