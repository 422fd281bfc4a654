package com.bytedance.crash;

import android.content.Context;

import com.bytedance.crash.anr.CrashANRHandler;
import com.bytedance.crash.constants.FilePath;
import com.bytedance.crash.runtime.ConfigManager;
import com.bytedance.crash.util.JSONUtils;
import com.bytedance.crash.util.Stack;
import com.bytedance.services.apm.api.EnsureManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crash SDK's entry. init installs the Java crash handler (it writes a crash file, tells the
 * crash callbacks and hands the crash on to the handler that was there before), becomes the
 * monitoring SDK's ensure service and starts the ANR watchdog. Native crashes need the SDK's
 * native library, which this build has none of, so that switch only records that it was asked
 * for.
 */
public final class Npth {
    private static volatile boolean sInit;
    private static volatile boolean sNativeCrashEnabled;
    private static final Map<Integer, String> sSdks = new ConcurrentHashMap<>();

    private Npth() {
    }

    public static synchronized void init(Context context, ICommonParams params, boolean enableJavaCrash, boolean enableNativeCrash, boolean enableAnr) {
        if (sInit || context == null) {
            return;
        }
        sInit = true;
        NpthBus.init(context, params);
        EnsureManager.setEnsure(Ensure::ensureNotReachHere);
        sNativeCrashEnabled = enableNativeCrash;
        if (enableJavaCrash) {
            Thread.setDefaultUncaughtExceptionHandler(new JavaCrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }
        if (enableAnr) {
            CrashANRHandler.getInstance(NpthBus.getApplicationContext()).startAnrMonitor();
        }
    }

    public static boolean isInit() {
        return sInit;
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        NpthBus.getCallCenter().addCrashCallback(callback, type);
    }

    public static void addAttachUserData(AttachUserData data, CrashType type) {
        NpthBus.getCallCenter().addAttachUserData(data, type);
    }

    public static void addAttachLongUserData(AttachUserData data, CrashType type) {
        NpthBus.getCallCenter().addAttachLongUserData(data, type);
    }

    public static void addTags(Map<? extends String, ? extends String> tags) {
        if (tags != null) {
            NpthBus.getCallCenter().addTags(tags);
        }
    }

    /** Registers an SDK's id and version, reported with each crash. */
    public static void registerSdk(int sdkId, String version) {
        sSdks.put(sdkId, version == null ? "" : version);
    }

    public static ConfigManager getConfigManager() {
        return NpthBus.getConfigManager();
    }

    /** The directory Java crash files are written to. */
    public static File getJavaCrashDir(Context context) {
        return new File(context.getFilesDir(), FilePath.JAVA_CRASH_LOG_DIR);
    }

    /** Builds the crash report: the stack, the thread, the common params, user data and tags. */
    static JSONObject buildCrashReport(CrashType type, Thread thread, Throwable throwable, long time) {
        JSONObject json = new JSONObject();
        JSONUtils.jsonPutWithCatch(json, "crash_type", type.getName());
        JSONUtils.jsonPutWithCatch(json, "crash_time", time);
        JSONUtils.jsonPutWithCatch(json, "crash_thread_name", thread == null ? "" : thread.getName());
        JSONUtils.jsonPutWithCatch(json, "data", Stack.getExceptionStack(throwable));
        JSONUtils.jsonPutWithCatch(json, "process_uuid", NpthBus.getNativeUUID());
        JSONUtils.jsonPutWithCatch(json, "native_crash_enabled", sNativeCrashEnabled);
        ICommonParams params = NpthBus.getCommonParams();
        if (params != null) {
            try {
                Map<String, Object> common = params.getCommonParams();
                if (common != null) {
                    JSONUtils.jsonPutWithCatch(json, "header", new JSONObject(common));
                }
                JSONUtils.jsonPutWithCatch(json, "device_id", params.getDeviceId());
                JSONUtils.jsonPutWithCatch(json, "user_id", params.getUserId());
                JSONUtils.jsonPutWithCatch(json, "session_id", params.getSessionId());
            } catch (Throwable ignored) {
            }
        }
        JSONObject custom = new JSONObject();
        putUserData(custom, NpthBus.getCallCenter().getAttachUserData(type), type);
        JSONUtils.jsonPutWithCatch(json, "custom", custom);
        JSONObject customLong = new JSONObject();
        putUserData(customLong, NpthBus.getCallCenter().getAttachLongUserData(type), type);
        JSONUtils.jsonPutWithCatch(json, "custom_long", customLong);
        JSONUtils.jsonPutWithCatch(json, "filters", new JSONObject(NpthBus.getCallCenter().getTags()));
        JSONObject sdkInfo = new JSONObject();
        for (Map.Entry<Integer, String> entry : sSdks.entrySet()) {
            JSONUtils.jsonPutWithCatch(sdkInfo, String.valueOf(entry.getKey()), entry.getValue());
        }
        JSONUtils.jsonPutWithCatch(json, "sdk_info", sdkInfo);
        return json;
    }

    private static void putUserData(JSONObject json, Iterable<AttachUserData> providers, CrashType type) {
        for (AttachUserData data : providers) {
            try {
                Map<? extends String, ? extends String> map = data.getUserData(type);
                if (map != null) {
                    for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
                        JSONUtils.jsonPutWithCatch(json, entry.getKey(), entry.getValue());
                    }
                }
            } catch (Throwable t) {
                JSONUtils.jsonPutWithCatch(json, "user_data_error", Stack.getExceptionStack(t));
            }
        }
    }

    /**
     * Writes the crash file and tells the callbacks, then hands the crash to the previous
     * handler. A failure while reporting never stops the hand-off.
     */
    static final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler mPrevious;

        JavaCrashHandler(Thread.UncaughtExceptionHandler previous) {
            mPrevious = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                long time = System.currentTimeMillis();
                JSONObject report = buildCrashReport(CrashType.JAVA, thread, throwable, time);
                Context context = NpthBus.getApplicationContext();
                if (context != null) {
                    File dir = getJavaCrashDir(context);
                    dir.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(new File(dir, time + "_" + NpthBus.getNativeUUID() + ".json"))) {
                        out.write(report.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                String log = Stack.getExceptionStack(throwable);
                for (ICrashCallback callback : NpthBus.getCallCenter().getCrashCallbacks(CrashType.JAVA)) {
                    try {
                        callback.onCrash(CrashType.JAVA, log, thread);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
            if (mPrevious != null) {
                mPrevious.uncaughtException(thread, throwable);
            }
        }
    }
}
