package com.alvabex.jupiter;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a crash report: the JSON body and the files of its directory, as one multipart POST.
 */
public final class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpUtils() {
    }

    public static final class Result {
        private final int code;

        Result(int code) {
            this.code = code;
        }

        /**
         * True for a 2xx answer; false for any other answer or when none came.
         */
        public boolean isSuccess() {
            return code >= 200 && code < 300;
        }
    }

    /**
     * @param dir     the report's directory, whose files go along; may be null
     * @param headers extra request headers; may be null
     */
    public static Result upload(String url, String json, File dir, Map<String, String> headers) {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("json", null, RequestBody.create(json == null ? "" : json, JSON));
            File[] files = dir != null ? dir.listFiles() : null;
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        body.addFormDataPart("file", file.getName(), RequestBody.create(file, OCTET_STREAM));
                    }
                }
            }
            Request.Builder request = new Request.Builder().url(url).post(body.build());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                return new Result(response.code());
            }
        } catch (Exception e) {
            // A bad URL or a failed connection counts as not uploaded.
            return new Result(-1);
        }
    }
}
