/*
 * Reads a cached "last copy" string from private preferences and starts an asynchronous
 * share-token check whose outcome reaches a caller's callback. getLastCopy loads the value once
 * and keeps it in the static lastCopy, so later calls return the cached value without reading
 * preferences again. tryHandleShareToken posts work to ThreadPlus, and that work registers a
 * listener whose boolean result is forwarded to the callback. handleException reports failures to
 * submit the task, and the callback then gets false.
 */
package com.alvabex.share.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.share.ActivityHookShareUtils;
import com.alvabex.share.ShareFlags;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

public class DownloadShareHelper {
    /**
     * When non-null, each method offers its call to this fixer first; a non-null FixerResult
     * replaces the method body, or for void methods skips it.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Stays null until getLastCopy reads preferences successfully; it has package access, so other
     * classes in this package can also set it.
     */
    static String lastCopy;

    public static String getLastCopy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getLastCopy", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            // Only a null cache triggers a read, so a cached empty string is returned as is. If
            // opening preferences throws, the exception is swallowed and the field stays null, so
            // the next call tries again.
            if (lastCopy == null) {
                lastCopy = Pluto.openPreferences(GlobalContext.getApplication(), "DownloadShareHelper", Context.MODE_PRIVATE).getString("share_last_copy_key", "");
            }
        } catch (Exception e) {
            //ignore;
        }
        return lastCopy;
    }

    public static void tryHandleShareToken(Activity activity, final ActivityHookShareUtils.TokenResultCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("tryHandleShareToken", "(Landroid/app/Activity;Lcom/alvabex/share/ActivityHookShareUtils$ITokenResultCallback;)V", null, new Object[]{activity, callback}) == null) {
            // A null activity starts no work and reports false at once, but only when a callback
            // is given.
            if (activity == null) {
                if (callback != null) {
                    callback.onResult(false);
                    return;
                }
                return;
            }
            // When ShareFlags.isEnabled() is true the method returns without starting the check
            // and without calling the callback.
            if (ShareFlags.isEnabled()) {
                return;
            }
            try {
                ThreadPlus.submitRunnable(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                            // The anonymous listener's a(boolean) forwards its argument to
                            // callback when one is given; its fixer key is "onResult", not its
                            // method name.
                            com.bytedance.ug.sdk.share.impl.h.e.a().a(new com.bytedance.ug.sdk.share.impl.b.e() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void a(boolean result) {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer == null || fixer.fix("onResult", "(Z)V", this, new Object[]{Boolean.valueOf(result)}) == null) {
                                        if (callback != null) {
                                            callback.onResult(result);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            } catch (Throwable th) {
                // If submitting throws, the failure is reported and the callback, if any, receives
                // false, so a caller waiting on it still gets an answer.
                handleException(th);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }
    }

    private static void handleException(Throwable th) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("handleException", "(Ljava/lang/Throwable;)V", null, new Object[]{th}) == null) {
            // In debug builds the throwable goes to Logger.throwException; otherwise it is
            // reported through ExceptionMonitor.ensureNotReachHere.
            if (Logger.debug()) {
                Logger.throwException(th);
            } else {
                ExceptionMonitor.ensureNotReachHere(th);
            }
        }
    }
}
