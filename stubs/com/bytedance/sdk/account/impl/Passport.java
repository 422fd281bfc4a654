// Stands in for the account SDK's network layer (com.bytedance.sdk.account, outside code that no
// registry serves): every request of the stand-in goes as a form POST (or a GET) to the passport
// host https://api.account.example through the app's own network stand-in (RetrofitUtils), which
// sends it to the local replacement server; the answer's JSON is returned as it came.
package com.bytedance.sdk.account.impl;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.ttnet.utils.RetrofitUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Passport {
    public static final String HOST = "https://api.account.example";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "account-sdk");
        t.setDaemon(true);
        return t;
    });

    interface Service {
        @FormUrlEncoded
        @POST
        Call<String> post(@Url String url, @FieldMap Map<String, String> fields);

        @GET
        Call<String> get(@Url String url, @QueryMap Map<String, String> query);
    }

    /** Posts the fields to the path (or full URL) and returns the answer; a failure gives an error answer. */
    public static JSONObject post(String path, Map<String, String> fields) {
        try {
            Map<String, String> form = new HashMap<>();
            if (fields != null) {
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        form.put(e.getKey(), e.getValue());
                    }
                }
            }
            String body = service().post(url(path), form).execute().body();
            return new JSONObject(body);
        } catch (Exception e) {
            return networkError(e);
        }
    }

    public static JSONObject get(String path, Map<String, String> query) {
        try {
            String body = service().get(url(path), query == null ? new HashMap<>() : query).execute().body();
            return new JSONObject(body);
        } catch (Exception e) {
            return networkError(e);
        }
    }

    /** Runs the request off the caller's thread and hands its answer on, as the SDK does. */
    public static void async(Runnable request) {
        EXECUTOR.execute(request);
    }

    private static Service service() {
        return RetrofitUtils.createSsService(HOST, Service.class);
    }

    private static String url(String path) {
        return path.startsWith("http") ? path : HOST + path;
    }

    private static JSONObject networkError(Exception e) {
        JSONObject json = new JSONObject();
        try {
            json.put("message", "error");
            json.put("data", new JSONObject().put("error_code", -12).put("description", String.valueOf(e.getMessage())));
        } catch (Exception ignored) {
        }
        return json;
    }

    public static boolean success(JSONObject json) {
        return json != null && "success".equals(json.optString("message"));
    }

    public static JSONObject data(JSONObject json) {
        JSONObject data = json == null ? null : json.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    public static Map<String, String> fields(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }
}
