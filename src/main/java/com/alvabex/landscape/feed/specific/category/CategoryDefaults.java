/*
 * Builds a fixed map of three category items with type 4, whose keys come from
 * FeedCategory.instance and whose titles are literal strings. A LinkedHashMap keeps insertion
 * order, so iteration yields the concern, recommend and lv entries in that order. The static hook
 * can replace the whole result.
 */
package com.alvabex.landscape.feed.specific.category;

import com.alvabex.landscape.feed.protocol.FeedCategory;
import com.alvabex.landscape.feed.protocol.entity.CategoryItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

public final class CategoryDefaults {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Singleton handle; the only method is static, so callers do not need it.
     */
    public static final CategoryDefaults INSTANCE = new CategoryDefaults();

    private CategoryDefaults() {
    }

    @JvmStatic
    public static final Map<String, CategoryItem> getHomeDefaultCategoryMap() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHomeDefaultCategoryMap", "()Ljava/util/Map;", null, new Object[0]);
            if (fix != null) {
                return (Map<String, CategoryItem>) fix.value;
            }
        }
        // Each call returns a new mutable map, so a caller's changes do not reach later calls.
        Map<String, CategoryItem> map = new LinkedHashMap<>();
        // The map key and the item's key are the same string, so a lookup by item.key finds its
        // own entry.
        map.put(FeedCategory.instance.getCategoryConcern(), new CategoryItem(FeedCategory.instance.getCategoryConcern(), "关注", 4));
        map.put(FeedCategory.instance.getCategoryRecommend(), new CategoryItem(FeedCategory.instance.getCategoryRecommend(), "推荐", 4));
        map.put(FeedCategory.instance.getCategoryLv(), new CategoryItem(FeedCategory.instance.getCategoryLv(), "影视剧", 4));
        return map;
    }
}
