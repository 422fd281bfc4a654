/*
 * Callback with a single no-argument onRefresh method.
 */
package com.alvabex.landscape_baselist.protocol;

public interface RefreshCallback {
    void onRefresh();
}
