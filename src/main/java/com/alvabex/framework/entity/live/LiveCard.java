/*
 * Feed item that groups live-stream entries. extractLives turns a JSON array of stream objects
 * into Live models, and getData and getAttentionLives hand back the stored lists. Each method that
 * checks the static IFixer uses its result when the fixer is set and returns non-null, and then
 * skips its own body. extractLives reads mLayoutType and stamps it on every Live, so the layout
 * type has to be assigned before parsing.
 */
package com.alvabex.framework.entity.live;

import android.os.Parcelable;

import com.bytedance.common.utility.Logger;
import com.google.gson.Gson;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class LiveCard extends SpipeItem implements Serializable {

    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    public int mCellType;
    public String mDebugDisplayInfo;
    /**
     * Transient, so it is dropped by Java serialization and comes back as false after
     * deserialization.
     */
    public transient boolean mSmallCardPosAvailable;
    public int mSmallCardFirstVisibleItemPosition;
    public int mSmallCardFirstVisibleItemOffsetX;
    public int mMiddleCardFirstVisibleItemPosition;
    public int mMiddleCardFirstVisibleItemOffsetX;
    public Parcelable mParcelabel;
    public List<ImageInfo> mMiddleCardMoreLiveCovers;
    public String mHotLiveAvatarUrl;
    public long mId;
    public List<Live> mLives;
    public List<List<Live>> mAttentionLives;
    private String mCategoryName;
    public boolean mEnforceInsert;
    /**
     * Also transient, so it resets to false after Java deserialization.
     */
    public transient boolean mNextRecycleEventNotSaveOffsetInfo;
    public int mLayoutType;

    /**
     * Sets the same defaults as the other constructor but leaves mCategoryName null.
     */
    public LiveCard(ItemType itemType, long groupId, long itemId, int aggrType) {
        super(itemType, groupId, itemId, aggrType);
        this.mSmallCardPosAvailable = false;
        this.mParcelabel = null;
        this.mEnforceInsert = false;
        this.mNextRecycleEventNotSaveOffsetInfo = false;
    }

    public LiveCard(ItemType itemType, long groupId, String categoryName) {
        super(itemType, groupId);
        this.mSmallCardPosAvailable = false;
        this.mParcelabel = null;
        this.mEnforceInsert = false;
        this.mNextRecycleEventNotSaveOffsetInfo = false;
        this.mCategoryName = categoryName;
    }

    @Override // com.alvabex.framework.entity.common.SpipeItem
    public void extractFields(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{jsonObject}) == null) && jsonObject != null) {
            super.extractFields(jsonObject);
        }
    }

    /**
     * Parses each array entry into a Live tagged with logPb and the current mLayoutType. The array
     * must be non-null, because its length is read directly. Entries that are not JSON objects are
     * skipped, so the result can be shorter than the input, and an empty array gives an empty
     * list. Example: three entries where the second is a number yield a two-element list. The
     * returned list is new and is not stored in mLives.
     */
    public List<Live> extractLives(JSONArray array, String logPb) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("extractLives", "(Lorg/json/JSONArray;Ljava/lang/String;)Ljava/util/List;", this, new Object[]{array, logPb});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList lives = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject liveJson = array.getJSONObject(i);
                long groupId = liveJson.optLong("group_id");
                Live live = new Live(groupId);
                live.logPb = logPb;
                // Keeps the whole raw entry as a string alongside the parsed fields.
                live.mLiveInfo = liveJson.toString();
                live.mType = this.mLayoutType;
                live.mGroupSource = liveJson.optString("group_source");
                live.mImage = ImageInfo.fromJsonStr(liveJson.optString("large_image"));
                live.mPortraitImage = ImageInfo.fromJsonStr(liveJson.optString("portrait_cover"));
                live.mTitle = liveJson.optString("title");
                live.mUser = PgcUser.extractFromMediaInfoJson(liveJson.optJSONObject("user_info"));
                live.mShareUrl = liveJson.optString("share_url");
                // Activity data is optional; without this object the activity fields, pageId and
                // tag stay at their defaults.
                JSONObject activityTag = liveJson.optJSONObject("activity_tag");
                if (activityTag != null) {
                    String extra = activityTag.optString("Extra");
                    live.activityTagType = activityTag.optInt("ActivityType");
                    live.activityUrl = activityTag.optString("Url");
                    live.activityName = activityTag.optString("Name");
                    // Extra holds nested JSON text. A parse failure only leaves pageId and tag
                    // unset, and it is logged only when Logger.debug() is true.
                    if (extra != null) {
                        try {
                            JSONObject extraJson = new JSONObject(extra);
                            live.pageId = extraJson.optInt("CategoryID");
                            live.tag = extraJson.optString("CategoryName");
                        } catch (JSONException e) {
                            if (Logger.debug()) {
                                Logger.e(e.toString());
                            }
                        }
                    }
                }
                // A Live.LotteryInfo is created only when lottery_info is present, so lotteryInfo
                // can stay null.
                JSONObject lotteryJson = liveJson.optJSONObject("lottery_info");
                if (lotteryJson != null) {
                    live.lotteryInfo = new Live.LotteryInfo();
                    live.lotteryInfo.drawTime = lotteryJson.optLong("DrawTime");
                }
                // Room id, watch counts, creation time, orientation and stream URL are filled only
                // from a present live_info object.
                JSONObject liveInfo = liveJson.optJSONObject("live_info");
                if (liveInfo != null) {
                    live.mRoomId = liveInfo.optString("room_id");
                    live.mWatchNum = liveInfo.optLong("watching_count");
                    live.watchNumStr = liveInfo.optString("watching_count_str");
                    live.mCreateTime = liveInfo.optLong("create_time");
                    live.orientation = liveInfo.optInt("orientation");
                    try {
                        // stream_url is itself a JSON string that Gson decodes into LiveStreamUrl;
                        // a fresh Gson instance is built for each entry.
                        live.mStreamUrl = (LiveStreamUrl) new Gson().fromJson(liveInfo.optString("stream_url"), LiveStreamUrl.class);
                    } catch (Exception ignored) {
                        // a malformed stream url leaves the field unset
                    }
                }
                lives.add(live);
            } catch (JSONException ignored) {
                // skip entries that are not JSON objects
            }
        }
        return lives;
    }

    /**
     * Returns the stored nested list itself rather than a copy, so changes a caller makes show up
     * on this card.
     */
    public List<List<Live>> getAttentionLives() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAttentionLives", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return this.mAttentionLives;
    }

    /**
     * Returns mLives as stored; extractLives never assigns it, so it holds whatever a caller put
     * there.
     */
    public List<Live> getData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getData", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return this.mLives;
    }
}
