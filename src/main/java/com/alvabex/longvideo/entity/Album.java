/*
 * Album record for long-video content, filled from the LvideoCommon.Album protobuf message and
 * marked for storage with DBData. parseFromPb copies scalar fields and builds a fresh nested
 * entity for each non-null nested message or array element by calling that entity's own
 * parseFromPb. Two long bit sets drive the boolean accessors: interactionControl holds the masks
 * read by the nine is...Enable methods, and interactionStatus holds the collected and digged
 * marks, which the two setters write back. Every method first offers the call to the static IFixer
 * hook and uses that hook's result when it is non-null.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.flags.StatusFlags;
import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.storage.database.DBData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

@DBData
public class Album {
    private static volatile IFixer __fixer_ly06__;
    public PlayListViewContext[] actorInfos;
    public CelebrityInfo[] actorList;
    public long albumGroupId;
    public long albumId;
    public int[] albumTypeList;
    public String[] areaList;
    public long attribute;
    public String bottomLabel;
    public CelebrityInfo[] celebrityList;
    public ImageUrl[] coverList;
    public long diggCount;
    public CelebrityInfo[] directorList;
    public long duration;
    public Extra extra;
    public RecommendReason feedRecommendReason;
    /**
     * Explicit 0 equals the default; parseFromPb overwrites it as its last step.
     */
    public long favoriteCount = 0;
    public FilterWord[] filterWords;
    public int groupSource;
    public HelpTag[] helpTagInfos;
    public IconInfo[] iconList;
    /**
     * Not set by parseFromPb; it keeps whatever other code assigns.
     */
    public int index;
    /**
     * Masks read by the enable accessors: 1 comment, 2 offline, 4 collect, 8 danmaku, 16 share, 32
     * play, 64 cast screen, 128 auto skip, 512 danmaku switch; 256 is read by none of them. A new
     * accessor must pick an unused mask.
     */
    public long interactionControl;
    /**
     * Mask 1 backs isCollected and setIsCollected, mask 2 backs isDigged and setIsDigged; the
     * getter and setter of a pair must keep the same mask.
     */
    public long interactionStatus;
    public String intro;
    /**
     * transient keeps it out of Java serialization, and parseFromPb never sets it.
     */
    public transient boolean isFromDb;
    public LabelInfo label;
    /**
     * Filled from the message's latestSeq field.
     */
    public int latestSeqCount;
    public JSONObject logPb;
    public int lvUserScore;
    public int mediaPlatform;
    public String openUrl;
    public String playButtonText;
    public long playCount;
    public long playForbiddenReason;
    public PlayLayer playLayer;
    public ImageUrl radicalCover;
    public int ratingScore;
    public String recommendReason;

    public int releaseStatus;

    public CelebrityInfo[] scriptwriterList;
    public int seqType;
    public String shareUrl;
    public int starCount;
    public String subTitle;
    public long subscribeBeginTime;
    public long subscribeOnlineTime;
    public int subscribeStatus;
    public String subtitleIconUrl;
    public TagInfo[] tagInfos;
    public String[] tagList;
    public String title;
    public int totalEpisodes;
    public String toutiaoLvideoText;
    public String updateInfo;
    public UserInfo2 userInfo;
    public int userSubscribeStatus;
    public VipControl vipControl;
    public long year;

    /**
     * Passes interactionControl with mask 128 to StatusFlags.isEnable; a non-null hook result is
     * unboxed instead, so its value must be a non-null Boolean or the cast fails.
     */
    public boolean isAutoSkipEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isAutoSkipEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 128) : ((Boolean) result.value).booleanValue();
    }

    public boolean isCastScreenEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isCastScreenEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 64) : ((Boolean) result.value).booleanValue();
    }

    public boolean isCollectEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isCollectEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 4) : ((Boolean) result.value).booleanValue();
    }

    /**
     * Unlike the enable accessors, tests interactionStatus through StatusFlags.hasStatus;
     * setIsCollected writes the same mask 1.
     */
    public boolean isCollected() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isCollected", "()Z", this, new Object[0])) == null) ? StatusFlags.hasStatus(this.interactionStatus, 1) : ((Boolean) result.value).booleanValue();
    }

    public boolean isCommentEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isCommentEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 1) : ((Boolean) result.value).booleanValue();
    }

    public boolean isDanmakuEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isDanmakuEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 8) : ((Boolean) result.value).booleanValue();
    }

    public boolean isDanmakuSwitchEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isDanmakuSwitchEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 512) : ((Boolean) result.value).booleanValue();
    }

    /**
     * Pairs with setIsDigged through mask 2 of interactionStatus.
     */
    public boolean isDigged() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isDigged", "()Z", this, new Object[0])) == null) ? StatusFlags.hasStatus(this.interactionStatus, 2) : ((Boolean) result.value).booleanValue();
    }

    public boolean isOfflineEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isOfflineEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 2) : ((Boolean) result.value).booleanValue();
    }

    /**
     * Mask 32 of interactionControl; with the hook absent or returning null, the result depends
     * only on that field as last set by parseFromPb.
     */
    public boolean isPlayEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isPlayEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 32) : ((Boolean) result.value).booleanValue();
    }

    public boolean isShareEnable() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("isShareEnable", "()Z", this, new Object[0])) == null) ? StatusFlags.isEnable(this.interactionControl, 16) : ((Boolean) result.value).booleanValue();
    }

    /**
     * Overwrites fields from pb in place. Scalars and strings are always overwritten, but fields
     * whose source is a null nested message or null array keep their earlier values, so parsing
     * into a reused instance can leave older data in those fields.
     */
    public void parseFromPb(LvideoCommon.Album pb) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Album;)V", this, new Object[]{pb}) == null) {
            // A null message returns with the album unchanged.
            if (pb == null) {
                return;
            }
            this.albumId = pb.albumId;
            this.title = pb.title;
            // totalEpisodes and latestSeqCount are copied as given; nothing here checks that the
            // latest sequence fits within the total.
            this.totalEpisodes = pb.totalEpisodes;
            this.latestSeqCount = pb.latestSeq;
            this.seqType = pb.seqType;
            this.playCount = pb.playCount;
            this.starCount = pb.starCount;
            this.ratingScore = pb.ratingScore;
            this.attribute = pb.attribute;
            this.bottomLabel = pb.bottomLabel;
            if (pb.coverList != null) {
                // A null coverList keeps the old array; an empty one gives an empty array. Each
                // element becomes its own ImageUrl in the same order.
                this.coverList = new ImageUrl[pb.coverList.length];
                for (int i = 0; i < this.coverList.length; i++) {
                    ImageUrl imageUrl = new ImageUrl();
                    imageUrl.parseFromPb(pb.coverList[i]);
                    this.coverList[i] = imageUrl;
                }
            }
            // Assigned by reference, as tagList and areaList are below: the album and pb share
            // these arrays, so a change to one shows in the other.
            this.albumTypeList = pb.albumTypeList;
            this.year = pb.year;
            this.intro = pb.intro;
            this.updateInfo = pb.updateInfo;
            this.tagList = pb.tagList;
            this.areaList = pb.areaList;
            // The four person lists (actor, celebrity, director, scriptwriter) follow the same
            // rule as coverList, each element parsed into a new CelebrityInfo.
            if (pb.actorList != null) {
                this.actorList = new CelebrityInfo[pb.actorList.length];
                for (int i = 0; i < this.actorList.length; i++) {
                    CelebrityInfo celebrityInfo = new CelebrityInfo();
                    celebrityInfo.parseFromPb(pb.actorList[i]);
                    this.actorList[i] = celebrityInfo;
                }
            }
            if (pb.celebrityList != null) {
                this.celebrityList = new CelebrityInfo[pb.celebrityList.length];
                for (int i = 0; i < this.celebrityList.length; i++) {
                    CelebrityInfo celebrityInfo = new CelebrityInfo();
                    celebrityInfo.parseFromPb(pb.celebrityList[i]);
                    this.celebrityList[i] = celebrityInfo;
                }
            }
            if (pb.directorList != null) {
                this.directorList = new CelebrityInfo[pb.directorList.length];
                for (int i = 0; i < this.directorList.length; i++) {
                    CelebrityInfo celebrityInfo = new CelebrityInfo();
                    celebrityInfo.parseFromPb(pb.directorList[i]);
                    this.directorList[i] = celebrityInfo;
                }
            }
            if (pb.scriptwriterList != null) {
                this.scriptwriterList = new CelebrityInfo[pb.scriptwriterList.length];
                for (int i = 0; i < this.scriptwriterList.length; i++) {
                    CelebrityInfo celebrityInfo = new CelebrityInfo();
                    celebrityInfo.parseFromPb(pb.scriptwriterList[i]);
                    this.scriptwriterList[i] = celebrityInfo;
                }
            }
            this.shareUrl = pb.shareUrl;
            // A logPb string that does not parse as a JSON object throws JSONException, which is
            // swallowed, leaving logPb at its earlier value.
            try {
                this.logPb = new JSONObject(pb.logPb);
            } catch (JSONException ignored) {
            }
            this.groupSource = pb.groupSource;
            this.subTitle = pb.subTitle;
            this.releaseStatus = pb.releaseStatus;
            // interactionStatus and interactionControl are overwritten here, so any earlier
            // setIsCollected or setIsDigged change is lost when the album is parsed again.
            this.interactionStatus = pb.interactionStatus;
            this.interactionControl = pb.interactionControl;
            this.diggCount = pb.diggCount;
            this.subscribeStatus = pb.subscribeStatus;
            this.subscribeBeginTime = pb.subscribeBeginTime;
            this.subscribeOnlineTime = pb.subscribeOnlineTime;
            this.albumGroupId = pb.albumGroupId;
            this.userSubscribeStatus = pb.userSubscribeStatus;
            // Unlike the other arrays, filterWords is replaced even when searchTagList is null:
            // null gives length 0 and an empty array, so old filter words never survive a parse.
            int length = pb.searchTagList != null ? pb.searchTagList.length : 0;
            this.filterWords = new FilterWord[length];
            for (int i = 0; i < length; i++) {
                FilterWord filterWord = new FilterWord();
                filterWord.parseFromPb(pb.searchTagList[i]);
                this.filterWords[i] = filterWord;
            }
            // playLayer is built in a local and assigned only after its parseFromPb returns, so an
            // exception there leaves the old value; userInfo, label and extra below are assigned
            // before parsing instead.
            if (pb.playLayer != null) {
                PlayLayer playLayer = new PlayLayer();
                playLayer.parseFromPb(pb.playLayer);
                this.playLayer = playLayer;
            }
            this.openUrl = pb.openUrl;
            this.subtitleIconUrl = pb.subtitleIconUrl;
            this.mediaPlatform = pb.mediaPlatform;
            // Nested single objects such as userInfo, label, extra, radicalCover, vipControl and
            // feedRecommendReason are replaced only when present in pb.
            if (pb.userInfo != null) {
                this.userInfo = new UserInfo2();
                this.userInfo.parseFromPb(pb.userInfo);
            }
            this.duration = pb.duration;
            this.playForbiddenReason = pb.playForbiddenReason;
            this.recommendReason = pb.recommendReason;
            if (pb.label != null) {
                this.label = new LabelInfo();
                this.label.parseFromPb(pb.label);
            }
            this.playButtonText = pb.playButtonText;
            this.toutiaoLvideoText = pb.toutiaoLvideoText;
            this.lvUserScore = pb.lvUserScore;
            if (pb.extra != null) {
                this.extra = new Extra();
                this.extra.parseFromPb(pb.extra);
            }
            // Here an empty helpTagInfoList also keeps the old helpTagInfos, whereas an empty
            // coverList would produce an empty array.
            if (pb.helpTagInfoList != null && pb.helpTagInfoList.length > 0) {
                this.helpTagInfos = new HelpTag[pb.helpTagInfoList.length];
                for (int i = 0; i < pb.helpTagInfoList.length; i++) {
                    this.helpTagInfos[i] = new HelpTag();
                    this.helpTagInfos[i].parseFromPb(pb.helpTagInfoList[i]);
                }
            }
            if (pb.tagInfoList != null) {
                this.tagInfos = new TagInfo[pb.tagInfoList.length];
                for (int i = 0; i < this.tagInfos.length; i++) {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.parseFromPb(pb.tagInfoList[i]);
                    this.tagInfos[i] = tagInfo;
                }
            }
            // actorInfos is built from actorInfoList as PlayListViewContext entries, separate from
            // actorList above.
            if (pb.actorInfoList != null) {
                this.actorInfos = new PlayListViewContext[pb.actorInfoList.length];
                for (int i = 0; i < this.actorInfos.length; i++) {
                    PlayListViewContext playListViewContext = new PlayListViewContext();
                    playListViewContext.parseFromPb(pb.actorInfoList[i]);
                    this.actorInfos[i] = playListViewContext;
                }
            }
            if (pb.iconList != null) {
                this.iconList = new IconInfo[pb.iconList.length];
                for (int i = 0; i < this.iconList.length; i++) {
                    IconInfo iconInfo = new IconInfo();
                    iconInfo.parseFromPb(pb.iconList[i]);
                    this.iconList[i] = iconInfo;
                }
            }
            if (pb.radicalCover != null) {
                this.radicalCover = new ImageUrl();
                this.radicalCover.parseFromPb(pb.radicalCover);
            }
            if (pb.vipControl != null) {
                this.vipControl = new VipControl();
                this.vipControl.parseFromPb(pb.vipControl);
            }
            if (pb.feedRecommendReason != null) {
                this.feedRecommendReason = new RecommendReason();
                this.feedRecommendReason.parseFromPb(pb.feedRecommendReason);
            }
            this.favoriteCount = pb.favoriteCount;
        }
    }

    /**
     * Writes mask 1 of interactionStatus through StatusFlags.setStatus with collected as the
     * wanted state, the same mask isCollected reads.
     */
    public void setIsCollected(boolean collected) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsCollected", "(Z)V", this, new Object[]{Boolean.valueOf(collected)}) == null) {
            this.interactionStatus = StatusFlags.setStatus(this.interactionStatus, 1L, collected);
        }
    }

    /**
     * Same as setIsCollected but for mask 2, read by isDigged.
     */
    public void setIsDigged(boolean digged) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setIsDigged", "(Z)V", this, new Object[]{Boolean.valueOf(digged)}) == null) {
            this.interactionStatus = StatusFlags.setStatus(this.interactionStatus, 2L, digged);
        }
    }
}
