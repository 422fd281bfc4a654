// Stands in for the vendor network library's BaseHttpRequestInfo (no registry serves it): the
// timing and transfer record of one request, filled by the OkHttp client and handed to the hooks.
package com.bytedance.frameworks.baselib.network.http;

import org.json.JSONObject;

public class BaseHttpRequestInfo {
    private static volatile Creator sCreator;

    public long requestStart;
    public long responseBack;
    public long completeReadResponse;
    public long requestEnd;
    public int recycleCount;
    /** 0: the OkHttp client of this stand-in. */
    public int httpClientType;
    public long dnsTime = -1;
    public long connectTime = -1;
    public long sslTime = -1;
    public long sendTime = -1;
    public long ttfbMs = -1;
    public long receiveTime = -1;
    public long totalTime = -1;
    public boolean isSocketReused;
    public long sentByteCount;
    public long receivedByteCount;
    public String remoteIp;
    public String requestLog;
    public JSONObject extraInfo;
    public boolean downloadFile;
    public Object reqContext;

    public interface Creator {
        BaseHttpRequestInfo create();
    }

    public static void setCreator(Creator creator) {
        sCreator = creator;
    }

    /** A new record of the type the app injected (see HttpRequestInfo.injectCreate). */
    public static BaseHttpRequestInfo createHttpRequestInfo() {
        Creator creator = sCreator;
        return creator != null ? creator.create() : new BaseHttpRequestInfo();
    }
}
