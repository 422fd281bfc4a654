/*
 * Holds one ad's fields as parsed from a JSON object, in public fields that other code reads
 * directly. extractFields stores the object in mRawObject and copies its top-level keys, deriving
 * mType and the type-specific fields from the "type" string. Unless told otherwise, it then hands
 * the same object to readRawAdData. readRawAdData runs the private helpers for nested objects
 * (label, splash, card, mask, advanced infos, icon, landing page) and then reads the remaining
 * flat keys. Every method first consults the static fixer field and skips its own body when that
 * returns a result; parsing only assigns, nothing is cleared beforehand, so fields guarded by a
 * presence check keep earlier values on a repeated parse.
 */
package com.alvabex.ad.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.alvabex.ad.AdDependHolder;
import com.alvabex.ad.AdUrlUtils;
import com.alvabex.ad.depend.AdInfo;
import com.alvabex.ad.model.buttontrans.ButtonTransModel;
import com.alvabex.ad.model.exciting.InspireApparentEntranceModel;
import com.alvabex.ad.model.exciting.InspireFeedModel;
import com.alvabex.ad.model.exciting.InspireMiddleEntraceModel;
import com.alvabex.ad.model.lynx.PageNativeSiteConfigModel;
import com.alvabex.ad.model.playable.PlayableMaskModel;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.storage.database.DBData;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.JsonUtil;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class BaseAd {
    /**
     * Values of mType, set in extractFields from the matching BTN_TYPE_* strings; a fresh object
     * keeps 0 when the type string matches none of them.
     */
    public static final int TYPE_APP = 1;
    public static final int TYPE_WEB = 2;
    public static final int TYPE_ACTION = 3;
    public static final int AD_STYLE_TYPE_DEFAULT = 0;
    public static final int AD_STYLE_TYPE_BUSINESS_LIVE = 2;
    public static final int AD_STYLE_TYPE_BUSINESS_LIVE_RESERVE = 3;
    /**
     * Static hook checked at the start of every method; while it is null, each method runs its own
     * body.
     */
    private static volatile IFixer __fixer_ly06__;
    public String category;
    public long mId;
    public List<String> mTrackUrl;
    public List<String> mClickTrackUrl;
    public String mBtnType;
    public int mType;
    public String mOpenUrl;
    public String mWebUrl;
    public String mWebTitle;
    public String mPackage;
    public String mDownloadUrl;
    public int mLinkMode;
    public String mAppName;
    public String mSource;
    public String mTitle;
    public String mSubTitle;
    public ImageInfo mImgInfo;
    public List<ImageInfo> mImgInfoList;
    public String mButtonText;
    public String mLogExtra;
    public String mPhoneNumber;
    public String mCardUrl;
    public String mOpenUrlButtonText;
    public int mOpenUrlActionType;
    public int mCardType;
    public int mCardShowTime;
    /**
     * Stays -1 only while no card_info object has been parsed; once card_info exists, a missing
     * show_seconds key yields optInt's 0, e.g. {"card_type":1} sets this to 0.
     */
    public int mShowCardTime = -1;
    public int mShowCardDuration;
    /**
     * Same -1 default as mShowCardTime; parseCardInfo overwrites it with card_style, or with 0
     * when that key is missing.
     */
    public int mCardStyle = -1;
    public String mLabel;
    public String mAvatarUrl;
    public String mApproveUrl;
    public String mChannelBannerColor;
    public String mChannelSelectedFontColor;
    public String mChannelFontColor;
    public int mTopBarStyle;
    public int mDetailStyle;

    public int mPreloadWeb;
    public String mMicroappOpenUrl;

    public long mSendStartTime;
    public List<AdFilterWord> mFilterWords;
    public boolean mIsFromFeed;
    public long mClickTimeStamp;
    public boolean mSupportMultiple;

    public double mPlayerRatio;
    public int mAdStyleType;
    public long mPigeonNum;

    public boolean mIsFromEndPatch;
    public AdPadExtraInfo mAdPadExtraInfo;

    public String mTopViewSplashAdId;

    public List<AdAdvancedInfo> mAdvancedInfos;
    public AnimationAd mAnimationAd;
    /**
     * Holds the exact object passed to extractFields by reference, so later changes to that object
     * are visible through this field.
     */
    public JSONObject mRawObject;
    public JSONObject mLogPb;
    public String mImprId;
    public JSONObject mNativeSiteAdInfo;
    public PageNativeSiteConfigModel mPageNativeSiteConfigModel;
    public String mPageNativeSiteAdInfo;
    public String mPageNativeSiteAppData;
    public boolean isXingtu = false;
    public FlutterAdMetaData mFlutterAdMetaData;
    public String mRecommendText;
    public int mForwardPageType;
    public List<String> mMmaShowTrackUrls;
    public List<String> mMmaPlayTrackUrls;
    public String mAdShowLogExtra;
    public boolean mHideButton;
    public int mButtonBackgroundColor;
    public int mButtonDownloadBackgroundColor;
    public int mButtonTextColor;
    public int mButtonBorderColor;
    public boolean mHasButtonBorder;
    public boolean mWithoutButtonBackgroundColor;
    public boolean mHasButtonIcon;
    public int mButtonColorHighlightSeconds;
    public int mButtonBackgroundHighlightColor;
    public String mSearchBarColor;
    public List<String> mContextTrackUrlList;
    public boolean mEnableContextTrack;
    public String mLightWebUrl;
    public int mLightPreloadExtraWeb;
    public int mWebUrlType;
    public boolean mIsNewDislikeStyle;
    public String mSeeAdReason = null; // 查看广告详情的理由
    public String mSeeAdReasonWebUrl = null; // 查看广告详情页的url

    public long mUserId;
    public String mPlayableUrl = null;
    //小窗开关
    public boolean mIsDisableAutoPlayableEntry = false; //是否关闭小窗试玩，默认不关闭
    public PlayableMaskModel mPlayableMask = null;
    public boolean mEverEnteredPlayable = false;
    public String mMaskMarketingPhrase;
    public List<String> mMaskAppLabels;

    public int mPlayableType = 0;
    public FeedBackBubbleAd mFeedbackBubbleAd;

    public InspireMiddleEntraceModel mInspireMiddleEntraceModel;
    public InspireApparentEntranceModel mInspireApparentEntranceModel;
    public InspireFeedModel mInspireFeedModel;

    public boolean mEnableClick;

    public static final String BTN_TYPE_APP = "app";
    public static final String BTN_TYPE_WEB = "web";
    public static final String BTN_TYPE_ACTION = "action";

    public long mLiveTime;
    public long mAppointmentId; // 预约id
    public boolean mHasSubscribed; // 是否已预约，默认为未预约
    public boolean mButtonChangeToDetail; // 按钮是否文案切换
    public ButtonTransModel mTransModel = null; // 文案切换实体

    public AppPkgInfo mAppPkgInfo;
    public boolean mShowPip = false;
    public boolean mStrenthenTips = false;
    public long mInstancePhoneId;
    public String mPhoneKey = null;

    public boolean mIsMutilePatchLast = false;

    public int mLabelColor;

    public LabelIconInfo mLabelIconInfo;
    public int mLabelPosition;

    /**
     * Reads the label either as an object with text, position and ARGB color, or as a plain value.
     * Called only from readRawAdData, which has already returned on null input, so rawObject is
     * not checked here. In the plain branch mLabelPosition and mLabelColor keep their previous
     * values.
     */
    private void parseLabel(JSONObject rawObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseLabel", "(Lorg/json/JSONObject;)V", this, new Object[]{rawObject}) != null) {
            return;
        }
        JSONObject label = rawObject.optJSONObject("label");
        if (label != null) {
            mLabel = label.optString("text");
            mLabelPosition = label.optInt("position");
            JSONObject color = label.optJSONObject("color");
            if (color != null) {
                // Missing channels default to 0 through optInt, so {"R":255} gives alpha 0, a
                // fully transparent color, while {"A":255,"R":255,"G":0,"B":0} gives opaque red
                // 0xFFFF0000; each channel is expected in 0..255.
                int A = color.optInt("A");
                int R = color.optInt("R");
                int G = color.optInt("G");
                int B = color.optInt("B");
                mLabelColor = Color.argb(A, R, G, B);
            } else {
                // Without a color object the label falls back to the l5 color resource, fetched
                // through the application context.
                mLabelColor = XGContextCompat.getColor(GlobalContext.getApplication(),
                        R.color.l5);
            }
        } else {
            // With no label object, the value under "label" is read as a string, and the ag0
            // string resource is used when the key is absent.
            mLabel = rawObject.optString("label",
                    XGContextCompat.getString(GlobalContext.getApplication(), R.string.ag0));
        }

    }

    private void parseSplashInfo(JSONObject rawObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseSplashInfo", "(Lorg/json/JSONObject;)V", this, new Object[]{rawObject}) != null) {
            return;
        }
        if (rawObject == null) {
            return;
        }
        // mTopViewSplashAdId changes only when a splash_info object is present; otherwise it keeps
        // its previous value, null on a new object.
        JSONObject splashInfo = rawObject.optJSONObject("splash_info");
        if (splashInfo != null) {
            mTopViewSplashAdId = splashInfo.optString("awesome_splash_id");
        }
    }

    private void parseCardInfo(JSONObject rawObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseCardInfo", "(Lorg/json/JSONObject;)V", this, new Object[]{rawObject}) != null) {
            return;
        }
        if (rawObject == null) {
            return;
        }
        // All five card fields are set together, and only when card_info is an object; missing
        // keys inside it become "" or 0.
        JSONObject info = rawObject.optJSONObject("card_info");
        if (info != null) {
            mCardUrl = info.optString("card_url");
            mCardType = info.optInt("card_type");
            mShowCardTime = info.optInt("show_seconds");
            mShowCardDuration = info.optInt("show_duration");
            mCardStyle = info.optInt("card_style");
        }
    }

    private void parseMaskInfo(JSONObject rawObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseMaskInfo", "(Lorg/json/JSONObject;)V", this, new Object[]{rawObject}) != null) {
            return;
        }
        if (rawObject == null) {
            return;
        }
        // mask_info is read like card_info: both fields change only when the object exists, with 0
        // for a missing key.
        JSONObject info = rawObject.optJSONObject("mask_info");
        if (info != null) {
            mMaskCardShowTime = info.optInt("show_duration");
            mMaskStyle = info.optInt("mask_style");
        }
    }

    /**
     * Convenience form that always asks for the full parse, including readRawAdData.
     */
    public void extractFields(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("extractFields", "(Lorg/json/JSONObject;)V", this, new Object[]{jsonObject}) != null) {
            return;
        }
        extractFields(jsonObject, true);
    }

    /**
     * Filled by parseMaskInfo from mask_info; separate from mCardShowTime, which readRawAdData
     * reads from the top-level card_show_time key.
     */
    public int mMaskCardShowTime;
    public int mMaskStyle;

    /**
     * With parseRawData false, only the top-level keys below are read and readRawAdData is
     * skipped, so nested objects such as label or card_info stay unparsed; a caller can run
     * readRawAdData later on the same object.
     */
    public void extractFields(JSONObject jsonObject, boolean parseRawData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("extractFields", "(Lorg/json/JSONObject;Z)V", this, new Object[]{jsonObject, parseRawData}) != null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        // Assigned first on every non-null input, so mRawObject matches the most recent object
        // parsed.
        this.mRawObject = jsonObject;
        //如果有一个是null，则直接返回另外的那个数字
        mId = jsonObject.isNull("id") ? jsonObject.optLong("ad_id") : jsonObject.optLong("id");
        mBtnType = jsonObject.optString("type");
        mTrackUrl = JsonUtil.jsonArrayToStringList(jsonObject, "track_url_list");
        mClickTrackUrl = JsonUtil.jsonArrayToStringList(jsonObject, "click_track_url_list");
        mOpenUrl = jsonObject.optString("open_url");
        // open_url is read raw and then replaced by the result of AdUrlUtils.tryConvertScheme,
        // while web_url below is stored unchanged.
        mOpenUrl = AdUrlUtils.tryConvertScheme(mOpenUrl);
        mWebUrl = jsonObject.optString("web_url");
        mWebTitle = jsonObject.optString("web_title");
        mButtonText = jsonObject.optString("button_text");
        mLogExtra = jsonObject.optString("log_extra");
        mAdShowLogExtra = jsonObject.optString("ack_show_log_extra");
        mSource = jsonObject.optString("source");
        mTitle = jsonObject.optString("title");
        JSONObject imgObj = jsonObject.optJSONObject("image");
        mImgInfo = ImageInfo.fromJson(imgObj, true);
        JSONArray imageArray = jsonObject.optJSONArray("image_list");
        mImgInfoList = ImageInfo.optImageList(imageArray, false);
        // Only the three known type strings set mType; any other value, e.g. "video", leaves mType
        // and the type-specific fields untouched. Comparing on the constant means a missing type,
        // "" from optString, simply matches none.
        if (BTN_TYPE_APP.equals(mBtnType)) {
            mType = TYPE_APP;
            mPackage = jsonObject.optString("package");
            // package takes precedence; package_name is consulted only when package is missing or
            // empty.
            if (TextUtils.isEmpty(mPackage)) {
                mPackage = jsonObject.optString("package_name");
            }
            mDownloadUrl = jsonObject.optString("download_url");
            mAppName = jsonObject.optString("app_name");
            // hide_if_exists and support_multiple are read only for app ads; support_multiple
            // counts as true only for the exact value 1, so 2 gives false.
            mHideIfExists = JsonUtil.optBoolean(jsonObject, "hide_if_exists", false);
            mLinkMode = jsonObject.optInt("auto_open");
            mDownloadMode = jsonObject.optInt("download_mode");
            mSupportMultiple = jsonObject.optInt("support_multiple") == 1;
        } else if (BTN_TYPE_WEB.equals(mBtnType)) {
            mType = TYPE_WEB;
        } else if (BTN_TYPE_ACTION.equals(mBtnType)) {
            mType = TYPE_ACTION;
            mPhoneNumber = jsonObject.optString("phone_number");
            // For action ads an empty button_text falls back to btn_text; for other types an empty
            // button_text stays empty.
            if (TextUtils.isEmpty(mButtonText)) {
                mButtonText = jsonObject.optString("btn_text");
            }
        }

        mChannelBannerColor = jsonObject.optString("channel_banner_color");
        mChannelSelectedFontColor = jsonObject.optString("channel_selected_font_color");
        mChannelFontColor = jsonObject.optString("channel_font_color");
        mSearchBarColor = jsonObject.optString("search_bar_color");
        // mTopBarStyle is filled from the status_bar_color key with optInt, so a missing or
        // non-numeric value gives 0.
        mTopBarStyle = jsonObject.optInt("status_bar_color");
        mShowPip = jsonObject.optBoolean("show_pip");
        mStrenthenTips = jsonObject.optBoolean("strengthen_tips");
        // readRawAdData reads the same object, and none of the fields it assigns is assigned
        // above, so the two passes do not overwrite each other.
        if (parseRawData) {
            readRawAdData(jsonObject);
        }
    }

    public int mDownloadMode;
    public boolean mHideIfExists;

    /**
     * Replaces mLabelIconInfo with whatever LabelIconInfo.extractFields returns, which is null
     * when no icon list is present, so an earlier icon is cleared in that case.
     */
    private void parseIconInfo(JSONObject rawObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseIconInfo", "(Lorg/json/JSONObject;)V", this, new Object[]{rawObject}) != null) {
            return;
        }
        if (rawObject == null) {
            return;
        }

        mLabelIconInfo = LabelIconInfo.extractFields(rawObject);
    }

    /**
     * Public so it can run on its own after extractFields(json, false). The nested helpers run
     * first; none of the later flat reads depends on their results.
     */
    public void readRawAdData(JSONObject rawData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("readRawAdData", "(Lorg/json/JSONObject;)V", this, new Object[]{rawData}) != null) {
            return;
        }
        if (rawData == null) {
            return;
        }

        parseLabel(rawData);
        parseSplashInfo(rawData);
        parseCardInfo(rawData);
        parseMaskInfo(rawData);
        parseAdvancedInfos(rawData);
        parseIconInfo(rawData);

        parseLandingPageSiteData(rawData);

        JSONObject abExtra = rawData.optJSONObject("ab_extra");
        if (abExtra != null) {
            // mOpenUrlActionType is set only when ab_extra is an object; without it the previous
            // value stays.
            mOpenUrlActionType = abExtra.optInt("open_url_action_type");
        }
        mOpenUrlButtonText = rawData.optString("open_url_button_text");
        mAvatarUrl = rawData.optString("avatar_url");
        // auth_verified_info is read as text and parsed as JSON by extractFromAuthVerifiedInfo; an
        // object value also works, because optString returns its JSON text.
        extractFromAuthVerifiedInfo(rawData.optString("auth_verified_info"));
        // Explicit fallback 0 for a missing or non-numeric player_ratio, instead of optDouble's
        // NaN default.
        mPlayerRatio = rawData.optDouble("player_ratio", 0);

        mSubTitle = rawData.optString("sub_title");
        mAdStyleType = rawData.optInt("ad_style_type");
        mForwardPageType = rawData.optInt("forward_page_type");
        mMmaShowTrackUrls = JsonUtil.jsonArrayToStringList(rawData,
                "mma_effective_show_track_url_list");
        mMmaPlayTrackUrls = JsonUtil.jsonArrayToStringList(rawData,
                "mma_effective_play_track_url_list");

        mAnimationAd = AnimationAd.extractAnimationAd(rawData);
        // Only the integer 1 sets mHideButton; a missing key or any other number leaves it false.
        mHideButton = rawData.optInt("hide_button") == 1;
        mPigeonNum = rawData.optLong("pigeon_num");
        mButtonBackgroundColor = AdUrlUtils.parseColor(
                rawData.optString("button_background_color"));
        mButtonDownloadBackgroundColor = AdUrlUtils.parseColor(
                rawData.optString("button_download_bg_color"));
        mButtonTextColor = AdUrlUtils.parseColor(rawData.optString("button_text_color"));
        mButtonBorderColor = AdUrlUtils.parseColor(
                rawData.optString("button_border_color"));
        mHasButtonBorder = rawData.optBoolean("has_button_border");
        mWithoutButtonBackgroundColor = rawData.optBoolean("without_button_bg_color");

        mHasButtonIcon = rawData.optBoolean("has_button_icon");

        mButtonColorHighlightSeconds = rawData.optInt("button_highlight_time");
        mCardShowTime = rawData.optInt("card_show_time");
        mButtonBackgroundHighlightColor = AdUrlUtils.parseColor(
                rawData.optString("button_highlight_bg_color"));
        // outique_bar_showtime is multiplied by 1000, so 3 becomes 3000; a missing key gives 0.
        mOutiqueBarShowtime = rawData.optInt("outique_bar_showtime") * 1000;

        // 小程序参数
        mPreloadMp = rawData.optInt("preload_mp");
        mMicroappOpenUrl = rawData.optString("microapp_open_url");

        mInstancePhoneId = rawData.optLong("instance_phone_id");
        mPhoneKey = rawData.optString("phone_key");
        mEnableContextTrack = rawData.optInt("context_track_event_enable") == 1;
        mContextTrackUrlList = JsonUtil.jsonArrayToStringList(rawData, "context_track_url_list");
        mLightWebUrl = rawData.optString("light_web_url");
        mLightPreloadExtraWeb = rawData.optInt("preload_extra_web");

        mWebUrlType = rawData.optInt("web_url_type");
        mRecommendText = rawData.optString("recommend_text");
        mDetailStyle = rawData.optInt("lp_slide_type", 0);
        mIsNewDislikeStyle = rawData.optBoolean("is_new_dislike_style");
        // The see-ad-reason entry is parsed when the ad sets is_new_dislike_style or the global
        // AdInfo dependency reports a button type above 0; a null dependency counts as not above
        // 0.
        AdInfo adDepend = AdDependHolder.Companion.getAdDepend();
        if (mIsNewDislikeStyle || (adDepend != null && adDepend.getBtnType() > 0)) {
            JSONObject dislikeObj = rawData.optJSONObject("dislike");
            // optJSONObject returns null both when "dislike" is absent and when it is an array,
            // which is why the array form is tried next.
            if (dislikeObj == null) {
                // "dislike"字段可能有两种结构，上面是新结构；下面是老结构
                JSONArray dislikeArray = rawData.optJSONArray("dislike");
                if (dislikeArray != null && dislikeArray.length() > 0) {
                    try {
                        // Only the first array element is used; if it is not an object,
                        // getJSONObject throws, the exception is dropped and both reason fields
                        // keep their values.
                        dislikeObj = dislikeArray.getJSONObject(0);
                    } catch (JSONException ignored) {
                    }
                    if (dislikeObj != null) {
                        mSeeAdReason = dislikeObj.optString("name");
                        mSeeAdReasonWebUrl = dislikeObj.optString("open_url");
                    }
                }
            } else {
                // 新反馈结构
                mSeeAdReason = dislikeObj.optString("name");
                mSeeAdReasonWebUrl = dislikeObj.optString("open_url");
            }
        }

        // 试玩
        mPlayableUrl = rawData.optString("playable_url");

        mLiveTime = rawData.optLong("live_time");
        mAppointmentId = rawData.optLong("appointment_id");
        mHasSubscribed = rawData.optBoolean("has_subscribed");
        mUserId = rawData.optLong("live_user_id");
        // Cleared on every raw parse; nothing else in this class sets mButtonChangeToDetail.
        mButtonChangeToDetail = false;
        // mAppPkgInfo is replaced only when app_pkg_info is an object, so a reparse without it
        // keeps the older info, which shouldShowAppLitePage and shouldShowAppRegulationInfo still
        // read.
        if (rawData.optJSONObject("app_pkg_info") != null) {
            mAppPkgInfo = AppPkgInfo.Companion.fromJson(rawData.optJSONObject("app_pkg_info"));
        }
        mIsDisableAutoPlayableEntry = rawData.optBoolean("disable_auto_playable", true);

        //小窗开关
        mIsDisableAutoPlayableEntry = rawData.optBoolean("disable_auto_playable", false);
        mPlayableMask = PlayableMaskModel.PlayableMaskParser.fromJson(
                rawData.optJSONObject("interact_mask"));

        mMaskMarketingPhrase = rawData.optString("marketing_phrase");
        mMaskAppLabels = JsonUtil.jsonArrayToStringList(rawData, "app_labels");

        mLogPb = rawData.optJSONObject("log_pb");
        // mImprId is read only when log_pb is an object; otherwise it keeps its previous value
        // while mLogPb becomes null.
        if (mLogPb != null) {
            mImprId = mLogPb.optString("impr_id");
        }
        mPlayableType = rawData.optInt("playable_type");
        mFeedbackBubbleAd = FeedBackBubbleAd.Companion.fromJson(rawData.optJSONObject("bubble"));
        // 上车中间页
        mInspireMiddleEntraceModel = InspireMiddleEntraceModel.Companion.fromJson(rawData.optJSONObject("inspire_middle_entrance"));
        // 上车显眼入口
        mInspireApparentEntranceModel = InspireApparentEntranceModel.Companion.fromJson(rawData.optJSONObject("inspire_apparent_entrance"));
        // feed激励短视频
        mInspireFeedModel = InspireFeedModel.Companion.fromJson(rawData.optJSONObject("inspire_feed_countdown"));
        mEnableClick = rawData.optBoolean("enable_click", false);
        // PAD特有广告信息
        mAdPadExtraInfo = AdPadExtraInfo.parseAdPadExtraInfo(rawData.optJSONObject("android_pad_extra_info"));
    }

    /**
     * True only for app ads whose package info reports show type 2; any other button type, a null
     * mAppPkgInfo or another show type gives false.
     */
    public boolean shouldShowAppLitePage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("shouldShowAppLitePage", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (BTN_TYPE_APP.equals(mBtnType) && mAppPkgInfo != null && mAppPkgInfo.getShowType() == 2) {
            return true;
        }
        return false;
    }

    /**
     * Same test as shouldShowAppLitePage but with show type 1, so for one show type value at most
     * one of the two can be true.
     */
    public boolean shouldShowAppRegulationInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("shouldShowAppRegulationInfo", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (BTN_TYPE_APP.equals(mBtnType) && mAppPkgInfo != null && mAppPkgInfo.getShowType() == 1) {
            return true;
        }
        return false;
    }

    /**
     * native_site_ad_info is kept both as the object and as its JSON text; the text field changes
     * only when the object is present.
     */
    private void parseLandingPageSiteData(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("parseLandingPageSiteData", "(Lorg/json/JSONObject;)V", this, new Object[]{jsonObject}) != null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        mNativeSiteAdInfo = jsonObject.optJSONObject("native_site_ad_info");
        if (mNativeSiteAdInfo != null) {
            mPageNativeSiteAdInfo = mNativeSiteAdInfo.toString();
        }

        mPageNativeSiteAppData = jsonObject.optString("app_data");
        mPageNativeSiteConfigModel = PageNativeSiteConfigModel.parsePageNativeSiteConfigData(
                jsonObject.optJSONObject("native_site_config"));
        mPreloadWeb = jsonObject.optInt("preload_web");

        // Flutter metadata is only parsed when the page is not rendered with lynx
        if (mPageNativeSiteConfigModel == null || !TextUtils.equals(mPageNativeSiteConfigModel.getRenderType(), "lynx")) {
            mFlutterAdMetaData = FlutterAdMetaData.extractFields(jsonObject);
        }
    }

    /**
     * Builds a fresh list only when JsonUtil.isEmpty reports the array as non-empty; an absent or
     * empty array leaves mAdvancedInfos as it was, null on a new object.
     */
    private void parseAdvancedInfos(JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("parseAdvancedInfos", "(Lorg/json/JSONObject;)V", this, new Object[]{jsonObject}) != null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }

        JSONArray advancedInfoArray = jsonObject.optJSONArray("advanced_infos");
        if (!JsonUtil.isEmpty(advancedInfoArray)) {
            this.mAdvancedInfos = new ArrayList();
            for (int i = 0; i < advancedInfoArray.length(); i++) {
                AdAdvancedInfo adAdvancedInfo = new AdAdvancedInfo();
                // A non-object element yields null here; parseFromJson then returns early, and an
                // AdAdvancedInfo with all fields null is still added, so list positions match
                // array positions.
                JSONObject advancedObject = advancedInfoArray.optJSONObject(i);
                adAdvancedInfo.parseFromJson(advancedObject);
                this.mAdvancedInfos.add(adAdvancedInfo);
            }
        }
    }

    /**
     * Both a null or empty string (early return) and malformed JSON (swallowed by the catch) leave
     * mApproveUrl at its previous value.
     */
    private void extractFromAuthVerifiedInfo(String string) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("extractFromAuthVerifiedInfo", "(Ljava/lang/String;)V", this, new Object[]{string}) != null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(string)) {
                return;
            }
            JSONObject object = new JSONObject(string);
            this.mApproveUrl = object.optString("auth_v_icon");
        } catch (JSONException e) {
        }
    }

    // 记录小图是否已经弹出过（即显示）
    public transient boolean mOutiqueBarShowed;
    public int mOutiqueBarShowtime;

    public int mPreloadMp;

}
