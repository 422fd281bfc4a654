/*
 * Describes one item in a feed: its type, category, ordering time, dedup key, ad expiry state,
 * display flags and per-type payload objects such as an article, live card, panel or UGC card.
 * Every method first reads the static IFixer once and offers it the call by name and descriptor; a
 * non-null FixerResult replaces the return value, or skips the body for void methods. Otherwise
 * the built-in logic runs. Most of that logic switches on cellType, tests bits of cellFlag or tip,
 * or reaches into the payload that matches the type. Refreshing an item from a newer copy of the
 * same item goes through updateItemRefFields, and per-item scratch data goes in the stash maps.
 */
package com.alvabex.framework.entity.feed;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.ad.model.BaseAd;
import com.alvabex.framework.entity.album.AlbumFeedCell;
import com.alvabex.framework.entity.album.FilterWord;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.live.LiveCard;
import com.alvabex.framework.entity.marker.ItemMarker;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.framework.entity.story.StoryCard;
import com.alvabex.framework.entity.ugc.UGCVideoEntity;
import com.alvabex.framework.entity.ugc.UgcGroupCard;
import com.alvabex.framework.entity.xgoperation.XGOperationBannerData;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@DBData
public abstract class CellItem implements IFeedData {
    /**
     * Negative cell types; none of the switch statements below list them, so getId returns 0 for
     * these.
     */
    public static final int TYPE_PLAIN_TEXT_SECTION = -5;
    public static final int TYPE_SECTION = -4;
    public static final int TYPE_LOCAL_UGC = -3;
    /**
     * Display bits tested against cellFlag. The shifts are not in declaration order:
     * RECOMMEND_REASON is 4 and SOURCE is 8.
     */
    public static final int FLAG_SHOW_COMMENT_COUNT = 1;
    public static final int FLAG_SHOW_TIME = 1 << 1;
    /**
     * Equals 256, the bit that showDiggCount tests.
     */
    public static final int FLAG_SHOW_DIGG = 1 << 8;
    public static final int FLAG_SHOW_SOURCE = 1 << 3;
    public static final int FLAG_SHOW_RECOMMEND_REASON = 1 << 2;
    public static final int FLAG_SHOW_VOLCANO_WATCHING = 1 << 14;
    public static final int FLAG_RIGHT_IN_CARD_VIDEO_STYLE = 1 << 4;
    public static final int FLAG_SHOW_SOURCE_PGC_HEAD = 1 << 5;
    /**
     * 128 is 1 << 7 and 64 is 1 << 6, so these literal values do not overlap the shifted flags
     * above.
     */
    public static final int FLAG_SOURCE_UP = 128;
    public static final int FLAG_VIDEO_PLAY_IN_DETAIL = 64;
    public static final int FLAG_VIDEO_AUTO_PLAY_IN_FEED = 512;
    public static final int FLAG_SHOW_ABSTRACT = 1024;
    public static final int FLAG_SHOW_INFO_MOREACTION = 8192;
    /**
     * 1 | 2 | 8 | 256 = 267: comment count, time, source and digg are shown and the recommend
     * reason is not. The instance initializer assigns this to cellFlag.
     */
    public static final int DEFAULT_INFO_FLAG = FLAG_SHOW_COMMENT_COUNT | FLAG_SHOW_TIME
            | FLAG_SHOW_SOURCE | FLAG_SHOW_DIGG;
    @Deprecated
    public static final int TYPE_LARGE_CARD_LIVE = 304; // 大图直播
    @Deprecated
    public static final int TYPE_MIDDLE_CARD_LIVE = 305; // 中图直播
    @Deprecated
    public static final int TYPE_SMALL_CARD_LIVE = 306; // 小图直播
    @Deprecated
    public static final int TYPE_ARTICLE = 0;
    @Deprecated
    public static final int TYPE_CARD_HORIZONTAL = 48;
    @Deprecated
    public static final int TYPE_UGCVIDEO = 49;
    @Deprecated
    public static final int TYPE_APPAD = 10;
    @Deprecated
    public static final int TYPE_PANEL = 25;
    @Deprecated
    public static final int TYPE_UGC_AD = 69;
    @Deprecated
    public static final int TYPE_FOLLOW_SHORT_CONTENT = 32;
    /**
     * Values for videoStyle. isListPlayStyle accepts 2 through 11. The initializer sets -1, which
     * matches none of these.
     */
    public static final int VIDEO_STYLE_SMALL_IMAGE = 0;
    public static final int VIDEO_STYLE_LARGE_IMAGE_LIST_PLAY_TITLE_ABOVE = 2;
    public static final int VIDEO_STYLE_LARGE_IMAGE_LIST_PLAY_TITLE_IN = 3;
    public static final int VIDEO_STYLE_LARGE_IMAGE_LIST_PLAY_TITLE_IN_NO_DIGG = 4;
    public static final int VIDEO_STYLE_LARGE_IMAGE_LIST_PLAY_MORE_COMMENTS = 5;
    public static final int VIDEO_STYLE_LARGE_IMAGE_LIST_PLAY_SIX = 6;
    public static final int VIDEO_STYLE_AUTHOR_WITH_DIGG = 7;
    public static final int VIDEO_STYLE_AUTHOR_WITHOUT_DIGG = 8;
    public static final int VIDEO_STYLE_SWITCH_INFOS = 9;
    public static final int VIDEO_STYLE_LARGE_IMAGE_LIST_FOLLOW = 10;
    @Deprecated
    public static final int VIDEO_STYLE_LIVE_LIST_FOLLOW = 11;
    public static final int ORIGIN_CELL = 0;
    public static final int AUTO_NEXT_RELATED_CELL = 1;
    public static final int FULL_SCREEN_RELATED_CELL = 2;
    public static final int IMMERSIVE_CELL = 3;
    private static final String TAG = "CellRef";
    /**
     * Read into a local at the start of every method, so one call sees a single value even if this
     * volatile field is reassigned meanwhile.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Final, so the list object is fixed for the item's lifetime, but its contents stay mutable.
     */
    public final List<FilterWord> filterWords = new ArrayList();
    /**
     * Selects which payload field getId, getSpipeItem and the instance updateItemRefFields read: 0
     * uses article, 10 uses adId, 25 uses panel, 48 uses mUgcGroupCard, 304 uses mLiveCard.
     */
    public int cellType;
    public String category;
    public long behotTime;
    public long repinTime;
    /**
     * Together with cellType, this drives equals and hashCode. The Article constructor builds it
     * as groupId-category.
     */
    public String key;
    /**
     * Bit 2 of this value makes isRecommend true.
     */
    public int tip;
    public int[] titleMarks;
    public int[] abstractMarks;
    public long detailCount;
    public String logExtra;
    public String actionExtra;
    public List<String> statUrlList;
    public long readTimeStamp;
    /**
     * A positive value marks an ad. Two distinct items with positive adId never compare equal, and
     * ad expiry only applies when it is positive.
     */
    public long adId;
    public Article article;
    public LiveCard mLiveCard;
    public Panel panel;
    public UgcGroupCard mUgcGroupCard;
    public int videoStyle;
    /**
     * Bitmask of the FLAG_ constants, read by the show and should methods.
     */
    public int cellFlag;
    /**
     * Lifetime in seconds. ensureAdExpire compares ad_fetch_time_s plus this against the current
     * epoch second and stores the result in ad_has_expire.
     */
    public long ad_expire_s;
    public long ad_fetch_time_s;
    public boolean ad_has_expire;
    public long id;
    public int cardStyle;
    public JSONObject jsonData;
    public ImageInfo sourceIcon;
    public ImageInfo sourceIconNight;
    public long mediaId;
    public ShortContentInfo shortContentInfo;
    public UGCVideoEntity ugcVideoEntity;
    public int stickStyle;
    public String mRawCategory;
    public String sourceAvatar;
    public String sourceOpenUrl;
    public boolean mIsFullscreenRelatedVideo;
    public XGOperationBannerData mXGOperationBannerData;
    public boolean isReusedItemView;
    // 是否是插入的
    public boolean mIsInsertedByPlay;
    public String mBallId;
    public String mBallName;
    public boolean mFromBanner;
    public ItemMarker mLittleVideoFeedItem;
    public boolean mIsPgcSubscribed;
    public boolean mFollowShowEventSend;
    public BaseAd mBaseAd;
    public String mSearchResult;
    public String descInfo;
    public boolean hideBottomDivider;
    public OpenLiveModel mAdOpenLiveModel;
    public JSONObject mXiguaActivitiesJson;
    public String adShowLogExtra;
    public boolean clickable;
    public int specialVideoFlag;
    public AlbumFeedCell mAlbumFeedCell;
    public AttachCard mAttachCard;
    public int mSourceIconStyle;
    public StoryCard mStoryCard;
    // Stashed objects and lists, keyed by class and then by name
    private transient HashMap<Class, HashMap<String, ?>> mObjStore;
    /**
     * Same layout as mObjStore, but each value is a List. It is a separate map, so stash and
     * stashList under the same class and name do not collide.
     */
    private transient HashMap<Class, HashMap<String, ?>> mListStore;
    /**
     * Private, so it is only reached through dislike() and setDislike.
     */
    private boolean dislike;
    public boolean showMore;

