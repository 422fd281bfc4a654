/*
 * Builds and holds a user profile parsed from several JSON shapes, and mirrors its name, avatar,
 * description and subscription flag into an EntryItem that each instance obtains for its id at
 * construction. Three static entry points (extractFromMediaInfoJson, extractFromShortContentInfo,
 * extractFromUserInfoJson) pick an id from user_id or a fallback key, create the instance, then
 * call smaller static extractors that each fill one section such as lives, activities, medals,
 * shop tabs or auth info. Later parsing steps overwrite fields set by earlier ones, so call order
 * decides which JSON key wins. Every method except the constructors first offers its call to
 * __fixer_ly06__ and uses that result in place of its own logic when one comes back.
 */
package com.alvabex.framework.entity.user;

import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.live.Live;
import com.alvabex.framework.entity.live.LiveActivityRewardsInfo;
import com.alvabex.framework.entity.live.LiveStreamUrl;
import com.alvabex.framework.entity.rocket.RocketSchemaInfo;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.framework.entity.xgoperation.XGOperationBannerData;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.storage.database.DBData;
import com.alvabex.utility.GsonManager;
import com.alvabex.vmmapping.ModelMappingCenter;
import com.alvabex.vmmapping.annotation.Mappable;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.alvabex.vmmapping.annotation.PrimaryKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity and ordering use different fields: equals and hashCode look only at id, while compareTo
 * looks only at modifyTime. Two users with the same modifyTime compare as 0 without being equal,
 * so a sorted set would treat them as duplicates even when their ids differ.
 */
@Mappable(mappingSpaces = "pgc_user")
@DBData
public class PgcUser implements Serializable, Comparable<PgcUser> {
    /**
     * Shared by all instances and by the static extractors, which pass null as the target. When
     * this is non-null and its fix call returns a non-null result, value-returning methods return
     * that result's value cast to their type, and void methods skip their body entirely.
     */
    private static volatile IFixer __fixer_ly06__ = null;
    private static final String TAG = "PgcUser";
    public String authorDesc;
    /**
     * Gson reads this from either the "authVerifiedInfo" or the "auth_verified_info" key. Read it
     * through getAvatarInfo, which first copies the current avatarUrl into it, rather than using
     * the field directly.
     */
    @SerializedName(alternate = {"auth_verified_info"}, value = "authVerifiedInfo")
    private AvatarInfo avatarInfo;
    public String avatarUrl;
    public UserLinkInfo bgImage;
    public String debug_info;
    public String desc;
    public String description;
    @MappableKey("fansCount")
    public long fansCount;
    @MappableKey("fansCountStr")
    public String fansCountStr;
    public long followCount;
    public long followerCount;
    public boolean hasUpdatingBuff;
    public String imprId;
    public boolean isBlocking;
    public boolean isExtractUserInfo;
    public boolean isFollowing;
    public boolean isLiving;
    public boolean isQualityAuthor;
    public boolean isUserVerified;
    public String largeAvatarUrl;
    public String lastTitle;
    public long lastVisitTime;
    public LiveActivityRewardsInfo liveActivityRewardsInfo;
    public PgcCommodityInfo mCommodityInfo;
    public String mConcernDescriptionSecondary;
    public PgcFansGroupInfo mFansGroupInfo;
    public String mFirstLiveScheme;
    public String mInitial;
    public boolean mIsXgPlay;
    public int mLiveCount;
    public List<Live> mLiveDataList;
    public List<PgcActivityInfo> mPgcActivityInfos;
    public String mShopTabUrl;
    public List<ShopTab> mShopTabs;
    public String mUserLiveInfoStr;
    public int mUserStatus;
    public List<MedalInfo> medals;
    public long mediaId;
    public long modifyTime;
    public String name;
    public UserPendants pendants;
    public String reason;
    public String recommendReason;
    public RocketSchemaInfo rocketSchemaInfo;
    public String scheme;
    public String shareUrl;
    /**
     * The parsers store -1 when the tips count key is absent or unreadable. showRedTip treats any
     * value of 0 or below, including that -1, as "no tip".
     */
    @MappableKey("tipcCount")
    public long tipcCount;
    public long updateTime;
    public CommonUserAuthInfo userAuthInfo;
    public UserDiggCountInfo userDiggCountInfo;
    public long userId;
    public String verifiedContent;
    public String videoPlayIconUrl;
    public String videoPlayTotalCountStr;
    public long videoTotalCount;
    public long videoTotalLikeCount;
    public long videoTotalPlayCount;
    public long videoTotalShareCount;
    public XGOperationBannerData xgOperationBannerData;
    /**
     * Primary key, and the only input to equals and hashCode. The parsers may rewrite it after
     * construction, for example to switch from a fallback id to user_id.
     */
    @PrimaryKey
    public long id;
    /**
     * Fetched once in the constructor with the id passed there. Subscription and loading state are
     * read from it rather than from fields of this class.
     */
    public final EntryItem entry;

