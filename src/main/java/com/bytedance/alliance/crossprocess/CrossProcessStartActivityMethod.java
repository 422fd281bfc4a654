/*
 * Receives the "startActivity" cross-process call and acts only in the main process. It parses the
 * second parameter as an intent URI and launches it from the current top activity while the app is
 * in the foreground. For any non-empty message id it then sends the id, a "1"/"0" flag and a
 * reason to the push process through "startActivityCallback", so the push side learns the outcome
 * whether the launch worked or not.
 */
package com.bytedance.alliance.crossprocess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.common.lifecycle.ActivityLifecycleMonitor;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.process.cross.CrossProcessHelper;
import com.bytedance.common.process.cross.CrossProcessMethod;
import com.alvabex.intent.SafeIntentUtils;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.setting.PushSetting;

import java.util.ArrayList;
import java.util.List;

public class CrossProcessStartActivityMethod implements CrossProcessMethod {
    private final String tag = "AllianceCrossProcessStartActivityMethod";
    private Context context;
    private ProcessEnum processEnum;

    public CrossProcessStartActivityMethod(Context context) {
        this.context = context;
        this.processEnum = MessageUtils.getProcessEnum(this.context);
    }

    @Override
    public String getMethodName() {
        return "startActivity";
    }

    @Override
    public void onMethodCall(ProcessEnum callerProcess, List params) {
        if (params != null && this.processEnum == ProcessEnum.MAIN) {
            AllianceLog.logDebug("AllianceCrossProcessStartActivityMethod", "start activity on main process");
            String msgId = (String) params.get(0);
            String uriStr = (String) params.get(1);
            // A null or empty message id ends the call silently, with no launch and no callback
            // sent.
            if (!TextUtils.isEmpty(msgId)) {
                // Both values start as a failure, and only the successful launch branch below
                // changes them.
                String successFlag = "0";
                String successMessage = "";

                try {
                    Intent intent = SafeIntentUtils.parseUriSafe(uriStr, 0);
                    if (intent != null) {
                        if (PushSetting.getInstance().isAppForeground()) {
                            Activity activity = ActivityLifecycleMonitor.getInstance().getTopActivity();
                            // Foreground state is checked again after fetching the top activity.
                            // With no top activity, or once the app has left the foreground, the
                            // flag stays "0" and the message stays empty.
                            if (activity != null && PushSetting.getInstance().isAppForeground()) {
                                activity.startActivity(intent);
                                successFlag = "1";
                                successMessage = "success start activity on main process";
                            }
                        } else {
                            successMessage = "start activity failed because app is not in foreground";
                        }
                    } else {
                        successMessage = "start activity failed because intent is null";
                    }
                } catch (Throwable e) {
                    successMessage = "start activity failed:" + e.getMessage();
                }

                if (TextUtils.equals(successFlag, "1")) {
                    AllianceLog.logDebug("AllianceCrossProcessStartActivityMethod", successMessage);
                } else {
                    AllianceLog.logMessage("AllianceCrossProcessStartActivityMethod", successMessage);
                }

                List resultParams = new ArrayList();
                resultParams.add(msgId);
                resultParams.add(successFlag);
                resultParams.add(successMessage);
                CrossProcessHelper.getInstance().callMethod(ProcessEnum.PUSH, "startActivityCallback", resultParams);
            }
        }

    }
}
