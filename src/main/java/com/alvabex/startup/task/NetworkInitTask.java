/*
 * Startup task that initializes the network stack with two hook objects and then turns on debug
 * mode when debug logging is on. The request hook adds common query parameters and a device-id
 * query to URLs and fills parameter maps. The monitor hook turns each finished request into JSON
 * reports for MonitorReporter and NetworkCostTracker. Both hooks are built when the task is
 * constructed, and run() passes them to NetworkInitializer.init. Every method first reads its
 * class's static fixer field; when a fixer is set and returns a non-null result, that result
 * replaces the method's own logic.
 */
package com.alvabex.startup.task;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.startup.Task2;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.alvabex.base.helper.QueryDidHelper;
import com.alvabex.base.monitor.MonitorReporter;
import com.alvabex.base.network.NetworkCostTracker;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.network.CookieThreadGate;
import com.alvabex.startup.network.NetworkInitializer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkInitTask extends Task2 {
    /**
     * Read at the start of packageRequestParameters and run(); while it is null, their default
     * bodies always run.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Captured once at construction; run() passes this same instance to NetworkInitializer.
     */
    private final BaseApplication app = (BaseApplication) BaseApplication.getInst();
    /**
     * Implements the raw ApiProcessHook type, so the typed onApiOk and onApiError are reached only
     * through handleApiOk and handleApiError, which cast the base info first.
     */
    private final NetworkParams.ApiProcessHook<HttpRequestInfo> apiProcessHook = new NetworkParams.ApiProcessHook() {
        private static volatile IFixer __fixer_ly06__;

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public String addCommonParams(String url, boolean isApi) {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer == null || (result = fixer.fix("addCommonParams", "(Ljava/lang/String;Z)Ljava/lang/String;", this, new Object[]{url, Boolean.valueOf(isApi)})) == null) {
                // Common parameters are appended first and QueryDidHelper works on the result, so
                // its query lands after them. For a URL "/a", the URL comes back with both sets of
                // parameters added.
                return QueryDidHelper.appendQueryDid(AppLog.addCommonParams(url, isApi));
            }
            return (String) result.value;
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public Map<String, String> getCommonParamsByLevel(int level) {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer == null || (result = fixer.fix("getCommonParamsByLevel", "(I)Ljava/util/Map;", this, new Object[]{Integer.valueOf(level)})) == null) {
                // Without a fixer result, no level-based parameter map is supplied and the caller
                // receives null.
                return null;
            }
            return (Map) result.value;
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public void putCommonParams(Map map, boolean isApi) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("putCommonParams", "(Ljava/util/Map;Z)V", this, new Object[]{map, Boolean.valueOf(isApi)}) == null) {
                // Fills the caller's map in place; nothing is returned.
                NetUtil.putCommonParams(map, isApi);
            }
        }

        // Left empty, so successes forwarded by handleApiOk have no effect in this hook.
        public void onApiOk(String url, long time, HttpRequestInfo info) {
        }

        public void onApiError(String url, Throwable throwable, long time, HttpRequestInfo info) {
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public void onTryInit() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onTryInit", "()V", this, new Object[0]) == null) {
                // The default path always calls tryWaitDeviceInit before tryLock on the cookie
                // gate, in that order.
                AppLog.tryWaitDeviceInit();
                CookieThreadGate.tryLock();
            }
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public String addRequestVertifyParams(String url, boolean isApi, Object... extra) {
            IFixer fixer = __fixer_ly06__;
            FixerResult result;
            if (fixer == null || (result = fixer.fix("addRequestVertifyParams", "(Ljava/lang/String;Z[Ljava/lang/Object;)Ljava/lang/String;", this, new Object[]{url, Boolean.valueOf(isApi), extra})) == null) {
                // By default no verification parameters are added: the URL comes back unchanged
                // and extra is ignored.
                return url;
            }
            return (String) result.value;
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public void handleApiError(String url, Throwable throwable, long time, BaseHttpRequestInfo baseInfo) {
            // Precondition: baseInfo must be an HttpRequestInfo or null, otherwise the cast throws
            // ClassCastException before onApiError runs.
            onApiError(url, throwable, time, (HttpRequestInfo) baseInfo);
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook
        public void handleApiOk(String url, long time, BaseHttpRequestInfo baseInfo) {
            onApiOk(url, time, (HttpRequestInfo) baseInfo);
        }
    };
    /**
     * The framework calls monitorApiOk and monitorApiError, which cast the base info and delegate
     * to recordApiOk and recordApiError. Those build a JSON payload and send it to
     * MonitorReporter.
     */
    private final NetworkParams.MonitorProcessHook<HttpRequestInfo> monitorProcessHook = new NetworkParams.MonitorProcessHook() {
        private static volatile IFixer __fixer_ly06__;

        public void recordApiOk(long duration, long sendTime, String url, String traceCode, HttpRequestInfo info) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("monitorApiOk", "(JJLjava/lang/String;Ljava/lang/String;Lcom/bytedance/ttnet/http/HttpRequestInfo;)V", this, new Object[]{Long.valueOf(duration), Long.valueOf(sendTime), url, traceCode, info}) == null) {
                // The holder starts empty, so the reported IP is always info.remoteIp when info is
                // non-null, and null otherwise.
                String[] ipHolder = new String[1];
                if (StringUtils.isEmpty(ipHolder[0]) && info != null) {
                    ipHolder[0] = info.remoteIp;
                }
                JSONObject json = new JSONObject();
                NetworkInitTask.packageRequestParameters(info, json);
                NetworkCostTracker.apiRequest(url, true, info);
                // A success is always reported with status 200, whatever the real response code
                // was.
                MonitorReporter.monitorSLA(duration, sendTime, url, ipHolder[0], traceCode, 200, json);
            }
        }

        public void recordApiError(long duration, long sendTime, String url, String traceCode, HttpRequestInfo info, Throwable throwable) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("monitorApiError", "(JJLjava/lang/String;Ljava/lang/String;Lcom/bytedance/ttnet/http/HttpRequestInfo;Ljava/lang/Throwable;)V", this, new Object[]{Long.valueOf(duration), Long.valueOf(sendTime), url, traceCode, info, throwable}) == null) {
                String[] ipHolder = new String[1];
                // ipHolder acts as an out parameter: besides returning the derived status, the
                // check can fill ipHolder[0], which the fallback below respects.
                int status = NetUtil.checkHttpRequestException(throwable, ipHolder);
                JSONObject json = new JSONObject();
                // The exception class name is recorded whenever a throwable is present. The full
                // stack text is added only when the status is 1 and the ex_message_open switch is
                // on.
                if (throwable != null && !StringUtils.isEmpty(throwable.getClass().getName())) {
                    JsonUtil.appendJsonObject(json, "ex_name", throwable.getClass().getName());
                    if (status == 1 && MonitorReporter.getLogTypeSwitch("ex_message_open")) {
                        String stackTrace = null;
                        PrintWriter printWriter = null;
                        // A failure while rendering stack traces is swallowed and leaves
                        // stackTrace null, so no ex_message is added; finally closes the writer
                        // either way.
                        try {
                            StringWriter stringWriter = new StringWriter();
                            printWriter = new PrintWriter(stringWriter);
                            // Collect the stack traces of the throwable and up to two levels of causes
                            throwable.printStackTrace(printWriter);
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                cause.printStackTrace(printWriter);
                                Throwable innerCause = cause.getCause();
                                if (innerCause != null) {
                                    innerCause.printStackTrace(printWriter);
                                }
                            }
                            stackTrace = stringWriter.toString();
                        } catch (Throwable unused) {
                        } finally {
                            if (printWriter != null) {
                                printWriter.close();
                            }
                        }
                        if (!StringUtils.isEmpty(stackTrace)) {
                            JsonUtil.appendJsonObject(json, "ex_message", stackTrace);
                        }
                    }
                }
                // The fallback IP and the request-context counters are read from info only when
                // the exception check gave no IP. Counters of zero or less are omitted:
                // cdn_request_num 2 adds index "2", and https_to_http 0 adds nothing.
                if (StringUtils.isEmpty(ipHolder[0]) && info != null) {
                    ipHolder[0] = info.remoteIp;
                    if (info.reqContext != null) {
                        if (((RequestContext) info.reqContext).cdn_request_num > 0) {
                            JsonUtil.appendJsonObject(json, "index", String.valueOf(((RequestContext) info.reqContext).cdn_request_num));
                        }
                        if (((RequestContext) info.reqContext).https_to_http > 0) {
                            JsonUtil.appendJsonObject(json, "httpIndex", String.valueOf(((RequestContext) info.reqContext).https_to_http));
                        }
                    }
                }
                // The timing fields go into the same JSON after the error details.
                NetworkInitTask.packageRequestParameters(info, json);
                // A null url or throwable here throws, but catching Throwable keeps logging or
                // cost tracking from blocking the reports below.
                try {
                    // Logs only for https URLs with a status outside 200 to 399. For example,
                    // status 1 or 404 is logged and 302 is not.
                    if (url.startsWith("https") && (status >= 400 || status < 200) && Logger.debug()) {
                        Logger.d("AppConfig", "status = " + status + " tr = " + throwable.getMessage());
                    }
                    NetworkCostTracker.apiRequest(url, false, info);
                } catch (Throwable unused) {
                }
                // For file downloads, each report is gated by its own switch. Any other request
                // always sends both the error report and the SLA report with the same status and
                // JSON.
                if (info != null && info.downloadFile) {
                    if (MonitorReporter.getLogTypeSwitch("downloadFileError")) {
                        MonitorReporter.monitorApiError(duration, sendTime, url, ipHolder[0], traceCode, status, json);
                    }
                    if (MonitorReporter.getLogTypeSwitch("downloadFileSuccess")) {
                        MonitorReporter.monitorSLA(duration, sendTime, url, ipHolder[0], traceCode, status, json);
                    }
                } else {
                    MonitorReporter.monitorApiError(duration, sendTime, url, ipHolder[0], traceCode, status, json);
                    MonitorReporter.monitorSLA(duration, sendTime, url, ipHolder[0], traceCode, status, json);
                }
            }
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.MonitorProcessHook
        public void monitorApiOk(long duration, long sendTime, String url, String traceCode, BaseHttpRequestInfo baseInfo) {
            recordApiOk(duration, sendTime, url, traceCode, (HttpRequestInfo) baseInfo);
        }

        @Override // com.bytedance.frameworks.baselib.network.http.NetworkParams.MonitorProcessHook
        public void monitorApiError(long duration, long sendTime, String url, String traceCode, BaseHttpRequestInfo baseInfo, Throwable throwable) {
            recordApiError(duration, sendTime, url, traceCode, (HttpRequestInfo) baseInfo, throwable);
        }
    };
    private boolean enabled;

    public NetworkInitTask(String name, int priority, boolean isUiTask) {
        super(name, priority, isUiTask);
        // Only this constructor copies QueryDidHelper.useQueryDid into enabled; the
        // single-argument constructor leaves it false.
        this.enabled = QueryDidHelper.useQueryDid;
    }

    public NetworkInitTask(boolean uiTask) {
        super(uiTask);
    }

    /**
     * Static, so the fixer gets a null receiver. Does nothing when info or json is null. The
     * timing_* and request_log fields are written only when httpClientType is 0. A JSONException
     * stops the remaining puts silently and keeps the fields already added.
     */
    static void packageRequestParameters(HttpRequestInfo info, JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("packageRequestParameters", "(Lcom/bytedance/ttnet/http/HttpRequestInfo;Lorg/json/JSONObject;)V", null, new Object[]{info, json}) == null) && info != null && json != null) {
            try {
                json.put("requestStart", info.requestStart);
                json.put("responseBack", info.responseBack);
                json.put("completeReadResponse", info.completeReadResponse);
                json.put("requestEnd", info.requestEnd);
                json.put("recycleCount", info.recycleCount);
                if (info.httpClientType == 0) {
                    json.put("timing_dns", info.dnsTime);
                    json.put("timing_connect", info.connectTime);
                    json.put("timing_ssl", info.sslTime);
                    json.put("timing_send", info.sendTime);
                    json.put("timing_waiting", info.ttfbMs);
                    json.put("timing_receive", info.receiveTime);
                    json.put("timing_total", info.totalTime);
                    json.put("timing_isSocketReused", info.isSocketReused);
                    json.put("timing_totalSendBytes", info.sentByteCount);
                    json.put("timing_totalReceivedBytes", info.receivedByteCount);
                    json.put("timing_remoteIP", info.remoteIp);
                    json.put("request_log", info.requestLog);
                }
                if (info.extraInfo != null) {
                    json.put("req_info", info.extraInfo);
                }
                json.put("trace_cache", "");
                json.put("download", info.downloadFile);
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            // The hooks are handed over before the debug environment is set, so init always runs
            // with the default environment first.
            NetworkInitializer.init(this.app, this.apiProcessHook, this.monitorProcessHook, false);
            if (Logger.debug()) {
                TTNetInit.setEnv(TTNetInit.ENV.DEBUG);
            }
        }
    }
}
