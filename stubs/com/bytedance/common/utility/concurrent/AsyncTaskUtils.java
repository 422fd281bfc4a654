// Stands in for the vendor base library's AsyncTask helper: runs the task on the pool executor.
package com.bytedance.common.utility.concurrent;

import android.os.AsyncTask;

public class AsyncTaskUtils {
    @SafeVarargs
    public static <P, G, R> void executeAsyncTask(AsyncTask<P, G, R> task, P... params) {
        if (task != null) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
