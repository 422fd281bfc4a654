/*
 * Models one plugin: its declared limits, parsed from JSON or rebuilt from a Parcel, plus the
 * version it has on disk and where it is in its lifecycle. init() runs once per instance under
 * initializeLock and walks a fixed order. It reads the ROM, host-version and ABI change flags,
 * deletes stale installs, picks the highest installed version, validates it and then settles
 * mVersionCode and mLifeCycle. Along the way it may release a bundled asset or schedule a
 * background reinstall. install() copies an APK in under installLock, changes the lifecycle under
 * the instance monitor, counts in-flight installs in installingCount and wakes waitLock waiters.
 * Install results reach listeners through the Handler given to setHandler. Persistent flags
 * (installed versions, MD5, host compat range, offline and pending-delete marks) live in
 * OfflineFlagManager, keyed by package name.
 */
package com.bytedance.mira.plugin;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.mira.IInitCallback;
import com.bytedance.mira.IPluginEventListener;
import com.bytedance.mira.Mira;
import com.bytedance.mira.MiraConfigHolder;
import com.bytedance.mira.core.OfflineFlagManager;
import com.bytedance.mira.core.PluginStateRecorder;
import com.bytedance.mira.helper.AppStateHelper;
import com.bytedance.mira.helper.ExecutorHelper;
import com.bytedance.mira.helper.NativeLibHelper;
import com.bytedance.mira.helper.PluginDirHelper;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.mira.pm.packageinfo.StaticLayoutBuilder;
import com.bytedance.mira.util.IOUtils;
import com.bytedance.mira.util.LayoutCarrier;
import com.bytedance.mira.util.MD5Utils;
import com.bytedance.mira.util.TraceUtils;
import com.bytedance.mira.util.UpdateManager;

import dalvik.system.DexFile;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The LIFE_* values are compared numerically by isInstalling, isInstalled, isUninstalled and
 * isResolved, so their order 1..8 is part of the contract. Inserting or renumbering a state
 * changes what those checks return.
 */
public class Plugin implements Parcelable {
    private static final String TAG = "Plugin";

    /**
     * Plugin is pending for install or reset
     */
    public static final int LIFE_PENDING = 1;
    /**
     * Plugin is installing
     */
    public static final int LIFE_INSTALLING = 2;
    /**
     * Plugin is installed failed
     */
    public static final int LIFE_INSTALL_FAILED = 3;
    /**
     * Plugin installed(need resolve)
     */
    public static final int LIFE_INSTALLED = 4;
    /**
     * Plugin is resolving
     */
    public static final int LIFE_RESOLVING = 5;
    /**
     * Plugin resolved failed
     */
    public static final int LIFE_RESOLVE_FAILED = 6;
    /**
     * Plugin resolved
     */
    public static final int LIFE_RESOLVED = 7;
    /**
     * Plugin is active & running.(a newly installed version only takes effect after restart while LIFE_ACTIVE)
     */
    public static final int LIFE_ACTIVE = 8;

    /**
     * Plugin is an internal plugin released from assets/plugins.
     */
    @Deprecated
    public static final int TYPE_INTERNAL = 1;

    /**
     * Key for every OfflineFlagManager and PluginDirHelper lookup. checkValid also requires it to
     * equal the package name parsed from an APK before that APK is installed.
     */
    public String mPackageName;
    /**
     * Set by updateVersionLifeCycle. It holds the "sld_release_build" meta-data of the chosen
     * version's APK, "empty" when that is disabled or absent, or the exception text if parsing
     * threw.
     */
    public String mReleaseBuild;
    /**
     * Version currently chosen; -1 until init or a successful install sets it. Callers that build
     * directory paths treat values of 0 or less as "no version" and fall back to the package
     * directory.
     */
    public int mVersionCode = -1;
    @Deprecated
    public int mPluginType;
    /**
     * Defaults to true both here and in the JSON constructor. It is not written to a Parcel, so an
     * unparcelled copy always has true.
     */
    public boolean mShareRes = true;
    /**
     * Filled from the optional "extraPackages" JSON array. The Parcel constructor replaces this
     * list with the one read back.
     */
    public List<String> mExtraPackages = new ArrayList<>();
    /**
     * Inclusive lower bound on acceptable versions; install, init and ROM-update handling all
     * reject versions below it.
     */
    public int mMinVersionCode;
    /**
     * Inclusive upper bound; defaults to Integer.MAX_VALUE so an unset bound accepts any version.
     */
    public int mMaxVersionCode = Integer.MAX_VALUE;
    public boolean mMultiDex;
    /**
     * Handed to PluginInstaller.install with each APK. It is not parcelled, so it is null on a
     * copy rebuilt from a Parcel.
     */
    public String mClassToVerify;
    /**
     * MD5 expected for the bundled build. An exact-version match in checkVersionValid compares it
     * case-insensitively with the MD5 stored at the last install.
     */
    public String mInternalPluginMD5;
    /**
     * Version of the bundled build. isValid requires this and mInternalPluginMD5 to be both set or
     * both unset.
     */
    public int mInternalPluginVersion;
    public String mRouterModuleName;
    public String mRouterRegExp;
    @Deprecated
    public boolean mInternalAsSo;
    /**
     * 0, 不需要
     * 1, 备份安装包到下载目录后卸载
     * 2, 直接卸载
     */
    public int mReinstallIfRomUpdate;

