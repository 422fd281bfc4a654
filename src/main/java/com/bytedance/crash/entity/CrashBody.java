/*
 * Builds and edits the JSON object that forms one crash report. Static factories start a body for
 * Java, game or Dart crashes. Instance setters then add header, session, SDK, plugin, patch,
 * storage, filter, custom and activity data, all writing into the single mCrashJson object that
 * getJson hands out. Several helpers look for a 'data' array and, when one is present, write into
 * its first object instead of the top level, so the report's layout decides where filters and
 * custom fields land. Static checks compare per-UUID counts from the native parser against limits,
 * or test whether per-UUID files exist. Every method, though not the constructors, first offers
 * its call to the static __fixer_ly06__ hook, and a non-null result from it replaces the method's
 * own work.
 */
package com.bytedance.crash.entity;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICommonParams;
import com.bytedance.crash.NpthBus;
import com.bytedance.crash.mira.NpthMiraApi;
import com.bytedance.crash.nativecrash.NativeCrashFileManager;
import com.bytedance.crash.nativecrash.NativeFileParser;
import com.bytedance.crash.runtime.assembly.ActivityDataManager;
import com.bytedance.crash.util.App;
import com.bytedance.crash.util.JSONUtils;
import com.bytedance.crash.util.LogPath;
import com.bytedance.crash.util.NativeTools;
import com.bytedance.crash.util.Stack;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one JSONObject report. Beside it, mHeader caches the Header whose JSON was last stored
 * under 'header' by setHeader(Header) or getHeader.
 */
public class CrashBody {
    /**
     * Private key names used only by this class's own setters: plugin entries, sdk_info,
     * session_id and the mini-app version.
     */
    private static final String PACKAGE_NAME = "package_name";
    private static final String VERSION_CODE = "version_code";
    private static final String SDK_INFO = "sdk_info";
    private static final String SESSION_ID = "session_id";
    private static final String MINI_APP_VERSION = "miniapp_version";
    /**
     * Public key names for the report. Only some of them are written by this class, for example
     * DATA, CRASH_TIME, PROCESS_NAME, FILTERS, CUSTOM_LONG and STORAGE.
     */
    public static final String MAPS_SIZE = "maps_size";
    public static final String RESIDENT_SET_SIZE = "rss";
    public static final String THEADS_COUNT = "threads_count";
    public static final String FD_COUNT = "fd_count";
    public static final String MINI_APP_ID = "miniapp_id";
    public static final String MEMORY_LEAK = "memory_leak";
    public static final String MIRA_INIT = "mira_init";
    public static final String REMOTE_PROCESS = "remote_process";
    public static final String MAIN_PROCESS = "main_process";
    public static final String COMMIT_ID = "commit_id";
    public static final String THEADS_LEAK = "threads_leak";
    public static final String FD_LEAK = "fd_leak";
    public static final String FD_LEAK_REASON = "fd_leak_reason";
    public static final String CRASH_UUID = "crash_uuid";
    public static final String IS_NATIVE_CRASH = "is_native_crash";
    public static final String DETECTED_FD_LEAK = "detected_fd_leak";
    public static final String NATIVE_HEAP_LEAK = "native_heap_leak";
    public static final String NATIVE_HEAP_LEAK_300M = "native_heap_leak_300M";
    public static final String NATIVE_HEAP_LEAK_800M = "native_heap_leak_800M";
    public static final String NATIVE_HEAP_LEAK_500M = "native_heap_leak_500M";
    public static final String IS_64_DEVICES = "is_64_devices";
    public static final String IS_64_RUNTIME = "is_64_runtime";
    public static final String IS_X86_DEVICES = "is_x86_devices";
    public static final String IS_ROOT = "is_root";
    public static final String APP_START_TIME = "app_start_time";
    public static final String APP_START_UP_TIME = "app_start_up_time";
    public static final String IS_BACKGROUND = "is_background";
    public static final String APP_START_TIME_READABLE = "app_start_time_readable";
    public static final String ACTIVITY_TRACE = "activity_trace";
    public static final String ACTIVITY_TRACK = "activity_track";
    public static final String NATIVE_LOG = "native_log";
    public static final String LOGCAT = "logcat";
    public static final String PROCESS_NAME = "process_name";
    public static final String JENKINS_JOB_ID = "jenkins_job_id";
    public static final String CRASH_NAME = "crash_name";
    public static final String CRASH_TIME = "crash_time";
    public static final String CRASH_REASON = "crash_reason";
    public static final String IS_DART = "is_dart";
    public static final String IS_JAVA = "isJava";
    public static final String IS_OOM = "isOOM";
    public static final String JAVA_END_TIME = "java_end";
    public static final String REPACK_TIME = "repack_time";
    public static final String START_TIME = "start_time";
    public static final String HEADER = "header";
    public static final String TIMESTAMP = "timestamp";
    public static final String DATA = "data";
    public static final String CUSTOM_LONG = "custom_long";
    public static final String PLUGIN_INFO = "plugin_info";
    public static final String PATCH_INFO = "patch_info";
    public static final String STORAGE = "storage";
    public static final String FILTERS = "filters";
    public static final String CRASH_TYPE = "crash_type";
    public static final String CUSTOM = "custom";
    public static final String HAS_DUMP = "has_dump";
    public static final String HAS_JAVA_STACK = "has_java_stack";
    public static final String KEY_JAVA_DATA = "java_data";
    public static final String ALL_THREAD_STACKS = "all_thread_stacks";
    public static final String NATIVE_LIB_BUILD_ID = "native_library_build_id";
    public static final String STACK_MD5 = "crash_md5";
    public static final String MEMINFO = "memory_info";
    public static final String MEMORY_SIZE = "memory_size";
    public static final String LAUNCH_DID = "launch_did";

