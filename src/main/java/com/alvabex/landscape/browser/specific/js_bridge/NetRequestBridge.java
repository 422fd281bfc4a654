/*
 * Runs HTTP requests described by a JSON object from web content: startNetRequest checks the url
 * with UrlSafetyChecker, collects headers, query params and a body, then startRealRequest runs
 * doPostRequest or doGetRequest on Schedulers.asyncThread and hands the response string to a
 * NetRequestListener. Each static method first offers its call to __fixer_ly06__ and returns early
 * when the fixer yields a result. A request whose url is rejected is dropped without any listener
 * call.
 */
package com.alvabex.landscape.browser.specific.js_bridge;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.lightrx.Observable;
import com.alvabex.lightrx.Schedulers;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.utility.UrlBuilder2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestBridge {
    private static volatile IFixer __fixer_ly06__;

    static String doPostRequest(String url, Map<String, String> data, String contentType, Map<String, String> headers, JSONObject jsonBody) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("doPostRequest", "(Ljava/lang/String;Ljava/util/Map;Ljava/lang/String;Ljava/util/Map;Lorg/json/JSONObject;)Ljava/lang/String;", null, new Object[]{url, data, contentType, headers, jsonBody})) == null)) {
            return (String) fix.value;
        }
        try {
            // Content-Type is forwarded only when it contains application/json; otherwise null is
            // passed and the form map is sent. Any exception is logged and becomes a null response
            // instead of being thrown.
            if (contentType == null || !contentType.contains("application/json")) {
                return NetworkUtilsCompat.executePost(-1, url, data, headers, null, null, null, jsonBody);
            }
            return NetworkUtilsCompat.executePost(-1, url, data, headers, contentType, null, null, jsonBody);
        } catch (Exception e) {
            Logger.d("JsBridgeRequest-Post", e.toString());
            return null;
        }
    }

    /**
     * needCommonParams and headers pass straight to executeGet.
     */
    static String doGetRequest(String url, boolean needCommonParams, Map<String, String> headers) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("doGetRequest", "(Ljava/lang/String;ZLjava/util/Map;)Ljava/lang/String;", null, new Object[]{url, Boolean.valueOf(needCommonParams), headers})) == null)) {
            return (String) fix.value;
        }
        try {
            // The first argument is 10485760 when the pad adapter is enabled and -1 otherwise; an
            // exception becomes a null response.
            return NetworkUtilsCompat.executeGet(PadDeviceUtils.isPadAdapterEnable() ? 10485760 : -1, url, needCommonParams, headers);
        } catch (Exception e) {
            Logger.d("JsBridgeRequest", e.toString());
            return null;
        }
    }

    /**
     * Reads url, method, needCommonParams, header, params and data from request; needCommonParams
     * is false when absent.
     */
    public static void startNetRequest(JSONObject request, NetRequestListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startNetRequest", "(Lorg/json/JSONObject;Lcom/alvabex/landscape/browser/specific/js_bridge/INetRequestListener;)V", null, new Object[]{request, listener}) == null) {
            // optString yields an empty string for a missing url, which isSafeDomain rejects; any
            // method other than post in any letter case, including none, means GET.
            String url = request.optString("url");
            boolean needCommonParams = request.optBoolean("needCommonParams");
            boolean isPost = "post".equalsIgnoreCase(request.optString("method"));
            if (UrlSafetyChecker.isSafeDomain(url)) {
                Map<String, String> headers = new HashMap<>();
                String contentType = null;
                try {
                    JSONObject header = request.optJSONObject("header");
                    // With a header object lacking Content-Type, optString gives an empty string,
                    // which later counts as non-JSON; all header values are copied as strings.
                    contentType = header.optString("Content-Type");
                    Iterator<String> headerKeys = header.keys();
                    while (headerKeys.hasNext()) {
                        String headerKey = headerKeys.next();
                        headers.put(headerKey, header.optString(headerKey));
                    }
                } catch (Throwable e) {
                    // a missing header object is tolerated
                    SettingDebugUtils.isDebugMode();
                }
                // Params are appended to the url for both GET and POST.
                UrlBuilder2 urlBuilder = new UrlBuilder2(url);
                String params = request.optString("params");
                if (!TextUtils.isEmpty(params)) {
                    try {
                        // params is a JSON string, not an object; if it fails to parse, no params
                        // are added and the request still goes ahead. Empty keys are skipped.
                        JSONObject paramsJson = new JSONObject(params);
                        Iterator<String> paramKeys = paramsJson.keys();
                        while (paramKeys.hasNext()) {
                            String paramKey = paramKeys.next();
                            if (!TextUtils.isEmpty(paramKey)) {
                                urlBuilder.addParam(paramKey, paramsJson.optString(paramKey));
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                }
                JSONObject jsonBody = null;
                Map<String, String> data = null;
                // Example: a Content-Type of application/json sends the data object as jsonBody
                // and leaves data null; any other or absent type builds a form map in which
                // entries with empty values are dropped.
                if (contentType == null || !contentType.contains("application/json")) {
                    data = new HashMap<>();
                    JSONObject dataJson = request.optJSONObject("data");
                    if (dataJson != null) {
                        Iterator<String> dataKeys = dataJson.keys();
                        while (dataKeys.hasNext()) {
                            String dataKey = dataKeys.next();
                            String dataValue = dataJson.optString(dataKey);
                            if (!TextUtils.isEmpty(dataValue)) {
                                data.put(dataKey, dataValue);
                            }
                        }
                    }
                } else {
                    // May be null when data is absent.
                    jsonBody = request.optJSONObject("data");
                }
                startRealRequest(isPost, urlBuilder.toString(), needCommonParams, data, headers, listener, contentType, jsonBody);
            }
        }
    }

    /**
     * All arguments are final because the two anonymous classes below capture them; for GET, data,
     * contentType and jsonBody are ignored.
     */
    private static void startRealRequest(final boolean isPost, final String url, final boolean needCommonParams, final Map<String, String> data, final Map<String, String> headers, final NetRequestListener listener, final String contentType, final JSONObject jsonBody) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startRealRequest", "(ZLjava/lang/String;ZLjava/util/Map;Ljava/util/Map;Lcom/alvabex/landscape/browser/specific/js_bridge/INetRequestListener;Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{Boolean.valueOf(isPost), url, Boolean.valueOf(needCommonParams), data, headers, listener, contentType, jsonBody}) == null) {
            // The request work is deferred to subscription and runs on the async scheduler, so
            // startNetRequest returns before any response.
            Observable.create(new Observable.OnSubscribe<String>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void call(Subscriber<? super String> subscriber) {
                    String response;
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, new Object[]{subscriber}) == null) {
                        if (isPost) {
                            response = NetRequestBridge.doPostRequest(url, data, contentType, headers, jsonBody);
                        } else {
                            response = NetRequestBridge.doGetRequest(url, needCommonParams, headers);
                        }
                        // Emits one value, which is null when the request failed inside
                        // doPostRequest or doGetRequest; this call never signals completion.
                        subscriber.onNext(response);
                    }
                }
            }).subscribeOn(Schedulers.asyncThread()).subscribe(new Subscriber<String>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                    // Exceptions from the requests themselves are caught in doPostRequest and
                    // doGetRequest and arrive through onNext as null, not here.
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{th}) == null) {
                        listener.onError(th);
                    }
                }

                @Override
                public void onNext(String result) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onNext", "(Ljava/lang/String;)V", this, new Object[]{result}) == null) {
                        // A null listener turns success into a no-op.
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                }
            });
        }
    }
}
