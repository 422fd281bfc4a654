package com.alvabex.base.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Pair;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.MultipartTypedOutput;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedString;
import com.alvabex.base.network.chunk.XGChunkCallback;
import com.alvabex.base.network.chunk.XGChunkRetryManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * The app's plain request helpers and network state, on top of ICommonApi (through
 * ServiceFactory, so requests get the common parameters, cookies and interceptors of the network
 * stack). A URL is split into its host (the service's base URL) and its path and query.
 */
public class NetworkUtilsCompat {
    private static volatile Context sContext;
    private static final List<NetworkStateListener> sListeners = new CopyOnWriteArrayList<>();
    private static BroadcastReceiver sReceiver;
    private static NetworkUtils.NetworkType sLastType;

    public static void setAppContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registerReceiverIfNeeded();
    }

    public static boolean isNetworkOn() {
        // Before the startup task sets the context (the feed's category preload can run first),
        // the application context answers.
        return NetworkUtils.isNetworkAvailable(sContext != null ? sContext : com.alvabex.utility.GlobalContext.getApplication());
    }

    public static boolean isWifiOn() {
        return getCurrentNetworkType().isWifi();
    }

    public static boolean is2G() {
        return getCurrentNetworkType() == NetworkUtils.NetworkType.MOBILE_2G;
    }

    public static NetworkUtils.NetworkType getCurrentNetworkType() {
        return sContext == null ? NetworkUtils.NetworkType.UNKNOWN : NetworkUtils.getNetworkTypeFast(sContext);
    }

    /** The listener hears every change of the network type from now on. */
    public static synchronized void addNetChangeListener(NetworkStateListener listener) {
        if (listener == null || sListeners.contains(listener)) {
            return;
        }
        sListeners.add(listener);
        registerReceiverIfNeeded();
    }

    private static synchronized void registerReceiverIfNeeded() {
        if (sReceiver == null && sContext != null && !sListeners.isEmpty()) {
            sLastType = getCurrentNetworkType();
            sReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkUtils.NetworkType type = getCurrentNetworkType();
                    if (type == sLastType) {
                        return;
                    }
                    sLastType = type;
                    for (NetworkStateListener l : sListeners) {
                        l.onReceive(type);
                    }
                }
            };
            sContext.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void removeNetChangeListener(NetworkStateListener listener) {
        sListeners.remove(listener);
        if (sListeners.isEmpty() && sReceiver != null && sContext != null) {
            sContext.unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    private static ICommonApi api(String baseUrl) {
        return ServiceFactory.createService(baseUrl, ICommonApi.class);
    }

    private static List<Header> headerList(Map<String, String> headers) {
        List<Header> list = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                list.add(new Header(e.getKey(), e.getValue()));
            }
        }
        return list;
    }

    public static String executeGet(int maxLength, String url) throws Exception {
        return executeGet(maxLength, url, true);
    }

    public static String executeGet(int maxLength, String url, boolean addCommonParams) throws Exception {
        return executeGet(maxLength, url, addCommonParams, null);
    }

    public static String executeGet(int maxLength, String url, boolean addCommonParams, Map<String, String> headers) throws Exception {
        return executeGet(maxLength, url, addCommonParams, headers, null);
    }

    /** GET url with params added to its query; the body as text. */
    public static String executeGet(int maxLength, String url, boolean addCommonParams, Map<String, String> headers,
            Map<String, String> params) throws Exception {
        if (params != null && !params.isEmpty()) {
            UrlBuilder builder = new UrlBuilder(url);
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addParam(e.getKey(), e.getValue());
            }
            url = builder.build();
        }
        return executeGetOfSsRes(maxLength, url, addCommonParams, headerList(headers)).body();
    }

    public static SsResponse<String> executeGetOfSsRes(int maxLength, String url, boolean addCommonParams, List<Header> headers)
            throws Exception {
        Pair<String, String> parts = UrlUtils.parseUrl(url, null);
        String query = url.indexOf('?') < 0 ? "" : url.substring(url.indexOf('?'));
        return api(parts.first).get(maxLength, parts.second + query, headers == null ? new ArrayList<Header>() : headers, addCommonParams)
                .execute();
    }

    public static SsResponse<String> executeGetRawResponse(int maxLength, String url, boolean addCommonParams) throws Exception {
        return executeGetOfSsRes(maxLength, url, addCommonParams, null);
    }

    public static String executePost(int maxLength, String url, List<Pair<String, String>> params) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Pair<String, String> p : params) {
                fields.put(p.first, p.second);
            }
        }
        return executePost(maxLength, url, fields);
    }

    public static String executePost(int maxLength, String url, Map<String, String> params) throws Exception {
        return executePostOfSsRes(maxLength, url, params, null, null).body();
    }

    /**
     * POST with the given content type: a JSON type sends jsonBody (or the fields as a JSON object
     * when jsonBody is null), any other sends the fields as a form. extraInfo goes to the network
     * stack (a RequestContext); responseHeaders, when given, receives the response's headers.
     */
    public static String executePost(int maxLength, String url, Map<String, String> params, Map<String, String> headers,
            String contentType, Object extraInfo, List<Header> responseHeaders, JSONObject jsonBody) throws Exception {
        Map<String, String> query = new LinkedHashMap<>();
        Pair<String, String> parts = UrlUtils.parseUrl(url, query);
        SsResponse<String> response;
        if (contentType != null && contentType.contains("application/json")) {
            String json = jsonBody != null ? jsonBody.toString() : new JSONObject(params == null ? new LinkedHashMap<String, String>() : params).toString();
            response = api(parts.first).doPostContentType(maxLength, parts.second, query, com.google.gson.JsonParser.parseString(json).getAsJsonObject(),
                    headerList(headers), extraInfo).execute();
        } else {
            response = api(parts.first).doPost(maxLength, parts.second, query, params == null ? new LinkedHashMap<String, String>() : params,
                    headerList(headers), extraInfo).execute();
        }
        if (responseHeaders != null) {
            responseHeaders.addAll(response.headers());
        }
        return response.body();
    }

    /** POST raw bytes, compressed as asked, with the given content type. */
    public static String executePost(int maxLength, String url, byte[] data, NetworkUtils.CompressType compressType, String contentType)
            throws Exception {
        Pair<String, String> parts = UrlUtils.parseUrl(url, null);
        String query = url.indexOf('?') < 0 ? "" : url.substring(url.indexOf('?'));
        List<Header> headers = new ArrayList<>();
        byte[] body = data == null ? new byte[0] : data;
        if (compressType == NetworkUtils.CompressType.GZIP) {
            body = compress(body, true);
            headers.add(new Header("Content-Encoding", "gzip"));
        } else if (compressType == NetworkUtils.CompressType.DEFLATER) {
            body = compress(body, false);
            headers.add(new Header("Content-Encoding", "deflate"));
        }
        return api(parts.first).postData(maxLength, parts.second + query, new TypedByteArray(contentType, body), headers, true).execute().body();
    }

    private static byte[] compress(byte[] data, boolean gzip) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.io.OutputStream compressor = gzip ? new GZIPOutputStream(out) : new DeflaterOutputStream(out)) {
            compressor.write(data);
        }
        return out.toByteArray();
    }

    /** Form POST of fields (query parameters of the URL stay in the query). */
    public static SsResponse<String> executePostOfSsRes(int maxLength, String url, Map<String, String> fields, Map<String, String> query,
            List<Header> headers) throws Exception {
        Map<String, String> queryMap = new LinkedHashMap<>();
        Pair<String, String> parts = UrlUtils.parseUrl(url, queryMap);
        if (query != null) {
            queryMap.putAll(query);
        }
        return api(parts.first).doPost(maxLength, parts.second, queryMap, fields == null ? new LinkedHashMap<String, String>() : fields,
                headers == null ? new ArrayList<Header>() : headers, null).execute();
    }

    /** Multipart POST: the fields, then the file at filePath under the name fileParam. */
    public static SsResponse<String> postFileOfSsRes(int maxLength, String url, String fileParam, String filePath, Map<String, String> params,
            List<Header> headers, String mimeType) throws Exception {
        Pair<String, String> parts = UrlUtils.parseUrl(url, null);
        String query = url.indexOf('?') < 0 ? "" : url.substring(url.indexOf('?'));
        MultipartTypedOutput body = new MultipartTypedOutput();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addPart(e.getKey(), new TypedString(e.getValue() == null ? "" : e.getValue()));
            }
        }
        if (fileParam != null && filePath != null) {
            body.addPart(fileParam, new TypedFile(mimeType, new File(filePath)));
        }
        return api(parts.first).postData(maxLength, parts.second + query, body, headers == null ? new ArrayList<Header>() : headers, true).execute();
    }

    /**
     * Streams a chunked GET, retrying the path and falling back to a second path as the search
     * page configures (see XGChunkRetryManager); blocks until the response ends.
     */
    public static void executeGetForChunk(String url, int retryCount, int retryInterval, String fallbackUrl, int fallbackDelay,
            XGChunkCallback callback) {
        new XGChunkRetryManager().parse(url, retryCount, retryInterval, fallbackUrl, fallbackDelay, callback);
    }
}
