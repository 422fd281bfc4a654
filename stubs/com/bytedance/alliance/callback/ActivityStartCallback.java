// Stands in for the alliance SDK's callback for an activity started in the main process (outside code that the alliance files call).
package com.bytedance.alliance.callback;

/** Hears whether the main process started the requested activity. */
public interface ActivityStartCallback {
    void onResult(boolean success, String msg);
}