    /**
     * Takes part in equals and hashCode together with package name, version and mDisabledInDebug.
     */
    public boolean mLoadAsHostClass;
    /**
     * Disable in debug model.
     */
    public boolean mDisabledInDebug;
    /**
     * Volatile so the unsynchronized is* readers see updates made by init or install on other
     * threads. install writes it inside synchronized(this).
     */
    public volatile int mLifeCycle = LIFE_PENDING;

    /**
     * Cached package directory, resolved lazily by whichever of the directory-walking methods runs
     * first.
     */
    private String mPackageDir;
    /**
     * Counts install calls that have parsed their package and not yet left the locked section.
     * Every decrement is followed by notifyAll on waitLock, so code waiting there can re-check the
     * count.
     */
    AtomicInteger installingCount = new AtomicInteger(0);
    /**
     * Shared across all install calls on this instance. Only the failure that reads 0 may trigger
     * a retry; any later failure deletes the input file.
     */
    AtomicInteger failedCount = new AtomicInteger(0);
    /**
     * Monitor used only to notifyAll after installingCount drops.
     */
    Object waitLock = new Object();
    /**
     * Serializes whole installs, so two APKs for this plugin never run PluginInstaller at the same
     * time.
     */
    Object installLock = new Object();
    /**
     * Guards init so the disk checks and deletions run at most once per instance.
     */
    Object initializeLock = new Object();

    /**
     * Volatile for the double-checked test at the top of init. It is set only after every step has
     * finished.
     */
    private volatile boolean mInitialized;
    /**
     * Used by postPluginInstalled without a null check, so setHandler must be called before any
     * install completes.
     */
    private Handler mHandler;

    public Plugin() {
    }

    /**
     * Builds a minimal record; the other limits keep their field defaults, including an accepted
     * range of 0..Integer.MAX_VALUE.
     */
    public Plugin(String packageName, int versionCode) {
        mPackageName = packageName;
        mVersionCode = versionCode;
    }

