package com.alvabex.feature.video.entity;

import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoAuthor {
    /**
     * A non-null fixer result overrides each method; only when it is null does the method read or
     * write its field.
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
     * The only getter here; the other fields are written through setters but never read in this
     * class.
     */
    public final long getUserId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getUserId", "()J", this, new Object[0])) == null) ? this.userId : ((Long) fix.value).longValue();
    }

    public final void setAuthorId(long j) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setId", "(J)V", this, new Object[]{Long.valueOf(j)}) == null) {
            this.authorId = j;
        }
    }

    public final void setAvatarInfo(AvatarInfo avatarInfo2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarInfo", "(Lcom/alvabex/commonui/view/avatar/AvatarInfo;)V", this, new Object[]{avatarInfo2}) == null) {
            this.avatarInfo = avatarInfo2;
        }
    }

    public final void setName(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setName", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.name = str;
        }
    }

    public final void setUserId(long j) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUserId", "(J)V", this, new Object[]{Long.valueOf(j)}) == null) {
            this.userId = j;
        }
    }

    public final void setAvatarUrl(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.avatarUrl = str;
        }
    }

    public final void setMediaId(long j) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMediaId", "(J)V", this, new Object[]{Long.valueOf(j)}) == null) {
            this.mediaId = j;
        }
    }

    /**
     * desc and description are distinct fields; setDesc and setDescription each write only their
     * own.
     */
    public final void setDesc(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDesc", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.desc = str;
        }
    }

    public final void setDescription(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDescription", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.description = str;
        }
    }

    /**
     * Writes authorType; setAuthInfo writes the separate authorTypeString field.
     */
    public final void setAuthType(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthType", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.authorType = str;
        }
    }

    public final void setAuthInfo(String str) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthInfo", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
            this.authorTypeString = str;
        }
    }
}
