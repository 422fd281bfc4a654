/*
 * Startup task that looks up IZlinkService from the ServiceManager and calls init on it. When the
 * lookup returns null, run() does nothing, and a fixer's non-null result replaces the whole body.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.alvabex.zlink.protocol.IZlinkService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

class ZlinkTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public ZlinkTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            IZlinkService zlinkService = ServiceManager.getService(IZlinkService.class);
            if (zlinkService != null) {
                zlinkService.init();
            }
        }
    }
}
