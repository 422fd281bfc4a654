/*
 * Tracks one feature apk download and shows each of its stages as a system notification in the
 * "update" channel. A DownloadThread fetches into partPath, renames the file to apkPath, posts a
 * result message and logs an upgrade_app_download event. Meanwhile onProgress records byte counts
 * in the shared progress object, and a ProgressThread polls them every 150 ms to post percent
 * messages. All messages pass through UpdateHandler on the main looper to handleMsg, which cancels
 * notifications that no longer apply and posts the one for the new stage. The progress object is
 * also the lock that keeps the counters, the updating flag and the final result message consistent
 * across these threads.
 */
package com.alvabex.landscape.update.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.Logger;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.utils.NetworkExceptionUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.landscape.update.protocol.IUpdateService;
import com.alvabex.landscape.update.protocol.UpdateHelper;
import com.alvabex.notification.NotificationChannelKtKt;
import com.alvabex.storage.cache.CacheDirs;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.AppContext;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureUpdateHelper implements UpdateHelper {
    /**
     * When set and its fix call returns non-null for a method, that result replaces the method's
     * own body; each method here starts with this check.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully built object.
     */
    static volatile FeatureUpdateHelper instance;
    /**
     * Reused across percent updates and replaced whenever a 0% notification is built.
     */
    private NotificationCompat.Builder progressBuilder;
    final AppContext appContext;

    /**
     * Byte counts written by onProgress and read by ProgressThread; also the lock for those
     * counts, for the final clearing of updating and for the result message.
     */
    final DownloadProgress progress;

    /**
     * Keeps the application context rather than the context the AppContext holds. With filesDir
     * "/d", apkPath is "/d/feature.apk", partPath is "/d/feature.apk.part" and predownloadPath is
     * "/d/predownload.feature.apk.part".
     */
    private FeatureUpdateHelper(final AppContext appContext) {
        this.context = appContext.getContext().getApplicationContext();
        this.appContext = appContext;
        this.appName = appContext.getAppName();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.handler = new UpdateHandler(this);
        this.filesDir = CacheDirs.getSDCardFilesPath(this.context);
        this.apkPath = this.filesDir + "/feature.apk";
        this.partPath = this.filesDir + "/feature.apk" + ".part";
        this.predownloadPath = this.filesDir + "/predownload" + "." + "feature.apk" + ".part";
        this.progress = new DownloadProgress();
        this.progress.current = 0;
        this.progress.total = 0;
        // Clears any progress notification still posted under the progress id; any failure here is
        // ignored.
        try {
            this.notificationManager.cancel(R.id.abk);
        } catch (Exception e) {
        }
    }

    final Context context;

    final String appName;

    NotificationManager notificationManager;

    String downloadUrl = "";

    int retryCount = 0;

    int maxRetries = 0;

    int errorCount = 0;

    /**
     * getLastVersion prefers latestVersion and falls back to lastVersion when latestVersion is
     * empty.
     */
    String lastVersion = "";
    String latestVersion = "";
    String filesDir;
    String apkPath;
    String partPath;
    String predownloadPath;

    boolean autoPopup = false;
    boolean forceUpdate = false;

    int updateApkVersion = 0;

    final Handler handler;

    /**
     * ProgressThread stops on its first poll that sees this false; DownloadThread clears it inside
     * the progress lock right before posting its result.
     */
    volatile boolean updating = false;

    DownloadThread downloadThread = null;
    ProgressThread progressThread = null;

    /**
     * At 0%, or before any builder exists, this starts a fresh builder through
     * initProgressNotification, which also sets icon, ticker and intent; any other percent only
     * refreshes title, text and bar on the kept builder. Example: message 3 builds at 0, then
     * message 5 with 37 updates that same builder to show "37%".
     */
    private Notification getNotification(int percent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getNotification", "(I)Landroid/app/Notification;", this, new Object[]{Integer.valueOf(percent)});
            if (result != null) {
                return (Notification) result.value;
            }
        }
        String stringAppName = this.appContext.getStringAppName();
        String title = String.format(this.context.getString(R.string.a95), stringAppName, getLastVersion());
        String progressText = percent + "%";
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, new Intent(), 0);
        if (percent != 0 && this.progressBuilder != null) {
            return NotificationHelper.updateProgressNotification(this.context, this.progressBuilder, title, progressText, percent);
        }
        this.progressBuilder = new NotificationCompat.Builder(this.context, "update");
        return NotificationHelper.initProgressNotification(this.context, this.progressBuilder, android.R.drawable.stat_sys_download, null, stringAppName, title, progressText, percent, pendingIntent);
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads from both building one. The application
     * instance serves as the AppContext.
     */
    public static FeatureUpdateHelper getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getInstance", "()Lcom/alvabex/landscape/update/specific/FeatureUpdateHelper;", null, new Object[0]);
            if (result != null) {
                return (FeatureUpdateHelper) result.value;
            }
        }
        if (instance == null) {
            synchronized (FeatureUpdateHelper.class) {
                if (instance == null) {
                    instance = new FeatureUpdateHelper(AbsApplication.getInst());
                    if (Logger.debug()) {
                        Logger.d("Process", " UpdateHelper = " + instance.toString() + " pid = " + String.valueOf(android.os.Process.myPid()));
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Posts an auto-cancelling error notification under the fail id; its content intent wraps an
     * empty Intent.
     */
    private void notifyDownloadFail() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyDownloadFail", "()V", this, new Object[0]) == null) {
            String stringAppName = this.appContext.getStringAppName();
            String message = this.context.getString(R.string.a92);
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, new Intent(), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "update");
            builder.setSmallIcon(android.R.drawable.stat_notify_error).setTicker(message).setWhen(System.currentTimeMillis());
            builder.setContentTitle(stringAppName).setContentText(message).setContentIntent(pendingIntent).setAutoCancel(true);
            this.notificationManager.notify(R.id.abi, builder.build());
        }
    }

    /**
     * Posts the update-available notification whose tap opens the activity IUpdateService
     * supplies, marked with from_update_avail and SINGLE_TOP so an instance already on top is
     * reused. If the service returns no intent, nothing is posted, though handleMsg has already
     * cleared the ready and fail notifications by then.
     */
    private void notifyUpdateAvail() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyUpdateAvail", "()V", this, new Object[0]) == null) {
            String stringAppName = this.appContext.getStringAppName();
            String ticker = String.format(this.context.getString(R.string.a94), stringAppName, getLastVersion());
            String text = String.format(this.context.getString(R.string.a93), getLastVersion());
            Intent updateActivityIntent = ServiceManager.getService(IUpdateService.class).getUpdateActivityIntent(this.context);
            if (updateActivityIntent == null) {
                return;
            }
            SafeIntentUtils.putBooleanExtra(updateActivityIntent, "from_update_avail", true);
            updateActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, updateActivityIntent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "update");
            builder.setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.status_icon_l : R.drawable.status_icon).setTicker(ticker).setWhen(System.currentTimeMillis()).setContentTitle(stringAppName).setContentText(text).setContentIntent(pendingIntent).setAutoCancel(true);
            this.notificationManager.notify(R.id.abl, builder.build());
        }
    }

    /**
     * Writing both counts under the progress lock lets ProgressThread read a matching pair. Its
     * fix key is updateProgress, not the method name.
     */
    @Override
    public void onProgress(int current, int total) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("updateProgress", "(II)V", this, new Object[]{Integer.valueOf(current), Integer.valueOf(total)}) == null)) {
            return;
        }
        synchronized (this.progress) {
            this.progress.current = current;
            this.progress.total = total;
        }
    }

    @Override
    public synchronized void onResult(int code, String info, boolean flag) {
    }

    @Override
    public void setSilentMode(boolean checked) {
    }

    /**
     * Reached through UpdateHandler, this runs on the main looper thread. Codes 1 to 5 switch to
     * ready, available, starting progress, failure and percent progress, each first cancelling the
     * notifications of other stages; 10 to 13 each cancel one notification; 7 only logs; any other
     * code does nothing.
     */
    void handleMsg(Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) != null) {
            return;
        }
        // The notification channel is created lazily on the first message
        if (this.firstRun) {
            NotificationChannelKtKt.createNotificationChannel(this.notificationManager, "update", 4, false, false, false);
            this.firstRun = false;
        }
        switch (message.what) {
            case 1:
                if (Logger.debug()) {
                    Logger.d("UpdateHelper", "from MSG_UPDATE_READY");
                }
                // Drops the progress, available and failure notifications before
                // notifyDownloadReady posts the ready one.
                this.notificationManager.cancel(R.id.abk);
                this.notificationManager.cancel(R.id.abl);
                this.notificationManager.cancel(R.id.abi);
                notifyDownloadReady();
                break;
            case 2:
                this.notificationManager.cancel(R.id.abj);
                this.notificationManager.cancel(R.id.abi);
                notifyUpdateAvail();
                break;
            case 3:
                this.notificationManager.cancel(R.id.abk);
                this.notificationManager.cancel(R.id.abi);
                this.notificationManager.cancel(R.id.abj);
                this.notificationManager.cancel(R.id.abl);
                // Clears every update notification, then posts a 0% progress notification, which
                // also resets the kept builder.
                this.notificationManager.notify(R.id.abk, getNotification(0));
                break;
            case 4:
                this.notificationManager.cancel(R.id.abk);
                this.notificationManager.cancel(R.id.abj);
                this.notificationManager.cancel(R.id.abl);
                notifyDownloadFail();
                break;
            case 5: {
                // Clamped to 0..99, so a percent message never fills the bar; e.g. arg1 120 shows
                // 99 and arg1 -5 shows 0.
                int percent = message.arg1;
                if (percent < 0) {
                    percent = 0;
                }
                if (percent > 99) {
                    percent = 99;
                }
                this.notificationManager.notify(R.id.abk, getNotification(percent));
                break;
            }
            case 7:
                if (Logger.debug()) {
                    Logger.d("UpdateHelper", "from MSG_CHECK_UPDATE_FAIL");
                }
                break;
            case 10:
                this.notificationManager.cancel(R.id.abj);
                break;
            case 11:
                this.notificationManager.cancel(R.id.abl);
                break;
            case 12:
                this.notificationManager.cancel(R.id.abi);
                break;
            case 13:
                this.notificationManager.cancel(R.id.abk);
                if (Logger.debug()) {
                    Logger.d("UpdateHelper", "from MSG_CANCEL_PROGRESS");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized on this, like isForceUpdate; a null or empty latestVersion falls back to
     * lastVersion.
     */
    public synchronized String getLastVersion() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getLastVersion", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        if (!TextUtils.isEmpty(this.latestVersion)) {
            return this.latestVersion;
        }
        return this.lastVersion;
    }

    public synchronized boolean isForceUpdate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isForceUpdate", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.forceUpdate;
    }

    /**
     * Acts only when apkPath names an existing regular file: it posts an auto-cancelling ready
     * notification whose tap starts the install intent, and also starts that install activity at
     * once from the application context. If starting it throws, the exception is swallowed and the
     * notification remains the way to install.
     */
    void notifyDownloadReady() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyDownloadReady", "()V", this, new Object[0]) != null) {
            return;
        }
        File file = new File(this.apkPath);
        if (file.exists() && file.isFile()) {
            String stringAppName = this.appContext.getStringAppName();
            String ticker = String.format(this.context.getString(R.string.a97), stringAppName, getLastVersion());
            String text = String.format(this.context.getString(R.string.a96), getLastVersion());
            Intent intent = ApkInstallUtil.getInstallApkIntent(file);
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "update");
            builder.setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.status_icon_l : R.drawable.status_icon);
            builder.setTicker(ticker);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(stringAppName).setContentText(text);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            this.notificationManager.notify(R.id.abj, builder.build());
            try {
                Intent installIntent = ApkInstallUtil.getInstallApkIntent(file);
                this.context.startActivity(installIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Delivers messages on the main looper to handleMsg. The helper is held weakly, so once it has
     * been collected, messages are dropped.
     */
    static class UpdateHandler extends Handler {
        private static volatile IFixer __fixer_ly06__;
        private WeakReference<FeatureUpdateHelper> helperRef;

        public UpdateHandler(FeatureUpdateHelper featureUpdateHelper) {
            super(Looper.getMainLooper());
            this.helperRef = new WeakReference<>(featureUpdateHelper);
        }

        @Override
        public void handleMessage(Message message) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("handleMessage", "(Landroid/os/Message;)V", this, new Object[]{message}) == null) {
                FeatureUpdateHelper featureUpdateHelper = this.helperRef.get();
                if (featureUpdateHelper != null) {
                    featureUpdateHelper.handleMsg(message);
                }
            }
        }
    }

    /**
     * Every 150 ms turns the shared byte counts into a percent and posts it as message 5. It exits
     * on the first poll where cancelled is set or updating is false, so updating must already be
     * true when it starts. Example: current 3,000,000 of total 12,000,000 gives 25; a total of 0
     * or less gives 1; results above 99 are capped at 99.
     */
    class ProgressThread extends Thread {
        private static volatile IFixer __fixer_ly06__;
        volatile boolean cancelled;
        FeatureUpdateHelper helper;

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                while (true) {
                    try {
                        // An interrupt only cuts the sleep short; the loop ends solely through the
                        // checks below.
                        Thread.sleep(150L);
                    } catch (Exception e) {
                    }
                    // DownloadThread holds this same lock while it clears updating and posts its
                    // result, so no percent message can be queued after the final one.
                    synchronized (this.helper.progress) {
                        if (this.cancelled) {
                            return;
                        }
                        if (!this.helper.updating) {
                            return;
                        }
                        long current = this.helper.progress.current;
                        long total = this.helper.progress.total;
                        int percent = 1;
                        if (total > 0) {
                            // The product is computed in long before dividing, so large byte
                            // counts do not overflow int.
                            percent = (int) ((100 * current) / total);
                            if (percent > 99) {
                                percent = 99;
                            }
                        }
                        Message message = this.helper.handler.obtainMessage(5);
                        message.arg1 = percent;
                        this.helper.handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Cleared by handleMsg after it creates the "update" channel on the first message it handles.
     */
    private boolean firstRun = true;

    /**
     * Runs one download: posts message 3 unless progressShown is set, fetches apkUrl into partPath
     * through downloader, moves the part file to apkPath, then takes digests, posts the outcome
     * and logs it.
     */
    class DownloadThread extends Thread {
        private static volatile IFixer __fixer_ly06__;
        private String apkUrl;
        volatile boolean cancelled;
        FileDownloader downloader;
        FeatureUpdateHelper helper;
        private volatile boolean progressShown;

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }
            if (!this.progressShown) {
                this.helper.handler.sendEmptyMessage(3);
            }
            String errorMsg = null;
            String md5 = "";
            String sigHash = "";
            boolean success = false;
            boolean checkErrors = false;
            Exception[] errors = null;
            File apkFile = null;
            Exception error = null;
            try {
                // Stored on the helper so that the url logged in the event is the one that was
                // fetched.
                this.helper.downloadUrl = this.apkUrl;
                File dir = new File(this.helper.filesDir);
                // If the files dir is missing and cannot be created, the attempt ends with
                // errorMsg set and checkErrors false, so the null errors array is never read.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    errorMsg = "can not mkdir files dir: " + this.helper.filesDir;
                    Logger.e("UpdateHelper", errorMsg);
                } else {
                    // A single slot the downloader can fill with the exception behind a failure.
                    errors = new Exception[1];
                    success = this.downloader.downloadFile(this.helper.downloadUrl, this.helper.partPath, this.progressShown, errors);
                    apkFile = new File(this.helper.apkPath);
                    // Any older apk is deleted before the outcome is known, so after a failed
                    // attempt apkPath holds no file.
                    apkFile.delete();
                    if (success) {
                        File partFile = new File(this.helper.partPath);
                        if (!partFile.isFile()) {
                            errorMsg = this.helper.partPath + " is not a file.";
                            success = false;
                        } else {
                            // renameTo can return false, for example across file systems, which
                            // turns a finished download into a failure.
                            success = partFile.renameTo(apkFile);
                            checkErrors = true;
                        }
                    } else {
                        checkErrors = true;
                    }
                }
            } catch (Exception e) {
                // An exception skips the digest and error-code step, and its message becomes
                // errorMsg below.
                error = e;
                success = false;
                checkErrors = false;
            }
            // Failures after the apk is in place keep the download result
            if (checkErrors) {
                try {
                    if (success) {
                        // Digests are taken only for a successful download; otherwise md5 and
                        // sig_hash are logged empty.
                        md5 = DigestUtils.md5Hex(apkFile);
                        sigHash = DigestUtils.md5Hex(com.bytedance.common.utility.f.a(this.helper.apkPath));
                    }
                    if (errors[0] != null) {
                        // Code 18 logs the exception's own message; any other code is logged as
                        // "errorCode:N", e.g. "errorCode:3".
                        int errorCode = NetworkExceptionUtils.checkApiException(this.helper.context, errors[0]);
                        if (18 != errorCode) {
                            errorMsg = "errorCode:" + errorCode;
                        } else {
                            errorMsg = errors[0].getMessage();
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
            }
            if (error != null) {
                Logger.w("UpdateHelper", "download error: " + error);
                errorMsg = error.getMessage();
            }
            // A final check that the apk exists; if it does not, the attempt counts as failed.
            if (success && !new File(this.helper.apkPath).isFile()) {
                success = false;
            }
            // Success posts message 1; otherwise a set cancelled flag posts 13 and anything else
            // posts 4.
            synchronized (this.helper.progress) {
                this.helper.updating = false;
                if (success) {
                    this.helper.handler.sendEmptyMessage(1);
                } else if (this.cancelled) {
                    this.helper.handler.sendEmptyMessage(13);
                } else {
                    this.helper.handler.sendEmptyMessage(4);
                }
            }
            // status is success, cancel or error; from reflects autoPopup; force is 1 or 0;
            // errorMsg is added only when non-empty.
            JSONObject object = new JSONObject();
            try {
                object.put("status", success ? "success" : this.cancelled ? "cancel" : "error");
                object.put("from", this.helper.autoPopup ? "auto_popup" : "check_update");
                object.put("force", this.helper.isForceUpdate() ? 1 : 0);
                object.put("update_apk_version", String.valueOf(this.helper.updateApkVersion));
                object.put("url", this.helper.downloadUrl);
                object.put("md5", md5);
                object.put("sig_hash", sigHash);
                if (!TextUtils.isEmpty(errorMsg)) {
                    object.put("errorMsg", errorMsg);
                }
            } catch (JSONException e) {
            }
            AppLogCompat.onEventV3("upgrade_app_download", object);
        }
    }
}
