/*
 * Builds and merges profiles for a secondary dex file, using a converter binary copied out of the
 * app's assets. ProfileChoreographer.prepareCompilation opens the dex and writes its class
 * descriptors into a .list file. It turns that list into an intermediate profile with the
 * converter, then merges the result, and afterwards the current profile, into a reference profile
 * whose location depends on the API level. install extracts the converter once per process and
 * records that in sInited, and every later step that needs the converter reaches it through
 * install. Each method except getVersion first asks the static fixer field, and when that returns
 * a FixerResult, the method returns its value instead of running its own body.
 */
package com.bytedance.common.jato.dex;

import android.content.Context;
import android.os.Build;
import android.system.Os;
import android.text.TextUtils;

import com.bytedance.common.jato.Jato;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import dalvik.system.DexFile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Holds only static members, so sInited and the fixer field are shared by all callers in the
 * process.
 */
public class DexImageLoader {
    /**
     * File name of the extracted converter inside the private loader directory; the asset it is
     * copied from carries the API level as a suffix.
     */
    private static final String BINARY_NAME = "converter";
    public static final String VERSION_2 = "1";
    private static final String LOADER_DIR_NAME = "image_loader";
    /**
     * Set once install has confirmed the converter exists; after that install returns the expected
     * path without looking at the file again.
     */
    private static boolean sInited = false;

    // Success: 0
    private static final int BIN_RETURN_CODE_COMPILE = 0;
    // Failure: merge does not add enough new information.
    private static final int BIN_RETURN_CODE_SKIP_COMPILATION = 1;
    // Failure: profile is not valid.
    private static final int BIN_RETURN_CODE_BAD_PROFILES = 2;
    // Failure: IO.
    private static final int BIN_RETURN_CODE_ERROR_IO = 3;
    // Failure: locking.
    private static final int BIN_RETURN_CODE_ERROR_LOCKING = 4;

    /**
     * When non-null, each method hands its own name, JVM descriptor and arguments to this object
     * first, and a non-null FixerResult replaces the method's result. It is read into a local once
     * per call, so one call sees a single value.
     */
    private static volatile IFixer __fixer_ly06__;

    public static String getVersion() {
        return VERSION_2;
    }

    /**
     * Reports API level 24 or higher, unless the fixer supplies the answer.
     */
    public static boolean supportProfile() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("supportProfile", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Secondary profiles are handled from API level 26 on; getSecondaryProfile returns null and
     * createFinalProfile does nothing below it.
     */
    public static boolean supportSecondaryProfile() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("supportSecondaryProfile", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * True on API 26 exactly, where the profile sits next to the code file instead of in an oat
     * directory and no separate current profile is used.
     */
    static boolean supportLegacySecondaryProfile() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("supportLegacySecondaryProfile", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return Build.VERSION.SDK_INT == 26;
    }

    /**
     * Maps a code path to its reference profile path without creating it: on API 26, /data/x/a.dex
     * gives /data/x/a.dex.prof; on 27 and later it gives /data/x/oat/a.dex.prof; below 26 the
     * result is null.
     */
    public static File getSecondaryProfile(String codePath) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getSecondaryProfile", "(Ljava/lang/String;)Ljava/io/File;", null, new Object[]{codePath});
            if (fix != null) {
                return (File) fix.value;
            }
        }
        if (!supportSecondaryProfile()) {
            return null;
        }
        if (supportLegacySecondaryProfile()) {
            return new File(codePath + ".prof");
        }
        File codeFile = new File(codePath);
        File oatDir = new File(codeFile.getParent(), "oat");
        return new File(oatDir, codeFile.getName() + ".prof");
    }


