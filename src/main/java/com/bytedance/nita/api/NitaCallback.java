/*
 * Receives task-run reports: progress with current rate, task and produced count, optionally with
 * run and done flags, or errors.
 */
package com.bytedance.nita.api;

import android.content.Context;

public interface NitaCallback {
    void notifyRun(long curRate, NitaTask curTask, int producedTaskCnt, Context context);

    void notifyRunWithFlags(long curRate, NitaTask curTask, int producedTaskCnt, boolean canRun, boolean isDone, Context context);

    // 遭遇异常
    void notifyError(NitaTask curTask, int remainTaskCnt, Throwable throwable, Context context);
}
