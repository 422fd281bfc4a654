// The APM SDK's retrofit interceptor (com.bytedance.apm.j.a): times each API call
// and records it with the monitor as an "api_all" log (url, status, duration), or "api_error"
// with the exception when the call fails.
package com.bytedance.apm.j;

import android.os.SystemClock;

import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.intercept.Interceptor;

import org.json.JSONObject;

public class a implements Interceptor {
    @Override
    public SsResponse intercept(Chain chain) throws Exception {
        long sendTime = System.currentTimeMillis();
        long start = SystemClock.elapsedRealtime();
        String url = chain.request() == null ? "" : chain.request().getUrl();
        try {
            SsResponse response = chain.proceed(chain.request());
            MonitorUtils.monitorSLA(SystemClock.elapsedRealtime() - start, sendTime, url, "", "",
                    response == null ? -1 : response.code(), null);
            return response;
        } catch (Exception e) {
            JSONObject extra = new JSONObject();
            extra.put("exception", e.toString());
            MonitorUtils.monitorApiError(SystemClock.elapsedRealtime() - start, sendTime, url, "", "", -1, extra);
            throw e;
        }
    }
}
