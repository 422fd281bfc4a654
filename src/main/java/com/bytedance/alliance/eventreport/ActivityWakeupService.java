/*
 * Routes activity starts through the main process and returns each outcome to whoever asked. The
 * constructor registers the start-activity handlers when running in the main process, and the
 * result handler when running in the push process. startActivity stores the caller's callback
 * under a fresh request id in a concurrent map, then asks the main process to run "startActivity"
 * with that id and the scheme. onActivityStartResult later finds the callback by id, reports the
 * outcome and drops the entry.
 */
package com.bytedance.alliance.eventreport;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.alliance.callback.ActivityStartCallback;
import com.bytedance.alliance.component.api.IActivityWakeupService;
import com.bytedance.alliance.crossprocess.CrossProcessHookStartActivityMethod;
import com.bytedance.alliance.crossprocess.CrossProcessStartActivityCallbackMethod;
import com.bytedance.alliance.crossprocess.CrossProcessStartActivityMethod;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.process.cross.CrossProcessHelper;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过跨进程调用在主进程启动 activity，并把启动结果回传给调用方
 */
public class ActivityWakeupService implements IActivityWakeupService {
    /**
     * When set, each method first offers its call to this object and returns early if the fix call
     * yields a non-null result.
     */
    private static volatile IFixer __fixer_ly06__;

    private final String tag = "ActivityWakeupService";

    private Context context;

    /**
     * 等待 startActivity 结果的回调，key 为请求 id
     */
    private Map<String, ActivityStartCallback> pendingCallbacks;


    /**
     * 当前所在的进程
     */
    private ProcessEnum processEnum;

    public ActivityWakeupService(Context context) {
        this.context = context;
        // A concurrent map lets onActivityStartResult read and remove entries without the lock
        // that startActivity takes while allocating ids.
        this.pendingCallbacks = new ConcurrentHashMap<>();

        // The process decides which cross-process methods get registered; a process that is
        // neither MAIN nor PUSH registers none.
        processEnum = MessageUtils.getProcessEnum(this.context);
        AllianceLog.logDebug(tag, "ActivityWakeupService init on " + processEnum.processSuffix + " process");
        if (ProcessEnum.MAIN == processEnum) {
            CrossProcessHelper.getInstance().registerMethod(new CrossProcessStartActivityMethod(this.context));
            CrossProcessHelper.getInstance().registerMethod(new CrossProcessHookStartActivityMethod(this.context));
        } else if (ProcessEnum.PUSH == processEnum) {
            CrossProcessHelper.getInstance().registerMethod(new CrossProcessStartActivityCallbackMethod(this.context));
        }
    }

    @Override
    public void startActivity(String intentScheme, ActivityStartCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startActivity",
                "(Ljava/lang/String;Lcom/bytedance/alliance/interfaze/IStartActivityCallback;)V", this,
                new Object[]{intentScheme, callback}) != null) {
            return;
        }
        // Without a callback no one could receive the outcome, so no request is sent.
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(intentScheme)) {
            callback.onResult(false, "uri is empty");
            return;
        }

        // The request id is the current time in milliseconds as text, for example "1700000000000",
        // moved forward by one while that id is still pending. It is the key the result must come back with.
        String requestId;
        // The lock makes the containsKey check and the put one step, so two callers in the same
        // millisecond get distinct ids such as 1700000000000 and 1700000000001.
        synchronized (pendingCallbacks) {
            long id = System.currentTimeMillis();
            while (pendingCallbacks.containsKey(String.valueOf(id))) {
                id++;
            }
            requestId = String.valueOf(id);
            pendingCallbacks.put(requestId, callback);
        }
        // Parameters go in a fixed order: request id first, then the scheme.
        List params = new ArrayList();
        params.add(requestId);
        params.add(intentScheme);
        // Nothing comes back here; the outcome arrives later through onActivityStartResult, and if
        // it never arrives the callback stays in the map.
        CrossProcessHelper.getInstance().callMethod(ProcessEnum.MAIN, "startActivity", params);
    }

    @Override
    public void onActivityStartResult(String requestId, boolean success, String msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onActivityStartResult", "(Ljava/lang/String;ZLjava/lang/String;)V", this,
                new Object[]{requestId, success, msg}) != null) {
            return;
        }
        if (TextUtils.isEmpty(requestId)) {
            return;
        }

        // An unknown id, or one that was already answered and removed, finds no callback, and the
        // result is dropped.
        ActivityStartCallback callback = pendingCallbacks.get(requestId);
        if (callback == null) {
            return;
        }
        callback.onResult(success, msg);
        // Removal happens only after the callback runs, so an exception from onResult leaves the
        // entry in place.
        pendingCallbacks.remove(requestId);
    }

}
