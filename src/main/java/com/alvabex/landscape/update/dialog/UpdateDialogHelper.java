package com.alvabex.landscape.update.dialog;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkClient;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.landscape.update.protocol.IUpdateService;
import com.alvabex.landscape.update.protocol.UpdateHelper;
import com.alvabex.notification.NotificationChannelKtKt;
import com.alvabex.storage.cache.CacheDirs;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.ss.android.article.video.landscape.R;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The app update: asks the version server whether a newer build exists, keeps what it said for
 * the update dialog, downloads the apk (with a progress notification unless silent) and hands it
 * to the installer. Progress and the result come back through UpdateHelper.
 */
public class UpdateDialogHelper implements UpdateHelper {
    static final String CHECK_URL = CommonConstants.i_https("/check_version/v6/");
    private static final String SP_NAME = "update_dialog";
    private static final String CHANNEL_ID = "update";
    static final int RESULT_DOWNLOADED = 1;
    static final int RESULT_FAILED = 2;
    static final int RESULT_CANCELED = 3;

    private static volatile UpdateDialogHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NotificationManager notificationManager;
    private final String apkPath;
    private final String partPath;
    private NotificationCompat.Builder progressBuilder;

    // What the last check said.
    private String title = "";
    private String latestVersion = "";
    private String updateContent = "";
    private String updateUrl = "";
    private String md5 = "";
    private long apkSize;
    private int updateApkVersion;
    private boolean force;
    private boolean hasNewVersion;
    private boolean checked;

    private volatile boolean downloading;
    private volatile boolean silentMode;
    private volatile boolean autoDownload;