    /**
     * extractShop creates these only when both the tab's name and schema are non-empty, so a tab
     * built there never has an empty label or target.
     */
    public static class ShopTab {
        public String name;
        public String schema;

        public ShopTab(String name, String schema) {
            this.name = name;
            this.schema = schema;
        }
    }

    /**
     * Copies this user's display data onto entry. The subscribed flag and mType are written on
     * every call. Name, icon and description are copied only when non-empty, so an empty value
     * never clears what entry already shows.
     */
    public void applyToEntry(boolean subscribed) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("applyToEntry", "(Z)V", this, new Object[]{Boolean.valueOf(subscribed)}) != null) {
            return;
        }
        this.entry.setSubscribed(subscribed);
        this.entry.mType = 1;
        if (!StringUtils.isEmpty(this.name)) {
            this.entry.mName = this.name;
        }
        // avatarInfo is copied only together with a non-empty avatarUrl, so the entry's icon URL
        // and avatar info are updated as a pair.
        if (!StringUtils.isEmpty(this.avatarUrl)) {
            this.entry.setIconUrl(this.avatarUrl);
            this.entry.setAvatarInfo(this.avatarInfo);
        }
        if (StringUtils.isEmpty(this.desc)) {
            return;
        }
        this.entry.mDescription = this.desc;
    }

    /**
     * Zeroing here is the only way shown to lower tipcCount outside the JSON parsers, because
     * updateField refuses to decrease it. The instance is then passed to
     * ModelMappingCenter.collect again, as the constructor does.
     */
    public void clearTipsCount() {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("clearTipsCount", "()V", this, new Object[0]) == null) {
            this.tipcCount = 0L;
            ModelMappingCenter.collect(this);
        }
    }

    /**
     * Orders newer modifyTime first. Example: this.modifyTime = 5 and other = 3 gives -1, so this
     * sorts before other. With 3 against 5 the result is 1, and with equal times it is 0.
     */
    @Override
    public int compareTo(PgcUser pgcUser) {
        FixerResult result;
        if (__fixer_ly06__ == null || (result = __fixer_ly06__.fix("compareTo", "(Lcom/alvabex/framework/entity/user/PgcUser;)I", this, new Object[]{pgcUser})) == null) {
            // A null argument gets 1, the same answer an older user gets, so null ranks as if it
            // were newer than this user.
            if (pgcUser == null) {
                return 1;
            }
            long modifyTime = this.modifyTime;
            long otherModifyTime = pgcUser.modifyTime;
            // Newer modifications sort first
            if (modifyTime <= otherModifyTime) {
                return modifyTime == otherModifyTime ? 0 : 1;
            } else {
                return -1;
            }
        } else {
            return (Integer) result.value;
        }
    }

    // Users without an id are never equal to another instance
    @Override
    public boolean equals(Object o) {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{o})) != null) {
            return (Boolean) result.value;
        }
        // The same-instance check comes first, so even an instance with id 0 equals itself. Two
        // distinct instances with id 0 never match.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PgcUser pgcUser = (PgcUser) o;
        return this.id != 0 && pgcUser.id != 0 && this.id == pgcUser.id;
    }

    @Override
    public int hashCode() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("hashCode", "()I", this, new Object[0])) != null) {
            return (Integer) result.value;
        }
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. Example: id =
        // 4294967298 (2^32 + 2) gives (2^32 + 2) ^ 1 = 2^32 + 3, which casts to 3.
        return (int) (this.id ^ (this.id >>> 32));
    }

    /**
     * This always replaces avatarInfo with a new one built from the current avatarUrl, even when
     * authVerifiedInfo is not valid JSON. In that case approve URL and authV stay unset. Missing keys give
     * empty strings.
     */
    public void extractFromAuthVerifiedInfo(String authVerifiedInfo) {
        // Reads getAvatarUrl, so avatarUrl must be set first. Each parser in this class sets it
        // before calling this method.
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("extractFromAuthVerifiedInfo", "(Ljava/lang/String;)V", this, new Object[]{authVerifiedInfo}) == null) {
            AvatarInfo avatarInfo = new AvatarInfo(getAvatarUrl(), "");
            setAvatarInfo(avatarInfo);
            try {
                JSONObject json = new JSONObject(authVerifiedInfo);
                String authVIcon = json.optString("auth_v_icon");
                String authV = json.optString("auth_v");
                // The new AvatarInfo was already stored by setAvatarInfo, so filling the local
                // reference here updates the stored object too. On a JSONException it keeps its
                // avatar URL and an empty second argument.
                avatarInfo.setApproveUrl(authVIcon);
                avatarInfo.setAuthV(authV);
                return;
            } catch (JSONException unused) {
                return;
            }
        }
    }

    /**
     * Keeps the held AvatarInfo in step with avatarUrl on every read. A later setAvatarUrl shows
     * up here without rebuilding the object, but it mutates the shared instance in place.
     */
    public AvatarInfo getAvatarInfo() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("getAvatarInfo", "()Lcom/alvabex/commonui/view/avatar/AvatarInfo;", this, new Object[0])) != null) {
            return (AvatarInfo) result.value;
        }
        AvatarInfo avatarInfo = this.avatarInfo;
        // StringUtils.equal decides whether to write, so the held object is updated only when its
        // URL actually differs from avatarUrl.
        if (avatarInfo != null && !StringUtils.equal(avatarInfo.getAvatarUrl(), this.avatarUrl)) {
            this.avatarInfo.setAvatarUrl(this.avatarUrl);
        }
        return this.avatarInfo;
    }

    public String getAvatarUrl() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("getAvatarUrl", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) result.value;
        }
        return this.avatarUrl;
    }

    public String getLargeAvatarUrl() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("getLargeAvatarUrl", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) result.value;
        }
        return this.largeAvatarUrl;
    }

    public boolean isLoading() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("isLoading", "()Z", this, new Object[0])) != null) {
            return (Boolean) result.value;
        }
        // Loading state lives only on entry. Several PgcUser objects that received the same
        // EntryItem from EntryItem.obtain would report the same value.
        return this.entry.mIsLoading;
    }

    public boolean isSubscribed() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("isSubscribed", "()Z", this, new Object[0])) != null) {
            return (Boolean) result.value;
        }
        // Reads the flag written by applyToEntry, not isFollowing. The parsers set isFollowing
        // only from the "follow" key.
        return this.entry.isSubscribed();
    }

    public void setAvatarInfo(AvatarInfo avatarInfo) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo}) == null) {
            this.avatarInfo = avatarInfo;
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) == null) {
            this.avatarUrl = avatarUrl;
        }
    }

    public void setLargeAvatarUrl(String largeAvatarUrl) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setLargeAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{largeAvatarUrl}) == null) {
            this.largeAvatarUrl = largeAvatarUrl;
        }
    }

    /**
     * True only for a strictly positive tipcCount. Both 0 and the parsers' -1 default give false.
     */
    public boolean showRedTip() {
        FixerResult result;
        return (__fixer_ly06__ == null || (result = __fixer_ly06__.fix("showRedTip", "()Z", this, new Object[0])) == null) ? this.tipcCount > 0 : (Boolean) result.value;
    }

    @Override
    public String toString() {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("toString", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) result.value;
        }
        return "id:" + this.id + ";name: " + this.name;
    }

    /**
     * Merges counts from another copy of the same user by keeping the larger value of each.
     * Example: this.fansCount = 10 and the other copy has 8, so 10 stays. A null argument, or
     * smaller incoming counts, leave everything unchanged.
     */
    public void updateField(PgcUser pgcUser) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("updateField", "(Lcom/alvabex/framework/entity/user/PgcUser;)V", this, new Object[]{pgcUser}) == null) {
            if (pgcUser == null) {
                return;
            }
            long fansCount = pgcUser.fansCount;
            if (fansCount > this.fansCount) {
                this.fansCount = fansCount;
            }
            long tipcCount = pgcUser.tipcCount;
            if (tipcCount > this.tipcCount) {
                this.tipcCount = tipcCount;
            }
            long followCount = pgcUser.followCount;
            if (followCount > this.followCount) {
                this.followCount = followCount;
            }
        }
    }

    /**
     * entry is obtained with this id and is not fetched again if a parser later changes id. The
     * instance is then passed to ModelMappingCenter.collect.
     */
    public PgcUser(long id) {
        this.id = id;
        this.entry = EntryItem.obtain(id);
        ModelMappingCenter.collect(this);
    }

    /**
     * Replaces mPgcActivityInfos only when the array has at least one element. Non-object entries
     * are skipped, so the list can be shorter than the array or empty.
     */
    public static void extractActivityDatas(JSONArray activities, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractActivityDatas", "(Lorg/json/JSONArray;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{activities, pgcUser}) == null) && activities != null && activities.length() != 0 && pgcUser != null) {
            ArrayList<PgcActivityInfo> arrayList = new ArrayList<>();
            for (int i = 0; i < activities.length(); i++) {
                JSONObject activity = activities.optJSONObject(i);
                if (activity != null) {
                    PgcActivityInfo pgcActivityInfo = new PgcActivityInfo();
                    pgcActivityInfo.extractFromJson(activity);
                    arrayList.add(pgcActivityInfo);
                }
            }
            pgcUser.mPgcActivityInfos = arrayList;
        }
    }

    /**
     * Takes the activities value as text and parses it as a JSON array, using only its first
     * element for xgOperationBannerData. Text that is not an array throws a JSONException, which
     * is caught, and an empty array or a non-object first element returns early. In both cases the
     * banner data keeps its previous value.
     */
    private static void extractAuthorActivities(String activitiesJson, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractAuthorActivities", "(Ljava/lang/String;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{activitiesJson, pgcUser}) == null) && !TextUtils.isEmpty(activitiesJson) && pgcUser != null) {
            try {
                JSONObject firstActivity = new JSONArray(activitiesJson).optJSONObject(0);
                if (firstActivity == null) {
                    return;
                }
                pgcUser.xgOperationBannerData = XGOperationBannerData.extractJson(firstActivity);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Called after extractFromUserInfoJson in extractFromMediaInfoJson. The play, share and total
     * video counts, isQualityAuthor and lastTitle set here therefore override the values written
     * there.
     */
    public static void extractAuthorInfo(JSONObject authorInfo, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractAuthorInfo", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{authorInfo, pgcUser}) == null) && authorInfo != null && pgcUser != null) {
            if (authorInfo.has("new_tips_count")) {
                // tipcCount changes only when the key exists. A present but non-numeric value
                // stores the fallback -1.
                pgcUser.tipcCount = authorInfo.optInt("new_tips_count", -1);
            }
            pgcUser.videoTotalPlayCount = authorInfo.optLong("video_total_play_count", 0L);
            pgcUser.videoTotalShareCount = authorInfo.optLong("video_total_share_count", 0L);
            pgcUser.isQualityAuthor = authorInfo.optBoolean("is_quality_author", false);
            pgcUser.videoTotalCount = authorInfo.optLong("video_total_count", 0L);
            pgcUser.lastTitle = authorInfo.optString("last_title");
        }
    }

    /**
     * commodityInfo is passed on even when null.
     */
    public static void extractCommodityInfo(JSONObject commodityInfo, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractCommodityInfo", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{commodityInfo, pgcUser}) == null) && pgcUser != null) {
            pgcUser.mCommodityInfo = PgcCommodityInfo.extractFromJSONObject(commodityInfo);
        }
    }

    /**
     * Each value is optional. rocketSchemaInfo is replaced only when its object is present, and
     * mIsXgPlay only when "is_xgplay" exists, so an absent key keeps the earlier value.
     */
    private static void extractExtendInfo(JSONObject extendInfo, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractExtendInfo", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{extendInfo, pgcUser}) == null) && extendInfo != null && pgcUser != null) {
            JSONObject rocketSchemaInfo = extendInfo.optJSONObject("rocket_schema_info");
            if (rocketSchemaInfo != null) {
                pgcUser.rocketSchemaInfo = RocketSchemaInfo.extractFromJson(rocketSchemaInfo);
            }
            if (!extendInfo.has("is_xgplay")) {
                return;
            }
            pgcUser.mIsXgPlay = extendInfo.optBoolean("is_xgplay");
        }
    }

    /**
     * A fresh PgcFansGroupInfo replaces mFansGroupInfo on each call with a non-null object. A null
     * fansGroup leaves the old value in place.
     */
    public static void extractFansGroup(JSONObject fansGroup, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractFansGroup", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{fansGroup, pgcUser}) == null) && fansGroup != null && pgcUser != null) {
            PgcFansGroupInfo pgcFansGroupInfo = new PgcFansGroupInfo();
            pgcFansGroupInfo.parseFromJSON(fansGroup);
            pgcUser.mFansGroupInfo = pgcFansGroupInfo;
        }
    }

    /**
     * Builds a full profile from a media-info object. The id comes from user_id when it is
     * positive, otherwise from media_id. Example: user_id 0 and media_id 42 give new PgcUser(42).
     * When neither id is positive, the method returns null.
     */
    public static PgcUser extractFromMediaInfoJson(JSONObject json) {
        PgcUser pgcUser;
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("extractFromMediaInfoJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/user/PgcUser;", null, new Object[]{json})) != null) {
            return (PgcUser) result.value;
        }
        if (json == null) {
            return null;
        }
        long userId = json.optLong("user_id");
        long mediaId = json.optLong("media_id");
        if (userId > 0 || mediaId > 0) {
            if (userId > 0) {
                pgcUser = new PgcUser(userId);
            } else {
                pgcUser = new PgcUser(mediaId);
            }
            pgcUser.mediaId = mediaId;
            pgcUser.setAvatarUrl(json.optString("avatar_url"));
            pgcUser.setLargeAvatarUrl(json.optString("large_avatar_url"));
            pgcUser.extractFromAuthVerifiedInfo(json.optString("auth_verified_info"));
            pgcUser.isLiving = json.optBoolean("is_living");
            pgcUser.name = json.optString("name");
            pgcUser.scheme = json.optString("open_url");
            pgcUser.fansCount = json.optInt("fans_count", 0);
            pgcUser.fansCountStr = json.optString("followers_count_str", "0");
            pgcUser.isUserVerified = json.optBoolean("user_verified", false);
            pgcUser.verifiedContent = json.optString("verified_content", "");
            pgcUser.videoTotalCount = json.optLong("video_total_count", 0L);
            pgcUser.videoTotalPlayCount = json.optLong("video_total_play_count", 0L);
            pgcUser.videoTotalLikeCount = json.optLong("video_total_like_count", 0L);
            pgcUser.videoTotalShareCount = json.optLong("video_total_share_count", 0L);
            pgcUser.videoPlayIconUrl = json.optString("variety_show_icon", "");
            pgcUser.videoPlayTotalCountStr = json.optString("variety_show_context", "");
            // Both counters get -1 when their keys are missing, which keeps showRedTip false for
            // tipcCount.
            pgcUser.tipcCount = json.optInt("tips_count", -1);
            pgcUser.lastVisitTime = json.optInt("last_visit_time", -1);
            pgcUser.updateTime = json.optLong("update_time", -1L);
            pgcUser.desc = json.optString("description");
            pgcUser.authorDesc = json.optString("author_desc");
            pgcUser.mConcernDescriptionSecondary = json.optString("concern_description_secondary");
            pgcUser.mInitial = json.optString("initial");
            pgcUser.mUserStatus = json.optInt("user_status");
            pgcUser.recommendReason = json.optString("recommend_reason", "");
            // user_digg_count and bg_image produce new objects only when present as JSON objects.
            // Otherwise the fields keep whatever they held before.
            if (json.has("user_digg_count")) {
                JSONObject userDiggCount = json.optJSONObject("user_digg_count");
                if (userDiggCount != null) {
                    UserDiggCountInfo userDiggCountInfo = new UserDiggCountInfo();
                    userDiggCountInfo.parseFromJson(userDiggCount);
                    pgcUser.userDiggCountInfo = userDiggCountInfo;
                }
            }
            JSONObject bgImage = json.optJSONObject("bg_image");
            if (bgImage != null) {
                UserLinkInfo userLinkInfo = new UserLinkInfo();
                userLinkInfo.parseFromJson(bgImage);
                pgcUser.bgImage = userLinkInfo;
            }
            // optString returns an empty string when "pendants" is absent, which skips the Gson
            // parse and leaves pendants unchanged.
            String pendants = json.optString("pendants");
            if (!pendants.isEmpty()) {
                pgcUser.pendants = GsonManager.getGson().fromJson(pendants, UserPendants.class);
            }
            JSONObject liveActivityInfo = json.optJSONObject("live_activity_info");
            if (liveActivityInfo != null) {
                // The nested object goes back to text so Gson can map it onto
                // LiveActivityRewardsInfo.
                pgcUser.liveActivityRewardsInfo = GsonManager.getGson().fromJson(liveActivityInfo.toString(), LiveActivityRewardsInfo.class);
            }
            // When both "subcribed" and "follow" are present, applyToEntry runs twice and the
            // "follow" value is the one left on entry. Only "follow" also sets isFollowing.
            if (json.has("subcribed") && pgcUser.entry != null) {
                pgcUser.applyToEntry(JsonUtil.optBoolean(json, "subcribed", false));
            }
            if (json.has("follow")) {
                boolean follow = JsonUtil.optBoolean(json, "follow", false);
                pgcUser.isFollowing = follow;
                if (pgcUser.entry != null) {
                    pgcUser.applyToEntry(follow);
                }
            }
            if (json.has("is_blocking")) {
                pgcUser.isBlocking = json.optBoolean("is_blocking", false);
            }
            // The same share_url value goes to both entry.mShareUrl and shareUrl, and both stay
            // unchanged when entry is null.
            if (json.has("share_url") && pgcUser.entry != null) {
                pgcUser.entry.mShareUrl = json.optString("share_url");
                pgcUser.shareUrl = json.optString("share_url");
            }
            if (json.has("live_info")) {
                pgcUser.mUserLiveInfoStr = json.optString("live_info");
            }
            if (json.has("all_live_info")) {
                extractLiveDatas(json.optJSONArray("all_live_info"), pgcUser);
            }
            if (json.has("activities")) {
                extractActivityDatas(json.optJSONArray("activities"), pgcUser);
            }
            // From here on, extractFromUserInfoJson re-reads this same object and overwrites
            // avatarUrl, name, fansCountStr and the video counts set above, using its own defaults
            // for missing keys. It also resets id: with user_id 7 and media_id 42, id becomes 42
            // and then 7 again.
            pgcUser.lastTitle = json.optString("last_title");
            extractFromUserInfoJson(json, pgcUser);
            JSONObject authorInfo = json.optJSONObject("author_info");
            if (authorInfo != null) {
                extractAuthorInfo(authorInfo, pgcUser);
            }
            // Medals that fail isValid, and non-object entries, are dropped. medals is replaced
            // only when the array is non-empty.
            JSONArray medals = json.optJSONArray("medals");
            if (medals != null && medals.length() > 0) {
                ArrayList<MedalInfo> arrayList = new ArrayList<>();
                for (int i = 0; i < medals.length(); i++) {
                    JSONObject medal = medals.optJSONObject(i);
                    if (medal != null) {
                        MedalInfo medalInfo = new MedalInfo();
                        medalInfo.parseFromJson(medal);
                        if (medalInfo.isValid()) {
                            arrayList.add(medalInfo);
                        }
                    }
                }
                pgcUser.medals = arrayList;
            }
            JSONObject extendInfo = json.optJSONObject("extend_info");
            if (extendInfo != null) {
                extractExtendInfo(extendInfo, pgcUser);
            }
            // "activities" is read a second time here as text, because the JSON array's string
            // form reparses as an array. Its first element feeds the banner data, while the parse
            // above filled mPgcActivityInfos.
            extractAuthorActivities(json.optString("activities"), pgcUser);
            // Runs last so entry gets the final name, avatarUrl and userAuthInfo after every
            // overwrite above.
            if (pgcUser.entry != null) {
                EntryItem entryItem = pgcUser.entry;
                entryItem.buildSubscribeItem(pgcUser.name, pgcUser.avatarUrl, pgcUser.userAuthInfo);
            }
            return pgcUser;
        }
        return null;
    }

    /**
     * Builds a lighter profile from a short-content object. The id comes from user_id when
     * positive, else from "id". Only avatar, name, schema, verification, description, follow
     * state, pendants and auth info are filled.
     */
    public static PgcUser extractFromShortContentInfo(JSONObject json) {
        PgcUser pgcUser;
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("extractFromShortContentInfo", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/user/PgcUser;", null, new Object[]{json})) != null) {
            return (PgcUser) result.value;
        }
        if (json == null) {
            return null;
        }
        long rawUserId = json.optLong("user_id");
        long rawId = json.optLong("id");
        if (rawUserId > 0 || rawId > 0) {
            if (rawUserId > 0) {
                pgcUser = new PgcUser(rawUserId);
            } else {
                pgcUser = new PgcUser(rawId);
            }
            pgcUser.setAvatarUrl(json.optString("avatar_url"));
            pgcUser.extractFromAuthVerifiedInfo(json.optString("auth_verified_info"));
            pgcUser.name = json.optString("name");
            pgcUser.scheme = json.optString("schema");
            pgcUser.verifiedContent = json.optString("verified_content", "");
            pgcUser.isUserVerified = json.optBoolean("user_verified", false);
            pgcUser.desc = json.optString("desc");
            if (json.has("is_following") && pgcUser.entry != null) {
                pgcUser.applyToEntry(JsonUtil.optBoolean(json, "is_following", false));
            }
            String pendants = json.optString("pendants");
            if (!pendants.isEmpty()) {
                pgcUser.pendants = GsonManager.getGson().fromJson(pendants, UserPendants.class);
            }
            // Rewrites id after construction. Example: user_id 5 and id 9 give id 9, then 5 with
            // isExtractUserInfo true. user_id 0 and id 9 leave id at 9 with isExtractUserInfo
            // false.
            pgcUser.userId = rawUserId;
            pgcUser.id = rawId;
            long userId = pgcUser.userId;
            if (userId > 0) {
                pgcUser.id = userId;
                pgcUser.isExtractUserInfo = true;
            }
            extractUserAuthInfo(json, pgcUser);
            // Copies auth info onto entry only after extractUserAuthInfo has replaced or cleared
            // it, so entry gets the final value.
            if (pgcUser.entry != null) {
                pgcUser.entry.mUserAuthInfo = pgcUser.userAuthInfo;
            }
            return pgcUser;
        }
        return null;
    }

    /**
     * Either fills the given instance or, when it is null, creates one from user_id or else
     * media_id. Without either id positive it returns null. A null json returns the argument
     * unchanged.
     */
    public static PgcUser extractFromUserInfoJson(JSONObject json, PgcUser pgcUser) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("extractFromUserInfoJson", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)Lcom/alvabex/framework/entity/user/PgcUser;", null, new Object[]{json, pgcUser});
            if (fix != null) {
                return (PgcUser) fix.value;
            }
        }
        if (json == null) {
            return pgcUser;
        }
        // -1 defaults mark a missing id, so the "> 0" checks below reject both absent and zero
        // ids.
        long rawUserId = json.optLong("user_id", -1L);
        long rawMediaId = json.optLong("media_id", -1L);
        if (pgcUser == null) {
            if (rawUserId > 0 || rawMediaId > 0) {
                if (rawUserId > 0) {
                    pgcUser = new PgcUser(rawUserId);
                } else {
                    pgcUser = new PgcUser(rawMediaId);
                }
                pgcUser.userId = rawUserId;
            } else {
                return null;
            }
        } else {
            pgcUser.userId = rawUserId;
            pgcUser.id = rawMediaId;
        }
        // These assignments run unconditionally, so missing keys reset earlier values to 0 or an
        // empty string. fansCount is the exception: it changes only when "followers_count" exists.
        pgcUser.followCount = json.optLong("following_count", 0L);
        if (json.has("followers_count")) {
            pgcUser.fansCount = json.optLong("followers_count");
        }
        pgcUser.avatarUrl = json.optString("avatar_url", "");
        pgcUser.name = json.optString("name", "");
        pgcUser.fansCountStr = json.optString("followers_count_str", "");
        pgcUser.followerCount = json.optLong("follower_count", 0L);
        pgcUser.isUserVerified = json.optBoolean("user_verified", false);
        pgcUser.verifiedContent = json.optString("verified_content", "");
        pgcUser.videoTotalCount = json.optLong("video_total_count", 0L);
        pgcUser.videoTotalPlayCount = json.optLong("video_total_play_count", 0L);
        pgcUser.videoTotalLikeCount = json.optLong("video_total_like_count", 0L);
        pgcUser.videoTotalShareCount = json.optLong("video_total_share_count", 0L);
        pgcUser.videoPlayIconUrl = json.optString("variety_show_icon", "");
        pgcUser.videoPlayTotalCountStr = json.optString("variety_show_context", "");
        pgcUser.mLiveCount = json.optInt("live_count", 0);
        pgcUser.mFirstLiveScheme = json.optString("first_live_schema", "");
        // isQualityAuthor and description change only when the nested object is present.
        JSONObject qualityAuthorInfo = json.optJSONObject("quality_author_info");
        if (qualityAuthorInfo != null) {
            pgcUser.isQualityAuthor = qualityAuthorInfo.optBoolean("is_quality_author", false);
            pgcUser.description = qualityAuthorInfo.optString("description", "");
        }
        if (json.has("all_live_info")) {
            extractLiveDatas(json.optJSONArray("all_live_info"), pgcUser);
        }
        // Unlike extractFromMediaInfoJson, "follow" here updates entry but not isFollowing.
        if (json.has("follow")) {
            pgcUser.applyToEntry(JsonUtil.optBoolean(json, "follow", false));
        }
        // Example for a new instance: user_id absent and media_id 42 give new PgcUser(42) and
        // userId -1. id stays 42 and isExtractUserInfo stays false. With user_id 7, id becomes 7
        // and the flag is set.
        long userId = pgcUser.userId;
        if (userId > 0) {
            pgcUser.id = userId;
            pgcUser.isExtractUserInfo = true;
        }
        String pendants = json.optString("pendants");
        if (!pendants.isEmpty()) {
            pgcUser.pendants = GsonManager.getGson().fromJson(pendants, UserPendants.class);
        }
        // Runs after avatarUrl was reassigned above, so the rebuilt avatarInfo carries this
        // object's avatar URL.
        pgcUser.extractFromAuthVerifiedInfo(json.optString("auth_verified_info"));
        extractUserAuthInfo(json, pgcUser);
        pgcUser.entry.mUserAuthInfo = pgcUser.userAuthInfo;
        return pgcUser;
    }

    /**
     * Replaces mLiveDataList only when the array is non-empty. Non-object entries are skipped
     * before extractLiveFromJSONObject is called.
     */
    public static void extractLiveDatas(JSONArray lives, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractLiveDatas", "(Lorg/json/JSONArray;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{lives, pgcUser}) == null) && lives != null && lives.length() != 0 && pgcUser != null) {
            ArrayList<Live> arrayList = new ArrayList<>();
            for (int i = 0; i < lives.length(); i++) {
                JSONObject live = lives.optJSONObject(i);
                if (live != null) {
                    arrayList.add(extractLiveFromJSONObject(live));
                }
            }
            pgcUser.mLiveDataList = arrayList;
        }
    }

    /**
     * Reads top-level fields first and then lets a nested live_info object override room_id and
     * orientation. Example: a top-level room_id "a" with live_info.room_id "b" ends as "b". A
     * live_info without room_id sets mRoomId to the empty string.
     */
    public static Live extractLiveFromJSONObject(JSONObject json) {
        FixerResult result;
        if (__fixer_ly06__ != null && (result = __fixer_ly06__.fix("extractLiveFromJSONObject", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/live/Live;", null, new Object[]{json})) != null) {
            return (Live) result.value;
        }
        if (json == null) {
            return null;
        }
        Live live = new Live(json.optLong("group_id"));
        live.mLiveInfo = json.toString();
        live.mImage = ImageInfo.fromJsonStr(json.optString("large_image"));
        live.mTitle = json.optString("title");
        if (json.has("room_id")) {
            live.mRoomId = json.optString("room_id");
        }
        live.orientation = json.optInt("orientation");
        live.livingSource = json.optInt("source");
        live.liveSchema = json.optString("schema");
        JSONObject liveInfo = json.optJSONObject("live_info");
        if (liveInfo != null) {
            live.mRoomId = liveInfo.optString("room_id");
            live.mWatchNum = liveInfo.optLong("watching_count");
            live.watchNumStr = liveInfo.optString("watching_count_str");
            live.mCreateTime = liveInfo.optLong("create_time");
            live.orientation = liveInfo.optInt("orientation");
            try {
                // Any exception while Gson parses stream_url is swallowed, leaving mStreamUrl as
                // the Live constructor set it.
                live.mStreamUrl = new Gson().fromJson(liveInfo.optString("stream_url"), LiveStreamUrl.class);
            } catch (Exception unused) {
            }
        }
        return live;
    }

    /**
     * mShopTabUrl is written whenever shopInfo is non-null, and is empty when the key is missing.
     * mShopTabs is replaced only when bottom_tab_list has elements. Entries that are not objects
     * throw inside getJSONObject and are skipped.
     */
    public static void extractShop(JSONObject shopInfo, PgcUser pgcUser) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("extractShop", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)V", null, new Object[]{shopInfo, pgcUser}) == null) && shopInfo != null && pgcUser != null) {
            pgcUser.mShopTabUrl = shopInfo.optString("shop_tab_url");
            JSONArray bottomTabList = shopInfo.optJSONArray("bottom_tab_list");
            if (bottomTabList != null && bottomTabList.length() != 0) {
                int length = bottomTabList.length();
                ArrayList<ShopTab> arrayList = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    try {
                        JSONObject tab = bottomTabList.getJSONObject(i);
                        String name = tab.optString("name");
                        String schema = tab.optString("schema");
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(schema)) {
                            arrayList.add(new ShopTab(name, schema));
                        }
                    } catch (Exception unused) {
                    }
                }
                pgcUser.mShopTabs = arrayList;
            }
        }
    }

    /**
     * Returns the same instance it was given. Without a "user_auth_info" key, userAuthInfo is left
     * as it was.
     */
    public static PgcUser extractUserAuthInfo(JSONObject json, PgcUser pgcUser) {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("extractUserAuthInfo", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/user/PgcUser;)Lcom/alvabex/framework/entity/user/PgcUser;", null, new Object[]{json, pgcUser});
            if (fix != null) {
                return (PgcUser) fix.value;
            }
        }
        if (json != null && pgcUser != null) {
            if (!json.has("user_auth_info")) {
                return pgcUser;
            }
            try {
                // Clearing first means an empty or unparsable user_auth_info string leaves
                // userAuthInfo null rather than keeping an older value.
                pgcUser.userAuthInfo = null;
                String userAuthInfo = json.optString("user_auth_info", "");
                if (!TextUtils.isEmpty(userAuthInfo)) {
                    pgcUser.userAuthInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(userAuthInfo));
                }
            } catch (JSONException unused) {
            }
        }
        return pgcUser;
    }
}
