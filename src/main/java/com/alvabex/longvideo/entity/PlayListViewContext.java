package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * One entry of an album's actorInfoList, read from its LvideoCommon.CelebrityInfo.
 */
public class PlayListViewContext {
    public long id;
    public String name;
    public String avatarUrl;
    public String role;

    public void parseFromPb(LvideoCommon.CelebrityInfo actorInfo) {
        if (actorInfo == null) {
            return;
        }
        this.id = actorInfo.id;
        this.name = actorInfo.name;
        this.avatarUrl = actorInfo.avatarUrl;
        this.role = actorInfo.role;
    }
}
