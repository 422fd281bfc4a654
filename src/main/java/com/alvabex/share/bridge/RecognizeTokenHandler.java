/*
 * Responds to share tokens recognised by the SDK. The two single-activity queries return false
 * unless the fixer supplies a value. a(Activity, TokenInfoBean) claims tokens whose media type
 * RecognizeTokenDialog does not support: it fires evoke_app and posts a page open; supported types
 * are left to the caller. a(tokenDialog) takes over a Dialog by wrapping it in a TokenDialogTask
 * on the shared TaskScheduler, leaving full screen first in landscape. The remaining three
 * callbacks do nothing.
 */
package com.alvabex.share.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.share.api.spi.o;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.TokenDialogTask;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.download.RecognizeTokenDialog;
import com.alvabex.share.event.ShareEventManager;
import com.alvabex.share.utils.ShareUtils;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.taskqueue.TaskScheduler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 口令识别、口令弹窗处理类
 */
public class RecognizeTokenHandler implements o {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public boolean a(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("disableRecognizeToken", "(Landroid/app/Activity;)Z", this, new Object[]{activity});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // Without a fixer result this answer is false for every activity, and so is b below.
        return false;
    }

    @Override
    public boolean b(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("filterRecognizeToken", "(Landroid/app/Activity;)Z", this, new Object[]{activity});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        return false;
    }

    @Override
    public boolean a(Activity activity, TokenInfoBean tokenInfoBean) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("handleRecognizeToken", "(Landroid/app/Activity;Lcom/bytedance/ug/sdk/share/api/entity/TokenInfoBean;)Z", this, new Object[]{activity, tokenInfoBean});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // A null bean counts as handled (true), with no event and no navigation.
        if (tokenInfoBean == null) {
            return true;
        }
        final String openUrl = tokenInfoBean.getOpenUrl();
        // Supported types return false so the caller handles them; unsupported types always return
        // true, whether or not an open URL exists.
        if (!RecognizeTokenDialog.isSupportedTokenType(tokenInfoBean.getMediaType())) {
            // For an unsupported type with a non-empty open URL, the evoke_app event is sent at
            // once. The page is opened from the main thread with the activity current when it
            // runs, not the one passed in. Whether it opened is not used.
            if (!TextUtils.isEmpty(openUrl)) {
                ShareEventManager.getInstance().sendEvent("evoke_app", ShareEventManager.getInstance().parseTokenInfoBean(tokenInfoBean));
                GlobalHandler.getMainHandler().post(new Runnable() {
                    /* class com.alvabex.share.bridge.RecognizeTokenHandler.AnonymousClass1 */
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                            IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
                            // If no host dependency exists when this runs, nothing opens, even
                            // though the event was already sent.
                            if (shareDepend != null) {
                                shareDepend.onOpenPageWithUrl(ShareUtils.getTopActivity(), openUrl);
                            }
                        }
                    }
                });
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean a(com.bytedance.ug.sdk.share.api.b.d tokenDialog) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("interceptRecognizeTokenDialog", "(Lcom/bytedance/ug/sdk/share/api/ui/IRecognizeTokenDialog;)Z", this, new Object[]{tokenDialog});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // Only Dialog instances are taken over; anything else returns false so the caller keeps
        // it.
        if (!(tokenDialog instanceof Dialog)) {
            return false;
        }
        final Dialog dialog = (Dialog) tokenDialog;
        Context context = dialog.getContext();
        // Each run queues a new TokenDialogTask on the singleton TaskScheduler and then asks it to
        // start a task, so the dialog is shown through the scheduler's queue rather than directly
        // here.
        Runnable enQueueRunnable = new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                    new TokenDialogTask(dialog).enqueue(TaskScheduler.getInstance());
                    TaskScheduler.getInstance().tryStartTask();
                }
            }
        };
        // An exception from reading the configuration, exiting full screen or queueing in portrait
        // is logged and swallowed, and the method still returns true, so the dialog counts as
        // taken over even if it was never queued.
        try {
            // 横屏时先交给宿主处理，再延后到主线程入队
            if (context.getResources().getConfiguration().orientation == 2) {
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Posting means
                // tryExitFullScreen has returned before the dialog is queued. In portrait the task is
                // queued synchronously on the calling thread.
                XGShareSDK.getShareDepend().tryExitFullScreen(context);
                GlobalHandler.getMainHandler().post(enQueueRunnable);
            } else {
                enQueueRunnable.run();
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return true;
    }

    /**
     * These three notifications are accepted and ignored.
     */
    @Override
    public void a(com.bytedance.ug.sdk.share.api.b.d tokenDialog, TokenInfoBean tokenInfoBean) {
    }

    @Override
    public void b(com.bytedance.ug.sdk.share.api.b.d tokenDialog, TokenInfoBean tokenInfoBean) {
    }

    @Override
    public void a(boolean result, String errorCode, String msg) {
    }
}
