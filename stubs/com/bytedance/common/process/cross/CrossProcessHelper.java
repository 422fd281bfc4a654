// Stands in for the push SDK's cross-process call helper (com.bytedance.common.process.cross):
// each process registers the methods it serves; a call reaches the method registered under that
// name when the target is the calling process (this stand-in runs one process; a call to another
// process finds none and is dropped).
package com.bytedance.common.process.cross;

import android.util.Log;

import com.bytedance.common.model.ProcessEnum;
import com.ss.android.message.AppProvider;
import com.ss.android.message.util.MessageUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrossProcessHelper {
    private static final CrossProcessHelper sInstance = new CrossProcessHelper();
    private final Map<String, CrossProcessMethod> methods = new ConcurrentHashMap<>();

    public static CrossProcessHelper getInstance() {
        return sInstance;
    }

    public void registerMethod(CrossProcessMethod method) {
        methods.put(method.getMethodName(), method);
    }

    public void callMethod(ProcessEnum targetProcess, String methodName, List params) {
        ProcessEnum current = MessageUtils.getProcessEnum(AppProvider.getApp());
        CrossProcessMethod method = methods.get(methodName);
        if (targetProcess != current || method == null) {
            Log.i("CrossProcessHelper", "no " + methodName + " in process " + targetProcess);
            return;
        }
        method.onMethodCall(current, params);
    }
}
