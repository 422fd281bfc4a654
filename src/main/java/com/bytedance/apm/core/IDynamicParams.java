package com.bytedance.apm.core;

import java.util.Map;

/**
 * Params read at each report: the common params, the user id and the session id.
 */
public interface IDynamicParams {
    Map<String, String> getCommonParams();

    long getUid();

    String getSessionId();
}
