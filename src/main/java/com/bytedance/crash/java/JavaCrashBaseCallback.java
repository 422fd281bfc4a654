/*
 * Fills in one crash report step by step, keyed by the integer step type the assembly passes in,
 * using the crash values captured at construction. beforeAssembly adds the fields for each step.
 * afterAssembly then writes that step's JSON into parentFile as its own file. Several steps branch
 * on isLaunch and isOom, which choose the field names, the crash type tag and which step records
 * memory info.
 */
package com.bytedance.crash.java;

import android.os.Process;
import android.os.SystemClock;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.NpthBus;
import com.bytedance.crash.NpthCore;
import com.bytedance.crash.anr.ANRManager;
import com.bytedance.crash.anr.LooperMonitor;
import com.bytedance.crash.entity.CrashBody;
import com.bytedance.crash.launch.DeviceUuidFactory;
import com.bytedance.crash.nativecrash.NativeImpl;
import com.bytedance.crash.runtime.ApmConfig;
import com.bytedance.crash.runtime.CrashInfoCombine;
import com.bytedance.crash.runtime.assembly.ActivityDataManager;
import com.bytedance.crash.runtime.assembly.BaseAssembly;
import com.bytedance.crash.util.App;
import com.bytedance.crash.util.FileUtils;
import com.bytedance.crash.util.LogPath;
import com.bytedance.crash.util.NativeTools;
import com.bytedance.crash.util.NpthUtil;
import com.bytedance.crash.util.Stack;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

class JavaCrashBaseCallback implements BaseAssembly.AssemblyCallback {
    boolean isLaunch;
    private static volatile IFixer sFixer;

    boolean isOom;
    Thread thread;
    Throwable throwable;
    long crashTime;
    String md5;
    boolean ignore;
    String uuid;
    File parentFile;

    public JavaCrashBaseCallback(final boolean isOom, final Throwable throwable, long crashTime, String md5, boolean ignore, Thread thread, String uuid, File parentFile, boolean isLaunch) {
        this.isOom = isOom;
        this.thread = thread;
        this.throwable = throwable;
        this.crashTime = crashTime;
        this.md5 = md5;
        this.ignore = ignore;
        this.uuid = uuid;
        this.parentFile = parentFile;
        this.isLaunch = isLaunch;
    }

