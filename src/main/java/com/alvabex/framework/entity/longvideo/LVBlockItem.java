/*
 * Wraps a long-video Block as a feed entry, so the feed can key, time-stamp, categorise and mark
 * dislike on it like other IFeedData items, and picks its view data type from the block's style
 * and cells. Every method first offers the call to the static __fixer_ly06__ hook. When the hook
 * is set and returns a FixerResult, its value is returned, or for setters the field is left alone,
 * and the body below is skipped. The fields are plain and unsynchronised; only the hook reference
 * is volatile.
 */
package com.alvabex.framework.entity.longvideo;

import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.longvideo.entity.Block;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class LVBlockItem implements IFeedData {

    /**
     * Feed timestamp, read and written only through getBehotTime and setBehotTime; it starts at 0.
     */
    private long behotTime;
    public long itemId;
    /**
     * Dislike state written by setDislike and reported by dislike(); false until set.
     */
    private boolean disliked = false;
    public Block block;
    public String category;
    /**
     * Shared by all instances and volatile, so a hook installed on one thread is seen by calls on
     * others. While it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public int getCellType() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getCellType", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Fixed cell type for block items, distinct from LVEpisodeItem's 309.
        return 310;
    }

    @Override
    public Object getDataType() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getDataType", "()Ljava/lang/Object;", this, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        // A missing block reports 0, the same value as an unmatched style.
        if (block == null) {
            return 0;
        }
        // Maps the block style to its view data type; 0 when the block has too few cells for that style.
        switch (block.style) {
            // Styles 1 and 22 share one type: any non-empty cells list gives 27.
            case 1:
            case 22:
                return (block.cells != null && block.cells.size() > 0) ? 27 : 0;
            case 9:
                // Needs at least three cells, so two cells under style 9 give 0.
                return (block.cells != null && !block.cells.isEmpty() && block.cells.size() >= 3) ? 24 : 0;
            case 11:
                // Needs at least two cells.
                return (block.cells != null && !block.cells.isEmpty() && block.cells.size() >= 2) ? 30 : 0;
            case 13:
                // Only the first cell is checked: it must be non-null and have cellStyle 4.
                return (block.cells != null && !block.cells.isEmpty() && block.cells.get(0) != null && block.cells.get(0).cellStyle == 4) ? 32 : 0;
            case 15:
                // A non-empty lvideoCellLists takes priority, so style 15 gives 43 even when cells
                // is null. Otherwise it falls back to the same first-cell test as style 20.
                if (block.lvideoCellLists != null && !block.lvideoCellLists.isEmpty()) {
                    return 43;
                }
                return (block.cells != null && !block.cells.isEmpty() && block.cells.get(0) != null) ? 51 : 0;
            case 20:
                return (block.cells != null && !block.cells.isEmpty() && block.cells.get(0) != null) ? 51 : 0;
            case 21:
                return (block.cells != null && !block.cells.isEmpty() && block.cells.get(0) != null) ? 52 : 0;
            default:
                return 0;
        }
    }

    @Override
    public long getBehotTime() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getBehotTime", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return behotTime;
    }

    @Override
    public void setBehotTime(long behotTime) {
        // The field is written only when no hook is set or the hook returns null.
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setBehotTime", "(J)V", this, new Object[]{Long.valueOf(behotTime)}) == null) {
            this.behotTime = behotTime;
        }
    }

    @Override
    public String getCategory() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getCategory", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return category;
    }

    @Override
    public void setCategory(String category) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setCategory", "(Ljava/lang/String;)V", this, new Object[]{category}) == null) {
            this.category = category;
        }
    }

    @Override
    public String getKey() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getKey", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // The key is the decimal itemId, so 42 gives "42", and items left at the default 0 all
        // share the key "0".
        return String.valueOf(itemId);
    }

    @Override
    public void setDislike(boolean value) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("setDislike", "(Z)V", this, new Object[]{Boolean.valueOf(value)}) == null) {
            disliked = value;
        }
    }

    @Override
    public boolean dislike() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("dislike", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return disliked;
    }

    @Override
    public List<Article> getArticles() {
        if (__fixer_ly06__ != null) {
            FixerResult fix = __fixer_ly06__.fix("getArticles", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // Block items carry no article list.
        return null;
    }

    @Override
    public void updateItemRefFields(IFeedData item) {
        if (!(__fixer_ly06__ == null || __fixer_ly06__.fix("updateItemRefFields", "(Lcom/alvabex/framework/entity/common/IFeedData;)V", this, new Object[]{item}) == null) || !(item instanceof LVBlockItem)) {
        }
    }
}
