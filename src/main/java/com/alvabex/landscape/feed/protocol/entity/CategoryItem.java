/*
 * Describes one feed category with public mutable fields: key identifies it, the other strings
 * carry display and link data, and the flags and count hold UI and loading state. Equality and
 * hash code look only at key, so two items with the same key but different titles are equal and
 * collide in maps and sets.
 */
package com.alvabex.landscape.feed.protocol.entity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class CategoryItem {
    /**
     * Static hook: when it is set and returns a result for equals, that result replaces the key
     * comparison.
     */
    private static volatile IFixer __fixer_ly06__;
    public CategoryMeta meta;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean selected = false;
    public boolean loaded = false;
    public boolean refreshing = false;
    public boolean hasMore = false;
    public int count = 0;

    public String key;
    public String title;

    @Deprecated
    public int type;

    public String groupKey;
    public String subtitle;
    public String icon;
    public String url;
    public String schema;
    public String extra;

    public int rank;

    public CategoryItem(String key, String title) {
        this(4, key, title);
    }

    public CategoryItem(int type, String key, String title) {
        // Sets groupKey, subtitle and icon to empty strings, rank to 0, and url, schema and extra
        // to null.
        this("", "", type, 0, key, "", "", title, null, null, null);
    }

    // the second argument is accepted but not stored
    public CategoryItem(String groupKey, String name, int type, int rank, String key, String subtitle, String icon,
                        String title,
                        String url, String schema, String extra) {
        this.groupKey = groupKey;
        this.type = type;
        this.key = key;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
        this.url = url;
        this.schema = schema;
        this.extra = extra;
        this.rank = rank;
    }

    /**
     * Unlike the other constructors, this one leaves groupKey, subtitle and icon null rather than
     * empty, and rank at 0.
     */
    public CategoryItem(String key, String title, int type) {
        this.key = key;
        this.title = title;
        this.type = type;
    }

    /** The category name, which is the item's key. */
    public String getCategoryName() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{o});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!(o instanceof CategoryItem)) {
            return false;
        }
        return ((CategoryItem) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing key alone; a null key hashes to 0.
        return key == null ? 0 : key.hashCode();
    }

}
