/*
 * Runs plugin downloads through the socialbase Downloader and turns each task's callbacks into
 * reports, events and file moves. downloadWithDownloader builds the task. Its interceptor skips
 * versions that are already installed or already in the download directory, and its listener sends
 * progress, failure and success to the package-private handlers below. On success the file's MD5
 * and ABI are checked, then handling branches on the integer download type: 0 moves and installs,
 * 1 only moves, and 3 hands the file to PreDownloadManager. Each failed, intercepted or successful
 * task resumes downloads paused by an immediate download and, unless its type is 3, records itself
 * and lets PreDownloadManager try a pre-download round.
 */
package com.bytedance.morpheus.mira.download;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.mira.Mira;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.mira.pm.packageinfo.PackageInfoParser;
import com.bytedance.morpheus.MorpheusErrorReporter;
import com.bytedance.morpheus.MorpheusHost;
import com.bytedance.morpheus.core.MorpheusErrorInfo;
import com.bytedance.morpheus.mira.MiraMorpheusHelper;
import com.bytedance.morpheus.mira.network.NetworkUtils2;
import com.bytedance.morpheus.mira.network.PluginPathHelper;
import com.bytedance.morpheus.mira.reporter.PluginReportManager;
import com.bytedance.morpheus.mira.state.MiraPluginEventHandler;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 插件下载
 */
public class PluginDownloadManager {

    static final String TAG = "morpheus-" + PluginDownloadManager.class.getSimpleName();

    /**
     * Lazily created by getInstance with double-checked locking; volatile so other threads see a
     * fully built instance.
     */
    private static volatile PluginDownloadManager sInstance;
    /**
     * Read each time a task is built in downloadWithDownloader: QUEUE appends the task to the
     * tail, and any other value uses ENQUEUE_NONE.
     */
    public MiraMorpheusHelper.DownloadType downloadType = MiraMorpheusHelper.DownloadType.CONCURRENCE;
    private Application application;
    /**
     * Shared by every call to movePlugin2DownloadDir; SimpleDateFormat is not thread-safe, and
     * that method's synchronized modifier covers it.
     */
    private SimpleDateFormat dateFormat;

