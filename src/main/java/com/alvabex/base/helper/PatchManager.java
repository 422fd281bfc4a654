/*
 * Loads an already prepared patch at startup and registers a callback that reacts to remote patch
 * descriptions. init chooses a local debug path, which needs a debuggable build plus a flag file,
 * or the real path. realInit registers the RemotePatchProvider callback first, then asks the fixer
 * PatchManager to apply on the cached thread pool. In the callback, an empty array clears the
 * patch. Otherwise the first usable entry is compared with the applied or installed version; when
 * they differ, the patch is downloaded, MD5-checked, prepared and applied synchronously on a
 * background thread. Outcomes go to MonitorUtils status-rate events built by packMsg.
 */
package com.alvabex.base.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.frameworks.RemotePatchProvider;
import com.alvabex.downloader.DownloadCallback2;
import com.alvabex.downloader.DownloadManager;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.jupiter.thread.XGThreadPoolManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.Logger2;
import com.veldavia.builddependencies.log.StackTraces;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PatchManager {

    private static volatile IFixer __fixer_ly06__;

    /**
     * One remote patch entry as parsed in remotePatchInfos; toString feeds the log lines.
     */
    private static final class PatchInfo {

        private static volatile IFixer __fixer_ly06__;
        PatchInfo(int versionCode, String url, String md5) {
            this.versionCode = versionCode;
            this.url = url;
            this.md5 = md5;
        }

        final int versionCode;
        final String url;
        final String md5;

        /**
         * Filled after construction with the non-empty strings of the entry's backup_urls array.
         */
        final List<String> backupUrls = new ArrayList<>();

        @Override
        public String toString() {
            FixerResult fix = null;
            if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("toString", "()Ljava/lang/String;", this, new Object[0])) != null) {
                return (String) fix.value;
            }

            return "Info{" +
                    "versionCode=" + versionCode +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", backupUrls=" + backupUrls +
                    '}';
        }
    }

    /**
     * Returns files/patch/download under the app's internal files directory, creating it on
     * demand; null when mkdirs fails, which the caller treats as a reason to abort.
     */
    static File getPatchDownloadDir(Context context) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getPatchDownloadDir", "(Landroid/content/Context;)Ljava/io/File;", null, new Object[]{context})) != null) {
            return (File) fix.value;
        }

        File dir = new File(context.getFilesDir(), "patch/download");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir = null;
            }
        }

        return dir;
    }

    /**
     * Builds a one-key JSON payload for monitor events; a JSONException from put is swallowed,
     * leaving an empty object rather than throwing.
     */
    static JSONObject packMsg(String key, String msg) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("packMsg", "(Ljava/lang/String;Ljava/lang/String;)Lorg/json/JSONObject;", null, new Object[]{key, msg})) != null) {
            return (JSONObject) fix.value;
        }

        JSONObject json = new JSONObject();
        try {
            json.put(key, msg);
        } catch (JSONException ignored) {}

        return json;
    }

    /**
     * Entry point; the mode check picks exactly one of the two init paths.
     */
    public static void init(final Context context, final int patchVersion, final String processName) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("init", "(Landroid/content/Context;ILjava/lang/String;)V", null, new Object[]{context, Integer.valueOf(patchVersion), processName})) != null) {
            return;
        }

        if (isLocalDebugMode(context)) {
            debugInit(context, patchVersion, processName);
        } else {
            realInit(context, patchVersion, processName);
        }
    }

    /**
     * Any Throwable is only logged at debug level; unlike the real path, no monitor event is sent.
     */
    private static void debugInit(Context context, int patchVersion, String processName) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("debugInit", "(Landroid/content/Context;ILjava/lang/String;)V", null, new Object[]{context, Integer.valueOf(patchVersion), processName})) != null) {
            return;
        }

        // 本地调试: 若外部缓存目录下存在.local_debug_xigua.patch补丁文件, 则先准备该补丁再加载
        try {
            Logger2.info("PatchManager", "start apply local debug patch ...");
            final File file = new File(context.getExternalCacheDir(), ".local_debug_xigua.patch");
            if (file.exists()) {
                com.veldavia.builddependencies.fixer.PatchManager.verifyAndPreparePatch(context, file, patchVersion, processName);
            }
            // Runs whether or not the debug file exists.
            com.veldavia.builddependencies.fixer.PatchManager.applyPatch(context, patchVersion, processName, XGThreadPoolManager.defaultCachedThreadPool);
            Logger2.info("PatchManager", "end apply local debug patch ...");
        } catch (Throwable e) {
            Logger2.debug("PatchManager", StackTraces.getStackTrace(e));
        }
    }

    /**
     * Both conditions are required: the debuggable flag and the flag file in the external cache
     * directory. Any Throwable counts as not in debug mode.
     */
    private static boolean isLocalDebugMode(Context context) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("isLocalDebugMode", "(Landroid/content/Context;)Z", null, new Object[]{context})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }

        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                return false;
            }
            return new File(context.getExternalCacheDir(), ".local_patch_debug_mode.flag").exists();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Registers the remote callback before the local apply, so remote handling happens whenever
     * the provider invokes it, independent of the apply below.
     */
    private static void realInit(final Context context, final int patchVersion, final String processName) {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("realInit", "(Landroid/content/Context;ILjava/lang/String;)V", null, new Object[]{context, Integer.valueOf(patchVersion), processName})) != null) {
            return;
        }

        RemotePatchProvider.setCallback(new RemotePatchProvider.Callback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void remotePatchInfos(JSONArray patchJa) {

                FixerResult fix_inner = null;
                if (__fixer_ly06__ != null && (fix_inner = __fixer_ly06__.fix("remotePatchInfos", "(Lorg/json/JSONArray;)V", this, new Object[]{patchJa})) != null) {
                    return;
                }

                final File patchDownloadDir;

                // A null array is ignored, while an empty array means clear; the two cases are not
                // interchangeable.
                if (patchJa == null) {
                    Logger2.debug("PatchManager", "patch json null");
                    return;
                }

                if (patchJa.length() == 0) {   // 下发空补丁, 即主动回收补丁
                    // Clearing runs on its own thread so the callback returns at once; a failure
                    // is logged and reported as an err event.
                    new ThreadPlus() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            FixerResult fix_inner = null;
                            if (__fixer_ly06__ != null && (fix_inner = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
                                return;
                            }

                            try {
                                Logger2.info("PatchManager", "start unapply patch ...");
                                com.veldavia.builddependencies.fixer.PatchManager.clearPatch(context, processName);
                                Logger2.info("PatchManager", "end unapply patch");
                            } catch (Throwable e) {

                                Logger2.debug("PatchManager", StackTraces.getStackTrace(e));
                                MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("err", e.getMessage()));
                            }
                        }
                    }.start();
                    return;
                }

                int len = patchJa.length();
                PatchInfo info = null;
                // Picks the first entry that is a JSON object, is not offline and has a non-empty
                // url and md5; the break ignores every later entry. For example, [{offline:true},
                // {url:"a",md5:"b",versioncode:3}] selects version 3.
                for (int i = 0; i < len; ++i) {
                    JSONObject patchJo = patchJa.optJSONObject(i);
                    if (patchJo == null) {
                        continue;
                    }

                    if (patchJo.optBoolean("offline")) {
                        continue;
                    }

                    String url = patchJo.optString("url");
                    String md5 = patchJo.optString("md5");

                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(md5)) {
                        Logger2.warn("PatchManager", "url or md5 empty");
                        continue;
                    }

                    // A missing versioncode becomes 0 through optInt.
                    int versionCode = patchJo.optInt("versioncode");
                    info = new PatchInfo(versionCode, url, md5);

                    final JSONArray backupUrls = patchJo.optJSONArray("backup_urls");
                    if (backupUrls != null) {
                        int urlNum = backupUrls.length();
                        for (int j = 0; j < urlNum; ++j) {
                            String url2 = backupUrls.optString(j);
                            if (!TextUtils.isEmpty(url2)) {
                                info.backupUrls.add(url2);
                            }
                        }
                    }

                    break;
                }

                if (info == null) {
                    Logger2.warn("PatchManager", "info null, no need to download");
                    return;
                }

                // Prefers the version applied in this process, falling back to
                // getInstalledPatchVersion when nothing is applied.
                Integer loadedPatchVersion = com.veldavia.builddependencies.fixer.PatchManager.getAppliedVersion();
                if (loadedPatchVersion == null) {
                    loadedPatchVersion = com.veldavia.builddependencies.fixer.PatchManager.getInstalledPatchVersion(context);
                }

                // Only an equal version skips the download; a remote versioncode lower or higher
                // than the loaded one is still fetched. The Integer unboxes for the comparison
                // after the null check.
                if (loadedPatchVersion != null && loadedPatchVersion == info.versionCode) {
                    Logger2.info("PatchManager", "patch version: " + loadedPatchVersion + " has loaded, no need to download");
                    return;
                }

                Logger2.info("PatchManager", "patch to download: " + info);

                patchDownloadDir = getPatchDownloadDir(context);
                if (patchDownloadDir == null) {
                    Logger2.debug("PatchManager", "get patch download dir error");
                    return;
                }

                // The file name comes from the versioncode, for example 12 gives "12.patch", so
                // downloading the same version again targets the same path.
                final File patchFile = new File(patchDownloadDir, info.versionCode + ".patch");
                DownloadManager downloadManager = DownloadManager.inst();
                downloadManager.initContext(context);

                // The download task uses only the primary url.
                final Task task = new Task.Builder().url(info.url).path(patchFile.getAbsolutePath()).build();
                // A final copy is needed for capture by the anonymous callback, because info is
                // reassigned inside the loop.
                final PatchInfo info_ = info;
                // Callbacks are registered before resume(task) below, so they are attached when
                // the task runs.
                downloadManager.registerDownloadCallback(task, new DownloadCallback2() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onResume(Task task) {
                    }

                    @Override
                    public void onProgress(Task task, long currentLength, long totalLength, int percent, float speed) {
                    }

                    @Override
                    public void onSuccess(Task task, Map<String, String> reportInfo) {

                        FixerResult fix_inner_inner = null;
                        if (__fixer_ly06__ != null && (fix_inner_inner = __fixer_ly06__.fix("onSuccess", "(Lcom/alvabex/downloader/pojo/Task;Ljava/util/Map;)V", this, new Object[]{task, reportInfo})) != null) {
                            return;
                        }

                        // Hashing and applying run on a fresh thread instead of the downloader's
                        // callback thread.
                        new ThreadPlus() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                FixerResult fix_inner_inner = null;
                                if (__fixer_ly06__ != null && (fix_inner_inner = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
                                    return;
                                }

                                Logger2.info("PatchManager", "patch download succeed, task: " + task);
                                MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("download", "succeed"));
                                String md5Hex = DigestUtils.md5Hex(patchFile);
                                // Case-insensitive comparison, so upper-case hex in the entry
                                // still matches. On a mismatch, an err event is sent and the
                                // downloaded file is neither prepared nor applied.
                                if (!info_.md5.equalsIgnoreCase(md5Hex)) {
                                    String msg = "md5 check error, file md5: " + md5Hex + ", info md5: " + info_.md5 + ", patch version: " + info_.versionCode;
                                    Logger2.debug("PatchManager", msg);
                                    MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("err", msg));
                                    return;
                                }

                                try {
                                    // Preparation must succeed before the synchronous apply; a
                                    // Throwable from either step is reported together with the
                                    // patch version.
                                    com.veldavia.builddependencies.fixer.PatchManager.verifyAndPreparePatch(context, patchFile, patchVersion, processName);
                                    // 立即加载
                                    com.veldavia.builddependencies.fixer.PatchManager.applyPatchSync(context, patchVersion, processName);
                                } catch (Throwable e) {
                                    Logger2.debug("PatchManager", StackTraces.getStackTrace(e));
                                    MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("err", "patch version: " + info_.versionCode + ", msg: " + e.getMessage()));
                                }
                            }
                        }.start();
                    }

                    @Override
                    public boolean onFail(Task task, int errorCode, Map<String, String> reportInfo) {

                        FixerResult fix_inner_inner = null;
                        if (__fixer_ly06__ != null && (fix_inner_inner = __fixer_ly06__.fix("onFail", "(Lcom/alvabex/downloader/pojo/Task;ILjava/util/Map;)Z", this, new Object[]{task, Integer.valueOf(errorCode), reportInfo})) != null) {
                            return ((Boolean) fix_inner_inner.value).booleanValue();
                        }

                        // The failure is logged and reported under the download key along with the
                        // error code and report info.
                        Logger2.debug("PatchManager", "download error, task: " + task + ", errorCode: " + errorCode);
                        MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("download", "patch download failed, errorCode: " + errorCode + ", reportInfo: " + reportInfo));
                        return false;
                    }

                    @Override
                    public void onPause(Task task) {
                    }

                    @Override
                    public void onCancel(Task task) {
                    }
                });

                // The "start" event is sent right after the task is resumed.
                downloadManager.resume(task);
                MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("download", "start"));
            }
        });

        // Applies whatever the fixer PatchManager already holds. A failure is reported as an err
        // event, but the remote callback registered above stays in place.
        try {
            Logger2.info("PatchManager", "start apply patch ...");
            com.veldavia.builddependencies.fixer.PatchManager.applyPatch(context, patchVersion, processName, XGThreadPoolManager.defaultCachedThreadPool);
            Logger2.info("PatchManager", "end apply patch");
        } catch (Throwable e) {
            Logger2.debug("PatchManager", StackTraces.getStackTrace(e));
            MonitorUtils.monitorStatusRate("xigua_patch_manager", 0, packMsg("err", e.getMessage()));
        }
    }
}
