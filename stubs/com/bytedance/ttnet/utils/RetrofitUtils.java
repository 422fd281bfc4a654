// Stands in for the vendor TTNet RetrofitUtils (no registry serves it): builds the app's Retrofit
// instances on the OkHttp client. Every one runs SsInterceptor first (init wait, common
// parameters, ticket, hooks), then the process-wide interceptors as they stand at call time, then
// its own.
package com.bytedance.ttnet.utils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.frameworks.baselib.network.http.retrofit.converter.gson.GsonConverterFactory;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.retrofit.SsInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RetrofitUtils {
    private static final List<Interceptor> sInterceptors = new CopyOnWriteArrayList<>();
    private static final Map<String, Retrofit> sSsRetrofits = new ConcurrentHashMap<>();
    private static final Client.Provider CLIENT = () -> SsOkHttp3Client.inst(null);

    /** Runs the process-wide interceptors, read when the request is made. */
    private static final class GlobalInterceptors implements Interceptor {
        @Override
        public SsResponse<?> intercept(Chain chain) throws Exception {
            return new ListChain(new ArrayList<>(sInterceptors), 0, chain).proceed(chain.request());
        }
    }

    private static final class ListChain implements Interceptor.Chain {
        private final List<Interceptor> list;
        private final int index;
        private final Interceptor.Chain outer;
        private Request request;

        ListChain(List<Interceptor> list, int index, Interceptor.Chain outer) {
            this.list = list;
            this.index = index;
            this.outer = outer;
            this.request = outer.request();
        }

        private ListChain(List<Interceptor> list, int index, Interceptor.Chain outer, Request request) {
            this.list = list;
            this.index = index;
            this.outer = outer;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public SsResponse<?> proceed(Request request) throws Exception {
            if (index >= list.size()) {
                return outer.proceed(request);
            }
            return list.get(index).intercept(new ListChain(list, index + 1, outer, request));
        }
    }

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !sInterceptors.contains(interceptor)) {
            sInterceptors.add(interceptor);
        }
    }

    public static void removeInterceptor(Interceptor interceptor) {
        sInterceptors.remove(interceptor);
    }

    public static Retrofit createRetrofit(List<Interceptor> interceptors, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Client.Provider provider, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder().setEndpoint(baseUrl).client(provider != null ? provider : CLIENT)
                .addInterceptor(new SsInterceptor()).addInterceptor(new GlobalInterceptors());
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (converterFactories != null) {
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
        }
        if (callAdapterFactories != null) {
            for (CallAdapter.Factory factory : callAdapterFactories) {
                builder.addCallAdapterFactory(factory);
            }
        }
        return builder.build();
    }

    public static Retrofit createSsRetrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory,
            CallAdapter.Factory callAdapterFactory) {
        List<Converter.Factory> converters = new ArrayList<>();
        converters.add(converterFactory != null ? converterFactory : GsonConverterFactory.create());
        List<CallAdapter.Factory> adapters = new ArrayList<>();
        if (callAdapterFactory != null) {
            adapters.add(callAdapterFactory);
        }
        return createRetrofit(interceptors, converters, adapters, null, baseUrl);
    }

    public static Retrofit getSsRetrofit(String baseUrl) {
        Retrofit retrofit = sSsRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = createSsRetrofit(baseUrl, null, null, null);
            sSsRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static <S> S createSsService(String baseUrl, Class<S> service) {
        return createService(getSsRetrofit(baseUrl), service);
    }

    public static <S> S createService(Retrofit retrofit, Class<S> service) {
        return retrofit == null || service == null ? null : retrofit.create(service);
    }

    public interface DownloadApi {
        @GET
        @Streaming
        Call<TypedInput> download(@MaxLength int maxLength, @Url String url);
    }

    /**
     * Downloads url into saveDir/fileName (written to fileName + ".tmp" first). True when the
     * whole body arrived; contentType and status, when given, receive the response's values.
     */
    public static boolean downloadFile(int maxLength, String url, String saveDir, String extSaveDir, String fileName, Object publisher,
            String taskKey, Object taskInfo, List<String> sections, String[] contentType, int[] status) throws Exception {
        if (url == null || saveDir == null || fileName == null) {
            return false;
        }
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        String base = url.substring(0, url.indexOf('/', url.indexOf("//") + 2) < 0 ? url.length() : url.indexOf('/', url.indexOf("//") + 2));
        SsResponse<TypedInput> response = createSsService(base, DownloadApi.class).download(maxLength, url).execute();
        if (status != null && status.length > 0) {
            status[0] = response.code();
        }
        TypedInput body = response.body();
        if (body == null) {
            return false;
        }
        if (contentType != null && contentType.length > 0) {
            contentType[0] = body.mimeType();
        }
        File tmp = new File(dir, fileName + ".tmp");
        InputStream in = body.in();
        try (OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                total += n;
                if (maxLength > 0 && total > maxLength) {
                    throw new java.io.IOException("download larger than " + maxLength + " bytes");
                }
                out.write(buffer, 0, n);
            }
        } finally {
            StreamParser.safeClose(in);
        }
        File target = new File(dir, fileName);
        return (!target.exists() || target.delete()) && tmp.renameTo(target);
    }
}
