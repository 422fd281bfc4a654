/*
 * Builds the data shown on a ranking poster in one of three ways: from an article plus a
 * PosterConfig, from a PgcUser plus a PosterConfig, or from a JSON object through extract. Both
 * object constructors fill the user fields with the same fallbacks. They differ only in what
 * becomes id: the article's group id or the user's id. The entity moves as a Parcelable, so the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Every public
 * method and both Creator methods first pass the call to the static IFixer. When it returns a
 * result, they use that value or skip their own body.
 */
package com.alvabex.framework.entity.xgactivity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.user.PgcUser;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class XiguaPlayPosterEntity implements Parcelable {
    /**
     * Shared by every instance; while it is null, each method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    // 频道名称
    public String mChannelName;

    // 子频道名称
    public String mSubChannelName;

    // 赛道名称
    public String mTrackName;

    // 轮
    public int mRound;

    // 头像
    public String mAvatarUrl;

    // V标头像
    public String mApproveUrl;

    // 用户名称
    public String mUsername;

    // 认证信息
    public String mVerifyInfo;

    // 描述
    public String mDescription;

    // 粉丝数
    public long mFansCount;

    // 是否认证
    public int isVerified;

    // 认证类型
    public String mAuthorType;

    // 用户id
    public long mUserId;

    // 分享详情
    public String mShareUrl;

    /**
     * Holds the article's group id, or the user id for the user constructor and extract.
     */
    public long id;

    // 组id
    public long gId;

    // 当前排名
    public int mCurrentRank;

    // 是否是作者
    public int isAuthor;
    /**
     * Kept alongside mAvatarUrl; getAvatarInfo rewrites its URL to match mAvatarUrl before
     * returning it.
     */
    private AvatarInfo avatarInfo;

    /**
     * Leaves every field at its default; extract starts from this and fills the fields from JSON.
     */
    public XiguaPlayPosterEntity() {
    }

    /**
     * Returns with all fields at their defaults when either argument is null. A missing channel,
     * subchannel or track gives an empty name. A null mPgcUser leaves the user fields unset, but
     * the config values and the article group id are still copied.
     */
    public XiguaPlayPosterEntity(Article article, PosterConfig posterConfig) {
        if (article == null || posterConfig == null) {
            return;
        }
        this.mChannelName = posterConfig.channel != null ? posterConfig.channel.name : "";
        this.mSubChannelName = posterConfig.subChannel != null ? posterConfig.subChannel.name : "";
        this.mTrackName = posterConfig.track != null ? posterConfig.track.name : "";
        this.mRound = posterConfig.round;
        PgcUser user = article.mPgcUser;
        if (user != null) {
            this.mAvatarUrl = user.avatarUrl;
            this.avatarInfo = user.getAvatarInfo();
            if (avatarInfo != null) {
                this.mApproveUrl = avatarInfo.getApproveUrl();
            }
            this.mUsername = user.name;
            this.mVerifyInfo = user.verifiedContent;
            // Prefers description, then desc, then empty: description "" and desc "hi" gives "hi".
            if (!TextUtils.isEmpty(user.description)) {
                this.mDescription = user.description;
            } else if (!TextUtils.isEmpty(user.desc)) {
                this.mDescription = user.desc;
            } else {
                this.mDescription = "";
            }
            // The first non-zero count wins: followerCount 0 and fansCount 12 gives 12. The string
            // is parsed only when both counts are 0, and if it is also empty mFansCount stays 0.
            if (user.followerCount != 0) {
                this.mFansCount = user.followerCount;
            } else if (user.fansCount != 0) {
                this.mFansCount = user.fansCount;
            } else if (!TextUtils.isEmpty(user.fansCountStr)) {
                this.mFansCount = Long.valueOf(user.fansCountStr);
            }

            // Stored as 1 or 0, matching the int written to and read from the parcel.
            this.isVerified = user.isUserVerified ? 1 : 0;
            if (user.userAuthInfo != null) {
                this.mAuthorType = user.userAuthInfo.authType;
            }
            this.mUserId = user.userId;
        }
        this.mShareUrl = posterConfig.shareUrl;
        // Here id is the article's group id, while gId comes from the config.
        this.id = article.mGroupId;
        this.gId = posterConfig.groupId;
        this.mCurrentRank = posterConfig.rank;
        this.isAuthor = posterConfig.author ? 1 : 0;
    }

    /**
     * Same mapping as the article constructor, except that the user is required directly and id is
     * set to the user id instead of a group id.
     */
    public XiguaPlayPosterEntity(PgcUser user, PosterConfig posterConfig) {
        if (user == null || posterConfig == null) {
            return;
        }
        this.mChannelName = posterConfig.channel != null ? posterConfig.channel.name : "";
        this.mSubChannelName = posterConfig.subChannel != null ? posterConfig.subChannel.name : "";
        this.mTrackName = posterConfig.track != null ? posterConfig.track.name : "";
        this.mRound = posterConfig.round;

        this.mAvatarUrl = user.avatarUrl;
        this.avatarInfo = user.getAvatarInfo();
        if (avatarInfo != null) {
            this.mApproveUrl = avatarInfo.getApproveUrl();
        }
        this.mUsername = user.name;
        this.mVerifyInfo = user.verifiedContent;
        if (!TextUtils.isEmpty(user.description)) {
            this.mDescription = user.description;
        } else if (!TextUtils.isEmpty(user.desc)) {
            this.mDescription = user.desc;
        } else {
            this.mDescription = "";
        }
        if (user.followerCount != 0) {
            this.mFansCount = user.followerCount;
        } else if (user.fansCount != 0) {
            this.mFansCount = user.fansCount;
        } else if (!TextUtils.isEmpty(user.fansCountStr)) {
            this.mFansCount = Long.valueOf(user.fansCountStr);
        }

        this.isVerified = user.isUserVerified ? 1 : 0;
        if (user.userAuthInfo != null) {
            this.mAuthorType = user.userAuthInfo.authType;
        }
        this.mUserId = user.userId;

        this.mShareUrl = posterConfig.shareUrl;
        // Unlike the article constructor, id here duplicates mUserId.
        this.id = user.userId;
        this.gId = posterConfig.groupId;
        this.mCurrentRank = posterConfig.rank;
        this.isAuthor = posterConfig.author ? 1 : 0;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering a
     * field on one side but not the other shifts every later value.
     */
    protected XiguaPlayPosterEntity(Parcel in) {
        mChannelName = in.readString();
        mSubChannelName = in.readString();
        mTrackName = in.readString();
        mRound = in.readInt();
        mAvatarUrl = in.readString();
        mApproveUrl = in.readString();
        // AvatarInfo's own class loader is needed to recreate the nested Parcelable.
        avatarInfo = in.readParcelable(AvatarInfo.class.getClassLoader());
        mUsername = in.readString();
        mVerifyInfo = in.readString();
        mDescription = in.readString();
        mFansCount = in.readLong();
        isVerified = in.readInt();
        mAuthorType = in.readString();
        mUserId = in.readLong();
        mShareUrl = in.readString();
        id = in.readLong();
        gId = in.readLong();
        mCurrentRank = in.readInt();
        isAuthor = in.readInt();
    }

    /**
     * Rebuilds entities through the Parcel constructor and makes arrays of the requested size,
     * unless the fixer supplies a value.
     */
    public static final Creator<XiguaPlayPosterEntity> CREATOR = new Creator<XiguaPlayPosterEntity>() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public XiguaPlayPosterEntity createFromParcel(Parcel parcel) {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix;
            return (fixer == null || (fix = fixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/framework/entity/xgactivity/XiguaPlayPosterEntity;", this, new Object[]{parcel})) == null) ? new XiguaPlayPosterEntity(parcel) : (XiguaPlayPosterEntity) fix.value;
        }

        @Override
        public XiguaPlayPosterEntity[] newArray(int size) {
            IFixer fixer = __fixer_ly06__;
            FixerResult fix;
            return (fixer == null || (fix = fixer.fix("newArray", "(I)[Lcom/alvabex/framework/entity/xgactivity/XiguaPlayPosterEntity;", this, new Object[]{Integer.valueOf(size)})) == null) ? new XiguaPlayPosterEntity[size] : (XiguaPlayPosterEntity[]) fix.value;
        }
    };

    /**
     * Returns a new entity even for null JSON, with all fields at their defaults. A missing string
     * key gives an empty string and a missing number or boolean gives 0 or false, as org.json's
     * opt methods do.
     */
    public static XiguaPlayPosterEntity extract(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("extract", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/xgactivity/XiguaPlayPosterEntity;", null, new Object[]{json})) != null) {
            return (XiguaPlayPosterEntity) fix.value;
        }
        XiguaPlayPosterEntity posterEntity = new XiguaPlayPosterEntity();
        if (json != null) {
            posterEntity.mChannelName = json.optString("channel_name");
            posterEntity.mSubChannelName = json.optString("subchannel_name");
            posterEntity.mTrackName = json.optString("track_name");
            posterEntity.mRound = json.optInt("round");
            posterEntity.mAvatarUrl = json.optString("avatar_url");
            posterEntity.mApproveUrl = json.optString("auth_v_icon");
            posterEntity.mUsername = json.optString("user_name");
            posterEntity.mVerifyInfo = json.optString("verify_info");
            posterEntity.mDescription = json.optString("description");
            posterEntity.mFansCount = json.optLong("fans_count");
            // is_verified and is_author are read as booleans and stored as 1 or 0.
            posterEntity.isVerified = json.optBoolean("is_verified") ? 1 : 0;
            posterEntity.mAuthorType = json.optString("author_type");
            // A missing or non-numeric user_id or gid gives 0. Both mUserId and id come from
            // user_id.
            posterEntity.mUserId = parseLongOrZero(json.optString("user_id"));
            // The share link is read from the video_url key.
            posterEntity.mShareUrl = json.optString("video_url");
            posterEntity.id = parseLongOrZero(json.optString("user_id"));
            // gid goes through optString, so a JSON number and a numeric string parse to the same
            // long.
            posterEntity.gId = parseLongOrZero(json.optString("gid"));
            posterEntity.mCurrentRank = json.optInt("current_rank");
            posterEntity.isAuthor = json.optBoolean("is_author") ? 1 : 0;
        }
        return posterEntity;
    }

    /**
     * Returns 0 when value is not a base-10 long, for example "" from a missing key, "12a", or a
     * number outside the long range.
     */
    private static long parseLongOrZero(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        // Returns 0, meaning no special content such as file descriptors, unless the fixer
        // supplies a value.
        return (fixer == null || (fix = fixer.fix("describeContents", "()I", this, new Object[0])) == null) ? 0 : ((Integer) fix.value).intValue();
    }

    public AvatarInfo getAvatarInfo() {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix;
        if (fixer != null && (fix = fixer.fix("getAvatarInfo", "()Lcom/alvabex/commonui/view/avatar/AvatarInfo;", this, new Object[0])) != null) {
            return (AvatarInfo) fix.value;
        }
        // When the URLs differ, updates the stored AvatarInfo in place, so the returned object and
        // anyone else holding it see the entity's current mAvatarUrl.
        if (avatarInfo != null && !StringUtils.equal(avatarInfo.getAvatarUrl(), this.mAvatarUrl)) {
            avatarInfo.setAvatarUrl(this.mAvatarUrl);
        }
        return avatarInfo;
    }

    /**
     * Replaces the stored object without touching mAvatarUrl; the next getAvatarInfo call brings
     * its URL into line.
     */
    public void setAvatarInfo(AvatarInfo avatarInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo}) == null) {
            this.avatarInfo = avatarInfo;
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        IFixer fixer = __fixer_ly06__;
        // The write order must stay in step with the Parcel constructor. avatarInfo may be null,
        // which writeParcelable records so the read side gets null back.
        if (fixer == null || fixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{dest, Integer.valueOf(flags)}) == null) {
            dest.writeString(mChannelName);
            dest.writeString(mSubChannelName);
            dest.writeString(mTrackName);
            dest.writeInt(mRound);
            dest.writeString(mAvatarUrl);
            dest.writeString(mApproveUrl);
            // Passes flags on to the nested AvatarInfo.
            dest.writeParcelable(avatarInfo, flags);
            dest.writeString(mUsername);
            dest.writeString(mVerifyInfo);
            dest.writeString(mDescription);
            dest.writeLong(mFansCount);
            dest.writeInt(isVerified);
            dest.writeString(mAuthorType);
            dest.writeLong(mUserId);
            dest.writeString(mShareUrl);
            dest.writeLong(id);
            dest.writeLong(gId);
            dest.writeInt(mCurrentRank);
            dest.writeInt(isAuthor);
        }
    }
}
