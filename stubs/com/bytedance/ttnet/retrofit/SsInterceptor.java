// Part of the vendor TTNet stand-in (no registry serves it): the first interceptor of every
// Retrofit the app gets from RetrofitUtils. It waits as the app's init hook says (device id,
// cookies), adds the common parameters unless the method says @AddCommonParam false, adds the
// request ticket, and reports the result to the app's API and monitor hooks.
package com.bytedance.ttnet.retrofit;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.utils.RequestTicketUtil;

import java.util.ArrayList;
import java.util.List;

public class SsInterceptor implements Interceptor {
    @SuppressWarnings("unchecked")
    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        Request request = chain.request();
        NetworkParams.ApiProcessHook hook = NetworkParams.getApiProcessHook();
        NetworkParams.tryInit();
        String url = request.getUrl();
        if (request.isAddCommonParam()) {
            url = NetworkParams.addCommonParams(url, true);
        }
        if (hook != null) {
            url = hook.addRequestVertifyParams(url, true);
        }
        String ticket = RequestTicketUtil.newTicket();
        List<Header> headers = new ArrayList<>(request.getHeaders());
        headers.add(new Header(RequestTicketUtil.HEADER, ticket));
        Request sent = request.newBuilder().url(url).headers(headers).build();
        long start = System.currentTimeMillis();
        SsResponse<?> response;
        try {
            response = chain.proceed(sent);
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - start;
            try {
                if (hook != null) {
                    hook.handleApiError(url, e, duration, null);
                }
                NetworkParams.MonitorProcessHook monitor = NetworkParams.getMonitorProcessHook();
                if (monitor != null) {
                    monitor.monitorApiError(duration, start, url, "", null, e);
                }
            } catch (Throwable ignored) {
                // A failing report never changes the request's outcome.
            }
            throw e;
        }
        long duration = System.currentTimeMillis() - start;
        Object extra = response.raw().getExtraInfo();
        BaseHttpRequestInfo info = extra instanceof BaseHttpRequestInfo ? (BaseHttpRequestInfo) extra : null;
        TTNetInit.recordRequest(info);
        Header echoed = response.raw().getFirstHeader(RequestTicketUtil.HEADER);
        RequestTicketUtil.checkReqTicket(url, ticket, echoed == null ? null : echoed.getValue(),
                info instanceof HttpRequestInfo ? (HttpRequestInfo) info : null);
        try {
            if (hook != null) {
                hook.handleApiOk(url, duration, info);
            }
            NetworkParams.MonitorProcessHook monitor = NetworkParams.getMonitorProcessHook();
            if (monitor != null) {
                Header logId = response.raw().getFirstHeader("X-TT-LOGID");
                monitor.monitorApiOk(duration, start, url, logId == null ? "" : logId.getValue(), info);
            }
        } catch (Throwable ignored) {
            // A failing report never changes the request's outcome.
        }
        return response;
    }
}
