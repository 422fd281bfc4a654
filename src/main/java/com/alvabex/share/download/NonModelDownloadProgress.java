/*
 * Keeps a single process-wide download progress indicator that can move between activities.
 * Progress, total size, the showing flag, orientation, pending share content and the finish action
 * live in the singleton, while a DownloadProgressUi bound to one activity draws them. create
 * attaches to an activity only when share content is pending, and attachActivity and detach follow
 * activity changes. show and dismiss repost themselves to the main thread before changing state.
 * Methods that call __fixer_ly06__ skip their own body when it returns a non-null result.
 */
package com.alvabex.share.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ug.sdk.share.api.b.b;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.alvabex.share.utils.ShareToastUtils;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class NonModelDownloadProgress implements DialogInterface, WeakHandler.IHandler, b {
    private static volatile IFixer __fixer_ly06__;
    /**
     * The only instance, since the constructor is private.
     */
    public static final NonModelDownloadProgress INSTANCE = new NonModelDownloadProgress();
    /**
     * Not assigned in this class; the cancel click reports the time elapsed since this value.
     */
    public static long startTime;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Held weakly so an activity is not kept alive by the singleton; attachInternal compares
     * against it to decide whether to read the orientation again.
     */
    private WeakReference<Activity> attachedActivity;
    /**
     * Null when no view exists; showing can be true while this is null, for example after detach,
     * and attachInternal then builds a new view and shows it again.
     */
    private DownloadProgressUi ui;
    private ShareContent shareContent;
    private long totalSize;
    /**
     * Set together with shareContent; create consumes it by resetting it to false, so a second
     * create before new content arrives returns null.
     */
    private boolean hasPendingContent;
    /**
     * Atomic, so getAndClearFinishAction hands each stored action to at most one caller.
     */
    private AtomicReference<Callable<DownloadDoneDialog>> finishAction = new AtomicReference<>();
    int progress = 0;
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Changed only on the main thread, because show and dismiss repost themselves there before
     * touching it.
     */
    private boolean showing = false;
    private boolean portrait = true;
    /**
     * Posted for 20 s by show; cancel goes through dismiss, which resets state and calls the
     * cancel listener.
     */
    private Runnable timeoutRunnable = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                if (NonModelDownloadProgress.this.progress != 100 && NonModelDownloadProgress.this.isShowing()) {
                    NonModelDownloadProgress.this.cancel();
                }
            }
        }
    };
    /**
     * Posted for 10 s by show; the snackbar is anchored on the decor view of the activity that
     * owns the current view, and nothing is shown when no view exists.
     */
    private Runnable lowProgressRunnable = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            DownloadProgressUi ui;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                if (NonModelDownloadProgress.this.progress < 20 && NonModelDownloadProgress.this.isShowing() && (ui = NonModelDownloadProgress.this.getUI()) != null) {
                    ShareToastUtils.showSnackBar(ui.getActivity().getWindow().getDecorView(), R.string.rm);
                }
            }
        }
    };

    private NonModelDownloadProgress() {
    }

    private void attachInternal(Activity activity, boolean createUI) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("attachInternal", "(Landroid/app/Activity;Z)V", this, new Object[]{activity, Boolean.valueOf(createUI)}) != null) {
            return;
        }
        Logger.d("NonModelDownloadProgess", "attach " + activity + ", createUI " + createUI);
        // Any existing view is detached first, but only a showing indicator actually removes it;
        // showing stays true so the view can be rebuilt on the new activity.
        DownloadProgressUi currentUi = getUI();
        if (currentUi != null) {
            detach(currentUi.getActivity());
        }
        // A finishing or destroyed activity gets no view and is not recorded.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (getAttachedActivity() != activity) {
                this.attachedActivity = new WeakReference<>(activity);
                updatePortrait(activity.getResources().getConfiguration().orientation);
            }
            // A view is built when createUI asks for it, or when a download is already showing.
            // For example, if progress is 40 and the view is on activity A, attachActivity(B)
            // dismisses A's view, builds one for B, and showUI draws 40. Otherwise attachActivity
            // only records the activity.
            if (createUI || isShowing()) {
                this.ui = new DownloadProgressUi(activity);
                if (isShowing()) {
                    showUI();
                }
            }
        }
    }

    private void showUI() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showUI", "()V", this, new Object[0]) == null) {
            DownloadProgressUi currentUi = getUI();
            if (currentUi != null) {
                Logger.d("NonModelDownloadProgess", "showUI " + currentUi.getActivity());
                currentUi.show(new View.OnClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    private void sendEventEndShortVideo() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("sendEventEndShortVideo", "()V", this, new Object[0]) == null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("download_time", System.currentTimeMillis() - NonModelDownloadProgress.startTime);
                                ShareUtils.logEventV3("download_end_short_video", jsonObject);
                            } catch (JSONException unused) {
                            }
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                            // Clicks on any view other than the container are ignored.
                            if (view.getId() == DownloadProgressUi.containerViewId) {
                                NonModelDownloadProgress.this.cancel();
                                sendEventEndShortVideo();
                            }
                        }
                    }
                });
                // Starts the view from the stored size and progress rather than from zero, which
                // matters when the view is rebuilt in the middle of a download.
                currentUi.setProgress(this.totalSize, this.progress);
            }
        }
    }

    private void dismissUI() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissUI", "()V", this, new Object[0]) == null) {
            DownloadProgressUi currentUi = getUI();
            if (currentUi != null) {
                Logger.d("NonModelDownloadProgess", "dismissUI " + currentUi.getActivity());
                currentUi.dismiss();
            }
            // Cleared even when no view existed, so getUI returns null afterwards.
            this.ui = null;
        }
    }

    private boolean isMainThread() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isMainThread", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Compares loopers, so any thread without the main looper, including one with no looper at
        // all, counts as off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void a(int progress) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setProgress", "(I)V", this, new Object[]{Integer.valueOf(progress)}) == null) {
            if (this.progress != progress) {
                this.progress = progress;
            }
            // Progress is stored even when no view exists, so a view built later by attachInternal
            // picks it up through showUI.
            DownloadProgressUi currentUi = getUI();
            if (currentUi != null) {
                currentUi.setProgress(this.totalSize, progress);
            }
        }
    }

    public void setTotalSize(long totalSize) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTotalSize", "(J)V", this, new Object[]{Long.valueOf(totalSize)}) == null) {
            this.totalSize = totalSize;
        }
    }

    public void detach(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("detach", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            Logger.d("NonModelDownloadProgess", "detach " + activity);
            // Removes only the view belonging to the given activity, and only while showing.
            // Showing, progress and the timers stay in place, so a later attachActivity can bring
            // the view back.
            if (activity != null && isShowing()) {
                DownloadProgressUi currentUi = getUI();
                if (currentUi != null && currentUi.getActivity() == activity) {
                    dismissUI();
                }
            }
        }
    }

    public void updatePendingShareContent(ShareContent content) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updatePendingShareContent", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{content}) == null) {
            this.shareContent = content;
            boolean pending = false;
            // A null content means nothing is pending; any non-null content marks a pending share.
            if (content != null) {
                pending = true;
            }
            this.hasPendingContent = pending;
        }
    }

    public void setFinishAction(Callable<DownloadDoneDialog> callable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFinishAction", "(Ljava/util/concurrent/Callable;)V", this, new Object[]{callable}) == null) {
            this.finishAction.set(callable);
        }
    }

    public boolean isShowing() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowing", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.showing;
    }

    public b create(Activity activity) {
        b dialog;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("create", "(Landroid/app/Activity;)Lcom/bytedance/ug/sdk/share/api/ui/IDownloadProgressDialog;", this, new Object[]{activity});
            if (fix != null) {
                dialog = (b) fix.value;
                return dialog;
            }
        }
        // With no pending content this returns null. Otherwise attachInternal builds a view
        // without showing it, and show does that later.
        if (this.hasPendingContent) {
            attachInternal(activity, true);
            this.hasPendingContent = false;
            dialog = this;
        } else {
            dialog = null;
        }
        return dialog;
    }

    DownloadProgressUi getUI() {
        DownloadProgressUi downloadProgressUi;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getUI", "()Lcom/alvabex/share/ui/NonModelDownloadProgessUI;", this, new Object[0]);
            if (fix != null) {
                downloadProgressUi = (DownloadProgressUi) fix.value;
                return downloadProgressUi;
            }
        }
        downloadProgressUi = this.ui;
        return downloadProgressUi;
    }

    public void updatePortrait(int orientation) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updatePortrait", "(I)V", this, new Object[]{Integer.valueOf(orientation)}) == null) {
            boolean isPortrait = false;
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; landscape (2) or undefined (0)
            // sets portrait to false.
            if (orientation == 1) {
                isPortrait = true;
            }
            this.portrait = isPortrait;
            DownloadProgressUi currentUi = getUI();
            if (currentUi != null) {
                currentUi.updatePortrait(this.portrait);
            }
        }
    }

    public Activity getAttachedActivity() {
        Activity activity;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAttachedActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fix != null) {
                activity = (Activity) fix.value;
                return activity;
            }
        }
        WeakReference<Activity> weakReference = this.attachedActivity;
        if (weakReference != null) {
            activity = weakReference.get();
        } else {
            activity = null;
        }
        return activity;
    }

    public void attachActivity(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("attachActivity", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            attachInternal(activity, false);
        }
    }

    @Override // android.content.DialogInterface
    public void cancel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("cancel", "()V", this, new Object[0]) == null) {
            // The same as dismiss, so the timeout, the click and an outside cancel all end in the
            // cancel listener.
            dismiss();
        }
    }

    public boolean isPortrait() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPortrait", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.portrait;
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            // Off the main thread the call is reposted to the main looper and checks the thread
            // again there, so state only ever changes on the main thread.
            if (!isMainThread()) {
                this.handler.post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            NonModelDownloadProgress.this.dismiss();
                        }
                    }
                });
            } else if (isShowing()) {
                // Runs only while showing, so a second dismiss does nothing and the listener fires
                // at most once per show.
                Logger.d("NonModelDownloadProgess", "dismiss ui " + getUI());
                updatePendingShareContent(null);
                this.showing = false;
                this.totalSize = 0;
                // Because progress resets here, isDownloadDone returns false after dismiss,
                // including inside the cancel listener.
                this.progress = 0;
                this.handler.removeCallbacks(this.timeoutRunnable);
                this.handler.removeCallbacks(this.lowProgressRunnable);
                dismissUI();
                DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
                if (onCancelListener != null) {
                    // The listener receives this singleton as its DialogInterface.
                    onCancelListener.onCancel(this);
                }
            }
        }
    }

    public boolean isDownloading() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDownloading", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The same as isShowing: true from show until dismiss, whether or not a view exists.
        return isShowing();
    }

    /**
     * The share that waited on this download has its result, so no share content is pending any
     * more; the progress itself is kept for the done check that follows.
     */
    public void onShareResult() {
        updatePendingShareContent(null);
    }

    /**
     * The download is done once progress reaches exactly 100.
     */
    public boolean isDownloadDone() {
        return this.progress == 100;
    }

    public ShareContent getShareContent() {
        ShareContent content;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShareContent", "()Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;", this, new Object[0]);
            if (fix != null) {
                content = (ShareContent) fix.value;
                return content;
            }
        }
        content = this.shareContent;
        return content;
    }

    public Callable<DownloadDoneDialog> getAndClearFinishAction() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            // getAndSet(null) returns the stored action and empties the slot in one step, so a
            // second call returns null until setFinishAction runs again.
            return this.finishAction.getAndSet(null);
        }
        FixerResult fix = iFixer.fix("getAndClearFinishAction", "()Ljava/util/concurrent/Callable;", this, new Object[0]);
        if (fix != null) {
            return (Callable) fix.value;
        }
        return this.finishAction.getAndSet(null);
    }

    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message message) {
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnCancelListener", "(Landroid/content/DialogInterface$OnCancelListener;)V", this, new Object[]{onCancelListener}) == null) {
            // Only stored here; dismiss reads it. Unlike DownloadDialogProxy, it is not forwarded
            // to any view.
            this.cancelListener = onCancelListener;
        }
    }

    @Override // com.bytedance.ug.sdk.share.api.b.b
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            // Off the main thread the call is reposted to the main looper, the same way as in
            // dismiss.
            if (!isMainThread()) {
                this.handler.post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            NonModelDownloadProgress.this.show();
                        }
                    }
                });
            } else if (!isShowing()) {
                // Runs only when not already showing. Progress restarts at 0, but totalSize keeps
                // whatever setTotalSize stored.
                Logger.d("NonModelDownloadProgess", "show ui " + getUI());
                this.progress = 0;
                // Earlier checks are removed before reposting, so each show has a single pair of
                // checks timed from this call.
                this.handler.removeCallbacks(this.timeoutRunnable);
                this.handler.removeCallbacks(this.lowProgressRunnable);
                this.handler.postDelayed(this.timeoutRunnable, 20000);
                this.handler.postDelayed(this.lowProgressRunnable, 10000);
                // showUI runs before showing is set and draws nothing if no view exists yet; in
                // that case attachInternal calls showUI itself once a view is built while showing.
                showUI();
                this.showing = true;
            }
        }
    }
}
