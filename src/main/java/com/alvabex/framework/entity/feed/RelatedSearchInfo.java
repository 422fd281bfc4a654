/*
 * Holds three strings of a related-search entry and converts them to and from an org.json object
 * under content, open_url and query; the field openUrl travels as the key open_url in both
 * directions. Both static converters first let the shared fixer answer when it returns non-null,
 * and otherwise map null input to null.
 */
package com.alvabex.framework.entity.feed;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedSearchInfo {
    /**
     * Consulted at the start of each method with the method name and JVM descriptor; these static
     * methods pass null as the receiver.
     */
    private static volatile IFixer __fixer_ly06__;
    public String content;
    public String openUrl;
    public String query;

    public static RelatedSearchInfo parseFromJson(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parseFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/feed/RelatedSearchInfo;", null, new Object[]{jsonObject});
            if (fix != null) {
                return (RelatedSearchInfo) fix.value;
            }
        }
        if (jsonObject == null) {
            return null;
        }
        RelatedSearchInfo relatedSearchInfo = new RelatedSearchInfo();
        // Missing keys become empty strings via optString, never null.
        relatedSearchInfo.content = jsonObject.optString("content");
        relatedSearchInfo.openUrl = jsonObject.optString("open_url");
        relatedSearchInfo.query = jsonObject.optString("query");
        return relatedSearchInfo;
    }

    public static JSONObject toJson(RelatedSearchInfo relatedSearchInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("toJson", "(Lcom/alvabex/framework/entity/feed/RelatedSearchInfo;)Lorg/json/JSONObject;", null, new Object[]{relatedSearchInfo});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        if (relatedSearchInfo == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", relatedSearchInfo.content);
            jsonObject.put("open_url", relatedSearchInfo.openUrl);
            jsonObject.put("query", relatedSearchInfo.query);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