    public static PluginDownloadManager getInstance() {

        if (sInstance == null) {
            synchronized (PluginDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginDownloadManager();
                }
            }
        }
        return sInstance;
    }

    private PluginDownloadManager() {
        application = MorpheusHost.getAdapter().getApplication();
        dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
    }

    /**
     * Offsets the downloader's own error code by 11100, e.g. 5 becomes 11105; a null exception
     * gives 12000.
     */
    private int getErrorCode(BaseException e){
        return e != null ? e.getErrorCode() + 11100
                : 12000;
    }

    /**
     * Renames the file into the download dir as <name>_<yyyyMMddHHmm>.jar, so isPluginDownloaded
     * can later find it by name; the target path is returned whatever renameTo yields.
     */
    private synchronized File movePlugin2DownloadDir(String pluginName, File downloadedFile) {
        String fileName = String.format("%s_%s.jar", pluginName, dateFormat.format(new Date()));
        File targetFile = new File(PluginPathHelper.getDownloadDir(), fileName);
        downloadedFile.renameTo(targetFile);
        return targetFile;
    }

    /**
     * Only type 1 pauses other downloads, and downloadId is kept running;
     * resumeAllPausedDownloadIfDownloadImmediately restarts them later.
     */
    private void pauseAllOtherDownloadIfDownloadImmediately(int downloadType, int downloadId) {
        if (downloadType == 1) {
            DownloadPauseManager.getInstance().pauseOtherDownloads(application, downloadId);
        }
    }

    /**
     * Reports state 6 with code -100 only for type 0 downloads of a plugin that is still
     * uninstalled; other types and installed plugins report nothing here.
     */
    private void updateDownloadFailedState(int currentDownloadType, String packageName, int versionCode, Exception e) {
        // 插件更新失败
        if (currentDownloadType == 0) {
            Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
            if (plugin.isUninstalled()) {
                MorpheusErrorInfo errorInfo = new MorpheusErrorInfo(packageName, versionCode, 6);
                errorInfo.setErrorCode(-100);
                errorInfo.setException(e);
                MorpheusErrorReporter.getInstance().report(errorInfo);
            }
        }
    }

    /**
     * Reports state 3 with byte counts and download time, only while the plugin is uninstalled;
     * called only from the type 0 success branch.
     */
    private void updateDownloadSucceedState(DownloadInfo info, String packageName, int versionCode) {
        // 插件更新成功
        Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
        if (plugin.isUninstalled()) {
            MorpheusErrorInfo errorInfo = new MorpheusErrorInfo(packageName, versionCode, 3);
            errorInfo.setTotalBytes(info.getTotalBytes());
            errorInfo.setCurrentBytes(info.getCurBytes());
            errorInfo.setDownloadTime(info.getDownloadTime());
            MorpheusErrorReporter.getInstance().report(errorInfo);
        }
    }

    int getInstalledPluginVersionCode(String packageName) {
        Plugin plugin = Mira.getPlugin(packageName);
        // A plugin unknown to Mira gives 0, so the interceptor's version check lets any positive
        // version through.
        return plugin != null ? plugin.mVersionCode : 0;
    }

    void doDownloadSucceed(int downloadType, DownloadInfo info, String md5, String packageName, int versionCode) {
        // 下载成功，校验并保存文件，以及重命名
        File file = new File(info.getSavePath(), info.getName());
        // The file is <package>.jar in the download dir, as named when the task was built.
        String md5Value = DigestUtils.md5Hex(file);
        // An empty digest never matches, even if the expected md5 is also empty.
        boolean isMd5Match = !TextUtils.isEmpty(md5Value) && md5Value.equals(md5);
        boolean isABIMatch = Mira.isPluginApkMatchHostAbi(file);
        if (isMd5Match && isABIMatch) {
            PluginReportManager.getInstance().getDownloadReporter().reportDownloadEvent(11000, packageName, versionCode,
                    info.getDownloadTime(), NetworkUtils2.getNetworkType(application), null, System.currentTimeMillis());

            // Type 0 reports success, moves and installs; type 1 only moves; type 3 goes to
            // pre-download storage; any other type does nothing beyond the report above.
            if (downloadType == 0) {
                updateDownloadSucceedState(info, packageName, versionCode);
                MiraPluginEventHandler.getInstance().onDownloadEvent(11000, packageName);
                File targetFile = movePlugin2DownloadDir(packageName, file);
                File newFile = new File(targetFile.getPath());
                // Installs from the renamed path, because after a successful rename the original
                // file no longer exists.
                Mira.installPlugin(newFile);
            } else if (downloadType == 1) {
                movePlugin2DownloadDir(packageName, file);
                MiraPluginEventHandler.getInstance().onDownloadEvent(11001, packageName);
            } else if (downloadType == 3) {
                // md5 is passed as the plugin name, so the jar becomes <md5>.jar in the
                // pre-download dir and the preference key is the md5, as isPluginPreloaded
                // expects.
                PreDownloadManager.getInstance().setPreDownloadSucceed(md5, versionCode, file);
                MiraPluginEventHandler.getInstance().onDownloadEvent(11002, packageName);
            }
        } else {
            String message;
            int errorCode;
            // The ABI check takes precedence: if both checks fail, code 12002 is reported.
            if (!isABIMatch) {
                message = "PluginAbi not match hostAbi[" + Mira.getHostAbi() + "] md5[" + md5 + "]";
                errorCode = 12002;
            } else {
                message = "Check md5 failed. " + md5Value + " != " + md5;
                errorCode = 12001;
            }
            RuntimeException e = new RuntimeException(message);
            updateDownloadFailedState(downloadType, packageName, versionCode, e);
            PluginReportManager.getInstance().getDownloadReporter().reportDownloadEvent(errorCode, packageName, versionCode,
                    -1, NetworkUtils2.getNetworkType(application), e, System.currentTimeMillis());
            // The event handler gets 12001 for either check failure, while the reporter gets the
            // specific code.
            MiraPluginEventHandler.getInstance().onDownloadEvent(12001, packageName);
            // Removes the rejected jar so a later isPluginDownloaded scan cannot match it.
            file.delete();
        }
    }

    /**
     * Type 3 tasks are pre-downloads themselves, so they neither record nor start another round.
     * Other types record the pair with 0 first, because tryPreDownloadPlugins waits until every
     * configured download is recorded.
     */
    void tryPreDownloadPluginsIfNotPreDownload(int downloadType, String packageName, int versionCode) {
        if (downloadType != 3) {
            PluginDownloadRecorder.getInstance().recordDownload(packageName, versionCode, 0);
            // 下载结束后尝试预下载插件
            PreDownloadManager.getInstance().tryPreDownloadPlugins();
        }
    }

    /**
     * Called from onFailed; the reporter and the event handler get the same getErrorCode value.
     */
    void doDownloadFailed(int downloadType, String packageName, int versionCode, BaseException e) {
        // 下载失败，按不同类型的下载进行错误上报
        updateDownloadFailedState(downloadType, packageName, versionCode, e);
        PluginReportManager.getInstance().getDownloadReporter().reportDownloadEvent(getErrorCode(e), packageName, versionCode,
                -1, NetworkUtils2.getNetworkType(application), e, System.currentTimeMillis());
        MiraPluginEventHandler.getInstance().onDownloadEvent(getErrorCode(e), packageName);
    }

    void updateDownloadProgressState(DownloadInfo info, int downloadType, String pluginName, int versionCode) {
        String packageName = pluginName;
        // Progress is reported only for type 0 downloads of plugins not yet installed, and not
        // while the total size is still 0.
        if (downloadType == 0) {
            // 已安装直接return，不更新进度
            Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
            if (plugin.isInstalled()) {
                return;
            }
            if (info.getTotalBytes() != 0) {
                // 插件更新进度
                MorpheusErrorInfo errorInfo = new MorpheusErrorInfo(packageName, versionCode, 2);
                errorInfo.setTotalBytes(info.getTotalBytes());
                errorInfo.setCurrentBytes(info.getCurBytes());
                MorpheusErrorReporter.getInstance().report(errorInfo);
            }
        }
    }

    /**
     * Builds and starts one task: the jar is saved as <package>.jar in the download dir, md5
     * doubles as the task key, and 5 retries are allowed. The int enqueueType is not the
     * Downloader's enqueue mode; it only reaches pauseAllOtherDownloadIfDownloadImmediately, where
     * 1 pauses other downloads.
     */
    public void downloadWithDownloader(String url, final String packageName, final int versionCode, final String md5,
                                       boolean onlyWifi, List<String> backUpUrls, final int downloadType, int enqueueType) {
        int downloadId = Downloader.with(Mira.getAppContext())
                .url(url)
                .name(String.format("%s.jar", packageName))
                .onlyWifi(onlyWifi)
                .savePath(PluginPathHelper.getDownloadDir())
                .retryCount(5)
                .md5(md5)
                .taskKey(md5)
                .mimeType("mime_type_plugin")
                .backUpUrls(backUpUrls)
                .subThreadListener(new AbsDownloadListener() {
                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {
                        if (downloadInfo != null) {
                            updateDownloadProgressState(downloadInfo, downloadType, packageName, versionCode);
                        }
                    }

                    @Override
                    public void onFailed(DownloadInfo downloadInfo, BaseException e) {
                        MiraLogger.log(TAG, "download onFailed : " + packageName + " : " + versionCode);
                        // Order on failure: resume paused downloads, report the failure, then
                        // record and maybe start pre-downloads.
                        resumeAllPausedDownloadIfDownloadImmediately();
                        doDownloadFailed(downloadType, packageName, versionCode, e);
                        tryPreDownloadPluginsIfNotPreDownload(downloadType, packageName, versionCode);
                    }

                    @Override
                    public void onStart(DownloadInfo downloadInfo) {
                        MiraLogger.log(TAG, "download start : " + packageName + " : " + versionCode);
                        // Start is reported with -1 for both time and network type.
                        PluginReportManager.getInstance().getDownloadReporter().reportDownloadEvent(10000, packageName, versionCode,
                                -1, -1, null, System.currentTimeMillis());
                        MiraPluginEventHandler.getInstance().onDownloadEvent(10000, packageName);
                    }

                    @Override
                    public void onSuccessed(DownloadInfo downloadInfo) {
                        if (downloadInfo != null) {
                            MiraLogger.log(TAG, "download onSuccessed : " + packageName + " : " + versionCode);
                            resumeAllPausedDownloadIfDownloadImmediately();
                            doDownloadSucceed(downloadType, downloadInfo, md5, packageName, versionCode);
                            tryPreDownloadPluginsIfNotPreDownload(downloadType, packageName, versionCode);
                        }
                    }
                })
                .interceptor(new IDownloadInterceptor() {
                    @Override
                    public boolean intercepte() {
                        //插件已安装或已下载，拦截下载事件
                        int installVersionCode = getInstalledPluginVersionCode(packageName);
                        // Intercepts when the requested version is not newer than the installed
                        // one (installed 5, requested 5 is skipped) or a jar with the same package
                        // and version already sits in the download dir. The skipped task still
                        // resumes paused downloads and records itself, so the pre-download gate is
                        // not held open by it.
                        if (versionCode <= installVersionCode || isPluginDownloaded(packageName, versionCode)) {
                            MiraLogger.log(TAG, "download intercept : " + packageName + " : " + versionCode);
                            resumeAllPausedDownloadIfDownloadImmediately();
                            tryPreDownloadPluginsIfNotPreDownload(downloadType, packageName, versionCode);
                            return true;
                        }

                        return false;
                    }
                })
                .enqueueType(this.downloadType == MiraMorpheusHelper.DownloadType.QUEUE ? EnqueueType.ENQUEUE_TAIL : EnqueueType.ENQUEUE_NONE)
                .ignoreInterceptor(true)
                .download();

        // The id returned by download() keeps the new task out of the paused set.
        pauseAllOtherDownloadIfDownloadImmediately(enqueueType, downloadId);
    }

    /**
     * Matches file names first, then parses each candidate and requires the exact package name and
     * version. Any exception, including from a null listing of the directory or an unparsable
     * file, is logged and gives false, even if a later file would have matched.
     */
    boolean isPluginDownloaded(String packageName, int versionCode) {
        try {
            File downloadDir = new File(PluginPathHelper.getDownloadDir());
            File[] listFiles = downloadDir.listFiles();
            for (File file : listFiles) {
                //插件已下载
                if (file.getName().contains(packageName)) {
                    PackageInfo packageInfo = PackageInfoParser.parse(file);
                    if (TextUtils.equals(packageInfo.packageName, packageName)
                            && packageInfo.versionCode == versionCode) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            MiraLogger.log(TAG, "isPluginDownloaded failed.", e);
        }
        return false;
    }

    /**
     * Resumes whatever DownloadPauseManager paused; called on every finish path, whether or not
     * this task paused anything.
     */
    void resumeAllPausedDownloadIfDownloadImmediately() {
        DownloadPauseManager.getInstance().resumePausedDownloads(application);
    }
}