    /**
     * Gives the current profile beside the reference profile, e.g. /data/x/oat/a.dex.cur.prof for
     * /data/x/a.dex, and null both below API 26 and on 26 itself, so callers must handle null.
     */
    public static File getSecondaryCurrentProfile(String codePath) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getSecondaryCurrentProfile", "(Ljava/lang/String;)Ljava/io/File;", null, new Object[]{codePath});
            if (fix != null) {
                return (File) fix.value;
            }
        }
        if (!supportSecondaryProfile() || supportLegacySecondaryProfile()) {
            return null;
        }
        File codeFile = new File(codePath);
        File oatDir = new File(codeFile.getParent(), "oat");
        return new File(oatDir, codeFile.getName() + ".cur.prof");
    }

    /**
     * Creates the profile file, and its parent directory when needed. Returns true only when the
     * file was newly created, so an existing file gives false, which mergeProfiles ignores.
     */
    static boolean ensureSecondaryProfile(File profileFile) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("ensureSecondaryProfile", "(Ljava/io/File;)Z", null, new Object[]{profileFile});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean exist = profileFile.exists();
        File oatDir = new File(profileFile.getParent());
        // The directory is made only when the file is missing too; mkdir makes a single level, so
        // a missing grandparent leads to the IOException.
        if (!exist && !oatDir.exists()) {
            boolean ret = oatDir.mkdir();
            if (!ret) {
                throw new IOException("Could not create the profile directory: " + profileFile);
            }
        }
        return profileFile.createNewFile();
    }

    /**
     * Returns the converter binary in the private image_loader directory, copying it from assets
     * on the first successful call in a process, or null when copying fails or no file is present
     * afterwards.
     */
    public static File install(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("install", "(Landroid/content/Context;)Ljava/io/File;", null, new Object[]{context});
            if (fix != null) {
                return (File) fix.value;
            }
        }
        // Fast path once sInited is set: the file is not checked again before its path is
        // returned.
        if (sInited) {
            return new File(context.getDir(LOADER_DIR_NAME, Context.MODE_PRIVATE), BINARY_NAME);
        }
        File loaderDir = context.getDir(LOADER_DIR_NAME, Context.MODE_PRIVATE);
        if (!loaderDir.exists()) {
            // getDir normally creates the directory already; this is a fallback whose result is
            // not checked, and a missing directory makes the copy below return null.
            loaderDir.mkdir();
        }
        File converter = new File(loaderDir, BINARY_NAME);
        // An existing file is reused without comparing it to the asset, so a file left from an
        // earlier run is kept as it is.
        if (!converter.exists()) {
            // The asset name carries the API level, so each platform level reads its own build,
            // e.g. converter28 on API 28.
            String extractedPath = extractAssetsFile(context, BINARY_NAME + Build.VERSION.SDK_INT, converter);
            if (extractedPath == null) {
                Jato.getListener().onDebugInfo("extract failed.");
                return null;
            }
        }

        // Mode 0744 gives the owner read, write and execute and everyone else read only; a failure
        // is only logged and the method carries on.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Os.chmod(converter.getAbsolutePath(), 0744);
            } catch (Throwable t) {
                Jato.getListener().onDebugInfo("failed to chmod, go on anyway.");
            }
        }
        // Only a file that is present sets sInited, so a call that ends here leaves the next call
        // to try again.
        if (!converter.exists()) {
            return null;
        }
        sInited = true;
        return converter;
    }

    /**
     * Copies one asset to outFile in 1 KB chunks, overwriting it, and returns the absolute path of
     * outFile, or null on any IOException from opening, reading, writing or closing.
     */
    public static String extractAssetsFile(Context context, String srcFileName, File outFile) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extractAssetsFile", "(Landroid/content/Context;Ljava/lang/String;Ljava/io/File;)Ljava/lang/String;", null, new Object[]{context, srcFileName, outFile});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(srcFileName);
            // The output stream is opened only after the asset opened, so a missing asset leaves
            // no empty file behind.
            FileOutputStream fos = new FileOutputStream(outFile);
            try {
                byte[] buf = new byte[1024];
                int readNum = 0;
                //循环从输入流读取 buf字节
                while ((readNum = in.read(buf)) > 0) {
                    //将读取的输入流写入到输出流
                    fos.write(buf, 0, readNum);
                }
                // Returned before fos.close in finally runs; if that close throws, its exception
                // replaces this return and reaches the outer catch, giving null.
                return outFile.getAbsolutePath();
            } catch (IOException e) {
                // remove the partial copy so a later call extracts again
                outFile.delete();
                // Rethrown only to reach the outer catch, which swallows it so the method ends
                // with null.
                throw e;
            } finally {
                //关闭输出流
                fos.close();
            }
        } catch (IOException e) {
            // ignore
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // a failed close makes the whole extraction fail
                    return null;
                }
            }
        }
        // Reached only after an IOException was caught above.
        return null;
    }

    /**
     * Passes the options to DexTricksNativeHolder.getCompileOptions only when the array is
     * non-null and has no null element; otherwise it comes back unchanged, e.g. an array holding
     * "-a" and null is returned as is.
     */
    public static String[] getCompileOptions(String[] compileOptions) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCompileOptions", "([Ljava/lang/String;)[Ljava/lang/String;", null, new Object[]{compileOptions});
            if (fix != null) {
                return (String[]) fix.value;
            }
        }
        if (compileOptions == null) {
            return null;
        }

        for (int i = 0; i < compileOptions.length; i++) {
            if (compileOptions[i] == null) {
                return compileOptions;
            }
        }
        return DexTricksNativeHolder.getCompileOptions(compileOptions);
    }

    /**
     * Deletes only an existing regular file; a directory or missing path gives false without any
     * attempt.
     */
    public static boolean deleteFile(File f) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("deleteFile", "(Ljava/io/File;)Z", null, new Object[]{f});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return f.isFile() && f.exists() ? f.delete() : false;
    }

    static int runCommand(String[] cmd) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("runCommand", "([Ljava/lang/String;)I", null, new Object[]{cmd});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return -1;
    }

    /**
     * A list is usable only when the file exists and is non-empty; each rejection is reported to
     * the Jato listener.
     */
    static boolean isListValid(File file) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isListValid", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (file == null || !file.exists()) {
            Jato.getListener().onDebugInfo("invalid sortedlist:" + file);
            return false;
        }

        if (file.length() == 0) {
            Jato.getListener().onDebugInfo("empty sortedlist:" + file);
            return false;
        }
        return true;
    }

    /**
     * Same test as isListValid, applied to profiles; the callers use it after the converter step
     * to judge success by the file itself rather than by the step's return value.
     */
    static boolean isProfileValid(File file) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isProfileValid", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (file == null || !file.exists()) {
            Jato.getListener().onDebugInfo("invalid profile:" + file);
            return false;
        }

        if (file.length() == 0) {
            Jato.getListener().onDebugInfo("empty profile:" + file);
            return false;
        }
        return true;
    }

    /**
     * Runs the per-dex profile steps using the outer class's helpers and sInited; it has its own
     * fixer field, separate from the outer one.
     */
    public static class ProfileChoreographer {
        private static volatile IFixer __fixer_ly06__;

        /**
         * Returns whatever createFinalProfile returns; oatDir is only the output directory given
         * to DexFile.loadDex.
         */
        public static boolean prepareCompilation(Context context, String codePath, String oatDir) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("prepareCompilation", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{context, codePath, oatDir});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            if (!createFinalProfile(context, codePath, oatDir)) {
                return false;
            }
            return true;
        }

        /**
         * Below API 26 nothing is done and true is returned. Otherwise the dex's classes become a
         * list, the list becomes an intermediate profile, and that is merged into the reference
         * profile. The result is true only when the reference profile exists and is non-empty
         * afterwards, and on API 27 and later the current profile is then merged in too.
         */
        private static boolean createFinalProfile(Context context, String codePath, String oatDir) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("createFinalProfile", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{context, codePath, oatDir});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            if (!supportSecondaryProfile()) {
                return true;
            }
            DexFile dexFile;
            try {
                // The dex is loaded only to read its class names; flags 0 requests no special
                // options.
                dexFile = DexFile.loadDex(codePath, oatDir, 0);
            } catch (IOException e) {
                Jato.getListener().onDebugInfo("open dexfile failed.");
                return false;
            }
            ArrayList classes = dumpClassesFromDexFile(dexFile);
            // A failed close is logged but does not stop the profile work.
            try {
                dexFile.close();
            } catch (IOException e) {
                Jato.getListener().onDebugInfo("close dexfile failed.");
            }


            // Non-null here, because API levels below 26 already returned above.
            File profileFile = getSecondaryProfile(codePath);
            // The list sits beside the code file, e.g. /data/x/a.dex.list, and is rewritten from
            // scratch on each call.
            File listFile = new File(codePath + ".list");
            File generatedProfile = null;
            // With no classes, no list or intermediate profile is made, and the result depends
            // only on whether a reference profile already exists.
            if (classes.size() != 0) {
                FileWriter fileWriter = null;
                BufferedWriter bufferedWriter = null;
                try {
                    fileWriter = new FileWriter(listFile, false);
                    bufferedWriter = new BufferedWriter(fileWriter);
                    // Each descriptor is preceded by a newline, so the file starts with an empty
                    // line followed by one descriptor per line.
                    for (int i = 0; i < classes.size(); i++) {
                        bufferedWriter.newLine();
                        bufferedWriter.write((String) classes.get(i));
                    }
                    // Closed here so the converter sees the complete list; closing again in
                    // finally has no further effect.
                    bufferedWriter.close();
                    fileWriter.close();
                    generatedProfile = createProfileFromList(context, codePath, listFile);
                    if (isProfileValid(generatedProfile)) {
                        // The merge result is ignored; success is judged by validating profileFile
                        // below.
                        mergeProfiles(context, generatedProfile, profileFile, false);
                    }
                } catch (Exception e2) {
                    Jato.getListener().onDebugInfo("error write list " + e2.toString());
                } finally {
                    try {
                        if (bufferedWriter != null) {
                            bufferedWriter.close();
                        }
                        if (fileWriter != null) {
                            fileWriter.close();
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // The reference profile must exist and be non-empty, whether or not a new one was
            // generated on this call.
            if (!isProfileValid(profileFile)) {
                return false;
            }
            // On API 27 and later the .cur.prof file is folded into the reference as well;
            // mergeProfiles returns null at once if that file is missing or empty.
            if (supportSecondaryProfile() && !supportLegacySecondaryProfile()) {
                mergeProfiles(context, getSecondaryCurrentProfile(codePath), profileFile, false);
            }
            return true;
        }

        /**
         * Turns each class name in the dex into a type descriptor, e.g. com.a.B becomes Lcom/a/B;.
         * A null dex gives an empty list, and a failure partway returns the names gathered so far.
         */
        public static ArrayList dumpClassesFromDexFile(DexFile dexFile) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("dumpClassesFromDexFile", "(Ldalvik/system/DexFile;)Ljava/util/ArrayList;", null, new Object[]{dexFile});
                if (fix != null) {
                    return (ArrayList) fix.value;
                }
            }
            ArrayList result = new ArrayList();
            if (dexFile == null) {
                return result;
            }
            try {
                Enumeration i = dexFile.entries();
                while (i.hasMoreElements()) {
                    String className = "L" + ((String) i.nextElement()).replace('.', '/') + ";";
                    result.add(className);
                }
            } catch (Exception e) {
                Jato.getListener().onDebugInfo("exception dumping classes.");
            }

            return result;
        }

        /**
         * @param codePath 代表的是dex路径
         */
        private static File createProfileFromList(Context context, String codePath, File listFile) {
            // Turns a class list into a profile file with the converter, returning null if the
            // list, the dex path or the converter is unusable, or if no non-empty profile appears.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("createProfileFromList", "(Landroid/content/Context;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;", null, new Object[]{context, codePath, listFile});
                if (fix != null) {
                    return (File) fix.value;
                }
            }
            // Validate args.
            if (!isListValid(listFile)) {
                return null;
            }
            if (TextUtils.isEmpty(codePath)) {
                Jato.getListener().onDebugInfo("illegal dex location.");
                return null;
            }
            File apkFile = new File(codePath);
            if (!apkFile.exists()) {
                Jato.getListener().onDebugInfo("dex location does not exist.");
                return null;
            }

            // The intermediate profile sits beside the dex, e.g. /data/x/a.dex.prof.intermediate.
            File profileFile = new File(codePath + ".prof.intermediate");
            File converter = install(context);
            if (converter == null) {
                return null;
            }

            try {
                // Run through sh -c as one string; --dex-location gets only the file name, e.g.
                // a.dex for /data/x/a.dex, while --apk gets the full path.
                String[] cmd = new String[]{"sh", "-c",
                        converter.toString() + " --create-profile-from=" + listFile.toString() + " --apk=" + apkFile.toString() + " --dex-location=" + apkFile.getName() +
                                " --reference-profile-file=" + profileFile.toString()};
                // Its return value is not used; success is judged only by the profile file checked
                // next.
                runCommand(cmd);
                if (!isProfileValid(profileFile)) {
                    return null;
                }
            } catch (Exception e) {
                Jato.getListener().onDebugInfo(e.toString());
                return null;
            }

            return profileFile;
        }

        /**
         * Asks the converter to dump a profile's classes and methods as text into a list file,
         * returning that file or null under the same argument checks as createProfileFromList.
         */
        private static File dumpProfileToList(Context context, String codePath, File profileFile) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("dumpProfileToList", "(Landroid/content/Context;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;", null, new Object[]{context, codePath, profileFile});
                if (fix != null) {
                    return (File) fix.value;
                }
            }
            // Validate args.

            if (!isProfileValid(profileFile)) {
                return null;
            }
            if (TextUtils.isEmpty(codePath)) {
                Jato.getListener().onDebugInfo("illegal dex location.");
                return null;
            }
            File apkFile = new File(codePath);
            if (!apkFile.exists()) {
                Jato.getListener().onDebugInfo("dex location does not exist.");
                return null;
            }

            File converter = install(context);
            if (converter == null) {
                return null;
            }

            // The list goes into the converter's directory, keyed by dex name and API level, e.g.
            // a.dex.v28.plist on API 28.
            File listFile = new File(converter.getParent() + "/" + apkFile.getName() + ".v" + Build.VERSION.SDK_INT + ".plist");
            try {
                String[] cmd = new String[]{"sh", "-c",
                        converter.toString() + " --profile-file=" + profileFile.toString() + " --apk=" + apkFile.toString() + " --dex-location=" + apkFile.getName() +
                                " --dump-classes-and-methods > " + listFile.toString()};
                // The shell redirect writes the dump, and the list is accepted only if it is
                // non-empty afterwards.
                runCommand(cmd);
                if (!isListValid(listFile)) {
                    return null;
                }
            } catch (Exception e) {
                Jato.getListener().onDebugInfo(e.toString());
                return null;
            }
            return listFile;
        }

        /**
         * Merges currentProfile into referenceProfile and returns referenceProfile on success,
         * when both name the same file, or when no converter is available; otherwise it returns
         * null. The method locks ProfileChoreographer.class and the block also locks
         * DexImageLoader.class. Files are cleared only when forceMerge is true, and both calls in
         * this class pass false.
         */
        private static synchronized File mergeProfiles(Context context, File currentProfile, File referenceProfile, boolean forceMerge) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("mergeProfiles", "(Landroid/content/Context;Ljava/io/File;Ljava/io/File;Z)Ljava/io/File;", null, new Object[]{context, currentProfile, referenceProfile, Boolean.valueOf(forceMerge)});
                if (fix != null) {
                    return (File) fix.value;
                }
            }
            synchronized (DexImageLoader.class) {
                boolean shouldClearReferenceProfile = false;
                boolean shouldClearCurrentProfile = false;
                // A missing or empty current profile, including null from
                // getSecondaryCurrentProfile, ends the merge at once.
                if (!isProfileValid(currentProfile)) {
                    return null;
                }
                if (referenceProfile == null) {
                    return null;
                }

                try {
                    // Creates the reference file if missing so the converter has a target; its
                    // boolean result is ignored, and an IOException lands in the outer catch,
                    // returning null.
                    DexImageLoader.ensureSecondaryProfile(referenceProfile);
                    // Canonical paths catch one file named two ways, e.g. a/../a.prof and a.prof,
                    // so a profile is never merged into itself.
                    if (!TextUtils.equals(currentProfile.getCanonicalPath(), referenceProfile.getCanonicalPath())) {
                        File installedFile = install(context);
                        String[] cmd;
                        Jato.getListener().onDebugInfo("Try to merge current profile:" + currentProfile + " with reference profile:" + referenceProfile);
                        if (installedFile == null) {
                            return referenceProfile;
                        }

                        try {
                            cmd = new String[]{"sh", "-c",
                                    installedFile + " --profile-file=" + currentProfile.toString() + " --reference-profile-file=" + referenceProfile.toString()};

                            // The exit code decides which files forceMerge may clear: 0 clears the
                            // current profile, 2 clears both, and 1, 3, 4 and any other code clear
                            // none.
                            int result = runCommand(cmd);
                            if (result == BIN_RETURN_CODE_COMPILE) {
                                Jato.getListener().onDebugInfo("Profiles merged successfully, clear reference profile.");
                                shouldClearReferenceProfile = false;
                                shouldClearCurrentProfile = true;
                            } else if (result == BIN_RETURN_CODE_SKIP_COMPILATION) {
                                shouldClearCurrentProfile = false;
                                shouldClearReferenceProfile = false;
                                Jato.getListener().onDebugInfo("There is not enough new information added by the current profiles, skip.");
                            } else if (result == BIN_RETURN_CODE_BAD_PROFILES) {
                                shouldClearCurrentProfile = true;
                                shouldClearReferenceProfile = true;
                                Jato.getListener().onDebugInfo("Bad profiles in merging " + currentProfile + " and " + referenceProfile + ", do clean-up.");
                            } else if (result == BIN_RETURN_CODE_ERROR_LOCKING || result == BIN_RETURN_CODE_ERROR_IO) {
                                shouldClearReferenceProfile = false;
                                shouldClearCurrentProfile = false;
                                Jato.getListener().onDebugInfo("IO error while reading profiles " + currentProfile + " and " + referenceProfile);
                            } else {
                                shouldClearCurrentProfile = false;
                                shouldClearReferenceProfile = false;

                                Jato.getListener().onDebugInfo("Unknown error code while processing profiles " + currentProfile + " and " + referenceProfile);
                            }

                            // deleteFile followed by createNewFile leaves an empty current profile
                            // in place of the merged one.
                            if (forceMerge && shouldClearCurrentProfile) {
                                DexImageLoader.deleteFile(currentProfile);
                                currentProfile.createNewFile();
                            }

                            if (forceMerge && shouldClearReferenceProfile) {
                                DexImageLoader.deleteFile(referenceProfile);
                            }

                            // Only codes 0 and 1, together with a non-empty reference profile,
                            // count as success; e.g. code 2 returns null even after clearing.
                            if ((result != BIN_RETURN_CODE_COMPILE && result != BIN_RETURN_CODE_SKIP_COMPILATION) || !isProfileValid(referenceProfile)) {
                                Jato.getListener().onDebugInfo("Failed to merge reference profile:" + referenceProfile);
                                return null;
                            }
                        } catch (Exception e) {
                            Jato.getListener().onDebugInfo(e.toString());
                            return null;
                        }
                    } else {
                        Jato.getListener().onDebugInfo("Skip identical currentProfile and referenceProfile");
                    }
                } catch (Exception e2) {
                    Jato.getListener().onDebugInfo("Exception in mergeProfile getting getCanonicalPath");
                    return null;
                }
                return referenceProfile;
            }
        }
    }

    /**
     * From API 26, registers codePath with android.app.DexLoadReporter through reflection; it
     * returns false only when a reflective step throws, and returns true below API 26 without
     * doing anything.
     */
    public static boolean registerDexProfileToJit(String codePath) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("registerDexProfileToJit", "(Ljava/lang/String;)Z", null, new Object[]{codePath});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (DexImageLoader.supportSecondaryProfile()) {
            try {
                Class<?> reportClazz = ClassLoaderHelper.forName("android.app.DexLoadReporter");
                Method getInstanceMethod = reportClazz.getDeclaredMethod("getInstance");
                getInstanceMethod.setAccessible(true);
                // getInstance is static, so the receiver passed to invoke is ignored.
                Object report = getInstanceMethod.invoke(reportClazz);


                Method registerSecondaryDexForProfilingMethod = reportClazz.getDeclaredMethod("registerSecondaryDexForProfiling", String.class, String[].class);
                registerSecondaryDexForProfilingMethod.setAccessible(true);
                // codePath is passed both as the dex path and as the only entry of the path array.
                registerSecondaryDexForProfilingMethod.invoke(report, codePath, new String[]{codePath});
            } catch (Exception e) {
                Jato.getListener().onDebugInfo(e.toString());
                return false;
            }
        }
        return true;
    }

}
