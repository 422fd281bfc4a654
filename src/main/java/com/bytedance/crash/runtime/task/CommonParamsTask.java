/*
 * Keeps one periodic task that pushes the current common parameter map and all custom body data
 * into RuntimeContext, running on the default NpthHandlerThread handler. get creates the task on
 * first use with no initial delay and a 30-second interval, and updateWhenChange posts it 100 ms
 * later. Each run first cancels its own pending posts. It then either reschedules itself after the
 * interval, when the params are reported unavailable, or sends them to RuntimeContext.
 */
package com.bytedance.crash.runtime.task;

import android.content.Context;
import android.os.Handler;

import com.bytedance.crash.NpthBus;
import com.bytedance.crash.entity.CustomBody;
import com.bytedance.crash.runtime.CommonParams;
import com.bytedance.crash.runtime.NpthHandlerThread;
import com.bytedance.crash.runtime.RuntimeContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

/**
 * 通过心跳刷新当前数据
 */
public class CommonParamsTask extends BaseTask {

    /**
     * When this is set and fix returns a non-null result, that result replaces the normal body of
     * each method below.
     */
    private static volatile IFixer __fixer_ly06__;
    private static CommonParamsTask sInst;

    private CommonParamsTask(Handler handler, long delayMillis, long intervalMillis, Context context) {
        super(handler, delayMillis, intervalMillis);
    }

    public static CommonParamsTask get(){
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult retValue = fixer.fix("get", "()Lcom/bytedance/crash/runtime/task/CommonParamsTask;", null, new Object[0]);
            if (retValue != null) {
                return (CommonParamsTask) retValue.value;
            }
        }
        if (sInst == null) {
            // 30 * 1000 gives an interval of 30000 ms.
            sInst = new CommonParamsTask(NpthHandlerThread.getDefaultHandler().getHandler(), 0, 30 * 1000, NpthBus.getApplicationContext());
        }
        return sInst;
    }

    public static void updateWhenChange() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object retValue = fixer.fix("updateWhenChange", "()V", null, new Object[0]);
            if (retValue != null) {
                return;
            }
        }
        NpthHandlerThread.getDefaultHandler().postDelayed(get(), 100);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object retValue = fixer.fix("run", "()V", this, new Object[0]);
            if (retValue != null) {
                return;
            }
        }
        // Removes queued copies of this task, so several quick updateWhenChange posts end in one
        // update.
        NpthHandlerThread.getDefaultHandler().getHandler().removeCallbacks(this);
        Map<String, Object> common = null;
        try {
            // If this throws, common stays null.
            common = NpthBus.getCommonParams().getParamsMapRaw();
        } catch (Throwable t) {
        }

        try {
            // A null map skips the retry and goes to the else branch, so update then receives
            // null.
            if (common != null && CommonParams.unavailableParams(common)) {
                executeDelay(getInterval());
            } else {
                RuntimeContext.getInstance().update(common, CustomBody.getAllData());
            }
        } catch (Throwable t) {
        }
    }
}