    public static final String NATIVE_DLG = "native_dlg";
    public static final String HAS_NATIVE_BEFORE = "crash_after_native";
    public static final String HAS_ASAN = "has_asan";
    public static final String HAS_CRASH_BEFORE = "crash_after_crash";

    public static final String EVENT_TYPE = "event_type";

    public static final String LIB_UUID = "lib_uuid";
    public static final String START_UUID = "start_uuid";

    public static final String PID = "pid";
    public static final String TID = "tid";
    public static final String STACK = "stack";

    public static final String ALOG_DIR = "alogDir";
    public static final String ALIVE_ACTIVITIES = "alive_activities";
    public static final String FINISH_ACTIVITIES = "finish_activities";

    /**
     * These products evaluate to 2,867,200 and 3,891,200.
     */
    public static final int TOTAL_MEMORY_SIZE_THRESHOLD = 2800 * 1024;
    public static final int TOTAL_MEMORY_SIZE_THRESHOLD_64 = 3800 * 1024;
    /**
     * isThreadLeak needs a count strictly above this, so exactly 350 threads is not reported as a
     * leak.
     */
    private static final int TOTAL_THREADS_COUNT_THRESHOLD = 350;
    /**
     * isFdLeak likewise needs more than 960, so 961 descriptors is the first count that counts as
     * a leak.
     */
    private static final int TOTAL_FD_COUNT_THRESHOLD = 960;
    public static final String LIB_NAME = "lib_name";
    public static final String SIGNAL_LINE = "signal_line";
    public static final String CORE_DUMP_VER = "coredump_ver";
    public static final String CORE_DUMP_NO_UPLOAD = "coredump_no_upload";
    public static final String CORE_DUMP_BYTEST = "coredump_bytest";
    public static final String CORE_DUMP_DELETE = "coredump_delete";
    public static final String CORE_DUMP_REAL_SIEZ = "coredump_real_size";
    public static final String CORE_DUMP_MEM_MISSING = "coredump_miss";
    public static final String CORE_DUMP_CFG_UPDATE = "coredump_cfg_update";
    public static final String CORE_DUMP_CFG_VALID = "coredump_send_cfg_valid";
    public static final String CORE_DUMP_UUID = "core_dump_uuid";
    public static final String HAVE_CORE_DUMP = "may_have_core_dump";
    public static final String BUSINESS = "business";
    public static final String START_CRASH = "start_crash";
    public static final String UPLOAD_SCENE = "upload_scene";
    public static final String BATTERY = "battery";
    public static final String CRASH_TYPE_SIMPLE = "simple";
    public static final String CRASH_TYPE_STEP = "step";
    public static final String SUCCESS_STEP = "succ_step";
    public static final String CRASH_COST = "crash_cost";
    public static final String TOTAL_COST = "total_cost";
    public static final String UPLOAD_SCENE_SIMPLE = "simple_crash";
    public static final String UPLOAD_SCENE_START = "launch_scan";
    public static final String UPLOAD_SCENE_NEW_PROCESS = "new_process";
    public static final String UPLOAD_SCENE_DIRECT = "direct";
    public static final String CRASH_THREAD_NAME = "crash_thread_name";
    public static final String CRASH_LIB_UUID = "crash_lib_uuid";
    public static final String NAATIVE_OOM_REASON = "native_oom_reason";
    public static final String LAST_CREATE_ACTIVITY = "last_create_activity";
    public static final String LAST_START_ACTIVITY = "last_start_activity";
    public static final String LAST_RESUME_ACTIVITY = "last_resume_activity";
    public static final String LAST_PAUSE_ACTIVITY = "last_pause_activity";
    public static final String LAST_STOP_ACTIVITY = "last_stop_activity";
    public static final String LAUNCH_MODE = "launch_mode";
    public static final String LAUNCH_TIME = "launch_time";
    public static final String RUNNING_TASKS = "running_tasks";
    public static final String HAS_ASAN_FILE = "has_asan_file";
    public static final String JAVA_HEAP_LEAK = "java_heap_leak";

