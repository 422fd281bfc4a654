/*
 * Static helpers shared by the urgent package: quiet closing, URL-encoded query building, common
 * request parameters, toasts that can be requested from any thread, and a small HTTP client built
 * on HttpURLConnection. The async post methods hand work to AsyncTask's thread pool. There,
 * executeRequest builds the URL from params with buildQuery, sends GET or POST, reads a
 * size-bounded response and reports it to a RequestCallback. The remaining helpers check
 * connectivity, read asset text and replace the calling thread's StrictMode policy.
 */
package com.bytedance.urgent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class UrgentUtils {
    // Hot-fix hook: when set, each method hands its work to the fixer first
    private static volatile IFixer __fixer_ly06__;

    /**
     * Null is ignored and any error from close is swallowed, so it can run in finally blocks after
     * a stream has already been closed.
     */
    static void closeQuietly(Closeable closeable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("closeSafely", "(Ljava/io/Closeable;)V", null, new Object[]{closeable}) != null) {
            return;
        }
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
        }

    }

    /**
     * 格式化参数
     */
    static String buildQuery(Map<String, Object> params) throws UnsupportedEncodingException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("formatParams", "(Ljava/util/Map;)Ljava/lang/String;", null, new Object[]{params});
            if (result != null) {
                return (String) result.value;
            }
        }
        // Entries with null values are skipped. Values are URL-encoded as UTF-8, while keys are
        // appended as given, in the map's iteration order. For example, {a=1, b=null, c="x y"}
        // becomes a=1&c=x+y& before the trim below.
        StringBuilder query = new StringBuilder();
        Set<Map.Entry<String, Object>> entries = params.entrySet();

        for (Map.Entry<String, Object> entry : entries) {
            Object value = entry.getValue();
            if (value != null) {
                query.append(entry.getKey())
                        .append("=")
                        .append(URLEncoder.encode(value.toString(), "UTF-8"))
                        .append("&");
            }

        }
        // Drops the separator left after the last entry. An empty or all-null map yields an empty
        // string, since there is no & to remove.
        int lastSeparator = query.lastIndexOf("&");
        if (lastSeparator >= 0) {
            query.deleteCharAt(lastSeparator);
        }

        return query.toString();
    }

    static Map<String, Object> getCommonParams() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCommonParams", "()Ljava/util/Map;", null, new Object[0]);
            if (result != null) {
                return (Map) result.value;
            }
        }
        Map<String, Object> params;
        try {

            // Fills the map returned by the config in place, adding device_id, channel and
            // possibly uuid.
            params = AppInfoHolder.urgentConfig.getCommonRequestParams();
            String deviceId = AppInfoHolder.getServerDeviceId(AppInfoHolder.urgentConfig.getApplication());
            // With no stored server device id, a random long is used per call, so such requests
            // carry a different id each time.
            params.put("device_id", TextUtils.isEmpty(deviceId) ? String.valueOf(new Random().nextLong()) : deviceId);
            if (!TextUtils.isEmpty(AppInfoHolder.getChannel(AppInfoHolder.urgentConfig.getApplication()))) {
                params.put("channel", AppInfoHolder.getChannel(AppInfoHolder.urgentConfig.getApplication()));
            }
            // The device identifier is read only when the stored flag
            // new_user_privacy_dialog_click_known equals 1; a missing flag defaults to 0.
            boolean privacyDialogKnown = 1 == Pluto.openPreferences(AppInfoHolder.urgentConfig.getApplication(), "app_setting", Context.MODE_PRIVATE).getInt("new_user_privacy_dialog_click_known", 0);
            if (privacyDialogKnown) {
                try {
                    // Any failure while reading it, such as a missing phone permission, is ignored
                    // and uuid is left out.
                    TelephonyManager tm = (TelephonyManager) AppInfoHolder.urgentConfig.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                    String imei = tm.getDeviceId();
                    if (!TextUtils.isEmpty(imei)) {
                        params.put("uuid", imei);
                    }
                } catch (Throwable throwable) {

                }
            }


        } catch (Throwable throwable) {
            // Any failure while assembling the map, including in the config calls, returns an
            // empty map instead of the partly filled one.
            return new HashMap<>();
        }
        return params;
    }

    static void showToast(final Context context, final int messageRes) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("showToast", "(Landroid/content/Context;I)V", null, new Object[]{context, messageRes}) != null) {
            return;
        }
        // Toasts are shown on the main looper. From other threads the call is posted there and
        // returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    static void showToastMessage(final Context context, final String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("showToast", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, message}) != null) {
            return;
        }
        // Same thread handling as showToast, but for literal text instead of a string resource.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    static void log(String message) {
    }

    static void postFormAsync(final String url, final Map<String, Object> params, final Map<String, Object> headers, final RequestCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("doHttpPost",
                "(Ljava/lang/String;Ljava/util/Map;Ljava/util/Map;Lcom/bytedance/urgent/UrgentCommon$RequestCallback;)V",
                null, new Object[]{url, params, headers, callback}) != null) {
            return;
        }
        // Returns at once, and both the request and the callback run on an AsyncTask pool thread.
        // The map named headers is encoded by buildQuery into the POST body. Null is passed as the
        // real header map, so executeRequest applies the default form Content-Type.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                try {
                    executeRequest(url, params, buildQuery(headers), null, callback);
                } catch (UnsupportedEncodingException e) {
                    // won't come here
                }

            }
        });
    }

    static void postBodyAsync(final String url, final Map<String, Object> params, final String body, final Map<String, String> headers, final RequestCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("doHttpPost",
                "(Ljava/lang/String;Ljava/util/Map;Ljava/lang/String;Lcom/bytedance/urgent/UrgentCommon$RequestCallback;)V",
                null, new Object[]{url, params, body, callback}) != null) {
            return;
        }
        // Sends body exactly as given with the supplied headers; the callback runs on the pool
        // thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                executeRequest(url, params, body, headers, callback);
            }
        });
    }

    static void executeRequest(String url, Map<String, Object> params, String body, Map<String, String> headers, final RequestCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("executeRequest",
                "(Ljava/lang/String;Ljava/util/Map;Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/urgent/UrgentCommon$RequestCallback;)V",
                null, new Object[]{url, params, body, headers, callback}) != null) {
            return;
        }
        HttpURLConnection connection = null;
        OutputStream out = null;
        BufferedReader reader = null;
        try {
            String urlPath = url;
            // params go into the query string for both GET and POST. For example, url x with {a=1}
            // becomes x?a=1.
            if (params != null && !params.isEmpty()) {
                urlPath += "?" + UrgentUtils.buildQuery(params);
            }
            URL targetUrl = new URL(urlPath);
            UrgentUtils.log("URL: " + targetUrl);
            connection = (HttpURLConnection) targetUrl.openConnection();
            // A null body selects GET and skips all header and output handling below. Any non-null
            // body, even an empty one, makes the request a POST.
            connection.setRequestMethod(body == null ? "GET" : "POST");
            connection.setRequestProperty("Accept", "application/json;charset=utf-8");

            connection.setDoInput(true);
            if (body != null) {
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                // Headers are applied only for POST, and a null map means the default form
                // Content-Type.
                if (headers == null) {
                    headers = getDefaultRequestHeaders();
                }
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                // getBytes without a charset uses the platform default encoding.
                byte[] bytes = body.getBytes();
                out = connection.getOutputStream();
                out.write(bytes);
                out.flush();
                out.close();
            }

            int responseCode = connection.getResponseCode();
            StringBuffer buffer = new StringBuffer();
            // The body is read only for HTTP 200 with a declared length under 4 MiB (4,194,304
            // bytes); an unknown length of -1 also passes. Other status codes reach the callback
            // with an empty string.
            if (responseCode == HttpURLConnection.HTTP_OK && connection.getContentLength() < 1024 * 1024 * 4) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                // readLine drops line breaks, so a multi-line response arrives joined into one
                // line.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
            }
            connection.disconnect();

            if (callback != null) {
                // The callback runs on the thread that called executeRequest, which for the async
                // posts is a pool thread, not the main thread.
                callback.onResponse(responseCode, buffer.toString());
            }
        } catch (Throwable e) {
            if (callback != null) {
                // Failures report code -1 with the exception message, which may be null.
                callback.onResponse(-1, e.getMessage());
            }
        } finally {
            // Cleans up on error paths; closing an already closed stream again goes through
            // closeQuietly.
            UrgentUtils.closeQuietly(out);
            UrgentUtils.closeQuietly(reader);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Map<String, String> getDefaultRequestHeaders() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDefaultRequestBodyHeader", "()Ljava/util/Map;", null, new Object[0]);
            if (result != null) {
                return (Map) result.value;
            }
        }
        // A new map is built each call, so a caller that adds to it does not change later
        // requests.
        Map<String, String> header = new LinkedHashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return header;
    }

    static boolean isNetworkConnected(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isNetworkConnected", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        try {
            // No active network, or any error such as a missing service, counts as disconnected.
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Throwable e) {
            return false;
        }
    }

    static String getContentFromAssets(Context context, String filename) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getContentFromAssets",
                    "(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{context, filename});
            if (result != null) {
                return (String) result.value;
            }
        }
        InputStreamReader inputStreamReader = null;
        try {
            // Lines are concatenated without separators in the default charset. A missing asset or
            // any read error returns null.
            inputStreamReader = new InputStreamReader(
                    context.getResources().getAssets().open(filename));
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
            inputStreamReader.close();
            return builder.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            UrgentUtils.closeQuietly(inputStreamReader);
        }
    }

    /** Network calls may not run here when this is the main thread. */
    static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new NetworkOnMainThreadException();
        }
    }

    static void allowNetworkOnMainThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("permitNetWorkOnMainThread", "()V", null, new Object[0]) != null) {
            return;
        }
        // A fresh builder carries no detect settings, so this replaces the calling thread's whole
        // policy, not just these permissions. Other threads keep their own policy.
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
        builder.permitNetwork().permitDiskReads().permitDiskWrites();
        StrictMode.setThreadPolicy(builder.build());
    }

    /**
     * code is the HTTP status, or -1 when the request threw. data is the response text, the error
     * message, or an empty string.
     */
    interface RequestCallback {
        void onResponse(int code, String data);
    }
}
