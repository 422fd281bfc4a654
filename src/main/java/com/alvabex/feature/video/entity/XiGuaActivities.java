/*
 * Plain data holder for an activity entry with public fields, built from a JSON object by the
 * static parse method.
 */
package com.alvabex.feature.video.entity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class XiGuaActivities {
    private static volatile IFixer __fixer_ly06__;
    public int activityId;
    public String iconUrl;
    public String scheme;
    public String text;
    public String title;

    public static XiGuaActivities parse(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // parse is static, so the hook is asked with a null receiver; a non-null FixerResult
            // is returned as the parsed object.
            FixerResult fix = iFixer.fix("parse", "(Lorg/json/JSONObject;)Lcom/alvabex/feature/video/entity/XiGuaActivities;", null, new Object[]{json});
            if (fix != null) {
                return (XiGuaActivities) fix.value;
            }
        }
        if (json == null) {
            return null;
        }
        XiGuaActivities xiGuaActivities = new XiGuaActivities();
        // Missing keys do not fail: optInt yields 0 and optString an empty string, so partial JSON
        // still produces an object.
        xiGuaActivities.activityId = json.optInt("activity_id");
        xiGuaActivities.iconUrl = json.optString("icon_url");
        xiGuaActivities.scheme = json.optString("scheme");
        xiGuaActivities.title = json.optString("title");
        xiGuaActivities.text = json.optString("text");
        return xiGuaActivities;
    }
}