    /**
     * Hook read at the top of each method. While it is null, every method runs its own body. It is
     * volatile so a value set on one thread is seen by others, and each method copies it into a
     * local once, so a single call works with one consistent value.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Final, so every setter mutates this same instance. getJson exposes it directly, which lets
     * callers change the report outside these methods.
     */
    private final JSONObject mCrashJson;

    /**
     * Filled lazily by getHeader or by setHeader(Header). setHeader(JSONObject) writes 'header'
     * without touching this field, so the two can differ afterwards.
     */
    private Header mHeader;

    /**
     * Starts an empty report that the factories and setters fill in.
     */
    public CrashBody() {
        mCrashJson = new JSONObject();
    }

    /**
     * Keeps the given object by reference, so edits made through this body show up in the caller's
     * object and the other way round.
     */
    public CrashBody(JSONObject crashJson) {
        mCrashJson = crashJson;
    }

    /**
     * Starts a Java crash report: the isJava flag, the throwable's stack text under 'data', crash
     * time, process name, and the crashing thread's name. REMOTE_PROCESS is added only outside the
     * main process, so in the main process the key is absent rather than 0.
     */
    public static CrashBody wrapJava(long time, Context context, Thread thread, Throwable throwable) {
        // Pattern shared by all methods: when the hook returns a non-null FixerResult, its value,
        // cast to the return type, is returned and the code below is skipped.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // Arguments go in parameter order, with the primitive long boxed as a Long.
            Object[] args = new Object[4];
            args[0] = Long.valueOf(time);
            args[1] = context;
            args[2] = thread;
            args[3] = throwable;
            // The second argument is this method's JVM descriptor: J for the long time, then
            // Context, Thread and Throwable, returning CrashBody.
            FixerResult fix = fixer.fix("wrapJava", "(JLandroid/content/Context;Ljava/lang/Thread;Ljava/lang/Throwable;)Lcom/bytedance/crash/entity/CrashBody;", null, args);
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        // 0 is the marker for having no timestamp, so the current time is used. Any other value,
        // negative ones included, is stored as given.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        CrashBody crashBody = new CrashBody();
        crashBody.put(IS_JAVA, 1);
        crashBody.put(DATA, Stack.getExceptionStack(throwable));
        crashBody.put(CRASH_TIME, time);
        crashBody.put(PROCESS_NAME, App.getCurProcessName(context));
        // Process membership is checked separately from the process name stored just above.
        if (!App.isMainProcess(context)) {
            crashBody.put(REMOTE_PROCESS, 1);
        }
        // A null thread leaves CRASH_THREAD_NAME out instead of storing a null name.
        String threadName = null;
        if (thread != null) {
            threadName = thread.getName();
        }
        if (threadName != null) {
            crashBody.put(CRASH_THREAD_NAME, threadName);
        }
        return crashBody;
    }

