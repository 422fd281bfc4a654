/*
 * Detects file-descriptor leaks through a native library and uploads what it finds as native crash
 * reports. startDetect loads the library, prepares a per-run directory named by the native UUID,
 * stamps the start time into it, passes hook addresses to native code and tells it where to write
 * its trace. uploadAll later walks those run directories, and uploadOne parses each trace into a
 * CrashBody. That body holds pid, tid, thread and process names, the signal line, the backtrace
 * and library build ids. Directories are removed when stale, unparseable or successfully sent, and
 * the static started flag is cleared on every failed setup step so a later call can retry.
 */
package com.bytedance.crash.nativecrash;

import android.content.Context;

import com.bytedance.crash.Ensure;
import com.bytedance.crash.NpthBus;
import com.bytedance.crash.entity.CrashBody;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.SafelyLibraryLoader;
import com.bytedance.crash.nativecrash.hook.Hook;
import com.bytedance.crash.util.FileUtils;
import com.bytedance.crash.util.IoUtil;
import com.bytedance.crash.util.LogPath;
import com.bytedance.crash.util.NativeTools;
import com.alvabex.jupiter.HttpUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FDLeakDetector {
    private static volatile IFixer __fixer_ly06__;

    private static final String FD_LEAK_TRACE_FILE_NAME = "tombstone.txt";
    /**
     * Set when a start attempt claims it and cleared only when a setup step fails, so after native
     * detection starts later startDetect calls do nothing.
     */
    private static final AtomicBoolean started = new AtomicBoolean();
    private static final String TIMESTAMP_FILE_NAME = "timestamp";

    private static native void doSetAddrs(long register, long refresh);

    private static native void doStartDetect(String path);

    private static void setAddrs(long register, long refresh) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAddrs", "(JJ)V", null, new Object[]{Long.valueOf(register), Long.valueOf(refresh)}) == null) {
            doSetAddrs(register, refresh);
        }
    }

    /**
     * Scans linearly from startIndex and returns the first index whose line starts with prefix, or
     * -1 if none does, including when startIndex is at or past the end; missing entries give null
     * and are skipped. For example ["a","pid: 1"] from 0 with prefix "pid:" gives 1.
     */
    private static int getLineIndex(JSONArray array, int startIndex, String prefix) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLineIndex", "(Lorg/json/JSONArray;ILjava/lang/String;)I", null, new Object[]{array, Integer.valueOf(startIndex), prefix});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int size = array.length();
        for (int i = startIndex; i < size; i++) {
            String line = array.optString(i, null);
            if (line != null && line.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    public static void startDetect(Context ctx) {
        IFixer iFixer = __fixer_ly06__;
        String signature = "(Landroid/content/Context;)V";
        Object[] args = new Object[1];
        args[0] = ctx;
        if (iFixer == null || iFixer.fix("startDetect", signature, null, args) == null) {
            // compareAndSet lets exactly one caller run the setup below.
            if (started.compareAndSet(false, true)) {
                if (!SafelyLibraryLoader.loadLibrary(ctx, "fdleakdetect")) {
                    started.set(false);
                    return;
                }
                Hook.init(ctx);
                File dir = LogPath.getFDLeakDetectorPath(NpthBus.getApplicationContext());
                // mkdir creates only the last path level, so a missing parent also fails the
                // start.
                if (!dir.isDirectory() && !dir.mkdir()) {
                    started.set(false);
                    return;
                }
                // Each run gets its own subdirectory, which uploadOne later handles as one report.
                File dir2 = new File(dir, NpthBus.getNativeUUID());
                if (!dir2.isDirectory() && !dir2.mkdir()) {
                    started.set(false);
                    return;
                }
                File timestampFile = new File(dir2, TIMESTAMP_FILE_NAME);
                FileOutputStream fos = null;
                DataOutputStream dos = null;
                try {
                    fos = new FileOutputStream(timestampFile);
                    dos = new DataOutputStream(fos);
                    // uploadOne reads this start time to age directories that never got a trace;
                    // write failures are ignored, so the file may be missing or short.
                    dos.writeLong(System.currentTimeMillis());
                } catch (Throwable th) {
                } finally {
                    IoUtil.close(fos);
                    IoUtil.close(dos);
                }
                File outFile = new File(dir2, FD_LEAK_TRACE_FILE_NAME);
                long register = Hook.getAddr_GOTHook_register();
                long refresh = Hook.getAddr_GOTHook_refresh();
                // A zero address means the hook is unavailable, so native detection is not
                // started.
                if (register == 0 || refresh == 0) {
                    started.set(false);
                    return;
                }
                // The addresses must reach native code before detection starts.
                setAddrs(register, refresh);
                doStartDetect(outFile.getAbsolutePath());
            }
        }
    }

    public static void uploadAll() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("uploadAll", "()V", null, new Object[0]) == null) {
            // listFiles gives null when the path is not a readable directory, and then there is
            // nothing to upload.
            File[] files = LogPath.getFDLeakDetectorPath(NpthBus.getApplicationContext()).listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                // Only subdirectories are processed, one per run; a failure in one is reported and
                // the loop goes on to the next.
                if (!f.isFile()) {
                    try {
                        uploadOne(f);
                    } catch (Throwable th) {
                        Ensure.getInstance().ensureNotReachHereForce("NPTH_CATCH", th);
                    }
                }
            }
        }
    }

    private static void uploadOne(File dir) {
        long timestamp;
        boolean shouldDelete;
        IFixer iFixer = __fixer_ly06__;
        String signature = "(Ljava/io/File;)V";
        Object[] args = new Object[1];
        args[0] = dir;
        if (iFixer == null || iFixer.fix("uploadOne", signature, null, args) == null) {
            File fdLeakFile = new File(dir, FD_LEAK_TRACE_FILE_NAME);
            // Without a trace the run directory is only checked for age, never uploaded.
            if (!fdLeakFile.isFile()) {
                File timestampFile = new File(dir, TIMESTAMP_FILE_NAME);
                FileInputStream fis = null;
                DataInputStream dis = null;
                try {
                    fis = new FileInputStream(timestampFile);
                    dis = new DataInputStream(fis);
                    timestamp = dis.readLong();
                } catch (Throwable th) {
                    // An unreadable timestamp counts as 0, which makes the age test true and
                    // deletes the directory.
                    timestamp = 0;
                } finally {
                    IoUtil.close(fis);
                    IoUtil.close(dis);
                }
                // Directories without a trace are removed once they are two days old
                shouldDelete = System.currentTimeMillis() - timestamp >= 172800000L;
                if (shouldDelete) {
                    FileUtils.deleteFile(dir);
                    return;
                }
                return;
            }
            CrashBody crashBody = new CrashBody();
            try {
                JSONArray array = FileUtils.readFileArray(fdLeakFile.getAbsolutePath());
                if (array == null) {
                    FileUtils.deleteFile(dir);
                    return;
                }
                // A missing pid header, Signal line or backtrace section deletes the directory,
                // since such a trace cannot be reported.
                int index = getLineIndex(array, 0, "pid:");
                if (index < 0) {
                    FileUtils.deleteFile(dir);
                    return;
                }
                // In a header such as "pid: 1234, tid: 5678, name: main" the pid and tid tokens
                // lose their last character, so "1234," becomes 1234, and the name token drops
                // only a trailing comma. Long.decode also accepts a 0x prefix.
                String[] parts = array.optString(index, null).trim().split("\\s");
                for (int i = 0; i < parts.length; i++) {
                    String s = parts[i];
                    if ("pid:".equals(s)) {
                        crashBody.put("pid", Long.decode(parts[i + 1].substring(0, parts[i + 1].length() - 1)));
                    } else if ("tid:".equals(s)) {
                        crashBody.put("tid", Long.decode(parts[i + 1].substring(0, parts[i + 1].length() - 1)));
                    } else if ("name:".equals(s)) {
                        String name = parts[i + 1];
                        crashBody.put("crash_thread_name", name.endsWith(",") ? name.substring(0, name.length() - 1) : name);
                    }
                }
                // split on single whitespace keeps empty tokens for repeated spaces, and the
                // process name is whatever token sits second from the end; a "pid:" with no
                // following token throws into the Throwable handler below.
                crashBody.put("process_name", parts[parts.length - 2]);
                int index2 = getLineIndex(array, index + 1, "Signal ");
                if (index2 < 0) {
                    FileUtils.deleteFile(dir);
                    return;
                }
                StringBuilder stack = new StringBuilder();
                // The signal line opens the stack text and the backtrace frames follow it.
                stack.append(array.optString(index2, null));
                stack.append('\n');
                int index3 = getLineIndex(array, index2 + 1, "backtrace:");
                if (index3 < 0) {
                    FileUtils.deleteFile(dir);
                    return;
                }
                // Frames are the consecutive lines starting with four spaces and '#'; the first
                // other line ends them, and cursor then marks where the build id search starts.
                int cursor = index3 + 1;
                for (; cursor < array.length(); cursor++) {
                    String line = array.optString(cursor, null);
                    if (!line.startsWith("    #")) {
                        break;
                    }
                    stack.append(line.trim());
                    stack.append('\n');
                }
                int index4 = getLineIndex(array, cursor, "build id:");
                // The build id section is optional; without it the report is sent with no
                // crash_lib_uuid.
                if (index4 > 0) {
                    JSONArray libUUIDArray = new JSONArray();
                    for (int j = index4 + 1; j < array.length(); j++) {
                        String line2 = array.optString(j, null);
                        // Each library line starting with four spaces and '/' needs at least three
                        // tokens. lib_name is the first token after its last '/' (character 47),
                        // and the id is the last token minus its final character, passed through
                        // NativeTools.compatibleBuildID. For example, tokens "/a/lib/libx.so",
                        // "x", "ab12)" give libx.so and "ab12".
                        if (line2.startsWith("    /")) {
                            String[] arr = line2.trim().split("\\s");
                            if (arr.length >= 3) {
                                int k = arr[0].lastIndexOf(47);
                                String libUUID = arr[arr.length - 1];
                                libUUIDArray.put(new JSONObject().put("lib_name", arr[0].substring(k + 1)).put("lib_uuid", NativeTools.compatibleBuildID(libUUID.substring(0, libUUID.length() - 1))));
                            }
                        }
                    }
                    crashBody.put("crash_lib_uuid", libUUIDArray);
                }
                crashBody.put("data", stack.toString());
            } catch (IOException e) {
                FileUtils.deleteFile(dir);
                return;
            } catch (Throwable t) {
                Ensure.getInstance().ensureNotReachHereForce("NPTH_CATCH", t);
                FileUtils.deleteFile(dir);
                return;
            }
            // The header is built during upload and its aid is overwritten with 4444; a
            // JSONException there is ignored.
            Header header = Header.createHeaderCurrent(NpthBus.getApplicationContext());
            try {
                header.getHeaderJson().put("aid", 4444);
            } catch (JSONException e) {
            }
            crashBody.setHeader(header);
            crashBody.put("is_native_crash", 1);
            // crash_time records when the upload runs, not when the leak was detected.
            crashBody.put("crash_time", System.currentTimeMillis());
            Map<String, String> filters = new HashMap<>();
            filters.put("detected_fd_leak", "true");
            crashBody.setFilters(filters);
            // The directory is deleted only when the upload reports success, so a failed upload
            // leaves it for the next uploadAll.
            boolean shouldDelete2 = HttpUtils.upload(NpthBus.getConfigManager().getNativeCrashUploadUrl(), crashBody.getJson().toString(), dir, null).isSuccess();
            if (shouldDelete2) {
                FileUtils.deleteFile(dir);
            }
        }
    }
}
