package com.ss.android.agilelogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.ss.android.agilelogger.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's file logger. Lines at or above the level go to log files in the config's directory,
 * one file per process start or shard, each closed at the config's per-file size; the oldest files
 * are deleted while the directory is over its size cap. Before init, and in debug mode, lines go
 * to logcat as well.
 */
public class ALog {
    private static volatile ALogConfig sConfig;
    private static volatile int sLevel = Log.VERBOSE;
    private static volatile boolean sDebug;
    private static volatile String sPackageClassName;
    private static final Object LOCK = new Object();
    private static OutputStream sOut;
    private static File sFile;
    private static long sWritten;
    private static ExecutorService sWriter;

    public static void init(ALogConfig config) {
        if (config == null) {
            return;
        }
        synchronized (LOCK) {
            sConfig = config;
            if (sWriter == null) {
                sWriter = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "ALog-writer");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /** Frames of this class are skipped when the caller is looked up for a logcat line. */
    public static void setsPackageClassName(String className) {
        sPackageClassName = className;
    }

    public static void changeLevel(int level) {
        sLevel = level;
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        write(Log.WARN, tag, msg + "\n" + stackTraceOf(t));
    }

    public static void w(String tag, Throwable t) {
        write(Log.WARN, tag, stackTraceOf(t));
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg + "\n" + stackTraceOf(t));
    }

    public static void e(String tag, Throwable t) {
        write(Log.ERROR, tag, stackTraceOf(t));
    }

    public static void throwable(int level, String tag, Throwable t) {
        write(level, tag, stackTraceOf(t));
    }

    public static void json(int level, String tag, String json) {
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
            // Not JSON: logged as it is.
        }
        write(level, tag, text);
    }

    public static void header(int level, String tag, String header) {
        write(level, tag, header == null ? null : header.replace(";", "\n"));
    }

    public static void bundle(int level, String tag, Bundle bundle) {
        write(level, tag, bundleToString(bundle));
    }

    public static void intent(int level, String tag, Intent intent) {
        if (intent == null) {
            write(level, tag, "Intent[null]");
            return;
        }
        StringBuilder sb = new StringBuilder("Intent[action=").append(intent.getAction())
                .append(", data=").append(intent.getDataString())
                .append(", component=").append(intent.getComponent() == null ? null : intent.getComponent().flattenToShortString())
                .append(", flags=0x").append(Integer.toHexString(intent.getFlags()))
                .append(", extras=").append(bundleToString(intent.getExtras())).append(']');
        write(level, tag, sb.toString());
    }

    public static void thread(int level, String tag, Thread thread) {
        if (thread == null) {
            write(level, tag, "Thread[null]");
            return;
        }
        write(level, tag, "Thread[name=" + thread.getName() + ", id=" + thread.getId() + ", priority="
                + thread.getPriority() + ", group=" + (thread.getThreadGroup() == null ? null : thread.getThreadGroup().getName()) + "]");
    }

    public static void stacktrace(int level, String tag, StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        if (elements != null) {
            for (StackTraceElement element : elements) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        write(level, tag, sb.toString());
    }

    /** Closes the current file; the next line starts a new one. */
    public static void forceLogSharding() {
        synchronized (LOCK) {
            closeFile();
        }
    }

    /** Writes out everything queued so far and flushes the file. */
    public static void syncFlush() {
        ExecutorService writer = sWriter;
        if (writer != null) {
            try {
                Future<?> done = writer.submit(ALog::flushFile);
                done.get();
            } catch (Exception ignored) {
            }
        } else {
            flushFile();
        }
    }

    /** Flushes and closes the file; logging goes on into a new file when asked. */
    public static void release() {
        syncFlush();
        synchronized (LOCK) {
            closeFile();
        }
    }

    /** Stops file logging until init is called again. */
    public static void destroy() {
        release();
        synchronized (LOCK) {
            sConfig = null;
            if (sWriter != null) {
                sWriter.shutdown();
                sWriter = null;
            }
        }
    }

    private static void write(final int level, final String tag, final String msg) {
        if (level < sLevel) {
            return;
        }
        ALogConfig config = sConfig;
        if (config == null || sDebug) {
            Log.println(level, String.valueOf(tag), callerPrefix() + (msg == null ? "null" : msg));
        }
        if (config == null) {
            return;
        }
        final String line = formatLine(level, tag, msg);
        ExecutorService writer = sWriter;
        boolean offload = writer != null && (Looper.myLooper() != Looper.getMainLooper() || config.offloadMainThreadWrite);
        if (offload) {
            try {
                writer.execute(() -> appendLine(line));
                return;
            } catch (Exception ignored) {
                // Writer shut down: written here instead.
            }
        }
        appendLine(line);
    }

    private static String formatLine(int level, String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        return time + " " + Process.myPid() + "-" + Thread.currentThread().getId() + " "
                + levelChar(level) + "/" + tag + ": " + msg + "\n";
    }

    private static char levelChar(int level) {
        switch (level) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            default:
                return 'A';
        }
    }

    private static void appendLine(String line) {
        synchronized (LOCK) {
            ALogConfig config = sConfig;
            if (config == null) {
                return;
            }
            try {
                if (sOut == null) {
                    openFile(config);
                }
                byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
                sOut.write(bytes);
                sWritten += bytes.length;
                if (config.perSize > 0 && sWritten >= config.perSize) {
                    closeFile();
                }
            } catch (IOException e) {
                closeFile();
            }
        }
    }

    private static void openFile(ALogConfig config) throws IOException {
        File dir = config.logDir;
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        trimDir(config);
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date())
                + "_" + Process.myPid() + ".alog";
        sFile = new File(dir, name);
        sOut = new FileOutputStream(sFile, true);
        sWritten = sFile.length();
    }

    /** Deletes the oldest files while the directory is over its cap. */
    private static void trimDir(ALogConfig config) {
        File[] files = config.logDir.listFiles();
        if (files == null || config.maxDirSize <= 0) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; i < files.length && total > config.maxDirSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static void flushFile() {
        synchronized (LOCK) {
            if (sOut != null) {
                try {
                    sOut.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void closeFile() {
        if (sOut != null) {
            try {
                sOut.close();
            } catch (IOException ignored) {
            }
        }
        sOut = null;
        sFile = null;
        sWritten = 0;
    }

    private static String callerPrefix() {
        String skip = sPackageClassName;
        if (StringUtils.isEmpty(skip) || !sDebug) {
            return "";
        }
        StackTraceElement[] trace = new Throwable().getStackTrace();
        boolean seen = false;
        for (StackTraceElement element : trace) {
            String cls = element.getClassName();
            if (cls.equals(ALog.class.getName())) {
                continue;
            }
            if (cls.equals(skip)) {
                seen = true;
                continue;
            }
            if (seen || !cls.startsWith(ALog.class.getPackage().getName())) {
                return "(" + element.getFileName() + ":" + element.getLineNumber() + ") ";
            }
        }
        return "";
    }

    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "Bundle[null]";
        }
        StringBuilder sb = new StringBuilder("Bundle[");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append(']').toString();
    }

    private static String stackTraceOf(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
