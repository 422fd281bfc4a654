package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

/**
 * Local model of LvideoCommon.CelebrityInfo: an actor, director or writer of an album.
 */
public class CelebrityInfo {
    public long id;
    public String name;
    public String avatarUrl;
    public String role;

    public void parseFromPb(LvideoCommon.CelebrityInfo celebrityInfo) {
        if (celebrityInfo == null) {
            return;
        }
        this.id = celebrityInfo.id;
        this.name = celebrityInfo.name;
        this.avatarUrl = celebrityInfo.avatarUrl;
        this.role = celebrityInfo.role;
    }
}
