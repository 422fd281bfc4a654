/*
 * Startup task that initialises Librarian with the application and the version string from the
 * global build config, passing null as the third argument.
 */
package com.alvabex.startup.task;

import com.bytedance.librarian.Librarian;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;

public class LibrarianInitTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;

    public LibrarianInitTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        // A non-null fixer result for run skips init.
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            Librarian.init(AbsApplication.getInst(), GlobalContext.getBuildConfig().getVersion(), null);
        }
    }
}
