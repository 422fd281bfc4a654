package com.bytedance.alliance.push;

import android.content.Context;

import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.process.cross.CrossProcessHelper;

import java.util.ArrayList;

/**
 * Lets the alliance start activities through the main process. Started in the main process it
 * takes the requests there; started elsewhere it asks the main process to start it
 * (CrossProcessHookStartActivityMethod).
 */
public class ActivityWakeUpHelper {
    private static final ActivityWakeUpHelper INSTANCE = new ActivityWakeUpHelper();
    private Context context;
    private boolean initialized;

    public static ActivityWakeUpHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, boolean isMainProcess) {
        if (!isMainProcess) {
            CrossProcessHelper.getInstance().callMethod(ProcessEnum.MAIN, "hookStartActivity", new ArrayList());
            return;
        }
        if (initialized) {
            return;
        }
        this.context = context;
        initialized = true;
        AllianceLog.logDebug("BDAlliance", "ActivityWakeUpHelper init on main process");
    }
}
