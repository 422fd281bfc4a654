// Stands in for the alliance SDK's cross-process activity start interface (outside code that the alliance files call).
package com.bytedance.alliance.component.api;

import com.bytedance.alliance.callback.ActivityStartCallback;

/** Starts an activity in the main process for another process and hands back the result. */
public interface IActivityWakeupService {
    void startActivity(String intentScheme, ActivityStartCallback callback);

    void onActivityStartResult(String requestId, boolean success, String msg);
}
