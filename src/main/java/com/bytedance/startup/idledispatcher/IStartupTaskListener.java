package com.bytedance.startup.idledispatcher;

/**
 * Handed to {@link StartupTask#run}; the task calls onFinish once its work is done, which lets the
 * tasks that depend on it run.
 */
public interface IStartupTaskListener {
    void onFinish();
}
