/*
 * Runs HTTP requests with HttpURLConnection on a lazily created pool of three worker threads.
 * sendRequest tells the listener that the request has started on the caller's thread. A worker
 * then calls openConnection, which builds the connection, adds headers and stored cookies, and
 * writes any body. The worker stores the response cookies, reads either the success body as bytes
 * or the error body as text, and hands a HttpResult to the listener. An IEventReporterDelegate is
 * told of each stage. Most methods first ask the static __fixer_ly06__ hook and use its result
 * instead of their own body when that result is non-null.
 */
package com.bytedance.lynx.webview.util.http;

import android.text.TextUtils;

import com.bytedance.lynx.webview.internal.SettingsManager;
import com.bytedance.lynx.webview.util.CookieManager2;
import com.bytedance.lynx.webview.util.Logger2;
import com.alvabex.jupiter.thread.XGThreadPoolManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Default implementation with {@link HttpURLConnection}.
 */
public class DefaultHttpAdapter implements IHttpAdapter {
    /**
     * Static hook checked at the top of most methods; while it is null, every method runs its own
     * body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Shared by every adapter instance, because getEventReporterDelegate returns this one object
     * unless the hook answers.
     */
    private static final IEventReporterDelegate DEFAULT_EVENT_REPORTER_DELEGATE = new PassThroughEventReporterDelegate();
    //Cookie管理器
    CookieManager2 cookieManager;
    /**
     * Created on the first execute call and reused after that; it stays null until a request is
     * sent.
     */
    private ExecutorService executor;

    /**
     * Cookie handling is on only when the setting is true. If reading the setting or building the
     * manager throws, the exception is dropped and cookieManager stays null, so no stored cookies
     * are sent and no response cookies are kept.
     */
    public DefaultHttpAdapter() {
        try {
            if (SettingsManager.getInstance().getBoolean("sdk_enable_setting_with_cookie", false)) {
                this.cookieManager = new CookieManager2(null, CookiePolicy.ACCEPT_ALL);
            }
        } catch (Exception e) {
        }
    }

