/*
 * Path strings held as public static final String constants, so they are compile-time constants;
 * all but the first two leave out a leading slash.
 */
package com.bytedance.crash.constants;

public class FilePath {
    //所有文件
    public static final String NATIVE_ROOT = "/npth";

    // so 的路径名
    public static final String NPTH_LIB_DIR = "/npth/selflib/";

    // 一行的简化堆栈日志
    public static final String SIMPLE_CRASH_LOG_DIR = "npth/CrashLogSimple";

    // java 崩溃堆栈日志，虚拟机定义的堆栈格式
    public static final String JAVA_CRASH_LOG_DIR = "npth/CrashLogJava";

    // Native(C,C++)崩溃堆栈日志
    public static final String NATIVE_CRASH_LOG_DIR = "npth/CrashLogNative";

    /**
     * Like the other "npth/..." folders, this path has no trailing slash, so appending a name
     * requires adding a separator first.
     */
    public static final String EXTERNAL_FILE_LOG_DIR = "npth/CrashCommonLog";

    // 监控存储文件夹
    public static final String MONITOR_LOG_DIR = "npth/monitorLog";

    // alog
    public static final String ALOG_CRASH_LOG_DIR = "npth/alogCrash";

    // native crash 时，记录原因
    public static final String CRASH_COMMAND_FOLDER = "npth/crashCommand";

    // asan log save dir
    public static final String ASAN_LOG_DIR = "npth/asan";

    /**
     * Ends with a slash, so a file name appended directly lands inside this folder.
     */
    public static final String RUNTIME_CONTEXT_DIR = "npth/RuntimeContext/";

    /**
     * These three share the npth/configCrash parent, so removing that folder removes all of them.
     */
    public static final String CONFIG_CRASH = "npth/configCrash/configFile";
    public static final String CONFIG_INVALID = "npth/configCrash/configInvalid";
    public static final String CONFIG_NATIVE = "npth/configCrash/configNative";
    public static final String AVAILABLE_CHECK_DIR = "npth/availableCheck";


    public static final String CRASH_TIMES_DIR = "npth/issueCrashTimes";

    /**
     * Both track paths end with a slash, like the runtime context path.
     */
    public static final String ALIVE_TRACK_PATH="npth/TrackInfo/";
    public static final String PROCESS_TRACK_PATH="npth/ProcessTrack/";
}
