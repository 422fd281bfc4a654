/*
 * Models one feed article or video item and moves it between several JSON shapes. Server JSON
 * reaches it through the JsonParseListener hooks: parseSpecialField decodes keys that need custom
 * handling, and onFinishParse then runs extractFields for highlights, video detail, ads and cards.
 * toJson writes a flat JSON form that the static extraFromJson reads back. appendExtraData and
 * parseExtraData round-trip a smaller subset through the mExtJson string. Bit tests on mGroupFlags
 * and mArticleType drive the display predicates, updateItemFields merges a fresher copy into this
 * one, and each method first lets the static IFixer hook supply its outcome.
 */
package com.alvabex.framework.entity.feed;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.ad.model.BaseAd;
import com.alvabex.ad.model.VideoAdInfo;
import com.alvabex.framework.entity.ad.Commodity;
import com.alvabex.framework.entity.ad.ExtensionAd;
import com.alvabex.framework.entity.ad.ExtensionsAdData;
import com.alvabex.framework.entity.ad.SoftAd;
import com.alvabex.framework.entity.comment.CommentItem;
import com.alvabex.framework.entity.common.CacheMember;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.JsonParseListener;
import com.alvabex.framework.entity.common.JsonSerializable;
import com.alvabex.framework.entity.common.KeyName;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.extension.ExtensionList;
import com.alvabex.framework.entity.gamestation.GameStationCardInfo;
import com.alvabex.framework.entity.link.CustomSliderThumb;
import com.alvabex.framework.entity.longvideo.RelatedLvideoInfo;
import com.alvabex.framework.entity.opcat.OpcatActivity;
import com.alvabex.framework.entity.playlist.PlayListExtensionData;
import com.alvabex.framework.entity.search.SearchData;
import com.alvabex.framework.entity.search.SearchHotWord;
import com.alvabex.framework.entity.study.StudyHardInfo;
import com.alvabex.framework.entity.superdigg.SuperDiggControl;
import com.alvabex.framework.entity.tag.FeedTag;
import com.alvabex.framework.entity.tips.RiskTips;
import com.alvabex.framework.entity.ugc.ActivityLabel;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.framework.entity.user.SpipeUser;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.longvideo.entity.MaterialInfo;
import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.share.IShareData;
import com.alvabex.storage.database.DBData;
import com.alvabex.utility.MessageParser;
import com.alvabex.vmmapping.MappingAdapter;
import com.alvabex.vmmapping.ModelMappingCenter;
import com.alvabex.vmmapping.annotation.Mappable;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ids and counters used here but not declared here are inherited from SpipeItem. These include
 * mGroupId, mItemId, mAggrType, mBehotTime, mDiggCount, mCommentCount, mBanComment and
 * mImpressionTimestamp. extractFields calls SpipeItem.extractFields before it adds its own fields.
 */
