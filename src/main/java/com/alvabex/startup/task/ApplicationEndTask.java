/*
 * Startup task that closes the application-period traces: it ends the Trace2 trace with id 10001,
 * then the AB_MODULE/APP_PERIOD startup trace.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.base.monitor.StartupTrace;
import com.alvabex.base.monitor.Trace2;
import com.veldavia.builddependencies.fixer.IFixer;

class ApplicationEndTask extends Task2 {
    private static volatile IFixer sFixer;

    public ApplicationEndTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            Trace2.traceEnd(10001);
            StartupTrace.end("AB_MODULE", "APP_PERIOD");
        }
    }
}
