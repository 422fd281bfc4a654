/*
 * Builds a VideoAdInfo from a JSON object of video ad fields, copying ids, size, duration,
 * effective play time, three track URL lists and two token strings into public fields. The
 * constructor is private, so instances come only from extractVideoAdInfo. The two tokens are read
 * from a nested "video_info" object when one exists, otherwise from the top level.
 */
package com.alvabex.ad.model;

import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import org.json.JSONObject;

public class VideoAdInfo {
    /**
     * Read once per call; when set and its fix call returns a non-null result, that result is
     * returned in place of the parsed object.
     */
    private static volatile IFixer __fixer_ly06__;
    public String playAuthToken;
    public String playBizToken;
    public List<String> playTrackUrlList;
    public List<String> playoverTrackUrlList;
    public String videoId;
    public String videoModelJson;
    public long videoGroupId;
    public long videoSize;
    public int duration;
    public int effectivePlayTime;
    public List<String> effectivePlayTrackUrlList;

    private VideoAdInfo() {
    }

    /**
     * Returns null for a null input; otherwise always returns an object, with org.json's opt
     * defaults for absent keys (0 for numbers, "" for strings).
     */
    public static VideoAdInfo extractVideoAdInfo(JSONObject jsonObject) {
        String playBizToken;
        String playAuthToken;
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("extractVideoAdInfo", "(Lorg/json/JSONObject;)Lcom/alvabex/ad/model/VideoAdInfo;", null, new Object[]{jsonObject})) == null)) {
            return (VideoAdInfo) result.value;
        }
        if (jsonObject == null) {
            return null;
        }
        VideoAdInfo ret = new VideoAdInfo();
        ret.videoId = jsonObject.optString("video_id");
        ret.videoSize = jsonObject.optLong("video_size");
        ret.videoGroupId = jsonObject.optLong("video_group_id");
        ret.duration = jsonObject.optInt("duration");
        ret.effectivePlayTime = jsonObject.optInt("effective_play_time");
        ret.playTrackUrlList = JsonUtil.jsonArrayToStringList(jsonObject, "play_track_url_list");
        ret.playoverTrackUrlList = JsonUtil.jsonArrayToStringList(jsonObject, "playover_track_url_list");
        ret.effectivePlayTrackUrlList = JsonUtil.jsonArrayToStringList(jsonObject, "effective_play_track_url_list");
        // An explicit "" default, so an absent key gives an empty string.
        ret.videoModelJson = jsonObject.optString("video_model_json", "");
        // A present "video_info" object wins even if it lacks a token: {"video_info":{},
        // "play_auth_token":"x"} yields an empty playAuthToken, not "x".
        JSONObject videoInfo = jsonObject.optJSONObject("video_info");
        if (videoInfo != null) {
            playAuthToken = videoInfo.optString("play_auth_token", "");
        } else {
            playAuthToken = jsonObject.optString("play_auth_token", "");
        }
        ret.playAuthToken = playAuthToken;
        if (videoInfo != null) {
            playBizToken = videoInfo.optString("play_biz_token", "");
        } else {
            playBizToken = jsonObject.optString("play_biz_token", "");
        }
        ret.playBizToken = playBizToken;
        return ret;
    }
}
