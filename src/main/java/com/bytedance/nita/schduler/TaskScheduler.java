/*
 * Schedules one NitaTask against a Context after an integer delay.
 */
package com.bytedance.nita.schduler;

import android.content.Context;

import com.bytedance.nita.api.NitaTask;

public interface TaskScheduler {
    void schedule(NitaTask node, Context context, int delay);
}
