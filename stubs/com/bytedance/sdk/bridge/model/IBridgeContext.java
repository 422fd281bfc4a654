// Stands in for the web-bridge SDK's IBridgeContext: one call from a page, with the activity it
// runs in and the way to send its answer back.
package com.bytedance.sdk.bridge.model;

import android.app.Activity;

public interface IBridgeContext {
    Activity getActivity();

    void callback(BridgeResult result);
}
