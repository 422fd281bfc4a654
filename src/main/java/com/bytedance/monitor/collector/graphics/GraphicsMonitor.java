/*
 * Samples GPU load on a background loop and periodically reports average and peak values as a
 * monitoring event. startMonitor initialises ByteHook, calls the native startHook and, guarded by
 * isInit, starts two scheduled jobs. The first is a sampling loop: it brackets a configured window
 * with the native openStatistical/closeStatistical pair, then collects a native counter plus two
 * load ratios read from kernel files. The second is a report task that drains the three shared
 * sample lists into one JSON event. Each non-native method first consults its static
 * __fixer_ly06__ field and skips its own body when that object's fix call yields a result.
 */
package com.bytedance.monitor.collector.graphics;

import com.bytedance.android.bytehook.ByteHook;
import com.bytedance.apm6.report.PlayListViewContext;
import com.bytedance.monitor.collector.ApmCollector;
import com.bytedance.monitor.util.thread.AsyncTaskType;
import com.bytedance.monitor.util.thread.StaticLayoutBuilder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GraphicsMonitor {

    /**
     * Report JSON keys, one avg/max pair per sample list: bytegpu for the native counter, qcmgpu
     * for the kgsl ratio, mtkgpu for the ged ratio.
     */
    private static final String GPU_BYTE_GPU_AVG = "bytegpu_avg";
    private static final String GPU_BYTE_GPU_MAX = "bytegpu_max";
    private static final String GPU_QCM_GPU_AVG = "qcmgpu_avg";
    private static final String GPU_QCM_GPU_MAX = "qcmgpu_max";
    private static final String GPU_MTK_GPU_AVG = "mtkgpu_avg";
    private static final String GPU_MTK_GPU_MAX = "mtkgpu_max";
    /**
     * These hold the same strings that the report task's getTaskName and the loop thread's name
     * use as literals.
     */
    private static final String GPU_REPORT_TASK_NAME = "gpu_load_report";
    private static final String GPU_LOAD_LOOP_THREAD = "gpu_load_loop";
    private static final String EVENT_GPU_MONITOR = "monitor_gpu_load";

    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000, the same value passed as literals when
     * the report task is scheduled.
     */
    private static final long GPU_REPORT_INTERVAL = 1000 * 60 * 5;
    /**
     * When non-null, a method passes its name and JVM descriptor to this object and, if the result
     * is non-null, returns early or returns result.value instead of running its body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Sample buffers written by the gpu_load_loop thread and drained by report() from the
     * scheduled report task; CopyOnWriteArrayList lets report() iterate a snapshot while new
     * samples are appended.
     */
    final static List<Long> byteGpuList = new CopyOnWriteArrayList<>();
    final static List<Double> qcmGpuLoadList = new CopyOnWriteArrayList<>();
    final static List<Double> mtkGpuLoadList = new CopyOnWriteArrayList<>();
    /**
     * Read and written only inside the synchronized startMonitor, so the lock provides the
     * visibility that volatile would.
     */
    private static boolean isInit = false;

    private static native boolean startHook();

    static native void openStatistical();

    static native void closeStatistical();

    /**
     * Read by the loop only after closeStatistical; only positive values are kept as samples.
     */
    static native long getStatisticData();

    /**
     * 启动图形数据监控。
     */
    public static synchronized void startMonitor() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startMonitor", "()V", null, new Object[0]) != null) {
            return;
        }
        // isInit is set only after the enabled check passes, so a call made while monitoring is
        // disabled leaves a later call free to start everything.
        if (isInit) return;
        if(!ApmCollector.isMonitorEnabled()) return;
        // ByteHook is initialised before the native startHook call; startHook's boolean result is
        // ignored, so the loop starts whatever it returns.
        ByteHook.init();
        startHook();
        // Set before startLoopWork, so even when the configuration skips the loop, repeated calls
        // do nothing.
        isInit = true;
        startLoopWork();
    }

    /**
     * Called from the task scheduled in startLoopWork. Each list is summarised independently, and
     * the event is sent only if at least one list had samples.
     */
    static void report() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("report", "()V", null, new Object[0]) != null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            boolean hasData = false;

            // The loop stores only positive byte samples, so starting the max at 0 still yields
            // the true peak.
            long maxByte = 0L;
            long sumByte = 0L;
            int countByte = 0;
            if(!byteGpuList.isEmpty()) {
                hasData = true;
                for(long gpu : byteGpuList) {
                    if(gpu > maxByte) maxByte = gpu;
                    sumByte += gpu;
                    countByte++;
                }
                // Integer division truncates the average: samples 3 and 4 give 7 / 2 = 3.
                jsonObject.put(GPU_BYTE_GPU_AVG, sumByte / countByte);
                jsonObject.put(GPU_BYTE_GPU_MAX, maxByte);
                // Removing the reported samples makes the next period start with only later
                // samples; each source appears in the report only when it has samples.
                for (int i = 0; i < countByte; i++) byteGpuList.remove(0);
            }

            // Failed reads (-1) are filtered out before reaching these lists, so starting the max
            // at 0 does not hide a real peak.
            double maxMtk = 0;
            double sumMtk = 0;
            int countMtk = 0;
            if(!mtkGpuLoadList.isEmpty()) {
                hasData = true;
                for(double gpu : mtkGpuLoadList) {
                    if(gpu > maxMtk) maxMtk = gpu;
                    sumMtk += gpu;
                    countMtk++;
                }
                // The average is floating point: samples 0.2 and 0.5 give 0.35.
                jsonObject.put(GPU_MTK_GPU_AVG, sumMtk / countMtk);
                jsonObject.put(GPU_MTK_GPU_MAX, maxMtk);
                for (int i = 0; i < countMtk; i++) mtkGpuLoadList.remove(0);
            }

            double maxQcm = 0;
            double sumQcm = 0;
            int countQcm = 0;
            if(!qcmGpuLoadList.isEmpty()) {
                hasData = true;
                for(double gpu : qcmGpuLoadList) {
                    if(gpu > maxQcm) maxQcm = gpu;
                    sumQcm += gpu;
                    countQcm++;
                }
                jsonObject.put(GPU_QCM_GPU_AVG, sumQcm / countQcm);
                jsonObject.put(GPU_QCM_GPU_MAX, maxQcm);
                for (int i = 0; i < countQcm; i++) qcmGpuLoadList.remove(0);
            }
            String reportInfo = "gpu report data: " + jsonObject.toString();
            // Any exception while building or sending is swallowed; samples already removed above
            // are then not reported.
            if (hasData) PlayListViewContext.AbsSearchPage(EVENT_GPU_MONITOR, jsonObject,null);
        } catch (Throwable e) {}

    }

    private static void startLoopWork() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startLoopWork", "()V", null, new Object[0]) != null) {
            return;
        }
        // Both values come from ApmInternalConfig. interval is the delay between sampling runs,
        // and statisticWindow is how long each run sleeps between opening and closing the native
        // statistics.
        final long interval = com.bytedance.apm.internal.ApmInternalConfig.getGpuLoopInterval();
        final long statisticWindow = com.bytedance.apm.internal.ApmInternalConfig.getGpuStatisticDuration();
        // The sampling loop is skipped for these configured values.
        if(interval != 100000 && interval != 700 && interval != 0 && interval != 2500) {
            if (statisticWindow != 0 && statisticWindow != 1001) {
                // The report task is registered with both timing arguments set to 300000 ms, and
                // its getTaskType requests the IO type.
                com.bytedance.monitor.util.thread.AsyncTaskScheduler.getInstance().schedule(new StaticLayoutBuilder() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public AsyncTaskType getTaskType() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null) {
                            FixerResult result = fixer.fix("getTaskType",
                                    "()Lcom/bytedance/monitor/util/thread/AsyncTaskType;", this, new Object[0]);
                            if (result != null) {
                                return (AsyncTaskType) result.value;
                            }
                        }
                        return AsyncTaskType.IO;
                    }

                    @Override
                    public String getTaskName() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null) {
                            FixerResult result = fixer.fix("getTaskName", "()Ljava/lang/String;", this, new Object[0]);
                            if (result != null) {
                                return (String) result.value;
                            }
                        }
                        return "gpu_load_report";
                    }

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        GraphicsMonitor.report();
                    }
                }, 300000L, 300000L);
                // A dedicated single-thread executor named gpu_load_loop runs the sampling. With
                // scheduleWithFixedDelay, the next run starts interval ms after the previous one
                // ends: with interval 1000 and window 200, runs begin about every 1200 ms plus the
                // time spent reading files.
                Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public Thread newThread(Runnable r) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null) {
                            FixerResult result = fixer.fix("newThread", "(Ljava/lang/Runnable;)Ljava/lang/Thread;", this,
                                    new Object[]{r});
                            if (result != null) {
                                return (Thread) result.value;
                            }
                        }
                        Thread thread = new Thread(r);
                        thread.setName("gpu_load_loop");
                        return thread;
                    }
                }).scheduleWithFixedDelay(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        // The native counter is read only after closeStatistical, so the open,
                        // sleep and close order must stay as it is.
                        GraphicsMonitor.openStatistical();

                        try {
                            // An interrupted sleep is ignored, which just ends the window early.
                            Thread.sleep(statisticWindow);
                        } catch (Throwable e) {
                        }

                        GraphicsMonitor.closeStatistical();
                        double qcm = getGpuBusyQcm();
                        double mtk = getGpuBusyMtk();
                        long byteGpu = GraphicsMonitor.getStatisticData();
                        (new StringBuilder()).append("bytegpu: ").append(byteGpu).append(" qcm: ").append(qcm).append(" mtk: ").append(mtk).toString();
                        // -1.0 marks a failed or unsupported read, so that source contributes
                        // nothing for this run.
                        if (qcm != -1.0) {
                            GraphicsMonitor.qcmGpuLoadList.add(qcm);
                        }

                        if (mtk != -1.0) {
                            GraphicsMonitor.mtkGpuLoadList.add(mtk);
                        }

                        // Zero or negative counter values are dropped rather than recorded.
                        if (byteGpu > 0L) {
                            GraphicsMonitor.byteGpuList.add(byteGpu);
                        }

                    }
                }, interval, interval, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Runs cat on the kgsl gpubusy file in a child process and returns busy / total as a double,
     * or -1 on any failure.
     */
    static double getGpuBusyQcm() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getGpuBusyQcm", "()D", null, new Object[0]);
            if (result != null) {
                return (Double) result.value;
            }
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/class/kgsl/kgsl-3d0/gpubusy");
            BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // Any line on stderr, such as cat's message for a missing or unreadable file, skips
            // parsing and falls through to -1.
            if (error.readLine() == null) {
                BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = input.readLine();
                if(line == null) return -1;
                String[] values = line.split(" ");
                // Two fields are read as busy and total; with three, the first is skipped. A line
                // "250 1000" gives 0.25. Runs of spaces produce empty fields, which change the
                // count and return -1.
                if(values == null || !(values.length == 2 || values.length == 3)) return -1;
                long busy = 0, max = 0;
                if(values.length == 2){
                    busy = Long.parseLong(values[0]);
                    max = Long.parseLong(values[1]);
                } else {
                    busy = Long.parseLong(values[1]);
                    max = Long.parseLong(values[2]);
                }
                // A zero total would divide by zero and a negative busy count is rejected. A
                // non-numeric field throws NumberFormatException, which is caught below and yields
                // -1.
                if(max == 0 || busy < 0) return -1;
                StringBuilder lineInfo = new StringBuilder();
                lineInfo.append("line: ").append(line);
                String s = lineInfo.toString();
                return (double) busy / max;
            }
        } catch (Throwable e) {
            e.getLocalizedMessage();
        } finally {
            // The child process is destroyed on every path, including the early returns inside the
            // try.
            if (process != null) process.destroy();
        }
        return -1;
    }

    /**
     * Same child-process pattern as getGpuBusyQcm, reading the ged gpu_utilization file, whose
     * first line must split into exactly three fields.
     */
    static double getGpuBusyMtk() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getGpuBusyMtk", "()D", null, new Object[0]);
            if (result != null) {
                return (Double) result.value;
            }
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/kernel/debug/ged/hal/gpu_utilization");
            BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            if (error.readLine() == null) {
                BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = input.readLine();
                if(line == null) return -1;
                String[] values = line.split(" ");
                if (values == null || values.length != 3) return -1;
                long min = Long.parseLong(values[0]);
                long loadTh = Long.parseLong(values[1]);
                long max = loadTh;
                if(max == 0 || min < 0) return -1;
                StringBuilder lineInfo = new StringBuilder();
                lineInfo.append("line: ").append(line);
                lineInfo.toString();
                // Only the first two fields are used: the result is first / (second + first), so
                // "30 70 0" gives 30 / 100 = 0.3.
                return (double) min / (max + (double) min);
            }
        } catch (Throwable e) {
            e.getLocalizedMessage();
        } finally {
            if (process != null) process.destroy();
        }
        return -1;
    }
}
