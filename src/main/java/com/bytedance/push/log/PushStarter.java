/*
 * Starts the push service from a Context, but only in the app's main process. Calls from other
 * processes do nothing unless the static IFixer handles them, and it receives null as the
 * instance.
 */
package com.bytedance.push.log;

import android.content.Context;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.manager.PushServiceStarter;

public class PushStarter {
    private static volatile IFixer __fixer_ly06__;

    public static void start(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("start", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            if (MessageUtils.isMainProcess(context)) {
                PushServiceStarter.start(context);
            }
        }
    }
}
