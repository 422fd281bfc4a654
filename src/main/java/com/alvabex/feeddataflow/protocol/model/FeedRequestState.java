/*
 * Holds the mutable state of one feed request: report metrics, a network RequestContext, a stream
 * stat object and a strict flag. The object fields are created with the instance and never
 * replaced, so getters hand out the same live objects each time and callers fill them in place.
 * Every accessor first asks the static fixer and, on a non-null result, uses that result instead
 * of reading or writing the field.
 */
package com.alvabex.feeddataflow.protocol.model;

import com.bytedance.ttnet.http.RequestContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

public final class FeedRequestState {
    private static volatile IFixer __fixer_ly06__;
    private final RequestMetrics feedReportParams = new RequestMetrics();
    private final HashMap<String, Object> extras = new HashMap<>();
    private final RequestContext requestContext = new RequestContext();
    private final StreamStat streamStat = new StreamStat();
    /**
     * Defaults to false until setUseStrict is called.
     */
    private boolean useStrict;

    public final RequestContext getRequestContext() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReqCtx", "()Lcom/bytedance/ttnet/http/RequestContext;", this,
                    new Object[0]);
            if (result != null) {
                return (RequestContext) result.value;
            }
        }
        // Never null on the normal path, since the field is final and set when the instance is
        // built.
        return this.requestContext;
    }

    public final StreamStat getStreamStat() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getReqStat", "()Lcom/alvabex/feeddataflow/protocol/model/StreamStat;", this,
                    new Object[0]);
            if (result != null) {
                return (StreamStat) result.value;
            }
        }
        return this.streamStat;
    }

    public final void setUseStrict(boolean useStrict) {
        IFixer fixer = __fixer_ly06__;
        // A non-null fixer result skips the assignment, leaving the previous flag in place.
        if (fixer != null && fixer.fix("setUseStrict", "(Z)V", this, new Object[]{useStrict}) != null) {
            return;
        }
        this.useStrict = useStrict;
    }

    public final boolean getUseStrict() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUseStrict", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.useStrict;
    }

    public final RequestMetrics getFeedReportParams() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFeedReportParams",
                    "()Lcom/alvabex/feeddataflow/protocol/model/FeedReportParams;", this, new Object[0]);
            if (result != null) {
                return (RequestMetrics) result.value;
            }
        }
        return this.feedReportParams;
    }
}
