/*
 * Parses a praise flag and URL from an org.json object; there is no serializer, and once the
 * shared fixer declines, null input yields null.
 */
package com.alvabex.framework.entity.feed;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class SimplePraiseInfo {
    private static volatile IFixer __fixer_ly06__;
    public boolean praiseEnable;
    public String praiseUrl;

    public static SimplePraiseInfo parseFromJson(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("parseFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/feed/SimplePraiseInfo;", null, new Object[]{jsonObject});
            if (fix != null) {
                return (SimplePraiseInfo) fix.value;
            }
        }
        if (jsonObject == null) {
            return null;
        }
        SimplePraiseInfo simplePraiseInfo = new SimplePraiseInfo();
        // optBoolean yields false when praise_enable is missing, and optString yields an empty
        // string when praise_url is missing.
        simplePraiseInfo.praiseEnable = jsonObject.optBoolean("praise_enable");
        simplePraiseInfo.praiseUrl = jsonObject.optString("praise_url");
        return simplePraiseInfo;
    }
}
