package com.bytedance.bdinstall;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.util.Map;

/**
 * Install interceptor: requests whose URL the checker allows also carry the common parameters of
 * level L1 (those added with NetUtil.addCustomParamsWithLevel), unless the URL has them already.
 */
public class a_2 implements Interceptor {

    /**
     * Decides which URLs get the level parameters.
     */
    public interface a {
        boolean allow(String url);
    }

    private final a checker;

    public a_2(a checker) {
        this.checker = checker;
    }

    @Override
    public SsResponse intercept(Chain chain) throws Exception {
        Request request = chain.request();
        String url = request.getUrl();
        NetworkParams.ApiProcessHook hook = NetworkParams.getApiProcessHook();
        if (hook == null || checker == null || !checker.allow(url)) {
            return chain.proceed(request);
        }
        Map<String, String> params = hook.getCommonParamsByLevel(Level.L1.value());
        if (params == null || params.isEmpty()) {
            return chain.proceed(request);
        }
        UrlBuilder builder = new UrlBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !url.contains("?" + entry.getKey() + "=")
                    && !url.contains("&" + entry.getKey() + "=")) {
                builder.addParam(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }
}
