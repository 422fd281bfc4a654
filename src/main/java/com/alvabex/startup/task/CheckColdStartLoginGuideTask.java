/*
 * Startup task whose run does nothing; its constructor only forwards the int argument to Task2.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;

public final class CheckColdStartLoginGuideTask extends Task2 {
    public CheckColdStartLoginGuideTask(int i) {
        super(i);
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
