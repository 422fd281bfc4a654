/*
 * Routes tagged log messages to ShareManager's log method, and each wrapper adds its own fixed
 * level number: debug passes 3, info 4 and error 6. Each wrapper first checks the static IFixer
 * field, keyed by a one-letter name. A non-null result from its fix call skips the ShareManager
 * call entirely.
 */
package com.bytedance.ug.sdk.share.impl.support;

import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareLogger {

    private static volatile IFixer __fixer_ly06__;

    public static void debug(String tag, String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("d", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
            ShareManager.getInstance().log(3, tag, message);
        }
    }

    public static void error(String tag, String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
            ShareManager.getInstance().log(6, tag, message);
        }
    }

    public static void info(String tag, String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
            ShareManager.getInstance().log(4, tag, message);
        }
    }
}
