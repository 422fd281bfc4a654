// Stands in for the image network SDK's FrescoTTNetFetcher: Fresco's network fetcher over the
// app's HTTP stack. Here the fetch goes through the network stand-in's OkHttp client and routing
// (SsOkHttp3Client: app hosts go to the local replacement server), one attempt per timeout pair
// that RetryInterceptManager holds, on a small worker pool.
package com.facebook.net;

import android.net.Uri;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FrescoTTNetFetcher extends BaseNetworkFetcher<FetchState> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState fetchState, final Callback callback) {
        final Call[] current = new Call[1];
        final Future<?> future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                // Anything thrown here would be kept inside the Future and never reach the
                // pipeline, leaving the request pending; it is reported as the fetch's failure.
                try {
                    fetchOnce();
                } catch (Throwable t) {
                    callback.onFailure(t);
                }
            }

            private void fetchOnce() {
                Uri uri = fetchState.getUri();
                RetryInterceptManager retry = RetryInterceptManager.a();
                Throwable last = null;
                for (int attempt = 0; attempt < retry.attempts(); attempt++) {
                    OkHttpClient client = SsOkHttp3Client.inst(null).getOkHttpClient().newBuilder()
                            .connectTimeout(retry.connectTimeout(attempt), TimeUnit.MILLISECONDS)
                            .readTimeout(retry.readTimeout(attempt), TimeUnit.MILLISECONDS)
                            .build();
                    Call call;
                    try {
                        call = client.newCall(SsOkHttp3Client.routedRequest(uri.toString()).get().build());
                    } catch (IOException e) {
                        last = e;
                        break;
                    }
                    synchronized (current) {
                        current[0] = call;
                    }
                    try (Response response = call.execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            last = new IOException("Image URL " + uri + " returned HTTP code " + response.code());
                            if (response.code() < 500) {
                                break;
                            }
                            continue;
                        }
                        byte[] bytes = body.bytes();
                        long declared = body.contentLength();
                        if (retry.isLengthCheck() && declared >= 0 && declared != bytes.length) {
                            last = new IOException("Image body of " + uri + " is " + bytes.length + " bytes, expected " + declared);
                            if (retry.isRetryOnCheckFailure()) {
                                continue;
                            }
                            break;
                        }
                        callback.onResponse(new ByteArrayInputStream(bytes), bytes.length);
                        return;
                    } catch (IOException e) {
                        if (call.isCanceled()) {
                            callback.onCancellation();
                            return;
                        }
                        last = e;
                    }
                }
                callback.onFailure(last != null ? last : new IOException("Image fetch failed: " + uri));
            }
        });
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                synchronized (current) {
                    if (current[0] != null) {
                        current[0].cancel();
                    }
                }
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }
}
