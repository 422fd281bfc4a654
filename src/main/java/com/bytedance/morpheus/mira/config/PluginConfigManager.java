/*
 * Fetches plugin configuration from a server, sorts the returned entries into download and
 * pre-download lists, and installs, skips, downloads or uninstalls plugins through Mira and the
 * download managers. Network work runs as two kinds of AsyncTask on one single-thread executor:
 * FetchConfigTask for foreground automatic fetches and forced fetches of one package, and
 * AutoDownloadTask for background fetches. Both tasks share lastRequestTime, which limits
 * automatic requests to one per five minutes. init must run first, because it sets the application
 * that autoDownload, autoDownloadInBackground and forceDownload check before doing anything, and
 * it registers the app-state listener that drives the periodic timer.
 */
package com.bytedance.morpheus.mira.config;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.mira.Mira;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.helper.PluginDirHelper;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.morpheus.MorpheusErrorReporter;
import com.bytedance.morpheus.MorpheusHost;
import com.bytedance.morpheus.core.MorpheusErrorInfo;
import com.bytedance.morpheus.mira.MiraMorpheusAdapter;
import com.bytedance.morpheus.mira.download.PluginDownloadManager;
import com.bytedance.morpheus.mira.download.PluginDownloadRecorder;
import com.bytedance.morpheus.mira.download.PreDownloadManager;
import com.bytedance.morpheus.mira.network.NetworkUtils2;
import com.bytedance.morpheus.mira.network.PluginPathHelper;
import com.bytedance.morpheus.mira.network.PluginSafetyHelper;
import com.bytedance.morpheus.mira.reporter.PluginLogger;
import com.bytedance.morpheus.mira.state.AppStateListener;
import com.bytedance.morpheus.mira.state.AppStateManager;
import com.bytedance.morpheus.mira.state.MiraPluginEventHandler;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginConfigManager {
    private static final String TAG = "morpheus-" + PluginConfigManager.class.getSimpleName();

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private static volatile PluginConfigManager instance;
    /**
     * With one worker thread, fetch tasks run strictly one after another, so a task always sees
     * the lastRequestTime written by the task before it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Entries with downloadType 3 from the latest automatic fetch, cleared and refilled by
     * updatePluginList.
     */
    private List<PluginDownloadBean> preDownloadList = new ArrayList<>();
    /**
     * Entries with downloadType 0 or 1 from the latest automatic fetch; only automatic fetches
     * rebuild this list, manual fetches leave it untouched.
     */
    private List<PluginDownloadBean> downloadList = new ArrayList<>();
    /**
     * Posts the periodic fetch runnable, so each timer run starts on the main thread and then
     * hands network work to the executor.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    Application application;
    /**
     * Milliseconds of the last automatic fetch that returned a plugin array; written on the
     * executor thread and read by later tasks.
     */
    volatile long lastRequestTime;

    /**
     * The runnable currently scheduled on mainHandler, guarded by this object's monitor; any other
     * instance that is still queued stops rescheduling itself.
     */
    private Runnable autoDownloadRunnable = null;

    //为 false 时，自动拉取配置后不下载插件
    public boolean enableDownload = true;
    /**
     * Set to true by the first automatic list update and never reset.
     */
    public boolean pluginListReady = false;

    private PluginConfigManager() {}

    public static PluginConfigManager getInstance() {
        if (instance == null) {
            synchronized (PluginConfigManager.class) {
                if (instance == null) {
                    instance = new PluginConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds both lists under the class lock, then marks the lists ready and notifies listeners.
     * Entries of any other downloadType fall into neither list: types [3, 0, 2, 1] give one
     * pre-download entry and two download entries, and the type 2 entry is dropped. The returned
     * list is the shared downloadList itself, not a copy.
     */
    private List<PluginDownloadBean> updatePluginList(List<PluginDownloadBean> origin) {
        synchronized (PluginConfigManager.class) {
            this.preDownloadList.clear();
            downloadList.clear();
            //负责添加需要预下载的插件
            for (PluginDownloadBean bean : origin) {
                if (bean.downloadType == 3) {
                    this.preDownloadList.add(bean);
                } else if (bean.downloadType == 0 || bean.downloadType == 1) {
                    this.downloadList.add(bean);
                }
            }
            pluginListReady = true;
            MiraPluginEventHandler.getInstance().notifyPluginListUpdated();
            return this.downloadList;
        }
    }

    /**
     * Offline entries are reported, uninstalled, flagged and left out; other entries get their
     * offline flag cleared and are kept unless revertPlugin rejects them. Elements that fail to
     * parse are skipped silently. Only automatic fetches replace the stored lists, so a
     * single-package manual fetch returns a fresh list without wiping the full one.
     */
    private List<PluginDownloadBean> parseDownloadPluginList(JSONArray data, boolean isAuto) {
        List<PluginDownloadBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject jsonObject = data.getJSONObject(i);
                if (jsonObject != null) {
                    PluginDownloadBean bean = PluginConfigRequest.parseBean(jsonObject);
                    if (bean.offline) {
                        offlinePlugin(bean, isAuto);
                        // The offline flag is set after the uninstall, and a later non-offline
                        // entry for the same package clears it again.
                        Mira.markOfflineFlag(bean.packageName);
                    } else {
                        if (Mira.hasOfflineFlag(bean.packageName)) {
                            Mira.clearOfflineFlag(bean.packageName);
                        }
                        // Short-circuit: revertPlugin runs only for entries marked revert, and it
                        // decides whether they stay.
                        if (!bean.revert || revertPlugin(bean, isAuto)) {
                            list.add(bean);
                        }
                    }
                }
            } catch (JSONException e) {
                //Do nothing
            }
        }
        if (isAuto) {
            return updatePluginList(list);
        } else {
            return list;
        }
    }

    /**
     * Reports error -2 (manual fetches only), then removes the installed plugin.
     */
    private void offlinePlugin(PluginDownloadBean bean, boolean isAuto) {
        notifyManualFetchPluginConfigErrorState(isAuto, bean.packageName, -2,
                bean.packageName + " is offline in server.", null);
        //对已安装的下线插件进行删除
        Mira.unInstallPlugin(bean.packageName);
    }

    /**
     * The path depends on downloadType. Type 0 first tries installPreloadPlugin and stops if that
     * succeeds. Type 2 on a manual fetch tries the same and otherwise becomes type 0. Type 2 on an
     * automatic fetch, type 3 and any other type start no download here. Example: manual fetch,
     * type 2, preload install fails, so the type becomes 0 and the plugin downloads normally.
     */
    private void startDownloadPlugin(PluginDownloadBean bean, boolean isAuto, int downloadMode) {
        if (bean.downloadType == 0 && PreDownloadManager.getInstance().installPreloadPlugin(
                bean)) {
            return;
        }
        if (bean.downloadType == 2 && !isAuto) {
            //先尝试安装，安装失败就将模式设置为普通下载
            if (PreDownloadManager.getInstance().installPreloadPlugin(bean)) {
                return;
            }
            // Changing the bean's type is what lets the download check below accept it.
            bean.downloadType = 0;
        }

        //不触发普通插件和新插件以外的下载
        if (bean.downloadType == 0 || bean.downloadType == 1) {
            Plugin plugin = Mira.getPlugin(bean.packageName);
            // Passes the server's version and host range to the installed plugin before the new
            // download starts.
            if (plugin != null) {
                plugin.setHostCompatVersion(bean.versionCode, bean.minHostVersion, bean.maxHostVersion);
            }
            PluginDownloadManager.getInstance().downloadWithDownloader(
                    bean.url, bean.packageName, bean.versionCode, bean.md5, bean.wifiOnly,
                    bean.extra, bean.downloadType, downloadMode
            );
        }
    }

    /**
     * Manual fetches clear wifiOnly, so a requested plugin downloads on any network. In safety
     * mode, an installed plugin with mDisabledInDebug is recorded with status 3 instead of
     * downloading. Exceptions are swallowed, so one failing bean does not stop the loop in
     * downloadPlugins.
     */
    private void startDownloadPluginIfNeeded(PluginDownloadBean bean, boolean isAuto, int downloadMode, boolean safetyMode) {
        try {
            if (!isAuto) {
                bean.wifiOnly = false;
            }
            Plugin plugin = Mira.getPlugin(bean.packageName);
            if (plugin != null && safetyMode && plugin.mDisabledInDebug) {
                PluginDownloadRecorder.getInstance().record(bean.packageName, bean.versionCode, 3);
                PreDownloadManager.getInstance().tryPreDownloadPlugins();
                return;
            }
            if (!isInterceptPluginDownload(bean)) {
                startDownloadPlugin(bean, isAuto, downloadMode);
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    private void downloadPlugins(List<PluginDownloadBean> pluginBeanList, boolean isAuto, int downloadMode) {
        // Safety mode is read once for the whole batch, not per plugin.
        boolean safetyMode = PluginSafetyHelper.isSafetyMode(application);
        for (PluginDownloadBean pdb : pluginBeanList) {
            startDownloadPluginIfNeeded(pdb, isAuto, downloadMode, safetyMode);
        }
    }

    /**
     * Returns true when the download should be skipped. The first case is when the exact version
     * is installed and its version directory exists; this is recorded with status 2 and
     * pre-downloads are retried. The second case applies once MiraMorpheusAdapter is initialized:
     * the download is skipped if any entry in the plugin directory has a name containing the
     * package name. Containment is a substring test, so an entry named after a.b.c also matches
     * a.b.
     */
    private boolean isInterceptPluginDownload(PluginDownloadBean bean) {
        Plugin plugin = Mira.getPlugin(bean.packageName);
        boolean isInstalled = plugin != null && plugin.isVersionInstalled(bean.versionCode);
        //优化下载：如果插件对应的版本已经安装，则不下载
        //通报成功
        if (isInstalled && PluginDirHelper.isPackageVersionDirExists(bean.packageName, bean.versionCode)) {
            PluginDownloadRecorder.getInstance().record(bean.packageName, bean.versionCode, 2);
            PreDownloadManager.getInstance().tryPreDownloadPlugins();
            PluginLogger.log("interceptPluginDownload", "packageName:" + bean.packageName + " downloadVersionCode:" + bean.versionCode);
            return true;
        } else {
            if (MiraMorpheusAdapter.initialized) {
                String pluginDir = PluginPathHelper.getPluginDir();
                // listFiles returns null when the directory is missing or unreadable, and that
                // counts as no match.
                File[] pluginVersionDir = new File(pluginDir).listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file.getName().contains(bean.packageName);
                    }
                });
                //如果有对应的插件文件夹，拒绝下载
                if (pluginVersionDir != null && pluginVersionDir.length > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uninstalls the plugin when the server version is below the installed one, reporting -2 for
     * manual fetches. The entry is kept unless its versionCode is 0. Example: installed 120 and
     * server 110 uninstalls and keeps 110 for download. Server 0 below installed 120 uninstalls
     * and drops the entry.
     */
    private boolean revertPlugin(PluginDownloadBean bean, boolean isAuto) {
        boolean hasVersion = true;
        if (bean.versionCode < Mira.getInstalledPluginVersion(bean.packageName)) {
            notifyManualFetchPluginConfigErrorState(isAuto, bean.packageName,
                    -2,
                    bean.packageName + " is revert in server.", null);
            Mira.unInstallPlugin(bean.packageName);
        }
        if (bean.versionCode == 0) {
            hasVersion = false;
        }
        return hasVersion;
    }

    /**
     * The background variant forces downloadType 1 on every entry and drops offline or reverted
     * ones. It uninstalls nothing, changes no offline flags and leaves the stored lists alone.
     */
    List<PluginDownloadBean> parseBackgroundPluginList(JSONArray data) {
        List<PluginDownloadBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject jsonObject = data.getJSONObject(i);
                if (jsonObject != null) {
                    PluginDownloadBean bean = PluginConfigRequest.parseBean(jsonObject);
                    bean.downloadType = 1;
                    if (!bean.offline && !bean.revert) {
                        list.add(bean);
                    }
                }
            } catch (JSONException e) {
                //Do nothing
            }
        }
        return list;
    }

    /**
     * The interval is in seconds, and values under 300 are ignored, so the timer never runs more
     * often than every five minutes. The previous runnable is removed before a new one is posted.
     * Example: 1800 posts with a delay of 1,800,000 ms.
     */
    void updateAutoDownloadPluginsInterval(final long internal) {
        if (internal < 300) {
            return;
        }

        // The same monitor guards the runnable's own reschedule check, so a runnable that has been
        // replaced cannot post itself again.
        synchronized (this) {
        if (autoDownloadRunnable != null) {
            mainHandler.removeCallbacks(autoDownloadRunnable);
        }
        autoDownloadRunnable = new Runnable() {
            @Override
            public void run() {
                // In the foreground this does a full fetch and download. In the background it does
                // a download-only fetch, and only after the adapter has initialized.
                if (!AppStateManager.getInstance().isBackground()) {
                    autoDownload();
                } else {
                    if (MiraMorpheusAdapter.initialized) {
                        autoDownloadInBackground();
                    }
                }
                // The runnable reschedules itself on the main looper after every run while it is
                // still the current one, whether the app is in the foreground or background.
                synchronized (PluginConfigManager.this) {
                    // This identity check is what stops a runnable that has been replaced.
                    if (autoDownloadRunnable == this) {
                        mainHandler.postDelayed(this, internal * 1000);
                    }
                }
            }
        };
        mainHandler.postDelayed(autoDownloadRunnable, internal * 1000);
        }
    }

    /**
     * In safety mode every entry is recorded with status 3 and nothing downloads. Otherwise it
     * applies the same skip check as the foreground path but calls the downloader directly, with
     * no preload install and no version-range update. Exceptions are swallowed per entry.
     */
    void startDownloadPluginInBackGround(PluginDownloadBean pdb, int downloadMode, boolean safetyMode) {
        try {
            if (safetyMode) {
                PluginDownloadRecorder.getInstance().record(pdb.packageName, pdb.versionCode, 3);
                return;
            }
            if (isInterceptPluginDownload(pdb)) {
                MiraLogger.d("Morpheus", "interrupted download :" + pdb.packageName);
            } else {
                MiraLogger.d("Morpheus", "start download :" + pdb.packageName);
                PluginDownloadManager.getInstance().downloadWithDownloader(
                        pdb.url, pdb.packageName, pdb.versionCode, pdb.md5, pdb.wifiOnly,
                        pdb.extra, pdb.downloadType, downloadMode
                );
            }
        } catch (Exception e) {
            //nothing
        }
    }

    /**
     * Only automatic fetches reschedule the timer; when the field is absent the default is 30 * 60
     * seconds.
     */
    void handleConfig(JSONObject config, boolean isAuto) {
        if (isAuto) {
            updateAutoDownloadPluginsInterval(config.optLong("auto_request_interval", 30 * 60));
        }
    }

    /**
     * An empty array is reported as -2 for manual fetches and ends the call. An automatic fetch
     * with enableDownload false still parses, so the lists are rebuilt and offline plugins
     * uninstalled, but nothing downloads. Automatic fetches then prune outdated pre-downloads and
     * start new ones.
     */
    void handlePlugins(JSONArray plugins, boolean isAuto, String packageName, int downloadMode) {
        if (plugins.length() <= 0) {
            int errorCode = -2;
            notifyManualFetchPluginConfigErrorState(isAuto, packageName, errorCode,
                    "There is no " + packageName + " in server or current version is last.", null);
            return;
        }
        List<PluginDownloadBean> pluginList = parseDownloadPluginList(plugins, isAuto);
        if (!isAuto || this.enableDownload) {
            downloadPlugins(pluginList, isAuto, downloadMode);
        }
        if (isAuto) {
            PreDownloadManager.getInstance().removePastPreDownloadPlugins();
            PreDownloadManager.getInstance().tryPreDownloadPlugins();
        }
    }

    /**
     * Reports only for manual fetches with a non-empty package name. If the host already holds a
     * state for the package and that state is not 1, nothing is reported. When no exception is
     * given, a RuntimeException carrying msg and the current thread's stack is built.
     */
    void notifyManualFetchPluginConfigErrorState(boolean isAuto, String packageName, int errorCode, String msg, Exception ex) {
        if (!isAuto && !TextUtils.isEmpty(packageName)) {
            MorpheusErrorInfo morpheusErrorInfo = MorpheusHost.queryState(packageName);
            if (morpheusErrorInfo != null && morpheusErrorInfo.getState() != 1) {
                return;
            }
            morpheusErrorInfo = new MorpheusErrorInfo(packageName, -1, 6);
            morpheusErrorInfo.setErrorCode(errorCode);
            if (ex == null) {
                ex = new RuntimeException(msg);
                ex.setStackTrace(Thread.currentThread().getStackTrace());
            }
            morpheusErrorInfo.setThrowable(ex);
            MorpheusErrorReporter.getInstance().report(morpheusErrorInfo);
        }
    }

    /**
     * Registers the listener: coming to the front starts a throttled fetch, and the first activity
     * starts the 30-minute timer.
     */
    public void init() {
        this.application = MorpheusHost.getAdapter().getApplication();
        AppStateManager.getInstance().addAppStateListener(new AppStateListener() {

            @Override
            public void intoFront() {
                autoDownload();
            }

            @Override
            public void intoBackground() {

            }

            @Override
            public void startFirstActivity() {
                updateAutoDownloadPluginsInterval(30 * 60);
            }
        });
    }

    /**
     * Blocks the caller on a single request, and only for an installed plugin whose mLifeCycle is
     * below 8. Returns true when the server's first entry is not offline. A null body, an empty
     * array or any exception, including a missing plugin array, gives false.
     */
    public boolean hasNewPlugin(String packageName) {
        try {
            Plugin plugin = Mira.getPlugin(packageName);
            if (plugin != null && plugin.mLifeCycle < 8) {
                byte[] requestBody = PluginConfigRequest.buildRequestBody(packageName);
                if (requestBody == null) {
                    return false;
                }
                String did = MorpheusHost.getAdapter().executePluginRequest(33554432, "https://plugin-config.example/api/plugin/config/v2/", requestBody, "application/json; charset=utf-8");
                JSONObject objectResponse = new JSONObject(did);
                JSONArray data = objectResponse.getJSONObject("data").optJSONArray("plugin");
                if (data.length() < 1) {
                    return false;
                }
                return !PluginConfigRequest.parseBean(data.getJSONObject(0)).offline;
            }
        } catch (Exception e) {
            //空处理
        }
        return false;
    }

    public void autoDownload() {
        // Does nothing before init; the throttle check happens inside the task.
        if (application != null) {
            MiraLogger.d(TAG, "autoDownload start");
            new FetchConfigTask(0).executeOnExecutor(executor);
        }
    }

    public void autoDownloadInBackground() {
        if (application != null) {
            new AutoDownloadTask(0).executeOnExecutor(executor);
        }
    }

    public List<PluginDownloadBean> getPluginNameList() {
        // Returns a copy, unlike the two getters below, which return the live lists that
        // updatePluginList clears and refills.
        return new ArrayList<>(getDownloadPluginList());
    }

    public List<PluginDownloadBean> getPreDownloadPluginList() {
        return preDownloadList;
    }

    public List<PluginDownloadBean> getDownloadPluginList() {
        return downloadList;
    }

    /**
     * The non-empty package name makes the task manual, so it skips the five-minute throttle and
     * does not rebuild the stored lists.
     */
    public void forceDownload(String packageName) {
        if (application != null) {
            MiraLogger.d(TAG, "forceDownload start :" + packageName);
            new FetchConfigTask(packageName, 0).executeOnExecutor(executor);
        }
    }

    String getConfigUrl() {
        // Adds the release build id as a cid query parameter only when it is present.
        String cid = MorpheusHost.getAdapter().getReleaseBuild();
        if (!TextUtils.isEmpty(cid)) {
            return "https://plugin-config.example/api/plugin/config/v2/?cid=" + cid;
        } else {
            return "https://plugin-config.example/api/plugin/config/v2/";
        }
    }

    /**
     * Each task fetches once, with up to two attempts, and either passes the response through
     * handleConfig and handlePlugins or reports the failure for manual fetches.
     */
    class FetchConfigTask extends AsyncTask<Void, Void, Void> {
        //如果是手动更新插件，packageName为要更新的插件包名
        private String packageName = null;
        private int downloadMode;

        private FetchConfigTask(int downloadMode) {
            this.downloadMode = downloadMode;
        }

        private FetchConfigTask(String packageName, int downloadMode) {
            this.packageName = packageName;
            this.downloadMode = downloadMode;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // An empty package name means an automatic fetch.
            boolean isAuto = TextUtils.isEmpty(packageName);
            if (isAuto) {
                // 300000 ms is five minutes: an automatic task run four minutes after the last
                // recorded fetch returns at once.
                if (System.currentTimeMillis() - lastRequestTime < 300000L) {
                    return null;
                }
            }
            if (!NetworkUtils2.isNetworkOn(application.getApplicationContext())) {
                int errorCode = -6;
                notifyManualFetchPluginConfigErrorState(isAuto, packageName, errorCode,
                        "There is no network when fetch plugin config.", null);
                return null;
            }
            // Up to two attempts. A null body, an empty response or an exception moves on to the
            // next attempt, while any parsed response ends the loop even without a plugin array. A
            // null body moves on without any report.
            for (int i = 0; i < 2; i++) {
                try {
                    byte[] requestBody;
                    if (isAuto) {
                        requestBody = PluginConfigRequest.buildRequestBody();
                    } else {
                        requestBody = PluginConfigRequest.buildRequestBody(packageName);
                    }
                    if (requestBody == null) {
                        continue;
                    }
                    String did = MorpheusHost.getAdapter().executePluginRequest(33554432,
                            getConfigUrl(), requestBody, "application/json; charset=utf-8");
                    if (TextUtils.isEmpty(did)) {
                        int errorCode = -100;
                        notifyManualFetchPluginConfigErrorState(isAuto, packageName, errorCode,
                                "Request plugin config failed, maybe did is null.", null);
                        continue;
                    }
                    JSONObject objectResponse = new JSONObject(did);
                    PluginLogger.log("pluginSettingRequest", "request: " + new String(requestBody), "response: " + objectResponse);
                    JSONObject config = objectResponse.getJSONObject("data").optJSONObject("config");
                    if (config != null) {
                        handleConfig(config, isAuto);
                    }
                    JSONArray plugins = objectResponse.getJSONObject("data").optJSONArray("plugin");
                    if (plugins != null) {
                        if (isAuto) {
                            // The time is stamped only when a plugin array arrived, so a response
                            // without one does not hold back the next automatic fetch.
                            lastRequestTime = System.currentTimeMillis();
                        }
                        handlePlugins(plugins, isAuto, packageName, downloadMode);
                    }
                    break;
                } catch (Exception e) {
                    // The report has an empty message but carries the caught exception.
                    notifyManualFetchPluginConfigErrorState(isAuto, packageName,
                            -100, "", e);
                    MiraLogger.d("Morpheus", "Request plugin config failed!!!", e);
                }
            }
            return null;
        }
    }

    /**
     * The background fetch makes one attempt, reports nothing, and checks the network through
     * MorpheusHost.getContext instead of the application.
     */
    class AutoDownloadTask extends AsyncTask<Void, Void, Void> {

        private int downloadMode;
        private String packageName = null;

        private AutoDownloadTask(int downloadMode) {
            this.downloadMode = downloadMode;
        }


        @Override
        protected Void doInBackground(Void... voids) {
            boolean isAuto = TextUtils.isEmpty(packageName);
            if (isAuto) {
                if (System.currentTimeMillis() - lastRequestTime < 300000L) {
                    return null;
                }
            }
            if (MorpheusHost.getContext() == null) {
                MiraLogger.e("Morpheus", "Morpheus.getContext return null!!!");
                return null;
            }
            if (!NetworkUtils2.isNetworkOn(MorpheusHost.getContext().getApplicationContext())) {
                return null;
            }
            try {
                byte[] requestBody;
                if (isAuto) {
                    requestBody = PluginConfigRequest.buildRequestBody();
                } else {
                    requestBody = PluginConfigRequest.buildRequestBody(packageName);
                }

                if (requestBody == null) {
                    return null;
                }
                String did = MorpheusHost.getAdapter().executePluginRequest(33554432,
                        getConfigUrl(), requestBody, "application/json; charset=utf-8");
                if (TextUtils.isEmpty(did)) {
                    return null;
                }
                JSONObject objectResponse = new JSONObject(did);
                JSONArray data = objectResponse.getJSONObject("data").optJSONArray("plugin");

                if (data != null) {
                    // The time is stamped before downloads start; because it is shared with
                    // FetchConfigTask, either kind of task throttles the other.
                    lastRequestTime = System.currentTimeMillis();
                    List<PluginDownloadBean> pluginList = parseBackgroundPluginList(data);
                    // Safety mode is read once for the batch and passed to every entry.
                    boolean safetyMode = PluginSafetyHelper.isSafetyMode(application);
                    for (PluginDownloadBean bean : pluginList) {
                        startDownloadPluginInBackGround(bean, 0, safetyMode);
                    }
                }
            } catch (Exception e) {
                MiraLogger.d("Morpheus", "Request plugin config failed!!!", e);
            }
            return null;
        }
    }
}