    private UpdateDialogHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        String dir = CacheDirs.getSDCardFilesPath(this.context);
        this.apkPath = dir + "/update.apk";
        this.partPath = dir + "/update.apk.part";
    }

    public static UpdateDialogHelper getInstance() {
        if (instance == null) {
            synchronized (UpdateDialogHelper.class) {
                if (instance == null) {
                    instance = new UpdateDialogHelper(AbsApplication.getInst());
                }
            }
        }
        return instance;
    }

    /**
     * Asks the version server (network, so not on the main thread). True when it offers a build
     * newer than this one; its values are then kept for the dialog.
     */
    public synchronized boolean checkUpdate() {
        AbsApplication app = AbsApplication.getInst();
        try {
            String url = CHECK_URL + "?version_code=" + app.getVersionCode()
                    + "&update_version_code=" + app.getUpdateVersionCode()
                    + "&channel=" + Uri.encode(app.getChannel())
                    + "&aid=" + app.getAid();
            String response = NetworkClient.getDefault().get(url);
            JSONObject json = new JSONObject(response);
            if (!"success".equals(json.optString("message"))) {
                return false;
            }
            JSONObject data = json.optJSONObject("data");
            checked = true;
            if (data == null) {
                hasNewVersion = false;
                return false;
            }
            updateApkVersion = data.optInt("update_version_code");
            hasNewVersion = updateApkVersion > app.getUpdateVersionCode();
            latestVersion = data.optString("version_name");
            title = data.optString("title", context.getString(R.string.update_default_title));
            updateContent = data.optString("whats_new");
            updateUrl = data.optString("download_url");
            md5 = data.optString("md5");
            apkSize = data.optLong("apk_size");
            force = data.optInt("force_update") == 1;
            return hasNewVersion;
        } catch (Exception e) {
            Logger.w("UpdateDialogHelper", "check update failed: " + e);
            return false;
        }
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    /** This build is too old to go on: the server asks for a forced update. */
    public boolean isRealCurrentVersionOut() {
        return checked && hasNewVersion && force;
    }

    /**
     * Whether this install updates itself online (update SDK on, not a store channel): the update
     * check asks the version server only then, and otherwise answers that this is the latest.
     */
    public boolean isUpdating() {
        return ServiceManager.getService(IUpdateService.class).canAutoUpdate();
    }

    public boolean isForce() {
        return force;
    }

    public String getTitle() {
        return title;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public long getApkSize() {
        return apkSize;
    }

    public int getUpdateApkVersion() {
        return updateApkVersion;
    }

    /** The downloaded apk of the offered version, when it is complete (md5 checked). */
    public File getUpdateReadyApk() {
        File apk = new File(apkPath);
        if (!hasNewVersion || !apk.isFile()) {
            return null;
        }
        return TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(DigestUtils.md5Hex(apk)) ? apk : null;
    }

    public static String formatSize(long size) {
        if (size <= 0) {
            return "";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    /** The notification channel the download uses. */
    public void prepare() {
        if (notificationManager != null) {
            NotificationChannelKtKt.createNotificationChannel(notificationManager, CHANNEL_ID);
        }
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    /** Downloads the offered apk on a worker thread; a second call while it runs does nothing. */
    public void startDownload() {
        synchronized (this) {
            if (downloading || TextUtils.isEmpty(updateUrl)) {
                return;
            }
            downloading = true;
        }
        final boolean silent = silentMode && !autoDownload;
        final FileDownloader fileDownloader = new FileDownloader(this, context);
        new Thread("UpdateDownload") {
            @Override
            public void run() {
                File part = new File(partPath);
                File apk = new File(apkPath);
                if (part.getParentFile() != null) {
                    part.getParentFile().mkdirs();
                }
                part.delete();
                Exception[] errors = new Exception[1];
                boolean success = fileDownloader.downloadFile(updateUrl, partPath, silent, errors);
                if (success) {
                    apk.delete();
                    success = part.renameTo(apk)
                            && (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(DigestUtils.md5Hex(apk)));
                    if (!success) {
                        apk.delete();
                    }
                }
                downloading = false;
                int code = success ? RESULT_DOWNLOADED : fileDownloader.cancelled ? RESULT_CANCELED : RESULT_FAILED;
                String toast = success ? context.getString(R.string.update_download_finished) : context.getString(R.string.a92);
                onResult(code, silent ? null : toast, !success && errors[0] != null);
            }
        }.start();
    }

    /** The installer is about to open: the download notification is no longer needed. */
    public void onInstallStart() {
        if (notificationManager != null) {
            notificationManager.cancel(R.id.abk);
            notificationManager.cancel(R.id.abj);
        }
    }

    /** Remembers that the dialog for this version was shown, and when. */
    public void recordShown() {
        sp().edit().putInt("shown_version", updateApkVersion).putLong("shown_time", System.currentTimeMillis()).apply();
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shows the update dialog for the version found by checkUpdate. Without a new version, or from
     * a context that is not an activity, nothing is shown.
     */
    public void showUpdateAvailDialog(Context ctx, String source, String position) {
        if (!(ctx instanceof Activity) || !hasNewVersion) {
            return;
        }
        final Activity activity = (Activity) ctx;
        mainHandler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            new UpdateDialog(activity, true).show();
            recordShown();
        });
    }

    /**
     * Silent mode (set by the startup task): check in the background, and on Wi-Fi download a new
     * version without a notification, so the dialog can offer to install it.
     */
    @Override
    public void setSilentMode(boolean enabled) {
        silentMode = enabled;
        if (!enabled) {
            return;
        }
        new Thread("UpdateCheck") {
            @Override
            public void run() {
                if (checkUpdate() && getUpdateReadyApk() == null && NetworkUtilsCompat.isWifiOn()) {
                    startDownload();
                }
            }
        }.start();
    }

    @Override
    public void onProgress(int current, int total) {
        if (silentMode && !autoDownload) {
            return;
        }
        final int percent = total > 0 ? (int) (current * 100L / total) : 0;
        mainHandler.post(() -> showProgress(Math.min(percent, 99)));
    }

    private void showProgress(int percent) {
        if (notificationManager == null) {
            return;
        }
        String appName = AbsApplication.getInst().getStringAppName();
        String text = String.format(context.getString(R.string.a95), appName, latestVersion);
        if (progressBuilder == null) {
            progressBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            notificationManager.notify(R.id.abk, NotificationHelper.initProgressNotification(context, progressBuilder,
                    android.R.drawable.stat_sys_download, null, appName, text, percent + "%", percent, intent));
        } else {
            notificationManager.notify(R.id.abk, NotificationHelper.updateProgressNotification(context, progressBuilder, text, percent + "%", percent));
        }
    }

    @Override
    public void onResult(final int optionCode, final String toastStr, final boolean errored) {
        mainHandler.post(() -> {
            if (notificationManager != null) {
                notificationManager.cancel(R.id.abk);
            }
            progressBuilder = null;
            if (!TextUtils.isEmpty(toastStr)) {
                Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
            }
            File apk = getUpdateReadyApk();
            if (optionCode == RESULT_DOWNLOADED && apk != null && autoDownload) {
                // Started from the dialog: the installer opens at once.
                onInstallStart();
                try {
                    context.startActivity(ApkInstallUtil.getInstallApkIntent(apk));
                } catch (Exception e) {
                    Logger.w("UpdateDialogHelper", "install failed: " + e);
                }
            }
        });
    }
}
