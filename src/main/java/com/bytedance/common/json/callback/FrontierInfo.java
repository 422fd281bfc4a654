/*
 * Exposes the frontier strategy, the frontier service instance and the current session id to
 * callers.
 */
package com.bytedance.common.json.callback;

import com.bytedance.push.frontier.FrontierStrategy;
import com.bytedance.push.frontier.service.FrontierService;

public interface FrontierInfo {
    FrontierStrategy getFrontierMode();

    FrontierService getFrontierService();

    String getSessionId();
}
