/*
 * Carries one feed response through the pipeline: the parsed items list, the source type, the
 * original body text, a typed response bean, the raw network response and the report metrics.
 * Fields start null except data, a list created with the object and never replaced, and fromType,
 * which starts as SourceType.Default.INSTANCE. Each setter stores its argument and each getter
 * returns the stored reference, so objects such as the data list are shared with callers rather
 * than copied. Every accessor first asks the static fixer, and a non-null result replaces the
 * normal read or write.
 */
package com.alvabex.feeddataflow.protocol.model;

import com.bytedance.retrofit2.SsResponse;
import com.alvabex.framework.entity.common.IFeedData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;

public final class FeedResponse<T> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null until setFeedReportParams is called; unlike the request state, no metrics object is
     * created here.
     */
    private RequestMetrics feedReportParams;
    private final ArrayList<IFeedData> data = new ArrayList<>();
    private SourceType fromType = SourceType.Default.INSTANCE;
    private String originalData;
    private T responseBean;
    private SsResponse<String> rawResponse;

    public final T getResponseBean() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getResponseBean", "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                // The fixer value is cast to T without a check, so a wrong type surfaces as
                // ClassCastException where the caller uses it as T.
                return (T) result.value;
            }
        }
        return this.responseBean;
    }

    public final void setRawResponse(SsResponse<String> ssResponse) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setRawResponse", "(Lcom/bytedance/retrofit2/SsResponse;)V", this,
                new Object[]{ssResponse}) != null) {
            return;
        }
        // Reached only when no fixer is set or it returned null; the setters below follow the same
        // rule, so a non-null fixer result leaves the old value in place.
        this.rawResponse = ssResponse;
    }

    public final void setFeedReportParams(RequestMetrics requestMetrics) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setFeedReportParams",
                "(Lcom/alvabex/feeddataflow/protocol/model/FeedReportParams;)V", this, new Object[]{requestMetrics}) != null) {
            return;
        }
        this.feedReportParams = requestMetrics;
    }

    public final void setResponseBean(T responseBean) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setResponseBean", "(Ljava/lang/Object;)V", this,
                new Object[]{responseBean}) != null) {
            return;
        }
        this.responseBean = responseBean;
    }

    public final void setOriginalData(String originalData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOriginalData", "(Ljava/lang/String;)V", this,
                new Object[]{originalData}) != null) {
            return;
        }
        this.originalData = originalData;
    }

    public final String getOriginalData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getOriginalData", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return this.originalData;
    }

    public final SsResponse<String> getRawResponse() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRawResponse", "()Lcom/bytedance/retrofit2/SsResponse;", this,
                    new Object[0]);
            if (result != null) {
                return (SsResponse) result.value;
            }
        }
        return this.rawResponse;
    }

    public final ArrayList<IFeedData> getData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getData", "()Ljava/util/ArrayList;", this, new Object[0]);
            if (result != null) {
                return (ArrayList) result.value;
            }
        }
        // Returns the live list, so items a caller adds here become part of this response.
        return this.data;
    }

    public final SourceType getFromType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFromType", "()Lcom/alvabex/feeddataflow/protocol/model/SourceType;", this,
                    new Object[0]);
            if (result != null) {
                return (SourceType) result.value;
            }
        }
        // Never null on the normal path: the default is assigned at construction and nothing in
        // this class changes it.
        return this.fromType;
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
        // May return null if nothing was stored, so callers must check before reading metrics.
        return this.feedReportParams;
    }
}
