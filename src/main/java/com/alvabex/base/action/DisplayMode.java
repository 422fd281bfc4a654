/*
 * Enumerates named display contexts, each tagged with a position string, a section string and a
 * fullscreen flag. Every constant goes through one of two constructors. The two-argument form
 * forwards to the three-argument form with the flag false, so only constants that pass true
 * explicitly are fullscreen. Callers read the three values straight from public instance fields,
 * since the enum has no lookup or conversion methods of its own.
 */
package com.alvabex.base.action;

import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Declaration order fixes each constant's ordinal() and the order of values(), so inserting a
 * constant mid-list shifts the ordinal of every constant after it. The string pairs are not
 * unique: UGC and PAD_UGC both carry ("profile", "pgc_profile").
 */
public enum DisplayMode {
    UGC("profile", "pgc_profile"),
    PAD_UGC("profile", "pgc_profile"),
    UGC_MORE("list", "list_more"),
    UGC_ALBUM_MORE("list", "ugc_album_more"),
    /**
     * HOMEPAGE, PAD_HOMEPAGE and HOMEPAGE_VIDEO all share ("profile", ""), so position and section
     * alone cannot tell them apart; compare the constant itself when that matters.
     */
    HOMEPAGE("profile", ""),
    PAD_HOMEPAGE("profile", ""),
    HOMEPAGE_VIDEO("profile", ""),
    MY_VIDEO("my_video", ""),
    HISTORY_MORE("list", "list_more"),
    FAVORITE_MORE("list", "list_more"),
    RELATED_MORE("list", "list_more"),
    SEARCH_MORE("list", "list_more"),
    ARTICLE("others", ""),
    AUTHOR_LIST_RELATED_MORE("list", "list_more"),
    AUTHOR_DETAIL_RELATED_MORE("detail", "detail_more"),
    AUTHOR_DETAIL_CATEGORY_MORE("detail", "detail_more"),
    FEED_SHARE("list", "list_share"),
    FEED_MORE("list", "list_more"),
    FEED_LONG_VIDEO_MORE("list", "point_panel"),
    FEED_PLAY_LONG_VIDEO_MORE("list", "point_panel"),
    FEED_PLAY_LONG_VIDEO_SHARE("list", "card_bottom_button"),
    FEED_AD_MORE("list", "list_more"),
    SPLASH_TO_DETAIL_AD_MORE("detail", "play_more"),
    DETAIL_AD_MORE("detail", "play_more"),
    /**
     * First constant built with the three-argument constructor, so isFullscreen is true here. Its
     * neighbours DETAIL_AD_MORE and LANDING_PAGE_AD_MORE use the two-argument form and get false.
     */
    DETAIL_AD_PLAYER_MORE("detail", "play_more", true),
    LANDING_PAGE_AD_MORE("detail", "detail_more"),
    FEED_PLAYER("list", "player_share", true),
    FEED_PLAYER_MORE("list", "player_more", true),
    FEED_PLAY_OVER_EXPOSED("list", "list_video_over"),
    FEED_UGCVIDEO_MORE("list", "list_more"),
    FEED_UGC_GROUPVIDEO_MORE("list", "list_more"),
    FEED_LIVE_MORE("list", "list_more"),
    FEED_SAAS_LIVE_MORE("list", "list_more"),
    FEED_SAAS_LIVESDK_MORE("list", "list_more"),
    FEED_LIVE_SHARE("list", "list_share"),
    FEED_ALBUM_MORE("list", "list_album_more"),
    FEED_PLAY_OVER_SHARE("list", "list_video_over_share"),
    FEED_AUTHOR_RELATED_SHARE("list", "list_author_related_share"),
    BROWSER_URL_MORE("browser", "browser_url_more"),
    BROWSER_URL_MORE_WITH_POSTER("browser", "browser_url_more_with_poster"),
    FEED_SERIES_GROUP_MORE("list", "list_more"),
    SEARCH_SERIES_GROUP_MORE("list", "list_more"),
    FEED_INNOVATION_BOX_MORE("list", "list_more"),
    FEED_PLAYER_CATEGORY("list", "player_share", true),
    FEED_PLAYER_MORE_CATEGORY("list", "player_more", true),
    DETAIL_PLAYER_CATEGORY("detail", "player_share", true),
    DETAIL_PLAYER_MORE_CATEGORY("detail", "player_more", true),
    DETAIL_PLAYER_RELATED("detail", "player_more", true),
    DETAIL_PLAYER_MORE_RELATED("detail", "player_more", true),
    ALBUM_DETAIL_MORE("album", "album_detail_more"),
    ALBUM_DETAIL_TOP_MORE("detail", "point_panel"),
    DETAIL_RELATED_SHARE("detail", "centre_button"),
    DETAIL_CATEGORY_SHARE("detail", "centre_button"),
    DETAIL_SHARE("detail", "centre_button"),
    DETAIL_BOTTOM_SHARE("detail","detail_bottom_bar"),
    DETAIL_INTERACTIVE_SHARE("detail", "detail_interaction"),
    DETAIL_MORE("detail", "player_more"),
    /**
     * Same position, section and fullscreen flag as DETAIL_PLAYER_CATEGORY, so the two differ only
     * by identity and ordinal.
     */
    DETAIL_PLAYER( "detail", "player_share", true),
    DETAIL_PLAYER_MORE("detail", "player_more", true),
    DETAIL_PLAY_OVER_EXPOSED("detail", "detail_video_over"),
    DETAIL_PLAY_OVER_SHARE("detail", "detail_video_over_share"),
    DETAIL_AUTHOR_RELATED_BOTTOM_SHARE("detail", "detail_bottom_author_related_bar"),
    DETAIL_AUTHOR_CATEGORY_BOTTOM_SHARE("detail", "detail_bottom_author_category_bar"),
    DETAIL_INTERACTIVE_ENHANCED_SHARE("detail", "detail_interaction_enhanced"),
    DETAIL_INTERACTIVE_GUIDE_SHARE("detail", "detail_interaction_guide"),
    DETAIL_LONG_VIDEO_MORE("detail", "player_more"),

