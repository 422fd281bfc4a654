// Stand-in for the web-bridge SDK (outside code, no registry serves it); the base of a bridge object
// that answers the app-level calls every page may make: app.toast, app.alert, app.login and
// app.checkLoginStatus. A subclass says what each does; its own @BridgeMethod methods add more.
package com.bytedance.sdk.bridge.method;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

public abstract class AbsAppBridgeModule {
    @BridgeMethod(value = "app.toast")
    public abstract void toast(@BridgeContext IBridgeContext context,
                               @BridgeParam("type") String type,
                               @BridgeParam("text") String text,
                               @BridgeParam("__all_params__") JSONObject params);

    @BridgeMethod(value = "app.alert")
    public abstract void alert(@BridgeContext IBridgeContext context,
                               @BridgeParam("title") String title,
                               @BridgeParam("text") String text,
                               @BridgeParam("label") String label,
                               @BridgeParam("type") String type,
                               @BridgeParam("__all_params__") JSONObject params);

    @BridgeMethod(value = "app.login")
    public abstract void login(@BridgeContext IBridgeContext context);

    @BridgeMethod(value = "app.checkLoginStatus", sync = "SYNC")
    public abstract BridgeResult checkLoginSatusSync(@BridgeContext IBridgeContext context);
}
