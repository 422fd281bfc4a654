/*
 * Maps a Common.UserInfo protobuf message onto a user entity. Scalar and string fields are copied
 * directly. Author stats and extended info are parsed into AuthorInfo2 and UserExtendInfo objects
 * only when those nested messages exist. UserCell builds this object for every user cell it
 * parses.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.Common;
import com.veldavia.builddependencies.fixer.IFixer;

public class UserInfo2 {

    private static volatile IFixer __fixer_ly06__;
    public long userId;
    public String name;
    public String avatarUrl;
    public boolean follow;
    public long followersCount;
    public long followingCount;
    public boolean userVerified;
    public String verifiedContent;
    public String description;
    public String userAuthInfo;
    public long mediaId;
    public long ugcPublishMediaId;
    public String userDecoration;
    public long fansCount;
    public AuthorInfo2 authorInfo;
    public UserExtendInfo extendInfo;
    /**
     * Separate from extendInfo.cursor; each is copied from its own message field.
     */
    public long cursor;
    public String authorDesc;

    public void parseFromPb(Common.UserInfo userInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/Common$UserInfo;)V", this, new Object[]{userInfo}) != null) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        // Scalar and string fields are overwritten on every parse of a non-null message, nulls and
        // zeros included.
        this.userId = userInfo.userId;
        this.name = userInfo.name;
        this.avatarUrl = userInfo.avatarUrl;
        this.follow = userInfo.follow;
        this.followersCount = userInfo.followersCount;
        this.followingCount = userInfo.followingCount;
        this.userVerified = userInfo.userVerified;
        this.verifiedContent = userInfo.verifiedContent;
        this.description = userInfo.description;
        this.userAuthInfo = userInfo.userAuthInfo;
        this.mediaId = userInfo.mediaId;
        this.ugcPublishMediaId = userInfo.ugcPublishMediaId;
        this.userDecoration = userInfo.userDecoration;
        this.fansCount = userInfo.fansCount;
        // A missing nested message keeps any previous authorInfo or extendInfo, unlike the plain
        // fields above, which are always overwritten.
        if (userInfo.authorInfo != null) {
            AuthorInfo2 authorInfo = new AuthorInfo2();
            authorInfo.parseFromPb(userInfo.authorInfo);
            this.authorInfo = authorInfo;
        }
        if (userInfo.extendInfo != null) {
            UserExtendInfo extendInfo = new UserExtendInfo();
            extendInfo.parseFromPb(userInfo.extendInfo);
            this.extendInfo = extendInfo;
        }

        this.cursor = userInfo.cursor;
        this.authorDesc = userInfo.authorDesc;

    }

}
