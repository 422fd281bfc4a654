/*
 * Holds one entry of an ad's advanced_infos list; parseFromJson fills the image, addresses and
 * titles from one JSON object, doing nothing for null input or when the static fixer's fix call
 * returns a result.
 */
package com.alvabex.ad.model;

import com.alvabex.ad.AdUrlUtils;
import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class AdAdvancedInfo {
    private static volatile IFixer __fixer_ly06__;
    public ImageInfo image;
    public String openUrl;
    public String microappOpenUrl;
    public String webUrl;
    public String webTitle;
    public String title;

    public void parseFromJson(JSONObject object) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("parseFromJson", "(Lorg/json/JSONObject;)V", this, new Object[]{object}) == null) {
            if (object == null) {
                return;
            }
            this.image = ImageInfo.fromJson(object.optJSONObject("image_info"), false);
            // Only open_url goes through AdUrlUtils.tryConvertScheme; the other strings are stored
            // as read, "" when missing.
            this.openUrl = AdUrlUtils.tryConvertScheme(object.optString("open_url"));
            this.microappOpenUrl = object.optString("microapp_open_url");
            this.webUrl = object.optString("web_url");
            this.webTitle = object.optString("web_title");
            this.title = object.optString("title");
        }
    }
}
