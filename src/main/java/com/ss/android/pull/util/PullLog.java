/*
 * Sends info and error lines to LogUtils under one shared tag, joining the message type and
 * message with an arrow so lines from this package are grouped. Both methods can be taken over by
 * the static fixer.
 */
package com.ss.android.pull.util;

import com.bytedance.push.utils.LogUtils;
import com.veldavia.builddependencies.fixer.IFixer;

public class PullLog {

    private static volatile IFixer __fixer_ly06__;
    private static String logTag = "BDPull";

    public static void i(String msgType, String msg) {
        IFixer fixer = __fixer_ly06__;
        // The fixer is called with a null receiver because the method is static.
        if (fixer == null || fixer.fix("i", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{msgType, msg}) == null) {
            LogUtils.i(logTag, msgType + " --> " + msg);
        }
    }

    public static void e(String msgType, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{msgType, msg}) == null) {
            LogUtils.e(logTag, msgType + " --> " + msg);
        }
    }

}
