// Stands in for the vendor TTNet HttpRequestInfo (no registry serves it): the app's request record type.
package com.bytedance.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;

public class HttpRequestInfo extends BaseHttpRequestInfo {
    /** Set when the response did not echo the request ticket. */
    public boolean reqTicketUnmatch;

    /** From now on the network stack creates its request records as HttpRequestInfo. */
    public static void injectCreate() {
        BaseHttpRequestInfo.setCreator(HttpRequestInfo::new);
    }
}
