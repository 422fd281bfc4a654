/*
 * Builds an icon's height, width and url from the first element of a label_icon_list array;
 * BaseAd.parseIconInfo stores the result as mLabelIconInfo. A null object or a missing or empty
 * list returns null, and a non-null fixer result is returned instead.
 */
package com.alvabex.ad.model;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabelIconInfo {
    private static volatile IFixer __fixer_ly06__;
    public int height;
    public int width;
    public String url;

    public static LabelIconInfo extractFields(JSONObject object) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("extractFields", "(Lorg/json/JSONObject;)Lcom/alvabex/ad/model/LabelIconInfo;", null, new Object[]{object})) != null) {
            return (LabelIconInfo) result.value;
        }
        if (object == null) {
            return null;
        }
        JSONArray iconArray = object.optJSONArray("label_icon_list");
        if (iconArray == null || iconArray.length() <= 0) {
            return null;
        }
        // Later elements are ignored; missing keys give 0 or "".
        JSONObject iconObject = iconArray.optJSONObject(0);
        LabelIconInfo info = new LabelIconInfo();
        info.height = iconObject.optInt("height");
        info.width = iconObject.optInt("width");
        info.url = iconObject.optString("url");
        return info;
    }
}
