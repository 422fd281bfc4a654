/*
 * Intercepts requests in debug mode and, when the API test-environment setting is on, rewrites
 * URLs for a small set of endpoints so "/test" is inserted before the version segment. It also
 * logs request and response URLs when debug logging is on. intercept(Chain) runs the private
 * request rewrite, sends the possibly new request down the chain, then logs the response side. The
 * endpoint set and the compiled version pattern are built lazily in static fields shared by all
 * instances.
 */
package com.alvabex.base.network;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.alvabex.base.utils.DebugUtils;
import com.alvabex.base.utils.MainProcessUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.utility.log.BatchLogger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestEnvInterceptor implements Interceptor {

    /**
     * Compiled on first use without locking. Concurrent first calls may each compile one, and
     * either matches the same way.
     */
    private static Pattern sVersionPattern;
    private static Set<String> sTestEnvUrls;
    private static volatile IFixer __fixer_ly06__;

    private Request intercept(Request request) {
        FixerResult fix;
        if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("intercept", "(Lcom/bytedance/retrofit2/client/Request;)Lcom/bytedance/retrofit2/client/Request;", this, new Object[]{request})) == null)) {
            return (Request) fix.value;
        }
        // A null request is passed through untouched.
        if (request != null) {
            // Debug mode is checked here and again inside filterTestEnvironment. The request is
            // rebuilt even when the URL comes back unchanged.
            if (SettingDebugUtils.isDebugMode()) {
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.url(filterTestEnvironment(request.getUrl()));
                request = newBuilder.build();
            }
            if (Logger.debug()) {
                BatchLogger.logAll("XGBaseInterceptor", "XGInterceptor.intercept request: mainProcess = " + MainProcessUtils.isMainProcess() + ", request = " + request.getUrl());
            }
        }
        return request;
    }

    // In debug mode with the test environment enabled, inserts "/test" before the version segment of supported URLs
    static String filterTestEnvironment(String url) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("filterTestEnvironment", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{url})) != null) {
            return (String) fix.value;
        }
        try {
            // All three must hold: debug mode, a non-empty url, and the stored flag
            // key_api_test_environment, which defaults to false.
            if (SettingDebugUtils.isDebugMode() && !StringUtils.isEmpty(url) && DebugUtils.getInstance().getBoolean("key_api_test_environment", false)) {
                Set<String> supportTestEnvUrls = getSupportTestEnvUrls();
                if (CollectionUtils.isEmpty(supportTestEnvUrls)) {
                    return url;
                }
                // Only the first supported fragment found in the URL triggers the rewrite; the
                // loop breaks right after it.
                Iterator<String> iterator = supportTestEnvUrls.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (url.contains(iterator.next())) {
                        if (sVersionPattern == null) {
                            // Matches "/v" followed by one or more digits.
                            sVersionPattern = Pattern.compile("/v\\d+");
                        }
                        Matcher matcher = sVersionPattern.matcher(url);
                        if (matcher.find()) {
                            int start = matcher.start();
                            // A match at index 0 is left alone.
                            if (start > 0 && start < url.length()) {
                                url = url.substring(0, start) + "/test" + url.substring(start);
                            }
                        }
                        if (Logger.debug()) {
                            Logger.d("XGBaseInterceptor", "filterTestEnv: " + url);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        // On any exception, url is returned as it stood when the exception happened.
        return url;
    }

    private static Set<String> getSupportTestEnvUrls() {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getSupportTestEnvUrls", "()Ljava/util/Set;", null, new Object[0])) != null) {
            return (Set) fix.value;
        }
        // The set holds a single fragment, the same stream endpoint that RequestSignValidator
        // verifies. Outside debug mode null is returned, which the caller treats as empty.
        if (sTestEnvUrls == null) {
            sTestEnvUrls = new HashSet<>();
            sTestEnvUrls.add("/video/app/stream/v51/");
        }
        if (SettingDebugUtils.isDebugMode()) {
            return sTestEnvUrls;
        }
        return null;
    }

    private void logResponse(Request request, SsResponse ssResponse) throws Exception {
        FixerResult fix;
        // Only logs; the response is never altered.
        if ((__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("intercept", "(Lcom/bytedance/retrofit2/client/Request;Lcom/bytedance/retrofit2/SsResponse;)V", this, new Object[]{request, ssResponse})) == null) && request != null) {
            if (Logger.debug()) {
                BatchLogger.logAll("XGBaseInterceptor", "XGInterceptor.intercept response: mainProcess = " + MainProcessUtils.isMainProcess() + ", request = " + request.getUrl());
            }
        }
    }

    @Override
    public SsResponse intercept(Interceptor.Chain chain) throws Exception {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("intercept", "(Lcom/bytedance/retrofit2/intercept/Interceptor$Chain;)Lcom/bytedance/retrofit2/SsResponse;", this, new Object[]{chain})) != null) {
            return (SsResponse) fix.value;
        }
        // The rewritten request, not the original, is both sent and passed to logResponse.
        Request request = intercept(chain.request());
        SsResponse response = chain.proceed(request);
        logResponse(request, response);
        return response;
    }
}