    {
        // The instance initializer runs before each constructor body, so the constructors can
        // overwrite these defaults. The Article constructor replaces key, for example.
        key = "";
        article = null;
        videoStyle = -1;
        cellFlag = DEFAULT_INFO_FLAG;
        ad_expire_s = 0;
        ad_fetch_time_s = 0;
        ad_has_expire = false;
        mIsInsertedByPlay = false;
        mBallId = "";
        mBallName = "";
        mFromBanner = false;
        jsonData = new JSONObject();
        dislike = false;
        category = "";
        showMore = false;
    }

    /**
     * Leaves category "", key "", behotTime 0 and cellFlag at DEFAULT_INFO_FLAG from the
     * initializer.
     */
    public CellItem(int cellType) {
        this.cellType = cellType;
    }

    public CellItem(int cellType, String category, long behotTime) {
        this(cellType);
        this.category = category;
        this.behotTime = behotTime;
    }

    /**
     * Builds an article cell (type 0). article must be non-null, because its fields are read
     * before any check. The key joins group id and category: for example, group id 123 and
     * category "video" give "123-video".
     */
    public CellItem(String category, long behotTime, Article article) {
        this.cellType = 0;
        this.category = category;
        this.behotTime = behotTime;
        this.repinTime = article.mUserRepinTime;
        this.key = article.mGroupId + "-" + category;
        this.article = article;
        // List fields are optional. When they are absent, tip, the mark arrays and detailCount
        // keep their defaults (0 or null).
        if (article.mListFields != null) {
            Article.ListFields listFields = article.mListFields;
            this.tip = listFields.tip;
            this.titleMarks = listFields.titleMarks;
            this.abstractMarks = listFields.abstractMarks;
            this.detailCount = listFields.goDetailCount;
        }
    }

