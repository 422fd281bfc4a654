/*
 * Handles the cross-process "hookStartActivity" call. The process kind is read once, when the
 * object is built. The call asks ActivityWakeUpHelper to initialise only when this instance lives
 * in the main process, and does nothing in any other process.
 */
package com.bytedance.alliance.crossprocess;

import android.content.Context;

import com.bytedance.alliance.push.ActivityWakeUpHelper;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.process.cross.CrossProcessMethod;
import com.ss.android.message.util.MessageUtils;

import java.util.List;

public class CrossProcessHookStartActivityMethod implements CrossProcessMethod {
    private final String tag = "AllianceCrossProcessHookStartActivityMethod";
    private Context context;
    private ProcessEnum processEnum;

    public CrossProcessHookStartActivityMethod(Context context) {
        this.context = context;
        this.processEnum = MessageUtils.getProcessEnum(this.context);
    }

    @Override
    public String getMethodName() {
        return "hookStartActivity";
    }

    @Override
    public void onMethodCall(ProcessEnum callerProcess, List params) {
        if (this.processEnum == ProcessEnum.MAIN) {
            // callerProcess is read only to build this log text; the caller's identity does not
            // affect whether init runs.
            AllianceLog.logDebug("AllianceCrossProcessHookStartActivityMethod", "hookStartActivity called from " + callerProcess.processSuffix + " process , try init ActivityWakeUpHelper");
            ActivityWakeUpHelper.getInstance().init(this.context, true);
        }

    }
}