@DBData
@Mappable(mappingSpaces = {"article"})
@CacheMember
public class Article extends SpipeItem implements JsonParseListener, JsonSerializable {
    // The String constants name the same JSON keys that the fields below carry in their @KeyName
    // annotations. The parsing and serializing methods spell those keys as literals, so editing a
    // constant alone changes no parsing behaviour.
    public static final String ABSTRACT = "abstract";
    public static final String ARTICLE_ALT_URL = "article_alt_url";
    public static final String ARTICLE_SUB_TYPE = "article_sub_type";
    public static final String ARTICLE_TYPE = "article_type";
    public static final String ARTICLE_URL = "article_url";
    public static final String DISPLAY_TITLE = "display_title";
    // These values are what getDisplayType returns: 1 when the no-comment bit (4096) is set, else
    // 2 when the invisible bit (8192) is set, else 0. That method never returns DISPLAY_TYPE_LITE
    // (3).
    public static final int DISPLAY_TYPE_INVISIBLE = 2;
    @Deprecated
    public static final int DISPLAY_TYPE_LITE = 3;
    public static final int DISPLAY_TYPE_NORMAL = 0;
    public static final int DISPLAY_TYPE_NO_COMMENT = 1;
    public static final String DISPLAY_URL = "display_url";
    public static final int FLAGS_ARTICLE_TYPE = 1;
    public static final int FLAGS_PICTURE_ARTICLE = 65536;
    public static final String GROUP_FLAGS = "group_flags";
    // GROUP_FLAG_MASK_DISPLAYTYPE equals 4096 + 8192 + 16384, the union of the no-comment,
    // invisible and lite bits declared next. getDisplayType tests only the first two of them.
    public static final int GROUP_FLAG_MASK_DISPLAYTYPE = 28672;
    public static final int GROUP_FLAG_MASK_INVISIBLE = 8192;
    public static final int GROUP_FLAG_MASK_LITE = 16384;
    public static final int GROUP_FLAG_MASK_NO_COMMENT = 4096;
    // The predicates below test mGroupFlags with literal numbers that match these masks: 32 in
    // showRelatedImage, 16 in getTransformWeb, 128 in forbidModiyUA, 1 in hasVideo and 4 in
    // shouldOpenWithWebView. If a mask value changes, the matching method must be changed too.
    public static final int GROUP_FLAG_MASK_RELATED_SHOW_IMAGE = 32;
    public static final int GROUP_FLAG_MASK_TC = 16;
    public static final int GROUP_FLAG_MASK_UA = 128;
    public static final int GROUP_FLAG_MASK_VIDEO = 1;
    public static final int GROUP_FLAG_MASK_WAP = 4;
    public static final int GROUP_FLAG_PICTURE_ARTICLE = 131072;
    public static final int GROUP_FLAG_VIDEO_ARTICLE = 64;
    // isListPlay tests this bit (32768) with a literal. GROUP_FLAG_VIDEO_SP below has the same
    // value, 65536, as FLAGS_PICTURE_ARTICLE above.
    public static final int GROUP_FLAG_VIDEO_LIST_PLAY = 32768;
    public static final int GROUP_FLAG_VIDEO_SP = 65536;
    public static final int GROUP_FLAG_WENDA_ARTICLE = 262144;
    public static final String GROUP_TYPE = "group_type";
    public static final int GT_TOPIC = 1;
    public static final String HAS_VIDEO = "has_video";
    public static final String HOT = "hot";
    public static final String KEY_ACTIVITY_LABEL = "activity_label";
    private static final String KEY_AD_EXP = "ad_exp";
    public static final String KEY_APPEAL_STATUS = "appeal_status";
    public static final String KEY_ARTICLE_PUBLISH = "article_publish";
    public static final String KEY_ARTICLE_STATUS = "article_status";
    public static final String KEY_AWEME_ID = "aweme_id";
    public static final String KEY_BAN_DANMAKU = "ban_danmaku";
    public static final String KEY_BAN_DANMAKU_REASON = "ban_danmaku_reason";
    public static final String KEY_BAN_DANMAKU_SEND = "ban_danmaku_send";
    public static final String KEY_BAN_DOWNLOAD = "ban_download";
    public static final String KEY_BAN_DOWNLOAD_REASON = "ban_download_reason";
    public static final String KEY_CHAPTER_LIST = "chapter_info";
    public static final String KEY_COMMODITY = "commoditys";
    public static final String KEY_COMPOSITION = "composition";
    public static final String KEY_CUSTOM_SLIDER_THUMB = "custom_slider_thumb";
    public static final String KEY_DANMAKU_COUNT = "danmaku_count";
    public static final String KEY_DANMAKU_MASK = "danmaku_mask";
    public static final String KEY_DEBUG_DISPLAY_INFO = "debug_info";
    public static final String KEY_DEFAULT_DANMAKU = "default_danmaku";
    public static final String KEY_DIGG_CONTROL = "digg_control";
    public static final String KEY_DIRECT_PLAY = "direct_play";
    private static final String KEY_DISALLOW_WEB_TRANSFORM = "ignore_web_transform";
    public static final String KEY_ENABLE_SHARE_GUIDE = "enable_share_guide";
    public static final String KEY_ENTITY_FOLLOWED = "entity_followed";
    public static final String KEY_ENTITY_ID = "entity_id";
    public static final String KEY_ENTITY_MARK = "entity_mark";
    public static final String KEY_ENTITY_SCHEME = "entity_scheme";
    public static final String KEY_ENTITY_STYLE = "entity_style";
    public static final String KEY_ENTITY_TEXT = "entity_text";
    public static final String KEY_ENTITY_WORD = "entity_word";
    // KEY_EXTENSIONS names the object that parseAdData turns into mExtensionsAd. KEY_FUNCTION and
    // KEY_XINGTU below both name the same "extensions" array. That array feeds mVideoExtensions,
    // and through its first element it also feeds mXingtuAd.
    public static final String KEY_EXTENSIONS = "extensions_ad_raw_data";
    public static final String KEY_FEATURED_COMMENTS = "featured_comments";
    public static final String KEY_FIRST_FRAME_IMAGE = "first_frame_image";
    public static final String KEY_FUNCTION = "extensions";
    public static final String KEY_GAME_STATION_CARD = "game_station_card";
    public static final String KEY_GROUP_SOURCE = "group_source";
    public static final String KEY_HOT_SEARCH_BANNER_INFO = "hot_info";
    public static final String KEY_HTML_TITLE = "html_title";
    private static final String KEY_IMMERSIVE_HAS_INSERT_ADS = "has_roll_ads";
    private static final String KEY_IMMERSIVE_INSERT_TIME_LIST = "roll_time_list";
    public static final String KEY_IS_CAN_TOP = "can_top";
    public static final String KEY_IS_EPISODE_UPDATED = "is_episode_updated";
    public static final String KEY_IS_HISTORY = "is_history";
    public static final String KEY_IS_NEED_CLIP_VIDEO = "is_need_clip_video";
    public static final String KEY_IS_ORIGINAL = "is_original";
    public static final String KEY_IS_TOP = "is_top";
    public static final String KEY_JUMP_DETAIL = "can_jump_detail";
    public static final String KEY_LAST_PLAY_DURATION = "last_play_duration";
    public static final String KEY_LOG_PASS_BACK = "log_pb";
    public static final String KEY_MEDIA_SEQUENCE_EXTRA = "sequence_extra";
    private static final String KEY_MIDDLE_PATCH_HAS_INSERT_ADS = "has_insert_ads";
    private static final String KEY_MIDDLE_PATCH_INSERT_TIME_LIST = "insert_time_list";
    public static final String KEY_MODEL_PREDS = "model_preds";
    private static final String KEY_ON_VIDEO_INFO = "onvideo_info";
    public static final String KEY_OPCAT_ACTIVITY = "opcat_activity";
    public static final String KEY_OPEN_PAGE_URL = "open_page_url";
    public static final String KEY_OUTER_SCHEMA = "outer_schema";
    public static final String KEY_PGC_NAME = "media_name";
    public static final String KEY_PLAY_LIST_EXTENSION = "favorites_playlist";
    public static final String KEY_PLAY_LIST_INFO = "playlist_info";
    public static final String KEY_PLAY_LIST_TYPE = "playlist_type";
    public static final String KEY_PRAISE_INFO = "praise_info";
    private static final String KEY_PREAD_PARAMS = "pread_params";
    public static final String KEY_REBACK_FLAG = "reback_flag";
    public static final String KEY_RECALL_REASON = "recall_reason";
    public static final String KEY_RELATED_LVIDEO_INFO = "homo_lvideo_info";
    public static final String KEY_RELATED_SEARCH_INFO = "search_info";
    public static final String KEY_RISK_WARNING = "risk_warning";
    public static final String KEY_SEARCH_DARA = "search_data";
    public static final String KEY_SERIES = "pseries";
    public static final String KEY_SERIES_RANK = "pseries_rank";
    private static final String KEY_SHOW_PORTRAIT_ARTICLE = "show_portrait_article";
    public static final String KEY_STICKER_LIST = "sticker_list";
    public static final String KEY_STUDY_HARD_INFO = "study_hard_info";
    public static final String KEY_SUPER_DIGG_CONTROL = "super_digg_control";
    public static final String KEY_TAGS = "tags";
    private static final String KEY_TIMER_PUBLISH_TEXT = "timer_publish_text";
    public static final String KEY_TOP_BAR = "top_bar";
    public static final String KEY_USE_LAST_DURATION = "use_last_duration";
    public static final String KEY_VIDEO_DESC = "video_desc";
    public static final String KEY_VIDEO_DETAIL_INFO = "video_detail_info";
    public static final String KEY_VIDEO_DURATION = "video_duration";
    public static final String KEY_VIDEO_HISTORY_DURATION = "history_duration";
    public static final String KEY_VIDEO_ID = "video_id";
    public static final String KEY_VIDEO_LOGO = "video_logo";
    private static final String KEY_VIDEO_PROPORTION = "video_proportion";
    private static final String KEY_VIDEO_PROPORTION_ARTICLE = "video_proportion_article";
    private static final String KEY_VIDEO_REPRINTED_INFO = "video_reprinted_info";
    public static final String KEY_VIDEO_SOURCE = "video_source";
    public static final String KEY_VIDEO_TAGS = "video_tags";
    public static final String KEY_WAP_HEADER = "wap_headers";
    public static final String KEY_XG_VIDEO_RICH_TEXT = "xg_video_rich_text";
    public static final String KEY_XIGUA_HASHTAGS = "xigua_hashtags";
    public static final String KEY_XINGTU = "extensions";
    public static final String KEY_XI_RELATED = "xi_related";
    public static final String NATANT_LEVEL = "natant_level";
    public static final String OPEN_URL = "open_url";
    public static final String PLAY_AUTH_TOKEN = "play_auth_token";
    public static final String PLAY_BIZ_TOKEN = "play_biz_token";
    public static final String PUBLISH_TIME = "publish_time";
    public static final String RECOMMEND_REASON = "reason";
    public static final String SOURCE = "source";
    public static final String SRC_URL = "url";
    public static final String SUBJECT_GROUP_ID = "subject_group_id";
    public static final String TAG = "Article";
    public static final String TC_HEAD_TEXT = "tc_head_text";
    public static final int TIP_MASK_HOT = 1;
    public static final int TIP_MASK_RECOMMEND = 2;
    public static final String TITLE = "title";
    // TYPE_WEB (1) is the mArticleType value that isWebType and supportJs compare against.
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_WEB = 1;
    // Status codes for mUgcUploadStatus. That field starts at -1, so a fresh article matches none
    // of them.
    public static final int UGC_UPLOAD_CHECKING = 1;
    public static final int UGC_UPLOAD_ERROR = 2;
    public static final int UGC_UPLOAD_SUCCESS = 0;
    public static final String VIDEO_RECOMMEND_REASON = "recommend_reason";
    // isFromFeedAweme and isFromSearchAweme compare mVideoSource with these two values. Matching
    // either one makes isFromAweme true, which lets the video_source branch of parseSpecialField
    // ban danmaku and download for the item.
    public static final String VIDEO_SOURCE_AWEME_FROM_FEED = "aweme_sync_hor";
    public static final String VIDEO_SOURCE_AWEME_FROM_SEARCH = "aweme_hor_video";
    // Hot-fix hook: when set, it may replace the result of any method below.
    private static volatile IFixer __fixer_ly06__;
    @KeyName("ban_danmaku_reason")
    public String banDanmakuReason;
    // Pairs the raw video_play_info string read in extractFields with
    // SystemClock.elapsedRealtime() at that moment, so a reader can tell how old the entry is. It
    // is replaced only when that string is non-empty, and updateItemFields copies it across.
    public Pair<String, Long> cachedVideoUrl;
    private boolean isVerifying;
    @KeyName("abstract")
    public String mAbstract;
    public transient IActionDialogData mActionDialogData;
    @KeyName("ad_exp")
    public String mAdExp;
    public AdOpenLiveModel mAdOpenLiveModel;
    @KeyName("outer_schema")
    public String mAppSchema;
    @KeyName("article_alt_url")
    public String mArticleAltUrl;
    // A sub type of 1 together with mArticleType == 1 makes supportJs return true.
    @KeyName("article_sub_type")
    public int mArticleSubType;
    // A value of 1 plus a non-empty mArticleUrl makes isWebType true. isWebType in turn gates
    // shouldOpenWithWebView, getTransformWeb and forbidModiyUA.
    @KeyName("article_type")
    public int mArticleType;
    @KeyName("article_url")
    public String mArticleUrl;
    @KeyName("aweme_id")
    public long mAwemeId;
    // Read as an int flag. banDanmaIfAwemeVideo forces it to 1, and also sets banDanmakuReason,
    // when mVideoSource holds one of the two aweme source values.
    @KeyName("ban_danmaku")
    public int mBanDanmaku;
    @KeyName("ban_danmaku_send")
    public int mBanDanmakuSend;
    @KeyName("ban_download")
    public int mBanDownload;
    @KeyName("ban_download_reason")
    public String mBanDownloadReason;
    public BaseAd mBaseAd;
    @KeyName("chapter_info")
    public List<VideoChapter> mChapterList;
    @KeyName("comment")
    public CommentItem mComment;
    @KeyName("comments")
    public List<CommentItem> mCommentList;
    // Raw JSON text of the comments array, kept beside mCommentList. toJson and appendExtraData
    // write this text back, and parseExtraData rebuilds the list from it.
    public String mCommentListJson;
    public CustomSliderThumb mCustomSliderThumb;
    @KeyName("danmaku_count")
    public int mDanmakuCount;
    @KeyName("danmaku_mask")
    public int mDanmakuMask;
    @KeyName("debug_info")
    public String mDebugDisplayInfo;
    @KeyName("default_danmaku")
    public int mDefaultDanmaku;
    public boolean mDirectPlay;
    @KeyName("display_title")
    public String mDisplayTitle;
    @KeyName("display_url")
    public String mDisplayUrl;
    @KeyName("entity_followed")
    public int mEntityFollowed;
    @KeyName("entity_id")
    public long mEntityId;
    // Flat pairs [start0, end0, start1, end1, ...] produced by parseHighlightMarks.
    // mEntityMarksJson keeps the unparsed array text, which is what serialization writes and what
    // parseExtraData parses again.
    @KeyName("entity_mark")
    public int[] mEntityMarks;
    private String mEntityMarksJson;
    @KeyName("entity_scheme")
    public String mEntityScheme;
    @KeyName("entity_style")
    public int mEntityStyle;
    @KeyName("entity_text")
    public String mEntityText;
    @KeyName("entity_word")
    public String mEntityWord;
    // String produced by appendExtraData and consumed by parseExtraData. It holds, as one JSON
    // object, exactly the subset of fields that appendExtraData lists.
    public String mExtJson;
    @KeyName("extensions_ad_raw_data")
    public ExtensionsAdData mExtensionsAd;
    @KeyName("hot_info")
    public FeedHotSearchBannerInfo mFeedHotSearchBannerInfo;
    @KeyName("first_frame_image")
    public ImageInfo mFirstFrameImage;
    @KeyName("gallary_image_count")
    public int mGallaryImageCount;
    public GameStationCardInfo mGameStationCardInfo;
    @KeyName("composition")
    public long mGroupComposition;
    @KeyName("group_source")
    public int mGroupSource;
    @KeyName("has_insert_ads")
    public boolean mHasInsertAds;
    @KeyName("has_video")
    public boolean mHasVideo;
    @KeyName("html_title")
    public String mHtmlTitle;
    // Transient cache derived from mHtmlTitle. extraFromJson, parseExtraData and updateItemFields
    // each reset it to null when they assign mHtmlTitle, so a span built from an older title is
    // not reused.
    public transient Spanned mHtmlTitleSpanned;
    @KeyName("image_list")
    public List<ImageInfo> mImageInfoList;
    @KeyName("is_episode_updated")
    public boolean mIsEpisodeUpdated;
    @KeyName("is_original")
    public boolean mIsOriginal;
    private boolean mIsSubscribed;
    @KeyName("large_image_list")
    public ImageInfo mLargeImage;
    @KeyName("last_play_duration")
    public int mLastPlayDuration;
    // extractFields builds a new object here on each call. Highlight marks, tip and
    // go_detail_count from an earlier parse therefore never survive a re-parse.
    @Deprecated
    public ListFields mListFields;
    // Two-level store keyed by class and then by a string key, created lazily by stashList. Unlike
    // mObjStore below, it is not transient.
    private HashMap<Class, HashMap<String, ?>> mListStore;
    @KeyName("log_pb")
    public JSONObject mLogPassBack;
    @KeyName("sequence_extra")
    public MediaSequenceExtra mMediaSequenceExtra;
    @KeyName("middle_image")
    public ImageInfo mMiddleImage;
    // Same layout for single objects, filled by stash. Because it is transient, Java serialization
    // skips it.
    private transient HashMap<Class, HashMap<String, ?>> mObjStore;
    @KeyName("onvideo_info")
    public transient List<MaterialInfo> mOnVideoMaterialList;
    @KeyName("opcat_activity")
    public OpcatActivity mOpcatActivity;
    @KeyName("open_page_url")
    public String mOpenPageUrl;
    @KeyName("open_url")
    public String mOpenUrl;
    @KeyName("media_name")
    public String mPgcName;
    @KeyName("user_info")
    public PgcUser mPgcUser;
    public String mPgcUserStr;
    @KeyName("favorites_playlist")
    public PlayListExtensionData mPlayListExtensionData;
    @KeyName("playlist_info")
    public PlayListInfo mPlayListInfo;
    @KeyName("playlist_type")
    public String mPlaylistType;
    private PostArticleEntity mPostArticleEntity;
    @KeyName("pread_params")
    public String mPreadParams;
    @KeyName("publish_time")
    public long mPublishTime;
    @KeyName("reback_flag")
    @Deprecated
    public int mRebackFlag;
    @KeyName("reason")
    public String mRecommendReason;
    @KeyName("homo_lvideo_info")
    public RelatedLvideoInfo mRelatedLvideoInfo;
    @KeyName("recall_reason")
    public String mRelatedRecallReason;
    @KeyName("search_info")
    public RelatedSearchInfo mRelatedSearchInfo;
    @KeyName("has_roll_ads")
    public boolean mRollHasInsertAds;
    public IShareData mShareData;
    public boolean mShowPgcSubscibe;
    @KeyName("praise_info")
    public SimplePraiseInfo mSimplePraiseInfo;
    public SoftAd mSoftAd;
    @KeyName("source")
    public String mSource;
    @KeyName("url")
    public String mSrcUrl;
    @KeyName("sticker_list")
    public List<Sticker> mStickerList;
    @KeyName("study_hard_info")
    public StudyHardInfo mStudyHardInfo;
    @KeyName("tags")
    public List<String> mTagList;
    @KeyName("tc_head_text")
    public String mTcHeadText;
    @KeyName("timer_publish_text")
    public String mTimerPublishText;
    @KeyName("title")
    public String mTitle;
    @KeyName("top_bar")
    public TopBar mTopBar;
    @KeyName("use_last_duration")
    public boolean mUseLastDuration;
    @KeyName("video_id")
    public String mVid;
    public VideoAdInfo mVideoAdInfo;
    @KeyName("video_desc")
    public String mVideoDesc;
    private String mVideoDetailInfoStr;
    @KeyName("video_duration")
    public int mVideoDuration;
    // Both this field and mXingtuAd carry the "extensions" key. The extensions branch of
    // parseSpecialField fills this list and returns false, so the default handling also runs for
    // that key.
    @KeyName("extensions")
    public ExtensionList mVideoExtensions;
    @KeyName("history_duration")
    public int mVideoHistoryDuration;
    public ImageInfo mVideoImageInfo;
    @KeyName("video_logo")
    public VideoLogo mVideoLogo;
    @KeyName("recommend_reason")
    public VideoRecommendReasonItem mVideoRecommendReasonItem;
    @KeyName("video_reprinted_info")
    public String mVideoReprintedInfo;
    @KeyName("xg_video_rich_text")
    public String mVideoRichText;
    @KeyName("video_source")
    public String mVideoSource;
    public long mVideoSubjectId;
    @KeyName("video_tags")
    public List<FeedTag> mVideoTags;
    public int mVideoType;
    // The @MappableKey name is the same string that mappingKeyName returns in
    // extractVideoDetailInfoFields, where ModelMappingCenter receives the count for this group id.
    // Being volatile, a write from one thread is visible to readers on others.
    @MappableKey("video_watch_count")
    public volatile long mVideoWatchCount;
    @KeyName("wap_headers")
    public JSONObject mWapHeaders;
    @KeyName("extensions")
    public ExtensionAd mXingtuAd;
    @KeyName("model_preds")
    public String modelPreds;
    @KeyName("play_auth_token")
    public String playAuthToken;
    @KeyName("play_biz_token")
    public String playBizToken;
    public long rootGId;
    @KeyName("show_portrait_article")
    public boolean show_portrait_article;
    @KeyName("video_proportion")
    public double video_proportion;
    @KeyName("video_proportion_article")
    public double video_proportion_article;
    // Raw JSON text of image_list. parseImageList sets it only when at least one image parsed.
    // extraFromJson restores only this string, not mImageInfoList.
    public String mImageList = "";
    @KeyName("commoditys")
    public List<Commodity> mCommodityList = new ArrayList<>();
    // Ad insertion times. parseAdData clears both lists before it reads insert_ads, and refills
    // each one only when its matching has flag is true.
    @KeyName("insert_time_list")
    public ArrayList<Long> mInsertTimeList = new ArrayList<>();
    @KeyName("roll_time_list")
    public ArrayList<Long> mRollInsertTimeList = new ArrayList<>();
    public boolean mUgcFromLocal = false;
    public int mUgcUploadStatus = -1;
    public String mUgcUploadErrorMessage = "";
    public boolean mJustShowDivider = false;
    @KeyName("group_type")
    public int mGroupType = 0;
    @KeyName("subject_group_id")
    public long mSubjectGroupId = 0L;
    public boolean mDeleted = false;
    public boolean mContentLoaded = false;
    public long mWebTypeLoadTime = 0L;
    public long mWebTcLoadTime = 0L;
    @KeyName("natant_level")
    public int mNatantLevel = 0;
    // Bitfield tested by hasVideo, isListPlay, showRelatedImage, getDisplayType and the web
    // predicates. updateItemFields replaces it as a whole, with no per-bit merge.
    @KeyName("group_flags")
    public int mGroupFlags = 0;
    public int mIsMaster = -1;
    public String mVideoLogoJson = "";
    @KeyName("xi_related")
    public boolean isXiRelated = false;
    @KeyName("pseries")
    public Series mSeries = null;
    @KeyName("pseries_rank")
    public int mSeriesRank = 0;
    public PSeriesModel mPSeriesModel = null;
    public String mLargeImageJson = "";
    public String mMiddleImageJson = "";
    public String mCommentJson = "";
    // Defaults to true. This matches toJson and appendExtraData, which write the flag back as 1 or
    // 0, and the parsers, which turn a stored 1 into true.
    @KeyName("ignore_web_transform")
    public boolean mDisAllowWebTrans = true;
    public String key = "";
    public boolean mIsPlayingHideShareAnimation = false;
    public String mBallId = "";
    public String mBallName = "";
    public boolean mFromBanner = false;
    public boolean isStoryArtcle = false;
    public boolean isDiscoverArticle = false;
    // Starts as "drag", and resetAutoType restores that value.
    public String mAutoType = "drag";
    public int mFeedAutoPlayType = 0;
    @KeyName("can_top")
    public boolean mIsCanTop = false;
    @KeyName("is_top")
    public boolean mIsTop = false;
    @KeyName("article_publish")
    public ArticlePublish mArticlePublish = null;
    @KeyName("activity_label")
    public ActivityLabel mActivityLabel = null;
    @KeyName("is_history")
    public boolean mIsHistory = false;
    // Both statuses start at -1. extraFromJson and parseExtraData assign optInt results, which are
    // 0 when the key is missing, so after either parse -1 only remains if the server sent it.
    @KeyName("article_status")
    public int mArticleStatus = -1;
    @KeyName("can_jump_detail")
    public boolean mJumpDetail = false;
    @KeyName("appeal_status")
    public int mAppealStatus = -1;
    @KeyName("risk_warning")
    public RiskTips mRiskTips = null;
    @KeyName("digg_control")
    public DiggControl mDiggControl = null;
    @KeyName("super_digg_control")
    public SuperDiggControl mSuperDiggControl = null;
    @KeyName("featured_comments")
    public List<FeaturedComment> mFeaturedComment = null;
    @KeyName("xigua_hashtags")
    public List<RankItem> mHashTags = null;
    public long mInnerVideoPosition = -1L;
    public int mBackgroundColor = 0;
    public JSONObject mJSONParams = null;
    public boolean useNewReportEventParams = false;
    @KeyName("enable_share_guide")
    public boolean mEnableShareGuide = false;
    @KeyName("search_data")
    public SearchData mSearchData = null;
    @KeyName("is_need_clip_video")
    public boolean isNeedClipVideo = false;
    public SearchHotWord mHotWord = null;

