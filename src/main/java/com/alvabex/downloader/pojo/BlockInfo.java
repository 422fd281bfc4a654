package com.alvabex.downloader.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a meta file records of a download: the url, the total length and the bytes already in the
 * temp file.
 */
public class BlockInfo {
    public String url;
    public long totalLength;
    public long downloadedLength;

    public BlockInfo(String url, long totalLength, long downloadedLength) {
        this.url = url;
        this.totalLength = totalLength;
        this.downloadedLength = downloadedLength;
    }

    public String getString() {
        try {
            return new JSONObject().put("url", url).put("total", totalLength).put("downloaded", downloadedLength).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Null when the text is not a block record. */
    public static BlockInfo fromString(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (!json.has("url") || !json.has("downloaded")) {
                return null;
            }
            return new BlockInfo(json.optString("url"), json.optLong("total", -1), json.optLong("downloaded"));
        } catch (JSONException e) {
            return null;
        }
    }
}
