package com.bytedance.crash;

import java.util.Map;

/**
 * The app's parameters that every crash and event report carries.
 */
public interface ICommonParams {
    Map<String, Object> getCommonParams();

    String getDeviceId();

    long getUserId();

    String getSessionId();
}
