// Stands in for the web-bridge SDK's BridgeService: what the host app provides to the SDK.
package com.bytedance.sdk.bridge.api;

import com.bytedance.sdk.bridge.BridgeConfig;
import com.bytedance.sdk.bridge.BridgeLazyConfig;

public interface BridgeService {
    BridgeConfig initBridgeConfig();

    BridgeLazyConfig initBridgeLazyConfig();

    void initBridgeSDK();

    void reportErrorInfo(String tag, String msg);
}
