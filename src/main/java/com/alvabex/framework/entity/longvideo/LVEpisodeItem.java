/*
 * Holds one long-video episode as a feed entry and moves it in and out of JSON in two forms.
 * extractFields rebuilds it from a feed record whose raw_data string holds a LvideoCommon.Episode
 * message, while extractFromJson and toJson use a flat object of album, episode, name, duration
 * and label keys. The Episode in mEpisode backs the key, the JSON output, and the collect, digg,
 * download and share checks, which read or change flags in its interactionControl and
 * interactionStatus through FlagUtils. Each of these treats a null mEpisode as unset. Most methods
 * first defer to the static __fixer_ly06__ hook and run their own body only when the hook is
 * absent or returns null.
 */
package com.alvabex.framework.entity.longvideo;

import android.text.TextUtils;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.longvideo.entity.ImageUrl;
import com.alvabex.longvideo.entity.VideoInfo;
import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.alvabex.utility.FlagUtils;
import com.alvabex.utility.MessageParser;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import org.json.JSONObject;

/**
 * it contains episode entity from longvideo sdk.
 */
@DBData
public class LVEpisodeItem implements IFeedData {
    /**
     * These key names are shared by extractFromJson and toJson, so both sides read and write the
     * same names.
     */
    private static final String KEY_ALBUM_ID = "album_id";
    private static final String KEY_EPISODE_ID = "episode_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_SUBTITLE = "sub_title";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_ALBUM_NAME = "album_name";
    private static final String KEY_CATEGORY_NAME = "category_name";
    private static final String KEY_BOTTOM_LABEL = "bottom_label";

    /**
     * Feed timestamp. Only extractFields and setBehotTime set it, so items from extractFromJson
     * keep 0.
     */
    private long mBehotTime;
    /**
     * Static hook shared by all instances, volatile so a hook set on one thread is seen by others.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Episode behind the key, the JSON output and the flag checks. It is null after the
     * constructor alone, and after extractFields when there is no raw_data.
     */
    public Episode mEpisode;

    public String mCategory;

    public String mAlbumTitle;

    public String mNextUrl;

    public int mTotalEpisodes;

    /**
     * Copied from episode.attribute in episodeToLvEpisodeItem and not refreshed if mEpisode is
     * replaced later.
     */
    public long mAttribute;

    /**
     * Takes the episode's coverList reference, so the array is shared with the episode rather than
     * copied.
     */
    public ImageUrl[] mAlbumCoverList;

    public LVEpisodeItem() {
    }

