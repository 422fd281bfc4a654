/*
 * Models one short-content thread and fills it from a JSON object. extractFields reads top-level
 * keys into public fields, builds the nested RepostParams, ShortContentUser and LogPb holders and
 * Gson-parses the image lists. getSharedImageUrl and getItemKey read what it stored, and
 * updateItemFields copies a subset of fields from another instance. Each nested holder is
 * Parcelable, pairing a Parcel constructor with a writeToParcel that must keep the same field
 * order. Every method except constructors first consults a static IFixer field of its own class,
 * and a non-null result from it replaces the method's normal work.
 */
package com.alvabex.framework.entity.shortcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.article.gson.GsonConverter;
import com.bytedance.common.utility.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alvabex.framework.entity.comment.RichContent;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.feed.AttachCard;
import com.alvabex.framework.entity.feed.IActionDialogData;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.base.utils.RichContentUtils;
import com.alvabex.image.Image;
import com.alvabex.feature.video.utils.ImageUtils;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.share.IShareData;
import com.alvabex.storage.database.DBData;
import com.alvabex.vmmapping.annotation.Mappable;
import com.alvabex.vmmapping.ModelMappingCenter;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@DBData
@Mappable(mappingSpaces = {"short_content"})
public class ShortContentInfo extends SpipeItem implements Serializable {
    // JSON key names. extractFields reads TITLE, CONTENT, COMMENT_COUNT, DIGG_COUNT and SHARE_URL
    // through these constants and spells the other keys as string literals with the same text, so
    // editing a constant here does not change those literal reads.
    public static final String ACTIVITY_LABEL = "activity_label";
    public static final String COMMENT_COUNT = "comment_count";
    public static final String CONTENT = "content";
    public static final String CREATE_TIME = "create_time";
    public static final String DIGG_COUNT = "digg_count";
    public static final String IS_CAN_TOP = "can_top";
    public static final String IS_TOP = "is_top";
    public static final String LARGE_IMAGE_LIST = "large_image_list";
    // mNewThreadType and mType are copied from JSON as plain ints with no range check, so a value
    // matching none of these constants is stored unchanged.
    public static final int NEW_THREAD_TYPE_COMMENT = 1;
    public static final int NEW_THREAD_TYPE_OTHER = 0;
    public static final String READ_COUNT = "read_count";
    public static final String SCHEMA = "schema";
    public static final String SHARE_URL = "share_url";
    public static final String THREAD = "thread";
    public static final String THUMB_IMAGE_LIST = "thumb_image_list";
    public static final String TITLE = "title";
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_NORMAL = 4;
    public static final int TYPE_ORIGIN = 0;
    public static final int TYPE_REPOST = 3;
    public static final int TYPE_TRANSPOND = 1;
    public static final String UGC_CUT_IMAGE_LIST = "ugc_cut_image_list";
    public static final String UGC_U13_CUT_IMAGE_LIST = "ugc_u13_cut_image_list";
    public static final String USER = "user";
    public static final String USER_DIGG = "user_digg";
    // Checked at the start of extractFields, getItemKey, getSharedImageUrl and updateItemFields.
    // When set and its fix call returns a non-null FixerResult, that value is returned instead,
    // and a void method skips its body entirely. Each nested class keeps its own separate field.
    private static volatile IFixer __fixer_ly06__;
    public LogPb log_pb;
    public IActionDialogData mActionDialogData;
    public Article mArticle;
    public AttachCard mAttachCard;
    public String mContent;
    public long mCreateTime;
    public String mH5Extra;
    public boolean mIsCanTop;
    public boolean mIsTop;
    // Each image list is held three ways: the raw JSON text in the *Json field, a Gson-parsed
    // List<Image>, and its first element parsed separately by org.json into the singular ImageInfo
    // field.
    public ImageInfo mLargeImage;
    public List<Image> mLargeImages;
    public String mLargeImagesJson;
    public int mNewThreadType;
    public OriginContentInfo mOriginContent;
    public int mReadCount;
    public RichContent mRichContent;
    public String mSchema;
    public IShareData mShareData;
    public ShortContentUser mShortContentUser;
    public ImageInfo mThumbImage;
    public List<Image> mThumbImages;
    public String mThumbImagesJson;
    public String mTitle;
    public int mType;
    public ImageInfo mUgcCutImage;
    public String mUgcCutImageJson;
    public List<Image> mUgcCutImages;
    public ImageInfo mUgcU13CutImage;
    public String mUgcU13CutImageJson;
    public List<Image> mUgcU13CutImages;
    public PgcUser mUser;
    // Starts as an empty string, not null, and stays so until a JSON object with a user key is
    // parsed.
    public String mUserJson = "";
    // Set by the constructor and replaced by updateItemFields; getItemKey builds the key from it.
    public long mThreadId;
    public RepostParams repostParams;

