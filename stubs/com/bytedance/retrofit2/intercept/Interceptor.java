// Stands in for the vendor retrofit's intercept.Interceptor (no registry serves it): each
// interceptor sees the request, may rebuild it, and passes it on through chain.proceed.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface Interceptor {
    SsResponse<?> intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        SsResponse<?> proceed(Request request) throws Exception;
    }
}
