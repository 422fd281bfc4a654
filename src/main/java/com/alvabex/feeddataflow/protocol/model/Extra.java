package com.alvabex.feeddataflow.protocol.model;

import com.bytedance.ttnet.http.RequestContext;

/**
 * State of one run of the feed interceptor chain, shared by all its links: the metrics, the
 * request context handed to the network, the stat reporter, strict mode and whether a retry ran.
 */
public final class Extra {
    private final RequestMetrics reportParams = new RequestMetrics();
    private final RequestContext requestContext = new RequestContext();
    private final StreamStat statReporter = new StreamStat();
    private boolean strict;
    private boolean retry;

    public RequestMetrics getReportParams() {
        return reportParams;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public StreamStat getStatReporter() {
        return statReporter;
    }

    public StreamStat networkInfo() {
        return statReporter;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
