/*
 * Low-priority startup task whose run does nothing; the int is passed to LowPriorityTask.
 */
package com.alvabex.startup.task;

import com.alvabex.startup.task.base.LowPriorityTask;

public final class AccountLoginTask extends LowPriorityTask {

    @Override
    public void run() {
    }

    public AccountLoginTask(int i) {
        super(i);
    }

}
