/*
 * Joins the configured host and a path by plain concatenation, adding no separator.
 */
package com.bytedance.alliance.core;

import com.bytedance.common.pipeline.PushServiceManager2;

public class HostUrlBuilder {
    public static String buildUrl(String path) {
        return PushServiceManager2.getInstance().getConfigService().getConfiguration().host + path;
    }
}
