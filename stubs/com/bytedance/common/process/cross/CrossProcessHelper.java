// Stands in for the push SDK's cross-process call channel. The app runs its push work in its own
// process, so a call reaches the methods registered under its name when the target is this
// process; a call to another process is dropped (there is no push process to receive it).
package com.bytedance.common.process.cross;

import android.util.Log;

import com.bytedance.common.model.ProcessEnum;
import com.ss.android.message.AppProvider;
import com.ss.android.message.util.MessageUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrossProcessHelper {
    private static volatile CrossProcessHelper sInstance;
    private final Map<String, List<CrossProcessMethod>> mMethods = new ConcurrentHashMap<>();

    public static CrossProcessHelper getInstance() {
        if (sInstance == null) {
            synchronized (CrossProcessHelper.class) {
                if (sInstance == null) sInstance = new CrossProcessHelper();
            }
        }
        return sInstance;
    }

    public void registerMethod(CrossProcessMethod method) {
        if (method == null || method.getMethodName() == null) return;
        List<CrossProcessMethod> list = mMethods.get(method.getMethodName());
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mMethods.put(method.getMethodName(), list);
        }
        list.add(method);
    }

    public void callMethod(ProcessEnum target, String methodName, List params) {
        ProcessEnum current = AppProvider.getApp() == null ? ProcessEnum.MAIN : MessageUtils.getProcessEnum(AppProvider.getApp());
        if (target != current) {
            Log.w("CrossProcessHelper", "no " + target + " process for " + methodName);
            return;
        }
        List<CrossProcessMethod> list = mMethods.get(methodName);
        if (list == null) return;
        for (CrossProcessMethod method : list) {
            method.onMethodCall(current, params);
        }
    }
}