    // Every instance is handed to ModelMappingCenter.collect right after the SpipeItem fields are
    // set with ItemType.ARTICLE. This includes the instances built by extraFromJson.
    public Article(long groupId, long itemId, int aggrType) {
        super(ItemType.ARTICLE, groupId, itemId, aggrType);
        ModelMappingCenter.collect(this);
    }

    // Returns true only when related long-video info exists, its needShow(2) is true, its bubble
    // start time does not exceed mVideoDuration, and the commodity list is null or empty. Example:
    // bubble start 30, duration 120 and no commodities gives true; a single commodity makes it
    // false. A null article gives false.
    public static boolean canShowVideoFinishLongVideoRecommendSticker(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("canShowVideoFinishLongVideoRecommendSticker",
                    "(Lcom/alvabex/framework/entity/feed/Article;)Z", null, new Object[]{article});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (article != null) {
            RelatedLvideoInfo relatedLvideoInfo = article.mRelatedLvideoInfo;
            if (relatedLvideoInfo != null && relatedLvideoInfo.needShow(2)
                    && article.mRelatedLvideoInfo.mBubbleStarttime <= article.mVideoDuration) {
                List<Commodity> commodityList = article.mCommodityList;
                if (commodityList == null || commodityList.size() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // Rebuilds an article from the flat object that toJson writes, reading the same keys. A null
    // argument returns null. Image, comment and user data come back only as raw strings
    // (mImageList, mCommentJson, mCommentListJson, mPgcUserStr), not as parsed objects.
    public static Article extraFromJson(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("extraFromJson", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/feed/Article;", null, new Object[]{json});
            if (result != null) {
                return (Article) result.value;
            }
        }
        if (json == null) {
            return null;
        }
        // The key item_id becomes the group id and group_item_id becomes the item id, which is the
        // same pairing toJson uses when it writes them. A round trip therefore keeps getItemKey
        // unchanged.
        long groupId = com.bytedance.common.utility.d.a(json, "item_id", 0L);
        long itemId = com.bytedance.common.utility.d.a(json, "group_item_id", 0L);
        int aggrType = com.bytedance.common.utility.d.a(json, "aggr_type", 0);
        Article article = new Article(groupId, itemId, aggrType);
        article.mBehotTime = com.bytedance.common.utility.d.a(json, "behot_time", 0L);
        article.mTag = com.bytedance.common.utility.d.a(json, "tag", null);
        article.mLevel = com.bytedance.common.utility.d.a(json, "level", 0);
        article.mShareUrl = com.bytedance.common.utility.d.a(json, "share_url", null);
        article.mDiggCount = com.bytedance.common.utility.d.a(json, "digg_count", 0);
        article.mBuryCount = com.bytedance.common.utility.d.a(json, "bury_count", 0);
        article.mRepinCount = com.bytedance.common.utility.d.a(json, "repin_count", 0);
        article.mCommentCount = com.bytedance.common.utility.d.a(json, "comment_count", 0);
        article.mUserDigg = com.bytedance.common.utility.d.a(json, "user_digg", false);
        article.mUserBury = com.bytedance.common.utility.d.a(json, "user_bury", false);
        article.mUserRepin = com.bytedance.common.utility.d.a(json, "user_repin", false);
        article.mUserRepinTime = com.bytedance.common.utility.d.a(json, "user_repin_time", 0L);
        article.mSource = com.bytedance.common.utility.d.a(json, "source", null);
        article.mTitle = com.bytedance.common.utility.d.a(json, "title", null);
        article.mSrcUrl = com.bytedance.common.utility.d.a(json, "url", null);
        article.mPublishTime = com.bytedance.common.utility.d.a(json, "publish_time", 0L);
        article.mHasVideo = com.bytedance.common.utility.d.a(json, "has_video", false);
        article.mAbstract = com.bytedance.common.utility.d.a(json, "abstract", null);
        // image_list arrives as the string that toJson stored from mImageList, so only the text is
        // restored. mImageInfoList stays unset until parseImageList is called with an array.
        article.mImageList = com.bytedance.common.utility.d.a(json, "image_list", null);
        article.mCommentJson = com.bytedance.common.utility.d.a(json, "comment_json", null);
        article.mLargeImageJson = com.bytedance.common.utility.d.a(json, "large_image_json", null);
        article.mMiddleImageJson = com.bytedance.common.utility.d.a(json, "middle_image_json", null);
        article.mGroupType = com.bytedance.common.utility.d.a(json, "group_type", 0);
        article.mSubjectGroupId = com.bytedance.common.utility.d.a(json, "subject_group_id", 0L);
        article.mArticleType = com.bytedance.common.utility.d.a(json, "article_type", 0);
        article.mArticleSubType = com.bytedance.common.utility.d.a(json, "article_sub_type", 0);
        article.mArticleUrl = com.bytedance.common.utility.d.a(json, "article_url", null);
        article.mArticleAltUrl = com.bytedance.common.utility.d.a(json, "article_alt_url", null);
        article.mDisplayUrl = com.bytedance.common.utility.d.a(json, "display_url", null);
        article.mDisplayTitle = com.bytedance.common.utility.d.a(json, "display_title", null);
        article.mBanComment = com.bytedance.common.utility.d.a(json, "ban_comment", false);
        article.mNatantLevel = com.bytedance.common.utility.d.a(json, "natant_level", 0);
        article.mGroupFlags = com.bytedance.common.utility.d.a(json, "group_flags", 0);
        article.mTcHeadText = com.bytedance.common.utility.d.a(json, "tc_head_text", null);
        article.mOpenUrl = com.bytedance.common.utility.d.a(json, "open_url", null);
        article.mStatsTimestamp = com.bytedance.common.utility.d.a(json, "stats_timestamp", 0L);
        article.mVid = com.bytedance.common.utility.d.a(json, "video_id", null);
        article.mJumpDetail = com.bytedance.common.utility.d.a(json, "can_jump_detail", false);
        article.mVideoDuration = com.bytedance.common.utility.d.a(json, "video_duration", 0);
        article.mVideoHistoryDuration = com.bytedance.common.utility.d.a(json, "history_duration", 0);
        article.mVideoDesc = com.bytedance.common.utility.d.a(json, "video_desc", null);
        article.mImpressionTimestamp = com.bytedance.common.utility.d.a(json, "impression_timestamp", 0L);
        article.mPgcName = com.bytedance.common.utility.d.a(json, "media_name", null);
        article.mRecommendReason = com.bytedance.common.utility.d.a(json, "reason", null);
        article.mUserLike = com.bytedance.common.utility.d.a(json, "user_like", false);
        article.mLikeCount = com.bytedance.common.utility.d.a(json, "like_count", 0);
        article.mCommentListJson = com.bytedance.common.utility.d.a(json, "comments", null);
        article.mPgcUserStr = com.bytedance.common.utility.d.a(json, "user_info", null);
        article.mGallaryImageCount = com.bytedance.common.utility.d.a(json, "gallary_image_count", 0);
        article.mVideoDetailInfoStr = com.bytedance.common.utility.d.a(json, "video_detail_info", null);
        article.mEntityStyle = com.bytedance.common.utility.d.a(json, "entity_style", 0);
        article.mEntityId = com.bytedance.common.utility.d.a(json, "entity_id", 0L);
        article.mEntityWord = com.bytedance.common.utility.d.a(json, "entity_word", null);
        article.mEntityText = com.bytedance.common.utility.d.a(json, "entity_text", null);
        // Only the raw mark text is kept here; mEntityMarks is not parsed on this path.
        article.mEntityMarksJson = com.bytedance.common.utility.d.a(json, "entity_mark", null);
        article.mEntityFollowed = com.bytedance.common.utility.d.a(json, "entity_followed", 0);
        article.mEntityScheme = com.bytedance.common.utility.d.a(json, "entity_scheme", null);
        article.mIsOriginal = com.bytedance.common.utility.d.a(json, "is_original", false);
        article.mRelatedRecallReason = com.bytedance.common.utility.d.a(json, "recall_reason", null);
        // opt returns the stored value as it is, so this cast needs wap_headers to hold a
        // JSONObject.
        if (json.has("wap_headers")) {
            article.mWapHeaders = (JSONObject) json.opt("wap_headers");
        }
        // The flag is true exactly when the result equals 1. toJson writes 1 or 0 for this key, so
        // the flag survives a round trip.
        article.mDisAllowWebTrans = com.bytedance.common.utility.d.a(json, "ignore_web_transform", 1) == 1;
        article.video_proportion_article = json.optDouble("video_proportion_article", 0.0d);
        article.video_proportion = json.optDouble("video_proportion", 0.0d);
        article.show_portrait_article = com.bytedance.common.utility.d.a(json, "show_portrait_article", false);
        // The list built so far is passed to Commodity.extractFromJson together with the array,
        // and the returned list replaces mCommodityList.
        if (json.has("commoditys")) {
            JSONArray commodityArray = json.optJSONArray("commoditys");
            if (commodityArray != null) {
                article.mCommodityList = Commodity.extractFromJson(commodityArray, article.mCommodityList);
            }
        }
        // onvideo_info holds a string that MessageParser decodes. Any exception while decoding or
        // converting is swallowed, which can leave a partly filled list.
        if (json.has("onvideo_info")) {
            try {
                LvideoCommon.OnvideoInfo onvideoInfo = (LvideoCommon.OnvideoInfo) MessageParser.parseFrom(json.optString("onvideo_info"), new LvideoCommon.OnvideoInfo());
                article.mOnVideoMaterialList = new ArrayList<>(onvideoInfo.materialList.length);
                for (int i = 0; i < onvideoInfo.materialList.length; i++) {
                    MaterialInfo materialInfo = new MaterialInfo();
                    materialInfo.parseFromPb(onvideoInfo.materialList[i]);
                    article.mOnVideoMaterialList.add(materialInfo);
                }
            } catch (Exception ignored) {
            }
        }
        // parseAdData reads commoditys and onvideo_info again. It passes the commodity list built
        // above back into Commodity.extractFromJson, and it replaces mOnVideoMaterialList whenever
        // it decodes a non-null material list. ad_exp, which toJson writes, is read back only
        // here.
        article.parseAdData(json);
        article.mDanmakuCount = json.optInt("danmaku_count");
        article.mBanDanmaku = json.optInt("ban_danmaku");
        article.mBanDanmakuSend = json.optInt("ban_danmaku_send");
        article.banDanmakuReason = json.optString("ban_danmaku_reason");
        article.mDefaultDanmaku = json.optInt("default_danmaku");
        article.mDanmakuMask = json.optInt("danmaku_mask");
        article.isXiRelated = json.optBoolean("xi_related", false);
        if (json.has("chapter_info")) {
            JSONArray chapterArray = json.optJSONArray("chapter_info");
            if (chapterArray != null) {
                article.mChapterList = VideoChapter.extractFromJson(chapterArray);
            }
        }
        article.mBanDownload = json.optInt("ban_download");
        article.mBanDownloadReason = json.optString("ban_download_reason");
        article.mIsCanTop = json.optBoolean("can_top");
        article.mIsTop = json.optBoolean("is_top");
        article.mArticleStatus = json.optInt("article_status");
        article.mAppealStatus = json.optInt("appeal_status");
        article.mTimerPublishText = json.optString("timer_publish_text");
        article.mHtmlTitle = com.bytedance.common.utility.d.a(json, "html_title", null);
        article.mVideoRichText = com.bytedance.common.utility.d.a(json, "xg_video_rich_text", null);
        article.mVideoReprintedInfo = com.bytedance.common.utility.d.a(json, "video_reprinted_info", null);
        // Cleared because mHtmlTitle was just replaced.
        article.mHtmlTitleSpanned = null;
        article.mDebugDisplayInfo = com.bytedance.common.utility.d.a(json, "debug_info", null);
        article.playAuthToken = com.bytedance.common.utility.d.a(json, "play_auth_token", "");
        article.playBizToken = com.bytedance.common.utility.d.a(json, "play_biz_token", "");
        // optJSONObject yields null when a key is missing or not an object, and each parser's
        // result replaces whatever the field held before.
        article.mRelatedLvideoInfo = RelatedLvideoInfo.parseFromJson(json.optJSONObject("homo_lvideo_info"));
        article.mRelatedSearchInfo = RelatedSearchInfo.parseFromJson(json.optJSONObject("search_info"));
        article.mMediaSequenceExtra = MediaSequenceExtra.parseFromJson(json.optJSONObject("sequence_extra"));
        article.mFeedHotSearchBannerInfo = FeedHotSearchBannerInfo.parseFromJson(json.optJSONObject("hot_info"));
        article.mStudyHardInfo = StudyHardInfo.parseFromJson(json.optJSONObject("study_hard_info"));
        article.mSimplePraiseInfo = SimplePraiseInfo.parseFromJson(json.optJSONObject("praise_info"));
        article.mGroupSource = com.bytedance.common.utility.d.a(json, "group_source", 0);
        article.mGroupComposition = com.bytedance.common.utility.d.a(json, "composition", 0L);
        article.mSeries = Series.parseFromJson(json.optJSONObject("pseries"));
        article.mSeriesRank = json.optInt("pseries_rank");
        // A new ExtensionList is created on every call, even when extensions is missing and
        // optJSONArray yields null.
        article.mVideoExtensions = new ExtensionList();
        article.mVideoExtensions.parseData(json.optJSONArray("extensions"));
        if (json.has("favorites_playlist")) {
            article.mPlayListExtensionData = PlayListExtensionData.parsePlayListData(json.optJSONObject("favorites_playlist"));
        }
        article.mActivityLabel = ActivityLabel.ActivityLabelParser.fromJson(json.optJSONObject("activity_label"));
        // ArticlePublishParser receives the whole object, not an article_publish child.
        article.mArticlePublish = ArticlePublish.ArticlePublishParser.fromJson(json);
        article.mVideoSource = com.bytedance.common.utility.d.a(json, "video_source", "");
        if (json.has("sticker_list")) {
            JSONArray stickerArray = json.optJSONArray("sticker_list");
            if (stickerArray != null) {
                article.mStickerList = Sticker.extractFromJson(stickerArray);
            }
        }
        // This path parses super_digg_control with SuperDiggControl.Companion.parseFromJson.
        // parseExtraData and parseSpecialField use SuperDiggControl.extractFields instead.
        if (json.has("super_digg_control")) {
            article.mSuperDiggControl = SuperDiggControl.Companion.parseFromJson(json.optJSONObject("super_digg_control"));
        }
        if (json.has("digg_control")) {
            article.mDiggControl = DiggControl.extractFields(json.optJSONObject("digg_control"));
        }
        // log_pb is kept as the object itself. getCategoryFromLogPb later reads category_name from
        // it.
        article.mLogPassBack = json.optJSONObject("log_pb");
        return article;
    }

    // Called from onFinishParse. It runs SpipeItem.extractFields, then rebuilds mListFields, the
    // ad data, the video detail fields, the cached play info, the recommend reason, the game
    // station card and the slider thumb from the same object. When the hook answers non-null, none
    // of this runs, including the superclass call.
    @Override
    public void extractFields(JSONObject json) {
        String categoryName = "";
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            super.extractFields(json);
            this.mListFields = new ListFields();
            try {
                // Highlight spans for the title and abstract become flat [start, end] arrays. Any
                // parse failure is swallowed: titleMarks may already be set while abstractMarks
                // stays null.
                JSONObject highlight = json.optJSONObject("highlight");
                if (highlight != null) {
                    this.mListFields.titleMarks = parseHighlightMarks(highlight.optJSONArray("title"));
                    this.mListFields.abstractMarks = parseHighlightMarks(highlight.optJSONArray("abstract"));
                }
            } catch (Exception ignored) {
            }
            // category_name from log_pb selects which GameStationCardInfo.fromJson overload runs
            // below; an empty name uses the one-argument form.
            try {
                JSONObject logPb = json.optJSONObject("log_pb");
                if (logPb != null) {
                    categoryName = logPb.optString("category_name", "");
                }
            } catch (Exception ignored) {
            }
            this.mListFields.tip = json.optInt("tip");
            this.mListFields.goDetailCount = json.optLong("go_detail_count", 0L);
            // parseAdData returns early only for a null object. Keys it doesn't find are skipped
            // or fall into its own catch.
            parseAdData(json);
            // The detail object both updates the video fields and is stored as text in
            // mVideoDetailInfoStr. toJson and appendExtraData write that text back, and
            // parseExtraData re-reads it.
            JSONObject videoDetailInfo = json.optJSONObject("video_detail_info");
            if (videoDetailInfo != null) {
                extractVideoDetailInfoFields(videoDetailInfo);
                this.mVideoDetailInfoStr = videoDetailInfo.toString();
            }
            // optString yields an empty string for a missing key, which TextUtils.isEmpty rejects.
            // An absent video_play_info therefore keeps the previous cache entry.
            String videoPlayInfo = json.optString("video_play_info");
            if (!TextUtils.isEmpty(videoPlayInfo)) {
                this.cachedVideoUrl = Pair.create(videoPlayInfo, SystemClock.elapsedRealtime());
            }
            if (json.has("recommend_reason")) {
                JSONObject recommendReason = json.optJSONObject("recommend_reason");
                if (recommendReason != null) {
                    this.mVideoRecommendReasonItem = VideoRecommendReasonItem.Companion.fromJson(recommendReason);
                }
            }
            // Errors while parsing the card are logged and leave mGameStationCardInfo as it was.
            JSONObject gameStationCard = json.optJSONObject("game_station_card");
            if (gameStationCard != null) {
                try {
                    if (TextUtils.isEmpty(categoryName)) {
                        this.mGameStationCardInfo = GameStationCardInfo.fromJson(gameStationCard);
                    } else {
                        this.mGameStationCardInfo = GameStationCardInfo.fromJson(gameStationCard, categoryName);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "GameStationCardInfo, parser exception : e =" + e);
                }
            }
            this.mCustomSliderThumb = CustomSliderThumb.parseCustomSliderThumb(json);
        }
    }

    // Copies fields from a video_detail_info object. extractFields calls it with the live object,
    // and parseExtraData calls it with the stored text re-parsed. A null object does nothing.
    private void extractVideoDetailInfoFields(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("extractVideoDetailInfoFields", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            if (json == null) {
                return;
            }
            // Falls back to the current mVid when the detail has no video_id, so a top-level id
            // that was already parsed is kept.
            this.mVid = json.optString("video_id", this.mVid);
            this.mDirectPlay = JsonUtil.optBoolean(json, "direct_play", false);
            this.mShowPgcSubscibe = JsonUtil.optBoolean(json, "show_pgc_subscribe", false);
            this.mVideoWatchCount = json.optLong("video_watch_count");
            // Keeps the larger watch count when several models share this group id.
            ModelMappingCenter.dealAdapter(new UpdateVideoWatchCountEvent(this.mGroupId, this.mVideoWatchCount), new MappingAdapter<Long>() {
                private static volatile IFixer __fixer_ly06__;

                // Merges two watch counts by keeping the larger: 1200 and 950 give 1200, and equal
                // values give that value. Both arguments are unboxed, so both must be non-null.
                @Override
                public Long reduce(Long first, Long second) {
                    IFixer innerFixer = __fixer_ly06__;
                    if (innerFixer != null) {
                        FixerResult result = innerFixer.fix("reduce", "(Ljava/lang/Long;Ljava/lang/Long;)Ljava/lang/Long;", this, new Object[]{first, second});
                        if (result != null) {
                            return (Long) result.value;
                        }
                    }
                    return Math.max(first.longValue(), second.longValue());
                }

                // Returns the same name as the @MappableKey on mVideoWatchCount.
                @Override
                public String mappingKeyName() {
                    IFixer innerFixer = __fixer_ly06__;
                    if (innerFixer != null) {
                        FixerResult result = innerFixer.fix("mappingKeyName", "()Ljava/lang/String;", this, new Object[0]);
                        if (result != null) {
                            return (String) result.value;
                        }
                    }
                    return "video_watch_count";
                }
            });
            this.mUseLastDuration = json.optBoolean("use_last_duration");
            this.mLastPlayDuration = json.optInt("last_play_duration");
            this.mVideoSubjectId = json.optLong("video_subject_id");
            this.mVideoType = json.optInt("video_type");
            // The tokens are overwritten only when present, so values read at the top level
            // survive a detail object that lacks them.
            if (json.has("play_auth_token")) {
                this.playAuthToken = json.optString("play_auth_token");
            }
            if (json.has("play_biz_token")) {
                this.playBizToken = json.optString("play_biz_token");
            }
            // If ImageInfo.fromJson throws, the assignment is skipped and mVideoImageInfo keeps
            // its previous value.
            try {
                this.mVideoImageInfo = ImageInfo.fromJson(json.optJSONObject("detail_video_large_image"), true);
            } catch (Exception ignored) {
            }
            // Falls back to the large cover image. This only takes effect if mLargeImage was
            // already filled, for example by the large_image_list branch of parseSpecialField.
            if (this.mVideoImageInfo == null && this.mLargeImage != null) {
                this.mVideoImageInfo = this.mLargeImage;
            }
        }
    }

    // Turns [start, length] pairs into [start, end] pairs; null when invalid, overlapping or more than 10.
    private static int[] parseHighlightMarks(JSONArray array) throws JSONException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("parseHighlightMarks", "(Lorg/json/JSONArray;)[I", null, new Object[]{array});
            if (result != null) {
                return (int[]) result.value;
            }
        }
        // Null arrays, empty arrays and arrays with more than 10 entries all return null rather
        // than an empty array.
        if (array == null || array.length() <= 0) {
            return null;
        }
        int length = array.length();
        if (length > 10) {
            return null;
        }
        // Each entry is [start, length], and pairs must be strictly ordered and non-empty.
        // [[3,2],[7,4]] gives [3,5,7,11]. [[3,2],[4,1]] returns null because start 4 comes before
        // the previous end 5. [[3,0]] returns null because its end equals its start.
        int[] marks = new int[length * 2];
        int lastEnd = 0;
        int index = 0;
        for (int i = 0; i < length; i++) {
            // getJSONArray and getInt throw JSONException for an entry that is not an array or a
            // value that is not numeric. The exception propagates, and extractFields,
            // parseExtraData and the entity_mark branch of parseSpecialField each catch it.
            JSONArray pair = array.getJSONArray(i);
            if (pair.length() != 2) {
                return null;
            }
            int start = pair.getInt(0);
            int end = pair.getInt(1) + start;
            if (start < lastEnd || end <= start) {
                return null;
            }
            marks[index] = start;
            marks[index + 1] = end;
            index += 2;
            lastEnd = end;
        }
        return marks;
    }

    // Restores the fields that appendExtraData packed into mExtJson; a null or empty string
    // returns at once. Keys read with optX and no has() check are overwritten with defaults when
    // missing: mVid becomes "" and mVideoDuration becomes 0. Keys behind a has() check keep their
    // current values.
    public void parseExtraData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseExtraData", "()V", this, new Object[0]) != null) {
            return;
        }
        if (StringUtils.isEmpty(this.mExtJson)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(this.mExtJson);
            this.mVid = json.optString("video_id");
            this.mVideoDuration = json.optInt("video_duration");
            this.mVideoHistoryDuration = json.optInt("history_duration");
            this.mImpressionTimestamp = json.optLong("impression_timestamp");
            this.mPgcName = json.optString("media_name");
            this.mIsOriginal = json.optBoolean("is_original");
            this.mRecommendReason = json.optString("reason");
            this.mUserLike = json.optBoolean("user_like");
            this.mLikeCount = json.optInt("like_count");
            this.mPgcUserStr = json.optString("user_info");
            this.mGallaryImageCount = json.optInt("gallary_image_count");
            // user_info is itself a JSON string, so it is parsed a second time into mPgcUser. An
            // invalid string throws a JSONException that ends the whole method in the outer catch.
            if (!StringUtils.isEmpty(this.mPgcUserStr)) {
                this.mPgcUser = PgcUser.extractFromMediaInfoJson(new JSONObject(this.mPgcUserStr));
            }
            this.mEntityStyle = json.optInt("entity_style");
            this.mEntityId = json.optLong("entity_id");
            this.mEntityWord = json.optString("entity_word");
            this.mEntityText = json.optString("entity_text");
            this.mEntityMarksJson = json.optString("entity_mark");
            // Malformed mark JSON is ignored and leaves mEntityMarks unchanged. Well-formed marks
            // that break the ordering or size rules make parseHighlightMarks return null.
            if (this.mEntityMarksJson != null && this.mEntityMarksJson.length() > 0) {
                try {
                    this.mEntityMarks = parseHighlightMarks(new JSONArray(this.mEntityMarksJson));
                } catch (JSONException ignored) {
                }
            }
            this.mEntityFollowed = json.optInt("entity_followed");
            this.mEntityScheme = json.optString("entity_scheme");
            this.mCommentListJson = json.optString("comments");
            // parseCommentList keeps the existing comment list unless at least one stored comment
            // has a positive comment_id.
            if (!StringUtils.isEmpty(this.mCommentListJson)) {
                try {
                    parseCommentList(new JSONArray(this.mCommentListJson));
                } catch (JSONException e) {
                    Logger.throwException(e);
                }
            }
            // The stored detail text goes through extractVideoDetailInfoFields, so the video_id
            // inside it can replace the mVid set a few lines above.
            this.mVideoDetailInfoStr = json.optString("video_detail_info");
            if (!StringUtils.isEmpty(this.mVideoDetailInfoStr)) {
                try {
                    extractVideoDetailInfoFields(new JSONObject(this.mVideoDetailInfoStr));
                } catch (JSONException e) {
                    Logger.throwException(e);
                }
            }
            this.mWapHeaders = json.optJSONObject("wap_headers");
            // Uses > 0 where extraFromJson compares with 1, so a stored 2 counts as true here.
            // With the 1 or 0 that the serializers write, the two methods agree.
            this.mDisAllowWebTrans = json.optInt("ignore_web_transform", 1) > 0;
            this.video_proportion_article = json.optDouble("video_proportion_article", 0.0d);
            this.video_proportion = json.optDouble("video_proportion", 0.0d);
            this.show_portrait_article = json.optBoolean("show_portrait_article", false);
            // Of the keys parseAdData reads, appendExtraData writes only ad_exp and commoditys
            // into the blob. As a result mPreadParams becomes "" and both insert-time lists end up
            // empty after this call.
            parseAdData(json);
            this.mDanmakuCount = json.optInt("danmaku_count");
            this.mBanDanmaku = json.optInt("ban_danmaku");
            this.mBanDanmakuSend = json.optInt("ban_danmaku_send");
            this.banDanmakuReason = json.optString("ban_danmaku_reason");
            this.mDefaultDanmaku = json.optInt("default_danmaku");
            this.mDanmakuMask = json.optInt("danmaku_mask");
            this.mSeriesRank = json.optInt("pseries_rank");
            this.isXiRelated = json.optBoolean("xi_related", false);
            if (json.has("chapter_info")) {
                JSONArray chapterArray = json.optJSONArray("chapter_info");
                if (chapterArray != null) {
                    this.mChapterList = VideoChapter.extractFromJson(chapterArray);
                }
            }
            this.mBanDownload = json.optInt("ban_download");
            this.mBanDownloadReason = json.optString("ban_download_reason");
            this.mHtmlTitle = json.optString("html_title");
            this.mVideoRichText = json.optString("xg_video_rich_text");
            this.mVideoReprintedInfo = json.optString("video_reprinted_info");
            this.mHtmlTitleSpanned = null;
            this.mDebugDisplayInfo = json.optString("debug_info");
            if (json.has("play_auth_token")) {
                this.playAuthToken = json.optString("play_auth_token");
            }
            if (json.has("play_biz_token")) {
                this.playBizToken = json.optString("play_biz_token");
            }
            this.mIsCanTop = json.optBoolean("can_top");
            this.mIsTop = json.optBoolean("is_top");
            this.mIsHistory = json.optBoolean("is_history");
            this.mArticleStatus = json.optInt("article_status");
            this.mAppealStatus = json.optInt("appeal_status");
            this.mTimerPublishText = json.optString("timer_publish_text");
            this.mRelatedLvideoInfo = RelatedLvideoInfo.parseFromJson(json.optJSONObject("homo_lvideo_info"));
            this.mRelatedSearchInfo = RelatedSearchInfo.parseFromJson(json.optJSONObject("search_info"));
            this.mMediaSequenceExtra = MediaSequenceExtra.parseFromJson(json.optJSONObject("sequence_extra"));
            this.mFeedHotSearchBannerInfo = FeedHotSearchBannerInfo.parseFromJson(json.optJSONObject("hot_info"));
            this.mStudyHardInfo = StudyHardInfo.parseFromJson(json.optJSONObject("study_hard_info"));
            this.mSimplePraiseInfo = SimplePraiseInfo.parseFromJson(json.optJSONObject("praise_info"));
            this.mSeries = Series.parseFromJson(json.optJSONObject("pseries"));
            // These has() guards pair with appendExtraData, which writes group_source and
            // composition only when they are positive. A zero is never stored, so on re-read the
            // field keeps its current value.
            if (json.has("group_source")) {
                this.mGroupSource = json.optInt("group_source");
            }
            if (json.has("composition")) {
                this.mGroupComposition = json.optLong("composition");
            }
            if (json.has("extensions")) {
                this.mVideoExtensions = new ExtensionList();
                this.mVideoExtensions.parseData(json.optJSONArray("extensions"));
            }
            if (json.has("favorites_playlist")) {
                this.mPlayListExtensionData = PlayListExtensionData.parsePlayListData(json.optJSONObject("favorites_playlist"));
            }
            if (json.has("activity_label")) {
                this.mActivityLabel = ActivityLabel.ActivityLabelParser.fromJson(json.optJSONObject("activity_label"));
            }
            // The presence of article_publish is checked, but ArticlePublishParser receives the
            // whole blob, as in extraFromJson.
            if (json.has("article_publish")) {
                this.mArticlePublish = ArticlePublish.ArticlePublishParser.fromJson(json);
            }
            if (json.has("sticker_list")) {
                JSONArray stickerArray = json.optJSONArray("sticker_list");
                if (stickerArray != null) {
                    this.mStickerList = Sticker.extractFromJson(stickerArray);
                }
            }
            if (json.has("digg_control")) {
                this.mDiggControl = DiggControl.extractFields(json.optJSONObject("digg_control"));
            }
            if (json.has("super_digg_control")) {
                this.mSuperDiggControl = SuperDiggControl.extractFields(json.optJSONObject("super_digg_control"));
            }
            if (json.has("recommend_reason")) {
                this.mVideoRecommendReasonItem = VideoRecommendReasonItem.Companion.fromJson(json.optJSONObject("recommend_reason"));
            }
        } catch (JSONException e) {
            // A JSONException from a malformed mExtJson, or from the nested user_info parse, lands
            // here and stops the remaining assignments. Fields set before the failure keep their
            // new values.
            Logger.d(TAG, "exception in parseExtraData : " + e.toString());
        }
    }

    // Replaces mCommentList and mCommentListJson only when at least one entry yields a comment
    // with a positive comment_id. A null, empty or all-invalid array leaves both as they were. An
    // entry that is not an object throws inside the loop; the partial list is dropped and the
    // exception goes to Logger.throwException.
    private void parseCommentList(JSONArray array) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseCommentList", "(Lorg/json/JSONArray;)V", this, new Object[]{array}) == null) {
            try {
                if (array != null) {
                    if (array.length() > 0) {
                        ArrayList<CommentItem> comments = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            CommentItem comment = parseCommentStatic(array.getJSONObject(i));
                            if (comment != null) {
                                comments.add(comment);
                            }
                        }
                        if (comments.size() > 0) {
                            this.mCommentList = comments;
                            this.mCommentListJson = array.toString();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.throwException(e);
            }
        }
    }

    // Reads show_portrait_article directly; the video_proportion fields play no part in the
    // answer.
    public boolean isPortrait() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isPortrait", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.show_portrait_article;
    }

    // Builds a CommentItem from one comment object. It returns null when comment_id is missing or
    // not positive, which lets parseCommentList skip the entry.
    private static CommentItem parseCommentStatic(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("parseCommentStatic", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/comment/CommentItem;", null, new Object[]{json});
            if (result != null) {
                return (CommentItem) result.value;
            }
        }
        CommentItem commentItem = new CommentItem();
        commentItem.mId = json.optLong("comment_id", 0L);
        // optLong with its 0 fallback turns a missing id into 0, which this check rejects.
        if (commentItem.mId <= 0) {
            return null;
        }
        commentItem.mFromFriend = json.optInt("from_friend", 0) > 0;
        commentItem.mPushlishTime = json.optLong("create_time");
        commentItem.mUserId = json.optLong("user_id");
        // mUserName is written from screen_name here and then overwritten from user_name below.
        // user_name therefore wins, and a missing user_name leaves an empty string.
        commentItem.mUserName = json.optString("screen_name");
        commentItem.mContent = json.optString("text");
        commentItem.mDiggCount = json.optInt("digg_count");
        commentItem.mBuryCount = json.optInt("bury_count");
        commentItem.mUserDigg = json.optInt("user_digg") > 0;
        commentItem.mUserBury = json.optInt("user_bury") > 0;
        commentItem.mId = json.optLong("comment_id");
        commentItem.mCommentCount = json.optInt("reply_count");
        commentItem.mUserId = json.optLong("user_id");
        commentItem.setAvatar(json.optString("avatar_url"));
        commentItem.extractAuthVerifiedInfo(json.optString("auth_verified_info"));
        commentItem.mUserName = json.optString("user_name");
        commentItem.mVerified = json.optBoolean("user_verified");
        // A new SpipeUser is created for the author id. Its block flags are set only when their
        // keys are present; otherwise the SpipeUser defaults remain.
        commentItem.mUser = new SpipeUser(commentItem.mUserId);
        if (json.has("is_blocked")) {
            commentItem.mUser.setIsBlocked(JsonUtil.optBoolean(json, "is_blocked", false));
        }
        if (json.has("is_blocking")) {
            commentItem.mUser.setIsBlocking(JsonUtil.optBoolean(json, "is_blocking", false));
        }
        // Media info is kept as raw text plus its name and id. mMediaUrl is built from the id only
        // when the id is non-empty.
        JSONObject mediaInfo = json.optJSONObject("media_info");
        if (mediaInfo != null) {
            commentItem.mMediaInfoJson = mediaInfo.toString();
            commentItem.mMediaName = mediaInfo.optString("name");
            commentItem.mMediaId = mediaInfo.optString("media_id");
            if (!StringUtils.isEmpty(commentItem.mMediaId)) {
                commentItem.mMediaUrl = "https://www.toutiao.com/m" + commentItem.mMediaId + "/";
            }
        }
        return commentItem;
    }

    // Fills ad-related fields from one object: extension ad data, a typed first extension,
    // commodities, on-video materials, pread params, insert-ad times and ad_exp. extraFromJson,
    // extractFields and parseExtraData all call it on their own input objects.
    private void parseAdData(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseAdData", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            JSONObject firstExtension = null;
            if (json == null) {
                return;
            }
            // mExtensionsAd is replaced only when extensions_ad_raw_data is an object; otherwise
            // the previous value stays.
            JSONObject adRawData = json.optJSONObject("extensions_ad_raw_data");
            if (adRawData != null) {
                this.mExtensionsAd = new ExtensionsAdData();
                this.mExtensionsAd.parseFromJson(adRawData);
            }
            JSONArray extensions = json.optJSONArray("extensions");
            if (extensions != null) {
                firstExtension = extensions.optJSONObject(0);
            }
            // optJSONObject(0) yields null for an empty array or a first element that is not an
            // object. Only a first element whose Type is 16 produces a new mXingtuAd. Later
            // elements are not inspected, and a mismatch leaves any earlier mXingtuAd in place.
            if (firstExtension != null && firstExtension.optLong("Type") == 16) {
                this.mXingtuAd = new ExtensionAd();
                this.mXingtuAd.parseFromJson(firstExtension);
            }
            JSONArray commodityArray = json.optJSONArray("commoditys");
            if (commodityArray != null) {
                this.mCommodityList = Commodity.extractFromJson(commodityArray, this.mCommodityList);
            }
            String onVideoInfo = json.optString("onvideo_info");
            if (onVideoInfo != null) {
                LvideoCommon.OnvideoInfo onvideoInfo = (LvideoCommon.OnvideoInfo) MessageParser.parseFrom(onVideoInfo, new LvideoCommon.OnvideoInfo());
                // mOnVideoMaterialList is replaced only when the decoded message carries a
                // material list.
                if (onvideoInfo.materialList != null) {
                    this.mOnVideoMaterialList = new ArrayList<>(onvideoInfo.materialList.length);
                    for (int i = 0; i < onvideoInfo.materialList.length; i++) {
                        MaterialInfo materialInfo = new MaterialInfo();
                        materialInfo.parseFromPb(onvideoInfo.materialList[i]);
                        this.mOnVideoMaterialList.add(materialInfo);
                    }
                }
            }
            // A missing pread_params becomes "" rather than keeping the previous value.
            this.mPreadParams = json.optString("pread_params");
            try {
                String insertAds = json.optString("insert_ads");
                // Both lists are cleared before insert_ads is parsed, so repeated calls don't pile
                // up times. If insert_ads is missing or malformed, the JSONObject constructor
                // throws and both lists stay empty.
                this.mInsertTimeList.clear();
                this.mRollInsertTimeList.clear();
                JSONObject insertAdsJson = new JSONObject(insertAds);
                this.mHasInsertAds = insertAdsJson.optBoolean("has_insert_ads");
                this.mRollHasInsertAds = insertAdsJson.optBoolean("has_roll_ads");
                // Times are copied only when the matching flag is true. has_insert_ads true with
                // insert_time_list [15000, 60000] gives two entries, while a list sent with the
                // flag false is ignored. optLong turns a non-numeric entry into 0.
                if (this.mHasInsertAds) {
                    JSONArray insertTimes = insertAdsJson.optJSONArray("insert_time_list");
                    if (insertTimes != null && insertTimes.length() > 0) {
                        for (int i = 0; i < insertTimes.length(); i++) {
                            this.mInsertTimeList.add(Long.valueOf(insertTimes.optLong(i)));
                        }
                    }
                }
                if (this.mRollHasInsertAds) {
                    JSONArray rollTimes = insertAdsJson.optJSONArray("roll_time_list");
                    if (rollTimes != null && rollTimes.length() > 0) {
                        for (int i = 0; i < rollTimes.length(); i++) {
                            this.mRollInsertTimeList.add(Long.valueOf(rollTimes.optLong(i)));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // ad_exp is read outside the try, so it updates even when insert_ads fails to parse.
            this.mAdExp = json.optString("ad_exp");
        }
    }

    // Replaces mComment with the parsed comment, which is null when the object lacks a positive
    // comment_id.
    public void parseComment(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseComment", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            this.mComment = parseCommentStatic(json);
        }
    }

    // Keeps both the raw array text and the parsed list, but only when at least one image parsed.
    // Otherwise both stay as they were.
    public void parseImageList(JSONArray array) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseImageList", "(Lorg/json/JSONArray;)V", this, new Object[]{array}) == null) {
            List<ImageInfo> imageList = ImageInfo.optImageList(array, false);
            if (imageList != null && !imageList.isEmpty()) {
                this.mImageList = array.toString();
                this.mImageInfoList = imageList;
            }
        }
    }

    // True only for a web article (type 1 with a URL) whose flags carry bit 4,
    // GROUP_FLAG_MASK_WAP. On a web article, flags 5 give true and flags 1 give false.
    public boolean shouldOpenWithWebView() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("shouldOpenWithWebView", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isWebType() && (this.mGroupFlags & 4) > 0;
    }

    // A web article needs mArticleType == 1 and a non-empty mArticleUrl. shouldOpenWithWebView,
    // getTransformWeb and forbidModiyUA all build on this check.
    public boolean isWebType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isWebType", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.mArticleType == 1 && !StringUtils.isEmpty(this.mArticleUrl);
    }

    // Needs a web article, bit 16 (GROUP_FLAG_MASK_TC) and a non-empty mTcHeadText, so the flag
    // alone is not enough. Flags 16 with an empty head text give false.
    public boolean getTransformWeb() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTransformWeb", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isWebType() && (this.mGroupFlags & 16) > 0 && !StringUtils.isEmpty(this.mTcHeadText);
    }

    // A web article with bit 128 (GROUP_FLAG_MASK_UA) set; flags 144 give true because 144 = 128 +
    // 16.
    public boolean forbidModiyUA() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("forbidModiyUA", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isWebType() && (this.mGroupFlags & 128) > 0;
    }

    // Tests bit 32 alone; unlike the web predicates, it does not require isWebType.
    public boolean showRelatedImage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("showRelatedImage", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return (this.mGroupFlags & 32) > 0;
    }

    // The no-comment bit is checked first. Flags 12288 (4096 + 8192) give 1, flags 8192 give 2,
    // and flags 0 or 16384 give 0.
    public int getDisplayType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDisplayType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if ((this.mGroupFlags & 4096) > 0) {
            return 1;
        }
        return (this.mGroupFlags & 8192) > 0 ? 2 : 0;
    }

    public GameStationCardInfo getGameStationCardInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getGameStationCardInfo", "()Lcom/alvabex/framework/entity/gamestation/GameStationCardInfo;", this, new Object[0]);
            if (result != null) {
                return (GameStationCardInfo) result.value;
            }
        }
        return this.mGameStationCardInfo;
    }

    // Writes the flat form that extraFromJson reads. org.json drops a key whose value is null, so
    // null strings and objects are simply absent. Returns null if any put throws a JSONException.
    public JSONObject toJson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toJson", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (result != null) {
                return (JSONObject) result.value;
            }
        }
        try {
            JSONObject json = new JSONObject();
            json.put("item_id", this.mGroupId);
            // extraFromJson does not read key or max_behot_time back; max_behot_time repeats
            // mBehotTime.
            json.put("key", getItemKey());
            json.put("group_item_id", this.mItemId);
            json.put("behot_time", this.mBehotTime);
            json.put("aggr_type", this.mAggrType);
            json.put("max_behot_time", this.mBehotTime);
            json.put("tag", this.mTag);
            json.put("level", this.mLevel);
            json.put("share_url", this.mShareUrl);
            json.put("digg_count", this.mDiggCount);
            json.put("bury_count", this.mBuryCount);
            json.put("repin_count", this.mRepinCount);
            json.put("comment_count", this.mCommentCount);
            json.put("user_digg", this.mUserDigg);
            json.put("user_bury", this.mUserBury);
            json.put("user_repin", this.mUserRepin);
            json.put("user_repin_time", this.mUserRepinTime);
            json.put("source", this.mSource);
            json.put("title", this.mTitle);
            json.put("url", this.mSrcUrl);
            json.put("publish_time", this.mPublishTime);
            json.put("has_video", this.mHasVideo);
            json.put("abstract", this.mAbstract);
            // Raw text fields are written as strings: image_list, comment_json, the large and
            // middle image JSON, comments and user_info. extraFromJson therefore restores them as
            // strings, not as parsed objects.
            json.put("image_list", this.mImageList);
            json.put("comment_json", this.mCommentJson);
            json.put("large_image_json", this.mLargeImageJson);
            json.put("middle_image_json", this.mMiddleImageJson);
            json.put("group_type", this.mGroupType);
            json.put("subject_group_id", this.mSubjectGroupId);
            json.put("article_type", this.mArticleType);
            json.put("article_sub_type", this.mArticleSubType);
            json.put("article_url", this.mArticleUrl);
            json.put("article_alt_url", this.mArticleAltUrl);
            json.put("display_url", this.mDisplayUrl);
            json.put("display_title", this.mDisplayTitle);
            json.put("ban_comment", this.mBanComment);
            json.put("natant_level", this.mNatantLevel);
            json.put("group_flags", this.mGroupFlags);
            json.put("tc_head_text", this.mTcHeadText);
            json.put("open_url", this.mOpenUrl);
            json.put("stats_timestamp", this.mStatsTimestamp);
            json.put("video_id", this.mVid);
            json.put("video_duration", this.mVideoDuration);
            json.put("history_duration", this.mVideoHistoryDuration);
            json.put("video_desc", this.mVideoDesc);
            json.put("impression_timestamp", this.mImpressionTimestamp);
            json.put("media_name", this.mPgcName);
            json.put("reason", this.mRecommendReason);
            json.put("user_like", this.mUserLike);
            json.put("like_count", this.mLikeCount);
            json.put("comments", this.mCommentListJson);
            json.put("user_info", this.mPgcUserStr);
            json.put("gallary_image_count", this.mGallaryImageCount);
            // Written only when non-empty. extraFromJson puts whatever arrives under this key into
            // mVideoDetailInfoStr.
            if (!StringUtils.isEmpty(this.mVideoDetailInfoStr)) {
                json.put("video_detail_info", this.mVideoDetailInfoStr);
            }
            json.put("entity_style", this.mEntityStyle);
            json.put("entity_id", this.mEntityId);
            json.put("entity_word", this.mEntityWord);
            json.put("entity_text", this.mEntityText);
            json.put("entity_mark", this.mEntityMarksJson);
            json.put("entity_followed", this.mEntityFollowed);
            json.put("entity_scheme", this.mEntityScheme);
            json.put("is_original", this.mIsOriginal);
            json.put("wap_headers", this.mWapHeaders);
            json.put("ignore_web_transform", this.mDisAllowWebTrans ? 1 : 0);
            json.put("ad_exp", this.mAdExp);
            // Proportions and danmaku_count are omitted when they are not positive. On read, the
            // optDouble and optInt fallbacks of 0 bring a zero value back unchanged.
            if (this.video_proportion_article > 0.0d) {
                json.put("video_proportion_article", this.video_proportion_article);
            }
            if (this.mDanmakuCount > 0) {
                json.put("danmaku_count", this.mDanmakuCount);
            }
            json.put("ban_danmaku", this.mBanDanmaku);
            json.put("ban_danmaku_send", this.mBanDanmakuSend);
            json.put("ban_danmaku_reason", this.banDanmakuReason);
            json.put("default_danmaku", this.mDefaultDanmaku);
            json.put("danmaku_mask", this.mDanmakuMask);
            json.put("xi_related", this.isXiRelated);
            json.put("chapter_info", VideoChapter.toJsonArray(this.mChapterList));
            json.put("ban_download", this.mBanDownload);
            json.put("ban_download_reason", this.mBanDownloadReason);
            if (this.video_proportion > 0.0d) {
                json.put("video_proportion", this.video_proportion);
            }
            json.put("show_portrait_article", this.show_portrait_article);
            json.put("commoditys", Commodity.toJsonArray(this.mCommodityList));
            if (!StringUtils.isEmpty(this.mHtmlTitle)) {
                json.put("html_title", this.mHtmlTitle);
            }
            if (!StringUtils.isEmpty(this.mVideoRichText)) {
                json.put("xg_video_rich_text", this.mVideoRichText);
            }
            if (!StringUtils.isEmpty(this.mVideoReprintedInfo)) {
                json.put("video_reprinted_info", this.mVideoReprintedInfo);
            }
            if (!StringUtils.isEmpty(this.mDebugDisplayInfo)) {
                json.put("debug_info", this.mDebugDisplayInfo);
            }
            json.put("homo_lvideo_info", RelatedLvideoInfo.toJson(this.mRelatedLvideoInfo));
            json.put("search_info", RelatedSearchInfo.toJson(this.mRelatedSearchInfo));
            json.put("sequence_extra", MediaSequenceExtra.toJson(this.mMediaSequenceExtra));
            json.put("hot_info", FeedHotSearchBannerInfo.toJson(this.mFeedHotSearchBannerInfo));
            json.put("study_hard_info", StudyHardInfo.toJson(this.mStudyHardInfo));
            json.put("group_source", this.mGroupSource);
            json.put("composition", this.mGroupComposition);
            json.put("recall_reason", this.mRelatedRecallReason);
            json.put("pseries", Series.toJson(this.mSeries));
            json.put("pseries_rank", this.mSeriesRank);
            // extensions is written from mVideoExtensions.getOriginData(). extraFromJson rebuilds
            // both mVideoExtensions and, through parseAdData, mXingtuAd from this one key.
            if (this.mVideoExtensions != null) {
                json.put("extensions", this.mVideoExtensions.getOriginData());
            }
            if (this.mPlayListExtensionData != null) {
                json.put("favorites_playlist", this.mPlayListExtensionData);
            }
            json.put("can_top", this.mIsCanTop);
            json.put("is_top", this.mIsTop);
            if (this.mActivityLabel != null) {
                json.put("activity_label", ActivityLabel.ActivityLabelParser.toJson(this.mActivityLabel));
            }
            if (this.mArticlePublish != null) {
                json.put("article_publish", ArticlePublish.ArticlePublishParser.toJson(this.mArticlePublish));
            }
            json.put("is_history", this.mIsHistory);
            json.put("article_status", this.mArticleStatus);
            json.put("appeal_status", this.mAppealStatus);
            json.put("timer_publish_text", this.mTimerPublishText);
            json.put("sticker_list", Sticker.toJsonArray(this.mStickerList));
            json.put("digg_control", this.mDiggControl);
            json.put("super_digg_control", this.mSuperDiggControl);
            json.put("video_source", this.mVideoSource);
            json.put("log_pb", this.mLogPassBack);
            return json;
        } catch (JSONException ignored) {
            // Any JSONException discards the partly built object.
            return null;
        }
    }

    public PostArticleEntity getPostArticleEntity() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPostArticleEntity", "()Lcom/alvabex/framework/entity/feed/PostArticleEntity;", this, new Object[0]);
            if (result != null) {
                return (PostArticleEntity) result.value;
            }
        }
        return this.mPostArticleEntity;
    }

    // True only when a SoftAd is attached and its own isSoftAd reports true.
    public boolean isSoftAd() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSoftAd", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        SoftAd softAd = this.mSoftAd;
        return softAd != null && softAd.isSoftAd();
    }

    // An attached BaseAd counts only when its mId is positive; an id of 0 gives false.
    public boolean isAd() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isAd", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        BaseAd baseAd = this.mBaseAd;
        return baseAd != null && baseAd.mId > 0;
    }

    // Either the has_video field or bit 1 of mGroupFlags (GROUP_FLAG_MASK_VIDEO) is enough to give
    // true.
    public boolean hasVideo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasVideo", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.mHasVideo || (this.mGroupFlags & 1) > 0;
    }

    public boolean isListPlay() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isListPlay", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return (this.mGroupFlags & 32768) > 0;
    }

    // setImpressionTimestamp ignores non-positive values, so it cannot clear this. extraFromJson
    // and parseExtraData assign the field directly and can.
    public boolean hasImpression() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasImpression", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.mImpressionTimestamp > 0;
    }

    // Reads the deprecated reback_flag field; any positive value counts.
    public boolean isReback() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isReback", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.mRebackFlag > 0;
    }

    // Needs a video id plus a video cover with positive width and height. mVideoImageInfo comes
    // from detail_video_large_image or falls back to the large image.
    public boolean isVideoInfoValid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isVideoInfoValid", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (!StringUtils.isEmpty(this.mVid)) {
            ImageInfo videoImageInfo = this.mVideoImageInfo;
            if (videoImageInfo != null && videoImageInfo.mWidth > 0 && this.mVideoImageInfo.mHeight > 0) {
                return true;
            }
        }
        return false;
    }

    public void resetAutoType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("resetAutoType", "()V", this, new Object[0]) == null) {
            this.mAutoType = "drag";
        }
    }

    // Merges a fresher Article into this one; a null argument or this same instance does nothing.
    // Most fields are copied outright. Lists and nested objects are assigned by reference, so both
    // articles then point at the same instances.
    public void updateItemFields(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateItemFields", "(Lcom/alvabex/framework/entity/feed/Article;)V", this, new Object[]{article}) == null) {
            if (article != null && article != this) {
                // The inherited updateBasicField runs before the article fields are copied.
                updateBasicField(article);
                this.mSource = article.mSource;
                this.mTitle = article.mTitle;
                this.mSrcUrl = article.mSrcUrl;
                this.mPublishTime = article.mPublishTime;
                // An empty abstract does not erase an existing one.
                if (!StringUtils.isEmpty(article.mAbstract)) {
                    this.mAbstract = article.mAbstract;
                }
                this.mImageInfoList = article.mImageInfoList;
                this.mLargeImage = article.mLargeImage;
                this.mMiddleImage = article.mMiddleImage;
                this.mFirstFrameImage = article.mFirstFrameImage;
                this.mComment = article.mComment;
                // The comment ban can only be turned on here, never cleared.
                if (article.mBanComment) {
                    this.mBanComment = true;
                }
                this.mCommentList = article.mCommentList;
                this.mArticleType = article.mArticleType;
                this.mArticleSubType = article.mArticleSubType;
                this.mArticleUrl = article.mArticleUrl;
                this.mArticleAltUrl = article.mArticleAltUrl;
                this.mDisplayUrl = article.mDisplayUrl;
                this.mDisplayTitle = article.mDisplayTitle;
                this.mGroupType = article.mGroupType;
                this.mSubjectGroupId = article.mSubjectGroupId;
                this.mNatantLevel = article.mNatantLevel;
                this.mGroupFlags = article.mGroupFlags;
                this.mTcHeadText = article.mTcHeadText;
                this.mOpenUrl = article.mOpenUrl;
                this.mOpenPageUrl = article.mOpenPageUrl;
                this.mAppSchema = article.mAppSchema;
                this.mVid = article.mVid;
                this.mVideoDuration = article.mVideoDuration;
                this.mVideoHistoryDuration = article.mVideoHistoryDuration;
                this.mVideoLogo = article.mVideoLogo;
                this.mVideoDesc = article.mVideoDesc;
                this.mRecommendReason = article.mRecommendReason;
                this.mLastPlayDuration = article.mLastPlayDuration;
                this.mUseLastDuration = article.mUseLastDuration;
                this.mPgcName = article.mPgcName;
                this.mPgcUserStr = article.mPgcUserStr;
                this.mPgcUser = article.mPgcUser;
                this.mCommentListJson = article.mCommentListJson;
                this.mUserLike = article.mUserLike;
                this.mLikeCount = article.mLikeCount;
                // Keeps the later of the two load times.
                if (article.mWebTypeLoadTime > this.mWebTypeLoadTime) {
                    this.mWebTypeLoadTime = article.mWebTypeLoadTime;
                }
                this.mDirectPlay = article.mDirectPlay;
                this.mVideoWatchCount = article.mVideoWatchCount;
                this.mShowPgcSubscibe = article.mShowPgcSubscibe;
                this.mVideoSubjectId = article.mVideoSubjectId;
                this.mVideoImageInfo = article.mVideoImageInfo;
                this.mGallaryImageCount = article.mGallaryImageCount;
                this.mEntityStyle = article.mEntityStyle;
                this.mEntityFollowed = article.mEntityFollowed;
                this.mEntityId = article.mEntityId;
                this.mEntityWord = article.mEntityWord;
                this.mEntityText = article.mEntityText;
                this.mEntityMarks = article.mEntityMarks;
                this.mEntityMarksJson = article.mEntityMarksJson;
                this.mEntityScheme = article.mEntityScheme;
                this.mWapHeaders = article.mWapHeaders;
                this.mDisAllowWebTrans = article.mDisAllowWebTrans;
                this.mCommodityList = article.mCommodityList;
                this.mOnVideoMaterialList = article.mOnVideoMaterialList;
                this.mAdExp = article.mAdExp;
                this.mPreadParams = article.mPreadParams;
                this.mHasInsertAds = article.mHasInsertAds;
                this.mInsertTimeList = article.mInsertTimeList;
                this.mRollHasInsertAds = article.mRollHasInsertAds;
                this.mRollInsertTimeList = article.mRollInsertTimeList;
                this.mBaseAd = article.mBaseAd;
                this.mAdOpenLiveModel = article.mAdOpenLiveModel;
                this.mSoftAd = article.mSoftAd;
                this.cachedVideoUrl = article.cachedVideoUrl;
                this.video_proportion_article = article.video_proportion_article;
                this.video_proportion = article.video_proportion;
                this.show_portrait_article = article.show_portrait_article;
                this.mDanmakuCount = article.mDanmakuCount;
                this.mBanDanmaku = article.mBanDanmaku;
                this.mBanDanmakuSend = article.mBanDanmakuSend;
                this.banDanmakuReason = article.banDanmakuReason;
                this.mDefaultDanmaku = article.mDefaultDanmaku;
                this.mDanmakuMask = article.mDanmakuMask;
                this.mChapterList = article.mChapterList;
                this.mBanDownload = article.mBanDownload;
                this.isXiRelated = article.isXiRelated;
                this.mHtmlTitle = article.mHtmlTitle;
                this.mVideoRichText = article.mVideoRichText;
                this.mVideoReprintedInfo = article.mVideoReprintedInfo;
                // The cached span is cleared because mHtmlTitle was just replaced.
                this.mHtmlTitleSpanned = null;
                this.playAuthToken = article.playAuthToken;
                this.playBizToken = article.playBizToken;
                this.mRelatedLvideoInfo = article.mRelatedLvideoInfo;
                this.mRelatedSearchInfo = article.mRelatedSearchInfo;
                this.mStudyHardInfo = article.mStudyHardInfo;
                this.mSimplePraiseInfo = article.mSimplePraiseInfo;
                this.mGroupSource = article.mGroupSource;
                this.mGroupComposition = article.mGroupComposition;
                this.mRelatedRecallReason = article.mRelatedRecallReason;
                this.mExtensionsAd = article.mExtensionsAd;
                this.mSeries = article.mSeries;
                this.mSeriesRank = article.mSeriesRank;
                this.mStickerList = article.mStickerList;
                this.mSuperDiggControl = article.mSuperDiggControl;
                this.mDiggControl = article.mDiggControl;
            }
        }
    }

    // True only for type 1 with sub type 1. Unlike isWebType, it does not require a URL.
    public boolean supportJs() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("supportJs", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.mArticleType == 1 && this.mArticleSubType == 1;
    }

    // The JsonParseListener end hook. It reuses extractFields on the same object, so everything
    // extractFields parses is refreshed on each full parse.
    @Override
    public void onFinishParse(JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onFinishParse", "(Lorg/json/JSONObject;)V", this, new Object[]{json}) == null) {
            extractFields(json);
        }
    }

    // Returns true when the key was handled here and needs no default parsing.
    @Override
    public boolean parseSpecialField(String key, Field field, JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("parseSpecialField", "(Ljava/lang/String;Ljava/lang/reflect/Field;Lorg/json/JSONObject;)Z", this, new Object[]{key, field, json});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // handled starts true, so each matched branch claims its key unless it resets the flag.
        // extensions and a non-object model_preds are the matched keys that return false, and
        // unmatched keys reach the final else.
        boolean handled = true;
        if ("user_info".equals(key)) {
            // optJSONObject gives null for a missing or non-object value. mPgcUserStr is updated
            // only when a user was built, keeping the raw text in step with mPgcUser.
            JSONObject userInfo = json.optJSONObject("user_info");
            this.mPgcUser = PgcUser.extractFromMediaInfoJson(userInfo);
            if (this.mPgcUser != null) {
                this.mPgcUserStr = userInfo.toString();
            }
        } else if ("image_list".equals(key)) {
            // Cleared first so that a missing or empty array leaves no stale images.
            // parseImageList then fills it only when images parse.
            this.mImageInfoList = null;
            try {
                parseImageList(json.optJSONArray("image_list"));
            } catch (Exception e) {
                Logger.v(TAG, "parse image_list exception: " + e);
            }
        } else if ("comment".equals(key)) {
            // Both the object and its text are reset first. The text is set only when parseComment
            // produced a comment, so a comment without a positive id leaves an empty string.
            this.mCommentJson = "";
            this.mComment = null;
            try {
                JSONObject comment = json.optJSONObject("comment");
                parseComment(comment);
                if (this.mComment != null) {
                    this.mCommentJson = comment.toString();
                }
            } catch (Exception ignored) {
            }
        } else if ("comments".equals(key)) {
            try {
                parseCommentList(json.optJSONArray("comments"));
            } catch (Exception e) {
                Logger.throwException(e);
            }
        } else if ("large_image_list".equals(key)) {
            // Only the first element of the array is used. A missing array makes length() throw
            // inside the try, which leaves mLargeImage null. mLargeImageJson changes only on
            // success.
            this.mLargeImage = null;
            try {
                JSONArray largeImages = json.optJSONArray("large_image_list");
                if (largeImages.length() > 0) {
                    this.mLargeImage = ImageInfo.fromJson(largeImages.getJSONObject(0), true);
                    if (this.mLargeImage != null) {
                        this.mLargeImageJson = largeImages.toString();
                    }
                }
            } catch (Exception ignored) {
            }
        } else if ("first_frame_image".equals(key)) {
            this.mFirstFrameImage = null;
            try {
                this.mFirstFrameImage = ImageInfo.fromJson(json.optJSONObject("first_frame_image"), false);
            } catch (Exception ignored) {
            }
        } else if ("middle_image".equals(key)) {
            // Reset to empty before parsing. The object and its JSON text are then set together,
            // and only when ImageInfo.fromJson returns an image.
            this.mMiddleImageJson = "";
            this.mMiddleImage = null;
            try {
                JSONObject middleImage = json.optJSONObject("middle_image");
                this.mMiddleImage = ImageInfo.fromJson(middleImage, false);
                if (this.mMiddleImage != null) {
                    this.mMiddleImageJson = middleImage.toString();
                }
            } catch (Exception ignored) {
            }
        } else if ("entity_mark".equals(key)) {
            // The raw text is stored, or set to null when the key is not an array, before parsing.
            // Serialization therefore keeps the text even when parseHighlightMarks rejects the
            // marks and returns null.
            JSONArray entityMarks = json.optJSONArray("entity_mark");
            if (entityMarks != null) {
                this.mEntityMarksJson = entityMarks.toString();
            } else {
                this.mEntityMarksJson = null;
            }
            // If parsing throws, mEntityMarks keeps its previous value while mEntityMarksJson
            // already holds the new text.
            try {
                this.mEntityMarks = parseHighlightMarks(entityMarks);
            } catch (JSONException ignored) {
            }
        } else if ("homo_lvideo_info".equals(key)) {
            this.mRelatedLvideoInfo = RelatedLvideoInfo.parseFromJson(json.optJSONObject("homo_lvideo_info"));
        } else if ("search_info".equals(key)) {
            this.mRelatedSearchInfo = RelatedSearchInfo.parseFromJson(json.optJSONObject("search_info"));
        } else if ("sequence_extra".equals(key)) {
            this.mMediaSequenceExtra = MediaSequenceExtra.parseFromJson(json.optJSONObject("sequence_extra"));
        } else if ("hot_info".equals(key)) {
            this.mFeedHotSearchBannerInfo = FeedHotSearchBannerInfo.parseFromJson(json.optJSONObject("hot_info"));
        } else if ("study_hard_info".equals(key)) {
            this.mStudyHardInfo = StudyHardInfo.parseFromJson(json.optJSONObject("study_hard_info"));
        } else if ("praise_info".equals(key)) {
            this.mSimplePraiseInfo = SimplePraiseInfo.parseFromJson(json.optJSONObject("praise_info"));
        } else if ("group_source".equals(key)) {
            // A null json gives 0 for group_source and composition instead of a lookup.
            this.mGroupSource = json != null ? json.optInt("group_source") : 0;
        } else if ("composition".equals(key)) {
            this.mGroupComposition = json != null ? json.optLong("composition") : 0L;
        } else if ("pseries".equals(key)) {
            this.mSeries = null;
            this.mSeries = Series.parseFromJson(json.optJSONObject("pseries"));
        } else if ("pseries_rank".equals(key)) {
            this.mSeriesRank = 0;
            this.mSeriesRank = json.optInt("pseries_rank", 0);
        } else if ("extensions".equals(key)) {
            // Fills mVideoExtensions but sets handled to false, so the default handling still runs
            // for this key.
            this.mVideoExtensions = new ExtensionList();
            this.mVideoExtensions.parseData(json.optJSONArray("extensions"));
            handled = false;
        } else if ("favorites_playlist".equals(key)) {
            this.mPlayListExtensionData = PlayListExtensionData.parsePlayListData(json.optJSONObject("favorites_playlist"));
        } else if ("video_logo".equals(key)) {
            // Same reset-then-fill pattern as middle_image: mVideoLogoJson holds text only when
            // parseVideoLogo returns a logo.
            this.mVideoLogoJson = "";
            this.mVideoLogo = null;
            try {
                JSONObject videoLogo = json.optJSONObject("video_logo");
                this.mVideoLogo = VideoLogoParser.parseVideoLogo(videoLogo, false);
                if (this.mVideoLogo != null) {
                    this.mVideoLogoJson = videoLogo.toString();
                }
            } catch (Exception ignored) {
            }
        } else if ("opcat_activity".equals(key)) {
            // OpcatActivity receives the whole object rather than the opcat_activity child.
            // PlayListInfo and TopBar below do the same.
            this.mOpcatActivity = OpcatActivity.parseOpcatActivity(json);
        } else if ("activity_label".equals(key)) {
            this.mActivityLabel = ActivityLabel.ActivityLabelParser.fromJson(json.optJSONObject("activity_label"));
        } else if ("risk_warning".equals(key)) {
            this.mRiskTips = RiskTips.extractFields(json.optJSONObject("risk_warning"));
        } else if ("video_tags".equals(key)) {
            this.mVideoTags = FeedTag.Companion.parseFromJson(json.optJSONArray("video_tags"));
        } else if ("playlist_type".equals(key)) {
            this.mPlaylistType = json.optString("playlist_type");
        } else if ("playlist_info".equals(key)) {
            this.mPlayListInfo = PlayListInfo.Companion.parseFromJson(json);
        } else if ("top_bar".equals(key)) {
            this.mTopBar = TopBar.Companion.parseFromJson(json);
        } else if ("chapter_info".equals(key)) {
            this.mChapterList = VideoChapter.extractFromJson(json.optJSONArray("chapter_info"));
        } else if ("article_publish".equals(key)) {
            this.mArticlePublish = ArticlePublish.ArticlePublishParser.fromJson(json);
        } else if ("sticker_list".equals(key)) {
            this.mStickerList = Sticker.extractFromJson(json.optJSONArray("sticker_list"));
        } else if ("featured_comments".equals(key)) {
            this.mFeaturedComment = FeaturedComment.Companion.parseFromJson(json.optJSONArray("featured_comments"));
        } else if ("xigua_hashtags".equals(key)) {
            this.mHashTags = RankItem.Companion.parseFromJson(json.optJSONArray("xigua_hashtags"));
        } else if ("digg_control".equals(key)) {
            this.mDiggControl = DiggControl.extractFields(json.optJSONObject("digg_control"));
        } else if ("super_digg_control".equals(key)) {
            this.mSuperDiggControl = SuperDiggControl.extractFields(json.optJSONObject("super_digg_control"));
        } else if ("video_source".equals(key)) {
            // mVideoSource must be set before the two ban calls, because both test it through
            // isFromAweme. For any other source, neither call touches the flags.
            this.mVideoSource = json.optString("video_source");
            banDanmaIfAwemeVideo();
            banDownloadAwemeVideo();
        } else if ("search_data".equals(key)) {
            this.mSearchData = SearchData.Companion.parse(json.optJSONObject("search_data"));
        } else if ("aweme_id".equals(key)) {
            this.mAwemeId = json.optLong("aweme_id");
        } else if ("model_preds".equals(key)) {
            // A missing or non-object model_preds returns false, which hands the key to the
            // default handling.
            JSONObject modelPredsJson = json.optJSONObject("model_preds");
            if (modelPredsJson != null) {
                this.modelPreds = modelPredsJson.toString();
            } else {
                handled = false;
            }
        } else if ("is_need_clip_video".equals(key)) {
            this.isNeedClipVideo = json.optBoolean("is_need_clip_video", false);
        } else {
            // Any key not listed above is left to the default handling.
            handled = false;
        }
        return handled;
    }

    // Returns false for every key unless the hook answers, so this class claims no key for custom
    // serialization.
    @Override
    public boolean seriSpecialField(String key, Field field, JSONObject json) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("seriSpecialField", "(Ljava/lang/String;Ljava/lang/reflect/Field;Lorg/json/JSONObject;)Z", this, new Object[]{key, field, json});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return false;
    }

    // For aweme-sourced videos, sets mBanDanmaku to 1 and banDanmakuReason to a fixed message.
    // Other sources are left untouched, so a ban parsed from the server is never lifted here.
    private void banDanmaIfAwemeVideo() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("banDanmaIfAwemeVideo", "()V", this, new Object[0]) == null) && isFromAweme(this)) {
            this.mBanDanmaku = 1;
            this.banDanmakuReason = "该视频暂不支持弹幕功能";
        }
    }

    // Same rule for downloads; mBanDownloadReason is not changed.
    private void banDownloadAwemeVideo() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("banDownloadAwemeVideo", "()V", this, new Object[0]) == null) && isFromAweme(this)) {
            this.mBanDownload = 1;
        }
    }

    // Packs a subset of fields into mExtJson as one JSON string for parseExtraData to restore.
    // Fields not listed here, such as mTitle or mGroupFlags, are not in the blob. A JSONException
    // is logged and leaves mExtJson unchanged, because the assignment is the last step.
    public void appendExtraData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("appendExtraData", "()V", this, new Object[0]) == null) {
            JSONObject json = new JSONObject();
            try {
                json.put("video_id", this.mVid);
                json.put("video_duration", this.mVideoDuration);
                json.put("history_duration", this.mVideoHistoryDuration);
                json.put("impression_timestamp", this.mImpressionTimestamp);
                json.put("media_name", this.mPgcName);
                json.put("reason", this.mRecommendReason);
                json.put("user_like", this.mUserLike);
                json.put("like_count", this.mLikeCount);
                json.put("comments", this.mCommentListJson);
                json.put("user_info", this.mPgcUserStr);
                json.put("gallary_image_count", this.mGallaryImageCount);
                // As in toJson, the detail text, proportions, danmaku_count and several text
                // fields are written only when non-empty or positive, and null values drop their
                // keys.
                if (!StringUtils.isEmpty(this.mVideoDetailInfoStr)) {
                    json.put("video_detail_info", this.mVideoDetailInfoStr);
                }
                json.put("entity_style", this.mEntityStyle);
                json.put("entity_id", this.mEntityId);
                json.put("entity_word", this.mEntityWord);
                json.put("entity_text", this.mEntityText);
                json.put("entity_mark", this.mEntityMarksJson);
                json.put("entity_followed", this.mEntityFollowed);
                json.put("entity_scheme", this.mEntityScheme);
                json.put("is_original", this.mIsOriginal);
                json.put("wap_headers", this.mWapHeaders);
                json.put("ignore_web_transform", this.mDisAllowWebTrans ? 1 : 0);
                json.put("ad_exp", this.mAdExp);
                if (this.video_proportion_article > 0.0d) {
                    json.put("video_proportion_article", this.video_proportion_article);
                }
                if (this.mDanmakuCount > 0) {
                    json.put("danmaku_count", this.mDanmakuCount);
                }
                json.put("ban_danmaku", this.mBanDanmaku);
                json.put("ban_danmaku_send", this.mBanDanmakuSend);
                json.put("ban_danmaku_reason", this.banDanmakuReason);
                json.put("default_danmaku", this.mDefaultDanmaku);
                json.put("danmaku_mask", this.mDanmakuMask);
                json.put("xi_related", this.isXiRelated);
                json.put("chapter_info", VideoChapter.toJsonArray(this.mChapterList));
                json.put("ban_download", this.mBanDownload);
                json.put("ban_download_reason", this.mBanDownloadReason);
                if (this.video_proportion > 0.0d) {
                    json.put("video_proportion", this.video_proportion);
                }
                json.put("show_portrait_article", this.show_portrait_article);
                json.put("commoditys", Commodity.toJsonArray(this.mCommodityList));
                if (!StringUtils.isEmpty(this.mHtmlTitle)) {
                    json.put("html_title", this.mHtmlTitle);
                }
                if (!StringUtils.isEmpty(this.mVideoRichText)) {
                    json.put("xg_video_rich_text", this.mVideoRichText);
                }
                if (!StringUtils.isEmpty(this.mVideoReprintedInfo)) {
                    json.put("video_reprinted_info", this.mVideoReprintedInfo);
                }
                if (!StringUtils.isEmpty(this.mDebugDisplayInfo)) {
                    json.put("debug_info", this.mDebugDisplayInfo);
                }
                json.put("can_top", this.mIsCanTop);
                json.put("is_top", this.mIsTop);
                json.put("is_history", this.mIsHistory);
                json.put("article_status", this.mArticleStatus);
                json.put("appeal_status", this.mAppealStatus);
                json.put("timer_publish_text", this.mTimerPublishText);
                json.put("homo_lvideo_info", RelatedLvideoInfo.toJson(this.mRelatedLvideoInfo));
                json.put("search_info", RelatedSearchInfo.toJson(this.mRelatedSearchInfo));
                json.put("sequence_extra", MediaSequenceExtra.toJson(this.mMediaSequenceExtra));
                json.put("hot_info", FeedHotSearchBannerInfo.toJson(this.mFeedHotSearchBannerInfo));
                json.put("study_hard_info", StudyHardInfo.toJson(this.mStudyHardInfo));
                json.put("pseries", Series.toJson(this.mSeries));
                json.put("pseries_rank", this.mSeriesRank);
                if (this.mActivityLabel != null) {
                    json.put("activity_label", ActivityLabel.ActivityLabelParser.toJson(this.mActivityLabel));
                }
                if (this.mArticlePublish != null) {
                    json.put("article_publish", ArticlePublish.ArticlePublishParser.toJson(this.mArticlePublish));
                }
                if (this.mVideoExtensions != null) {
                    json.put("extensions", this.mVideoExtensions.getOriginData());
                }
                if (this.mPlayListExtensionData != null) {
                    json.put("favorites_playlist", this.mPlayListExtensionData);
                }
                // Written only when positive, matching the has() guards in parseExtraData.
                if (this.mGroupSource > 0) {
                    json.put("group_source", this.mGroupSource);
                }
                if (this.mGroupComposition > 0) {
                    json.put("composition", this.mGroupComposition);
                }
                json.put("sticker_list", Sticker.toJsonArray(this.mStickerList));
                if (this.mSuperDiggControl != null) {
                    json.put("super_digg_control", this.mSuperDiggControl);
                }
                if (this.mDiggControl != null) {
                    json.put("digg_control", this.mDiggControl);
                }
                // The recommend reason is serialized through its companion toJson, and
                // parseExtraData restores it with Companion.fromJson.
                if (this.mVideoRecommendReasonItem != null) {
                    json.put("recommend_reason", VideoRecommendReasonItem.Companion.toJson(this.mVideoRecommendReasonItem));
                }
                this.mExtJson = json.toString();
            } catch (JSONException e) {
                Logger.d(TAG, "exception in appendExtraData : " + e.toString());
            }
        }
    }

    // Non-positive timestamps are ignored, so this setter can never clear an impression. When
    // debug logging is on, the ids, title and timestamp are logged before the value is stored.
    public void setImpressionTimestamp(long impressionTimestamp) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setImpressionTimestamp", "(J)V", this, new Object[]{impressionTimestamp}) == null) {
            if (impressionTimestamp <= 0) {
                return;
            }
            if (Logger.debug()) {
                Logger.d(TAG, "set impression : gid = " + this.mGroupId + ", iid = " + this.mItemId + ", aggr_type = " + this.mAggrType + ", title = " + this.mTitle + ", ts = " + impressionTimestamp);
            }
            this.mImpressionTimestamp = impressionTimestamp;
        }
    }

    // Prefers the item id: itemId 42 gives "i_42", while itemId 0 with groupId 7 gives "g_7".
    // getItemKey applies the same rule to this instance.
    public static String buildKey(long groupId, long itemId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("buildKey", "(JJ)Ljava/lang/String;", null, new Object[]{groupId, itemId});
            if (result != null) {
                return (String) result.value;
            }
        }
        return itemId > 0 ? "i_" + String.valueOf(itemId) : "g_" + String.valueOf(groupId);
    }

    // Same format as buildKey, using this instance's ids. toJson writes the result under key.
    @Override
    public String getItemKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getItemKey", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return this.mItemId > 0 ? "i_" + this.mItemId : "g_" + this.mGroupId;
    }

    // A null article gives false through both helpers.
    public static boolean isFromAweme(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFromAweme", "(Lcom/alvabex/framework/entity/feed/Article;)Z", null, new Object[]{article});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isFromFeedAweme(article) || isFromSearchAweme(article);
    }

    public static boolean isFromFeedAweme(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFromFeedAweme", "(Lcom/alvabex/framework/entity/feed/Article;)Z", null, new Object[]{article});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return article != null && StringUtils.equal(article.mVideoSource, "aweme_sync_hor");
    }

    public static boolean isFromSearchAweme(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFromSearchAweme", "(Lcom/alvabex/framework/entity/feed/Article;)Z", null, new Object[]{article});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return article != null && StringUtils.equal(article.mVideoSource, "aweme_hor_video");
    }

    // Returns "" when the article or its log_pb is null. optString also yields "" when
    // category_name is missing.
    public static String getCategoryFromLogPb(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCategoryFromLogPb", "(Lcom/alvabex/framework/entity/feed/Article;)Ljava/lang/String;", null, new Object[]{article});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (article != null) {
            JSONObject logPassBack = article.mLogPassBack;
            if (logPassBack != null) {
                try {
                    return logPassBack.optString("category_name");
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }

    // mPSeriesModel takes priority over mSeries. With neither, or with a null article, the id is
    // 0.
    public static long getPSeriesId(Article article) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPSeriesId", "(Lcom/alvabex/framework/entity/feed/Article;)J", null, new Object[]{article});
            if (result != null) {
                return (Long) result.value;
            }
        }
        if (article == null) {
            return 0L;
        }
        if (article.mPSeriesModel != null) {
            return article.mPSeriesModel.getMId();
        }
        if (article.mSeries != null) {
            return article.mSeries.seriesId;
        }
        return 0L;
    }

    // Stores under the empty-string key, which the one-argument stashPop reads.
    public <T> void stash(Class<T> cls, T value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("stash", "(Ljava/lang/Class;Ljava/lang/Object;)V", this, new Object[]{cls, value}) == null) {
            stash(cls, value, "");
        }
    }

    // Values are grouped by class, then by key, and a second stash with the same class and key
    // replaces the first. The maps are created lazily on first use.
    public <T> void stash(Class<T> cls, T value, String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("stash", "(Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/String;)V", this, new Object[]{cls, value, key}) == null) {
            if (this.mObjStore == null) {
                this.mObjStore = new HashMap<>();
            }
            HashMap map = this.mObjStore.get(cls);
            if (map == null) {
                map = new HashMap<>();
                this.mObjStore.put(cls, map);
            }
            map.put(key, value);
        }
    }

    public <T> T stashPop(Class<T> cls) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("stashPop", "(Ljava/lang/Class;)Ljava/lang/Object;", this, new Object[]{cls});
            if (result != null) {
                return (T) result.value;
            }
        }
        return stashPop(cls, "");
    }

    // Reads without removing: the entry stays in the store. A missing store, class map or key
    // gives null, and the cast to T is unchecked.
    public <T> T stashPop(Class<T> cls, String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("stashPop", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/Object;", this, new Object[]{cls, key});
            if (result != null) {
                return (T) result.value;
            }
        }
        HashMap<Class, HashMap<String, ?>> objStore = this.mObjStore;
        if (objStore == null) {
            return null;
        }
        HashMap<String, ?> map = objStore.get(cls);
        if (map == null) {
            return null;
        }
        return (T) map.get(key);
    }

    // Same scheme as stash, but in mListStore under the empty-string key.
    public <T> void stashList(Class<T> cls, List<T> list) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("stashList", "(Ljava/lang/Class;Ljava/util/List;)V", this, new Object[]{cls, list}) == null) {
            stashList(cls, list, "");
        }
    }

    // The list reference itself is stored, so later changes to that list are visible through
    // stashPopList.
    public <T> void stashList(Class<T> cls, List<T> list, String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("stashList", "(Ljava/lang/Class;Ljava/util/List;Ljava/lang/String;)V", this, new Object[]{cls, list, key}) == null) {
            if (this.mListStore == null) {
                this.mListStore = new HashMap<>();
            }
            HashMap map = this.mListStore.get(cls);
            if (map == null) {
                map = new HashMap<>();
                this.mListStore.put(cls, map);
            }
            map.put(key, list);
        }
    }

    public <T> List<T> stashPopList(Class<T> cls) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("stashPopList", "(Ljava/lang/Class;)Ljava/util/List;", this, new Object[]{cls});
            if (result != null) {
                return (List<T>) result.value;
            }
        }
        return stashPopList(cls, "");
    }

    // Returns the stored list or null and leaves it in place; the cast is unchecked.
    public <T> List<T> stashPopList(Class<T> cls, String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("stashPopList", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/util/List;", this, new Object[]{cls, key});
            if (result != null) {
                return (List<T>) result.value;
            }
        }
        HashMap<Class, HashMap<String, ?>> listStore = this.mListStore;
        if (listStore == null) {
            return null;
        }
        HashMap<String, ?> map = listStore.get(cls);
        if (map == null) {
            return null;
        }
        return (List<T>) map.get(key);
    }

    public boolean isSubscribed() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSubscribed", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.mIsSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setSubscribed", "(Z)V", this, new Object[]{subscribed}) == null) {
            this.mIsSubscribed = subscribed;
        }
    }

    public void setPostArticleEntity(PostArticleEntity postArticleEntity) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setPostArticleEntity", "(Lcom/alvabex/framework/entity/feed/PostArticleEntity;)V", this, new Object[]{postArticleEntity}) == null) {
            this.mPostArticleEntity = postArticleEntity;
        }
    }

    public Pair<String, Long> getCachedVideoUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCachedVideoUrl", "()Landroid/util/Pair;", this, new Object[0]);
            if (result != null) {
                return (Pair<String, Long>) result.value;
            }
        }
        return this.cachedVideoUrl;
    }

    public boolean isVerifying() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isVerifying", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.isVerifying;
    }

    public void setVerifying(boolean verifying) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setVerifying", "(Z)V", this, new Object[]{verifying}) == null) {
            this.isVerifying = verifying;
        }
    }

    // Start position in milliseconds; restarts from zero once the last position reaches the end.
    public long getStartPosition() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getStartPosition", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        long position = 0;
        // Last play 30 with duration 120 gives 30000, and last play 120 with duration 120 gives 0.
        // When isUseLastPlayDuration is false, the answer is 0.
        if (isUseLastPlayDuration()) {
            int lastPlayDuration = this.mLastPlayDuration;
            position = (lastPlayDuration >= this.mVideoDuration ? 0 : lastPlayDuration) * 1000;
        }
        return position;
    }

    // Needs both a non-empty recommend reason and the use_last_duration flag; the flag alone gives
    // false.
    public boolean isUseLastPlayDuration() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUseLastPlayDuration", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return !StringUtils.isEmpty(this.mRecommendReason) && this.mUseLastDuration;
    }

    // Plain holder that extractFields recreates on each call.
    public static class ListFields {
        public int tip;
        /**
         * Flat [start, end] pairs from the highlight object, or null when parseHighlightMarks
         * rejects them or parsing fails.
         */
        public int[] titleMarks;
        public int[] abstractMarks;
        /**
         * Taken from go_detail_count, and 0 when that key is missing.
         */
        public long goDetailCount;
    }
}
