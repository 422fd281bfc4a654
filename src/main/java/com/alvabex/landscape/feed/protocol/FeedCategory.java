/*
 * A singleton that holds feed category name strings. Each string is chosen once during class
 * initialization from PremiumUtils.isPremium(): the high variant when it returns true, the
 * standard one otherwise. Each getter first consults the static __fixer_ly06__ hook and otherwise
 * returns its precomputed string.
 */
package com.alvabex.landscape.feed.protocol;

import com.alvabex.base.utils.PremiumUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class FeedCategory {
    private static volatile IFixer __fixer_ly06__;
    public static final FeedCategory instance = new FeedCategory();
    /**
     * Evaluated once when the class loads, so a later change in PremiumUtils.isPremium() does not
     * alter these values. For example, if it returns true at load time, getCategoryRecommend()
     * returns vertical_high_feed from then on.
     */
    private static final String followCategory = (PremiumUtils.isPremium() ? "vertical_high_follow" : "vertical_standard_follow");
    private static final String feedCategory = (PremiumUtils.isPremium() ? "vertical_high_feed" : "vertical_standard_feed");
    private static final String movieCategory = (PremiumUtils.isPremium() ? "vertical_high_movie" : "vertical_standard_movie");
    private static final String feedChildCategory = (PremiumUtils.isPremium() ? "vertical_high_feed_child" : "vertical_standard_feed_child");
    private static final String movieChildCategory = (PremiumUtils.isPremium() ? "vertical_high_movie_child" : "vertical_standard_movie_child");

    private FeedCategory() {
    }

    public final String getCategoryConcern() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The hook key is getCATEGORY_CONCERN, not the Java method name. The other getters
            // follow the same pattern, so any hook must match these keys.
            FixerResult fix = iFixer.fix("getCATEGORY_CONCERN", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return followCategory;
    }

    public final String getCategoryRecommend() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCATEGORY_RECOMMEND", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return feedCategory;
    }

    public final String getCategoryLv() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCATEGORY_LV", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return movieCategory;
    }

    public final String getCategoryRecommendAddiction() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCATEGORY_RECOMMEND_ADDICTION", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return feedChildCategory;
    }
}