    /**
     * Static copier, called with a null receiver in the hook call. It does nothing if either
     * argument is null.
     */
    private static void episodeToLvEpisodeItem(LVEpisodeItem item, Episode episode) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("episodeToLvEpisodeItem", "(Lcom/alvabex/framework/entity/longvideo/LVEpisodeItem;Lcom/alvabex/longvideo/entity/Episode;)V", null, new Object[]{item, episode}) != null) {
            return;
        }
        if (item != null && episode != null) {
            item.mEpisode = episode;
            item.mAttribute = episode.attribute;
            item.mAlbumCoverList = episode.coverList;
        }
    }

    public static LVEpisodeItem extractFields(JSONObject jsonObj) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("extractFields", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/longvideo/LVEpisodeItem;", null, new Object[]{jsonObj});
            if (fix != null) {
                return (LVEpisodeItem) fix.value;
            }
        }
        if (jsonObj == null) {
            return null;
        }

        try {
            LVEpisodeItem item = new LVEpisodeItem();
            // optLong yields 0 when behot_time is absent.
            item.mBehotTime = jsonObj.optLong("behot_time");
            String rawData = jsonObj.optString("raw_data");
            // Without raw_data the item is still returned, with only the timestamp set and
            // mEpisode null.
            if (!TextUtils.isEmpty(rawData)) {
                Episode episode = new Episode();
                // MessageParser decodes raw_data into a LvideoCommon.Episode message, which
                // parseFromPb then copies into the Episode entity.
                episode.parseFromPb(MessageParser.parseFrom(rawData, new LvideoCommon.Episode()));
                episodeToLvEpisodeItem(item, episode);
                item.mEpisode = episode;
            }
            return item;
        } catch (Exception e) {}
        return null;
    }

    public static LVEpisodeItem extractFromJson(String json) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("extractFromJson", "(Ljava/lang/String;)Lcom/alvabex/framework/entity/longvideo/LVEpisodeItem;", null, new Object[]{json});
            if (fix != null) {
                return (LVEpisodeItem) fix.value;
            }
        }
        // Null or empty input returns null without building a JSONObject.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            // Malformed JSON throws here and ends in the null return below.
            JSONObject jsonObject = new JSONObject(json);
            // optLong and optString give 0 and "" for absent keys, so a JSON object with only
            // episode_id still yields an item.
            long albumId = jsonObject.optLong(KEY_ALBUM_ID);
            long lvCId = jsonObject.optLong(KEY_EPISODE_ID);
            LVEpisodeItem item = new LVEpisodeItem();
            item.mEpisode = new Episode();
            item.mEpisode.episodeId = lvCId;
            item.mEpisode.albumId = albumId;
            item.mEpisode.title = jsonObject.optString(KEY_NAME);
            item.mEpisode.subTitle = jsonObject.optString(KEY_SUBTITLE);
            item.mEpisode.name = jsonObject.optString(KEY_REAL_NAME);

            // A fresh VideoInfo is always created to hold the duration; optDouble gives NaN when
            // that key is missing.
            item.mEpisode.videoInfo = new VideoInfo();
            item.mEpisode.videoInfo.duration = jsonObject.optDouble(KEY_DURATION);

            // Album and category names are stored on the item, not on the episode.
            item.mAlbumTitle = jsonObject.optString(KEY_ALBUM_NAME);
            item.mCategory = jsonObject.optString(KEY_CATEGORY_NAME);
            item.mEpisode.bottomLabel = jsonObject.optString(KEY_BOTTOM_LABEL);

            return item;
        } catch (Exception e) {}
        return null;
    }

    /**
     * Writes every key extractFromJson reads. Without an episode, ids are written as 0 and strings
     * as "".
     */
    public JSONObject toJson() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("toJson", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_NAME, mEpisode != null ? mEpisode.title : "");
            json.put(KEY_SUBTITLE, mEpisode != null ? mEpisode.subTitle : "");
            json.put(KEY_REAL_NAME, mEpisode != null ? mEpisode.name : "");
            // Duration falls back to 0.0 when either the episode or its videoInfo is missing.
            json.put(KEY_DURATION, mEpisode != null && mEpisode.videoInfo != null ? mEpisode.videoInfo.duration : 0d);

            json.put(KEY_ALBUM_NAME, mAlbumTitle);
            json.put(KEY_CATEGORY_NAME, mCategory);
            json.put(KEY_ALBUM_ID, mEpisode != null ? mEpisode.albumId : 0L);
            json.put(KEY_EPISODE_ID, mEpisode != null ? mEpisode.episodeId : 0L);
            json.put(KEY_BOTTOM_LABEL, mEpisode != null ? mEpisode.bottomLabel : "");
        } catch (Exception e) {}
        return json;
    }

    @Override
    public int getCellType() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getCellType", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Constant cell type for episode items; block items use 310.
        return 309;
    }

    @Override
    public Object getDataType() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getDataType", "()Ljava/lang/Object;", this, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        // Episode items always report data type 22, whatever the episode holds.
        return 22;
    }

    @Override
    public String getKey() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getKey", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Joins album id, episode id and category with underscores. Album 12, episode 34 and
        // category "film" give "12_34_film"; with no episode this becomes "0_0_film", and a null
        // category appends "null".
        return (mEpisode != null ? mEpisode.albumId : 0L) + "_" + (mEpisode != null ? mEpisode.episodeId : 0L) + "_" + mCategory;
    }

    @Override
    public long getBehotTime() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getBehotTime", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return mBehotTime;
    }

    @Override
    public void setBehotTime(long behotTime) {
        // Returns early when the hook handled the call, leaving mBehotTime unchanged.
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("setBehotTime", "(J)V", this, new Object[]{Long.valueOf(behotTime)}) != null) {
            return;
        }
        mBehotTime = behotTime;
    }

    @Override
    public String getCategory() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getCategory", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return mCategory;
    }

    @Override
    public void setCategory(String category) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setCategory", "(Ljava/lang/String;)V", this, new Object[]{category}) == null) {
            mCategory = category;
        }
    }

    @Override
    public void setDislike(boolean value) {
    }

    @Override
    public boolean dislike() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("dislike", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Episode items report as not disliked unless the hook returns otherwise.
        return false;
    }

    @Override
    public List<Article> getArticles() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getArticles", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // Episode items carry no article list.
        return null;
    }

    @Override
    public void updateItemRefFields(IFeedData item) {

    }

    public boolean collectEnable() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("collectEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (mEpisode == null) {
            return false;
        }
        // Collecting is allowed unless flag 4 is set in interactionControl. Download and share
        // test flags 2 and 16 of the same field in the same way.
        return !FlagUtils.hasFlag(mEpisode.interactionControl, 4L);
    }

    public boolean isCollect() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("isCollect", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (mEpisode == null) {
            return false;
        }
        // Collected state is flag 1 of interactionStatus. setCollect writes the same flag, so this
        // reflects a change at once.
        return FlagUtils.hasFlag(mEpisode.interactionStatus, 1L);
    }

    public void setCollect(boolean collectValue) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setCollect", "(Z)V", this, new Object[]{Boolean.valueOf(collectValue)}) == null) {
            if (mEpisode == null) {
                return;
            }
            // Sets or clears only flag 1 through FlagUtils, leaving digg's flag 2 passed through
            // the same value. Without an episode, the call is dropped silently.
            mEpisode.interactionStatus = collectValue ? FlagUtils.setFlag(mEpisode.interactionStatus, 1L) : FlagUtils.clearFlag(mEpisode.interactionStatus, 1L);
        }
    }

    public boolean downloadEnable() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("downloadEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (mEpisode == null) {
            return false;
        }
        // Flag 2 of interactionControl forbids download, and a null episode also reports false.
        return !FlagUtils.hasFlag(mEpisode.interactionControl, 2L);
    }

    public boolean shareEnable() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("shareEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (mEpisode == null) {
            return false;
        }
        // Flag 16 of interactionControl forbids sharing.
        return !FlagUtils.hasFlag(mEpisode.interactionControl, 16L);
    }

    public boolean isDigg() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("isDigg", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (mEpisode == null) {
            return false;
        }
        // Digg state is flag 2 of interactionStatus, the flag written by setDigg.
        return FlagUtils.hasFlag(mEpisode.interactionStatus, 2L);
    }

    public void setDigg(boolean isDiggValue) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setDigg", "(Z)V", this, new Object[]{Boolean.valueOf(isDiggValue)}) == null) {
            if (mEpisode == null) {
                return;
            }
            // Sets or clears only flag 2, so collect's flag 1 is passed through the same FlagUtils
            // call. Without an episode, nothing is stored.
            mEpisode.interactionStatus = isDiggValue ? FlagUtils.setFlag(mEpisode.interactionStatus, 2L) : FlagUtils.clearFlag(mEpisode.interactionStatus, 2L);
        }
    }
}
