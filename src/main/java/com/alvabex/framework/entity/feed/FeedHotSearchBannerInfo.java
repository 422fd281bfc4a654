/*
 * Holds five string fields of a banner entry and converts them to and from an org.json object
 * under the keys icon_url, description, scheme, reason and word, the same keys in both directions,
 * so a parsed object serializes back under its original names. Both static converters first ask
 * the shared fixer and return its value when it gives a non-null result; otherwise null input
 * yields null output.
 */
package com.alvabex.framework.entity.feed;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedHotSearchBannerInfo {
    /**
     * Shared by every method of the class; when set, each method passes its name, JVM descriptor,
     * receiver (null for these static ones) and arguments to it, and a non-null result's value
     * replaces the method's own result.
     */
    private static volatile IFixer __fixer_ly06__;
    public String iconUrl;
    public String description;
    public String scheme;
    public String reason;
    public String word;

    public static FeedHotSearchBannerInfo parseFromJson(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parseFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/feed/FeedHotSearchBannerInfo;", null, new Object[]{jsonObject});
            if (fix != null) {
                return (FeedHotSearchBannerInfo) fix.value;
            }
        }
        if (jsonObject == null) {
            return null;
        }
        FeedHotSearchBannerInfo feedHotSearchBannerInfo = new FeedHotSearchBannerInfo();
        // optString gives an empty string for a missing key, so every field is non-null after
        // parsing even when the input lacks it.
        feedHotSearchBannerInfo.iconUrl = jsonObject.optString("icon_url");
        feedHotSearchBannerInfo.description = jsonObject.optString("description");
        feedHotSearchBannerInfo.scheme = jsonObject.optString("scheme");
        feedHotSearchBannerInfo.reason = jsonObject.optString("reason");
        feedHotSearchBannerInfo.word = jsonObject.optString("word");
        return feedHotSearchBannerInfo;
    }

    public static JSONObject toJson(FeedHotSearchBannerInfo feedHotSearchBannerInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("toJson", "(Lcom/alvabex/framework/entity/feed/FeedHotSearchBannerInfo;)Lorg/json/JSONObject;", null, new Object[]{feedHotSearchBannerInfo});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (feedHotSearchBannerInfo == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("icon_url", feedHotSearchBannerInfo.iconUrl);
            jsonObject.put("description", feedHotSearchBannerInfo.description);
            jsonObject.put("scheme", feedHotSearchBannerInfo.scheme);
            jsonObject.put("reason", feedHotSearchBannerInfo.reason);
            jsonObject.put("word", feedHotSearchBannerInfo.word);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