    // Six repost ids, filled by extractFields from repost_params. writeToParcel writes them in
    // declaration order and the Parcel constructor reads them in that same order, so any added
    // field must go into both at the same position.
    @DBData
    public static class RepostParams implements Parcelable, Serializable {
        /**
         * Separate from the outer class's hook; setting one does not affect the other.
         */
        private static volatile IFixer __fixer_ly06__;
        /**
         * Assigned once in the static block below; Android's Parcelable machinery looks up this
         * public static field to rebuild instances.
         */
        public static final Creator<RepostParams> CREATOR;
        public long fw_id;
        public int fw_id_type;
        public int fw_user_id;
        public long opt_id;
        public int opt_id_type;
        public int repost_type;

        static class RepostParamsCreator implements Creator<RepostParams> {
            private static volatile IFixer __fixer_ly06__;

            RepostParamsCreator() {
            }

            /**
             * Without a fixer result, rebuilding is delegated to the protected Parcel constructor,
             * which consumes fields in write order.
             */
            public RepostParams createFromParcel(Parcel parcel) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo$RepostParams;", this, new Object[]{parcel});
                    if (result != null) {
                        return (RepostParams) result.value;
                    }
                }
                return new RepostParams(parcel);
            }

            /**
             * Returns a size-long array of null slots for the Parcelable machinery to fill.
             */
            public RepostParams[] newArray(int size) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("newArray", "(I)[Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo$RepostParams;", this, new Object[]{Integer.valueOf(size)});
                    if (result != null) {
                        return (RepostParams[]) result.value;
                    }
                }
                return new RepostParams[size];
            }
        }

        static {
            CREATOR = new RepostParamsCreator();
        }

        /**
         * Leaves every id at 0; extractFields uses it and then assigns the six fields one by one.
         */
        protected RepostParams() {
        }

        /**
         * Read types must mirror the writes: long, int, int, long, int, int. Reading an int where
         * a long was written would shift every later field.
         */
        protected RepostParams(Parcel parcel) {
            this.fw_id = parcel.readLong();
            this.fw_id_type = parcel.readInt();
            this.fw_user_id = parcel.readInt();
            this.opt_id = parcel.readLong();
            this.opt_id_type = parcel.readInt();
            this.repost_type = parcel.readInt();
        }

        /**
         * 0 reports no special contents such as file descriptors in the parceled data.
         */
        public int describeContents() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("describeContents", "()I", this, new Object[0]);
                if (result != null) {
                    return ((Integer) result.value).intValue();
                }
            }
            return 0;
        }

        /**
         * A non-null fixer result skips all six writes, so nothing is written to the parcel in
         * that case.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{parcel, Integer.valueOf(flags)}) == null) {
                parcel.writeLong(this.fw_id);
                parcel.writeInt(this.fw_id_type);
                parcel.writeInt(this.fw_user_id);
                parcel.writeLong(this.opt_id);
                parcel.writeInt(this.opt_id_type);
                parcel.writeInt(this.repost_type);
            }
        }
    }

    // Filled key by key from the user object in extractFields; keys missing there leave the
    // matching field at its default.
    @DBData
    public static class ShortContentUser implements Parcelable, Serializable {
        private static volatile IFixer __fixer_ly06__;
        public static final Creator<ShortContentUser> CREATOR;
        public String mAvatarurl;
        public String mDesc;
        public long mId;
        public boolean mIsBlocked;
        public boolean mIsBlocking;
        public boolean mIsFollowing;
        public boolean mIsFriend;
        public boolean mIsVertified;
        public String mName;
        public String mScreenName;
        public String mVerifiedContent;
        public List<String> medals;
        public String schema;
        public String user_auth_info;

        static class ShortContentUserCreator implements Creator<ShortContentUser> {
            private static volatile IFixer __fixer_ly06__;

            ShortContentUserCreator() {
            }

            public ShortContentUser createFromParcel(Parcel parcel) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo$ShortContentUser;", this, new Object[]{parcel});
                    if (result != null) {
                        return (ShortContentUser) result.value;
                    }
                }
                return new ShortContentUser(parcel);
            }

            public ShortContentUser[] newArray(int size) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("newArray", "(I)[Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo$ShortContentUser;", this, new Object[]{Integer.valueOf(size)});
                    if (result != null) {
                        return (ShortContentUser[]) result.value;
                    }
                }
                return new ShortContentUser[size];
            }
        }

        static {
            CREATOR = new ShortContentUserCreator();
        }

        protected ShortContentUser() {
        }

        /**
         * Order must match writeToParcel: the long id, seven strings, five flag bytes, then the
         * medals list.
         */
        protected ShortContentUser(Parcel parcel) {
            this.mId = parcel.readLong();
            this.mName = parcel.readString();
            this.mDesc = parcel.readString();
            this.schema = parcel.readString();
            this.mAvatarurl = parcel.readString();
            this.user_auth_info = parcel.readString();
            this.mVerifiedContent = parcel.readString();
            this.mScreenName = parcel.readString();
            // Booleans travel as single bytes: writeToParcel stores 1 or 0, and any nonzero byte
            // reads back as true.
            this.mIsBlocking = parcel.readByte() != (byte) 0;
            this.mIsBlocked = parcel.readByte() != (byte) 0;
            this.mIsFriend = parcel.readByte() != (byte) 0;
            this.mIsFollowing = parcel.readByte() != (byte) 0;
            this.mIsVertified = parcel.readByte() != (byte) 0;
            // Pairs with writeStringList; a null medals list written there reads back as null
            // here.
            this.medals = parcel.createStringArrayList();
        }

        public int describeContents() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("describeContents", "()I", this, new Object[0]);
                if (result != null) {
                    return ((Integer) result.value).intValue();
                }
            }
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{parcel, Integer.valueOf(flags)}) == null) {
                parcel.writeLong(this.mId);
                parcel.writeString(this.mName);
                parcel.writeString(this.mDesc);
                parcel.writeString(this.schema);
                parcel.writeString(this.mAvatarurl);
                parcel.writeString(this.user_auth_info);
                parcel.writeString(this.mVerifiedContent);
                parcel.writeString(this.mScreenName);
                parcel.writeByte(this.mIsBlocking ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.mIsBlocked ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.mIsFriend ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.mIsFollowing ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.mIsVertified ? (byte) 1 : (byte) 0);
                parcel.writeStringList(this.medals);
            }
        }
    }

    // Built from the log_pb object in extractFields; content carries that whole object as JSON
    // text.
    @DBData
    public static class LogPb implements Parcelable, Serializable {
        private static volatile IFixer __fixer_ly06__;
        public static final Creator<LogPb> CREATOR;
        public String categoryName;
        public String content;
        public String impr_id;

        static class LogPbCreator implements Creator<LogPb> {
            private static volatile IFixer __fixer_ly06__;

            LogPbCreator() {
            }

            public LogPb createFromParcel(Parcel parcel) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo$LogPb;", this, new Object[]{parcel});
                    if (result != null) {
                        return (LogPb) result.value;
                    }
                }
                return new LogPb(parcel);
            }

            public LogPb[] newArray(int size) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("newArray", "(I)[Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo$LogPb;", this, new Object[]{Integer.valueOf(size)});
                    if (result != null) {
                        return (LogPb[]) result.value;
                    }
                }
                return new LogPb[size];
            }
        }

        static {
            CREATOR = new LogPbCreator();
        }

        protected LogPb() {
        }

        /**
         * Reads impr_id then content, the same two strings in the same order writeToParcel writes
         * them.
         */
        protected LogPb(Parcel parcel) {
            this.impr_id = parcel.readString();
            this.content = parcel.readString();
        }

        public int describeContents() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("describeContents", "()I", this, new Object[0]);
                if (result != null) {
                    return ((Integer) result.value).intValue();
                }
            }
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{parcel, Integer.valueOf(flags)}) == null) {
                parcel.writeString(this.impr_id);
                parcel.writeString(this.content);
            }
        }
    }

    // Passes the instance to ModelMappingCenter.collect while only the item type and thread id are
    // set; fields from extractFields are filled in later.
    public ShortContentInfo(long threadId) {
        super(ItemType.SHORT_CONTENT_INFO, threadId);
        this.mThreadId = threadId;
        ModelMappingCenter.collect(this);
    }

    // Calls the superclass parser first, then reads this class's keys. Several fields are written
    // more than once along the way, so their final values depend on the order of the steps below.
    @Override
    public void extractFields(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            // Runs before the null check, so the superclass also receives a null json.
            super.extractFields(json);
            if (json != null) {
                // Everything below sits in one try whose catch swallows any Exception, so a
                // failure stops parsing where it happens and keeps whatever was already assigned.
                // Example: repost_params {"fw_id":1} makes getInt("fw_id_type") throw;
                // repostParams keeps fw_id 1 with the rest 0, and the user, image and
                // attach_card_info keys are never read.
                try {
                    JSONObject childJson;
                    JSONArray imageArray;
                    // These unguarded opt reads fall back to "", 0 or false for a missing key, so
                    // on a reused instance an absent key resets the field, unlike the has-guarded
                    // keys below, which keep their old values.
                    this.mTitle = json.optString(TITLE);
                    this.mContent = json.optString(CONTENT);
                    this.mCreateTime = json.optLong("create_time");
                    // mCommentCount, mDiggCount and mShareUrl are not declared here; they are
                    // inherited through SpipeItem.
                    this.mCommentCount = json.optInt(COMMENT_COUNT);
                    this.mDiggCount = json.optLong(DIGG_COUNT);
                    this.mShareUrl = json.optString(SHARE_URL);
                    this.mReadCount = json.optInt("read_count");
                    this.mSchema = json.optString("schema");
                    this.mIsCanTop = json.optBoolean("can_top");
                    this.mIsTop = json.optBoolean("is_top");
                    this.mType = json.optInt("type");
                    this.mNewThreadType = json.optInt("new_thread_type");
                    this.mH5Extra = json.optString("h5_extra");
                    // Parsed only when the key exists, so a missing content_rich_span leaves any
                    // earlier mRichContent in place.
                    if (json.has("content_rich_span")) {
                        this.mRichContent = RichContentUtils.parseRichContent(json.optString("content_rich_span"));
                    }
                    // A log_pb key whose value is not an object still yields a LogPb, with
                    // impr_id, content and categoryName all left null.
                    if (json.has("log_pb")) {
                        this.log_pb = new LogPb();
                        JSONObject logPbJson = json.optJSONObject("log_pb");
                        if (logPbJson != null) {
                            this.log_pb.impr_id = logPbJson.optString("impr_id");
                            // Stores the entire log_pb object as JSON text, not a single field of
                            // it.
                            this.log_pb.content = logPbJson.toString();
                            this.log_pb.categoryName = logPbJson.optString("category_name");
                        }
                    }
                    if (json.has("origin_thread")) {
                        childJson = json.optJSONObject("origin_thread");
                        OriginContentInfo originContentInfo = new OriginContentInfo();
                        originContentInfo.extractFields(childJson);
                        // OriginContentInfo is parsed before the emptiness check; for a null or {}
                        // child the parsed object is dropped and mOriginContent becomes null.
                        this.mOriginContent = (childJson == null || childJson.length() == 0) ? null : originContentInfo;
                    }
                    if (json.has("origin_article")) {
                        childJson = json.optJSONObject("origin_article");
                        // Same null-or-empty rule as origin_thread: an empty object clears
                        // mArticle instead of building an empty Article.
                        this.mArticle = (childJson == null || childJson.length() == 0) ? null : JsonUtil.extractObjectFromJson(childJson, Article.class);
                    }
                    if (json.has("repost_params")) {
                        childJson = json.optJSONObject("repost_params");
                        // Unlike the opt reads above, getLong and getInt throw on a missing or
                        // non-numeric key, so all six keys must be present or the outer catch ends
                        // parsing.
                        if (childJson == null || childJson.length() == 0) {
                            this.repostParams = null;
                        } else {
                            this.repostParams = new RepostParams();
                            this.repostParams.fw_id = childJson.getLong("fw_id");
                            this.repostParams.fw_id_type = childJson.getInt("fw_id_type");
                            this.repostParams.fw_user_id = childJson.getInt("fw_user_id");
                            this.repostParams.opt_id = childJson.getLong("opt_id");
                            this.repostParams.opt_id_type = childJson.getInt("opt_id_type");
                            this.repostParams.repost_type = childJson.getInt("repost_type");
                        }
                    }
                    if (json.has("user")) {
                        // optString gives an object value as its JSON text, so mUserJson holds the
                        // raw user object, and also holds the text when user arrives as a
                        // JSON-encoded string.
                        this.mUserJson = json.optString("user");
                        childJson = json.optJSONObject("user");
                        // PgcUser receives the optJSONObject result from before the string
                        // fallback below, so a user sent as JSON text reaches it as null.
                        this.mUser = PgcUser.extractFromShortContentInfo(childJson);
                        // A fresh ShortContentUser replaces any earlier one, so keys absent from
                        // this user object leave its fields at false, 0 or null instead of
                        // carrying old values.
                        this.mShortContentUser = new ShortContentUser();
                        // Handles user sent as a string: "user": "{\"id\":9}" makes optJSONObject
                        // return null, but the text parses here, and the id key below still sets
                        // mId to 9. A parse failure is swallowed and leaves childJson null.
                        if (childJson == null) {
                            try {
                                childJson = new JSONObject(this.mUserJson);
                            } catch (Throwable ignored) {
                            }
                        }
                        // A user value whose text org.json cannot parse as an object ends the
                        // method here. The image lists and attach_card_info are then not parsed.
                        if (childJson == null) {
                            return;
                        }
                        if (childJson.has("is_blocking")) {
                            boolean isBlocking;
                            ShortContentUser shortContentUser = this.mShortContentUser;
                            // A flag counts as true only for an integer above zero: 1 or 2 gives
                            // true, 0 or -1 gives false. is_friend, user_verified, is_following
                            // and is_blocked follow the same rule.
                            if (childJson.optInt("is_blocking", 0) > 0) {
                                isBlocking = true;
                            } else {
                                isBlocking = false;
                            }
                            shortContentUser.mIsBlocking = isBlocking;
                        }
                        if (childJson.has("user_id")) {
                            this.mShortContentUser.mId = childJson.optLong("user_id", 0);
                        }
                        // Checked after user_id, so when both keys exist id wins:
                        // {"user_id":7,"id":9} leaves mId at 9.
                        if (childJson.has("id")) {
                            this.mShortContentUser.mId = childJson.optLong("id");
                        }
                        if (childJson.has("name")) {
                            this.mShortContentUser.mName = childJson.optString("name");
                        }
                        if (childJson.has("is_friend")) {
                            boolean isFriend;
                            ShortContentUser shortContentUser = this.mShortContentUser;
                            if (childJson.optInt("is_friend", 0) > 0) {
                                isFriend = true;
                            } else {
                                isFriend = false;
                            }
                            shortContentUser.mIsFriend = isFriend;
                        }
                        if (childJson.has("user_verified")) {
                            boolean isVerified;
                            ShortContentUser shortContentUser = this.mShortContentUser;
                            if (childJson.optInt("user_verified", 0) > 0) {
                                isVerified = true;
                            } else {
                                isVerified = false;
                            }
                            shortContentUser.mIsVertified = isVerified;
                        }
                        if (childJson.has("verified_content")) {
                            this.mShortContentUser.mVerifiedContent = childJson.optString("verified_content");
                        }
                        if (childJson.has("screen_name")) {
                            this.mShortContentUser.mScreenName = childJson.optString("screen_name");
                        }
                        if (childJson.has("schema")) {
                            this.mShortContentUser.schema = childJson.optString("schema");
                        }
                        if (childJson.has("avatar_url")) {
                            this.mShortContentUser.mAvatarurl = childJson.optString("avatar_url");
                        }
                        if (childJson.has("is_following")) {
                            boolean isFollowing;
                            ShortContentUser shortContentUser = this.mShortContentUser;
                            if (childJson.optInt("is_following", 0) > 0) {
                                isFollowing = true;
                            } else {
                                isFollowing = false;
                            }
                            shortContentUser.mIsFollowing = isFollowing;
                        }
                        if (childJson.has("is_blocked")) {
                            boolean isBlocked;
                            ShortContentUser shortContentUser = this.mShortContentUser;
                            if (childJson.optInt("is_blocked", 0) > 0) {
                                isBlocked = true;
                            } else {
                                isBlocked = false;
                            }
                            shortContentUser.mIsBlocked = isBlocked;
                        }
                        if (childJson.has("user_auth_info")) {
                            this.mShortContentUser.user_auth_info = childJson.optString("user_auth_info");
                        }
                        if (childJson.has("desc")) {
                            this.mShortContentUser.mDesc = childJson.optString("desc");
                        }
                        if (childJson.has("medals")) {
                            // The medals value is read back as JSON text and handed to Gson with a
                            // List<String> type token.
                            this.mShortContentUser.medals = (List) GsonConverter.getInstance().fromJsonByType(childJson.optString("medals"), new TypeToken<List<String>>() {
                            }.getType());
                        }
                    }
                    if (json.has("large_image_list")) {
                        // Keeps the raw text next to the Gson-parsed list; mLargeImage further
                        // down is filled from the same key through org.json instead.
                        this.mLargeImagesJson = json.optString("large_image_list");
                        this.mLargeImages = (List) GsonConverter.getInstance().fromJsonByType(this.mLargeImagesJson, new TypeToken<ArrayList<Image>>() {
                        }.getType());
                    }
                    if (json.has("thumb_image_list")) {
                        this.mThumbImagesJson = json.optString("thumb_image_list");
                        this.mThumbImages = (List) GsonConverter.getInstance().fromJsonByType(this.mThumbImagesJson, new TypeToken<ArrayList<Image>>() {
                        }.getType());
                    }
                    if (json.has("ugc_cut_image_list")) {
                        this.mUgcCutImageJson = json.optString("ugc_cut_image_list");
                        this.mUgcCutImages = (List) GsonConverter.getInstance().fromJsonByType(this.mUgcCutImageJson, new TypeToken<ArrayList<Image>>() {
                        }.getType());
                    }
                    if (json.has("ugc_u13_cut_image_list")) {
                        this.mUgcU13CutImageJson = json.optString("ugc_u13_cut_image_list");
                        this.mUgcU13CutImages = (List) GsonConverter.getInstance().fromJsonByType(this.mUgcU13CutImageJson, new TypeToken<ArrayList<Image>>() {
                        }.getType());
                    }
                    // The first entry of each image list is the cover image
                    imageArray = json.optJSONArray("large_image_list");
                    // optJSONArray returns null when the key is absent or holds a non-array,
                    // leaving mLargeImage as it was. getJSONObject(0) throws when the first
                    // element is not an object, and the outer catch then ends parsing.
                    if (!(imageArray == null || imageArray.length() <= 0)) {
                        this.mLargeImage = ImageInfo.fromJson(imageArray.getJSONObject(0), true);
                    }
                    imageArray = json.optJSONArray("thumb_image_list");
                    if (!(imageArray == null || imageArray.length() <= 0)) {
                        this.mThumbImage = ImageInfo.fromJson(imageArray.getJSONObject(0), true);
                    }
                    imageArray = json.optJSONArray("ugc_cut_image_list");
                    if (!(imageArray == null || imageArray.length() <= 0)) {
                        this.mUgcCutImage = ImageInfo.fromJson(imageArray.getJSONObject(0), true);
                    }
                    imageArray = json.optJSONArray("ugc_u13_cut_image_list");
                    if (!(imageArray == null || imageArray.length() <= 0)) {
                        this.mUgcU13CutImage = ImageInfo.fromJson(imageArray.getJSONObject(0), true);
                    }
                    if (json.has("attach_card_info")) {
                        // The value, whatever its JSON type, is turned into text with toString and
                        // then parsed by Gson into an AttachCard.
                        this.mAttachCard = GsonConverter.getInstance().fromJsonByClass(json.opt("attach_card_info").toString(), AttachCard.class);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    // Key built from the thread id alone: a thread id of 42 gives "discuss_t_42".
    public String getItemKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getItemKey", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return "discuss_t_" + this.mThreadId;
    }

    // Prefers the thumbnail's URL; only when that comes back empty does it try the large image, so
    // both missing can still produce an empty result.
    public String getSharedImageUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSharedImageUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        String urlFromImageInfo = ImageUtils.getUrlFromImageInfo(this.mThumbImage, false);
        if (StringUtils.isEmpty(urlFromImageInfo)) {
            return ImageUtils.getUrlFromImageInfo(this.mLargeImage, false);
        }
        return urlFromImageInfo;
    }

    // Copies fields from another parsed instance onto this one. updateBasicField runs first, then
    // the fields listed below. This method does not itself assign mType, mRichContent,
    // mOriginContent, mArticle, repostParams, mAttachCard, the singular ImageInfo fields or the
    // image *Json texts.
    public void updateItemFields(ShortContentInfo shortContentInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateItemFields", "(Lcom/alvabex/framework/entity/shortcontent/ShortContentInfo;)V", this, new Object[]{shortContentInfo}) == null) {
            // Ignores null, and ignores the same object, which would copy every field onto itself.
            if (shortContentInfo != null && shortContentInfo != this) {
                updateBasicField(shortContentInfo);
                this.mTitle = shortContentInfo.mTitle;
                this.mThreadId = shortContentInfo.mThreadId;
                this.mContent = shortContentInfo.mContent;
                this.mCreateTime = shortContentInfo.mCreateTime;
                this.mReadCount = shortContentInfo.mReadCount;
                this.mH5Extra = shortContentInfo.mH5Extra;
                this.mUserJson = shortContentInfo.mUserJson;
                // Assigns references, so both instances then share the same List objects, and a
                // change made through one is visible through the other.
                this.mLargeImages = shortContentInfo.mLargeImages;
                this.mThumbImages = shortContentInfo.mThumbImages;
                this.mUgcCutImages = shortContentInfo.mUgcCutImages;
                this.mUgcU13CutImages = shortContentInfo.mUgcU13CutImages;
                this.mSchema = shortContentInfo.mSchema;
                this.log_pb = shortContentInfo.log_pb;
                this.mUser = shortContentInfo.mUser;
                this.mShortContentUser = shortContentInfo.mShortContentUser;
                this.mIsCanTop = shortContentInfo.mIsCanTop;
                this.mIsTop = shortContentInfo.mIsTop;
            }
        }
    }
}
