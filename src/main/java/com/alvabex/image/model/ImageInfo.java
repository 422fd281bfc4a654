package com.alvabex.image.model;

import android.text.TextUtils;

import com.alvabex.image.Image;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An image as feed, ad and comment json carry it: uri, url_list (kept as its json text), size,
 * and for badges the scene and position it shows in. mImage caches the Image built from it.
 */
public class ImageInfo implements Serializable {
    public String mUri;
    public String mUrlList;
    public int mWidth;
    public int mHeight;
    public int mScene;
    public int mPosition;
    public String mOpenUrl;
    public transient Image mImage;

    public ImageInfo(String uri, String urlList, int width, int height) {
        this.mUri = uri;
        this.mUrlList = urlList;
        this.mWidth = width;
        this.mHeight = height;
    }

    /** Reads uri, url_list (or a single url), width, height, scene and position; null without uri or urls. */
    public static ImageInfo fromJson(JSONObject json, boolean large) {
        if (json == null) {
            return null;
        }
        String uri = json.optString("uri");
        JSONArray urlList = json.optJSONArray("url_list");
        String urls = null;
        if (urlList != null && urlList.length() > 0) {
            urls = urlList.toString();
        } else if (!TextUtils.isEmpty(json.optString("url"))) {
            try {
                urls = new JSONArray().put(new JSONObject().put("url", json.optString("url"))).toString();
            } catch (JSONException ignored) {
            }
        }
        if (TextUtils.isEmpty(uri) && urls == null) {
            return null;
        }
        ImageInfo info = new ImageInfo(uri, urls, json.optInt("width"), json.optInt("height"));
        info.mScene = json.optInt("scene");
        info.mPosition = json.optInt("position");
        return info;
    }

    public static ImageInfo fromJsonStr(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(jsonStr), false);
        } catch (JSONException e) {
            return null;
        }
    }

    public static List<ImageInfo> optImageList(JSONObject json, String key, boolean large) {
        if (json == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return optImageList(json.optJSONArray(key), large);
    }

    public static List<ImageInfo> optImageList(JSONArray array, boolean large) {
        if (array == null) {
            return null;
        }
        List<ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ImageInfo info = fromJson(array.optJSONObject(i), large);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /** An image can be shown when it names a uri or urls. */
    public boolean isValid() {
        return !TextUtils.isEmpty(mUri) || !TextUtils.isEmpty(mUrlList);
    }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("uri", mUri);
            json.put("width", mWidth);
            json.put("height", mHeight);
            json.put("scene", mScene);
            json.put("position", mPosition);
            JSONArray urls = parseUrlList(mUrlList);
            if (urls != null) {
                json.put("url_list", urls);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONArray toJsonArray(List<ImageInfo> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (ImageInfo info : list) {
                if (info != null) {
                    array.put(info.toJsonObj());
                }
            }
        }
        return array;
    }

    /**
     * Builds the Image: uri and size carried over, url_list from the json list (a plain url in
     * its place becomes the one url), url the first of them.
     */
    public static Image createImage(ImageInfo info) {
        if (info == null) {
            return null;
        }
        Image image = new Image();
        image.uri = info.mUri;
        image.width = info.mWidth;
        image.height = info.mHeight;
        List<Image.UrlItem> items = new ArrayList<>();
        JSONArray urls = parseUrlList(info.mUrlList);
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                Object item = urls.opt(i);
                String url = item instanceof JSONObject ? ((JSONObject) item).optString("url") : (item instanceof String ? (String) item : null);
                if (!TextUtils.isEmpty(url)) {
                    items.add(new Image.UrlItem(url));
                }
            }
        } else if (!TextUtils.isEmpty(info.mUrlList)) {
            items.add(new Image.UrlItem(info.mUrlList));
        }
        if (items.isEmpty() && isUrl(info.mUri)) {
            items.add(new Image.UrlItem(info.mUri));
        }
        image.url_list = items;
        if (!items.isEmpty()) {
            image.url = items.get(0).url;
        }
        return image;
    }

    private static boolean isUrl(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://") || s.startsWith("file://") || s.startsWith("res://"));
    }

    private static JSONArray parseUrlList(String urlList) {
        if (TextUtils.isEmpty(urlList) || !urlList.trim().startsWith("[")) {
            return null;
        }
        try {
            return new JSONArray(urlList);
        } catch (JSONException e) {
            return null;
        }
    }
}
