/*
 * Holds the string keys, request addresses and small integer codes that the rest of the app
 * shares, as public static fields that callers read directly. Addresses come in two forms. Some
 * are plain path or URL literals. Others are built once, when the class loads, by passing a path
 * to a static helper reached through CommonConstants (i_https, xgi, search_https, webcast, xgfe,
 * api_https, i2, mxg). Bundle keys, category names and tab names are plain literals, so a value
 * only round-trips when the writer and the reader use the same string. Integer codes are grouped
 * by name prefix, and several groups are short consecutive ranges that start at 0 or 1.
 */
package com.alvabex.base.constants;

/**
 * Extending CommonConstants lets this class call the superclass's static helpers without
 * qualification and makes its static members reachable as Constants.NAME. The superclass is
 * initialized first, so the helpers can rely on its static state while the initializers below run
 * in textual order. A helper-built field is not a compile-time constant, so reading it triggers
 * initialization of this class. Plain literal fields are copied into calling classes by the
 * compiler, so changing one needs those callers recompiled.
 */
public class Constants extends CommonConstants {
    /**
     * Each value wrapped in a helper call is computed once, when this class is initialized, and
     * stays fixed for the life of the process. The argument is only the path; whatever the helper
     * adds around it is defined in CommonConstants. Two fields with the same path text but
     * different helpers are therefore not guaranteed to be equal, and moving a path to another
     * helper can change its final value.
     */
    public static final String ACTION_DANMAKU_URL = i_https("/vapp/danmaku/action/v1/");
    public static final String ADD_HISTORY = i_https("/vapp/action/history/");
    public static final String ADD_WATCH_TIME = xgi("/vapp/action/add_watch_time/");
    public static final String AD_FEED_CLICK_EVENT_URL = i_https("/vapp/ad_float/click/feed/v1/");
    public static final String AD_FEED_CLOSE_EVENT_URL = i_https("/vapp/ad_float/close/feed/v1/");
    public static final String AD_FEED_REDPACKET_URL = i_https("/vapp/ad_float/info/feed/v1/");
    public static final String AD_MINE_CLICK_EVENT_URL = i_https("/vapp/ad_float/click/mine/v1/");
    public static final String AD_MINE_CLOSE_EVENT_URL = i_https("/vapp/ad_float/close/mine/v1/");
    public static final String AD_MINE_REDPACKET_URL = i_https("/vapp/ad_float/info/mine/v1/");
    public static final String AD_RERANK_URL = i_https("/video/app/rerank/v1/");
    /**
     * Bare paths like this one bypass every helper, so the caller must join them to a scheme and
     * host before issuing a request. Passed straight to code that expects a full address, they
     * stay a relative string with no host.
     */
    public static final String ANTIADDICTION_HEART_BEAT_PATH = "/vapp/settings/custom/heartbeat/";
    public static final String ARTICLE_ACTION_URL = i_https("/2/article/item_action/");
    public static final String ARTICLE_CONTENT_URL_PATH = "/article/content/15/1/";
    /**
     * ARTICLE_FEED_PATH and ARTICLE_FEED_URL carry the same path, one bare and one as a complete
     * https literal, and nothing links them. Editing the path in one leaves the other unchanged.
     * The v51 segment matches NEW_STREAM_VERSION only as text.
     */
    public static final String ARTICLE_FEED_PATH = "/video/app/stream/v51/";
    public static final String ARTICLE_FEED_RELATED_VIDEO = i_https("/video/app/article/related/v2/");
    public static final String ARTICLE_FEED_URL = "https://api.video.example/video/app/stream/v51/";
    public static final String ARTICLE_FULL_URL_PATH = i_https("/video/app/article/full/15/1/");
    public static final String ARTICLE_FULL_URL_PATH_NEW = i_https("/video/app/article/full/new/v1/");
    public static final String ARTICLE_INFO_URL = i_https("/video/app/article/information/v23/");
    public static final String ARTICLE_SEARCH_URL = i_https("/2/article/v37/search/");
    public static final String ARTICLE_TAG_LIST_URL = i_https("/video/app/tag/list/");
    public static final String AUTHOR_RANK_LIST = i_https("/vapp/user/top_charts/v1/");
    /**
     * Bundle keys are used on both the writing and the reading side of an Intent or Bundle, and
     * lookups are exact and case-sensitive. Renaming a value means extras written earlier under
     * the old string, such as saved instance state, are no longer found.
     */
    public static final String BUNDLE_ACTION = "action";
    public static final String BUNDLE_ACTIVITY_ID = "activity_id";
    public static final String BUNDLE_ACTIVITY_NAME = "activity_name";
    public static final String BUNDLE_ACTIVITY_PAGE_SEQ = "activity_page_seq";
    public static final String BUNDLE_AD_FEEDBACK_FROM = "ad_feedback_from";
    public static final String BUNDLE_AD_ID = "ad_id";
    public static final String BUNDLE_AD_PLAYER_RATIO = "ad_player_ratio";
    public static final String BUNDLE_AD_RAW_JSON = "ad_raw_json";
    public static final String BUNDLE_AGGR_TYPE = "aggr_type";
    public static final String BUNDLE_ANCHOR_RELATED_GIDS = "anchor_related_gids";
    public static final String BUNDLE_ANCHOR_XIGUA_GID = "anchor_xigua_gid";
    public static final String BUNDLE_ARTICLE_STATUS = "article_status";
    public static final String BUNDLE_ARTICLE_TYPE = "article_type";
    public static final String BUNDLE_AT_POSITION = "at_position";
    public static final String BUNDLE_AUTHOR_RANK_NAME = "author_rank_name";
    public static final String BUNDLE_AUTHOR_RANK_POS = "author_rank_position";
    /**
     * Unlike its snake_case neighbours this key is camelCase ("authorShare"), so it never matches
     * a lookup that uses a snake_case spelling of the same words.
     */
    public static final String BUNDLE_AUTHOR_SHARE_GUIDE = "authorShare";
    public static final String BUNDLE_AWEME_UID = "aweme_uid";
    public static final String BUNDLE_BACKGROUND_COLOR = "background_color";
    public static final String BUNDLE_BACK_CONTINUE_PLAY = "back_feed_continue_play";
    public static final String BUNDLE_BACK_SCHEMA = "back_schema";
    public static final String BUNDLE_BALL_ID = "ball_id";
    public static final String BUNDLE_BALL_NAME = "ball_name";
    public static final String BUNDLE_CATEGORY = "category";
    public static final String BUNDLE_CATEGORY_ARTICLE_TYPE = "category_article_type";
    public static final String BUNDLE_CATEGORY_AUTO_PLAY = "category_auto_play";
    public static final String BUNDLE_CATEGORY_ID = "category_id";
    public static final String BUNDLE_CATEGORY_NAME = "category_name";
    public static final String BUNDLE_CHANNEL_ID = "channel_id";
    /**
     * BUNDLE_DETAIL_LOGPB and BUNDLE_LOG_PB both equal "log_pb", so they name one Bundle entry. A
     * value put under one is read back under the other, and the two cannot hold separate values in
     * the same Bundle.
     */
    public static final String BUNDLE_DETAIL_LOGPB = "log_pb";
    public static final String BUNDLE_DETAIL_SOURCE = "detail_source";
    public static final String BUNDLE_DISPLAY_NAME = "display_name";
    public static final String BUNDLE_DONGTAI_COMMENT_ID = "dongtai_comment_id";
    public static final String BUNDLE_DONGTAI_ID = "dongtai_id";
    public static final String BUNDLE_DONGTAI_REF_COMMENT_ID = "dongtai_ref_comment_id";
    public static final String BUNDLE_ENTER_FEED_FROM_SEARCH_SCENE = "enter_feed_from_search_scene";
    public static final String BUNDLE_ENTER_FEED_FROM_SEARCH_SCENE_DARK_MODE = "enter_feed_from_search_scene_dark_mode";
    public static final String BUNDLE_ENTER_FROM = "enter_from";
    public static final String BUNDLE_ENTER_VIEW_HOLDER_ID = "enter_view_holder_id";
    public static final String BUNDLE_EXTRA = "extra";
    /**
     * BUNDLE_EXT_JSON, BUNDLE_GD_EXTRA_JSON and BUNDLE_GD_EXT_JSON all equal "gd_ext_json". Any
     * one of them reads what another wrote, and putting values under two of them in one Bundle
     * keeps only the last write.
     */
    public static final String BUNDLE_EXT_JSON = "gd_ext_json";
    public static final String BUNDLE_FIRST_SEARCH_EVENT_ID_PARAM = "first_search_event_id";
    /**
     * "flag" and "flags" are distinct keys one letter apart. A value stored under BUNDLE_FLAG is
     * not visible through BUNDLE_FLAGS, and the reverse holds too.
     */
    public static final String BUNDLE_FLAG = "flag";
    public static final String BUNDLE_FLAGS = "flags";
    public static final String BUNDLE_FLOAT_WINDOW_DISPLAY_ICON = "float_window_display_icon";
    public static final String BUNDLE_FLOAT_WINDOW_DISPLAY_NAME = "float_window_display_name";
    public static final String BUNDLE_FOLLOW_CATEGORY = "follow_category";
    public static final String BUNDLE_FROM = "from";
    public static final String BUNDLE_FROM_BANNER = "from_banner";
    public static final String BUNDLE_FROM_CATEGORY = "from_category";
    public static final String BUNDLE_FROM_GID = "from_gid";
    public static final String BUNDLE_FROM_PAGE = "from_page";
    public static final String BUNDLE_FROM_SECONDARY = "from_secondary";
    public static final String BUNDLE_GD_EXTRA_JSON = "gd_ext_json";
    public static final String BUNDLE_GD_EXT_JSON = "gd_ext_json";
    public static final String BUNDLE_GD_LABEL = "gd_label";
    public static final String BUNDLE_GIDLIST = "gid_list_key";
    /**
     * BUNDLE_GROUPID ("groupid") and BUNDLE_GROUP_ID ("group_id") are different strings. Writing
     * with one and reading with the other returns nothing.
     */
    public static final String BUNDLE_GROUPID = "groupid";
    public static final String BUNDLE_GROUP_FLAG = "group_flags";
    public static final String BUNDLE_GROUP_ID = "group_id";
    public static final String BUNDLE_GROWTH_FROM = "growth_from";
    public static final String BUNDLE_HIGHLIGHT_REF_REPLY_ID = "high_light_ref_reply_id";
    public static final String BUNDLE_HIGHLIGHT_REPLY_ID = "high_light_reply_id";
    public static final String BUNDLE_HISTORY_CLICK_SOURCE = "history_click_source";
    public static final String BUNDLE_HOTSOON_SUB_TAB = "hotsoon_sub_tab";
    public static final String BUNDLE_HOTSPOT_ID = "hotspot_id";
    public static final String BUNDLE_IMPRESSION_TOOL = "is_impression_tool";
    public static final String BUNDLE_IMPR_TYPE = "impr_type";
    public static final String BUNDLE_IS_AUDIO_MODE_ON = "is_audio_mode_on";
    public static final String BUNDLE_IS_BOTTOM_TAB = "hotsoon_is_bottom_tab";
    public static final String BUNDLE_IS_DETAIL_ENTER_FROM_VIDEO_TAG = "is_enter_from_video_tag";
    public static final String BUNDLE_IS_FEED_RELATED_VIDEO = "is_feed_related_video";
    public static final String BUNDLE_IS_FROM_CATEGORY_ACTIVITY = "is_from_category_activity";
    public static final String BUNDLE_IS_FROM_FEED = "is_from_feed";
    public static final String BUNDLE_IS_FROM_FEED_BANNER2_GO_DETAIL = "is_from_feed_banner2_go_detail";
    public static final String BUNDLE_IS_FROM_NATIVE_SEARCH = "is_from_native_search";
    public static final String BUNDLE_IS_JUMP_COMMENT = "is_jump_comment";
    public static final String BUNDLE_IS_LONG_MIDDLE_PAGE = "is_long_middle_page";
    public static final String BUNDLE_IS_MASTER = "is_master";
    public static final String BUNDLE_IS_PSERIES_UPDATED = "is_updated_pseries";
    public static final String BUNDLE_IS_REDIRECT = "is_redirect";
    public static final String BUNDLE_IS_SEARCH_RESULT_PAGE = "is_search_result_page";
    public static final String BUNDLE_IS_SHOW_DANMAKU_LIST = "is_show_danmaku_list";
    public static final String BUNDLE_IS_UGC_STYLE = "is_ugc_style";
    public static final String BUNDLE_ITEM_CLICK_POSITION = "item_click_position";
    public static final String BUNDLE_ITEM_ID = "item_id";
    public static final String BUNDLE_JUMP_SPECIAL_COMMENT = "jump_special_comment";
    public static final String BUNDLE_KEYWORD = "keyword";
    public static final String BUNDLE_LAST_SEARCH_INFO = "last_search_info";
    public static final String BUNDLE_LIST_NAME = "list_name";
    public static final String BUNDLE_LIST_TYPE = "list_type";
    public static final String BUNDLE_LITTLE_VIDEO_FEED_CATEGORY = "little_video_feed_category";
    public static final String BUNDLE_LOAD_PLUGIN = "should_load_plugin";
    public static final String BUNDLE_LOG_PB = "log_pb";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_ALBUM_ID = "long_middle_page_album_id";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_ALBUM_TITLE = "long_middle_page_album_title";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_ENTER_CATEGORY = "long_middle_page_enter_category";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_EPISODE_ID = "long_middle_page_episode_id";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_FILTER_EXTRA = "long_middle_page_filter_extra";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_LOG_EXTRA = "long_middle_page_log_extra";
    public static final String BUNDLE_LONG_MIDDLE_PAGE_LOG_PB = "long_middle_page_log_pb";
    public static final String BUNDLE_MICRO_APP_ID = "micro_app_id";
    public static final String BUNDLE_MINE_CONTENT_SEARCH_TYPE = "mine_content_search_type";
    public static final String BUNDLE_NAME = "name";
    public static final String BUNDLE_OFFSET = "offset";
    public static final String BUNDLE_ON_HOTSOON_VIDEO_TAB = "on_hotsoon_video_tab";
    /**
     * The values here are shifted against the names: BUNDLE_OPEN_CATEGORY_CATEGORY stores under
     * "open_category_name" and BUNDLE_OPEN_CATEGORY_NAME under "open_category_title". Code that
     * builds these keys by hand must follow the literal values, not the field names.
     */
    public static final String BUNDLE_OPEN_CATEGORY_CATEGORY = "open_category_name";
    public static final String BUNDLE_OPEN_CATEGORY_NAME = "open_category_title";
    public static final String BUNDLE_OPEN_CATEGORY_TYPE = "open_category_type";
    public static final String BUNDLE_OPEN_PLAYLIST = "open_playlist";
    public static final String BUNDLE_ORIGIN_URL = "origin_url";
    public static final String BUNDLE_PACKAGE_NAME = "package_name";
    /**
     * The stored key is the generic "scene", so any other code that puts "scene" into the same
     * Bundle shares this entry.
     */
    public static final String BUNDLE_PLAYLIST_SCENE = "scene";
    public static final String BUNDLE_PL_IS_PLAY_LIST_FOLD = "pl_is_play_list_fold";
    public static final String BUNDLE_PL_IS_PLAY_LIST_MODE = "pl_is_play_list_mode";
    public static final String BUNDLE_PREVIOUS_TASK_ID = "previous_task_id";
    public static final String BUNDLE_PREVIOUS_TASK_INTENT = "previous_task_intent";
    public static final String BUNDLE_QUERY = "query";
    public static final String BUNDLE_QUERY_ID = "query_id";
    public static final String BUNDLE_QUICK_LAUNCH = "quick_launch";
    public static final String BUNDLE_REASON = "reason";
    public static final String BUNDLE_RECOMMEND_AUTHOR_CARD_GO_DETAIL = "recommend_author_card_go_detail";
    public static final String BUNDLE_REDIRECT_BUNDLE = "redirect_bundle";
    public static final String BUNDLE_REDIRECT_DATA = "redirect_data";
    public static final String BUNDLE_RELATED_LABEL = "related_label";
    public static final String BUNDLE_SAVED_BUNDLE = "saved_bundle";
    public static final String BUNDLE_SAVED_DATA = "saved_data";
    public static final String BUNDLE_SEARCH_EXTRA = "search_extra";
    public static final String BUNDLE_SEARCH_ID = "search_id";
    public static final String BUNDLE_SEARCH_INNER_FEED_EVENT_PARAMS = "search_inner_feed_event_params";
    /**
     * Several keys here differ from their field names: BUNDLE_SEARCH_KEYWORD_TYPE is
     * "keyword_type", BUNDLE_SEARCH_PARAMS is "search_request", BUNDLE_SEARCH_TAB is "m_tab". When
     * tracing a value, search by the literal, not the field name.
     */
    public static final String BUNDLE_SEARCH_KEYWORD_TYPE = "keyword_type";
    public static final String BUNDLE_SEARCH_PARAMS = "search_request";
    public static final String BUNDLE_SEARCH_PD = "pd";
    public static final String BUNDLE_SEARCH_TAB = "m_tab";
    public static final String BUNDLE_SEQUENCE_ID = "sequence_id";
    public static final String BUNDLE_SERIES_ID = "series_id";
    public static final String BUNDLE_SERIES_SELECTION_ENTRANCE = "series_selection_entrance";
    public static final String BUNDLE_SHORT_CONTENT_DETAIL_DETAILPAGE = "short_content_detail_detailpage";
    public static final String BUNDLE_SHOULD_LOGIN = "should_login";
    public static final String BUNDLE_SHOULD_ONLY_LOGIN_TOUTIAO = "should_toutiao_login";
    public static final String BUNDLE_SHOW_PL_ONCE_DATA_RECEIVED = "show_pl_auto";
    public static final String BUNDLE_SHOW_REWARD_ANIMATION = "show_reward_animation";
    public static final String BUNDLE_SHOW_WRITE_COMMENT_DIALOG = "show_write_comment_dialog";
    public static final String BUNDLE_SKIP_FROM = "skip_from";
    public static final String BUNDLE_SOURCE = "source";
    public static final String BUNDLE_STAY_TT = "stay_tt";
    public static final String BUNDLE_STICK_COMMENT_ID = "stick_comment_id";
    public static final String BUNDLE_STORY_PARENT_CATEGORY = "story_parent_category";
    public static final String BUNDLE_SUPPORT_SUBSCRIBE = "support_subscribe";
    public static final String BUNDLE_TAB_TYPE = "tab_type";
    public static final String BUNDLE_TAG = "tag";
    public static final String BUNDLE_TOUTIAO_SEC_UID = "toutiao_sec_uid";
    public static final String BUNDLE_TO_VIDEO_DETAIL_ANALYZE_TAB = "video_detail_analyze_tab";
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_UGC_DYNAMIC_DETAILPAGE = "ugc_dynamic_detailpage";
    /**
     * The literal "dontai_user_id" is what other code and saved data actually see. It does not
     * match the field name, so a search for "user_id" will not find it.
     */
    public static final String BUNDLE_USER_ID = "dontai_user_id";
    public static final String BUNDLE_USE_INFO_STRUCTURE = "use_info_structure";
    public static final String BUNDLE_VIDEOALBUM_DETAILPAGE = "video_album_detailpage";
    public static final String BUNDLE_VIDEO_CLICK_POSITION = "video_click_position";
    public static final String BUNDLE_VIDEO_IS_FULL_SCREEN = "is_full_screen";
    public static final String BUNDLE_VIDEO_IS_VERIFYING = "video_is_verifying";
    public static final String BUNDLE_VIDEO_PLATFORM = "platform";
    public static final String BUNDLE_VIDEO_PLAY_POSITION = "video_play_position";
    public static final String BUNDLE_VIDEO_PLAY_SPEED = "video_play_speed";
    public static final String BUNDLE_VIDEO_PROGRESS = "video_progress";
    public static final String BUNDLE_VIDEO_PSERIES_ID = "video_pseries_id";
    public static final String BUNDLE_VIDEO_RESOLUTION = "video_resolution";
    public static final String BUNDLE_VIDEO_RESOLUTION_DELAY = "video_resolution_delay";
    public static final String BUNDLE_VIDEO_SOURCE = "video_source";
    public static final String BUNDLE_VIDEO_TIMED_OFF_TYPE = "timed_off_type";
    public static final String BUNDLE_VIEW_CATEGORY = "view_category";
    public static final String BUNDLE_VIEW_COMMENTS = "view_comments";
    public static final String BUNDLE_VIEW_SINGLE_ID = "view_single_id";
    public static final String BUNDLE_VIEW_UPDATE = "view_update";
    public static final String BUNDLE_WEB_URL = "web_url";
    public static final String BUNDLE_WITHOUT_LIST_DATA = "is_without_list_data";
    /**
     * Another bare path: it must be joined to a host by the caller.
     */
    public static final String CACHE_VIDEO_STATE_PATH = "/video/app/cachelist/video/status/";
    /**
     * Category names are matched by exact value. The underscore-wrapped ones (CATEGORY_FAVOR
     * "__favor__", CATEGORY_PGC, CATEGORY_SEARCH) are separate strings from look-alikes such as
     * CATEGORY_FAVORITE "favorite", and never compare equal to them.
     */
    public static final String CATEGORY_ACC_GALLERY = "subv_xg_barrier_free";
    public static final String CATEGORY_AD_CREATIVE = "creative";
    public static final String CATEGORY_AD_LANDING_PAGE = "landing_page";
    public static final String CATEGORY_FAVOR = "__favor__";
    public static final String CATEGORY_FAVORITE = "favorite";
    public static final String CATEGORY_FEED_AWEME = "xg_search_on_feed_aweme";
    public static final String CATEGORY_FEED_FEATURED = "subv_xg_featured";
    public static final String CATEGORY_FEED_HOTSOON = "xg_search_on_feed_hotsoon";
    public static final String CATEGORY_FOLLOW_IMMERSIVE = "xg_subv_landscape_subscribe";
    public static final String CATEGORY_HISTORY = "video_history";
    public static final String CATEGORY_HOT_SPOT_RESULT = "subv_xg_hotspot";
    public static final String CATEGORY_LONGVIDEO_DRAMA = "subv_xg_drama";
    public static final String CATEGORY_LONGVIDEO_DRAMA_DETAIL = "subv_xg_lvideo_drama";
    /**
     * CATEGORY_LONGVIDEO_MOVIE ("subv_xg_movie2") and CATEGORY_MOVIE ("subv_xg_movie") differ only
     * by the trailing 2. equals separates them, but startsWith("subv_xg_movie") matches both.
     */
    public static final String CATEGORY_LONGVIDEO_MOVIE = "subv_xg_movie2";
    public static final String CATEGORY_LONGVIDEO_MOVIE_DETAIL = "subv_xg_lvideo_movie";
    public static final String CATEGORY_LONGVIDEO_RECOMMEND = "subv_xg_lvideo_recommend";
    public static final String CATEGORY_LONG_MIDDLE_PAGE = "subv_long_pangu";
    public static final String CATEGORY_MOVIE = "subv_xg_movie";
    public static final String CATEGORY_PGC = "__pgc__";
    public static final String CATEGORY_SEARCH = "__search__";
    /**
     * "search", "__search__" and "search_native" are three distinct categories. A
     * contains("search") test would match all three, so exact comparison is what keeps them apart.
     */
    public static final String CATEGORY_SEARCH_RESULT = "search";
    public static final String CATEGORY_SEARCH_RESULT_PSERIES = "search_native";
    public static final String CATEGORY_TAB_HOTSOON = "hotsoon_video";
    public static final String CATEGORY_USER_FOLLOW = "subv_user_follow";
    /**
     * CATEGORY_VIDEO_ALL has the same value as TAB_VIDEO_NEW ("video_new"). It is also a prefix of
     * CATEGORY_VIDEO_AUTO_PLAY and CATEGORY_VIDEO_NEW_VERTICAL, so a startsWith("video_new") check
     * matches all three.
     */
    public static final String CATEGORY_VIDEO_ALL = "video_new";
    public static final String CATEGORY_VIDEO_AUTO_PLAY = "video_new_autoplay";
    public static final String CATEGORY_VIDEO_NEW_VERTICAL = "video_new_vertical";
    /**
     * These click codes start at 1, so an int field left at its default 0 equals neither of them
     * and can be read as "not set".
     */
    public static final int CLICK_TAB_TO_FEED = 1;
    public static final int CLICK_TAG_IN_FEED = 2;
    public static final String CLIPBOARD_MAIN_KEY = "main";
    public static final String COMMENT_ACTION_REPLY_URL = i_https("/2/comment/v3/create_reply/");
    public static final String COMMENT_AWEME_REPLY_LIST_URL = i_https("/api/aweme/v1/reply_list/");
    public static final String COMMENT_DETAIL_URL = i_https("/2/comment/v3/detail/");
    public static final String COMMENT_DIGG_LIST_URL = i_https("/2/comment/v1/digg_list/");
    public static final String COMMENT_FFEDBACK = i_https("/ugc/comment/user_satisfaction/v1/vote/");
    public static final String COMMENT_REPLY_DIGG_URL = i_https("/2/comment/v1/digg_reply/");
    public static final String COMMENT_REPLY_LIST_URL = i_https("/2/comment/v3/reply_list/");
    public static final String CONCERN_CATEGORY = i_https("/vapp/user/follow_category/v1/");
    public static final String CONCERN_FANS_LIST = i_https("/video/app/user/followers/");
    @Deprecated
    public static final String CONCERN_FOLLOWING = i_https("/video/app/user/following/");
    public static final String CONCERN_FOLLOW_LIST = i_https("/video/app/user/followlist/v2/");
    public static final String CONCERN_FOLLOW_LIST_V5 = i_https("/video/app/user/followlist/v5/");
    public static final String CONCERN_RECOMMEND = i_https("/vapp/user/followrecommend/v1/");
    public static final String CREATE_CENTER_QUERY_STREAM_URL = i_https("/video/app/creator/stream/data/");
    public static final String CURRENT_INFO_H5_SCHEMA_KEY = "current_info_h5_schema_key";
    public static final String CURRENT_INFO_VERIFIED_KEY = "current_info_verified_key";
    public static final String DEFAULT_APPLOG_PATH_1 = "/corp/log";
    public static final String DEFAULT_APPLOG_PATH_2 = "data.corp.example/et_api/logview/android_sdk_verify/";
    public static final String DEFAULT_INTERNAL_TEST_APK_PATH = "apk.corp.example/api/workflow/install/";
    public static final String DEFAULT_SCAN_LOGIN_PATH = "passport/web/scan_index";
    public static final String DEFAULT_TEST_PLUGIN_PATH = "build.corp.example/build/scan_sub_task";
    public static final String DELETE_COMMENT_URL = i_https("/2/comment/v1/delete_comment/");
    public static final String DELETE_DIGG_VIDEO_RECORD = i_https("/vapp/action/del_favourite/");
    public static final String DELETE_HISTORY_VIDEO_RECORD = i_https("/vapp/action/del_history/");
    public static final String DELETE_REPLY_URL = i_https("/2/comment/v1/delete_reply/");
    public static final String DELETE_SHORT_CONTENT = i_https("/dongtai/delete/");
    /**
     * The two DELETE_SHORT_NEW_* paths are bare, unlike DELETE_SHORT_CONTENT just above, which is
     * built with i_https. They need a host joined before use.
     */
    public static final String DELETE_SHORT_NEW_CONTENT = "/xigua/publish/post/v1/delete/";
    public static final String DELETE_SHORT_NEW_REPOST_CONTENT = "/xigua/publish/repost/v1/delete/";
    public static final String DETAIL_BASEURL_PREFIX = "file:///android_asset/article/";
    /**
     * DEVICE_MANAGE_PAGE and EXPERIMENT_HOST_CH are complete https literals fixed at compile time,
     * so no helper in CommonConstants affects them.
     */
    public static final String DEVICE_MANAGE_PAGE = "https://i.snsapi.example/passport/safe/login_device/index/";
    public static final String DIGG_VIDEO_RECORD = i_https("/vapp/action/favourite_list/");
    public static final String EDIT_UPLOAD_VIDEO_URL = i_https("/video/app/creator/edit/video/");
    public static final String ENTRY_PROFILE_URL = i_https("/entry/profile/v1/");
    public static final String EVENT_ANTI_ADDICTION_PROCESS = "event_anti_addiction_process";
    public static final String EXPERIMENT_HOST_CH = "https://abtest-ch.snsapi.example/common";
    /**
     * FANS_GROUP_HELP passes a query string ("?fullscreen=1") inside its path argument, so the
     * helper receives it as part of the path. Callers adding more parameters to that value must
     * append with "&", not "?".
     */
    public static final String FANS_GROUP_CREATE = webcast("/webcast/discipulus/create_group/");
    public static final String FANS_GROUP_HELP = webcast("/falcon/webcast_xigua/page/fansclub_intro/index.html?fullscreen=1");
    public static final String FANS_GROUP_JOIN = webcast("/webcast/discipulus/join_discipulus_group/");
    public static final String FANS_GROUP_RANK = webcast("/webcast/discipulus/get_discipulus_rank/");
    /**
     * The feed-entry codes are zero-based (0 plain, 1 click, 2 flip). An int field left at its
     * default therefore equals FEED_ENTER rather than meaning "unset", unlike the one-based CLICK_
     * codes above.
     */
    public static final int FEED_ENTER = 0;
    public static final int FEED_ENTER_CLICK = 1;
    public static final int FEED_ENTER_FLIP = 2;
    /**
     * FEED_QUERY_COUNT (5), QUERY_COUNT (20) and QUERY_COUNT_ONE (1) are separate values; changing
     * one does not change the others.
     */
    public static final int FEED_QUERY_COUNT = 5;
    /**
     * FEEDBACK_LIST_PAGE and FEEDBACK_LOGIN_PAGE already carry a query string, so further
     * parameters are appended with "&". FEEDBACK_SUBMIT_PAGE has none, so its first added
     * parameter needs "?".
     */
    public static final String FEEDBACK_LIST_PAGE = xgfe("/xgfe/feedback/faq_home.html?app=article-video-android");
    public static final String FEEDBACK_LOGIN_PAGE = xgfe("/xgfe/feedback/questions_sorted?app=article-video-android&id=24061");
    public static final String FEEDBACK_SUBMIT_PAGE = xgfe("/xgfe/feedback/send_faq.html");
    /**
     * The follow-source codes are digit strings, not ints, so they are compared with equals. All
     * are six digits long, so lexical order equals numeric order. The named ones sit between the
     * numbered ones (FOLLOW_FROM_FEED is "200006", between 200005 and 200007), and every value in
     * the group is distinct.
     */
    public static final String FOLLOW_FROM_200001 = "200001";
    public static final String FOLLOW_FROM_200002 = "200002";
    public static final String FOLLOW_FROM_200005 = "200005";
    public static final String FOLLOW_FROM_200007 = "200007";
    public static final String FOLLOW_FROM_200009 = "200009";
    public static final String FOLLOW_FROM_200010 = "200010";
    public static final String FOLLOW_FROM_200011 = "200011";
    public static final String FOLLOW_FROM_200012 = "200012";
    public static final String FOLLOW_FROM_200013 = "200013";
    public static final String FOLLOW_FROM_200014 = "200014";
    public static final String FOLLOW_FROM_200015 = "200015";
    public static final String FOLLOW_FROM_200016 = "200016";
    public static final String FOLLOW_FROM_200017 = "200017";
    public static final String FOLLOW_FROM_200018 = "200018";
    public static final String FOLLOW_FROM_200019 = "200019";
    public static final String FOLLOW_FROM_200020 = "200020";
    public static final String FOLLOW_FROM_200021 = "200021";
    public static final String FOLLOW_FROM_200022 = "200022";
    public static final String FOLLOW_FROM_200023 = "200023";
    public static final String FOLLOW_FROM_200024 = "200024";
    public static final String FOLLOW_FROM_200035 = "200035";
    public static final String FOLLOW_FROM_200036 = "200036";
    public static final String FOLLOW_FROM_DETAIL = "200008";
    public static final String FOLLOW_FROM_FEED = "200006";
    public static final String FOLLOW_FROM_FOLLOW_GUIDANCE = "200040";
    public static final String FOLLOW_FROM_LONG_VIDEO_DETAIL = "200039";
    public static final String FOLLOW_FROM_STICKER = "200038";
    public static final String FOLLOW_FROM_UNKNOWN = "200026";
    public static final String FOLLOW_NS = "new_source";
    public static final int FOLLOW_SHORT_CONTENT_TYPE = 13;
    public static final String FOLLOW_TAB_INFO_URL = i_https("/ugc/thread/detail/v2/info/");
    /**
     * Font-size codes do not follow size order: NORMAL is 0 but SMALL is 1, so comparing codes
     * with < or > does not compare sizes. MAX_FONT_SIZE_PREF (3) equals the highest code, so a
     * stored preference in 0..3 covers all four sizes.
     */
    public static final int FONT_SIZE_EXTRA_LARGE = 3;
    public static final int FONT_SIZE_LARGE = 2;
    public static final int FONT_SIZE_NORMAL = 0;
    public static final int FONT_SIZE_SMALL = 1;
    public static final String GET_DANMAKUS_URL = i_https("/vapp/danmaku/list/v1/");
    public static final String GET_USER_LIVES_DATA = xgi("/video/app/user/livelist/v1/");
    public static final String GET_XG_PLAY_SHARE_DATA = i_https("/video/app/opcat_activity/xgplay/share");
    public static final String GUIDE_BANNER_INFO = i_https("/2/related/open/v1/");
    public static final String HISTORY_VIDEO_RECORD = i_https("/vapp/action/history_list/");
    /**
     * search_https builds the search-side addresses. HOT_SEARCHING_WORDS_URL and SEARCH_HISTFAV
     * use it, while SEARCH_SUGGESTION_URL below goes through i_https, so the two groups are not
     * guaranteed to share a prefix.
     */
    public static final String HOT_SEARCHING_WORDS_URL = search_https("/video/app/search/homepage_sug/");
    public static final String HOT_SEARCH_PRESET_WORDS_PARAM = "hot_search_preset_words";
    /**
     * The image-control codes start at 1 (feed 1, detail 2), so a default 0 matches neither.
     */
    public static final int IMAGE_CONTROL_DETAIL = 2;
    public static final int IMAGE_CONTROL_FEED = 1;
    /**
     * The key contains "fullScreen" in mixed case, and lookups are case-sensitive, so an
     * all-lowercase spelling will not find this entry.
     */
    public static final String IMMERSIVE_FULLSCREEN_EXIT_CONTINUE_PLAY = "continue_play_video_on_exit_fullScreen";
    public static final String INDIVIUAL_RECOMMEND_QUERY_URL = i_https("/vapp/newuser_interest_tag/v1/");
    public static final String INDIVIUAL_RECOMMEND_UPLOAD_URL = i_https("/vapp/user_profile/v1/");
    public static final String INNER_AD = xgi("/vapp/inner_ad/");
    public static final String KEY_CREATE_AUTHOR = "xigua_create_author";
    public static final String KEY_MISC_RECENT_APP_SENT_CNT = "article_recent_app_sent_cnt";
    /**
     * LIKE_PGC_URL and UNLIKE_PGC_URL are the only fields in this class built with api_https, and
     * they share the same path shape apart from follow/unfollow.
     */
    public static final String LIKE_PGC_URL = api_https("/video/app/user/follow/v2/");
    /**
     * Every LIST_TYPE_ value in this class is distinct, so a switch over them has no colliding
     * cases. LIST_TYPE_NONE (-1) is the only negative one; LIST_TYPE_NORMAL is 0, which is also
     * the default for an uninitialized int.
     */
    public static final int LIST_TYPE_AUTHOR_INNERLSIT = 17;
    public static final int LIST_TYPE_DIGG = 7;
    public static final int LIST_TYPE_DISCOVER = 16;
    public static final int LIST_TYPE_HISTORY = 6;
    public static final int LIST_TYPE_LONG_VIDEO = 14;
    public static final int LIST_TYPE_MINE_VIDEO = 11;
    public static final int LIST_TYPE_NATIVE_PGC = 8;
    public static final int LIST_TYPE_NONE = -1;
    public static final int LIST_TYPE_NORMAL = 0;
    public static final int LIST_TYPE_RECENT = 1;
    public static final int LIST_TYPE_SEARCH = 3;
    public static final int LIST_TYPE_STORY = 15;
    public static final int LIST_TYPE_UGC = 10;
    /**
     * LITTLE_LIVE_LIST uses the same helper and path as GET_USER_LIVES_DATA except for the
     * trailing slash. The two strings are therefore not equal, and a comparison or map lookup
     * between them fails.
     */
    public static final String LITTLE_LIVE_LIST = xgi("/video/app/user/livelist/v1");
    public static final int LITTLE_VIDEO_TYPE = 12;
    public static final long LOAD_MORE_INTERVAL = 1000;
    public static final int MAX_AD_IMAGE_HEIGHT = 3000;
    public static final int MAX_FONT_SIZE_PREF = 3;
    public static final String MINE_CREATE_CENTER_DELETE_MINE_VIDEO_URL = i_https("/video/app/creator/delete/video/");
    public static final String MINE_CREATE_CENTER_PRODUCTION_MANAGE_URL = i_https("/video/app/creator/manage/list/");
    /**
     * PUBLISH_NOW, SETTOP and UNSETTOP are built with i2, while the rest of the create-center
     * group uses i_https. Switching a field between the two can change its final value even though
     * the path stays the same.
     */
    public static final String MINE_CREATE_CENTER_PUBLISH_NOW = i2("/video/app/creator/publish/now/video/");
    public static final String MINE_CREATE_CENTER_REVOKE_AND_RECOVER_MINE_VIDEO_URL = i_https("/video/app/creator/hide/video/");
    public static final String MINE_CREATE_CENTER_SETTOP_MINE_VIDEO_URL = i2("/video/app/user/set_top/v1/");
    public static final String MINE_CREATE_CENTER_TOP_TAB_URL = i_https("/video/app/creator/center/tab/");
    public static final String MINE_CREATE_CENTER_UNSETTOP_MINE_VIDEO_URL = i2("/video/app/user/unset_top/v1/");
    /**
     * xgi builds this and the other xgi-wrapped addresses (ADD_WATCH_TIME, INNER_AD,
     * UGC_COLUMN_LIST and others), again with the prefix decided in CommonConstants.
     */
    public static final String MINE_TAB_CARD_ACK_RED_DOT = xgi("/video/app/user/ack_red_dot/v1/");
    public static final String MINE_VIDEO_RECORD = i_https("/video/app/user/videolist/v2/");
    public static final String MINE_VIDEO_RECORD_TAB = i_https("/video/app/user/videolist_tab/v2/");
    public static final String MINE_VIDEO_RECORD_TAB_V3 = i_https("/video/app/user/videolist_tab/v3/");
    public static final String MSG_COUNT_URL = i_https("/vapp/msg/count/v3/");
    public static final String MSG_LEFT_LIST_URL = i_https("/vapp/msg/left/v3/");
    public static final String MSG_RIGHT_LIST_URL = i_https("/vapp/msg/right/v3/");
    public static final int NATANT_LEVEL_HALF_CLOSE = 2;
    /**
     * NEW_STREAM_VERSION (51) and STREAM_VERSION (37) match the v51 and v37 segments in
     * ARTICLE_FEED_PATH and ARTICLE_SEARCH_URL only as text. Changing a number here does not
     * rewrite those paths.
     */
    public static final int NEW_STREAM_VERSION = 51;
    public static final String PGC_USER_PUBLISH_VIDEO_URL = i_https("/video/app/creator/publish/video/");
    public static final String PGC_USER_UPLOAD_VIDEO_CHECK_TITLE_URL = i_https("/video/app/creator/check/title/");
    public static final String PKG_NAME_YOUKU = "com.youku.phone";
    public static final String PLAYLIST_ARTICLE_COLOR = "pl_article_color";
    public static final String PLAYLIST_ARTICLE_RECOMMEND = "pl_article_recommend";
    public static final String PLUGIN_MINIAPP_PACKAGE_NAME = "com.alvabex.plugin.miniapp";
    public static final String PUSH_HOST_INTO_FEED = "feed_video";
    public static final int QUERY_COUNT = 20;
    public static final int QUERY_COUNT_ONE = 1;
    public static final int REFER_TYPE_ARTICLE = 1;
    public static final int REFER_TYPE_CONCERN = 2;
    /**
     * Refresh reasons are one-based (immersion 1, digg 2, playing 3), so 0 is free to mean that no
     * reason was given.
     */
    public static final int REFRESH_STREAM_REASON_DIGG = 2;
    public static final int REFRESH_STREAM_REASON_IMMERSION = 1;
    public static final int REFRESH_STREAM_REASON_PLAYING = 3;
    public static final String REPORT_TRACELOG = "https://api.video.example/vapp/debug_api/log_report/";
    public static final int REQ_VIEW_DETAIL = 110;
    public static final int RETWEET_SHOW_ORIGIN = 1;
    public static final String REWARD_RANK_LIST = xgi("/video/biz/praise/ranklist");
    /**
     * The two satisfaction paths are bare and have no trailing slash. A caller joins them to a
     * host and, to add another segment, must insert "/" itself.
     */
    public static final String SATISFACTION_FEEDBACK_PATH = "/video/app/college/investigation_feedback";
    public static final String SATISFACTION_GET_PATH = "/video/app/college/investigation";
    public static final String SEARCH_HISTFAV = search_https("/video/app/search/histfav/");
    public static final String SEARCH_SUGGESTION_URL = i_https("/2/article/search_sug/");
    public static final String SELF_PROFILE_DELETE_VIDEO = i_https("/ttdiscuss/v2/ugc_video/delete_video/");
    public static final String SEND_DANMAKU_URL = i_https("/vapp/danmaku/send/v1/");
    /**
     * mxg is used only here in this class, so this is the single address whose prefix depends on
     * that helper.
     */
    public static final String SEND_INTEREST_SELECT_PUSH_REQ = mxg("/xigua/cold_start/push/");
    public static final String SHARE_TOKEN_DECODE = i_https("/vapp/share/token/v1/");
    public static final String SHORT_CONTENT_INFO_URL = i_https("/video/app/detail/thread/v1/");
    public static final String SOURCE_ID = "source_id";
    public static final String SOURCE_TYPE = "source_type";
    public static final String SP_APP_SETTING = "app_setting";
    public static final String STORY_ALL_FOLLOW_LIST = "all_follow_list";
    public static final String STORY_CHANNEL_LIST = "story";
    public static final String STORY_IMMERSIVE = "xg_story_immersive";
    public static final String STREAM_PARAM_AB_VERSION_VID_LIST = "ab_version_vid_list";
    public static final int STREAM_VERSION = 37;
    public static final String SYNC_VIDEO_URL = i_https("/video/app/creator/sync/video/");
    public static final String TAB_AWEME_COMMENTS_URL = i_https("/api/aweme/v1/tab_comments/");
    public static final String TAB_CHANNEL = "channel";
    public static final String TAB_COMMENTS_URL = i_https("/article/v4/tab_comments/");
    public static final String TAB_FOLLOW = "follow";
    public static final String TAB_LITTLE_VIDEO = "littlevideo";
    public static final String TAB_LIVE = "live";
    public static final String TAB_LONG_VIDEO = "longvideo";
    public static final String TAB_MESSAGE = "message";
    public static final String TAB_MINE = "mine";
    public static final String TAB_NAME_HOT = "subv_xg_hot";
    public static final String TAB_NAME_HOT_TEST = "video_hot_test";
    public static final String TAB_NAME_KEY = "tab_name";
    /**
     * TAB_PUBLISH's value is "creation_center", so a search for "publish" in tab-name strings will
     * not find it.
     */
    public static final String TAB_PUBLISH = "creation_center";
    /**
     * Tab-type codes run 0 to 3, with TAB_TYPE_OTHER at 0, so an unset int field falls into the
     * "other" case.
     */
    public static final int TAB_TYPE_FOLLOW = 3;
    public static final int TAB_TYPE_OTHER = 0;
    public static final int TAB_TYPE_SUB_CATEGORY = 2;
    public static final int TAB_TYPE_VIDEO = 1;
    /**
     * Same string as CATEGORY_VIDEO_ALL, so a tab name and a category name compare equal here.
     */
    public static final String TAB_VIDEO_NEW = "video_new";
    public static final String TAG_NEWS = "news";
    public static final String UGC_COLUMN_LIST = xgi("/video/app/user/columns/");
    public static final String UGC_DYNAMIC_LIST = i_https("/video/app/user/dongtai/v1/");
    public static final String UGC_INFO = i_https("/video/app/user/userhome/v8/");
    public static final String UGC_INFO_RECORD = i_https("/video/app/user/home/v7/");
    public static final String UGC_LONG_VIDEO_LIST = xgi("/video/app/user/lvideolist/");
    /**
     * UGC_SEARCH_PLAYLIST is built with i2 like the set-top fields, not with xgi like the UGC list
     * addresses around it.
     */
    public static final String UGC_SEARCH_PLAYLIST = i2("/video/app/get_playlist/v1/");
    public static final String UGC_USER_PUBLISH_VIDEO_URL = i_https("/video/app/creator/publish/ugc/video/");
    public static final String UNLIKE_PGC_URL = api_https("/video/app/user/unfollow/v2/");
    public static final String UPLOAD_VIDEO_PAGE_USER_AUTH_URL = i_https("/video/app/creator/author/auth/");
    public static final String UPLOAD_VIDEO_PAGE_USER_AUTH_URL_V2 = i_https("/video/app/creator/author/auth/v2/");
    public static final int USER_FEEDBACK_FROM_PLAYER_QR_ID = 30196;
    public static final String USER_MINE_PAGE = i_https("/video/app/user/mine_page/v1/");
    public static final String USER_PRIVACY = xgi("/video/app/user/privacy/update/");
    public static final String USER_QUERY_KEY_MESSAGE_URL = i_https("/video/app/creator/data/key-data/");
    public static final String VAPP_REDPACK = i_https("/video/activity/red_pack/v1/single/");
    public static final String VAPP_REDPACK_FRONT = i_https("/video/activity/red_pack/redpack/");
    public static final String VAPP_SETTINGS = i_https("/vapp/settings/v1/");
    public static final String VERIFY_TICKET_URL = i_https("/vapp/settings/verify/ticket/");
    public static final String VIDEO_CATEGORY_EDITOR = i_https("/video_api/save_category/v1/");
    public static final String VIDEO_CATEGORY_URL_V2 = i_https("/video_api/get_category/v2/");
    public static final String VIDEO_CATEGORY_URL_V4 = i_https("/video_api/get_category/v4/");
    public static final String VIDEO_SOURCE_AWEME_FROM_FEED = "aweme_sync_hor";
    public static final String VIDEO_SOURCE_AWEME_FROM_SEARCH = "aweme_hor_video";
    public static final String VIDEO_TOKEN_REFRESH_URL = i_https("/vapp/api/playtoken/v1/");
    /**
     * The title and url query values are already percent-encoded, so the string must be used as it
     * is. Encoding it again would turn each % into %25, and the receiving handler would no longer
     * see the intended values. It is a custom-scheme literal, not built by any helper.
     */
    public static final String VISITOR_MODE_PRIVACY = "sslocal://lynx_page?show_back=0&hide_nav_bar=1&title=%E9%9A%90%E7%A7%81%E8%AF%B4%E6%98%8E&url=https%3A%2F%2Fstatic.corp.example%2Fobj%2Fgecko-internal%2Fvideo%2Fplatform_business%2Flynx%2Fplatform_business_lynx%2Fprivacy_policy%2Ftemplate.js";
    /**
     * WAP_SEARCH_CONTENT and WAP_SEARCH_CONTENT_PATH hold the same path, bare and through
     * search_https, and the SSR pair does the same with "/s/". The research variant is "/s/" +
     * "video_search" + the WAP_SEARCH_CONTENT path, so editing that path does not update it.
     */
    public static final String WAP_SEARCH_CONTENT = "/video/app/search/search_content/";
    public static final String WAP_SEARCH_CONTENT_PATH = search_https("/video/app/search/search_content/");
    public static final String WAP_SEARCH_CONTENT_PATH_SSR = search_https("/s/");
    public static final String WAP_SEARCH_CONTENT_SSR = "/s/";
    public static final String WAP_SEARCH_CONTENT_SSR_RESEARCH = "/s/video_search/video/app/search/search_content/";
    public static final String WAP_SEARCH_EMPTY_URL = search_https("/video/app/search/initial_page/");
    /**
     * WAP_SEARCH_PATH and WAP_SEARCH_PATH_OLD are bare; the matching WAP_SEARCH_URL and
     * WAP_SEARCH_URL_OLD below repeat the same paths with a helper and a query template.
     */
    public static final String WAP_SEARCH_PATH = "/video/app/search/feoffline/search/template/video_search/search/tabSearchOffline.html";
    public static final String WAP_SEARCH_PATH_OLD = "/video/app/search/search/";
    /**
     * %1$s and %2$s are positional String.format placeholders, from first and keyword second.
     * String.format(WAP_SEARCH_URL, "feed", "cats") ends in "?from=feed&keyword=cats". Format does
     * no URL encoding, so a keyword containing "&" or spaces must be encoded by the caller first.
     */
    public static final String WAP_SEARCH_URL = search_https("/video/app/search/feoffline/search/template/video_search/search/tabSearchOffline.html?from=%1$s&keyword=%2$s");
    public static final String WAP_SEARCH_URL_OLD = search_https("/video/app/search/search/?from=%1$s&keyword=%2$s");
    public static final String WAP_SEARCH_WORD_CHANGE_URL = search_https("/video/app/search/word_change/");
    /**
     * Not final, so callers read the current value at run time, any code can reassign it, and the
     * compiler does not inline it into other classes.
     */
    public static int UPDATE_USER_MAX_COUNT = 15;
    /**
     * There is one entry for each FONT_SIZE_ code. Indexed by code: NORMAL 0→16, SMALL 1→12, LARGE
     * 2→20, EXTRA_LARGE 3→25, so sizes rise with the named size even though the codes do not. An
     * index above MAX_FONT_SIZE_PREF throws ArrayIndexOutOfBoundsException. final fixes only the
     * array reference, so a store into an element is seen by every reader.
     */
    public static final int[] NEW_DETAIL_COMMENT_FONT_SIZE = {16, 12, 20, 25};
}
