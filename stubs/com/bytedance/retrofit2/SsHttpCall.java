// Part of the vendor retrofit stand-in (no registry serves it): the Call behind every service
// method. It runs the Retrofit's interceptors in order, then the client, then converts the body.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class SsHttpCall<T> implements Call<T> {
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private boolean executed;
    private volatile SsCall rawCall;
    private Request originalRequest;

    SsHttpCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public synchronized Request request() {
        if (originalRequest == null) {
            try {
                originalRequest = serviceMethod.toRequest(args);
            } catch (IOException e) {
                throw new RuntimeException("Unable to create request.", e);
            }
        }
        return originalRequest;
    }

    @Override
    public SsResponse<T> execute() throws Exception {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        Request request = request();
        List<Interceptor> interceptors = new ArrayList<>(serviceMethod.retrofit.interceptors());
        interceptors.add(new CallServerInterceptor());
        @SuppressWarnings("unchecked")
        SsResponse<T> response = (SsResponse<T>) new RealInterceptorChain(interceptors, 0, request).proceed(request);
        return response;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        serviceMethod.retrofit.httpExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SsResponse<T> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    callback.onFailure(SsHttpCall.this, t);
                    return;
                }
                callback.onResponse(SsHttpCall.this, response);
            }
        });
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        SsCall call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Call<T> clone() {
        return new SsHttpCall<>(serviceMethod, args);
    }

    @SuppressWarnings("unchecked")
    private SsResponse<T> parseResponse(Response raw) throws IOException {
        int code = raw.getStatus();
        TypedInput body = raw.getBody();
        if (code < 200 || code >= 300) {
            if (body != null) {
                body.in().close();
            }
            return SsResponse.error(raw);
        }
        if (code == 204 || code == 205 || body == null) {
            if (body != null) {
                body.in().close();
            }
            return SsResponse.success(null, raw);
        }
        if (!serviceMethod.isStreaming()) {
            body = new TypedByteArray(body.mimeType(), BuiltInConverters.readBytes(body));
        }
        return SsResponse.success((T) serviceMethod.toResponse(body), raw);
    }

    /** The last link of the chain: hands the request to the client and converts the answer. */
    private final class CallServerInterceptor implements Interceptor {
        @Override
        public SsResponse<?> intercept(Chain chain) throws Exception {
            Client client = serviceMethod.retrofit.clientProvider().get();
            SsCall call = client.newSsCall(chain.request());
            rawCall = call;
            if (canceled) {
                call.cancel();
                throw new IOException("Canceled");
            }
            return parseResponse(call.execute());
        }
    }

    static final class RealInterceptorChain implements Interceptor.Chain {
        private final List<Interceptor> interceptors;
        private final int index;
        private final Request request;

        RealInterceptorChain(List<Interceptor> interceptors, int index, Request request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public SsResponse<?> proceed(Request request) throws Exception {
            if (index >= interceptors.size()) {
                throw new AssertionError();
            }
            Interceptor interceptor = interceptors.get(index);
            SsResponse<?> response = interceptor.intercept(new RealInterceptorChain(interceptors, index + 1, request));
            if (response == null) {
                throw new NullPointerException("interceptor " + interceptor + " returned null");
            }
            return response;
        }
    }
}
