/*
 * Holds one comment parsed from a JSON object. extractFields fills the identity, author, counts,
 * time, media, image and vote fields, and parses each entry of reply_list as its own CommentItem.
 * It hands reply_to_comment to ReferenceInfo. Avatar data is kept twice: the mAvatar string, and
 * an AvatarInfo that extractAuthVerifiedInfo builds from it, whose URL getAvatarInfo re-syncs from
 * mAvatar on each read. Every method first asks the static __fixer_ly06__ hook and, when that
 * gives a result, uses it in place of its own body.
 */
package com.alvabex.framework.entity.comment;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.user.CommonUserAuthInfo;
import com.alvabex.framework.entity.user.SpipeUser;
import com.alvabex.framework.entity.user.UserPendants;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.base.utils.RichContentUtils;
import com.alvabex.framework.entity.vote.InteractVote;
import com.alvabex.image.Image;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.storage.database.DBData;
import com.alvabex.utility.GsonManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class CommentItem {
    /**
     * Values for mPublishState; that field starts at 0, which is PUBLISH_DONE.
     */
    public static final int PUBLISH_DOING = 1;
    public static final int PUBLISH_DONE = 0;
    public static final int PUBLISH_FAIL = 2;
    /**
     * Checked at the start of every method: when set and its fix call returns non-null, the method
     * returns that value (void methods just return) and skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Shared by all instances; SimpleDateFormat keeps mutable state, so extractFields formats only
     * while holding a lock on this object. Output uses the default time zone.
     */
    private static SimpleDateFormat mFmt = new SimpleDateFormat("MM-dd HH:mm");
    public boolean mFromFriend;
    public boolean mIsFake;
    public String mMediaUrl;
    public String mPlatform;
    public long mUserId;
    public String mUserName;
    public String mUserProfileUrl;
    public boolean mVerified;
    /**
     * Created by extractAuthVerifiedInfo or setAvatarInfo and read through getAvatarInfo, which
     * keeps its URL in step with mAvatar.
     */
    private AvatarInfo avatarInfo;
    public int isFollowing;
    public List<Image> mLargeImageList;
    /**
     * mPicCount is the size of mLargeImageList and mGifCount the number of those images whose
     * isGif is true; both stay 0 when there is no large image list.
     */
    public int mPicCount = 0;
    public int mGifCount = 0;
    public String mBandUrl;
    public String mBandName;
    public String mAvatar;
    public List<ImageInfo> mAuthorActBadge;
    public List<ImageInfo> mAuthorFlagIcons;
    public int mPublishState = 0;
    /**
     * Creation time in seconds, as read from create_time; extractFields multiplies it by 1000
     * before formatting.
     */
    public long mPushlishTime;
    public InteractVote voteInfo;
    public long mItemId;
    public String mDescription;
    /**
     * Empty until extractFields formats mPushlishTime as month-day hour:minute.
     */
    public String mTimeStr = "";
    public long mGroupId;
    public String mVerifiedReason;
    /**
     * Ends true only when reply_to_comment is present and ReferenceInfo.extractFields accepts it.
     */
    public boolean mHasRef;

    public SpipeUser mUser;
    public CommonUserAuthInfo mUserAuthInfo;
    public ReferenceInfo mReferenceInfo;
    /**
     * Holds only the replies whose parse did not throw JSONException, so it can be shorter than
     * the reply_list array.
     */
    public List<CommentItem> mReplyList;
    public String mContent;
    public String mExpirePlatform;
    public int listPosition = -1;
    public int mCommentCount;
    public int mIsPgcAuthor;
    public long mId;
    public int mFrom;
    public long mFakeId = 0;
    public RichContent mRichContent;
    public String mMediaId;
    public UserPendants userPendants;
    public long mInputStayTime;
    public int mEmoticonNum;
    public int mDiggCount;
    public int mAggrType;
    public boolean mUserDigg;
    public boolean mUserBury;
    public String mOpenUrl;
    public String mMediaName;
    public int mBuryCount;
    public List<Integer> mTagList;
    public String key;
    public String mMediaInfoJson;
    public List<Image> mThumbImageList;
    public int mAid;

    /**
     * Replaces commentItem.mUserAuthInfo from its user_auth_info key and returns the same item.
     * Null arguments or a missing key leave the item untouched. The value is read as a string and
     * parsed again as a JSON object.
     */
    public static CommentItem extractUserAuthInfo(JSONObject object, CommentItem commentItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("extractUserAuthInfo", "(Lorg/json/JSONObject;Lcom/alvabex/framework/entity/comment/CommentItem;)Lcom/alvabex/framework/entity/comment/CommentItem;", null, new Object[]{object, commentItem});
            if (fix != null) {
                return (CommentItem) fix.value;
            }
        }
        if (object == null || commentItem == null) {
            return commentItem;
        }
        if (!object.has("user_auth_info")) {
            return commentItem;
        }
        try {
            // Cleared first, so an empty value or a parse failure leaves null rather than an
            // earlier item's data.
            commentItem.mUserAuthInfo = null;
            String authInfo = object.optString("user_auth_info", "");
            if (!TextUtils.isEmpty(authInfo)) {
                commentItem.mUserAuthInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(authInfo));
            }
        } catch (JSONException ignored) {
        }
        return commentItem;
    }

    public static String getText4Repost(String userName, String content) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getText4Repost", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{userName, content});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (StringUtils.isEmpty(userName) && StringUtils.isEmpty(content)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" ");
        sb.append("// ");
        if (!StringUtils.isEmpty(userName)) {
            sb.append("@");
            sb.append(userName);
            sb.append(": ");
        }
        if (!StringUtils.isEmpty(content)) {
            sb.append(content);
        }
        return sb.toString();
    }

    /**
     * Replaces avatarInfo with a new AvatarInfo built from the current mAvatar, even when the
     * argument is null, so mAvatar must be set before the call. If the string parses as JSON,
     * auth_v_icon and auth_v are copied onto the new object. A parse failure is logged and leaves
     * the object without them.
     */
    public void extractAuthVerifiedInfo(String authVerifiedInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("extractAuthVerifiedInfo", "(Ljava/lang/String;)V", this, new Object[]{authVerifiedInfo}) != null) {
            return;
        }
        AvatarInfo avatarInfo = new AvatarInfo(this.mAvatar, "");
        setAvatarInfo(avatarInfo);
        if (authVerifiedInfo == null) {
            return;
        }
        try {
            JSONObject authJson = new JSONObject(authVerifiedInfo);
            avatarInfo.setApproveUrl(authJson.optString("auth_v_icon"));
            avatarInfo.setAuthV(authJson.optString("auth_v"));
        } catch (JSONException e) {
            Logger.e(StackTraces.getStackTrace(e));
        }
    }

    /**
     * Fills this item from one comment object. It throws JSONException when neither id nor
     * comment_id exists, when an id is not numeric, or when text is missing; every other key falls
     * back to an opt default. Fields read before the failing step stay set.
     */
    public void extractFields(JSONObject json) throws JSONException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            // id wins over comment_id; parsing fails only when both are absent.
            if (json.has("id")) {
                this.mId = json.getLong("id");
            } else if (!json.has("comment_id")) {
                throw new JSONException("must have comment id");
            } else {
                this.mId = json.getLong("comment_id");
            }
            this.mGroupId = json.optLong("group_id");
            this.mItemId = json.optLong("item_id");
            this.mAggrType = json.optInt("aggr_type");
            this.mPushlishTime = json.optLong("create_time");
            this.mUserName = json.optString("user_name");
            // Falls back to screen_name when user_name is absent or empty.
            if (StringUtils.isEmpty(this.mUserName)) {
                this.mUserName = json.optString("screen_name");
            }
            this.mIsPgcAuthor = json.optInt("is_pgc_author", 0);
            // Required: getString throws when text is absent, ending the parse here.
            this.mContent = json.getString("text");
            // Must come before extractAuthVerifiedInfo, which copies mAvatar into the new
            // AvatarInfo.
            setAvatar(json.optString("user_profile_image_url"));
            extractAuthVerifiedInfo(json.optString("auth_verified_info"));
            // Fallback to avatar_url after the AvatarInfo was built with the empty URL;
            // getAvatarInfo corrects that URL on its next call.
            if (StringUtils.isEmpty(this.mAvatar)) {
                setAvatar(json.optString("avatar_url"));
            }
            this.mPlatform = json.optString("platform");
            this.mVerified = json.optBoolean("user_verified");
            this.mVerifiedReason = json.optString("verified_reason");
            this.mUserId = json.optLong("user_id");
            this.mUserProfileUrl = json.optString("user_profile_url");
            this.mCommentCount = json.optInt("reply_count");
            this.mDiggCount = json.optInt("digg_count");
            this.mBuryCount = json.optInt("bury_count");
            this.mOpenUrl = json.optString("open_url");
            // Any positive number counts as true; 0 or a missing key gives false.
            this.mUserDigg = json.optInt("user_digg") > 0;
            this.mUserBury = json.optInt("user_bury") > 0;
            this.mDescription = json.optString("additional_info");
            this.mAid = json.optInt("aid");
            this.mBandUrl = json.optString("band_url");
            this.mBandName = json.optString("band_name");
            // create_time is in seconds, so ×1000 gives epoch milliseconds. Example: 86400 formats
            // as "01-02 00:00" when the default zone is UTC.
            synchronized (mFmt) {
                this.mTimeStr = mFmt.format(new Date(this.mPushlishTime * 1000));
            }
            // A new SpipeUser keyed by mUserId is made on each parse; the block flags below are
            // set on it only when their keys exist.
            this.mUser = new SpipeUser(this.mUserId);
            this.isFollowing = json.optInt("is_following");
            JSONArray tagArray = json.optJSONArray("tags");
            if (tagArray != null) {
                int length = tagArray.length();
                // Entries that are not integers become 0 through optInt.
                this.mTagList = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    this.mTagList.add(Integer.valueOf(tagArray.optInt(i)));
                }
            }
            if (json.has("content_rich_span")) {
                this.mRichContent = RichContentUtils.parseRichContent(json.optString("content_rich_span"));
            }
            if (json.has("is_blocked")) {
                this.mUser.setIsBlocked(JsonUtil.optBoolean(json, "is_blocked", false));
            }
            if (json.has("is_blocking")) {
                this.mUser.setIsBlocking(JsonUtil.optBoolean(json, "is_blocking", false));
            }
            // Each reply goes through this same method recursively. A reply that throws
            // JSONException, for example one lacking both ids or text, is skipped so the parent
            // parse goes on.
            if (json.has("reply_list")) {
                JSONArray replyArray = json.optJSONArray("reply_list");
                if (replyArray != null) {
                    int replyCount = replyArray.length();
                    this.mReplyList = new ArrayList(replyCount);
                    for (int index = 0; index < replyCount; index++) {
                        JSONObject replyJson = replyArray.optJSONObject(index);
                        CommentItem commentItem = new CommentItem();
                        try {
                            commentItem.extractFields(replyJson);
                            this.mReplyList.add(commentItem);
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
            // Pendants are deserialized with Gson from the value's string form; an empty value
            // leaves userPendants unchanged.
            if (json.has("pendants")) {
                String pendants = json.optString("pendants");
                if (!pendants.isEmpty()) {
                    this.userPendants = (UserPendants) GsonManager.getGson().fromJson(pendants, UserPendants.class);
                }
            }
            // Keeps the whole media_info object as text. mMediaUrl is built only when media_id is
            // non-empty.
            JSONObject mediaInfo = json.optJSONObject("media_info");
            if (mediaInfo != null) {
                this.mMediaInfoJson = mediaInfo.toString();
                this.mMediaName = mediaInfo.optString("name");
                this.mMediaId = mediaInfo.optString("media_id");
                if (!StringUtils.isEmpty(this.mMediaId)) {
                    this.mMediaUrl = "https://www.toutiao.com/m" + this.mMediaId + "/";
                }
            }
            this.mAuthorFlagIcons = ImageInfo.optImageList(json, "author_badge", true);
            this.mAuthorActBadge = ImageInfo.optImageList(json, "author_act_badge", true);
            // Reads user_auth_info into this item; the returned reference is this, so it is not
            // used.
            extractUserAuthInfo(json, this);
            // ReferenceInfo.extractFields returns false only for a null object, which happens when
            // reply_to_comment holds a non-object value. In that case the reference is dropped and
            // mHasRef is reset.
            if (json.has("reply_to_comment")) {
                this.mHasRef = true;
                JSONObject replyToComment = json.optJSONObject("reply_to_comment");
                this.mReferenceInfo = new ReferenceInfo();
                if (!this.mReferenceInfo.extractFields(replyToComment)) {
                    this.mReferenceInfo = null;
                    this.mHasRef = false;
                }
            } else {
                this.mHasRef = false;
            }
            // The TypeToken carries the generic ArrayList<Image> type so Gson builds Image
            // elements; each list stays null when its array is absent.
            Gson gson = new Gson();
            JSONArray thumbImageArray = json.optJSONArray("thumb_image_list");
            if (thumbImageArray != null) {
                this.mThumbImageList = (List) gson.fromJson(thumbImageArray.toString(), new TypeToken<ArrayList<Image>>() {
                }.getType());
            }
            JSONArray largeImageArray = json.optJSONArray("large_image_list");
            if (largeImageArray != null) {
                this.mLargeImageList = (List) gson.fromJson(largeImageArray.toString(), new TypeToken<ArrayList<Image>>() {
                }.getType());
            }
            // Example: three large images, one of them a GIF, give mPicCount 3 and mGifCount 1.
            List<Image> list = this.mLargeImageList;
            if (list != null) {
                this.mPicCount = list.size();
                for (Image image : this.mLargeImageList) {
                    if (image.isGif()) {
                        this.mGifCount++;
                    }
                }
            }
            if (json.has("vote_info")) {
                JSONObject voteJson = json.optJSONObject("vote_info");
                if (voteJson != null) {
                    this.voteInfo = InteractVote.extractFromJson(voteJson);
                }
            }
        }
    }

    /**
     * Returns null until extractAuthVerifiedInfo or setAvatarInfo has run. Otherwise it first
     * copies mAvatar into the stored AvatarInfo when the two differ, so a later setAvatar shows up
     * on the next read.
     */
    public AvatarInfo getAvatarInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAvatarInfo", "()Lcom/alvabex/commonui/view/avatar/AvatarInfo;", this, new Object[0]);
            if (fix != null) {
                return (AvatarInfo) fix.value;
            }
        }
        AvatarInfo avatarInfo = this.avatarInfo;
        if (avatarInfo != null && !StringUtils.equal(avatarInfo.getAvatarUrl(), this.mAvatar)) {
            this.avatarInfo.setAvatarUrl(this.mAvatar);
        }
        return this.avatarInfo;
    }

    public String getText4Repost() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getText4Repost", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return getText4Repost(this.mUserName, this.mContent);
    }

    /**
     * True when this user is blocking or blocked in either direction; false when there is no
     * mUser.
     */
    public boolean hasBlockRelation() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("hasBlockRelation", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        SpipeUser spipeUser = this.mUser;
        return spipeUser != null && (spipeUser.isBlocking() || this.mUser.isBlocked());
    }

    /**
     * Changes only the string; the AvatarInfo picks up the new URL in getAvatarInfo.
     */
    public void setAvatar(String avatar) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatar", "(Ljava/lang/String;)V", this, new Object[]{avatar}) == null) {
            this.mAvatar = avatar;
        }
    }

    public void setAvatarInfo(AvatarInfo avatarInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo}) == null) {
            this.avatarInfo = avatarInfo;
        }
    }

    /**
     * Fields keep their declared defaults until extractFields runs.
     */
    public CommentItem() {
    }
}
