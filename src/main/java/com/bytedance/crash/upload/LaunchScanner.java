/*
 * Runs a one-shot launch scan on the default Npth handler thread. start posts a LaunchScanner, and
 * run checks for an ANR signal file, then either collects crash files (main process) or marks
 * upload as ended (other processes), and finally refreshes runtime data and queues a device id
 * task. endLaunchScan reports whether that scan is over. Each method first offers its call to
 * __fixer_ly06__ and runs its own body only when that field is null or its fix returns null.
 */
package com.bytedance.crash.upload;

import android.content.Context;

import com.bytedance.crash.NpthBus;
import com.bytedance.crash.anr.CrashANRHandler;
import com.bytedance.crash.entity.CustomBody;
import com.bytedance.crash.nativecrash.NativeImpl;
import com.bytedance.crash.runtime.NpthHandlerThread;
import com.bytedance.crash.runtime.RuntimeContext;
import com.bytedance.crash.runtime.task.DeviceIdTask;
import com.bytedance.crash.util.App;
import com.bytedance.crash.util.Net;
import com.bytedance.crash.util.NpthLog;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LaunchScanner implements Runnable {

    private final Context mContext;
    /**
     * Read once into a local in each method, so a concurrent change cannot make it null between
     * the check and the call.
     */
    private static volatile IFixer __fixer_ly06__;

    private LaunchScanner(Context context) {
        mContext = context;
    }


    public static boolean endLaunchScan() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("endLaunchScan", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Non-main processes count as finished at once, since run never collects there.
        return CrashFileCollector.getInst().isUploadEnd() || !App.isMainProcess(NpthBus.getApplicationContext());
    }

    public static void start(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("start", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            // A delay of 0 runs the scan as soon as the handler thread is free.
            start(context, 0);
        }
    }

    private static void start(Context context, int delay) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("start", "(Landroid/content/Context;I)V", null, new Object[]{context, Integer.valueOf(delay)}) == null) {
            NpthHandlerThread.getDefaultHandler().postDelayed(new LaunchScanner(context), delay);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            // This has its own try, so a failure in the ANR check cannot stop the collection
            // below.
            try {
            	// Check for a pending ANR signal file before collecting crash files
            	CrashANRHandler.getInstance(mContext).getAnrManager().checkSignalFileExist();
            } catch (Throwable unused) {
            	
            }
            try {
                try {
                    if (App.isMainProcess(mContext)) {
                        // Network availability is sampled once, at this moment, and passed in.
                        CrashFileCollector.getInst().collect(Net.isNetworkAvailable(mContext));
                    } else {
                        NativeImpl.setUploadEnd();
                    }
                } catch (Throwable e) {
                    NpthLog.w(e);
                }
            } finally {
                // This is in finally, so runtime params and custom data are refreshed even when
                // collection threw.
                RuntimeContext.getInstance().update(NpthBus.getCommonParams().getParamsMapRaw(), CustomBody.getAllData());
                // The null check matters because DeviceIdTask is given the raw Handler; the task
                // is queued only in the main process.
                if (NpthHandlerThread.getDefaultHandler().getHandler() != null && App.isMainProcess(mContext)) {
                    NpthHandlerThread.getDefaultHandler().post(new DeviceIdTask(NpthHandlerThread.getDefaultHandler().getHandler(), 0L, 5000L));
                }
            }
        }
    }
}
