/*
 * Maps a label string to an enter-from value for event reporting through an ordered chain of
 * contains, equals and prefix checks. The first match wins, so the order of the checks decides the
 * result for a label that fits more than one rule.
 */
package com.alvabex.base.utils;

import com.bytedance.common.utility.StringUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class EventEnterFromUtils {
    private static volatile IFixer __fixer_ly06__;

    public static String getEvent3EnterFromByLabel(String diggLabel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("getEvent3EnterFromByLabel", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{diggLabel});
            if (obj != null) {
                return (String) obj.value;
            }
        }
        if (StringUtils.isEmpty(diggLabel)) {
            return "click_other";
        }
        // The hotspot check must come before the broader "subv_xg_hot" check, which would also
        // match "subv_xg_hotspot".
        if (diggLabel.contains("subv_xg_hotspot")) {
            return "click_hotspot";
        }
        if (diggLabel.contains("subv_xg_hot") || diggLabel.contains("video_hot_test")) {
            return "click_hot_board";
        }
        // Exact "xg_subv_landscape" is tested here because it also contains "subv_" and would
        // otherwise become "click_category".
        if (diggLabel.equals("xg_subv_landscape")) {
            return "click_related";
        }
        // A label containing "_longvideo_client" gives "click_lv_category" even if it also
        // contains "subv_".
        if (diggLabel.contains("_longvideo_client")) {
            return "click_lv_category";
        }
        // Any label with one of these substrings, or equal to one of these exact names, gives
        // "click_category"; the rules inside run only for labels outside that set, e.g.
        // "profile_subv_x" is a category, not "click_pgc".
        if (!diggLabel.contains("subv_") && !diggLabel.contains("video_new") && !diggLabel.contains("hotsoon_video") && !diggLabel.contains("xg_search_on_feed_aweme") && !diggLabel.contains("xg_search_on_feed_hotsoon") && !diggLabel.equals("xg_push_inner") && !diggLabel.equals("click_xg_push_inner") && !diggLabel.equals("click_xg_search_inner") && !diggLabel.equals("click_xigua_camp") && !diggLabel.equals("click_xg_subv_inner_feed")) {
            // These exact labels are checked before the substring "related" rule below, which
            // would otherwise turn "click_author_related" into "click_related".
            if (diggLabel.equals("click_stream_related_video")) {
                return "click_related";
            }
            if (diggLabel.equals("click_author_related")) {
                return "click_author_related";
            }
            if (diggLabel.equals("click_author_category")) {
                return "click_author_category";
            }
            // Substring rules are broad: "favorite" or "like" anywhere wins over the later pgc,
            // push and related rules, e.g. "like_related" gives "click_favorite".
            if (diggLabel.contains("favorite") || diggLabel.contains("like")) {
                return "click_favorite";
            }
            if (diggLabel.contains("pgc") || diggLabel.contains("profile")) {
                return "click_pgc";
            }
            if (diggLabel.contains("apn") || diggLabel.contains("news_alert") || diggLabel.contains("news_notify")) {
                return "click_push";
            }
            if (diggLabel.contains("related")) {
                return "click_related";
            }
            if (diggLabel.contains("search")) {
                return "click_search";
            }
            if (diggLabel.contains("album") || diggLabel.contains("subject")) {
                return "click_subject";
            }
            if (diggLabel.contains("video_history")) {
                return "click_video_history";
            }
            if (diggLabel.contains("click_xg_story_immersive") || diggLabel.contains("click_xg_homepage_inner")) {
                return "click_pgc";
            }
            if (diggLabel.equals("click_creation_center")) {
                return "click_creation_center";
            }
            if (diggLabel.equals("xg_story_immersive")) {
                return "click_pgc";
            }
            if (diggLabel.equals("push") || diggLabel.equals("click_push")) {
                return "click_push";
            }
            if (diggLabel.startsWith("click_pick_") || diggLabel.startsWith("pick_")) {
                return "click_pick_xigua";
            }
            // These two match case-insensitively; the exact names after them are case-sensitive.
            if ("click_activity_video".equalsIgnoreCase(diggLabel)) {
                return "click_activity_video";
            }
            if ("content_management".equalsIgnoreCase(diggLabel)) {
                return "content_management";
            }
            if ("short_content_detail".equals(diggLabel)) {
                return "short_content_detail";
            }
            if ("click_creation_center_video_management".equals(diggLabel)) {
                return "click_creation_center_video_management";
            }
            return "click_other";
        }
        return "click_category";
    }
}