    /**
     * Copies list-level fields from otherItem into cellItem by reference. Afterwards both items
     * share the same jsonData, panel, statUrlList, mark arrays and icon objects. key, cellType,
     * category, article and the ad expiry fields are not copied. Nothing happens when either item
     * is null or both are the same object.
     */
    public static void updateItemRefFields(CellItem cellItem, CellItem otherItem) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("updateItemRefFields", "(Lcom/alvabex/framework/entity/feed/CellItem;Lcom/alvabex/framework/entity/feed/CellItem;)V", null, new Object[]{cellItem, otherItem}) == null) && cellItem != otherItem && cellItem != null && otherItem != null) {
            cellItem.behotTime = otherItem.behotTime;
            cellItem.tip = otherItem.tip;
            cellItem.adId = otherItem.adId;
            cellItem.titleMarks = otherItem.titleMarks;
            cellItem.abstractMarks = otherItem.abstractMarks;
            cellItem.detailCount = otherItem.detailCount;
            cellItem.logExtra = otherItem.logExtra;
            cellItem.actionExtra = otherItem.actionExtra;
            cellItem.jsonData = otherItem.jsonData;
            cellItem.panel = otherItem.panel;
            cellItem.videoStyle = otherItem.videoStyle;
            cellItem.cellFlag = otherItem.cellFlag;
            cellItem.sourceIcon = otherItem.sourceIcon;
            cellItem.sourceIconNight = otherItem.sourceIconNight;
            cellItem.cardStyle = otherItem.cardStyle;
            cellItem.mediaId = otherItem.mediaId;
            cellItem.stickStyle = otherItem.stickStyle;
            cellItem.statUrlList = otherItem.statUrlList;
            cellItem.sourceAvatar = otherItem.sourceAvatar;
            cellItem.sourceOpenUrl = otherItem.sourceOpenUrl;
            cellItem.mSourceIconStyle = otherItem.mSourceIconStyle;
        }
    }

    /**
     * Only applies to ads (getAdId() > 0). It zeroes the lifetime and clears the flag, so a later
     * ensureAdExpire computes false, because it requires ad_expire_s > 0.
     */
    public void disableAdExprie() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("disableAdExprie", "()V", this, new Object[0]) == null) && getAdId() > 0) {
            this.ad_expire_s = 0L;
            this.ad_has_expire = false;
        }
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public boolean dislike() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("dislike", "()Z", this, new Object[0])) == null) ? this.dislike : ((Boolean) result.value).booleanValue();
    }

    /**
     * For example, with ad_fetch_time_s 1000, ad_expire_s 300 and the current second at 1301: 1300
     * < 1301, so the ad is marked expired. At second 1300 it is not. Non-ads, a zero lifetime or a
     * negative fetch time always give false.
     */
    public void ensureAdExpire() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ensureAdExpire", "()V", this, new Object[0]) == null) {
            this.ad_has_expire = getAdId() > 0 && this.ad_expire_s > 0 && this.ad_fetch_time_s >= 0 && this.ad_fetch_time_s + this.ad_expire_s < System.currentTimeMillis() / 1000;
        }
    }

    /**
     * Two different instances are equal only if they are the same concrete class, are not both
     * ads, and have the same cellType and key (null keys match each other). hashCode uses cellType
     * and key only, so equal items still hash alike.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj})) == null)) {
            return ((Boolean) result.value).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CellItem cellItem = (CellItem) obj;
        // Two separate ad items never match, even with the same key, so collections keyed on
        // equality keep both.
        if (this.adId > 0 && cellItem.adId > 0) {
            return false;
        }
        if (this.cellType != cellItem.cellType) {
            return false;
        }
        String thisKey = this.key;
        String otherKey = cellItem.key;
        if (thisKey != null ? !thisKey.equals(otherKey) : otherKey != null) {
            return false;
        }
        return true;
    }

    public long getAdId() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getAdId", "()J", this, new Object[0])) == null) ? this.adId : ((Long) result.value).longValue();
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public long getBehotTime() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getBehotTime", "()J", this, new Object[0])) == null) ? this.behotTime : ((Long) result.value).longValue();
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public String getCategory() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getCategory", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.category : (String) result.value;
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public int getCellType() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getCellType", "()I", this, new Object[0])) == null) ? this.cellType : ((Integer) result.value).intValue();
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public Integer getDataType() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getDataType", "()Ljava/lang/Integer;", this, new Object[0])) == null) ? Integer.valueOf(0) : (Integer) result.value;
    }

    /**
     * Takes the id from whichever payload cellType selects. It returns 0 when that payload is null
     * or the type is not listed. An article with a positive adId still returns the article group
     * id, because case 0 ignores adId.
     */
    public long getId() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("getId", "()J", this, new Object[0])) != null) {
            return ((Long) result.value).longValue();
        }
        switch (this.cellType) {
            case 0:
                if (this.article != null) {
                    return this.article.mGroupId;
                }
                return 0L;
            case 10:
                return this.adId;
            case TYPE_LARGE_CARD_LIVE /* 304 */:
                return this.mLiveCard != null ? this.mLiveCard.mGroupId : 0L;
            // For type 321 both ugcVideoEntity and its raw_data must be present, otherwise 0 is
            // returned.
            case 321:
                if (this.ugcVideoEntity == null || this.ugcVideoEntity.raw_data == null) {
                    return 0L;
                }
                return this.ugcVideoEntity.raw_data.group_id;
            case TYPE_CARD_HORIZONTAL /* 48 */:
                if (this.mUgcGroupCard != null) {
                    return this.mUgcGroupCard.mId;
                }
                return 0L;
            case TYPE_PANEL /* 25 */:
                return this.panel != null ? this.panel.id : 0L;
            default:
                return 0L;
        }
    }

    /**
     * Maps the cell to an action type: article cells carrying an ad and type 10 give 3, panels
     * give 7, and everything else gives 1.
     */
    public int getItemActionV3Type() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("getItemActionV3Type", "()I", this, new Object[0])) != null) {
            return ((Integer) result.value).intValue();
        }
        switch (this.cellType) {
            case 0:
                if (this.adId > 0) {
                    return 3;
                }
                return 1;
            case 10:
                return 3;
            case TYPE_PANEL /* 25 */:
                return 7;
            default:
                return 1;
        }
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public String getKey() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getKey", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.key : (String) result.value;
    }

    /**
     * Only article cells expose a SpipeItem, which is the Article itself and may be null. All
     * other types give null.
     */
    public SpipeItem getSpipeItem() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("getSpipeItem", "()Lcom/alvabex/framework/entity/common/SpipeItem;", this, new Object[0])) != null) {
            return (SpipeItem) result.value;
        }
        if (this.cellType == 0) {
            return this.article;
        }
        return null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("hashCode", "()I", this, new Object[0])) != null) {
            return ((Integer) result.value).intValue();
        }
        // For example, cellType 0 with key "123-video" hashes to 0 + "123-video".hashCode(). A
        // null key contributes 0.
        int hash = this.cellType * 31;
        String thisKey = this.key;
        return hash + (thisKey != null ? thisKey.hashCode() : 0);
    }

    public boolean isArticle() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isArticle", "()Z", this, new Object[0])) == null) ? this.cellType == 0 : ((Boolean) result.value).booleanValue();
    }

    /**
     * Needs a list-play videoStyle (2 to 11) and an article that has video and a large image.
     */
    public boolean isListPlay() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isListPlay", "()Z", this, new Object[0])) == null) ? isListPlayStyle() && this.article != null && this.article.hasVideo() && this.article.mLargeImage != null : ((Boolean) result.value).booleanValue();
    }

    public boolean isListPlayStyle() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isListPlayStyle", "()Z", this, new Object[0])) == null) ? this.videoStyle == 2 || this.videoStyle == 3 || this.videoStyle == 4 || this.videoStyle == 5 || this.videoStyle == 6 || this.videoStyle == 7 || this.videoStyle == 8 || this.videoStyle == 9 || this.videoStyle == 10 || this.videoStyle == 11 : ((Boolean) result.value).booleanValue();
    }

    public boolean isLive() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Only type 304 counts; 305 and 306 do not.
        return (iFixer == null || (result = iFixer.fix("isLive", "()Z", this, new Object[0])) == null) ? this.cellType == 304 : ((Boolean) result.value).booleanValue();
    }

    public boolean isNewVideoStyle() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // True in either of two cases. First, the article has video and a large image, and
        // videoStyle is one of 3, 4, 6, 7, 8, 9, 10 or 11 (2 and 5 are excluded, unlike
        // isListPlayStyle). Second, the article has a large image and adId is positive, whether or
        // not there is video.
        return (iFixer == null || (result = iFixer.fix("isNewVideoStyle", "()Z", this, new Object[0])) == null) ? (this.article == null || !this.article.hasVideo() || this.article.mLargeImage == null || !(this.videoStyle == 3 || this.videoStyle == 4 || this.videoStyle == 6 || this.videoStyle == 7 || this.videoStyle == 8 || this.videoStyle == 9 || this.videoStyle == 10 || this.videoStyle == 11)) ? (this.article == null || this.article.mLargeImage == null || this.adId <= 0) ? false : true : true : ((Boolean) result.value).booleanValue();
    }

    public boolean isPanel() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isPanel", "()Z", this, new Object[0])) == null) ? this.cellType == 25 : ((Boolean) result.value).booleanValue();
    }

    public boolean isRecommend() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Tests bit value 2 of tip.
        return (iFixer == null || (result = iFixer.fix("isRecommend", "()Z", this, new Object[0])) == null) ? (this.tip & 2) > 0 : ((Boolean) result.value).booleanValue();
    }

    public boolean isRightInVideoCardStyle() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isRightInVideoCardStyle", "()Z", this, new Object[0])) == null) ? (this.cellFlag & FLAG_RIGHT_IN_CARD_VIDEO_STYLE) > 0 : ((Boolean) result.value).booleanValue();
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void setBehotTime(long behotTime) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBehotTime", "(J)V", this, new Object[]{Long.valueOf(behotTime)}) == null) {
            this.behotTime = behotTime;
        }
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void setCategory(String category) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCategory", "(Ljava/lang/String;)V", this, new Object[]{category}) == null) {
            this.category = category;
        }
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void setDislike(boolean dislike) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDislike", "(Z)V", this, new Object[]{Boolean.valueOf(dislike)}) == null) {
            this.dislike = dislike;
        }
    }

    public boolean shouldAutoPlayVideoInFeed() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // 512 is FLAG_VIDEO_AUTO_PLAY_IN_FEED.
        return (iFixer == null || (result = iFixer.fix("shouldAutoPlayVideoInFeed", "()Z", this, new Object[0])) == null) ? (this.cellFlag & 512) > 0 : ((Boolean) result.value).booleanValue();
    }

    public boolean shouldPlayVideoInDetail() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // 64 is FLAG_VIDEO_PLAY_IN_DETAIL.
        return (iFixer == null || (result = iFixer.fix("shouldPlayVideoInDetail", "()Z", this, new Object[0])) == null) ? (this.cellFlag & 64) > 0 : ((Boolean) result.value).booleanValue();
    }

    /**
     * When showRecommendReason is true it hides the comment count even if the bit is set.
     * showDiggCount, showSource, showSourcePgcHead and showTime follow the same rule with their
     * own bits.
     */
    public boolean showCommentCount() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("showCommentCount", "()Z", this, new Object[0])) == null) ? (showRecommendReason() || (this.cellFlag & 1) <= 0) ? false : true : ((Boolean) result.value).booleanValue();
    }

    public boolean showDiggCount() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("showDiggCount", "()Z", this, new Object[0])) == null) ? (showRecommendReason() || (this.cellFlag & 256) <= 0) ? false : true : ((Boolean) result.value).booleanValue();
    }

    public boolean showHotsoonDiggView(int flag) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Compares the whole argument, not a bit. 16640 = 16384 + 256, which is
        // FLAG_SHOW_VOLCANO_WATCHING | FLAG_SHOW_DIGG exactly, so any extra or missing bit gives
        // false.
        return (iFixer == null || (result = iFixer.fix("showHotsoonDiggView", "(I)Z", this, new Object[]{Integer.valueOf(flag)})) == null) ? flag == 16640 : ((Boolean) result.value).booleanValue();
    }

    public boolean showRecommendReason() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // All of these must hold: an article cell (type 0), a non-null article, not an ad, bit 4
        // set in cellFlag, and a non-empty mRecommendReason on the article.
        return (iFixer == null || (result = iFixer.fix("showRecommendReason", "()Z", this, new Object[0])) == null) ? (this.cellType != 0 || this.article == null || this.adId > 0 || (this.cellFlag & 4) <= 0 || StringUtils.isEmpty(this.article.mRecommendReason)) ? false : true : ((Boolean) result.value).booleanValue();
    }

    public boolean showSource() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("showSource", "()Z", this, new Object[0])) == null) ? (showRecommendReason() || (this.cellFlag & 8) <= 0) ? false : true : ((Boolean) result.value).booleanValue();
    }

    public boolean showSourcePgcHead() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("showSourcePgcHead", "()Z", this, new Object[0])) == null) ? (showRecommendReason() || (this.cellFlag & FLAG_SHOW_SOURCE_PGC_HEAD) <= 0) ? false : true : ((Boolean) result.value).booleanValue();
    }

    public boolean showTime() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("showTime", "()Z", this, new Object[0])) == null) ? (showRecommendReason() || (this.cellFlag & 2) <= 0) ? false : true : ((Boolean) result.value).booleanValue();
    }

    /**
     * Stores under the empty-string name. stashPop(cls) reads back the same slot.
     */
    public <T> void stash(Class<T> cls, T value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stash", "(Ljava/lang/Class;Ljava/lang/Object;)V", this, new Object[]{cls, value}) == null) {
            stash(cls, value, "");
        }
    }

    /**
     * Both map levels are created lazily. A later stash with the same class and name replaces the
     * earlier value.
     */
    public <T> void stash(Class<T> cls, T value, String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stash", "(Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/String;)V", this, new Object[]{cls, value, name}) == null) {
            if (this.mObjStore == null) {
                this.mObjStore = new HashMap<>();
            }
            HashMap hashMap = this.mObjStore.get(cls);
            if (hashMap == null) {
                hashMap = new HashMap<>();
                this.mObjStore.put(cls, hashMap);
            }
            hashMap.put(name, value);
        }
    }

    /**
     * Uses the empty-string name, matching stashPopList(cls).
     */
    public <T> void stashList(Class<T> cls, List<T> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stashList", "(Ljava/lang/Class;Ljava/util/List;)V", this, new Object[]{cls, list}) == null) {
            stashList(cls, list, "");
        }
    }

    public <T> void stashList(Class<T> cls, List<T> list, String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stashList", "(Ljava/lang/Class;Ljava/util/List;Ljava/lang/String;)V", this, new Object[]{cls, list, name}) == null) {
            if (this.mListStore == null) {
                this.mListStore = new HashMap<>();
            }
            HashMap hashMap = this.mListStore.get(cls);
            if (hashMap == null) {
                hashMap = new HashMap<>();
                this.mListStore.put(cls, hashMap);
            }
            hashMap.put(name, list);
        }
    }

    /**
     * Reads the empty-string slot written by stash(cls, value).
     */
    public <T> T stashPop(Class<T> cls) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("stashPop", "(Ljava/lang/Class;)Ljava/lang/Object;", this, new Object[]{cls})) == null) ? (T) stashPop(cls, "") : (T) result.value;
    }

    /**
     * Returns the value without removing it, so repeated calls give the same object. Null comes
     * back when nothing was stashed for that class or name.
     */
    public <T> T stashPop(Class<T> cls, String name) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("stashPop", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/Object;", this, new Object[]{cls, name})) != null) {
            return (T) result.value;
        }
        if (this.mObjStore == null) {
            return null;
        }
        HashMap<String, ?> hashMap = this.mObjStore.get(cls);
        if (hashMap == null) {
            return null;
        }
        return (T) hashMap.get(name);
    }

    public <T> List<T> stashPopList(Class<T> cls) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("stashPopList", "(Ljava/lang/Class;)Ljava/util/List;", this, new Object[]{cls})) == null) ? stashPopList(cls, "") : (List) result.value;
    }

    /**
     * Reads from mListStore only, so values put in with stash are not visible here. Like stashPop,
     * it does not remove the entry.
     */
    public <T> List<T> stashPopList(Class<T> cls, String name) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("stashPopList", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/util/List;", this, new Object[]{cls, name})) != null) {
            return (List) result.value;
        }
        if (this.mListStore == null) {
            return null;
        }
        HashMap<String, ?> hashMap = this.mListStore.get(cls);
        if (hashMap == null) {
            return null;
        }
        return (List) hashMap.get(name);
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void updateItemRefFields(IFeedData iFeedData) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("updateItemRefFields", "(Lcom/alvabex/framework/entity/common/IFeedData;)V", this, new Object[]{iFeedData}) == null) && (iFeedData instanceof CellItem)) {
            CellItem cellItem = (CellItem) iFeedData;
            updateItemRefFields(this, cellItem);
            // The type comes from the other item's getCellType, which also consults the fixer,
            // while the following branches read cellType directly. The refresh only happens when
            // this item already holds the payload.
            if (iFeedData.getCellType() == 0) {
                if (this.article != null) {
                    this.article.updateItemFields(cellItem.article);
                }
            } else if (cellItem.cellType == TYPE_CARD_HORIZONTAL) {
                if (this.mUgcGroupCard != null) {
                    this.mUgcGroupCard.updateItemFeilds(cellItem.mUgcGroupCard);
                }
            } else if (cellItem.cellType != TYPE_FOLLOW_SHORT_CONTENT || this.shortContentInfo == null) {
            } else {
                this.shortContentInfo.updateItemFields(cellItem.shortContentInfo);
            }
        }
    }
}
