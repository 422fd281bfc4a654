/*
 * Receives the "startActivityCallback" cross-process call and, only inside the push process,
 * passes an activity launch result to the activity wakeup service. The list entries are read in
 * the order CrossProcessStartActivityMethod adds them: message id, success flag, message text.
 */
package com.bytedance.alliance.crossprocess;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.process.cross.CrossProcessMethod;
import com.ss.android.message.util.MessageUtils;

import java.util.List;

public class CrossProcessStartActivityCallbackMethod implements CrossProcessMethod {
    private final String tag = "AllianceCrossProcessStartActivityCallbackMethod";
    private Context context;
    private ProcessEnum processEnum;

    public CrossProcessStartActivityCallbackMethod(Context context) {
        this.context = context;
        this.processEnum = MessageUtils.getProcessEnum(this.context);
    }

    @Override
    public String getMethodName() {
        return "startActivityCallback";
    }

    @Override
    public void onMethodCall(ProcessEnum callerProcess, List params) {
        if (params != null && this.processEnum == ProcessEnum.PUSH) {
            AllianceLog.logDebug("AllianceCrossProcessStartActivityCallbackMethod", "start activity callback on  push process");
            // Each entry is cast to String, so a list with fewer than three entries or a
            // non-string entry throws here rather than reporting a result.
            String msgId = (String) params.get(0);
            String successFlag = (String) params.get(1);
            String successMessage = (String) params.get(2);
            // Only the exact string "1" counts as success; "0", null or any other value is passed
            // on as a failure.
            AllianceManager.getInstance().getActivityWakeupService().onActivityStartResult(msgId, TextUtils.equals(successFlag, "1"), successMessage);
        }

    }
}