    /**
     * optString returns "" for a missing key, so string fields such as the MD5 become empty rather
     * than null, and the isEmpty checks elsewhere rely on this. Only getString on a non-string
     * "extraPackages" element can throw.
     */
    public Plugin(JSONObject jo) throws JSONException {
        mPackageName = jo.optString("packageName");
        mPluginType = jo.optInt("pluginType");
        mShareRes = jo.optBoolean("shareRes", true);
        mClassToVerify = jo.optString("classToVerify");
        mInternalPluginMD5 = jo.optString("internalPluginMD5");
        mInternalPluginVersion = jo.optInt("internalPluginVersion", 0);
        mRouterModuleName = jo.optString("routerModuleName");
        mRouterRegExp = jo.optString("routerRegExp");
        mMinVersionCode = jo.optInt("minVersionCode", 0);
        mMaxVersionCode = jo.optInt("maxVersionCode", Integer.MAX_VALUE);
        mLoadAsHostClass = jo.optBoolean("loadAsHostClass", false);
        mDisabledInDebug = jo.optBoolean("disabledInDebug", false);
        mInternalAsSo = jo.optBoolean("internalAsSo", false);
        // The host's init callback can list packages that must not be treated as extracted
        // internal builds. For those, the flag is cleared here so isInternalPlugin does not count
        // it.
        if (mInternalAsSo) {
            IInitCallback callback = MiraConfigHolder.getInstance().getInitCallback();
            Set<String> notExtractPluginToPluginDir = null;
            if (callback != null) {
                notExtractPluginToPluginDir = callback.getNotExtractPlugins();
            }
            if (notExtractPluginToPluginDir != null && notExtractPluginToPluginDir.contains(mPackageName)) {
                mInternalAsSo = false;
            }
        }
        mReinstallIfRomUpdate = jo.optInt("reinstallIfRomUpdate", 0);
        // optJSONArray gives null both when the key is missing and when it is not an array,
        // leaving the list empty.
        JSONArray ja = jo.optJSONArray("extraPackages");
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                mExtraPackages.add(ja.getString(i));
            }
        }
    }

    void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Double-checked: the unlocked read lets later calls return cheaply, and the re-check inside
     * the lock stops a second thread that was waiting from repeating the deletions.
     */
    void init() {
        if (mInitialized) {
            return;
        }
        synchronized (initializeLock) {
            if (mInitialized) {
                return;
            }
            TraceUtils.beginSection("Plugin#init");
            // A value of -1 makes checkVersionValid skip the host compatibility range check.
            int updateVer = PluginManager.getInstance().getUpdateVersionCode();
            PluginStateRecorder stateRecorder = PluginStateRecorder.getInstance();
            TraceUtils.beginSection("Plugin#isRomUpdate");
            // Each change flag prefers the per-plugin record saved at the end of the last
            // main-process init. If this plugin has no record yet, it falls back to the global
            // flag in OfflineFlagManager.
            boolean isRomUpdate = stateRecorder.hasRomRecord(mPackageName) ?
                    stateRecorder.isRomUpdated(mPackageName) : OfflineFlagManager.getInstance().isRomUpdated();
            boolean isHostCompatChanged = stateRecorder.hasHostVersionRecord(mPackageName) ?
                    stateRecorder.isHostVersionChanged(mPackageName, updateVer) :
                    OfflineFlagManager.getInstance().isHostVersionChanged(updateVer);
            boolean isHostAbiChanged = stateRecorder.hasHostAbiRecord(mPackageName) ?
                    stateRecorder.isHostAbiChanged(mPackageName) : OfflineFlagManager.getInstance().isHostAbiChanged();
            TraceUtils.endSection();
            // ROM-update deletion and pending-delete removal run first, so the version scan below
            // only sees what survives them. If either wiped the package directory, the scan
            // returns -1.
            deleteIfRomUpdate(isRomUpdate);
            deleteIfNeeded();
            // Must after delete !
            int maxVer = getInstalledMaxVersion();
            boolean isVerValid = checkVersionValid(maxVer, updateVer, isHostCompatChanged,
                    isHostAbiChanged);

            // Becomes true only on API levels up to P, with dex2oat optimisation on, in the main
            // process, and for a valid installed version whose compiled code appears missing. The
            // plugin is then reinstalled in the background.
            boolean shouldResetPlugin = false;
            if (Mira.isUseDex2oatOpt() && AppStateHelper.isMainProcess(
                    Mira.getAppContext())) {
                String verSourceFile = PluginDirHelper.getSourceFile(mPackageName, maxVer);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && isVerValid && !TextUtils.isEmpty(verSourceFile)) {
                    try {
                        final File zip = new File(verSourceFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From O through P the runtime reports directly whether the source
                            // file needs dexopt.
                            shouldResetPlugin = DexFile.isDexOptNeeded(verSourceFile);
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            // Below O, the check looks for a compiled file under "dalvik-cache"
                            // two directories above the source file; if it is missing, a reset is
                            // scheduled.
                            final File odex = new File(
                                    zip.getParentFile().getParentFile(), "dalvik-cache/base-1.dex"
                            );
                            shouldResetPlugin = !odex.exists();
                        }
                    } catch (Throwable t) {
                        shouldResetPlugin = false;
                    }
                }
            }
            // Example: installed version 3 within range [1,5], no reset needed, so mVersionCode
            // becomes 3 and the state becomes LIFE_INSTALLED. If valid but a reset is needed,
            // neither branch runs, the lifecycle is left unchanged and maxVer stays 3 for the
            // pruning below.
            if (isVerValid && !shouldResetPlugin) {
                updateVersionLifeCycle(maxVer, LIFE_INSTALLED);
            } else {
                if (!isVerValid) {
                    // Only internal plugins in the main process, whose release is not flagged as
                    // skipped, copy the bundled asset into the download directory and install it
                    // synchronously.
                    if (isInternalPlugin() && AppStateHelper.isMainProcess(
                            Mira.getAppContext()) && !OfflineFlagManager.getInstance().isInternalReleaseSkipped(mPackageName)) {
                        // 释放内置包
                        File installFile = releaseCopyFile(
                                PluginDirHelper.getDownloadDir());
                        if (installFile != null) {
                            install(installFile, null, true);
                            // install updates mVersionCode only on success, so if it failed this
                            // still carries the previous value.
                            maxVer = mVersionCode;
                        } else {
                            // With maxVer 0, deleteOtherExpiredVer keeps only "version-0" and
                            // "data", which removes every real version directory.
                            maxVer = 0;
                        }
                    } else {
                        maxVer = 0;
                    }
                }
            }
            if (shouldResetPlugin) {
                // The reset runs on the shared executor in parallel with the rest of init. It
                // moves the APK to the download directory, wipes the package directory and
                // reinstalls. installLock orders it only against other installs.
                ExecutorHelper.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        File apk = resetPlugin();
                        PackageInfo packageInfo = StaticLayoutBuilder.parsePackageInfo(apk);
                        install(apk, packageInfo, true);
                    }
                });
            }

            // Runs after maxVer is final, so the directory of the chosen or just-installed version
            // survives.
            deleteOtherExpiredVer(maxVer);
            MiraLogger.info("mira/init", TAG + " loadPlugins result=" + this);

            // Records are written only by the main process. The next init compares against the
            // ROM, host version and ABI seen now.
            if (AppStateHelper.isMainProcess(Mira.getAppContext())) {
                stateRecorder.saveRom(mPackageName);
                stateRecorder.saveHostVersion(mPackageName, updateVer);
                stateRecorder.saveHostAbi(this.mPackageName);
            }
            mInitialized = true;
            TraceUtils.endSection();
        }
    }

    /**
     * listFiles is used purely as a visitor: the filter always returns false and does the work
     * itself. Example with keepMaxVer 4: "version-2" is deleted and marked not installed,
     * "version-4" and "data" are kept, and any other entry is deleted without touching flags. A
     * missing directory makes this a no-op.
     */
    private void deleteOtherExpiredVer(int keepMaxVer) {
        if (AppStateHelper.isMainProcess(
                Mira.getAppContext())) {
            if (TextUtils.isEmpty(mPackageDir)) {
                mPackageDir = PluginDirHelper.getPackageDir(mPackageName);
            }
            final String keepDirName = "version-" + keepMaxVer;
            File dir = new File(mPackageDir);
            // keep the directory of keepMaxVer and the data directory
            dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname != null && !keepDirName.equals(
                            pathname.getName())
                            && !"data".equals(pathname.getName())) {
                        LayoutCarrier.delete(pathname.getAbsolutePath());
                        MiraLogger
                                .warn("mira/init", TAG + " deleteOtherExpired " + pathname
                                        .getAbsolutePath());
                        if (pathname.getName()
                                .matches("^version-(\\d+)$")) {
                            String[] split = pathname
                                    .getName().split(
                                            "-");
                            int ver = Integer
                                    .parseInt(split[1]);
                            OfflineFlagManager.getInstance().markPluginInstalled(mPackageName, ver, false);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 返回已安装且源文件存在的最高版本号，没有则返回 -1
     */
    private int getInstalledMaxVersion() {
        // A version counts only if OfflineFlagManager flags it as installed and its source file
        // exists. Example: with directories version-3 and version-5, where 5 is not flagged, the
        // result is 3.
        TraceUtils.beginSection("Plugin#getInstalledMaxVersion");
        if (TextUtils.isEmpty(mPackageDir)) {
            mPackageDir = PluginDirHelper.getPackageDir(mPackageName);
        }
        File dir = new File(mPackageDir);
        // The name filter guarantees split("-")[1] is all digits before parseInt runs.
        File[] subFiles = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.getName()
                        .matches("^version-(\\d+)$");
            }
        });

        int maxVer = -1;
        if (subFiles != null && subFiles.length > 0) {
            for (File file : subFiles) {
                String[] split = file.getName().split("-");
                int ver = Integer.parseInt(split[1]);
                // Checking ver > maxVer first skips the flag and file lookups for versions that
                // could not win anyway.
                if (ver > maxVer && OfflineFlagManager.getInstance().isPluginInstalled(mPackageName, ver)) {
                    String source = PluginDirHelper.getSourceFile(mPackageName, ver);
                    if (new File(source).exists()) {
                        maxVer = ver;
                    }
                }
            }
        }
        MiraLogger.info("mira/init", TAG + " getInstalledMaxVersion, pkg="
                + mPackageName + ", maxVer=" + maxVer);
        TraceUtils.endSection();
        return maxVer;
    }

    /**
     * Applies its checks in sequence, and each check runs only while the result is still valid.
     * Example: range [2,10] with installMaxVer -1 fails at the first check, so no MD5, compat or
     * ABI work is done.
     */
    private boolean checkVersionValid(int installMaxVer, int updateVer,
            boolean isHostCompatChanged, boolean isHostAbiChanged) {
        TraceUtils.beginSection("Plugin#checkVersionValid");
        boolean isValid = installMaxVer >= 0
                && installMaxVer >= mMinVersionCode && installMaxVer <= mMaxVersionCode;

        // For internal plugins, an installed version older than the bundled one is invalid, so the
        // bundled copy gets released. An equal version must match the bundled MD5. A newer
        // version, such as a downloaded update, passes.
        if (isValid && isInternalPlugin()) {
            String errorTips = null;
            if (installMaxVer < mInternalPluginVersion) {
                errorTips = String.format(" checkVersionValid %s installed ver miss match, maxVer=%s , mInternalPluginVer=%s",
                        mPackageName, installMaxVer,
                        mInternalPluginVersion);
                isValid = false;
            } else if (installMaxVer == mInternalPluginVersion) {
                String md5 = OfflineFlagManager.getInstance().getPluginMd5(mPackageName);
                if (!mInternalPluginMD5.equalsIgnoreCase(md5)) {
                    errorTips = String.format(" checkVersionValid %s installed md5 miss match, md5=%s , mInternalPluginMD5=%s",
                            mPackageName, md5,
                            mInternalPluginMD5);
                    isValid = false;
                }
            }
            if (errorTips != null) {
                MiraLogger.warn("mira/init", TAG + errorTips);
            }
        }

        // The compat range is stored per installed plugin version. Example: updateVer 700 against
        // range [600,650] marks the plugin invalid.
        if (isValid && updateVer != -1) {
            int updateMin = OfflineFlagManager.getInstance().getHostCompatMinVer(mPackageName, installMaxVer);
            int updateMax = OfflineFlagManager.getInstance().getHostCompatMaxVer(mPackageName, installMaxVer);
            if (updateVer < updateMin || updateVer > updateMax) {
                isValid = false;
                MiraLogger.warn("mira/init", TAG + String
                        .format(" checkVersionValid plugin[%s, ver=%s] is not compatible"
                                + " with host[update_ver_code=%s]"
                                + ", hostCompatibleVer=[%s,%s]", mPackageName, mVersionCode,
                                updateVer, updateMin, updateMax));
            }
        }

        // The APK's native libraries are checked against the host ABI only when the ABI changed,
        // which avoids opening the APK on every start.
        if (isValid && isHostAbiChanged) {
            File pluginApkFile = new File(PluginDirHelper.getSourceFile(
                    mPackageName, installMaxVer));
            if (!NativeLibHelper.isPluginApkMatchHostAbi(pluginApkFile)) {
                isValid = false;
                MiraLogger.warn("mira/init", TAG + String
                        .format(" checkVersionValid plugin[%s, ver=%s] not match hostAbi",
                                mPackageName, installMaxVer, updateVer));
            }
        }
        MiraLogger.info("mira/init", TAG + " checkVersionValid, pkg=" + mPackageName
                + ", ver=" + mVersionCode + ", valid=" + isValid);
        TraceUtils.endSection();
        return isValid;
    }

    /**
     * The pending-delete flag is cleared before deleting, so each request is acted on once and
     * only by the main process.
     */
    private void deleteIfNeeded() {
        if (AppStateHelper.isMainProcess(
                Mira.getAppContext()) && OfflineFlagManager.getInstance().isPendingDelete(mPackageName)) {
            OfflineFlagManager.getInstance().clearPendingDelete(mPackageName);
            deleteInstalledPlugin();
            MiraLogger.warn("mira/init", TAG + " deleteIfNeeded " + mPackageName);
        }
    }

    /**
     * Mode 1 first copies the highest in-range installed source into the download directory as
     * package name plus timestamp plus ".apk", so it can be installed again later. Mode 2 deletes
     * without a backup. A failed backup is only logged, and the deletion still happens.
     */
    private void deleteIfRomUpdate(boolean isRomUpdate) {
        TraceUtils.beginSection("Plugin#deleteIfRomUpdate");
        // fast check:
        if (mReinstallIfRomUpdate != 0 && isRomUpdate
                && UpdateManager.isReinstallOnRomUpdateEnabled()
                && AppStateHelper.isMainProcess(
                Mira.getAppContext())) {
            int maxVer = getInstalledMaxVersion();
            if (mReinstallIfRomUpdate == 1 && maxVer >= 0
                    && maxVer >= mMinVersionCode
                    && maxVer <= mMaxVersionCode) {
                String current = PluginDirHelper.getSourceFile(mPackageName,
                        maxVer);
                try {
                    String dest = PluginDirHelper.getDownloadDir()
                            + '/'
                            + mPackageName
                            + System.currentTimeMillis()
                            + ".apk";
                    IOUtils.copyFile(current, dest);
                    MiraLogger.info("mira/init", TAG + " deleteIfRomUpdate, copy source to " +
                            "installDir, source=" + current + ", dest=" + dest);
                } catch (Exception e) {
                    MiraLogger.exception("mira/init", TAG + " deleteIfRomUpdate, copy source to installDir failed."
                            , e);
                }
            }
            if (mReinstallIfRomUpdate == 1 || mReinstallIfRomUpdate == 2) {
                deleteInstalledPlugin();
                MiraLogger.warn("mira/init", TAG + " deleteIfRomUpdate, pkg="
                        + mPackageName);
            }
        }
        TraceUtils.endSection();
    }

    /**
     * Returns false without counting when the package info cannot be parsed. A passed-in
     * PackageInfo skips re-parsing, which the reset task uses. verifyBeforeDelete allows one
     * automatic retry after the first failure before the input file is deleted.
     */
    boolean install(File file, PackageInfo pkgInfo, boolean verifyBeforeDelete) {
        boolean success = false;
        boolean counted = false;
        try {
            TraceUtils.beginSection("Plugin#install");
            MiraLogger.info("mira/install", TAG + " install from local file " + file
                    + ", " + Thread.currentThread().getName());
            if (pkgInfo == null) {
                pkgInfo = StaticLayoutBuilder.parsePackageInfo(file);
            }
            if (pkgInfo == null) {
                MiraLogger.warn("mira/install", TAG + " read local file package info failed !!!");
                return false;
            }
            String pkg = pkgInfo.packageName;
            int ver = pkgInfo.versionCode;
            boolean just_append = false;
            // Counted before waiting on installLock, so callers watching installingCount see
            // queued installs too.
            installingCount.incrementAndGet();
            counted = true;
            synchronized (installLock) {
                MiraLogger.info("mira/install", TAG + " synchronized begin, plugin=" + this);
                // checkValid covers package name, version range, downgrade, file existence and
                // same-MD5 reinstall. A rejected file is deleted further down.
                if (checkValid(file, pkg, ver)) {
                    just_append = true;
                }
                if (just_append) {
                    success = PluginInstaller
                            .install(file, pkg, ver, mClassToVerify);
                    if (success) {
                        // The MD5 of the copied source, not the input file, is recorded, because
                        // checkVersionValid and checkValid later compare against it. The input
                        // file is deleted only after the flags are written.
                        String md5 = MD5Utils.getFileMD5(PluginDirHelper
                                .getSourceFile(mPackageName, ver));
                        OfflineFlagManager.getInstance().setPluginMd5(mPackageName, md5);
                        OfflineFlagManager.getInstance().markPluginInstalled(mPackageName, ver, true);
                        MiraLogger.info("mira/install", TAG
                                + " markPluginInstalled, " + mPackageName + ":"
                                + ver + " md5=" + md5);
                        LayoutCarrier.delete(file);
                    }
                } else {
                    success = false;
                }
                // When the plugin is already LIFE_ACTIVE, the new version stays on disk and
                // flagged as installed but does not become current. The next init picks it up as
                // the highest installed version.
                synchronized (this) {
                    if (just_append) {
                        if (mLifeCycle != LIFE_ACTIVE) {
                            if (success) {
                                updateVersionLifeCycle(ver, LIFE_INSTALLED);
                                MiraLogger.info("mira/install", TAG + " INSTALLED " + pkg + ":" + ver);
                                postPluginInstalled(this.mPackageName, success);
                            } else {
                                mLifeCycle = LIFE_INSTALL_FAILED;
                                MiraLogger.info("mira/install", TAG + " INSTALL_FAILED" + pkg + ":" + ver);
                                postPluginInstalled(this.mPackageName, success);
                                // Example: a first failure with verifyBeforeDelete true reads 0
                                // and retries with false. If the nested call fails it reads 1 and
                                // deletes the file. A first failure with verifyBeforeDelete false
                                // reads 0, does not retry and keeps the file.
                                int failCount = failedCount.getAndIncrement();
                                if (failCount == 0 && verifyBeforeDelete) {
                                    // The retry re-enters installLock and this, which Java
                                    // monitors allow, and counts itself separately in
                                    // installingCount.
                                    install(file, pkgInfo, false);
                                } else if (failCount > 0) {
                                    LayoutCarrier.delete(file);
                                    MiraLogger.warn("mira/install", TAG + " delete file by failedCount > 0 " + pkg + ":"
                                            + ver);
                                }
                            }
                        } else {
                            MiraLogger.warn("mira/install", TAG + " LIFE_ACTIVE, valid next restart " + pkg + ":"
                                    + ver);
                        }
                    } else {
                        LayoutCarrier.delete(file);
                        MiraLogger.warn("mira/install", TAG + " deleting invalid " + pkg + ":" + ver);
                    }
                    // counted is cleared right after the decrement so the finally block does not
                    // decrement a second time.
                    installingCount.decrementAndGet();
                    counted = false;
                    synchronized (waitLock) {
                        waitLock.notifyAll();
                    }
                }
                return success;
            }
        } catch (Throwable e) {
            MiraLogger.error("mira/install", TAG + " IMPOSSIBLE!!!");
            return success;
        } finally {
            if (counted) {
                installingCount.decrementAndGet();
                synchronized (waitLock) {
                    waitLock.notifyAll();
                }
            }
            TraceUtils.endSection();
        }
    }

    /**
     * Sanity check on the declared configuration. A package name is required, legacy internal
     * plugins need both bundled fields, and otherwise version and MD5 must be both set or both
     * unset. Example: version 3 with an empty MD5 returns false.
     */
    boolean isValid() {
        if (TextUtils.isEmpty(mPackageName)) {
            MiraLogger.error("mira", TAG + " isValid missing mPackageName.");
            return false;
        }
        if (mPluginType == TYPE_INTERNAL) {
            if (mInternalPluginVersion <= 0) {
                MiraLogger.error("mira", TAG + " isValid[" + mPackageName + "] missing internalPluginVersion.");
                return false;
            }
            if (TextUtils.isEmpty(mInternalPluginMD5)) {
                MiraLogger.error("mira", TAG + " isValid[" + mPackageName + "] missing internalPluginMD5.");
                return false;
            }
        }
        if (mInternalPluginVersion <= 0 && !TextUtils.isEmpty(mInternalPluginMD5) || mInternalPluginVersion > 0
                && TextUtils.isEmpty(mInternalPluginMD5)) {
            MiraLogger.error("mira", TAG + " isValid[" + mPackageName + "], mInternalPluginVersion = "
                    + mInternalPluginVersion + " && mInternalPluginMD5 == " + mInternalPluginMD5
                    + ".");
            return false;
        }
        return true;
    }

    /**
     * 校验插件安装包是否合法
     *
     * @return 是否合法
     */
    private boolean checkValid(File sourceFile, String packageName, int versionCode) {
        if (!TextUtils.equals(mPackageName, packageName)) {
            MiraLogger.warn("mira/install", TAG + " checkValid "
                    + packageName + " package name not match !!!");
            return false;
        }
        if (versionCode < this.mMinVersionCode || versionCode > this.mMaxVersionCode) {
            MiraLogger.warn("mira/install", TAG + " checkValid "
                    + packageName + " " + String
                    .format(" pluginApk ver[%s] not match plugin VerRange[%s, %s].",
                            versionCode,
                            this.mMinVersionCode, this.mMaxVersionCode));
            return false;
        }
        // Downgrades are refused only once a version is installed, resolved or active. While the
        // plugin is pending or has failed, a lower version is still accepted.
        if (versionCode < this.mVersionCode &&
                (mLifeCycle == LIFE_INSTALLED || mLifeCycle == LIFE_RESOLVED || mLifeCycle == LIFE_ACTIVE)) {
            MiraLogger.warn("mira/install", TAG + " checkValid "
                    + packageName + String
                    .format(" pluginApk ver[%s] lower than installed plugin[%s].",
                            versionCode, this.mVersionCode));
            return false;
        }

        if (sourceFile == null || !sourceFile.exists()) {
            MiraLogger.error("mira/install", TAG + " checkValid "
                    + packageName + " pluginApk not exist.");
            return false;
        }
        // Reinstalling the current version is allowed only if the file's MD5 differs from the one
        // recorded at the last install.
        if (versionCode == this.mVersionCode) {
            // the same version, but file may be changed.
            String miraOldFileMd5 = OfflineFlagManager.getInstance().getPluginMd5(packageName);
            String miraCurrentFileMd5 = MD5Utils.getFileMD5(sourceFile);
            if (miraOldFileMd5.equals(miraCurrentFileMd5)) {
                MiraLogger.error("mira/install", TAG + " checkValid "
                        + packageName + " pluginApk with the same md5 has already installed.");
                return false;
            }
        }

        MiraLogger.info("mira/install", TAG + " checkValid " + packageName + ":"
                + versionCode + " true");
        return true;
    }

    @Deprecated
    public boolean isHostModule() {
        return false;
    }

    /**
     * Internal if it uses the legacy type, the internalAsSo flag, or both a bundled MD5 and a
     * positive bundled version.
     */
    public boolean isInternalPlugin() {
        return mPluginType == TYPE_INTERNAL || mInternalAsSo || !TextUtils.isEmpty(mInternalPluginMD5) && mInternalPluginVersion > 0;
    }

    /**
     * True for LIFE_PENDING and LIFE_INSTALLING, the only states numbered below
     * LIFE_INSTALL_FAILED.
     */
    public boolean isInstalling() {
        return mLifeCycle < LIFE_INSTALL_FAILED;
    }

    /**
     * True for every state from LIFE_INSTALLED upward, including LIFE_RESOLVE_FAILED.
     */
    public boolean isInstalled() {
        return mLifeCycle >= LIFE_INSTALLED;
    }

    public boolean isUninstalled() {
        return mLifeCycle < LIFE_INSTALLED;
    }

    /**
     * Covers states in which resolving may still be attempted: freshly installed, or a previous
     * resolve failed.
     */
    public boolean isUnresolved() {
        return mLifeCycle == LIFE_INSTALLED || mLifeCycle == LIFE_RESOLVE_FAILED;
    }

    public boolean isResolved() {
        return mLifeCycle >= LIFE_RESOLVED;
    }

    public boolean isResolvedExactly() {
        return mLifeCycle == LIFE_RESOLVED;
    }

    public boolean isActive() {
        return mLifeCycle == LIFE_ACTIVE;
    }

    public boolean isOffline() {
        return OfflineFlagManager.getInstance().isOffline(mPackageName);
    }

    public boolean isVersionInstalled(int versionCode) {
        return OfflineFlagManager.getInstance().isPluginInstalled(mPackageName, versionCode);
    }

    public void markOffline() {
        OfflineFlagManager.getInstance().markOffline(mPackageName);
    }

    public void clearOffline() {
        OfflineFlagManager.getInstance().clearOffline(mPackageName);
    }

    /**
     * Uses the current mVersionCode, so the result follows whichever version init or install last
     * chose.
     */
    public int getHostCompatMinVer() {
        return OfflineFlagManager.getInstance().getHostCompatMinVer(mPackageName, mVersionCode);
    }

    public int getHostCompatMaxVer() {
        return OfflineFlagManager.getInstance().getHostCompatMaxVer(mPackageName, mVersionCode);
    }

    /**
     * Stores the host compat range that checkVersionValid reads on the next init.
     */
    public void setHostCompatVersion(int minVer, int maxVer, int updateVer) {
        OfflineFlagManager.getInstance().setHostCompatVersion(mPackageName, minVer, maxVer, updateVer);
    }

    /**
     * With no chosen version (0 or less) this returns the package directory instead of a
     * per-version library path.
     */
    public String getNativeLibraryDir() {
        if (mVersionCode > 0) {
            return PluginDirHelper.getNativeLibraryDir(mPackageName, mVersionCode);
        }
        return PluginDirHelper.getPackageDir(mPackageName);
    }

    public String getPackageVersionDir() {
        if (mVersionCode > 0) {
            return PluginDirHelper.getPackageVersionDir(mPackageName, mVersionCode);
        }
        return PluginDirHelper.getPackageDir(mPackageName);
    }

    /**
     * Backs up the highest installed source to the download directory and then deletes the
     * installed plugin whatever the backup's outcome. Returns the backup, or null if both move and
     * copy threw.
     */
    File resetPlugin() {
        //给插件备份一份
        int maxVer = getInstalledMaxVersion();
        final String current = PluginDirHelper.getSourceFile(mPackageName,
                maxVer);
        File apk = null;
        try {
            final String dest = PluginDirHelper.getDownloadDir()
                    + '/' + mPackageName + System.currentTimeMillis() + ".apk";
            // first try rename as copy
            if ((apk = moveApkToDownload(current, dest)) == null) {
                // fallback to copy if rename failed
                IOUtils.copyFile(current, dest);
                apk = new File(dest);
            }
        } catch (Exception e) {
            apk = null;
        }
        deleteInstalledPlugin();
        return apk;
    }

    /**
     * Returns null on an empty path or a failed rename. Identical paths return the source
     * unchanged. An existing destination is deleted first so the rename can succeed.
     */
    private File moveApkToDownload(String current, String dest) {
        if (TextUtils.isEmpty(current)
                || TextUtils.isEmpty(dest)) {
            return null;
        }
        File currentFile = new File(current);
        File destFile = new File(dest);
        if (currentFile.equals(destFile)) {
            return currentFile;
        }
        if (destFile.exists()) {
            destFile.delete();
        }
        if (!currentFile.renameTo(destFile)) {
            return null;
        }
        return destFile;
    }

    /**
     * Clears the installed flag of each version directory before removing the whole package
     * directory, so isPluginInstalled does not report versions whose files are gone.
     */
    private void deleteInstalledPlugin() {
        TraceUtils.beginSection("Plugin#deleteInstalledPlugin");
        if (TextUtils.isEmpty(mPackageDir)) {
            mPackageDir = PluginDirHelper.getPackageDir(mPackageName);
        }
        File dir = new File(mPackageDir);
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.getName()
                        .matches("^version-(\\d+)$")) {
                    String[] split = pathname.getName()
                            .split("-");
                    int ver = Integer
                            .parseInt(split[1]);
                    OfflineFlagManager.getInstance().markPluginInstalled(mPackageName, ver, false);
                }
                return false;
            }
        });
        LayoutCarrier.delete(mPackageDir);
        TraceUtils.endSection();
    }

    /**
     * Copies the asset "plugins/<package>.jar" into destDir as "<package>.apk". Any failure,
     * including a missing asset, is logged and returns null.
     */
    private File releaseCopyFile(String destDir) {
        try {
            TraceUtils.beginSection("Plugin#releaseCopyFile");
            final String source = "plugins/" + mPackageName + ".jar";
            final File dest = new File(destDir, mPackageName + ".apk");
            MiraLogger.info("mira/init", TAG + " releaseCopyFile " + source + " --> " + dest.getAbsolutePath());
            InputStream is = Mira.getAppContext().getAssets().open(source);
            IOUtils.copyStream(is, new FileOutputStream(dest));
            if (!dest.exists()) {
                MiraLogger.warn("mira/init", TAG + " releaseCopyFile not exist. " + mPackageName);
                return null;
            }
            return dest;
        } catch (Exception e) {
            MiraLogger.exception("mira/init", TAG + " releaseCopyFile failed. " + mPackageName, e);
            MiraLogger.warn("mira/init", TAG + " releaseCopyFile not exist. " + mPackageName);
            return null;
        } finally {
            TraceUtils.endSection();
        }
    }

    /**
     * Never throws: it returns the meta-data value, "empty" when the key is missing, or the
     * exception text if the APK cannot be parsed.
     */
    private String getReleaseBuild(int versionCode) {
        try {
            String sourceFile = PluginDirHelper.getSourceFile(mPackageName, versionCode);
            PackageInfo packageInfo = StaticLayoutBuilder.parsePackageInfo(new File(sourceFile));
            return packageInfo.applicationInfo.metaData.getString("sld_release_build", "empty");
        } catch (Throwable e) {
            return String.valueOf(e);
        }
    }

    /**
     * Dereferences the init callback without a null check, so the config holder must have one
     * before init or install reaches this point.
     */
    private void updateVersionLifeCycle(int versionCode, int lifeCycle) {
        mVersionCode = versionCode;
        mLifeCycle = lifeCycle;
        if (MiraConfigHolder.getInstance().getInitCallback().isReleaseBuildDisabled()) {
            mReleaseBuild = "empty";
        } else {
            mReleaseBuild = getReleaseBuild(versionCode);
        }
    }

    /**
     * Posted to mHandler, so listeners run on that handler's thread rather than the installing
     * thread. The package name and result are captured when the post is made.
     */
    private void postPluginInstalled(final String packageName, final boolean success) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<IPluginEventListener> listeners = MiraConfigHolder.getInstance().getPluginEventListeners();
                if (listeners != null && listeners.size() > 0) {
                    for (IPluginEventListener listener : listeners) {
                        listener.onPluginInstallResult(packageName, success);
                    }
                }
            }
        });
    }

    @Override
    public String toString() {
        return "Plugin{" + "pkg=" + mPackageName + ", ver=" + mVersionCode + ", type=" + mPluginType
                + ", life=" + mLifeCycle + "}";
    }

    @Override public int describeContents() { return 0; }

    /**
     * The write order must match the Parcel constructor exactly. mShareRes, mMultiDex and
     * mClassToVerify are not written, so a copy gets their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPackageName);
        dest.writeString(this.mReleaseBuild);
        dest.writeInt(this.mVersionCode);
        dest.writeInt(this.mPluginType);
        dest.writeStringList(this.mExtraPackages);
        dest.writeInt(this.mMinVersionCode);
        dest.writeInt(this.mMaxVersionCode);
        dest.writeString(this.mInternalPluginMD5);
        dest.writeInt(this.mInternalPluginVersion);
        dest.writeInt(this.mLifeCycle);
        dest.writeString(this.mRouterModuleName);
        dest.writeString(this.mRouterRegExp);
        // Booleans travel as single bytes, and the reader treats any nonzero byte as true.
        dest.writeByte(this.mInternalAsSo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mReinstallIfRomUpdate);
        dest.writeByte(this.mLoadAsHostClass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mDisabledInDebug ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; changing one side alone
     * shifts every later field.
     */
    protected Plugin(Parcel in) {
        this.mPackageName = in.readString();
        this.mReleaseBuild = in.readString();
        this.mVersionCode = in.readInt();
        this.mPluginType = in.readInt();
        this.mExtraPackages = in.createStringArrayList();
        this.mMinVersionCode = in.readInt();
        this.mMaxVersionCode = in.readInt();
        this.mInternalPluginMD5 = in.readString();
        this.mInternalPluginVersion = in.readInt();
        this.mLifeCycle = in.readInt();
        this.mRouterModuleName = in.readString();
        this.mRouterRegExp = in.readString();
        this.mInternalAsSo = in.readByte() != 0;
        this.mReinstallIfRomUpdate = in.readInt();
        this.mLoadAsHostClass = in.readByte() != 0;
        this.mDisabledInDebug = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; it rebuilds Plugin instances through the protected Parcel
     * constructor.
     */
    public static final Creator<Plugin> CREATOR = new Creator<Plugin>() {
        @Override
        public Plugin createFromParcel(Parcel source) {
            return new Plugin(source);
        }

        @Override
        public Plugin[] newArray(int size) {
            return new Plugin[size];
        }
    };

    /**
     * Identity is the package name, version, mLoadAsHostClass and mDisabledInDebug. Lifecycle,
     * range and MD5 are ignored, so a pending and an active record of the same version are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Plugin plugin = (Plugin) o;
        if (mVersionCode != plugin.mVersionCode) {
            return false;
        }
        if (mLoadAsHostClass != plugin.mLoadAsHostClass) {
            return false;
        }
        if (mDisabledInDebug != plugin.mDisabledInDebug) {
            return false;
        }
        return mPackageName != null ? mPackageName.equals(plugin.mPackageName) : plugin.mPackageName == null;
    }

    /**
     * Combines the same four fields as equals, so equal plugins always produce the same hash.
     */
    @Override
    public int hashCode() {
        int result = mPackageName != null ? mPackageName.hashCode() : 0;
        result = 31 * result + mVersionCode;
        result = 31 * result + (mLoadAsHostClass ? 1 : 0);
        result = 31 * result + (mDisabledInDebug ? 1 : 0);
        return result;
    }
}