    @Override
    public CrashBody beforeAssembly(int type, CrashBody data) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("beforeAssembly", "(ILcom/bytedance/crash/entity/CrashBody;)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{Integer.valueOf(type), data});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        // Launch crashes store the stack under "stack" and mark event_type, while other crashes
        // use "data" with isJava set to 1.
        if (type == 0) {
            // 异常堆栈等基础信息
            data.put(isLaunch ? "stack" : "data",
                    Stack.getExceptionStack(throwable));
            data.put("isOOM", isOom);
            if (isLaunch) {
                data.put("event_type", "start_crash");
            } else {
                data.put("isJava", 1);
            }
            data.put("crash_time", crashTime);
            data.put("launch_mode", ActivityDataManager.getLaunchMode());
            data.put("launch_time", ActivityDataManager.getLaunchTime());
            // The has_ignore filter is recorded only when both md5 is non-null and ignore is true.
            if (md5 != null) {
                data.put("crash_md5", md5);
                data.addFilter("crash_md5", md5);
                if (ignore) {
                    data.addFilter("has_ignore", String.valueOf(ignore));
                }
            }
        } else if (type == 2) {
            // Memory info goes in here only for OOM. Step 4 adds it only for non-OOM crashes, so a
            // run through both steps records it once either way.
            if (isOom) {
                App.getMemoryInfo(NpthBus.getApplicationContext(), data.getJson());
            }
            if (isLaunch) {
                data.put("launch_did",
                        DeviceUuidFactory.getDeviceId(NpthBus.getApplicationContext()));
            }
            //加入Handler分发消息历史
            JSONArray dispatchedList = LooperMonitor.dumpMsgAsJson();
            // now is taken once and passed to the pending-message dump, which is capped at 100
            // entries.
            long now = SystemClock.uptimeMillis();
            JSONObject dispatchingMessage = LooperMonitor.dumpDispatchingMessageAsJson();
            JSONArray pendingMessages = LooperMonitor.dumpPendingMessagesAsJson(100, now);
            data.put("history_message", dispatchedList);
            data.put("current_message", dispatchingMessage);
            data.put("pending_messages", pendingMessages);
            data.addFilter("disable_looper_monitor", String.valueOf(ApmConfig.disableLooperMonitor()));
            // 如果不是OOM，那么在这里尝试去dump-hprof
            if (!isOom && ApmConfig.enableHprofAllCrash()) {
                data.addFilter("may_have_hprof", String.valueOf(true));
                CrashCatchDispatcher.hprofCallback(thread, throwable, isLaunch, crashTime);
            }

        } else if (type == 1) {
            // 崩溃线程及进程信息
            if (isLaunch) {
                data.put("timestamp", crashTime);
                data.put("main_process", App.isMainProcess(NpthBus.getApplicationContext()));
                data.put("crash_type", CrashType.JAVA);
            }
            // A null thread gives an empty name. The tid is that of the thread running this
            // callback, which may differ from the crashed thread.
            data.put("crash_thread_name", thread != null ? thread.getName() : "");
            data.put("tid", Process.myTid());
            data.addFilter("crash_after_crash", NpthCore.hasCrashWhenJavaCrash() ? "true" : "false");
            data.addFilter("crash_after_native", NativeImpl.duringNativeCrash() ? "true" : "false");
            CrashCatchDispatcher.getInstance().exceptionCallback(thread, throwable, isLaunch, data);
            // The same external path is combined under CrashType.LAUNCH for launch crashes and
            // under CrashType.JAVA otherwise.
            if (isLaunch) {
                CrashInfoCombine.onCrash(LogPath.getExternalFilePath(NpthBus.getApplicationContext()), CrashType.LAUNCH);
            } else {
                CrashInfoCombine.onCrash(LogPath.getExternalFilePath(NpthBus.getApplicationContext()), CrashType.JAVA);
            }
        } else if (type == 3) {
            // 所有线程堆栈
            File anr = new File(LogPath.getExternalFilePath(NpthBus.getApplicationContext(), NpthBus.getNativeUUID()), "trace.txt");
            Object traceObj = null;
            // The native dump writes trace.txt under the native uuid directory, which is then read
            // back. A read failure is swallowed and leaves lines null.
            if (NativeTools.supportAnrDump()) {
                NativeTools.get().anrDump(anr.getAbsolutePath());
                JSONArray lines = null;
                try {
                    lines = FileUtils.readFileArray(anr.getAbsolutePath());
                } catch (Throwable e) {

                }
                traceObj = (JSONObject) ANRManager.parseTraceInfo(lines, null, false).second;
            } else {
                traceObj = Stack.getAllStackTraces(Thread.currentThread().getName());
            }
            // With no trace, the step returns without adding all_thread_stacks.
            if (traceObj == null) {
                return data;
            }
            data.put("all_thread_stacks", traceObj);
        } else if (type == 4) {
            if (!isOom) {
                App.getMemoryInfo(NpthBus.getApplicationContext(), data.getJson());
            }
        } else if (type == 5) {
            data.put("crash_uuid", uuid);
        }
        return data;
    }

    /**
     * Exceptions reported by the assembly are discarded.
     */
    @Override
    public void onException(final Throwable throwable) {

    }

    @Override
    public CrashBody afterAssembly(int type, CrashBody data, boolean isJava) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("afterAssembly", "(ILcom/bytedance/crash/entity/CrashBody;Z)Lcom/bytedance/crash/entity/CrashBody;", this, new Object[]{Integer.valueOf(type), data, Boolean.valueOf(isJava)});
            if (fix != null) {
                return (CrashBody) fix.value;
            }
        }
        // Steps for which shouldReturn holds are not written to disk.
        if (NpthUtil.shouldReturn(NpthUtil.stepTag(type))) {
            return data;
        }
        try {
            // Each step gets its own file. For example, a parentFile named abc at type 3 writes
            // abc/abc.3. Write errors are swallowed so the crash path keeps going.
            FileUtils.writeFile(new File(parentFile, parentFile.getName() + "." + type), data.getJson(), false);
        } catch (Throwable ignored) {

        }
        return data;
    }
}
