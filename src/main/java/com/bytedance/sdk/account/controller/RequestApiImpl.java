/*
 * Implements RequestApi by building a CommonRequestJob from the stored Context, the URL or path,
 * the parameter map and the callback, then starting it. Before doing so, each method offers the
 * call to the static __fixer_ly06__ hook. The job runs only when no hook is installed or when the
 * hook's fix returns null.
 */
package com.bytedance.sdk.account.controller;

import android.content.Context;

import com.bytedance.sdk.account.api.RequestApi;
import com.bytedance.sdk.account.api.model.ApiCallback;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.request.CommonRequestJob;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public class RequestApiImpl implements RequestApi {
    /**
     * Each method reads this field once into a local, so the null check and the fix call both use
     * the same hook.
     */
    private static volatile IFixer __fixer_ly06__;
    private Context context;

    RequestApiImpl(Context context) {
        this.context = context;
    }

    @Override // com.bytedance.sdk.account.api.RequestApi
    public void doCommonPostRequestUrl(String str, Map<String, String> map, ApiCallback<CommonRequestResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        // Any non-null return from fix means the hook handled the call, and no request is sent.
        if (iFixer == null || iFixer.fix("doCommonPostRequestUrl", "(Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{str, map, apiCallback}) == null) {
            CommonRequestJob.create(this.context, str, map, apiCallback).start();
        }
    }

    @Override // com.bytedance.sdk.account.api.RequestApi
    public void doCommonGetRequestWithPathWithCache(String str, Map<String, String> map, long cacheTime, ApiCallback<CommonRequestResponse> apiCallback) {
        IFixer iFixer = __fixer_ly06__;
        // cacheTime is boxed because the hook receives its arguments as an Object array.
        if (iFixer == null || iFixer.fix("doCommonGetRequestWithPathWithCache", "(Ljava/lang/String;Ljava/util/Map;JLcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{str, map, Long.valueOf(cacheTime), apiCallback}) == null) {
            CommonRequestJob request = CommonRequestJob.create(this.context, str, map, cacheTime, apiCallback);
            // create may return null here; in that case nothing is sent and this method never
            // invokes apiCallback.
            if (request != null) {
                request.start();
            }
        }
    }
}
