/*
 * Downloads an APK from a URL into the app's external downloads directory and then opens the
 * system installer for it. The work runs as one AsyncTask kept behind a static weak-reference
 * singleton. Callers get the task from getInstance and call startUpdate, which stores the URL and
 * a weak context, checks storage permission on API 23 and later, and then has startDownload pick
 * the target path and run the task on the thread pool. onPreExecute shows a horizontal progress
 * dialog for an Activity context, doInBackground streams the bytes and publishes percentages, and
 * onPostExecute dismisses the dialog and calls install. Cancelling the dialog goes to
 * cancelDownload, which cancels the live task and drops the singleton.
 */
package com.bytedance.urgent;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<String, Integer, Void> {
    // Hot-fix hook: when set, each method hands its work to the fixer first
    private static volatile IFixer __fixer_ly06__;

    /**
     * Set by startUpdate and passed to the executor in startDownload, so doInBackground reads it
     * back as url[0].
     */
    private String downloadUrl;
    /**
     * Absolute target path, chosen in startDownload before execution. doInBackground writes to it
     * and install reads it, so it is null until startDownload has run.
     */
    private String apkPath;
    /**
     * Held weakly so a running download does not keep an Activity alive. onPreExecute and install
     * return early once it has been collected.
     */
    private WeakReference<Context> contextRef;

    /**
     * Weak so a finished task can be collected. getInstance rebuilds it when it is empty,
     * collected or cancelled, and both cancelDownload and install reset it to null.
     */
    private static WeakReference<ApkDownloadTask> instance;

    /**
     * Created only in onPreExecute for an Activity context and null otherwise, which
     * onProgressUpdate and onPostExecute check before using it.
     */
    private ProgressDialog progressDialog;

    /**
     * Private, so tasks come only from getInstance.
     */
    private ApkDownloadTask() {

    }

    static ApkDownloadTask getInstance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDefault", "()Lcom/bytedance/urgent/UpdateHelper;", null, new Object[0]);
            if (result != null) {
                return (ApkDownloadTask) result.value;
            }
        }
        // An AsyncTask executes only once, so a cancelled one is replaced with a new task. A task
        // that finished without cancelling stays cached until install clears the reference.
        if (instance == null || instance.get() == null || instance.get().isCancelled()) {
            instance = new WeakReference<>(new ApkDownloadTask());
        }
        return instance.get();
    }

    static void cancelDownload() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("cancel", "()V", null, new Object[0]) != null) {
            return;
        }
        // cancel(true) also interrupts the worker thread, and the read loop in doInBackground
        // checks isCancelled before each read.
        if (instance != null && instance.get() != null && !instance.get().isCancelled()) {
            instance.get().cancel(true);
        }
        instance = null;
    }

    @Override
    protected Void doInBackground(String... url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("doInBackground", "([Ljava/lang/String;)Ljava/lang/Void;", this, new Object[]{url});
            if (result != null) {
                return (Void) result.value;
            }
        }
        InputStream in = null;
        FileOutputStream out = null;
        HttpURLConnection conn = null;
        try {
            URL urlTemp = new URL(url[0]);
            conn = (HttpURLConnection) urlTemp.openConnection();
            conn.connect();

            in = new BufferedInputStream(urlTemp.openStream());
            out = new FileOutputStream(apkPath);

            byte[] data = new byte[4096];
            int count;
            // getContentLength returns -1 when the server sends no length; then no progress is
            // published and the dialog stays at 0.
            int lenghtOfFile = conn.getContentLength();
            int total = 0;
            // Stops between 4096-byte chunks once cancelled, leaving the partial file on disk;
            // onPostExecute does not install a cancelled download.
            while (!isCancelled() && ((count = in.read(data)) != -1)) {
                total += count;
                out.write(data, 0, count);
                if (lenghtOfFile > 0) {
                    // The percentage is computed in float so total * 100 cannot overflow an int on
                    // large files. For example, 2048 of 8192 bytes gives 25.
                    publishProgress((int) (total * 100.0F / lenghtOfFile));
                }
            }
            out.flush();
            conn.disconnect();
        } catch (IOException e) {
            // Closes the file before deleting it. onPostExecute still runs afterwards, and install
            // shows the failure toast because the file is gone.
            UrgentUtils.closeQuietly(out);
            new File(apkPath).delete();
        } finally {
            UrgentUtils.closeQuietly(in);
            UrgentUtils.closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    void startDownload(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("executeDownload", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        // Returns null when shared storage is unavailable, and that case shows a toast instead of
        // starting.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (file != null) {
            // The file name is fixed, so every download overwrites the previous APK at the same
            // path.
            apkPath = file.getAbsolutePath() + File.separator
                    + "xigua.apk";
            // Runs on the shared thread pool rather than the default serial executor, so other
            // queued AsyncTasks do not hold it back.
            executeOnExecutor(THREAD_POOL_EXECUTOR, downloadUrl);
        } else {
            UrgentUtils.showToast(context, R.string.ab4);

        }
    }

    void startUpdate(final Context context, String downloadUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("update", "(Landroid/content/Context;Ljava/lang/String;)V", this, new Object[]{context, downloadUrl}) != null) {
            return;
        }
        // Without a context no dialog or installer can be shown, so nothing is stored or started.
        if (context == null) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        this.downloadUrl = downloadUrl;
        // On API 23 and later, missing storage permission is requested with request code 101 and
        // the method returns without downloading. The context must be an Activity here, and the
        // download has to be started again after the grant.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return;
            }
        }

        startDownload(context);
    }

    @Override
    protected void onPostExecute(Void result) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onPostExecute", "(Ljava/lang/Void;)V", this, new Object[]{result}) != null) {
            return;
        }
        // The dialog is dismissed and cleared before install runs.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (!isCancelled()) {
            install();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onProgressUpdate", "([Ljava/lang/Integer;)V", this, new Object[]{values}) != null) {
            return;
        }
        if (progressDialog != null) {
            // values[0] is the 0 to 100 percentage from doInBackground, which matches the dialog
            // maximum of 100.
            progressDialog.setProgress(values[0]);
        }
    }

    public void install() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("install", "()V", this, new Object[0]) != null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // This also catches a failed download, whose partial file doInBackground deleted.
        if (!new File(apkPath).exists()) {
            UrgentUtils.showToast(context, R.string.ab4);
            return;
        }
        // 通过Intent安装APK文件
        Intent i;
        int flag;
        if (Build.VERSION.SDK_INT < 24) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            flag = Intent.FLAG_ACTIVITY_NEW_TASK;
        } else {
            i = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            Uri contentUri = FileProvider.getUriForFile(context, "com.ss.android.uri.key.video.landscape", new File(apkPath));

            i.setData(contentUri);
            flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        // NEW_TASK lets startActivity work when the stored context is not an Activity.
        i.setFlags(flag);
        context.startActivity(i);
        // Clearing the singleton makes the next getInstance build a fresh task, since this one has
        // already run.
        instance = null;//移除弱引用持有
    }

    @Override
    protected void onPreExecute() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onPreExecute", "()V", this, new Object[0]) != null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // A dialog needs an Activity window, so other contexts download without visible progress.
        if (context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.ab3));
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelling the dialog, for example with Back, cancels this download through
            // cancelDownload. Outside touches were disabled above.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onCancel(DialogInterface dialog) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onCancel", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
                        return;
                    }
                    cancelDownload();
                }
            });
            progressDialog.show();
        }
    }
}
