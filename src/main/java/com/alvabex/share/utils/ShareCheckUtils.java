/*
 * Gates video sharing around the NonModelDownloadProgress singleton, using the top activity from
 * XGShareSDK.getShareDepend() and that singleton as shared state. checkWillShare runs before a
 * share: it can refuse while a download runs, or store the content as pending and raise the
 * caller's flag. checkShowVideoDialog takes the share result and registers a finish action on the
 * same singleton. checkOtherShareForFail compares the same two activities, and
 * checkUseNonModelDialog writes the flag into DownloadDialogProxy. Every method, including both
 * anonymous callables, first asks the static __fixer_ly06__ and returns a non-null FixerResult's
 * value instead of running its body.
 */
package com.alvabex.share.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.download.DownloadDialogProxy;
import com.alvabex.share.download.DownloadDoneDialog;
import com.alvabex.share.download.DownloadProgressCfg;
import com.alvabex.share.download.NonModelDownloadProgress;
import com.alvabex.share.model.ShareInfoModel;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShareCheckUtils {

    private static volatile IFixer __fixer_ly06__;
    /**
     * Returns false in one case only, after showing a toast. That case needs the depend to exist
     * and report isNonModelDownloadEnabled, a top activity to be present, DownloadProgressCfg to
     * accept that activity and report it portrait, and a download to be running already. If the
     * same checks pass with no running download, the content is stored as pending and the flag is
     * set to true. The flag is never cleared here, so every other path leaves the caller's prior
     * value.
     */
    public static boolean checkWillShare(final AtomicBoolean mUseNonModelDialog, final ShareContent pShareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkWillShare", "(Ljava/util/concurrent/atomic/AtomicBoolean;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", null, new Object[]{ mUseNonModelDialog, pShareContent });
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        Activity context = null;
        if (depend != null) {
            context = depend.getTopActivity();
        }
        boolean showVideoDownloadProgress = false;
        if (depend != null) {
            showVideoDownloadProgress = depend.isNonModelDownloadEnabled();
        }
        // A null depend leaves context null and showVideoDownloadProgress false, so the whole
        // block is skipped and the method returns true.
        if (showVideoDownloadProgress && context != null) {
            boolean needShowDialog = DownloadProgressCfg.isAsnycDownloadShareActivity(context);
            if (needShowDialog) {
                boolean canShowDialog = DownloadProgressCfg.isActivityPortrait((Context)context);
                if (canShowDialog) {
                    // refuse to share while a download is still running
                    boolean isDownload = NonModelDownloadProgress.INSTANCE.isDownloading();
                    if (isDownload) {
                        ShareToastUtils.showToast(context, R.string.video_wait_and_try);
                        return false;
                    }
                    NonModelDownloadProgress.INSTANCE.updatePendingShareContent(pShareContent);
                    mUseNonModelDialog.set(true);
                }
            }
        }
        return true;
    }

    /**
     * A false argument returns true at once. Otherwise the method returns isDownloadDone() only
     * when the depend's top activity is the very same object (==) as the activity the progress is
     * attached to. A missing depend, a null activity on either side or a different activity gives
     * false.
     */
    public static boolean checkOtherShareForFail(final boolean useNonModelDialog) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkOtherShareForFail", "(Z)Z", null, new Object[]{ Boolean.valueOf(useNonModelDialog) });
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }

        if (!useNonModelDialog) {
            return true;
        }
        Activity currentActivity = NonModelDownloadProgress.INSTANCE.getAttachedActivity();
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
            Activity attachedActivity = null;
            if (depend != null) {
                attachedActivity = depend.getTopActivity();
            }
            if (attachedActivity != null && currentActivity != null) {
                if (attachedActivity == currentActivity) {
                    return NonModelDownloadProgress.INSTANCE.isDownloadDone();
                }
            }
        return false;
    }


    /**
     * onShareResult() runs first on every call, even for a failed share, which then returns false.
     * A successful share always returns true. If the top activity is the attached one and the
     * download is done, the finish action builds a DownloadDoneDialog for the content. Otherwise
     * the finish action only shows the video_share_failed toast and returns null. Both actions are
     * handed to setFinishAction rather than run here.
     */
    public static boolean checkShowVideoDialog(final boolean isShareSucceed, final ShareContent pShareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkShowVideoDialog", "(ZLcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", null, new Object[]{ Boolean.valueOf(isShareSucceed), pShareContent });
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        NonModelDownloadProgress.INSTANCE.onShareResult();
        if (!isShareSucceed) {
            return false;
        }
        final Activity currentActivity = NonModelDownloadProgress.INSTANCE.getAttachedActivity();
        boolean ret = false;
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        Activity attachedActivity = null;
        if (depend != null) {
            attachedActivity = depend.getTopActivity();
        }
        if (attachedActivity != null && currentActivity != null) {
            if (attachedActivity == currentActivity) {
                if (NonModelDownloadProgress.INSTANCE.isDownloadDone()) {
                    ret = true;
                    // attachedActivity is assigned twice, so it is not effectively final; this
                    // final copy is what lets the anonymous Callable capture it.
                    final Activity activity = attachedActivity;
                    NonModelDownloadProgress.INSTANCE.setFinishAction(new Callable<DownloadDoneDialog>() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public DownloadDoneDialog call() throws Exception {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null) {
                                FixerResult result = fixer.fix("call", "()Lcom/alvabex/share/ui/VideoShareDialog;", this, new Object[0]);
                                if (result != null) {
                                    return (DownloadDoneDialog) result.value;
                                }
                            }
                            DownloadDoneDialog dialog = new DownloadDoneDialog(activity);
                            // The instanceof test guards the cast. Content with no extra params,
                            // or with another model type, skips setShareUi but still gets a
                            // dialog.
                            if (pShareContent != null && pShareContent.getExtraParams() != null
                                    && pShareContent.getExtraParams().d() instanceof ShareInfoModel) {
                                ((ShareInfoModel) pShareContent.getExtraParams().d()).setShareUi(2);
                            }
                            dialog.a(pShareContent, null);
                            return dialog;
                        }
                    });
                }
            }
        }

        // Returning here stops the failure action below from replacing the success action, since
        // both go through the same setFinishAction.
        if (ret) {
            return true;
        }

        // Reached for a successful share whose activities differ or are missing, or whose download
        // is not done. The toast uses currentActivity, which may be null on this path.
        NonModelDownloadProgress.INSTANCE.setFinishAction(new Callable<DownloadDoneDialog>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public DownloadDoneDialog call() throws Exception {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("call", "()Lcom/alvabex/share/ui/VideoShareDialog;", this, new Object[0]);
                    if (result != null) {
                        return (DownloadDoneDialog) result.value;
                    }
                }
                ShareToastUtils.showToast(currentActivity, R.string.video_share_failed);
                return null;
            }
        });
        return true;
    }

    /**
     * Writes a static field, so the value is global and the last call wins for every later reader
     * of DownloadDialogProxy.useNonModelDialog.
     */
    public static void checkUseNonModelDialog(boolean isUseNonModelDialog) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkUseNonModelDialog", "(Z)V", null, new Object[]{ Boolean.valueOf(isUseNonModelDialog) });
            if (result != null) {
                return;
            }
        }
        DownloadDialogProxy.useNonModelDialog = isUseNonModelDialog;
    }
}
