/*
 * Asks a shared static UiTaskQueue to run its queued tasks on the UI thread when called, with
 * calls serialized on the class lock.
 */
package com.alvabex.base.utils;

import com.alvabex.utility.UiTaskQueue;

public class SceneStateHolder {

    private static UiTaskQueue stateHolder = new UiTaskQueue();

    public synchronized static void onSecondActivityOrSceneCreated() {
        stateHolder.runAllTasksOnUiThread();
    }
}
