/*
 * Keeps at most one hot patch applied per process. verifyAndPreparePatch checks a downloaded
 * archive's signature, unzips it into a per-process temp dir, validates it with PatchInfo and
 * moves it to the shared raw dir. applyPatch or applyPatchSync later read that raw dir and call
 * installPatch when the host version and process match. installPatch copies patch.dex into a
 * per-process, per-version optimized dir, adds it to this class's loader through DexInstaller, and
 * sets a static field in each target class to a new fixer instance. appliedPatch records those
 * fields so unapplyPatch can null them, and optimizedPatchVersions shields the versioned dirs of
 * this process from deleteUnusedOptimizedDirs.
 */
package com.veldavia.builddependencies.fixer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.veldavia.builddependencies.config.FixerConfig;
import com.veldavia.builddependencies.log.Logger2;
import com.veldavia.builddependencies.log.StackTraces;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class PatchManager {

    /**
     * Holds the patch version plus the static fields set by installPatch, or null when nothing is
     * applied. Its list is the same one installPatch keeps filling after storing the pair.
     */
    private static Pair<Integer, List<Field>> appliedPatch;
    /**
     * Versions installed in this process since the class was loaded. Their optimized dirs survive
     * deleteUnusedOptimizedDirs, and entries are never removed.
     */
    private static final Set<Integer> optimizedPatchVersions = new HashSet<>();

    private PatchManager() {
    }

    private static File getVersionedOptimizedDir(Context context, String processName, int patchVersion) {
        // Process com.app:push with version 7 gives
        // filesDir/jupiter_patch/optimized/com.app_push/7. The result is null if the dir can't be
        // created.
        return ensureSubDir(getOptimizedDir(context, processName), String.valueOf(patchVersion));
    }

    private static File ensureSubDir(File parent, String subDirName) {
        File child = new File(parent, subDirName);
        // Returns the path if it already exists or mkdirs succeeds, otherwise null. mkdirs also
        // creates missing parents, which the nested name in getTmpPatchDir needs.
        return !child.exists() && !child.mkdirs() ? null : child;
    }

    private static Class<?> loadClass(ClassLoader classLoader, String className) {
        try {
            return classLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
            // A missing class is logged and turned into null so installPatch can skip that entry.
            Logger2.debug("PatchManager", StackTraces.getStackTrace(e));
            return null;
        }
    }

    /**
     * return current applied patch version, or {@code null} if no patch applied
     */
    public static synchronized Integer getAppliedVersion() {
        return appliedPatch == null ? null : appliedPatch.first;
    }

    public static Integer getInstalledPatchVersion(Context context) {
        File rawPatchFile = getRawPatchFile(context);
        // Reads only the on-disk raw dir, so the result can be a prepared patch that this process
        // has not applied.
        if (!rawPatchFile.exists()) {
            return null;
        } else {
            PatchInfo patchInfo = PatchInfo.from(rawPatchFile);
            return patchInfo == null ? null : patchInfo.patchVersion;
        }
    }

    private static Field injectInstance(Class<?> clazz, Object instance) {
        try {
            // The target class must declare this field as static, since set with a null receiver
            // fails for an instance field. Any failure is logged and returned as null.
            Field field = clazz.getDeclaredField("__fixer_ly06__");
            field.setAccessible(true);
            field.set(null, instance);
            return field;
        } catch (Throwable t) {
            Logger2.debug("PatchManager", StackTraces.getStackTrace(t));
            return null;
        }
    }

    /**
     * Installs on the calling thread whatever syncLoad says. When no patch applies, it only prunes
     * optimized dirs not listed in optimizedPatchVersions.
     */
    public static synchronized void applyPatchSync(Context context, int versionCode, String processName) throws PatchException {
        PatchInfo patchInfo = getApplicablePatch(context, versionCode, processName);
        if (patchInfo != null) {
            Logger2.warn("PatchManager", "applyPatchSync sync...");
            installPatch(context, processName, patchInfo);
        } else {
            deleteUnusedOptimizedDirs(context, processName);
        }
    }

    public static synchronized void applyPatch(final Context context, int versionCode, final String processName, final Executor executor) throws PatchException {
        final PatchInfo patchInfo = getApplicablePatch(context, versionCode, processName);
        if (patchInfo != null) {
            // syncLoad makes the install block the caller and lets its PatchException propagate.
            // Otherwise the task runs later, after this method has released the class lock, and
            // installPatch's own lock orders it against other calls.
            if (patchInfo.syncLoad) {
                Logger2.warn("PatchManager", "applyPatch sync...");

                installPatch(context, processName, patchInfo);
            } else {
                Logger2.info("PatchManager", "applyPatch async...");
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            installPatch(context, processName, patchInfo);
                        } catch (Throwable t) {
                            Logger2.warn("PatchManager", "applyPatch async failed: " + StackTraces.getStackTrace(t));
                        }
                    }
                };
                // Without an executor, a new thread is started on each call.
                if (executor != null) {
                    executor.execute(task);
                } else {
                    new Thread(task).start();
                }
            }
        } else {
            deleteUnusedOptimizedDirs(context, processName);
        }
    }

    public static synchronized void verifyAndPreparePatch(Context context, File patchFile, int hostVersion, String currentProcessName) throws PatchException {
        if (patchFile != null && patchFile.exists() && patchFile.isFile()) {
            if (currentProcessName != null && !currentProcessName.isEmpty()) {
                // An archive that fails signature verification is deleted before throwing.
                if (!FileUtils2.verifyApkSignature(context, patchFile)) {
                    FileUtils2.deleteRecursively(patchFile);
                    throw new PatchException("PatchManager.verifyAndPreparePatch, signature verify error");
                } else {
                    File tmpPatchDir = getTmpPatchDir(context, currentProcessName);
                    if (tmpPatchDir == null) {
                        throw new PatchException("PatchManager.verifyAndPreparePatch, get tmp patch dir failed");
                    } else {
                        // The temp dir is emptied first so leftovers from an earlier attempt can't
                        // mix into this patch, and the archive is deleted once it is unpacked.
                        FileUtils2.clearDirectory(tmpPatchDir);
                        FileUtils2.unzip(patchFile, tmpPatchDir);
                        FileUtils2.deleteRecursively(patchFile);

                        final PatchInfo tmpPatchInfo = PatchInfo.from(tmpPatchDir);
                        if (tmpPatchInfo == null) {
                            FileUtils2.deleteRecursively(tmpPatchDir);
                            throw new PatchException("PatchManager.verifyAndPreparePatch, failed to load patch info");
                        } else if (!tmpPatchInfo.isSupported(hostVersion)) {
                            FileUtils2.deleteRecursively(tmpPatchDir);
                            throw new PatchException("PatchManager.verifyAndPreparePatch, patch not support, hostVersion: "
                                    + hostVersion + ", patchVersion: " + tmpPatchInfo.patchVersion + ", supportVersion: ["
                                    + tmpPatchInfo.minSupportVersion + ", " + tmpPatchInfo.maxSupportVersion + "]");
                        } else {
                            // The old raw dir is deleted first so the rename has a free target. On
                            // success the temp dir becomes the raw dir that every process reads.
                            File rawPatchDir = getRawPatchFile(context);
                            if (rawPatchDir.exists()) {
                                FileUtils2.deleteRecursively(rawPatchDir);
                            }

                            if (!tmpPatchDir.renameTo(rawPatchDir)) {
                                FileUtils2.deleteRecursively(tmpPatchDir);
                                throw new PatchException("PatchManager.verifyAndPreparePatch, rename " + tmpPatchDir.getAbsolutePath() + " to " + rawPatchDir.getAbsolutePath() + " failed");
                            }
                        }
                    }
                }
            } else {
                throw new PatchException("PatchManager.verifyAndPreparePatch, process name can't be empty");
            }
        } else {
            throw new PatchException("PatchManager.verifyAndPreparePatch, invalid patch file");
        }
    }

    /**
     * Unapplies in memory in any process, but deletes the shared raw dir only when called from the
     * main process, whose name equals the package name. Dirs of versions installed in this process
     * stay, because optimizedPatchVersions still lists them.
     */
    public static synchronized void clearPatch(Context context, String processName) {
        unapplyPatch();
        if (context.getPackageName().equals(processName)) {
            final File rawPatchFile = getRawPatchFile(context);
            if (rawPatchFile.exists()) {
                FileUtils2.deleteRecursively(rawPatchFile);
                Logger2.info("PatchManager", "delete local patch file");
            }
        }
        deleteUnusedOptimizedDirs(context, processName);
    }

    /**
     * Install patch into current process.
     *
     * @param context     app context.
     * @param processName current process name.
     * @param patchInfo   raw patch info.
     * @throws PatchException if patch couldn't been applied.
     */
    static synchronized void installPatch(Context context, String processName, PatchInfo patchInfo) throws PatchException {
        int patchVersion = patchInfo.patchVersion;
        final File optimizedPatchDir = getVersionedOptimizedDir(context, processName, patchVersion);
        if (optimizedPatchDir == null) {
            throw new PatchException("PatchManager.applyPatch, get optimized patch dir failed");
        }

        // Registered before deleteUnusedOptimizedDirs runs below, so the dir for this version is
        // not deleted.
        optimizedPatchVersions.add(patchVersion);

        // remove previously applied patch, if any
        unapplyPatch();

        deleteUnusedOptimizedDirs(context, processName);

        final File fingerprintFile = new File(optimizedPatchDir, "fingerprint");
        // A missing fingerprint file counts as an empty previous value. When the check is enabled
        // and the stored value differs from the current build fingerprint, the whole versioned dir
        // is cleared, so both the dex copy and the opt output are rebuilt.
        String previousFingerprint = fingerprintFile.exists() ? FileUtils2.readText(fingerprintFile) : "";
        boolean fingerprintChanged = false;
        if (FixerConfig.isFingerprintCheckEnabled() && !TextUtils.equals(previousFingerprint, Build.FINGERPRINT)) {
            FileUtils2.clearDirectory(optimizedPatchDir);
            fingerprintChanged = true;
        }

        final File patchDexFile = new File(optimizedPatchDir, patchInfo.patchFile.getName());
        // An existing copy is reused. If copying fails, the method returns without throwing, and
        // no patch is left applied because the previous one was removed above.
        if (!patchDexFile.exists() && !FileUtils2.copyFile(patchInfo.patchFile, patchDexFile)) {
            Logger2.debug("PatchManager", "copy patchDexFile from: "
                    + patchInfo.patchFile.getAbsolutePath()
                    + " to: " + patchDexFile.getAbsolutePath()
                    + " failed");
            return;
        }
        final File optimizedDir = ensureSubDir(optimizedPatchDir, "opt");
        if (optimizedDir == null) {
            Logger2.debug("PatchManager", "create opt dir failed");
            return;
        }

        // The patch dex is appended to the loader that loaded this class, so loadClass below
        // resolves both target and fixer classes through that same loader.
        ClassLoader classLoader = PatchManager.class.getClassLoader();
        try {
            Logger2.info("PatchManager", "start install patch dex: " + patchDexFile);
            DexInstaller.install(classLoader, Collections.singletonList(patchDexFile), optimizedDir);
            Logger2.info("PatchManager", "patch dex install succeed");
        } catch (Throwable t) {
            throw new PatchException("install patch dex failed", t);
        }

        // Written only after a successful install, so a failed install keeps the old fingerprint
        // and the next attempt clears the dir again.
        if (fingerprintChanged) {
            FileUtils2.writeText(fingerprintFile, Build.FINGERPRINT);
        }

        List<Field> patchedFields = new ArrayList<>(patchInfo.patchClasses.size());
        // Stored before the loop so that unapplyPatch can clear whatever fields the loop manages
        // to set, even if later entries fail.
        appliedPatch = Pair.create(patchInfo.patchVersion, patchedFields);
        // Each entry is handled on its own. A missing target or fixer class, a failed no-arg
        // construction, a fixer that isn't an IFixer or a failed injection is logged and skipped.
        for (Map.Entry<String, String> patchClass : patchInfo.patchClasses.entrySet()) {
            String toPatch = patchClass.getKey();
            Class<?> patchedClass = loadClass(classLoader, toPatch);
            if (patchedClass == null) {
                Logger2.debug("PatchManager", toPatch + " not found");
                continue;
            }

            String patchWith = patchClass.getValue();
            Class<?> fixerClass = loadClass(classLoader, patchWith);
            if (fixerClass == null) {
                Logger2.debug("PatchManager", patchWith + " not found");
                continue;
            }

            Object fixer;
            try {
                fixer = fixerClass.newInstance();
            } catch (Throwable t) {
                Logger2.debug("PatchManager", StackTraces.getStackTrace(t));
                continue;
            }

            if (fixer instanceof IFixer) {
                Field field = injectInstance(patchedClass, fixer);
                if (field != null) {
                    patchedFields.add(field);
                    Logger2.info("PatchManager", "patch " + toPatch + " succeed with: " + patchWith);
                } else {
                    Logger2.debug("PatchManager", "patch " + toPatch + " failed with: " + patchWith);
                }
            } else {
                Logger2.debug("PatchManager", patchWith + " is not implement IFixer");
            }
        }

        Logger2.info("PatchManager", "applied patch: " + patchedFields);
    }

    /**
     * An empty suffix list means the main process only. Otherwise the first match wins: '*'
     * matches any process, ':' matches the main process, and any other suffix is an endsWith test.
     * With package com.app, process com.app:push matches suffix ':push'.
     */
    private static boolean shouldApplyToProcess(Context context, PatchInfo patchInfo, String processName) {
        final boolean isMainProcess = context.getPackageName().equals(processName);
        if (patchInfo.processNameSuffixes.isEmpty()) {
            return isMainProcess;
        } else {
            for (String suffix : patchInfo.processNameSuffixes) {
                if ("*".equals(suffix)) {
                    return true;
                }
                if (isMainProcess && ":".equals(suffix)) {
                    return true;
                }
                if (processName.endsWith(suffix)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns null, with a log, when no raw dir exists, when it fails to parse, when versionCode
     * is out of range or when the process is excluded, checked in that order.
     */
    private static synchronized PatchInfo getApplicablePatch(Context context, int versionCode, String processName) {
        final File rawPatchFile = getRawPatchFile(context);
        if (!rawPatchFile.exists()) {
            Logger2.info("PatchManager", "PatchManager.applyPatch, no patch to apply");
            return null;
        }

        final PatchInfo patchInfo = PatchInfo.from(rawPatchFile);
        if (patchInfo == null) {
            Logger2.info("PatchManager", "PatchManager.applyPatch, patchInfo == null");
            return null;
        }
        if (!patchInfo.isSupported(versionCode)) {
            Logger2.warn("PatchManager", "PatchManager.applyPatch, patch not support, hostVersion: "
                    + versionCode + ", patchVersion: " + patchInfo.patchVersion + ", supportVersion: ["
                    + patchInfo.minSupportVersion + ", " + patchInfo.maxSupportVersion + "]");
            return null;
        }
        if (!shouldApplyToProcess(context, patchInfo, processName)) {
            Logger2.warn("PatchManager", "PatchManager.applyPatch, ignore process: " + processName);
            return null;
        }
        return patchInfo;
    }

    private static File getRawPatchFile(Context context) {
        // Shared by all processes of the app, unlike the tmp and optimized dirs, which are per
        // process.
        return new File(context.getFilesDir(), "jupiter_patch/raw");
    }

    private static File getOptimizedDir(Context context, String processName) {
        // ':' becomes '_', so com.app:push maps to optimized/com.app_push.
        return new File(context.getFilesDir(), "jupiter_patch/optimized/" + processName.replace(':', '_'));
    }

    /**
     * appliedPatch is cleared before the fields are reset. Each field is reset independently, so
     * one failure doesn't stop the rest.
     */
    private static synchronized void unapplyPatch() {
        if (appliedPatch == null) {
            Logger2.info("PatchManager", "unapplyPatch, no patch applied");
            return;
        }

        List<Field> patchedFields = appliedPatch.second;
        appliedPatch = null;
        if (patchedFields != null && !patchedFields.isEmpty()) {
            for (Field field : patchedFields) {
                try {
                    field.setAccessible(true);
                    field.set(null, null);
                } catch (Throwable t) {
                    Logger2.debug("PatchManager", StackTraces.getStackTrace(t));
                }
            }
            Logger2.info("PatchManager", "unapplyPatch: " + patchedFields);
        } else {
            Logger2.warn("PatchManager", "unapplyPatch, patched fields empty");
        }
    }

    private static File getTmpPatchDir(Context context, String processName) {
        return ensureSubDir(context.getFilesDir(), "jupiter_patch/tmp_" + processName.replace(':', '_'));
    }

    private static void deleteUnusedOptimizedDirs(Context context, String processName) {
        // Only children whose names parse as integers are candidates. Children 3, 5 and cache with
        // {5} in optimizedPatchVersions delete 3, keep 5 and ignore cache.
        final File optimizedDir = getOptimizedDir(context, processName);
        if (optimizedDir.exists()) {
            File[] children = optimizedDir.listFiles();
            if (children != null) {
                for (File child : children) {
                    try {
                        String name = child.getName();
                        int number = Integer.parseInt(name);
                        if (optimizedPatchVersions.contains(number)) {
                            continue;
                        }

                        FileUtils2.deleteRecursively(child);
                        Logger2.info("PatchManager", "delete unused patch optimized dir: " + name
                                + ", deleted: " + number);
                    } catch (NumberFormatException ignore) {
                    }
                }
            }
        }
    }
}
