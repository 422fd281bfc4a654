/*
 * Catalogues the share and more-action panels as enum constants, each pairing a panelId string
 * with a panelName string. The constructor sets both once and they are exposed as public final
 * fields. DEFAULT_PANEL_LIST holds the text of a JSON array whose entries are keyed by panel_id
 * values that also appear as panelId here. Each entry lists share channel names and an empty
 * filtered_channel_list. Nothing in this type reads the strings or parses the JSON, so both are
 * plain data for other code to look up.
 */
package com.alvabex.share.utils;

import com.veldavia.builddependencies.fixer.IFixer;

public enum PanelPosition {
    /**
     * Constructor arguments are positional: the first string is stored as panelId and the second
     * as panelName. Swapping them would break any match against panel_id keys such as those in
     * DEFAULT_PANEL_LIST.
     */
    FEED_MORE_PANEL_ID("32_feedmore_1", "video_feed_more"), // Feed 更多面板
    LITTLE_VIDEO_LIST_MORE_PANEL_ID("32_feedmore_2", "smallvideo_feed_more"), // 小视频列表页的更多面板
    FEED_LONG_VIDEO_MORE_PANEL_ID("32_feedmore_3", "movie_feed_more"), // FEED 长视频更多面板
    DETAIL_LONG_VIDEO_MORE_PANEL_ID("32_detail_10", "movie_detail_more"), // 长视频
    LIVE_SQUARE_MORE_PANEL_ID("32_feedmore_4", "live_feed_more"), //直播广场more按钮
    FEED_DOUBLE_ROW_MORE_PANEL_ID("32_doublerow_1", "double_row_feed_more"), // double 更多面板
    FEED_SHARE_PANEL_ID("32_feedshare_1", "video_feed_sharebtn"), // 视频分享按钮
    STORY_LIST_SHARE_PANEL_ID("32_story_1", "story_feed_sharebtn"), // story 列表 分享按钮
    STORY_LIST_MORE_PANEL_ID("32_story_2", "story_feed_more"), // story 列表 更多面板
    LITTLE_VIDEO_DETAIL_MORE_PANEL_ID("32_detail_1", "smallvideo_detail_more"), // 小视频详情页更多按钮
    /**
     * Carries exactly the same panelId and panelName as LITTLE_VIDEO_DETAIL_MORE_PANEL_ID above.
     * The two constants can therefore only be told apart by identity or name(), not by either
     * string, and the single 32_detail_1 entry in DEFAULT_PANEL_LIST covers both.
     */
    SELF_LITTLE_VIDEO_DETAIL_MORE_PANEL_ID("32_detail_1", "smallvideo_detail_more"), // 小视频详情页更多按钮
    LITTLE_VIDEO_SHARE_PANEL_ID("32_detail_5", "smallvideo_detail_sharebtn"), // 小视频详情页分享按钮
    DETAIL_MORE_PANEL_ID("32_detail_6", "video_detail_more"), // 视频详情页更多按钮
    DETAIL_INTERACTIVE_SHARE_PANEL_ID("32_detail_7", "video_detail_sharebtn"), // 视频详情页分享按钮, 普通视频详情页 & 互动事件
    DETAIL_SHARE_PANEL_ID("32_detail_8", "movie_detail_sharebtn"), // 长视频详情页分享按钮
    /**
     * Like AD_MORE_PANEL_ID, COMMON_PANEL_ID and several others, this constant has an empty
     * panelName, so code reading panelName must accept an empty string rather than expect one per
     * panel.
     */
    DETAIL_BOTTOM_SHARE_PANEL_ID("32_detail_9", ""), // 详情页底部分享面板

    SHORT_CONTENT_DETAIL_MORE_PANEL_ID("32_short_1", "trend_detail_more"), // 短内容详情页更多按钮
    SHORT_CONTENT_DETAIL_SHARE_PANEL_ID("32_short_2", ""), // 短内容详情页分享按钮

    HOME_PAGE_DETAIL_TOP_RIGHT_PANEL_ID("32_homepage_1", "personal_detail_more"), // 个人主页右上角更多按钮面板
    UGC_DYNAMIC_SHARE_PANEL_ID("32_homepage_2", "personal_trend_sharebtn"), // 个人主页动态分享按钮面板
    UGC_MORE_PANEL_ID("32_homepage_3", "personal_trend_more"), // 个人主页动态更多面板
    UGC_HOMEPAGE__PANEL_ID("32_homepage_4", "personal_videofeed_more"), // 主页视频feed流更多面板

