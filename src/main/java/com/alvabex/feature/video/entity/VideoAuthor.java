/*
 * Mutable record of a video author's ids, name, avatar and descriptive text, filled through
 * setters, with userId as the only field that has a getter. Every method first reads the shared
 * static __fixer_ly06__ hook. When that hook is set and its fix call returns a non-null
 * FixerResult, the method's own body is skipped: a setter leaves its field unchanged and a getter
 * returns fix.value instead. With no hook installed, each setter simply stores its argument.
 */
package com.alvabex.feature.video.entity;

import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoAuthor {
    /**
     * Shared by all instances and volatile so each call sees the latest hook; while it is null
     * every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private long authorId;
    private String authorType;
    private String authorTypeString;
    private AvatarInfo avatarInfo;
    private String avatarUrl;
    private String description;
    private String desc;
    private long mediaId;
    private String name;
    private long userId;

    /**
     * fix.value is cast to Long and unboxed, so a hook result of any other type throws
     * ClassCastException.
     */
    public final long getUserId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getUserId", "()J", this, new Object[0])) == null) ? this.userId : ((Long) fix.value).longValue();
    }

    /**
     * A hook intercepts this setter under the key setId with signature (J)V, not under the
     * method's own name.
     */
    public final void setAuthorId(long authorId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setId", "(J)V", this, new Object[]{Long.valueOf(authorId)}) == null) {
            this.authorId = authorId;
        }
    }

    public final void setAvatarInfo(AvatarInfo avatarInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo}) == null) {
            this.avatarInfo = avatarInfo;
        }
    }

    public final void setName(String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setName", "(Ljava/lang/String;)V", this, new Object[]{name}) == null) {
            this.name = name;
        }
    }

    public final void setUserId(long userId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUserId", "(J)V", this, new Object[]{Long.valueOf(userId)}) == null) {
            this.userId = userId;
        }
    }

    public final void setAvatarUrl(String avatarUrl) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) == null) {
            this.avatarUrl = avatarUrl;
        }
    }

    public final void setMediaId(long mediaId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMediaId", "(J)V", this, new Object[]{Long.valueOf(mediaId)}) == null) {
            this.mediaId = mediaId;
        }
    }

    /**
     * desc and description are separate fields; setting one leaves the other unchanged.
     */
    public final void setDesc(String desc) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDesc", "(Ljava/lang/String;)V", this, new Object[]{desc}) == null) {
            this.desc = desc;
        }
    }

    public final void setDescription(String description) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDescription", "(Ljava/lang/String;)V", this, new Object[]{description}) == null) {
            this.description = description;
        }
    }

    public final void setAuthType(String authorType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthType", "(Ljava/lang/String;)V", this, new Object[]{authorType}) == null) {
            this.authorType = authorType;
        }
    }

    /**
     * Stores into authorTypeString, which is independent of authorType written by setAuthType.
     */
    public final void setAuthInfo(String authorTypeString) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthInfo", "(Ljava/lang/String;)V", this, new Object[]{authorTypeString}) == null) {
            this.authorTypeString = authorTypeString;
        }
    }
}
