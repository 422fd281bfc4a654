/*
 * Parses an ad shown inside a comment list from JSON. extractFields fills the ad and the optional
 * video info, derives a timer-formatted duration, and records whether video info was present.
 * setJsonString keeps the raw text alongside the parsed fields.
 */
package com.alvabex.comment.protocol;

import com.alvabex.ad.model.BaseAd;
import com.alvabex.ad.model.VideoAdInfo;
import com.alvabex.base.utils.TimeFormatter;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public final class CommentAdCell {
    private static volatile IFixer __fixer_ly06__;
    private BaseAd ad;
    private String durationText;
    private boolean hasVideoInfo;
    private String jsonString;
    private VideoAdInfo videoInfo;

    public final void setJsonString(String jsonString) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setJsonString", "(Ljava/lang/String;)V", this, new Object[]{jsonString}) == null) {
            this.jsonString = jsonString;
        }
    }

    public final void extractFields(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        // Does nothing on null JSON or when __fixer_ly06__ handles the call. Otherwise it replaces
        // the ad, video info and hasVideoInfo; durationText is written only when video info
        // exists.
        if ((iFixer == null || iFixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) && json != null) {
            this.ad = new BaseAd();
            BaseAd baseAd = this.ad;
            if (baseAd != null) {
                baseAd.extractFields(json);
            }
            // video_info may be absent, and hasVideoInfo below mirrors whether extractVideoAdInfo
            // returned an object.
            this.videoInfo = VideoAdInfo.extractVideoAdInfo(json.optJSONObject("video_info"));
            VideoAdInfo videoAdInfo = this.videoInfo;
            if (videoAdInfo != null) {
                // duration is cast to long and passed to formatMillisToTimer, so it is treated as
                // milliseconds.
                this.durationText = TimeFormatter.formatMillisToTimer((long) videoAdInfo.duration);
            }
            boolean hasVideo = false;
            if (this.videoInfo != null) {
                hasVideo = true;
            }
            this.hasVideoInfo = hasVideo;
        }
    }
}
