/*
 * Wraps three server calls as lazy observables: nothing runs until subscription, when a service
 * built by createVerifyService executes one blocking request and the parsed bean goes to onNext.
 * Each public method and each subscription body first asks the static fixer field; a non-null
 * FixerResult replaces the normal work. No path calls onCompleted or onError, so a failed,
 * unsuccessful or empty response leaves the subscriber with no event. The polling and verify paths
 * read status_code and split "data" into either a result or a RequestError.
 */
package com.ss.android.account.verify.zhima;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.google.gson.JsonObject;
import com.alvabex.account.bean.RequestError;
import com.alvabex.account.bean.ZhimaPollingResponse;
import com.alvabex.account.bean.ZhimaPollingResult;
import com.alvabex.account.bean.ZhimaQueryResponse;
import com.alvabex.account.bean.ZhimaVerifyResponse;
import com.alvabex.account.bean.ZhimaVerifyResult;
import com.alvabex.account.protocol.IUserVerifyService;
import com.alvabex.base.network.ServiceFactory;
import com.alvabex.lightrx.Observable;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.utility.GsonManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class ZhimaRequests {
    /**
     * Shared hook checked at the start of every static method; while null, the code below runs
     * unchanged.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Called once per subscription rather than cached here, so each request gets whatever instance
     * the factory returns at that moment.
     */
    static IUserVerifyService createVerifyService() {
        FixerResult fix;
        // A hotfix patch may replace the implementation
        if ((__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("createVerifyService", "()Lcom/alvabex/account/protocol/IUserVerifyService;", null, new Object[0])) == null) ? false : true) {
            return (IUserVerifyService) fix.value;
        }
        return (IUserVerifyService) ServiceFactory.createService("https://ib.snssdk.com", IUserVerifyService.class);
    }

    /**
     * verifyId is captured by the anonymous subscriber body and used only when subscribed.
     */
    public static Observable<ZhimaQueryResponse> getQueryObservable(final long verifyId) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getQueryObservable", "(J)Lcom/alvabex/lightrx/Observable;", null, new Object[]{Long.valueOf(verifyId)})) == null) ? Observable.create(new Observable.OnSubscribe<ZhimaQueryResponse>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void call(Subscriber<? super ZhimaQueryResponse> subscriber) {
                // A non-null fix result ends the call with no emission; the replacement is
                // expected to drive the subscriber itself.
                if (!(__fixer_ly06__ == null || __fixer_ly06__.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, new Object[]{subscriber}) == null)) {
                    return;
                }
                // execute() blocks, so the request runs on whichever thread subscribes.
                Call<ZhimaQueryResponse> queryVerifyStatus = ZhimaRequests.createVerifyService().queryVerifyStatus(verifyId);
                try {
                    ZhimaQueryResponse zhimaQueryResponse = queryVerifyStatus.execute().body();
                    // A null body emits nothing and leaves the subscriber without a terminal
                    // event.
                    if (zhimaQueryResponse != null) {
                        subscriber.onNext(zhimaQueryResponse);
                    }
                } catch (Exception e) {
                }
            }
        }) : (Observable<ZhimaQueryResponse>) fix.value;
    }

    public static Observable<ZhimaPollingResponse> getPollingObservable(final String pollingParam, final String pollingToken) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getPollingObservable", "(Ljava/lang/String;Ljava/lang/String;)Lcom/alvabex/lightrx/Observable;", null, new Object[]{pollingParam, pollingToken})) == null) ? Observable.create(new Observable.OnSubscribe<ZhimaPollingResponse>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void call(Subscriber<? super ZhimaPollingResponse> subscriber) {
                if (!(__fixer_ly06__ == null || __fixer_ly06__.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, new Object[]{subscriber}) == null)) {
                    return;
                }
                // The raw JsonObject is fetched so status_code and "data" can be handled
                // separately below.
                Call<JsonObject> queryPollingStatus = ZhimaRequests.createVerifyService().queryPollingStatus(pollingParam, pollingToken);
                try {
                    SsResponse<JsonObject> response = queryPollingStatus.execute();
                    // A null or non-2xx response is dropped without emission.
                    if (response != null && response.isSuccessful()) {
                        // Converted to org.json to use optInt and optJSONObject; a null body
                        // throws here and lands in the catch.
                        JSONObject json = new JSONObject(response.body().toString());
                        ZhimaPollingResponse zhimaPollingResponse = new ZhimaPollingResponse();
                        // A missing or non-numeric status_code becomes -1 and takes the error
                        // branch.
                        zhimaPollingResponse.statusCode = json.optInt("status_code", -1);
                        // "data" holds the result on success, the error otherwise
                        if (zhimaPollingResponse.statusCode == 0) {
                            // If "data" is absent on status 0, optJSONObject gives null, toString
                            // throws, and nothing is emitted.
                            zhimaPollingResponse.zhimaPollingResult = GsonManager.getGson().fromJson(json.optJSONObject("data").toString(), ZhimaPollingResult.class);
                        } else {
                            JSONObject errorData = json.optJSONObject("data");
                            // Missing error data still yields a RequestError object, parsed from
                            // an empty JSON object.
                            zhimaPollingResponse.requestError = GsonManager.getGson().fromJson(errorData != null ? errorData.toString() : "{}", RequestError.class);
                        }
                        // One emission per successful HTTP response, carrying either the result or
                        // the error; for example status_code 5 sets only requestError.
                        subscriber.onNext(zhimaPollingResponse);
                    }
                } catch (Exception e) {
                }
            }
        }) : (Observable<ZhimaPollingResponse>) fix.value;
    }

    public static Observable<ZhimaVerifyResponse> getVerifyObservable(final String verifyParam, final String verifyToken, final long verifyId, final String verifyExtra) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("getVerifyObservable", "(Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;)Lcom/alvabex/lightrx/Observable;", null, new Object[]{verifyParam, verifyToken, Long.valueOf(verifyId), verifyExtra})) == null) ? Observable.create(new Observable.OnSubscribe<ZhimaVerifyResponse>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void call(Subscriber<? super ZhimaVerifyResponse> subscriber) {
                if (!(__fixer_ly06__ == null || __fixer_ly06__.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, new Object[]{subscriber}) == null)) {
                    return;
                }
                // Same flow as polling, with verifyId and the extra string also sent.
                Call<JsonObject> startVerify = ZhimaRequests.createVerifyService().startVerify(verifyParam, verifyToken, verifyId, verifyExtra);
                try {
                    SsResponse<JsonObject> response = startVerify.execute();
                    if (response != null && response.isSuccessful()) {
                        JSONObject json = new JSONObject(response.body().toString());
                        ZhimaVerifyResponse zhimaVerifyResponse = new ZhimaVerifyResponse();
                        zhimaVerifyResponse.statusCode = json.optInt("status_code", -1);
                        // "data" holds the result on success, the error otherwise
                        if (zhimaVerifyResponse.statusCode == 0) {
                            // Same missing-data rule as the polling branch: status 0 without
                            // "data" emits nothing.
                            zhimaVerifyResponse.zhimaVerifyResult = GsonManager.getGson().fromJson(json.optJSONObject("data").toString(), ZhimaVerifyResult.class);
                        } else {
                            JSONObject errorData = json.optJSONObject("data");
                            zhimaVerifyResponse.requestError = GsonManager.getGson().fromJson(errorData != null ? errorData.toString() : "{}", RequestError.class);
                        }
                        // zhimaVerifyResult and requestError are never both set.
                        subscriber.onNext(zhimaVerifyResponse);
                    }
                } catch (Exception e) {
                }
            }
        }) : (Observable<ZhimaVerifyResponse>) fix.value;
    }
}
