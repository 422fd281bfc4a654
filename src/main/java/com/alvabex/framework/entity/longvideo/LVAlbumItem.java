/*
 * Adapts a long-video Album to the IFeedData feed contract and answers permission and interaction
 * queries from two flag fields on the album. The permission checks (collect, download, share)
 * return true only when their flag is absent from interactionControl. The state checks and setters
 * read or toggle flags in interactionStatus. Every query returns false and every setter does
 * nothing when mAlbum is null. The dislike and reference-update hooks are fixed stubs.
 */
package com.alvabex.framework.entity.longvideo;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.longvideo.entity.Album;
import com.alvabex.storage.database.DBData;
import com.alvabex.utility.FlagUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

@DBData
public class LVAlbumItem implements IFeedData {

    private static volatile IFixer __fixer_ly06__;
    public Album mAlbum;
    public long mBehotTime;
    public String mCategory;

    /**
     * Returns false both when there is no album and when flag 4 is present in interactionControl;
     * this flag is separate from the download (2) and share (16) flags.
     */
    public boolean collectEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("collectEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Album album = this.mAlbum;
        if (album == null) {
            return false;
        }
        return !FlagUtils.hasFlag(album.interactionControl, 4L);
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public boolean dislike() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("dislike", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return false;
    }

    /**
     * Same pattern as collectEnable, but keyed on flag 2 of interactionControl.
     */
    public boolean downloadEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("downloadEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Album album = this.mAlbum;
        if (album == null) {
            return false;
        }
        return !FlagUtils.hasFlag(album.interactionControl, 2L);
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public List<Article> getArticles() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getArticles", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return null;
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public long getBehotTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getBehotTime", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return this.mBehotTime;
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public String getCategory() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCategory", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.mCategory;
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public int getCellType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCellType", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 307;
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public Object getDataType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getDataType", "()Ljava/lang/Object;", this, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        return 23;
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public String getKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getKey", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        Album album = this.mAlbum;
        sb.append(album != null ? album.albumId : 0L);
        sb.append("_");
        sb.append(this.mCategory);
        return sb.toString();
    }

    /**
     * Reads flag 1 of interactionStatus, the same flag that setCollect writes.
     */
    public boolean isCollect() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isCollect", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Album album = this.mAlbum;
        if (album == null) {
            return false;
        }
        return FlagUtils.hasFlag(album.interactionStatus, 1L);
    }

    /**
     * Reads flag 2 of interactionStatus. This is a different field from the interactionControl
     * flag 2 that gates downloading.
     */
    public boolean isDigg() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isDigg", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Album album = this.mAlbum;
        if (album == null) {
            return false;
        }
        return FlagUtils.hasFlag(album.interactionStatus, 2L);
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void setBehotTime(long behotTime) {
        IFixer fixer = __fixer_ly06__;
        // The value is stored only when the fixer is absent or returns null.
        if (fixer == null || fixer.fix("setBehotTime", "(J)V", this, new Object[]{Long.valueOf(behotTime)}) == null) {
            this.mBehotTime = behotTime;
        }
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void setCategory(String category) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setCategory", "(Ljava/lang/String;)V", this, new Object[]{category}) == null) {
            this.mCategory = category;
        }
    }

    /**
     * Sets or clears flag 1 in the album's interactionStatus in place. With no album the call is
     * silently dropped, so isCollect keeps returning false.
     */
    public void setCollect(boolean collect) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setCollect", "(Z)V", this, new Object[]{Boolean.valueOf(collect)}) == null) {
            Album album = this.mAlbum;
            if (album != null) {
                album.interactionStatus = collect ? FlagUtils.setFlag(album.interactionStatus, 1L) : FlagUtils.clearFlag(album.interactionStatus, 1L);
            }
        }
    }

    /**
     * Mirrors setCollect for flag 2, which isDigg reads.
     */
    public void setDigg(boolean digg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setDigg", "(Z)V", this, new Object[]{Boolean.valueOf(digg)}) == null) {
            Album album = this.mAlbum;
            if (album != null) {
                album.interactionStatus = digg ? FlagUtils.setFlag(album.interactionStatus, 2L) : FlagUtils.clearFlag(album.interactionStatus, 2L);
            }
        }
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void setDislike(boolean dislike) {
    }

    /**
     * Sharing is allowed unless flag 16 is present in interactionControl; with no album it is not
     * allowed.
     */
    public boolean shareEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareEnable", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Album album = this.mAlbum;
        if (album == null) {
            return false;
        }
        return !FlagUtils.hasFlag(album.interactionControl, 16L);
    }

    @Override // com.alvabex.framework.entity.common.IFeedData
    public void updateItemRefFields(IFeedData data) {
    }
}
