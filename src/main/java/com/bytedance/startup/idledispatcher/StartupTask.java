package com.bytedance.startup.idledispatcher;

import android.content.Context;

import java.util.List;

/**
 * A task run by {@link StartupDispatcher#start()} once every task named in its dependencies has
 * finished.
 */
public interface StartupTask {
    String getId();

    void run(Context context, IStartupTaskListener listener);

    /**
     * Ids of the tasks that must finish before this one runs.
     */
    List<String> getDependencies();
}
