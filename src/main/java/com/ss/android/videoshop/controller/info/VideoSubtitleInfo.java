/*
 * Builds subtitle info from a JSON text, keeping the raw text as the path and reading language ids
 * from its list array. Because the constructor is private, instances come from
 * generateVideoSubtitleInfo, and getPathInfo returns the stored text unchanged.
 */
package com.ss.android.videoshop.controller.info;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoSubtitleInfo {
    private static volatile IFixer __fixer_ly06__;

    private int[] languageIds;
    private String path;

    private VideoSubtitleInfo(String path, int[] languageIds) {
        this.languageIds = languageIds;
        this.path = path;
    }

    /**
     * Never returns null: null, empty or malformed input still yields an instance that holds that
     * text and no language ids.
     */
    public static VideoSubtitleInfo generateVideoSubtitleInfo(String pathInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("generateVideoSubtitleInfo", "(Ljava/lang/String;)Lcom/ss/android/videoshop/controller/info/VideoSubtitleInfo;", null, new Object[]{pathInfo});
            if (fix != null) {
                return (VideoSubtitleInfo) fix.value;
            }
        }
        int[] languageIds = null;
        if (!TextUtils.isEmpty(pathInfo)) {
            try {
                // A missing or non-array "list" leaves the ids null without an error. Example:
                // {"list":[{"language_id":1},{}]} gives ids 1 and 0, because optInt returns 0 for
                // a missing key.
                JSONArray optJSONArray = new JSONObject(pathInfo).optJSONArray("list");
                if (optJSONArray != null) {
                    // only kept when every entry could be read
                    int[] parsedIds = new int[optJSONArray.length()];
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        parsedIds[i] = optJSONArray.getJSONObject(i).optInt("language_id");
                    }
                    languageIds = parsedIds;
                }
            } catch (Exception ignored) {
            }
        }
        return new VideoSubtitleInfo(pathInfo,languageIds);
    }

    public String getPathInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPathInfo", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.path;
    }
}
