/*
 * Router configuration queries: default scheme, cost-time sampling, redirect whitelist JSON,
 * supported schemes and URL resolution.
 */
package com.alvabex.router;

public interface RouterSettings {
    String getDefaultSchema();

    int getCostTimeSample();

    boolean getCostTimeSampleEnable();

    String getRedirectWhiteListJSONStr();

    String[] getSupportSchemas();

    String resolveUrl(String url);
}
