/*
 * Shows a share progress dialog on the main thread after a configurable delay and dismisses it, so
 * brief operations finish before any dialog appears. Both methods post to one lazily created
 * main-looper Handler and share the static progressView, which holds the dialog between a show and
 * the following dismiss. dismissProgressDialog clears every pending callback before posting the
 * dismissal, so a show still waiting out its delay is cancelled: with a 500 ms delay and a dismiss
 * at 200 ms, nothing is ever displayed.
 */
package com.bytedance.ug.sdk.share.impl.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.share.api.b.ShareProgressView;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 进度dialog助手
 */
public class ProgressDialogHelper {
    private static volatile IFixer __fixer_ly06__;
    static ShareProgressView progressView;
    private static Handler handler;
    /**
     * -1 marks the delay as not yet read; it is fetched from ShareManager on the first show and
     * reused afterwards while it is non-negative.
     */
    private static int delayMillis = -1;

    public static void dismissProgressDialog() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissProgressDialog", "()V", null, new Object[0]) == null) {
            // With no handler, no show has ever been posted, so there is nothing to cancel or
            // dismiss.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            try {
                                if (ProgressDialogHelper.progressView != null && ProgressDialogHelper.progressView.isShowing()) {
                                    ProgressDialogHelper.progressView.dismiss();
                                }
                            } catch (Exception e) {
                                Logger2.error(e.toString());
                            } finally {
                                // Cleared even when dismiss fails, so the next show builds a view
                                // from its own content instead of reusing this one.
                                ProgressDialogHelper.progressView = null;
                            }

                        }
                    }
                });
            }

        }
    }

    public static void showProgressDialog(final ShareContent content) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showProgressDialog", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", null, new Object[]{content}) == null) {
            if (delayMillis < 0) {
                delayMillis = ShareManager.getInstance().getShowProgressDelay();
            }

            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        // Without a top activity the show is skipped.
                        Activity activity = ShareManager.getInstance().getTopActivity();
                        if (activity != null) {
                            try {
                                // An existing view is kept; otherwise the content's own view is
                                // used, with ShareManager's default for the top activity as the
                                // fallback.
                                if (ProgressDialogHelper.progressView == null) {
                                    if (content != null) {
                                        ProgressDialogHelper.progressView = content.getShareProgressView();
                                    }

                                    if (ProgressDialogHelper.progressView == null) {
                                        ProgressDialogHelper.progressView = ShareManager.getInstance().getShareProgressView(activity);
                                    }
                                }

                                // The showing check keeps repeated shows from displaying the same
                                // dialog twice.
                                if (ProgressDialogHelper.progressView != null && !ProgressDialogHelper.progressView.isShowing()) {
                                    ProgressDialogHelper.progressView.show();
                                }
                            } catch (Exception e) {
                                Logger2.error(e.toString());
                            }

                        }
                    }
                }
            }, (long) delayMillis);
        }
    }
}
