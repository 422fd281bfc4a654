/*
 * Pairs an API callback with its ApiBase result in two final fields, so both travel together, for
 * example to ResultListener.
 */
package com.bytedance.sdk.account.controller;

import com.bytedance.sdk.account.api.model.ApiBase;
import com.bytedance.sdk.account.api.model.ApiCallback;

public class ResponseHolder<T extends ApiBase> {
    public final ApiCallback apiCall;
    public final T data;

    public ResponseHolder(ApiCallback apiCallback, T data) {
        this.apiCall = apiCallback;
        this.data = data;
    }
}