    DETAIL_ALBUM_BOTTOM_SHARE("detail", "detail_bottom_bar"),
    LIVE_ROOM_PORTRAIT_SHARE("detail", "detail_bottom_bar", true),
    LIVE_ROOM_LANDSCAPE_SHARE("detail", "detail_bottom_bar", true),
    LIVE_SQUARE_MORE("list", "list_more"),
    SHORT_CONTENT_FEED_MORE("list", "list_more"),
    SELF_SHORT_CONTENT_FEED_MORE("list", "list_more"),
    SHORT_CONTENT_FEED_SHARE("list", "list_share"),
    SHORT_CONTENT_DETAIL_TITLEBAR_MORE("detail", ""),
    SHORT_CONTENT_DETAIL_TITLEBAR_SHARE("detail", ""),
    UGC_DYNAMIC_SHORT_CONTENT_MORE("profile", "list_more"),
    UGC_DYNAMIC_SHORT_CONTENT_VIDEO_MORE("profile", "list_more"),
    UGC_DYNAMIC_VIDEO_MORE("list", "list_more"),
    UGC_DYNAMIC_SHARE("profile", "list_share"),
    UGC_DYNAMIC_SHARE_VIDEO("profile", "list_share"),
    UGC_LONG_VIDEO_SHARE("profile", "list_share"),
    SELF_DYNAMIC_SHORT_CONTENT_MORE("profile", "list_more"),
    SELF_DYNAMIC_SHORT_CONTENT_VIDEO_MORE("profile", "list_more"),
    SELF_DYNAMIC_VIDEO_MORE("profile", "list_more"),
    LONG_VIDEO_PLAYER_MORE("detail", "player_more", true),
    COMPATIBLE("compatible", ""),
    CREATE_CENTER_VIDEO_MANAGE_ITEM_MORE("list", "list_more"),
    CREATE_CENTER_VIDEO_MANAGE_DETAIL("detail", "list_more"),
    LITTLE_VIDEO_LIST_MORE("list", "player_more"),
    LITTLE_VIDEO_DETAIL_MORE("detail", "player_more"),
    VIDEO_DETAIL_ANALYZE("detail", "player_more", true),
    SELF_LITTLE_VIDEO_DETAIL_MORE("detail", "player_more"),
    LITTLE_VIDEO_SHARE("detail", "detail_bottom_bar"),
    LITTLE_VIDEO_AD("list", "player_more"),
    ACTIVITY_SHARE_PAGE("", ""),
    STORY_LIST_MORE("xg_story_immersive", "list_more"),
    STORY_LIST_SHARE("xg_story_immersive", "list_share"),
    DISCOVER_LIST_MORE("list", "list_more"),
    DISCOVER_LIST_SHARE("list", "list_share"),
    FEED_COLUMN_MORE("list", "list_more"),
    UGC_COLUMN_MORE("list", "list_more"),
    FEED_INTERACTIVE_SHARE("list", "playing_show"),
    MINI_APP_SHARE("mini_app", "mini_app"),
    /**
     * These two fullscreen constants use "dislike" and "report" as their position, values no other
     * constant in the list carries.
     */
    VIDEO_FULLSCREEN_DISLIKE("dislike", "video_play", true),
    VIDEO_FULLSCREEN_REPORT("report", "video_play", true),
    LITTLE_VIDEO_FEED_MORE("list", "list_more"),
    LITTLE_VIDEO_FEED_SHARE("list", "list_more"),
    HOT_SPOT_PAGE("hot_spot", "point_panel"),
    DOUBLE_ROW_FEED_MORE("list", "point_panel"),
    /**
     * Last constant: the semicolon closes the constant list, so appending a constant means moving
     * the semicolon to the new last entry.
     */
    PAD_LONG_VIDEO_PLAYER_MORE("detail", "point_panel", true);

    private static volatile IFixer __fixer_ly06__;
    /**
     * Set from the constructor argument, or false via the two-argument constructor. The field is
     * public and not final, so a write to it changes what every holder of that shared constant
     * sees.
     */
    public boolean isFullscreen;
    /**
     * Position and section are stored exactly as passed. No constant passes null, but several pass
     * an empty section, so callers receive "" rather than null.
     */
    public String position;
    public String section;

    /**
     * Delegates with isFullscreen false. For example, DETAIL_SHARE("detail", "centre_button") ends
     * with position "detail", section "centre_button" and isFullscreen false.
     */
    DisplayMode(String position, String section) {
        this(position, section, false);
    }

    /**
     * Enum constructors are implicitly private, so these three fields only ever receive values
     * from the constant list above.
     */
    DisplayMode(String position, String section, boolean isFullscreen) {
        this.position = position;
        this.section = section;
        this.isFullscreen = isFullscreen;
    }
}
