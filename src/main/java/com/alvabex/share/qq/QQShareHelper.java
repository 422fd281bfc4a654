/*
 * Runs a QQ or QZone share through the share SDK's execute listener. handleQQShare asks
 * QQShareStrategyUtil for share parameters and, from its callback, calls goUgShareSDk, which fills
 * the ShareContent taken from ShareItemExtra and hands it to that listener. goUgShareSDk takes one
 * of three routes: a plain fill when the depend has the share SDK enabled, a report-only return
 * when title-and-URL sharing is enabled for the channel, or a choice between video download,
 * poster image token, text token and normal strategy, with an event callback attached. That
 * callback turns download and token-dialog events into ShareEventManager events against the event
 * entity captured at the start, and reads the AtomicBoolean filled by
 * ShareCheckUtils.checkWillShare. Each method defers to the static IFixer when it returns a
 * non-null result.
 */
package com.alvabex.share.qq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.share.api.callback.d;
import com.bytedance.ug.sdk.share.api.callback.k;
import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.DownloadStatus;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy;
import com.bytedance.ug.sdk.share.api.entity.e;
import com.bytedance.ug.sdk.share.impl.b.f;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;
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
import com.alvabex.share.utils.ShareToastUtils;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class QQShareHelper {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Tag for the debug log lines in goUgShareSDk.
     */
    public static String TAG = "QQShareHelper";

    /**
     * Returns without any callback when context or share data is null. The boolean that
     * goUgShareSDk returns is not used here.
     */
    public static void handleQQShare(final Context context, final IShareData iShareData, final int shareType, final ShareItemExtra shareItemExtra, final IXGShareCallback iXGShareCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleQQShare", "(Landroid/content/Context;Lcom/alvabex/share/IShareData;ILcom/alvabex/share/model/ShareItemExtra;Lcom/alvabex/share/IXGShareCallback;)V", null, new Object[]{context, iShareData, Integer.valueOf(shareType), shareItemExtra, iXGShareCallback}) == null) {
            if (context == null || iShareData == null) {
                return;
            }
            // shareType 1 is passed as the QZone flag, matching the channel choice of 3 in
            // goUgShareSDk.
            QQShareStrategyUtil.handleQQShare(context, shareType == 1, iShareData, new QQShareStrategyUtil.MultiDomainQQShareCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.share.qq.QQShareStrategyUtil.MultiDomainQQShareCallback
                public void onQQOriginShare(QQShareStrategyUtil.QQShareParams qQShareParams, boolean isShowPr) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onQQOriginShare", "(Lcom/alvabex/share/qq/QQShareStrategyUtil$QQShareParams;Z)V", this, new Object[]{qQShareParams, Boolean.valueOf(isShowPr)}) == null) {
                        goUgShareSDk(context, shareItemExtra, qQShareParams, iShareData, shareType, iXGShareCallback);
                    }
                }
            });
        }
    }

    /**
     * Returns true once the content has been executed or the event reported, and false when
     * parameters, content or execute listener are missing, or when checkWillShare declines the
     * video path. A non-null fixer result is returned as the answer instead.
     */
    static boolean goUgShareSDk(Context context, ShareItemExtra shareItemExtra, QQShareStrategyUtil.QQShareParams qQShareParams, IShareData iShareData, int shareType, IXGShareCallback iXGShareCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("goUgShareSDk", "(Landroid/content/Context;Lcom/alvabex/share/model/ShareItemExtra;Lcom/alvabex/share/qq/QQShareStrategyUtil$QQShareParams;Lcom/alvabex/share/IShareData;ILcom/alvabex/share/IXGShareCallback;)Z", null, new Object[]{context, shareItemExtra, qQShareParams, iShareData, Integer.valueOf(shareType), iXGShareCallback});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        if (Logger.debug()) {
            Logger.d(TAG, "UG Share SDk : qq share!");
        }
        // The strategy passes null parameters when the share URL is empty and the token type is
        // neither 9 nor 10, so such shares end here with false.
        if (shareItemExtra == null || qQShareParams == null) {
            if (Logger.debug()) {
                Logger.d(TAG, "QQShareHelper.ugShareSDK: data is null.");
            }
            return false;
        }
        ShareContent shareContent = shareItemExtra.getShareContent();
        d executeListener = shareItemExtra.getExecuteListener();
        if (shareContent == null || executeListener == null) {
            return false;
        }
        // Example: shareType 1 gives channel 3 and any other value gives 2; every getter on the
        // share data below is asked for this channel.
        final int channel = shareType == 1 ? 3 : 2;
        final IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
        if (shareDepend != null) {
            // Reported once, before any route is chosen, whenever content and execute listener are
            // present and a depend exists.
            shareDepend.onShareActionReport(channel, iShareData);
        }
        // Read once here; every event sent from the callbacks below refers to this same entity.
        final ShareEventEntity recentEventEntity = ShareEventManager.getInstance().getRecentEventEntity();
        // On this route share_done is sent before the content is executed; no strategy, token or
        // event callback is set on the content.
        if (shareDepend != null && shareDepend.shareSDKEnable()) {
            shareContent.setTitle(iShareData.getTitle(channel));
            shareContent.setText(iShareData.getAbstract(channel));
            shareContent.setImageUrl(iShareData.getShareImageUrl(channel));
            shareContent.setTargetUrl(qQShareParams.shareUrl);
            ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
            executeListener.a(shareContent);
            return true;
        }
        // Token types 9, 10 and 27 never take either of the two report-only shortcuts below.
        boolean isSpecialTokenType = iShareData.getTokenType() == 9 || iShareData.getTokenType() == 10 || iShareData.getTokenType() == 27;
        // The shortcut reports the share URL and title through the depend and returns true without
        // executing the share content.
        if (channel == 2 && shareDepend != null && shareDepend.enableQQShareWithTitleAndUrl() && iShareData != null && !isSpecialTokenType) {
            shareDepend.reportShareEvent(iShareData.getShareUrl(channel), iShareData.getTitle(channel), channel, iShareData.isFromAweme());
            return true;
        } else if (channel == 3 && shareDepend != null && shareDepend.enableQZoneShareWithTitleAndUrl() && iShareData != null && !isSpecialTokenType) {
            shareDepend.reportShareEvent(iShareData.getShareUrl(channel), iShareData.getTitle(channel), channel, iShareData.isFromAweme());
            return true;
        } else {
            // Set only by the poster route; it keeps the token setup below from replacing the
            // image-token strategy.
            boolean isImageTokenShare = false;
            // Starts false and is handed to checkWillShare; the callbacks read it later to pick
            // the video dialog check, the fail fallback and which progress start time to record.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // The video route needs both a non-empty video URL from the parameters and
            // download-share support; otherwise only the poster check applies.
            if (TextUtils.isEmpty(qQShareParams.videoUrl) || !iShareData.isSupportDownloadShare()) {
                // The poster route needs a depend, poster support and token type 13, 14 or 23;
                // when it does not match, the content keeps whatever strategy it already had.
                if (shareDepend != null && iShareData.isSupportPosterShare() && (iShareData.getTokenType() == 14 || iShareData.getTokenType() == 13 || iShareData.getTokenType() == 23)) {
                    if (iXGShareCallback != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("share_type", "poster");
                        String platform = "qq";
                        // Example: channel 2 reports platform "qq" and channel 3 reports "qzone".
                        if (channel != 2) {
                            platform = "qzone";
                        }
                        bundle.putString("platform", platform);
                        iXGShareCallback.onFinish(true, iShareData, bundle);
                    }
                    shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_IMAGE_TOKEN);
                    isImageTokenShare = true;
                }
            } else if (!ShareCheckUtils.checkWillShare(atomicBoolean, shareContent)) {
                return false;
            } else {
                // The video extras carry a ShareInfoModel holding the parameters' window type and
                // the share data.
                shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_VIDEO);
                shareContent.setVideoUrl(qQShareParams.videoUrl);
                shareContent.setVideoName(ShareFileNameGenerator.generateFileName(iShareData));
                com.bytedance.ug.sdk.share.api.entity.a platformExtras = new com.bytedance.ug.sdk.share.api.entity.a();
                ShareInfoModel shareInfoModel = new ShareInfoModel();
                shareInfoModel.setShareUi(qQShareParams.windowType);
                shareInfoModel.setShareData(iShareData);
                platformExtras.d(shareInfoModel);
                shareContent.setExtraParams(platformExtras);
                shareContent.setVideoDialogCallback(new f.a() {
                    private static volatile IFixer __fixer_ly06__;

                    // Returns false to show the dialog whenever checkShowVideoDialog says so.
                    // Otherwise window type 0 skips the dialog and records share_done at once,
                    // because no dialog click will send it; any other window type, such as the 2
                    // that the strategy sets when the server gives no video URL, keeps the dialog.
                    @Override // com.bytedance.ug.sdk.share.impl.b.f.a
                    public boolean skipVideoShareDialog() {
                        IFixer iFixer = __fixer_ly06__;
                        boolean skip = false;
                        if (iFixer != null) {
                            FixerResult fixerResult = iFixer.fix("skipVideoShareDialog", "()Z", this, new Object[0]);
                            if (fixerResult != null) {
                                return (Boolean) fixerResult.value;
                            }
                        }
                        if (ShareCheckUtils.checkShowVideoDialog(atomicBoolean.get(), shareContent)) {
                            return false;
                        }
                        if (qQShareParams.windowType == 0) {
                            skip = true;
                        }
                        if (skip) {
                            ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
                        }
                        return skip;
                    }

                    // Always false unless the fixer answers, so the video is downloaded.
                    @Override // com.bytedance.ug.sdk.share.impl.b.f.a
                    public boolean skipDownloadVideo() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer != null) {
                            FixerResult fixerResult = iFixer.fix("skipDownloadVideo", "()Z", this, new Object[0]);
                            if (fixerResult != null) {
                                return (Boolean) fixerResult.value;
                            }
                        }
                        return false;
                    }
                });
            }
            // Set on every sub-route after the strategy choice; the target URL is null unless the
            // server marked the share as multi-domain.
            shareContent.setTargetUrl(qQShareParams.shareUrl);
            shareContent.setTitle(iShareData.getTitle(channel));
            shareContent.setText(iShareData.getAbstract(channel));
            shareContent.setImageUrl(iShareData.getShareImageUrl(channel));
            // Runs only when the content has no token info yet and is not a poster share. The
            // server token from the parameters wins over the data's own token. With neither, a
            // preset SHARE_WITH_TOKEN strategy drops to NORMAL. A video share with a non-empty
            // token ends up as SHARE_WITH_TOKEN here.
            if (shareContent.getTokenShareInfo() == null && !isImageTokenShare) {
                if (!TextUtils.isEmpty(qQShareParams.shareToken)) {
                    shareContent.setTokenShareInfo(new e());
                    shareContent.getTokenShareInfo().b(qQShareParams.shareToken);
                    shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
                } else if (TextUtils.isEmpty(iShareData.getShareToken())) {
                    if (shareContent.getShareStrategy() == ShareStrategy.SHARE_WITH_TOKEN) {
                        shareContent.setShareStrategy(ShareStrategy.NORMAL);
                    }
                } else {
                    shareContent.setTokenShareInfo(new e());
                    shareContent.getTokenShareInfo().b(iShareData.getShareToken());
                    shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
                }
            }
            // Copies captured by the anonymous event callback below.
            final Context eventContext = context;
            final IShareData eventShareData = iShareData;
            final int eventChannel = channel;
            final IXGShareCallback eventShareCallback = iXGShareCallback;
            final QQShareStrategyUtil.QQShareParams eventShareParams = qQShareParams;
            final IXGShareSDKDepend iXGShareSDKDepend = shareDepend;
            // Called by the share SDK for download and token-dialog events of this content; the
            // content it receives is the callback argument, not the outer variable.
            k.a eventCallBack = new k.a() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onDownloadEvent(DownloadStatus downloadStatus, String message, ShareContent shareContent) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null && iFixer.fix("onDownloadEvent", "(Lcom/bytedance/ug/sdk/share/api/entity/DownloadStatus;Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{downloadStatus, message, shareContent}) != null) {
                        return;
                    }
                    // Download events matter only while the content still has the video strategy.
                    if (ShareStrategy.SHARE_WITH_VIDEO == shareContent.getShareStrategy()) {
                        if (DownloadStatus.SUCCESS == downloadStatus) {
                            // On success the QR code scheme is saved locally when present, then
                            // share_download_done is sent.
                            if (!TextUtils.isEmpty(eventShareParams.qrCodeScheme)) {
                                DownloadShareHelper.saveUrlToLocal(eventContext, eventShareParams.qrCodeScheme);
                            }
                            ShareEventManager.getInstance().sendEvent("share_download_done", recentEventEntity);
                        } else if (DownloadStatus.FAILED == downloadStatus || DownloadStatus.CANCELED == downloadStatus) {
                            // Cancel and failure both reach the fallback; only failure sends
                            // share_download_fail.
                            if (DownloadStatus.FAILED == downloadStatus) {
                                ShareEventManager.getInstance().sendEvent("share_download_fail", recentEventEntity);
                            }
                            // When checkOtherShareForFail allows a fallback, token types 13 and 14
                            // with a depend report a poster finish and stop. Any other type shows
                            // a toast, switches the content to the token strategy and executes the
                            // same content again.
                            if (ShareCheckUtils.checkOtherShareForFail(atomicBoolean.get())) {
                                if (iXGShareSDKDepend != null && (eventShareData.getTokenType() == 14 || eventShareData.getTokenType() == 13)) {
                                    if (eventShareCallback != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("share_type", "poster");
                                        String platform = "qq";
                                        if (eventChannel != 2) {
                                            platform = "qzone";
                                        }
                                        bundle.putString("platform", platform);
                                        eventShareCallback.onFinish(true, eventShareData, bundle);
                                        return;
                                    }
                                    return;
                                }
                                ShareToastUtils.showToast(eventContext, R.string.rg);
                                shareContent.setShareStrategy(ShareStrategy.SHARE_WITH_TOKEN);
                                executeListener.a(shareContent);
                            }
                        } else if (DownloadStatus.START == downloadStatus) {
                            // Records the download start time on one of two progress classes,
                            // chosen by the flag filled by checkWillShare.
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
                public void onTokenDialogEvent(DialogType dialogType, DialogEventType dialogEventType, ShareTokenType shareTokenType, ShareContent shareContent) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null && iFixer.fix("onTokenDialogEvent", "(Lcom/bytedance/ug/sdk/share/api/entity/DialogType;Lcom/bytedance/ug/sdk/share/api/entity/DialogEventType;Lcom/bytedance/ug/sdk/share/impl/model/ShareTokenType;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{dialogType, dialogEventType, shareTokenType, shareContent}) != null) {
                        return;
                    }
                    // Text token: SHOW sends share_remind_pop and reports a "command" finish,
                    // CLICK sends share_passcode and share_done, DISMISS sends share_cancel, and
                    // any other event is ignored.
                    if (shareTokenType == ShareTokenType.TEXT) {
                        if (dialogEventType == DialogEventType.SHOW) {
                            ShareEventManager.getInstance().sendEvent("share_remind_pop", recentEventEntity);
                            if (iXGShareCallback != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("share_type", "command");
                                iXGShareCallback.onFinish(true, iShareData, bundle);
                            }
                            return;
                        } else if (dialogEventType == DialogEventType.CLICK) {
                            // A throwable from these calls is swallowed, so it never reaches the
                            // caller of this callback.
                            try {
                                ShareEventManager.getInstance().sendEvent("share_passcode", recentEventEntity);
                                ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
                                ShareUtils.buildJsonObject("read_clipboard");
                            } catch (Throwable unused) {
                            }
                            return;
                        } else if (dialogEventType != DialogEventType.DISMISS) {
                            return;
                        }
                        ShareEventManager.getInstance().sendEvent("share_cancel", recentEventEntity);
                    } else if (shareTokenType == ShareTokenType.VIDEO) {
                        // Video token: CLICK counts as share_done and DISMISS as share_cancel;
                        // other events are ignored.
                        if (dialogEventType == DialogEventType.CLICK) {
                            ShareEventManager.getInstance().sendEvent("share_done", recentEventEntity);
                            return;
                        }
                        if (dialogEventType != DialogEventType.DISMISS) {
                            return;
                        }
                        ShareEventManager.getInstance().sendEvent("share_cancel", recentEventEntity);
                    }
                }
            };
            // The callback is attached before execution so the first events already reach it; true
            // is returned whatever the share's outcome.
            shareContent.setEventCallBack(eventCallBack);
            executeListener.a(shareContent);
            return true;
        }
    }
}
