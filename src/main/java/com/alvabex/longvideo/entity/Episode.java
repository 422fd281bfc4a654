/*
 * Holds one episode of a long video and derives what may be done with it. parseFromPb copies a
 * protobuf Episode into the public fields and builds nested models through their own parse
 * methods; the query methods then read only those fields. Permission checks test single masks of
 * interactionControl, per-user state (collected, digged) uses masks of interactionStatus, and the
 * mid-patch ad helpers walk adControl with null guards. Every method first consults the static
 * __fixer_ly06__ hook, and when the hook returns a result, that result is used in place of the
 * method's own body.
 */
package com.alvabex.longvideo.entity;

import android.text.TextUtils;

import com.alvabex.longvideo.entity.hotword.SearchHotWord;
import com.alvabex.longvideo.entity.flags.StatusFlags;
import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.alvabex.vmmapping.annotation.PrimaryKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class Episode {
    /**
     * Read into a local once per call. fix receives the method name, its JVM descriptor, the
     * receiver (null for the static methods) and the boxed arguments. A non-null FixerResult has
     * its value cast to the method's return type, and that value is returned.
     */
    private static volatile IFixer __fixer_ly06__;
    public long episodeId;
    public long albumId;
    public String bottomInfo;
    /**
     * Copied from the message's followPlayFlag.
     */
    public long followUpPlay;
    public String followPlayDesc;
    public int rank;
    public String seqOld;
    public int seq;
    public int seqType;
    public String title;
    public String subTitle;
    public String name;
    public String intro;
    public String shareUrl;
    public VideoInfo videoInfo;
    public ImageUrl[] coverList;
    public int groupSource;
    public long danmakuCount;
    public long playCount;
    public long attribute;
    public int episodeType;
    /**
     * The storage key is parentEpisodeId rather than episodeId; isTrailerType treats a value <= 0
     * as having no parent.
     */
    @PrimaryKey
    public long parentEpisodeId;
    public String bottomLabel;
    public long displayFlag;
    public List<MaterialInfo> materialList;
    public List<AdCell> adCellList;
    public List<AdCell> frontAdCellList;
    /**
     * Bit set whose masks the is...Enable methods test through StatusFlags.isEnable; copied
     * unchanged from the message.
     */
    public long interactionControl;
    public int logoType;
    public int vipPlayMode;
    /**
     * Copied from the message; setIsDigged does not adjust this count.
     */
    @MappableKey(value = "diggCount")
    public long diggCount;
    /**
     * Bit set for per-user state, where mask 1 is collected and mask 2 is digged; changed only by
     * parseFromPb, setIsCollected and setIsDigged.
     */
    public long interactionStatus;
    public String openUrl;
    @Deprecated
    public String playForbiddenDesc;
    public String[] tagList;
    @Deprecated
    public long playForbiddenReason;
    public CelebrityInfo[] actorList;
    public CelebrityInfo[] celebrityList;
    /**
     * Raw JSON string that isDrm parses on every call.
     */
    public String extra;
    @MappableKey(value = "userDigg")
    public boolean userDigg;
    public long commentCount = 0;
    public UserInfo2 userInfo;
    public List<TipInfo> tipList;
    public EpisodePlayForbidden playForbiddenInfo;
    public long historyDuration;
    public JSONObject logPb;
    public TipUIConfig tipUIConfig;
    public LabelInfo label;
    public String playButtonText;
    public SearchHotWord hotWord;
    /**
     * Source for all the mid-patch helpers; null when the message carried no ad control.
     */
    public AdControl adControl;
    public VipControl vipControl;
    public RecommendReason recommendReason;
    public CacheControl cacheControl;
    public ImageUrl radicalCover;
    public IconInfo[] iconList;
    public QihaoControl qiHaoControl;

    /**
     * Codes 3, 4 and 5 count as derivative. Code 2 is handled by isTrailerType instead, because it
     * also depends on parentEpisodeId.
     */
    public static boolean isDerivativeType(int episodeType) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isDerivativeType", "(I)Z", null, new Object[]{Integer.valueOf(episodeType)})) == null) ? episodeType == 3 || episodeType == 4 || episodeType == 5 : ((Boolean) fixerResult.value).booleanValue();
    }

    /**
     * A trailer needs episodeType 2 and no parent (parentEpisodeId <= 0); a null episode gives
     * false.
     */
    public static boolean isTrailerType(Episode episode) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isTrailerType", "(Lcom/alvabex/longvideo/entity/Episode;)Z", null, new Object[]{episode})) == null) ? episode != null && episode.episodeType == 2 && episode.parentEpisodeId <= 0 : ((Boolean) fixerResult.value).booleanValue();
    }

    /**
     * Example: type 2 with parentEpisodeId 0 is true through the trailer test. Type 2 with
     * parentEpisodeId 100 is false, since 2 is not among 3..5. Type 4 is true whatever the parent
     * is.
     */
    public static boolean isDerivativeType(Episode episode) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isDerivativeType", "(Lcom/alvabex/longvideo/entity/Episode;)Z", null, new Object[]{episode})) == null) ? episode != null && (isTrailerType(episode) || isDerivativeType(episode.episodeType)) : ((Boolean) fixerResult.value).booleanValue();
    }

    /**
     * There is no cached result: extra is parsed again on each call, and mask 32 of its basicAttr
     * is checked.
     */
    public boolean isDrm() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("isDrm", "()Z", this, new Object[0])) != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        }
        if (!TextUtils.isEmpty(this.extra)) {
            try {
                // Example: basicAttr 33 gives 33 & 32 = 32, so true; 31 gives 0, so false; a
                // missing key defaults to 0 and gives false.
                return (new JSONObject(this.extra).optInt("basicAttr", 0) & 32) > 0;
            } catch (Throwable unused) {
                // Any parse failure, including extra that is not JSON, counts as not DRM.
                return false;
            }
        }
        return false;
    }

    /**
     * Each enable check tests one mask of interactionControl through StatusFlags.isEnable: 1
     * comment, 2 offline, 4 collect, 8 danmaku, 16 share, 32 play, 64 cast, 128 auto-skip, 256
     * list auto-play, 512 danmaku switch, 1024 HDR, 2048 screen record.
     */
    public boolean isPlayEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isPlayEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 32L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isCommentEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isCommentEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 1L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isDanmakuEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isDanmakuEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 8L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isOfflineEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isOfflineEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 2L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isCollectEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isCollectEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 4L) : ((Boolean) fixerResult.value).booleanValue();
    }

    /**
     * Digged and collected are masks 2 and 1 of interactionStatus, read with StatusFlags.hasStatus
     * rather than isEnable.
     */
    public boolean isDigged() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isDigged", "()Z", this, new Object[0])) == null) ? StatusFlags.hasStatus(this.interactionStatus, 2L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isCollected() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isCollected", "()Z", this, new Object[0])) == null) ? StatusFlags.hasStatus(this.interactionStatus, 1L) : ((Boolean) fixerResult.value).booleanValue();
    }

    /**
     * True only when adControl, its mid-patch, and the mid-patch's open flag are all non-null and
     * the flag is true; any missing level gives false.
     */
    public boolean isOpenMiddlePatch() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isOpenMiddlePatch", "()Z", this, new Object[0])) == null) ? (this.adControl == null || this.adControl.getAdMid() == null || this.adControl.getAdMid().getOpen() == null || !this.adControl.getAdMid().getOpen().booleanValue()) ? false : true : ((Boolean) fixerResult.value).booleanValue();
    }

    public int getAdType() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // A missing adControl, mid-patch or ad type yields 0.
        return (iFixer == null || (fixerResult = iFixer.fix("getAdType", "()I", this, new Object[0])) == null) ? (this.adControl == null || this.adControl.getAdMid() == null || this.adControl.getAdMid().getAdType() == null) ? 0 : this.adControl.getAdMid().getAdType().intValue() : ((Integer) fixerResult.value).intValue();
    }

    public LvideoCommon.AdInfo[] getMiddlePatchAdInfo() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // isOpenMiddlePatch has already null-checked adControl and getAdMid, so the dereference
        // here relies on it. A closed or absent mid-patch returns null, not an empty array.
        return (iFixer == null || (fixerResult = iFixer.fix("getMiddlePatchAdInfo", "()[Lcom/alvabex/longvideo/entity/pb/LvideoCommon$AdInfo;", this, new Object[0])) == null) ? isOpenMiddlePatch() ? this.adControl.getAdMid().getAdInfoList() : null : (LvideoCommon.AdInfo[]) fixerResult.value;
    }

    public long[] getInsertTimeList() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Same guard as getMiddlePatchAdInfo: null unless the mid-patch is open.
        return (iFixer == null || (fixerResult = iFixer.fix("getInsertTimeList", "()[J", this, new Object[0])) == null) ? isOpenMiddlePatch() ? this.adControl.getAdMid().getInsertTimeList() : null : (long[]) fixerResult.value;
    }

    public boolean getMidPatchShown() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Unlike the getters above, this does not require the open flag; it returns false only
        // when there is no adControl or mid-patch.
        return (iFixer == null || (fixerResult = iFixer.fix("getMidPatchShown", "()Z", this, new Object[0])) == null) ? (this.adControl == null || this.adControl.getAdMid() == null) ? false : this.adControl.getAdMid().getHasMidShown() : ((Boolean) fixerResult.value).booleanValue();
    }

    public void setMidPatchShown(boolean shown) {
        IFixer iFixer = __fixer_ly06__;
        // With no adControl or mid-patch the call does nothing, so getMidPatchShown keeps
        // returning false.
        if ((iFixer == null || iFixer.fix("setMidPatchShown", "(Z)V", this, new Object[]{Boolean.valueOf(shown)}) == null) && this.adControl != null && this.adControl.getAdMid() != null) {
            this.adControl.getAdMid().setHasMidShown(shown);
        }
    }

    public boolean isShareEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isShareEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 16L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isCastScreenEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isCastScreenEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 64L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isAutoSkipEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isAutoSkipEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 128L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isListAutoPlayEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isListAutoPlayEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 256L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isDanmakuSwitchEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isDanmakuSwitchEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 512L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isHDREnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isHDREnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 1024L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public boolean isScreenRecordEnable() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("isScreenRecordEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 2048L) : ((Boolean) fixerResult.value).booleanValue();
    }

    public void setIsDigged(boolean digged) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsDigged", "(Z)V", this, new Object[]{Boolean.valueOf(digged)}) == null) {
            // setStatus rewrites mask 2 of interactionStatus. userDigg is then recomputed from it
            // so that the mapped boolean and the bit agree.
            this.interactionStatus = StatusFlags.setStatus(this.interactionStatus, 2L, digged);
            // isDigged also consults the hook, so a hook result decides userDigg when one is
            // returned.
            this.userDigg = isDigged();
        }
    }

    public void setIsCollected(boolean collected) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsCollected", "(Z)V", this, new Object[]{Boolean.valueOf(collected)}) == null) {
            // Only the bit is stored here; there is no separate collected field to keep in step.
            this.interactionStatus = StatusFlags.setStatus(this.interactionStatus, 1L, collected);
        }
    }

    public void parseFromPb(LvideoCommon.Episode episode) {
        IFixer iFixer = __fixer_ly06__;
        // A null episode is ignored. Scalars are overwritten on every parse, but most nested
        // models are replaced only when their sub-message is present, so a reused instance can
        // keep earlier nested values.
        if ((iFixer == null || iFixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Episode;)V", this, new Object[]{episode}) == null) && episode != null) {
            this.episodeId = episode.episodeId;
            this.albumId = episode.albumId;
            this.rank = episode.rank;
            this.seqOld = episode.seqOld;
            this.seq = episode.seq;
            this.seqType = episode.seqType;
            this.title = episode.title;
            this.subTitle = episode.subTitle;
            this.name = episode.name;
            this.intro = episode.intro;
            if (episode.videoInfo != null) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.parseFromPb(episode.videoInfo);
                this.videoInfo = videoInfo;
            }
            if (episode.coverList != null) {
                // Each array is sized from the source, and every element is parsed into a fresh
                // model at the same index.
                this.coverList = new ImageUrl[episode.coverList.length];
                for (int i = 0; i < episode.coverList.length; i++) {
                    ImageUrl imageUrl = new ImageUrl();
                    imageUrl.parseFromPb(episode.coverList[i]);
                    this.coverList[i] = imageUrl;
                }
            }
            this.shareUrl = episode.shareUrl;
            this.danmakuCount = episode.danmakuCount;
            this.groupSource = episode.groupSource;
            try {
                // Invalid JSON is swallowed, leaving logPb as it was.
                this.logPb = new JSONObject(episode.logPb);
            } catch (JSONException unused) {
            }
            this.playCount = episode.playCount;
            this.attribute = episode.attribute;
            this.episodeType = episode.episodeType;
            this.parentEpisodeId = episode.parentEpisodeId;
            this.bottomLabel = episode.bottomLabel;
            this.displayFlag = episode.displayFlag;
            this.interactionControl = episode.interactionControl;
            this.logoType = episode.logoType;
            this.diggCount = episode.diggCount;
            this.interactionStatus = episode.interactionStatus;
            if (episode.adCellList != null) {
                // Lists are created with the source length as their initial capacity, and the
                // models are appended in source order.
                this.adCellList = new ArrayList(episode.adCellList.length);
                for (int i = 0; i < episode.adCellList.length; i++) {
                    AdCell adCell = new AdCell();
                    adCell.parseFromPb(episode.adCellList[i]);
                    this.adCellList.add(adCell);
                }
            }
            if (episode.beforeAdCellList != null) {
                // frontAdCellList is filled from the message's beforeAdCellList.
                this.frontAdCellList = new ArrayList(episode.beforeAdCellList.length);
                for (int i = 0; i < episode.beforeAdCellList.length; i++) {
                    AdCell adCell = new AdCell();
                    adCell.parseFromPb(episode.beforeAdCellList[i]);
                    this.frontAdCellList.add(adCell);
                }
            }
            if (episode.materialList != null) {
                this.materialList = new ArrayList(episode.materialList.length);
                for (int i = 0; i < episode.materialList.length; i++) {
                    MaterialInfo materialInfo = new MaterialInfo();
                    materialInfo.parseFromPb(episode.materialList[i]);
                    this.materialList.add(materialInfo);
                }
            }
            this.openUrl = episode.openUrl;
            // tagList holds the same array object as the message, not a copy of it.
            this.tagList = episode.tagList;
            if (episode.actorList != null) {
                this.actorList = new CelebrityInfo[episode.actorList.length];
                for (int i = 0; i < this.actorList.length; i++) {
                    CelebrityInfo celebrityInfo = new CelebrityInfo();
                    celebrityInfo.parseFromPb(episode.actorList[i]);
                    this.actorList[i] = celebrityInfo;
                }
            }
            if (episode.celebrityList != null) {
                this.celebrityList = new CelebrityInfo[episode.celebrityList.length];
                for (int i = 0; i < this.celebrityList.length; i++) {
                    CelebrityInfo celebrityInfo = new CelebrityInfo();
                    celebrityInfo.parseFromPb(episode.celebrityList[i]);
                    this.celebrityList[i] = celebrityInfo;
                }
            }
            this.extra = episode.extra;
            if (episode.userInfo != null) {
                this.userInfo = new UserInfo2();
                this.userInfo.parseFromPb(episode.userInfo);
            }
            // Always rebuilt from the whole episode message rather than from a sub-message, so
            // playForbiddenInfo is non-null after any parse that runs.
            this.playForbiddenInfo = new EpisodePlayForbidden();
            this.playForbiddenInfo.parseFromPb(episode);
            this.historyDuration = episode.historyDuration;
            // tipUIConfig must be parsed before the tip loop, because the loop hands this same
            // object to each TipInfo.
            if (episode.tipUiConfig != null) {
                this.tipUIConfig = new TipUIConfig();
                this.tipUIConfig.parseFromPb(episode.tipUiConfig);
            }
            // tipList is always a new list and is empty when the message has no tips. Null entries
            // are skipped, so the list can be shorter than the source array.
            this.tipList = new ArrayList();
            if (episode.tipList != null && episode.tipList.length > 0) {
                for (LvideoCommon.Tip tip : episode.tipList) {
                    if (tip != null) {
                        TipInfo tipInfo = new TipInfo();
                        tipInfo.parse(tip);
                        tipInfo.uiConfig = this.tipUIConfig;
                        this.tipList.add(tipInfo);
                    }
                }
            }
            // Several names differ from the message: vipPlayMode comes from vipPlayControl,
            // bottomInfo from episodeExtraInfo.episodeLabel, and followUpPlay from followPlayFlag.
            this.vipPlayMode = episode.vipPlayControl;
            if (episode.label != null) {
                this.label = new LabelInfo();
                this.label.parseFromPb(episode.label);
            }
            this.playButtonText = episode.playButtonText;
            // bottomInfo changes only when the extra-info sub-message exists.
            if (episode.episodeExtraInfo != null) {
                this.bottomInfo = episode.episodeExtraInfo.episodeLabel;
            }
            if (episode.adControl != null) {
                this.adControl = new AdControl();
                this.adControl.parseFromPb(episode.adControl);
            }
            this.followUpPlay = episode.followPlayFlag;
            this.followPlayDesc = episode.followPlayDesc;
            if (episode.cacheControl != null) {
                this.cacheControl = new CacheControl();
                this.cacheControl.parseFromPb(episode.cacheControl);
            }
            // Set only when the message carries a radical cover; ImageCell, by contrast, always
            // builds one.
            if (episode.radicalCover != null) {
                this.radicalCover = new ImageUrl();
                this.radicalCover.parseFromPb(episode.radicalCover);
            }
            if (episode.iconList != null) {
                this.iconList = new IconInfo[episode.iconList.length];
                for (int i = 0; i < this.iconList.length; i++) {
                    IconInfo iconInfo = new IconInfo();
                    iconInfo.parseFromPb(episode.iconList[i]);
                    this.iconList[i] = iconInfo;
                }
            }
            if (episode.qihaoControl != null) {
                this.qiHaoControl = new QihaoControl();
                this.qiHaoControl.parseFromPb(episode.qihaoControl);
            }
            this.commentCount = episode.commentCount;
            if (episode.vipControl != null) {
                VipControl vipControl = new VipControl();
                vipControl.parseFromPb(episode.vipControl);
                this.vipControl = vipControl;
            }
            // recommendReason is read from feedRecommendReason.
            if (episode.feedRecommendReason != null) {
                RecommendReason recommendReason = new RecommendReason();
                recommendReason.parseFromPb(episode.feedRecommendReason);
                this.recommendReason = recommendReason;
            }
        }
    }
}
