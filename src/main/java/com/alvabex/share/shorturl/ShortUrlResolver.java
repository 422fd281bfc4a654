/*
 * Resolves a short URL to its long form by sending it as the short_url query parameter of a GET
 * request, reading the JSON reply and reporting the outcome through ResolveCallback.
 */
package com.alvabex.share.shorturl;

import android.text.TextUtils;

import com.alvabex.share.utils.ShareNetUtils;
import com.alvabex.utility.UrlBuilder2;

import org.json.JSONObject;

/**
 * 解析短链的runnable
 */

public class ShortUrlResolver implements Runnable {
    private ResolveCallback callback;
    private String shortUrl;

    public ShortUrlResolver(String shortUrl, ResolveCallback callback) {
        this.callback = callback;
        this.shortUrl = shortUrl;
    }

    @Override
    public void run() {
        UrlBuilder2 builder = new UrlBuilder2("https://video.example/singleS2L/");
        builder.addParam("short_url", shortUrl);
        try {
            String result = ShareNetUtils.executeGet(-1, builder.toString());
            JSONObject json = new JSONObject(result);
            // json.get throws when message is absent, so that case ends in the catch and
            // onFailure, as do a missing data or long_url key and an unparsable body.
            if ("success".equals(json.get("message"))) {
                String longUrl = json.getJSONObject("data").getString("long_url");
                if (!TextUtils.isEmpty(longUrl)) {
                    callback.onSuccess(longUrl);
                } else {
                    // An empty long_url counts as failure, and onFailure always receives the
                    // original short URL.
                    callback.onFailure(shortUrl);
                }
            } else {
                callback.onFailure(shortUrl);
            }
        } catch (Exception e) {
            callback.onFailure(shortUrl);
        }
    }

    public interface ResolveCallback {
        void onSuccess(String longUrl);

        void onFailure(String shortUrl);
    }
}
