/*
 * Models a feed item with its counters and the current user's flags, adding the item type to the
 * ids held by ItemIdInfo. extractFields fills the fields from a server JSON object, and getItemKey
 * builds a string key from the item or group id plus the tag. updateBasicField merges another copy
 * of the same item into this one. The merge keeps the larger digg, bury, like and impression
 * values and keeps digg, bury, super digg and dislike flags once set, while share data, comment
 * and repin counts and the like and repin flags come from the other copy. Each method consults the
 * static fixer first, and a non-null result replaces its own logic.
 */
package com.alvabex.framework.entity.common;

import com.alvabex.share.ItemKeyProvider;
import com.alvabex.storage.database.DBData;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class SpipeItem extends ItemIdInfo implements ItemKeyProvider {
    public static final int ACTION_ID_BURY = 2;
    public static final int ACTION_ID_DIGG = 1;
    public static final int ACTION_ID_DISLIKE = 9;
    public static final int ACTION_ID_LIKE = 18;
    public static final int ACTION_ID_REPIN = 4;
    public static final int ACTION_ID_SHARE_QQ = 15;
    public static final int ACTION_ID_SHARE_QZONE = 17;
    public static final int ACTION_ID_SHARE_WEIXIN = 11;
    public static final int ACTION_ID_SHARE_WX_MOMENTS = 12;
    public static final int ACTION_ID_SUPER_DIGG = 24;
    public static final int ACTION_ID_UNBURRY = 23;
    public static final int ACTION_ID_UNDIGG = 22;
    public static final int ACTION_ID_UNDISLIKE = 10;
    public static final int ACTION_ID_UNLIKE = 19;
    public static final int ACTION_ID_UNREPIN = 5;
    public static final int ACTION_ID_UNSUPER_DIGG = 25;
    public static final String KEY_AD_ID = "ad_id";
    public static final String KEY_AGGR_TYPE = "aggr_type";
    public static final String KEY_BEHOT_TIME = "behot_time";
    public static final String KEY_BURY_COUNT = "bury_count";
    public static final String KEY_COMMENT_COUNT = "comment_count";
    public static final String KEY_COMMENT_LIST = "comments";
    public static final String KEY_DIGG_COUNT = "digg_count";
    public static final String KEY_GALLARY_IMAGE_COUNT = "gallary_image_count";
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_IMPRESSION_TIMESTAMP = "impression_timestamp";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_PGC_USER = "user_info";
    public static final String KEY_REPIN_COUNT = "repin_count";
    public static final String KEY_SHARE_COUNT = "share_count";
    public static final String KEY_SHARE_TOKEN = "share_token";
    public static final String KEY_SHARE_URL = "share_url";
    public static final String KEY_TAG = "tag";
    public static final String KEY_USER_BURY = "user_bury";
    public static final String KEY_USER_DIGG = "user_digg";
    public static final String KEY_USER_LIKE = "user_like";
    public static final String KEY_USER_LIKE_COUNT = "like_count";
    public static final String KEY_USER_LIKE_DESC = "like_desc";
    /**
     * Holds the same key string as KEY_VIDEO_USER_LIKE below, so both constants address one JSON
     * field.
     */
    public static final String KEY_USER_REPIN = "video_user_like";
    public static final String KEY_USER_REPIN_TIME = "video_user_like_time";
    public static final String KEY_USER_SUPER_DIGG = "user_super_digg";
    public static final String KEY_VIDEO_LIKE_COUNT = "video_like_count";
    public static final String KEY_VIDEO_USER_LIKE = "video_user_like";
    /**
     * When set, each method hands its call to this fixer first; it is read into a local once per
     * call so the null check and the call use the same reference.
     */
    private static volatile IFixer __fixer_ly06__;
    public boolean isBan;
    public long mBehotTime;
    @MappableKey("buryCount")
    public int mBuryCount;
    public int mCommentCount;
    @MappableKey("diggCount")
    public long mDiggCount;
    public long mImpressionTimestamp;
    public final ItemType mItemType;
    public int mLevel;
    @KeyName("like_count")
    public int mLikeCount;
    @MappableKey("repinCount")
    public int mRepinCount;
    @MappableKey("shareCount")
    public int mShareCount;
    public String mShareToken;
    public String mShareUrl;
    /**
     * updateBasicField only ever moves this forward, and extractFields does not set it.
     */
    public long mStatsTimestamp;
    public String mTag;
    @KeyName("ban_comment")
    public boolean mBanComment = false;
    @MappableKey("userBury")
    public boolean mUserBury;
    @MappableKey("userDigg")
    public boolean mUserDigg;
    /**
     * extractFields does not read this flag, and a merge sets it but never clears it.
     */
    public boolean mUserDislike;
    @KeyName("user_like")
    public boolean mUserLike;
    @MappableKey("userRepin")
    public boolean mUserRepin;
    public long mUserRepinTime;
    @MappableKey("userSuperDigg")
    public boolean mUserSuperDigg;
    public int status;
    public String statusText;
    public String timerVideoText;

    /**
     * Missing keys reset most fields to zero, false or an empty string instead of keeping old
     * values, because the opt getters return defaults; user_digg is the exception and keeps its
     * previous value when absent or of another type.
     */
    public void extractFields(JSONObject jsonObject) {
        boolean userDigg = false;
        Object userDiggValue;
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{jsonObject}) == null) {
            this.mTag = jsonObject.optString("tag", "");
            this.mBehotTime = jsonObject.optLong("behot_time");
            this.mShareUrl = jsonObject.optString(KEY_SHARE_URL);
            this.mShareToken = jsonObject.optString(KEY_SHARE_TOKEN);
            this.mCommentCount = jsonObject.optInt("comment_count");
            this.mDiggCount = jsonObject.optLong(KEY_DIGG_COUNT);
            this.mBuryCount = jsonObject.optInt("bury_count");
            this.mRepinCount = jsonObject.optInt("repin_count");
            this.mLikeCount = jsonObject.optInt("like_count");
            // Flags arrive as integers and any positive value counts as set, so 1 gives true and 0
            // or a missing key gives false.
            this.mUserBury = jsonObject.optInt("user_bury") > 0;
            this.mUserLike = jsonObject.optInt("user_like") > 0;
            this.mUserRepin = jsonObject.optInt("video_user_like") > 0;
            this.mUserRepinTime = (long) jsonObject.optInt("video_user_like_time");
            this.mShareCount = jsonObject.optInt("share_count");
            if (jsonObject.has("user_digg")) {
                try {
                    // The catch turns a failed get into null, which matches neither type check
                    // below and leaves mUserDigg unchanged.
                    userDiggValue = jsonObject.get("user_digg");
                } catch (JSONException unused) {
                    userDiggValue = null;
                }
                // the server sends this flag either as a number or as a boolean
                if (userDiggValue instanceof Integer) {
                    // For example, 2 sets true and 0 or -1 sets false; a value of any other type,
                    // such as a string, matches neither branch and leaves mUserDigg as it was.
                    if (((Integer) userDiggValue).intValue() > 0) {
                        userDigg = true;
                    }
                    this.mUserDigg = userDigg;
                } else if (userDiggValue instanceof Boolean) {
                    this.mUserDigg = ((Boolean) userDiggValue).booleanValue();
                }
            }
            // Unlike the other flags, this one is read as a boolean; optBoolean accepts true,
            // false and their string forms but gives false for numbers.
            this.mUserSuperDigg = jsonObject.optBoolean("user_super_digg");
        }
    }

    @Override
    public String getItemKey() {
        String suffix;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemKey", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String tag = this.mTag;
        if (tag == null) {
            suffix = "";
        } else {
            suffix = tag;
        }
        // Prefers the item id when it is positive, else the group id, then appends the tag with
        // null treated as empty. For example, item id 0, group id 42 and tag news give 42news.
        return (this.mItemId > 0 ? this.mItemId : this.mGroupId) + suffix;
    }

    public ItemType getItemType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getItemType", "()Lcom/alvabex/framework/entity/common/ItemType;", this, new Object[0]);
            if (fix != null) {
                return (ItemType) fix.value;
            }
        }
        return this.mItemType;
    }

    public String getTag() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTag", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mTag;
    }

    protected void updateBasicField(SpipeItem spipeItem) {
        IFixer fixer = __fixer_ly06__;
        // Nothing is merged when the fixer handles the call or the other item is null.
        if ((fixer == null || fixer.fix("updateBasicField", "(Lcom/alvabex/framework/entity/common/SpipeItem;)V", this, new Object[]{spipeItem}) == null) && spipeItem != null) {
            long statsTimestamp = spipeItem.mStatsTimestamp;
            // Only moves forward, so an older stats timestamp from the other copy is ignored.
            if (statsTimestamp > this.mStatsTimestamp) {
                this.mStatsTimestamp = statsTimestamp;
            }
            this.mLevel = spipeItem.mLevel;
            this.mBehotTime = spipeItem.mBehotTime;
            this.mShareUrl = spipeItem.mShareUrl;
            this.mShareToken = spipeItem.mShareToken;
            // The other copy's digg and bury flags are taken, as a pair, only when this copy has
            // neither set, so a local vote is not overwritten.
            if (!this.mUserDigg && !this.mUserBury) {
                this.mUserDigg = spipeItem.mUserDigg;
                this.mUserBury = spipeItem.mUserBury;
            }
            int otherBuryCount = spipeItem.mBuryCount;
            int buryCount = this.mBuryCount;
            // Counts only grow by keeping the larger value; for example, 3 here and 5 there gives
            // 5.
            if (buryCount < otherBuryCount) {
                buryCount = spipeItem.mBuryCount;
            }
            this.mBuryCount = buryCount;
            long otherDiggCount = spipeItem.mDiggCount;
            long diggCount = this.mDiggCount;
            if (diggCount < otherDiggCount) {
                diggCount = spipeItem.mDiggCount;
            }
            this.mDiggCount = diggCount;
            // digg wins over bury; a set flag implies a count of at least one
            if (this.mUserDigg && this.mUserBury) {
                this.mUserBury = false;
            }
            if (this.mUserDigg && this.mDiggCount <= 0) {
                this.mDiggCount = 1;
            }
            if (this.mUserBury && this.mBuryCount <= 0) {
                this.mBuryCount = 1;
            }
            // Unlike digg and bury, the like flag is overwritten from the other copy, while its
            // count again keeps the larger value and is raised to 1 when liked.
            this.mUserLike = spipeItem.mUserLike;
            int otherLikeCount = spipeItem.mLikeCount;
            int likeCount = this.mLikeCount;
            if (likeCount < otherLikeCount) {
                likeCount = spipeItem.mLikeCount;
            }
            this.mLikeCount = likeCount;
            if (this.mUserLike && this.mLikeCount <= 0) {
                this.mLikeCount = 1;
            }
            // Once true here, super digg stays true through a merge.
            if (!this.mUserSuperDigg) {
                this.mUserSuperDigg = spipeItem.mUserSuperDigg;
            }
            // These two counts are copied as they are, so unlike the others they can go down.
            this.mRepinCount = spipeItem.mRepinCount;
            this.mCommentCount = spipeItem.mCommentCount;
            if (spipeItem.mUserDislike) {
                this.mUserDislike = true;
            }
            // The repin flag always comes from the other copy, but its time only when positive, so
            // a zero time there keeps the local time.
            this.mUserRepin = spipeItem.mUserRepin;
            long userRepinTime = spipeItem.mUserRepinTime;
            if (userRepinTime > 0) {
                this.mUserRepinTime = userRepinTime;
            }
            long impressionTimestamp = this.mImpressionTimestamp;
            long otherImpressionTimestamp = spipeItem.mImpressionTimestamp;
            // Keeps the later of the two impression timestamps.
            if (impressionTimestamp < otherImpressionTimestamp) {
                impressionTimestamp = spipeItem.mImpressionTimestamp;
            }
            this.mImpressionTimestamp = impressionTimestamp;
        }
    }

    protected SpipeItem(ItemType itemType, long groupId) {
        super(groupId);
        this.mItemType = itemType;
    }

    public SpipeItem(ItemType itemType, long groupId, long itemId, int aggrType) {
        super(groupId, itemId, aggrType);
        this.mItemType = itemType;
    }
}
