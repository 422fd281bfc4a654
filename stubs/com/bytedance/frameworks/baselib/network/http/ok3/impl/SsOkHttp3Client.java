// Stands in for the vendor network library's SsOkHttp3Client (no registry serves it): the
// retrofit Client that hands each request to OkHttp.
//
// The app's servers are replaced by the local server in stubs/ (localserver.LocalServer): every
// request to a host under ".example", or to a literal IP address that is not loopback, goes to the
// address in the system property "local.server.url" (e.g. "http://127.0.0.1:8123"), with the
// original host and scheme in the X-Forwarded-Host / X-Forwarded-Proto headers. Without that
// setting such a request fails; no fixed IP the code names is ever called. Cookies go through the
// process's java.net.CookieHandler (the app installs XGCookieManager), keyed by the original URL;
// until the app installs one, through the WebView's cookie store, where the vendor stack keeps them.
// Statuses outside 2xx raise HttpResponseException, as the vendor client does.
package com.bytedance.frameworks.baselib.network.http.ok3.impl;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.StreamTrafficObservable;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttnet.http.RequestContext;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;

public class SsOkHttp3Client implements Client {
    public static final String SERVER_PROPERTY = "local.server.url";
    private static final int MAX_REDIRECTS = 5;
    private static volatile SsOkHttp3Client sInstance;
    private final OkHttpClient okHttpClient;

