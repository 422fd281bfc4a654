package com.alvabex.framework.entity.live;

import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.image.model.ImageInfo;

import java.io.Serializable;

/**
 * One live room shown in a feed or on a profile.
 */
public class Live implements Serializable {
    public final long mGroupId;
    public String mRoomId;
    public String mTitle;
    public PgcUser mUser;
    public ImageInfo mImage;
    public ImageInfo mPortraitImage;
    public String mLiveInfo;
    public String logPb;
    public int mType;
    public String mGroupSource;
    public String mShareUrl;
    public String mSchemaUrl;
    public String liveSchema;
    public int livingSource;
    public long mWatchNum;
    public String watchNumStr;
    public long mCreateTime;
    public int orientation;
    public LiveStreamUrl mStreamUrl;
    public int activityTagType;
    public String activityUrl;
    public String activityName;
    public int pageId;
    public String tag;
    public LotteryInfo lotteryInfo;

    /**
     * The room's lottery; drawTime is when it is drawn.
     */
    public static class LotteryInfo implements Serializable {
        public long drawTime;
    }

    public Live(long groupId) {
        mGroupId = groupId;
    }
}
