/*
 * Deprecated listener interface that receives results wrapped in a ResponseHolder.
 */
package com.bytedance.sdk.account.controller;

@Deprecated
public interface ResultListener {
    @Deprecated
    void onResult(ResponseHolder responseHolder);
}