    private SsOkHttp3Client() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .build();
    }

    public static SsOkHttp3Client inst(Context context) {
        if (sInstance == null) {
            synchronized (SsOkHttp3Client.class) {
                if (sInstance == null) {
                    sInstance = new SsOkHttp3Client();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** True for the app's own hosts, which only the local server answers. */
    public static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase();
        if (h.endsWith(".")) {
            h = h.substring(0, h.length() - 1);
        }
        if (h.endsWith(".example") || h.equals("example")) {
            return true;
        }
        // The app's own API host named in the code (e.g. the feed's category list).
        if (h.equals("api.alvabex.com")) {
            return true;
        }
        boolean ipv4 = h.matches("\\d{1,3}(\\.\\d{1,3}){3}");
        boolean ipv6 = h.startsWith("[") || h.contains(":");
        if (ipv4 || ipv6) {
            return !(h.startsWith("127.") || h.equals("[::1]") || h.equals("::1"));
        }
        return false;
    }

    /** The URL a request is actually sent to. */
    public static HttpUrl route(HttpUrl url) throws IOException {
        if (!isAppHost(url.host())) {
            return url;
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            throw new java.net.UnknownHostException(url.host() + ": no local server set (" + SERVER_PROPERTY + ")");
        }
        HttpUrl target = HttpUrl.parse(server);
        if (target == null) {
            throw new IOException("bad " + SERVER_PROPERTY + ": " + server);
        }
        HttpUrl.Builder routed = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port());
        // The local server refuses characters app servers take unencoded in a query (JSON values).
        String query = url.encodedQuery();
        if (query != null) {
            StringBuilder escaped = new StringBuilder(query.length());
            for (char c : query.toCharArray()) {
                if ("{}|^`[]\\".indexOf(c) >= 0) {
                    escaped.append(String.format("%%%02X", (int) c));
                } else {
                    escaped.append(c);
                }
            }
            routed.encodedQuery(escaped.toString());
        }
        return routed.build();
    }

    /**
     * A request builder for url as this client sends it (app hosts to the local server, with the
     * forwarded host and scheme), for other OkHttp users in the process.
     */
    public static okhttp3.Request.Builder routedRequest(String url) throws IOException {
        HttpUrl original = HttpUrl.parse(url);
        if (original == null) {
            throw new IOException("unexpected url: " + url);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(route(original));
        if (isAppHost(original.host())) {
            builder.header("X-Forwarded-Host", original.host() + (original.port() == HttpUrl.defaultPort(original.scheme()) ? "" : ":" + original.port()));
            builder.header("X-Forwarded-Proto", original.scheme());
        }
        return builder;
    }

    @Override
    public SsCall newSsCall(Request request) {
        return new OkSsCall(request);
    }

    private final class OkSsCall implements SsCall {
        private final Request request;
        private volatile Call call;
        private volatile boolean canceled;

        OkSsCall(Request request) {
            this.request = request;
        }

        @Override
        public void cancel() {
            canceled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public Response execute() throws IOException {
            final BaseHttpRequestInfo info = BaseHttpRequestInfo.createHttpRequestInfo();
            Object extra = request.getExtraInfo();
            RequestContext context = extra instanceof RequestContext ? (RequestContext) extra : null;
            info.reqContext = context;
            info.httpClientType = 0;
            info.requestStart = System.currentTimeMillis();
            String url = request.getUrl();
            if (context != null && context.force_no_https && url.startsWith("https://")) {
                url = "http://" + url.substring(8);
            }
            byte[] body = null;
            MediaType contentType = null;
            TypedOutput output = request.getBody();
            if (output != null) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                output.writeTo(bytes);
                body = bytes.toByteArray();
                contentType = output.mimeType() == null ? null : MediaType.parse(output.mimeType());
                info.sentByteCount = body.length;
            }
            String method = request.getMethod();
            for (int redirect = 0; ; redirect++) {
                HttpUrl original = HttpUrl.parse(url);
                if (original == null) {
                    throw new IOException("unexpected url: " + url);
                }
                okhttp3.Request.Builder builder = routedRequest(url);
                boolean hasCookie = false;
                Map<String, List<String>> headerMap = new LinkedHashMap<>();
                for (Header h : request.getHeaders()) {
                    if (h.getName() == null || h.getValue() == null) {
                        continue;
                    }
                    builder.addHeader(h.getName(), h.getValue());
                    hasCookie |= "Cookie".equalsIgnoreCase(h.getName());
                    List<String> values = headerMap.get(h.getName());
                    if (values == null) {
                        headerMap.put(h.getName(), values = new ArrayList<>());
                    }
                    values.add(h.getValue());
                }
                URI uri = original.uri();
                CookieHandler cookieHandler = CookieHandler.getDefault();
                if (cookieHandler != null && !hasCookie) {
                    for (Map.Entry<String, List<String>> e : cookieHandler.get(uri, headerMap).entrySet()) {
                        if ("Cookie".equalsIgnoreCase(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                            builder.header("Cookie", String.join("; ", e.getValue()));
                        }
                    }
                }
                android.webkit.CookieManager webCookies = cookieHandler == null ? android.webkit.CookieManager.getInstance() : null;
                String cookieUrl = original.scheme() + "://" + original.host() + original.encodedPath();
                if (webCookies != null && !hasCookie) {
                    String cookie;
                    synchronized (webCookies) {
                        cookie = webCookies.getCookie(cookieUrl);
                    }
                    if (cookie != null && !cookie.isEmpty()) {
                        builder.header("Cookie", cookie);
                    }
                }
                final byte[] sendBody = body;
                final MediaType sendType = contentType;
                builder.method(method, "GET".equals(method) || "HEAD".equals(method) ? null : new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return sendType;
                    }

                    @Override
                    public long contentLength() {
                        return sendBody == null ? 0 : sendBody.length;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        if (sendBody != null) {
                            sink.write(sendBody);
                        }
                    }
                });
                if (canceled) {
                    throw new IOException("Canceled");
                }
                Call c = okHttpClient.newBuilder().eventListener(new TimingListener(info)).build().newCall(builder.build());
                if (context != null && context.protect_timeout > 0) {
                    c.timeout().timeout(context.protect_timeout, TimeUnit.MILLISECONDS);
                }
                call = c;
                okhttp3.Response response = c.execute();
                info.responseBack = System.currentTimeMillis();
                Headers headers = response.headers();
                if (cookieHandler != null) {
                    cookieHandler.put(uri, headers.toMultimap());
                } else {
                    synchronized (webCookies) {
                        for (String cookie : headers.values("Set-Cookie")) {
                            webCookies.setCookie(cookieUrl, cookie);
                        }
                    }
                }
                if (context != null && context.need_header) {
                    try {
                        org.json.JSONObject json = context.headers != null ? context.headers : new org.json.JSONObject();
                        for (String name : headers.names()) {
                            json.put(name, headers.get(name));
                        }
                        context.headers = json;
                    } catch (org.json.JSONException ignored) {
                    }
                }
                int code = response.code();
                String location = response.header("Location");
                if (code >= 300 && code < 400 && location != null && redirect < MAX_REDIRECTS) {
                    response.close();
                    HttpUrl next = original.resolve(location);
                    if (next == null) {
                        throw new IOException("bad redirect: " + location);
                    }
                    url = next.toString();
                    if (code != 307 && code != 308) {
                        method = "GET";
                        body = null;
                    }
                    continue;
                }
                if (code < 200 || code >= 300) {
                    response.close();
                    info.requestEnd = System.currentTimeMillis();
                    throw new HttpResponseException(code, response.message());
                }
                List<Header> list = new ArrayList<>();
                for (int i = 0; i < headers.size(); i++) {
                    list.add(new Header(headers.name(i), headers.value(i)));
                }
                Response result = new Response(url, code, response.message(), list, new OkTypedInput(response.body(), url, info));
                result.setExtraInfo(info);
                return result;
            }
        }
    }

    /** The response body as a stream; closing or draining it completes the request record. */
    private static final class OkTypedInput implements TypedInput {
        private final ResponseBody body;
        private final String url;
        private final BaseHttpRequestInfo info;

        OkTypedInput(ResponseBody body, String url, BaseHttpRequestInfo info) {
            this.body = body;
            this.url = url;
            this.info = info;
        }

        @Override
        public String mimeType() {
            MediaType type = body.contentType();
            return type == null ? null : type.toString();
        }

        @Override
        public long length() {
            return body.contentLength();
        }

        @Override
        public InputStream in() {
            return new FilterInputStream(body.byteStream()) {
                private boolean done;

                @Override
                public int read() throws IOException {
                    int b = super.read();
                    count(b < 0 ? -1 : 1);
                    return b;
                }

                @Override
                public int read(byte[] buffer, int off, int len) throws IOException {
                    int n = super.read(buffer, off, len);
                    count(n);
                    return n;
                }

                @Override
                public void close() throws IOException {
                    finish();
                    super.close();
                }

                private void count(int n) {
                    if (n > 0) {
                        info.receivedByteCount += n;
                    } else if (n < 0) {
                        finish();
                    }
                }

                private void finish() {
                    if (done) {
                        return;
                    }
                    done = true;
                    info.completeReadResponse = System.currentTimeMillis();
                    info.requestEnd = info.completeReadResponse;
                    info.totalTime = info.requestEnd - info.requestStart;
                    StreamTrafficObservable.inst().onStreamTraffic(url, info.sentByteCount, info.receivedByteCount, mimeType());
                }
            };
        }
    }

    /** Fills the request record's phase timings from OkHttp's events. */
    private static final class TimingListener extends EventListener {
        private final BaseHttpRequestInfo info;
        private long dnsStart;
        private long connectStart;
        private long secureStart;
        private long requestStart;
        private long requestEnd;
        private long responseStart;
        private boolean connected;

        TimingListener(BaseHttpRequestInfo info) {
            this.info = info;
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            dnsStart = System.currentTimeMillis();
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> list) {
            info.dnsTime = System.currentTimeMillis() - dnsStart;
        }

        @Override
        public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
            connectStart = System.currentTimeMillis();
            connected = true;
        }

        @Override
        public void secureConnectStart(Call call) {
            secureStart = System.currentTimeMillis();
        }

        @Override
        public void secureConnectEnd(Call call, okhttp3.Handshake handshake) {
            info.sslTime = System.currentTimeMillis() - secureStart;
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, okhttp3.Protocol protocol) {
            info.connectTime = System.currentTimeMillis() - connectStart;
        }

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            info.isSocketReused = !connected;
            InetSocketAddress address = connection.route().socketAddress();
            info.remoteIp = address.getAddress() != null ? address.getAddress().getHostAddress() : address.getHostString();
        }

        @Override
        public void requestHeadersStart(Call call) {
            requestStart = System.currentTimeMillis();
        }

        @Override
        public void requestHeadersEnd(Call call, okhttp3.Request request) {
            requestEnd = System.currentTimeMillis();
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            requestEnd = System.currentTimeMillis();
        }

        @Override
        public void responseHeadersStart(Call call) {
            responseStart = System.currentTimeMillis();
            info.sendTime = requestEnd - requestStart;
            info.ttfbMs = responseStart - requestEnd;
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            info.receiveTime = System.currentTimeMillis() - responseStart;
        }
    }
}
