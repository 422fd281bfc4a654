/*
 * Startup task that registers an app-parameter callback with NetUtil. When NetUtil asks for SSIDs,
 * the callback fills the given map through NetworkDataUtils.getSSIDs. Both run() and the callback
 * first defer to their own static fixer field, and a non-null result skips the default body.
 */
package com.alvabex.startup.task;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.startup.Task2;
import com.alvabex.base.utils.NetworkDataUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.NetUtil;

import java.util.Map;

class NetworkPushInitTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;

    public NetworkPushInitTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            // A new callback is built on each run() call; it keeps no state, writes a log line
            // only when debug logging is on, and fills the caller's map in place.
            NetUtil.setAppParam(new NetUtil.IAppParam() { // from class: com.alvabex.startup.task.NetworkPushInitTask.1
                private static volatile IFixer __fixer_ly06__;

                @Override // com.ss.android.common.applog.NetUtil.IAppParam
                public void getSSIDs(Context context, Map<String, String> map) {
                    IFixer innerFixer = __fixer_ly06__;
                    if (innerFixer == null || innerFixer.fix("getSSIDs", "(Landroid/content/Context;Ljava/util/Map;)V", this, new Object[]{context, map}) == null) {
                        if (Logger.debug()) {
                            Logger.d("NetUtil", "getSSIDs");
                        }
                        NetworkDataUtils.getSSIDs(context, map);
                    }
                }
            });
        }
    }
}