    RELATED_MORE_PANEL_ID("32_feedshare_2", "video_detail_rcmdbtn"), // 视频详情页相关推荐更多按钮
    AD_MORE_PANEL_ID("32_videoad_1", ""), // 广告视频更多按钮
    MINI_APP_PANEL_ID("32_miniapp_1", "smallroutine_detail_sharebtn"), // 小程序分享按钮
    BROWSER_URL_MORE_PANEL_ID("32_browser_1", "web_detail_sharebtn"), // 二级页面或分享链接分享按钮或更多按钮
    /**
     * Deprecated, yet its panelId 32_activity_1 still has an entry in DEFAULT_PANEL_LIST, as does
     * 32_article_1 of the deprecated ARTICLE_PANEL_ID. The annotation flags uses of the constant
     * but keeps it in values().
     */
    @Deprecated ACTIVITY_SHARE_PAGE_PANEL_ID("32_activity_1", ""), // 活动分享页
    VIDEO_MANAGE_ITEM_MORE_PANEL_ID("32_manage_1", "video_manage_item_more"),
    VIDEO_MANAGE_DETAIL_PANEL_ID("32_manage_2", "video_manage_detail"),
    @Deprecated ARTICLE_PANEL_ID("32_article_1", ""), // 文章面板

    COMMON_PANEL_ID("32_common_1", ""), // 通用面板
    COMMON_EXPOSED_PANEL_ID("32_exposed_1", ""), // 通用裂变面板
    BOX_PANEL_ID("32_box_1", "hot_feed_more"), // 盒子面板

    LONG_VIDEO_PLAYER_MORE_PANEL_ID("32_video_2", "movie_detaillandscape_sharebtn"), //播放页长视频分享面板
    SHORT_VIDEO_EXPOSED_PANEL_ID("32_video_3", "video_detaillandscape_sharebtn"), // 播放页短视频裂变分享面板
    VIDEO_OVER_EXPOSED_PANEL_ID("32_video_4", "video_playend_sharebtn"), // 播放页播放完成裂变分享面板
    VIDEO_OVER_SHARE_PANEL_ID("32_video_5", "video_playend_sharebtn_new"), // 播放页播放完成分享面板

    LIVE_ROOM_PANEL_ID("32_live_2", "live_detail_sharebtn"), // 直播间分享面板
    HOT_SPOT_PANEL_ID("32_hotspot_2", "hot_spot_sharebtn"), //热点分享面板
    UNKNOWN("", "");

    /**
     * Has the same string form as the panel_id keys in DEFAULT_PANEL_LIST, but it is not unique
     * across constants because two of them share 32_detail_1.
     */
    public final String panelId;
    public final String panelName;
    /**
     * Enum constructors are implicitly private, so the constants above are the only panels and a
     * new panel needs a new constant here.
     */
    PanelPosition(String pPanelId, String pPanelName) {
        panelId = pPanelId;
        panelName = pPanelName;
    }

    private static volatile IFixer __fixer_ly06__;
    /**
     * Has sixteen entries, one per panel_id, covering only some constants: ids such as
     * 32_feedmore_2 or 32_live_2 have no entry. Channel lists differ per panel. For example,
     * 32_videoad_1 offers only copy_link and sys_share, while 32_miniapp_1 offers moments, wechat,
     * qq and qzone with neither. The top level is an array, so a parser must read it as a JSON
     * array rather than an object.
     */
    public static final String DEFAULT_PANEL_LIST = "[{\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_feedmore_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_feedshare_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_story_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_detail_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_short_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_short_2\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_homepage_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_videoad_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_miniapp_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_browser_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_activity_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_manage_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_article_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_common_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"weibo\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_exposed_1\"\n" +
            "}, {\n" +
            "\t\"channel_list\": [\"moments\", \"wechat\", \"qq\", \"qzone\", \"copy_link\", \"sys_share\"],\n" +
            "\t\"filtered_channel_list\": [],\n" +
            "\t\"panel_id\": \"32_box_1\"\n" +
            "}]";
}