    /**
     * Unlike wrapJava, this always stamps the current time, sets 'crash_type' to the GAME type's
     * name, and passes the live report object to App.getMemoryInfo, so anything that call writes
     * lands directly in this report.
     */
    public static CrashBody wrapGame(Context context, String crashName, String crashReason, String data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("wrapGame", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/bytedance/crash/entity/CrashBody;", null, new Object[]{context, crashName, crashReason, data});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        CrashBody crashBody = new CrashBody();
        crashBody.put(CRASH_TIME, System.currentTimeMillis());
        crashBody.put(PROCESS_NAME, App.getCurProcessName(context));
        crashBody.put(CRASH_NAME, crashName);
        crashBody.put(CRASH_REASON, crashReason);
        crashBody.put(DATA, data);
        // The literal here is the same key as the CRASH_TYPE constant.
        crashBody.put("crash_type", CrashType.GAME.getName());
        App.getMemoryInfo(context, crashBody.getJson());
        return crashBody;
    }

    /**
     * The time is stored as given, with no substitution for 0 as in wrapJava. No thread name or
     * remote-process flag is recorded. The literal 'is_dart' matches the IS_DART key.
     */
    public static CrashBody warpDart(long time, Context context, String data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("warpDart", "(JLandroid/content/Context;Ljava/lang/String;)Lcom/bytedance/crash/entity/CrashBody;", null, new Object[]{Long.valueOf(time), context, data});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        CrashBody crashBody = new CrashBody();
        crashBody.put("is_dart", 1);
        crashBody.put(CRASH_TIME, time);
        crashBody.put(PROCESS_NAME, App.getCurProcessName(context));
        crashBody.put(DATA, data);
        App.getMemoryInfo(context, crashBody.getJson());
        return crashBody;
    }

    /**
     * Stores the storage object under 'storage' and also sorts three free-space values into
     * readable ranges inside target's 'filters' object, at target's top level. Missing fields read
     * as 0 through optLong and so fall in '0 - 1K'. Example: inner_free 70000 is above 65536 but
     * not above 524288, so the filter becomes '64K - 512K'.
     */
    public static void setStorageInfo(JSONObject target, JSONObject storage) {
        IFixer fixer = __fixer_ly06__;
        // For void methods, a non-null hook result means the body is skipped.
        if (fixer == null || fixer.fix("setStorageInfo", "(Lorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{target, storage}) == null) {
            JSONUtils.jsonPutWithCatch(target, STORAGE, storage);
            long innerFree = storage.optLong("inner_free");
            long sdcardFree = storage.optLong("sdcard_free");
            long innerFreeReal = storage.optLong("inner_free_real");
            String innerFreeRange = getStorageRange(innerFree);
            String sdcardFreeRange = getStorageRange(sdcardFree);
            String innerFreeRealRange = getStorageRange(innerFreeReal);
            putInJson(target, FILTERS, "inner_free", innerFreeRange);
            putInJson(target, FILTERS, "inner_free_real", innerFreeRealRange);
            putInJson(target, FILTERS, "sdcard_free", sdcardFreeRange);
        }
    }

    /**
     * Each bound is an inclusive upper limit: 1024 still maps to '0 - 1K' and 1025 to '1K - 64K'.
     * Values above 67108864 (64 * 1024 * 1024) get the open-ended '64M - ', and zero or negative
     * values land in the first range.
     */
    private static String getStorageRange(long size) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getStorageRange", "(J)Ljava/lang/String;", null, new Object[]{Long.valueOf(size)});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return size <= 1024 ? "0 - 1K" : size <= 65536 ? "1K - 64K" : size <= 524288 ? "64K - 512K" : size <= 1048576 ? "512K - 1M" : size <= 67108864 ? "1M - 64M" : "64M - ";
    }

    /**
     * True only when the total memory size parsed for this UUID is strictly above the threshold
     * returned by NativeCrashFileManager.getNativeOOMThreshold.
     */
    public static boolean isMemoryLeak(String uuid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isMemoryLeak", "(Ljava/lang/String;)Z", null, new Object[]{uuid});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return NativeFileParser.getTotalMemSize(uuid) > NativeCrashFileManager.getNativeOOMThreshold();
    }

    /**
     * Compares the parsed thread count for the UUID against the fixed 350 limit, strictly.
     */
    public static boolean isThreadLeak(String uuid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isThreadLeak", "(Ljava/lang/String;)Z", null, new Object[]{uuid});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return NativeFileParser.getTotalThreadsCount(uuid) > TOTAL_THREADS_COUNT_THRESHOLD;
    }

    /**
     * Compares the parsed descriptor count for the UUID against the fixed 960 limit, strictly.
     */
    public static boolean isFdLeak(String uuid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFdLeak", "(Ljava/lang/String;)Z", null, new Object[]{uuid});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return NativeFileParser.getTotalFdCount(uuid) > TOTAL_FD_COUNT_THRESHOLD;
    }

    /**
     * Only tests that the per-UUID meminfo file exists. Its contents are not read.
     */
    public static boolean hasMemoryInfo(String uuid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hasMemoryInfo", "(Ljava/lang/String;)Z", null, new Object[]{uuid});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return LogPath.getNativeCrashMemInfoFile(uuid).exists();
    }

    /**
     * Only tests that the per-UUID malloc info file exists. Its contents are not read.
     */
    public static boolean hasMallocInfo(String uuid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hasMallocInfo", "(Ljava/lang/String;)Z", null, new Object[]{uuid});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return LogPath.getNativeCrashMallocInfoFile(uuid).exists();
    }

    /**
     * Merges source into target: nested objects are merged recursively, arrays are appended
     * (or merged by their first object when both hold a single object), other values are overwritten.
     */
    public static void combineJson(JSONObject target, JSONObject source) {
        IFixer fixer = __fixer_ly06__;
        // Nothing happens when either side is null or source is empty. A JSONException at any step
        // ends the merge quietly, and keys merged before it stay in target, so the result can be
        // partial.
        if ((fixer == null || fixer.fix("combineJson", "(Lorg/json/JSONObject;Lorg/json/JSONObject;)V", null, new Object[]{target, source}) == null) && target != null && source != null && source.length() > 0) {
            try {
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object opt = target.opt(key);
                    // A key missing from target, or whose target value is neither an object nor an
                    // array, falls through to the plain overwrite at the end of the loop.
                    if (opt != null) {
                        if (opt instanceof JSONObject) {
                            // getJSONObject throws when source holds a non-object under this key,
                            // and the catch then stops the whole merge, not just this key.
                            combineJson(target.getJSONObject(key), source.getJSONObject(key));
                            continue;
                        } else if (opt instanceof JSONArray) {
                            JSONArray sourceArray = source.optJSONArray(key);
                            // If source holds a non-array under this key, the key is skipped and
                            // target's array stays unchanged.
                            if (sourceArray != null) {
                                JSONArray targetArray = (JSONArray) opt;
                                // Example: target [{a:1}] and source [{b:2}] merge into
                                // [{a:1,b:2}]; target [1,2] and source [3] become [1,2,3]; target
                                // [{a:1},{c:3}] gets source's items appended. An empty source
                                // array gives a null opt(0), so it takes the append branch and
                                // adds nothing.
                                if (targetArray.length() != 1 || !(targetArray.opt(0) instanceof JSONObject) || !(sourceArray.opt(0) instanceof JSONObject)) {
                                    for (int i = 0; i < sourceArray.length(); i++) {
                                        targetArray.put(sourceArray.get(i));
                                    }
                                } else {
                                    combineJson(targetArray.getJSONObject(0), sourceArray.getJSONObject(0));
                                }
                            }
                            continue;
                        }
                    }
                    target.put(key, source.opt(key));
                }
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Copies each entry into json. A null map is a no-op. Any Throwable, such as one from a null
     * json, stops the loop quietly, and entries written before it remain.
     */
    public static void putJson(JSONObject json, Map<? extends String, ? extends String> map) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("putJson", "(Lorg/json/JSONObject;Ljava/util/Map;)V", null, new Object[]{json, map}) == null) && map != null) {
            try {
                for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Returns the child object under key in the report's body, creating it when missing. The body
     * is the first object of a 'data' array when 'data' is an array, otherwise the whole report.
     * If that array's first item is not an object, a fresh unattached object is returned.
     */
    private JSONObject getJsonFromBody(String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getJsonFromBody", "(Ljava/lang/String;)Lorg/json/JSONObject;", this, new Object[]{key});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        Object opt = getJson().opt(DATA);
        JSONObject body = opt instanceof JSONArray ? ((JSONArray) opt).optJSONObject(0) : getJson();
        if (body == null) {
            return new JSONObject();
        }
        // A missing or non-object child is replaced by a new object, which is stored through put
        // at the report's top level.
        JSONObject child = body.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            put(key, child);
        }
        return child;
    }

    /**
     * Puts values under key inside the top-level 'custom_long' object and creates that object on
     * first use. This works on the top level regardless of any 'data' array.
     */
    private CrashBody addCustomLong(String key, JSONArray values) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("addCustomLong", "(Ljava/lang/String;Lorg/json/JSONArray;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{key, values});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        JSONObject customLong = getJson().optJSONObject(CUSTOM_LONG);
        if (customLong == null) {
            customLong = new JSONObject();
            put(CUSTOM_LONG, customLong);
        }
        JSONUtils.jsonPutWithCatch(customLong, key, values);
        return this;
    }

    /**
     * Scans the items and keeps the trimmed text after the separator for the last item that starts
     * with prefix, since later matches overwrite earlier ones. A null array or no match gives
     * null. Example: ['Name: a', 'Name: b'] with prefix 'Name' and separator ':' gives 'b'.
     */
    private static String getFromArray(JSONArray array, String prefix, String separator) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getFromArray", "(Lorg/json/JSONArray;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{array, prefix, separator});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String result = null;
        if (array == null) {
            return null;
        }
        for (int i = 0; i < array.length(); i++) {
            String line = array.optString(i, null);
            if (line != null && line.startsWith(prefix)) {
                // String.split treats separator as a regular expression. A matching line must
                // contain it, otherwise split yields one element and index 1 throws.
                result = line.split(separator)[1].trim();
            }
        }
        return result;
    }

    /**
     * On the first call, builds a Header from the application context held by NpthBus and stores
     * its JSON under 'header' through setHeader. Later calls return the cached one. A header set
     * earlier with setHeader(JSONObject) does not fill the cache, so the first getHeader then
     * overwrites that 'header' value.
     */
    public Header getHeader() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getHeader", "()Lcom/bytedance/crash/entity/Header;", this, new Object[0]);
            if (fix != null) {
                return (Header) fix.value;
            }
        }
        if (this.mHeader == null) {
            this.mHeader = new Header(NpthBus.getApplicationContext());
            setHeader(this.mHeader);
        }
        return this.mHeader;
    }

    /**
     * The header's JSON is read before anything is stored, so a null header throws with the report
     * and cache unchanged.
     */
    public CrashBody setHeader(Header header) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setHeader", "(Lcom/bytedance/crash/entity/Header;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{header});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        put("header", header.getHeaderJson());
        this.mHeader = header;
        return this;
    }

    /**
     * Replaces only the 'header' JSON. mHeader keeps whatever Header was cached, so getHeader can
     * return an object whose JSON no longer matches this key.
     */
    public CrashBody setHeader(JSONObject header) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setHeader", "(Lorg/json/JSONObject;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{header});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        put("header", header);
        return this;
    }

    /**
     * Writes the id as an int and the version at the report's top level, through JSONUtils
     * directly rather than through put.
     */
    public CrashBody setMiniAppInfo(int id, String version) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setMiniAppInfo", "(ILjava/lang/String;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{Integer.valueOf(id), version});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        JSONUtils.jsonPutWithCatch(this.mCrashJson, MINI_APP_ID, id);
        JSONUtils.jsonPutWithCatch(this.mCrashJson, MINI_APP_VERSION, version);
        return this;
    }

    /**
     * Stores the throwable's stack text under a free error key so several errors can collect in
     * one object. There are six possible keys in all; once every one is taken, the error is
     * dropped. Example: with 'npth_err_info' and 'npth_err_info0' already present, the next one
     * goes to 'npth_err_info1'. json must be non-null, because json.opt runs outside the try.
     */
    public static void putErr(JSONObject json, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("putErr", "(Lorg/json/JSONObject;Ljava/lang/Throwable;)V", null, new Object[]{json, throwable}) != null) {
            return;
        }
        // Use the first free slot among "npth_err_info" and "npth_err_info0".."npth_err_info4".
        String key = "npth_err_info";
        if (json.opt(key) != null) {
            int i = 0;
            while (true) {
                // With suffixes 0 through 4 all taken, key becomes null and nothing is written.
                if (i >= 5) {
                    key = null;
                    break;
                }
                String candidate = "npth_err_info" + i;
                if (json.opt(candidate) == null) {
                    key = candidate;
                    break;
                }
                i++;
            }
        }
        if (key != null) {
            // Failures while building or storing the stack text are swallowed.
            try {
                json.put(key, Stack.getExceptionStack(throwable));
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * A null or empty id writes nothing and leaves any existing session_id in place.
     */
    public CrashBody setSessionId(String sessionId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setSessionId", "(Ljava/lang/String;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{sessionId});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        if (!TextUtils.isEmpty(sessionId)) {
            put(SESSION_ID, sessionId);
        }
        return this;
    }

    /**
     * Turns each Integer id into a string key, so {3: 'x'} becomes sdk_info {'3': 'x'}, and a null
     * key becomes the string 'null'. A null or empty map writes nothing.
     */
    public CrashBody setSdkInfo(Map<Integer, String> map) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setSdkInfo", "(Ljava/util/Map;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{map});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        if (map != null && map.size() > 0) {
            JSONObject sdkInfo = new JSONObject();
            for (Integer sdkId : map.keySet()) {
                JSONUtils.jsonPutWithCatch(sdkInfo, String.valueOf(sdkId), map.get(sdkId));
            }
            JSONUtils.jsonPutWithCatch(this.mCrashJson, SDK_INFO, sdkInfo);
        }
        return this;
    }

    /**
     * Central writer for the instance setters. It always targets the report's top level, whatever
     * 'data' holds, and leaves error handling to JSONUtils.jsonPutWithCatch.
     */
    public void put(String key, Object value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("put", "(Ljava/lang/String;Ljava/lang/Object;)V", this, new Object[]{key, value}) == null) {
            JSONUtils.jsonPutWithCatch(this.mCrashJson, key, value);
        }
    }

    /**
     * Instance form of the static setStorageInfo, applied to the report's top level.
     */
    public CrashBody setStorageInfo(JSONObject storage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setStorageInfo", "(Lorg/json/JSONObject;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{storage});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        setStorageInfo(this.mCrashJson, storage);
        return this;
    }

    /**
     * Stores the boolean from NpthMiraApi.miraInited under MIRA_INIT, then fills 'plugin_info'. It
     * tries NpthMiraApi.getPluginInfo first and falls back to iCommonParams' name-to-version map.
     * When that flag is false, pluginArray stays null and that null is what gets handed to
     * jsonPutWithCatch.
     */
    public CrashBody setPluginInfo(ICommonParams iCommonParams) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setPluginInfo", "(Lcom/bytedance/crash/ICommonParams;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{iCommonParams});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        JSONArray pluginArray = null;
        boolean miraInited = NpthMiraApi.miraInited();
        JSONUtils.jsonPutWithCatch(this.mCrashJson, MIRA_INIT, miraInited);
        if (miraInited) {
            pluginArray = NpthMiraApi.getPluginInfo();
            if (pluginArray == null) {
                try {
                    // Reached only when the first source returned null. A null iCommonParams
                    // throws here and is handled by the catch below.
                    Map<String, Integer> pluginVersions = iCommonParams.getPluginInfo();
                    if (pluginVersions != null) {
                        // Each entry becomes one object, for example 'p' -> 12 gives
                        // {'package_name': 'p', 'version_code': 12}.
                        pluginArray = new JSONArray();
                        for (Map.Entry<String, Integer> entry : pluginVersions.entrySet()) {
                            JSONObject plugin = new JSONObject();
                            plugin.put(PACKAGE_NAME, entry.getKey());
                            plugin.put(VERSION_CODE, entry.getValue());
                            pluginArray.put(plugin);
                        }
                    }
                } catch (Throwable th) {
                    // The stack text becomes a key holding 0, so the failure is still visible in
                    // the report. pluginArray keeps any entries added before the failure and is
                    // stored below.
                    try {
                        this.mCrashJson.put("Code err:\n" + Stack.getExceptionStack(th), 0);
                    } catch (Throwable unused) {
                    }
                }
            }
        }
        JSONUtils.jsonPutWithCatch(this.mCrashJson, PLUGIN_INFO, pluginArray);
        return this;
    }

    /**
     * Always writes patch_info, as an empty array when the list is null or empty. Both branches
     * end the same way; the first one has items added.
     */
    public CrashBody setPatchInfo(List<String> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setPatchInfo", "(Ljava/util/List;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{list});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        JSONArray patchArray = new JSONArray();
        if (list != null && !list.isEmpty()) {
            for (String patch : list) {
                patchArray.put(patch);
            }
            put(PATCH_INFO, patchArray);
            return this;
        }
        put(PATCH_INFO, patchArray);
        return this;
    }

    /**
     * Goes into the 'custom' object of the body chosen by getDataJson, so with a 'data' array it
     * lands in that array's first object. If getDataJson returns null, putInJson writes nothing.
     */
    public CrashBody addCustom(String key, String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("addCustom", "(Ljava/lang/String;Ljava/lang/String;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{key, value});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        putInJson(getDataJson(), "custom", key, value);
        return this;
    }

    /**
     * Copies the strings into a JSONArray in order and delegates to the private overload. A null
     * list is ignored, while an empty list still stores an empty array.
     */
    public CrashBody addCustomLong(String key, List<String> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("addCustomLong", "(Ljava/lang/String;Ljava/util/List;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{key, list});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        if (list == null) {
            return this;
        }
        JSONArray values = new JSONArray();
        for (String value : list) {
            values.put(value);
        }
        addCustomLong(key, values);
        return this;
    }

    /**
     * Adds the map entries to the body's 'filters' object from getJsonFromBody, then stores that
     * same object at the top level under 'filters'. With no 'data' array, the body is the top
     * level, so both places hold one object. A null map changes nothing.
     */
    public CrashBody setFilters(Map<? extends String, ? extends String> map) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setFilters", "(Ljava/util/Map;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{map});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        if (map != null) {
            JSONObject jsonFromBody = getJsonFromBody(FILTERS);
            for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
                JSONUtils.jsonPutWithCatch(jsonFromBody, entry.getKey(), entry.getValue());
            }
            put(FILTERS, jsonFromBody);
        }
        return this;
    }

    /**
     * Adds one entry to 'filters' in the body from getDataJson, creating that object when it is
     * missing.
     */
    public CrashBody addFilter(String key, String value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("addFilter", "(Ljava/lang/String;Ljava/lang/String;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{key, value});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        putInJson(getDataJson(), FILTERS, key, value);
        return this;
    }

    /**
     * Gets or creates json[name], then sets key inside it. A null json is ignored. A non-object
     * value already under name makes optJSONObject return null, so a new object is created and put
     * under name.
     */
    public static void putInJson(JSONObject json, String name, String key, Object value) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("putInJson", "(Lorg/json/JSONObject;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;)V", null, new Object[]{json, name, key, value}) == null) && json != null) {
            JSONObject child = json.optJSONObject(name);
            if (child == null) {
                child = new JSONObject();
                JSONUtils.jsonPutWithCatch(json, name, child);
            }
            JSONUtils.jsonPutWithCatch(child, key, value);
        }
    }

    /**
     * The body rule used by addCustom, addFilter and hasLogcat: the first element when 'data' is
     * an array, otherwise the whole report. It returns null when that array is empty or starts
     * with a non-object.
     */
    public JSONObject getDataJson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getDataJson", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        Object opt = getJson().opt(DATA);
        return opt instanceof JSONArray ? ((JSONArray) opt).optJSONObject(0) : getJson();
    }

    /**
     * Stores the trace at the top level and the activity life data under 'activity_track' inside
     * 'custom_long'. A null manager throws before anything is written.
     */
    public CrashBody setActivityTrace(ActivityDataManager activityDataManager) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setActivityTrace", "(Lcom/bytedance/crash/runtime/assembly/ActivityDataManager;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{activityDataManager});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        put(ACTIVITY_TRACE, activityDataManager.getActivityTrace());
        addCustomLong(ACTIVITY_TRACK, activityDataManager.getActivityLife());
        return this;
    }

    /**
     * True means a non-empty 'logcat' array exists in the same body getDataJson would choose.
     */
    public boolean hasLogcat() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hasLogcat", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Object opt = getJson().opt(DATA);
        if (opt instanceof JSONArray) {
            return !JSONUtils.jsonArrayEmpty(((JSONArray) opt).optJSONObject(0), "logcat");
        }
        return !JSONUtils.jsonArrayEmpty(this.mCrashJson, "logcat");
    }

    /**
     * Passes 0 for the up time, which means APP_START_UP_TIME is not written.
     */
    public CrashBody setAppStartTime(long startTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setAppStartTime", "(J)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{Long.valueOf(startTime)});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        return setAppStartTime(startTime, 0L);
    }

    /**
     * Writes the raw start time, an optional up time, and a text form made with the pattern
     * yyyy_MM_dd_HH_mm_ss in the device's default locale and time zone.
     */
    public CrashBody setAppStartTime(long startTime, long startUpTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("setAppStartTime", "(JJ)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{Long.valueOf(startTime), Long.valueOf(startUpTime)});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        try {
            put(APP_START_TIME, startTime);
            // 0 marks an up time that was not given.
            if (startUpTime != 0) {
                put(APP_START_UP_TIME, startUpTime);
            }
            // An exception here skips only this text form. The raw times put before it stay in the
            // report.
            put(APP_START_TIME_READABLE, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(startTime)));
        } catch (Exception unused) {
        }
        return this;
    }

    /**
     * The instance checks take the UUID from NpthBus.getNativeUUID and delegate to the static
     * forms. None of them reads this report's JSON.
     */
    public boolean isMemoryLeak() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isMemoryLeak", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return isMemoryLeak(NpthBus.getNativeUUID());
    }

    /**
     * Returns the live object, so changes made to it change this report.
     */
    public JSONObject getJson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getJson", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        return this.mCrashJson;
    }

    /**
     * Existence check on the meminfo file for the current native UUID.
     */
    public boolean hasMemInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hasMemInfo", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return hasMemoryInfo(NpthBus.getNativeUUID());
    }

    /**
     * Existence check on the malloc info file for the current native UUID.
     */
    public boolean hasMallocInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hasMallocInfo", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return hasMallocInfo(NpthBus.getNativeUUID());
    }

    /**
     * Thread limit check for the current native UUID.
     */
    public boolean isThreadLeak() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isThreadLeak", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return isThreadLeak(NpthBus.getNativeUUID());
    }

    /**
     * Descriptor limit check for the current native UUID.
     */
    public boolean isFdLeak() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFdLeak", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return isFdLeak(NpthBus.getNativeUUID());
    }

    /**
     * Adds three device and runtime flags, turned into strings with String.valueOf, to the body's
     * filters through addFilter.
     */
    public void filterDevice() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("filterDevice", "()V", this, new Object[0]) == null) {
            addFilter(IS_64_DEVICES, String.valueOf(Header.is64BitDevice()));
            addFilter(IS_64_RUNTIME, String.valueOf(NativeTools.get().is64BitRuntime()));
            addFilter(IS_X86_DEVICES, String.valueOf(Header.isX86Device()));
        }
    }

    /**
     * Merges custom into the report's top level using combineJson's rules, so nested objects are
     * merged and arrays appended rather than replaced. A null or empty custom changes nothing.
     */
    public void expandCustom(JSONObject custom) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("expandCustom", "(Lorg/json/JSONObject;)V", this, new Object[]{custom}) == null) {
            combineJson(this.mCrashJson, custom);
        }
    }
}
