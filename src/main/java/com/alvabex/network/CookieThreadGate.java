/*
 * Makes the calling thread wait up to 1.5 s for XGCookieManager to finish its WebView setup, but
 * only when the cookie handler setting is on and this is the main process. A thread whose
 * name-plus-id key is in lockedThreads skips the wait once, and its key is removed.
 */
package com.alvabex.network;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class CookieThreadGate {
    private static volatile IFixer __fixer_ly06__;
    private static List<String> lockedThreads = new ArrayList<>();

    public static void tryLock() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("tryLock", "()V", null, new Object[0]) == null) && AppSettings.inst().mXGCookieHandlerEnable.enable() && AbsApplication.getInst().isMainProcess()) {
            Thread t = Thread.currentThread();
            // For example, a thread named worker with id 12 gets the key worker12.
            String threadId = t.getName() + t.getId();
            if (lockedThreads.contains(threadId)) {
                lockedThreads.remove(threadId);
            } else {
                XGCookieManager.getInstance().tryLock();
            }
        }
    }
}