    private void execute(Runnable command) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("execute", "(Ljava/lang/Runnable;)V", this, new Object[]{command}) != null) {
            return;
        }
        // Locking on the adapter means concurrent first calls create one pool rather than several.
        synchronized (this) {
            if (this.executor == null) {
                this.executor = XGThreadPoolManager.newFixedThreadPool(3);
            }
        }
        this.executor.execute(command);
    }

    public IEventReporterDelegate getEventReporterDelegate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEventReporterDelegate", "()Lcom/bytedance/lynx/webview/util/http/DefaultHttpAdapter$IEventReporterDelegate;", this, new Object[0]);
            if (fix != null) {
                return (IEventReporterDelegate) fix.value;
            }
        }
        return DEFAULT_EVENT_REPORTER_DELEGATE;
    }

    /**
     * Protected so a subclass can supply its own connection. The cast expects an http or https
     * URL; any other scheme throws ClassCastException, which the worker turns into a -1 result.
     */
    protected HttpURLConnection createConnection(URL url) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("createConnection", "(Ljava/net/URL;)Ljava/net/HttpURLConnection;", this, new Object[]{url})) == null) ? (HttpURLConnection) url.openConnection() : (HttpURLConnection) fix.value;
    }

    @Override // com.bytedance.lynx.webview.util.http.IHttpAdapter
    public void sendRequest(final URLRequest request, final IHttpAdapter.OnHttpListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("sendRequest", "(Lcom/bytedance/lynx/webview/util/http/URLRequest;Lcom/bytedance/lynx/webview/util/http/IHttpAdapter$OnHttpListener;)V", this, new Object[]{request, listener}) == null) {
            // onRequestStart runs on the calling thread before the task is queued, so it comes
            // before all of the worker's callbacks.
            if (listener != null) {
                listener.onRequestStart();
            }
            execute(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override // java.lang.Runnable
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        HttpURLConnection httpURLConnection = null;
                        HttpResult httpResult = new HttpResult();
                        IEventReporterDelegate eventReporterDelegate = DefaultHttpAdapter.this.getEventReporterDelegate();
                        try {
                            httpURLConnection = DefaultHttpAdapter.this.openConnection(request, listener);
                            eventReporterDelegate.onConnectionOpened(httpURLConnection, request.body);
                            // Reading the header fields makes the connection send the request and
                            // wait for the response, so response cookies are stored before any
                            // body is read.
                            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                            if (DefaultHttpAdapter.this.cookieManager != null) {
                                // new URI can throw URISyntaxException, which the catch below
                                // reports as a failed request.
                                DefaultHttpAdapter.this.cookieManager.put(new URI(request.url), headerFields);
                            }
                            int responseCode = httpURLConnection.getResponseCode();
                            if (listener != null) {
                                listener.onHeadersReceived(responseCode, headerFields);
                            }
                            eventReporterDelegate.onResponseReceived();
                            httpResult.statusCode = String.valueOf(responseCode);
                            // Any status outside 200..299 counts as an error. For 404, the error
                            // stream is read as text into errorMsg and originalData stays unset;
                            // for 204, the input stream is read into originalData. getErrorStream
                            // can be null, which gives a null errorMsg.
                            if (responseCode < 200 || responseCode > 299) {
                                httpResult.errorMsg = DefaultHttpAdapter.this.readInputStream(httpURLConnection.getErrorStream(), listener);
                            } else {
                                // The delegate may wrap or replace the stream before it is read;
                                // the default delegate returns it unchanged.
                                httpResult.originalData = DefaultHttpAdapter.this.readInputStreamAsBytes(eventReporterDelegate.interpretResponseStream(httpURLConnection.getInputStream()), listener);
                            }
                            if (listener != null) {
                                listener.onRequestFinish(httpResult);
                            }
                        } catch (Exception e) {
                            // Any failure while opening, sending or reading ends here, with status
                            // and error code both set to "-1" and the exception message kept, so
                            // the listener still gets onRequestFinish.
                            Logger2.d(StackTraces.getStackTrace(e));
                            httpResult.statusCode = "-1";
                            httpResult.errorCode = "-1";
                            httpResult.errorMsg = e.getMessage();
                            if (listener != null) {
                                listener.onRequestFinish(httpResult);
                            }
                            // Only IOExceptions reach the delegate, and anything the delegate
                            // throws is logged so it cannot escape the worker thread.
                            if (e instanceof IOException) {
                                try {
                                    eventReporterDelegate.onRequestException((IOException) e);
                                } catch (Throwable th) {
                                    Logger2.d(StackTraces.getStackTrace(th));
                                }
                            }
                        } finally {
                            // Runs on both success and failure; after an early failure the
                            // connection is still null, hence the check.
                            if (httpURLConnection != null) {
                                httpURLConnection.disconnect();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads to end of stream in 2048-byte chunks and reports the running byte count after each
     * chunk; reads returning 2048, 2048 and 904 report 2048, 4096 and 4904. Returns null for a
     * null stream and an empty array for an empty one.
     */
    byte[] readInputStreamAsBytes(InputStream is, IHttpAdapter.OnHttpListener listener) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("readInputStreamAsBytes", "(Ljava/io/InputStream;Lcom/bytedance/lynx/webview/util/http/IHttpAdapter$OnHttpListener;)[B", this, new Object[]{is, listener})) != null) {
            return (byte[]) fix.value;
        }
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int total = 0;
        while (true) {
            int count = is.read(buffer, 0, buffer.length);
            if (count == -1) {
                break;
            }
            baos.write(buffer, 0, count);
            total += count;
            if (listener != null) {
                listener.onDownloadProgress(total);
            }
        }
        baos.flush();
        return baos.toByteArray();
    }

    /**
     * Decodes with the platform default charset and reports progress as the number of chars read
     * so far, not bytes. Closes the reader at end of stream and returns null for a null stream.
     */
    String readInputStream(InputStream is, IHttpAdapter.OnHttpListener listener) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("readInputStream", "(Ljava/io/InputStream;Lcom/bytedance/lynx/webview/util/http/IHttpAdapter$OnHttpListener;)Ljava/lang/String;", this, new Object[]{is, listener})) != null) {
            return (String) fix.value;
        }
        if (is == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        char[] buffer = new char[2048];
        while (true) {
            int count = rd.read(buffer);
            if (count == -1) {
                rd.close();
                return sb.toString();
            }
            sb.append(buffer, 0, count);
            if (listener != null) {
                listener.onDownloadProgress(sb.length());
            }
        }
    }

    /**
     * Sets timeouts, caching, headers, cookies and method before getOutputStream, because that
     * call connects and request properties can no longer be set afterwards.
     */
    HttpURLConnection openConnection(URLRequest request, IHttpAdapter.OnHttpListener listener) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("openConnection", "(Lcom/bytedance/lynx/webview/util/http/URLRequest;Lcom/bytedance/lynx/webview/util/http/IHttpAdapter$OnHttpListener;)Ljava/net/HttpURLConnection;", this, new Object[]{request, listener})) != null) {
            return (HttpURLConnection) fix.value;
        }
        HttpURLConnection connection = createConnection(new URL(request.url));
        // The same request.timeout, in milliseconds, bounds both connecting and each read;
        // HttpURLConnection treats 0 as no timeout.
        connection.setConnectTimeout(request.timeout);
        connection.setReadTimeout(request.timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // addRequestProperty appends rather than replaces, so a Cookie header given here and the
        // stored cookies added below are both sent.
        if (request.headers != null) {
            for (String key : request.headers.keySet()) {
                connection.addRequestProperty(key, request.headers.get(key));
            }
        }
        try {
            if (this.cookieManager != null) {
                // Lookup errors are ignored so a bad URL or a cookie store failure does not stop
                // the request. The values in the returned Cookie list are joined with no separator
                // and sent only when the result is non-empty.
                Map<String, List<String>> build = this.cookieManager.get(new URI(request.url), new HashMap<>());
                StringBuilder sb = new StringBuilder();
                if (!(build == null || build.get("Cookie") == null)) {
                    for (String cookie : build.get("Cookie")) {
                        sb.append(cookie);
                    }
                }
                String cookie2 = sb.toString();
                if (!cookie2.isEmpty()) {
                    connection.addRequestProperty("Cookie", cookie2);
                }
            }
        } catch (Exception e) {
        }
        // Only POST, PUT and PATCH write a body; for any other method request.body is ignored, and
        // a null or empty method becomes GET.
        if ("POST".equals(request.method) || "PUT".equals(request.method) || "PATCH".equals(request.method)) {
            connection.setRequestMethod(request.method);
            if (request.body != null) {
                // Upload progress is reported as 0 before writing and 100 after, with nothing in
                // between; without a body, no upload progress is reported.
                if (listener != null) {
                    listener.onUploadProgress(0);
                }
                connection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                // getBytes encodes with the platform default charset.
                wr.write(request.body.getBytes());
                wr.close();
                if (listener != null) {
                    listener.onUploadProgress(100);
                }
            }
        } else {
            connection.setRequestMethod(!TextUtils.isEmpty(request.method) ? request.method : "GET");
        }
        return connection;
    }

    /**
     * The default delegate's three callbacks do nothing, and interpretResponseStream returns its
     * argument unless the hook answers.
     */
    private static class PassThroughEventReporterDelegate implements IEventReporterDelegate {
        private static volatile IFixer __fixer_ly06__;

        @Override // com.bytedance.lynx.webview.util.http.DefaultHttpAdapter.IEventReporterDelegate
        public void onConnectionOpened(HttpURLConnection connection, String body) {
        }

        @Override // com.bytedance.lynx.webview.util.http.DefaultHttpAdapter.IEventReporterDelegate
        public void onResponseReceived() {
        }

        @Override // com.bytedance.lynx.webview.util.http.DefaultHttpAdapter.IEventReporterDelegate
        public void onRequestException(IOException e) {
        }

        @Override // com.bytedance.lynx.webview.util.http.DefaultHttpAdapter.IEventReporterDelegate
        public InputStream interpretResponseStream(InputStream inputStream) {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("interpretResponseStream", "(Ljava/io/InputStream;)Ljava/io/InputStream;", this, new Object[]{inputStream})) == null) ? inputStream : (InputStream) fix.value;
        }
    }

    /**
     * The worker calls these in order: onConnectionOpened once the request is built and sent,
     * onResponseReceived after the headers, interpretResponseStream only for a 2xx body, and
     * onRequestException only when an IOException ends the request.
     */
    public interface IEventReporterDelegate {
        void onConnectionOpened(HttpURLConnection httpURLConnection, String str);

        void onRequestException(IOException iOException);

        void onResponseReceived();

        InputStream interpretResponseStream(InputStream inputStream);
    }
}
