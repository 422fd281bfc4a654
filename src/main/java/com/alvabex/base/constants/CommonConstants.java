/*
 * Holds the app's shared constants (request hosts and URL prefixes, bundle keys, message and error
 * codes, platform and channel names) and builds full HTTPS request URLs by joining a fixed prefix
 * with a path. Each builder method except xgFlutter first asks the static hook in __fixer_ly06__.
 * When that hook is set and returns a non-null result, its value is returned instead of the joined
 * string. The URL fields near the end call these builders during class initialization, so they are
 * fixed once the class loads. Class loading also reads the app name from the application instance,
 * so that instance has to exist first.
 */
package com.alvabex.base.constants;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * All members are static, so callers reach them through the class name and no instance state is
 * involved.
 */
public class CommonConstants {
    /**
     * Optional hook read by every builder below except xgFlutter. It is volatile so that a hook
     * installed on one thread is seen by builders called on others. While it is null, each builder
     * goes straight to its own default string.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * These hosts are compile-time constants, so javac copies their values into calling classes,
     * and changing one means recompiling those callers too. Several names share one value, e.g.
     * API_HOST_I and API_HOST_I_SNSSDK are both "ib.backend.example".
     */
    public static final String API_HOST_API = "api.backend.example";
    public static final String API_HOST_API_SNSSDK = "isub.backend.example";
    public static final String API_HOST_FEEDBACK = "feedback.backend.example";
    public static final String API_HOST_I = "ib.backend.example";
    public static final String API_HOST_I2 = "i.backend.example";
    public static final String API_HOST_I2_SNSSDK = "i.backend.example";
    public static final String API_HOST_ISUB = "isub.backend.example";
    public static final String API_HOST_ALVABEX = "api.video.example";
    public static final String API_HOST_I_SNSSDK = "ib.backend.example";
    public static final String API_HOST_LOG = "log.backend.example";
    public static final String API_HOST_MON = "mon.backend.example";
    public static final String API_HOST_M_XIGUA = "m.video.example";
    public static final String API_HOST_SEARCH = "search.video.example";
    public static final String API_HOST_SI = "security.backend.example";
    public static final String API_HOST_SI_SNSSDK = "security.backend.example";
    public static final String API_HOST_SRV = "ichannel.backend.example";
    public static final String API_HOST_SRV_SNSSDK = "ichannel.backend.example";
    /**
     * API_HOST_STDUIO_ALVABEX and API_HOST_STUDIO hold the same host, so either name yields
     * identical requests.
     */
    public static final String API_HOST_STDUIO_ALVABEX = "studio.video.example";
    public static final String API_HOST_STUDIO = "studio.video.example";
    public static final String API_HOST_V_XIGUA = "v.video.example";
    public static final String API_HOST_WEBCAST = "webcast.video.example";
    public static final String API_HOST_XG = "appapi.backend.example";
    public static final String API_HOST_XGFE_ALVABEX = "feedback.backend.example";
    /**
     * Prefixes carry the scheme and no trailing slash. The builders append a path directly, so
     * that path should start with "/".
     */
    public static final String API_URL_CREATE_VIDEO_HTTPS = "https://studio.video.example";
    public static final String API_URL_FEEDBACK = "https://i.backend.example";
    public static final String API_URL_M_XIGUA = "https://m.video.example";
    /**
     * A complete endpoint rather than a prefix, so it is used as is and not passed through a
     * builder.
     */
    public static final String API_URL_PENALTY_DETAIL = "https://studio.video.example/api/punish/user_violation_status";
    public static final String API_URL_PREFIX_API2_HTTPS = "https://api.backend.example";
    public static final String API_URL_PREFIX_API_HTTPS = "https://isub.backend.example";
    public static final String API_URL_PREFIX_I2 = "https://i.backend.example";
    public static final String API_URL_PREFIX_ALVABEX = "https://api.video.example";
    public static final String API_URL_PREFIX_I_HTTPS = "https://ib.backend.example";
    public static final String API_URL_PREFIX_SEARCH_HTTPS = "https://search.video.example";
    public static final String API_URL_PREFIX_SI = "https://security.backend.example";
    public static final String API_URL_PREFIX_SRV = "https://ichannel.backend.example";
    public static final String API_URL_PREFIX_V = "https://v.video.example";
    public static final String API_URL_PREFIX_WEBCAST = "https://webcast.video.example";
    public static final String API_URL_XGAPI = "https://appapi.backend.example";
    public static final String API_URL_XGFE_ALVABEX = "https://feedback.backend.example";
    public static final String APP_MAIN_DIR = "/tt_video";
    public static final String AUTHOR_INNER_STREAM = "author_inner_stream";
    /**
     * These arrays repeat the CHANNEL_* values as literals instead of referencing those fields, so
     * editing a CHANNEL_* constant does not update the arrays.
     */
    public static final String[] NO_ONLINE_UPDATE_CHANNELS = {"wo", "SAMSUNG", "google", "91dingzhi"};
    public static final String[] NO_WEIBO_SSO_CHANNELS = {"yidong-HUAWEI-M100-TL00", "yidong-HUAWEI-SUR-TL00"};
    /**
     * 120000 milliseconds is two minutes.
     */
    public static final long BLOCK_WV_NETWORK_DELAY_MILLIS = 120000L;
    public static final String BROWSER_PAGE_STYLE_DIALOG = "dialog";
    public static final String BROWSER_PAGE_STYLE_FULL_SCREEN = "full_screen";
    /**
     * BUNDEL_USE_SWIPE and BUNDLE_USE_SWIPE hold the same key, so an extra written under either
     * name is read back under the other.
     */
    public static final String BUNDEL_USE_SWIPE = "use_swipe";
    public static final String BUNDLE_BACKGROUND_TRANSPARENT = "bg_transparent";
    public static final String BUNDLE_BLACK_TITLE_BACKGROUND = "black_title_background";
    public static final String BUNDLE_CAN_FIT_PAD_INPUT = "can_fit_pad_input";
    public static final String BUNDLE_CAN_PHYSICS_BACK = "can_physics_back";
    public static final String BUNDLE_CHANGE_CATEGORY = "change_category";
    public static final String BUNDLE_CHANGE_TAB = "change_tab";
    public static final String BUNDLE_CONTAINER_BG_COLOR = "container_bg_color";
    public static final String BUNDLE_FROM = "from";
    public static final String BUNDLE_FULLSCREEN_MODE = "fullscreen_mode";
    public static final String BUNDLE_HIDE_TITLE = "hide_title";
    public static final String BUNDLE_LAUNCH_TYPE = "app_launch_type";
    public static final String BUNDLE_PAGE_STYLE = "page_style";
    public static final String BUNDLE_REFERER = "referer";
    public static final String BUNDLE_REPORT_ENTER_CATEGORY = "report_enter_category";
    public static final String BUNDLE_SHOW_RIGHT_CLOSE_BTN = "show_right_close_btn";
    public static final String BUNDLE_SHOW_TOOLBAR = "show_toolbar";
    public static final String BUNDLE_SLIDE_OUT_LEFT = "slide_out_left";
    public static final String BUNDLE_STATUS_BAR_TEXT_COLOR = "status_bar_text_color";
    public static final String BUNDLE_STYLE = "style";
    public static final String BUNDLE_SWIPE_MODE = "swipe_mode";
    public static final String BUNDLE_USE_ANIM = "use_anim";
    public static final String BUNDLE_USE_SWIPE = "use_swipe";
    public static final String CATEGORY_NAME_NEW = "video_new";
    public static final String CATE_LANDSCAPE_SUBSCRIBE = "xg_subv_landscape_subscribe";
    public static final String CATE_USER_FOLLOW = "subv_user_follow";
    public static final String CATE_USER_FOLLOW_TIMELINE = "subv_user_follow_timeline";
    public static final String CHANNEL_91DINGZHI = "91dingzhi";
    public static final String CHANNEL_GOOGLE = "google";
    public static final String CHANNEL_HUAWEI_M100_TL00 = "yidong-HUAWEI-M100-TL00";
    public static final String CHANNEL_HUAWEI_SUR_TL100 = "yidong-HUAWEI-SUR-TL00";
    public static final String CHANNEL_SAMSUNG = "SAMSUNG";
    public static final String CHANNEL_WO = "wo";
    public static final String CREATE_SETTING = "https://api.video.example/video/app/creator/option/set/";
    public static final String HOST_FLUTTER = "flutter";
    public static final String HOST_LIVE_COMMERCE = "tt_live_commerce";
    public static final String HOST_PROFILE = "profile";
    public static final String HOST_RECOMMEND = "recommend";
    public static final String HOST_REPORT_INFRINGMENT = "infringment";
    public static final String HOST_VIDEO_COLLECTION = "video_collection";
    public static final String HOST_WEBVIEW = "webview";
    public static final String HTTP_H_GAME_CENTER_PRELOAD = "gsdk-preload";
    public static final String HTTP_H_REFERER = "Referer";
    public static final String HTTP_H_USER_AGENT = "User-Agent";
    public static final String IMMERSIVE_CATEGORY = "xg_subv_landscape";
    public static final String KEY_DATA = "data";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_STATUS = "status";
    public static final String MIME_APK = "application/vnd.android.package-archive";
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_NOT_FULLSCREEN = 0;
    /**
     * All message codes listed here are distinct: MSG_OK and MSG_ERROR are 10 and 11, and the rest
     * fall between 1003 and 10013. Keep new codes distinct so a receiver comparing them can tell
     * them apart.
     */
    public static final int MSG_ACTION_ERROR = 1006;
    public static final int MSG_ACTION_OK = 1005;
    public static final int MSG_ADRERANK_ACTION = 1036;
    public static final int MSG_BATCH_ACTION = 1033;
    public static final int MSG_BLOCK_WEBVIEW_NETWORK = 10011;
    public static final int MSG_COMMENTS_ERROR = 1004;
    public static final int MSG_COMMENTS_OK = 1003;
    public static final int MSG_COMMENT_ACTION_ERROR = 1012;
    public static final int MSG_COMMENT_ACTION_OK = 1011;
    public static final int MSG_COMPRESS_OK = 10007;
    public static final int MSG_ERROR = 11;
    public static final int MSG_GET_SETTING_ERROR = 10009;
    public static final int MSG_GET_SETTING_OK = 10008;
    public static final int MSG_OK = 10;
    public static final int MSG_POST_ERROR = 1010;
    public static final int MSG_POST_FEEDBACK_ERROR = 10002;
    public static final int MSG_POST_FEEDBACK_OK = 10001;
    public static final int MSG_POST_OK = 1009;
    public static final int MSG_QUERY_APPEND = 10013;
    public static final int MSG_QUERY_NETWORK = 10012;
    public static final int MSG_SAVE_MESSAGEID_NOW = 10010;
    public static final int MSG_SEND_SETTING_ERROR = 10006;
    public static final int MSG_SEND_SETTING_OK = 10005;
    /**
     * Only OP_ERROR_NO_ERROR is zero, so any non-zero value here marks a failure kind. Every value
     * in this group is distinct.
     */
    public static final int OP_ERROR_API_ERROR = 17;
    public static final int OP_ERROR_ARGUMENT_WRONG = 27;
    public static final int OP_ERROR_CONNECT_SWITCH = 111;
    public static final int OP_ERROR_CONNECT_TIMEOUT = 13;
    public static final int OP_ERROR_EMPTY_DATA = 26;
    public static final int OP_ERROR_FORBID_WHEN_UNBIND_LAST_CONNECT = 1038;
    public static final int OP_ERROR_HIJACK_DATA = 23;
    public static final int OP_ERROR_HOST_UNKNOWN = 24;
    public static final int OP_ERROR_INVALID_NAME = 107;
    public static final int OP_ERROR_NAME_EXISTED = 106;
    public static final int OP_ERROR_NETWORK_ERROR = 15;
    public static final int OP_ERROR_NETWORK_TIMEOUT = 14;
    public static final int OP_ERROR_NO_CONNECTION = 12;
    public static final int OP_ERROR_NO_ERROR = 0;
    public static final int OP_ERROR_PB_PARSE = 25;
    public static final int OP_ERROR_PGC_MODIFY_NAME_DONT_SUPPORT = 114;
    public static final int OP_ERROR_PLATFORM_BIND_CONFLICT = 1041;
    public static final int OP_ERROR_PLATFORM_EXPIRE = 108;
    public static final int OP_ERROR_RESPONSE_LENGTH_EXCEED = 20;
    public static final int OP_ERROR_SERVER_ERROR = 16;
    public static final int OP_ERROR_SERVICE_UNAVAILABLE = 19;
    public static final int OP_ERROR_SESSION_EXPIRE = 105;
    public static final int OP_ERROR_SSL = 21;
    public static final int OP_ERROR_UNKNOWN = 18;
    public static final String PLAT_NAME_DOUYIN = "aweme";
    public static final String PLAT_NAME_DOUYIN_V2 = "aweme_v2";
    public static final String PLAT_NAME_MOBILE = "mobile";
    public static final String PLAT_NAME_QR_CODE = "qr_code";
    public static final String PLAT_NAME_QZONE = "qzone_sns";
    public static final String PLAT_NAME_WEIBO = "sina_weibo";
    public static final String PLAT_NAME_WX = "weixin";
    /**
     * POST_URL2 below repeats this path as its own literal, so changing this field does not change
     * that URL.
     */
    public static final String POST_MESSAGE_URL = "/2/data/v5/post_message/";
    public static final String POST_MSG_ACTION_COMMENT = "comment";
    public static final String POST_MSG_ACTION_SHARE = "share";
    public static final String PRAISE_PARAMS = "praise_extra_params";
    public static final int REQ_CODE_QZONE_SSO = 32974;
    public static final int REQ_CODE_WEB_OAUTH = 32972;
    public static final int REQ_CODE_WEIBO_SSO = 32973;
    public static final String SCHEME_GAME_CENTER_SDK = "gsdk114";
    public static final String SCHEME_LOCALSDK = "localsdk";
    public static final String SCHEME_LYNX_DEBUG = "lynx";
    public static final String SCHEME_SETTINGS = "settings";
    public static final String SCHEME_SNSSDK = "snssdk";
    public static final String SCHEME_SSLOCAL = "sslocal";
    public static final String STATUS_ERROR = "error";
    public static final String STATUS_SUCCESS = "success";
    public static final String STYLE_DIALOG = "dialog";
    public static final String STYLE_FULLSCREEN = "fullscreen";
    public static final String STYLE_PAD_HALF_SCREEN = "pad_half_screen";
    public static final int SWIPE_MODE_LEFT = 1;
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final String TITLE_BLACK = "black";
    public static final String TITLE_WHITE = "white";
    public static final int UPLOAD_IMAGE_FAIL = 100002;
    public static final int UPLOAD_IMAGE_SUCCESS = 100001;
    public static final int USER_ACCOUNT_BANNED = 200;
    public static final int USER_ACCOUNT_LOG_OUT = 300;
    public static final String WEIBO_CONSUMER_KEY = "<WEIBO_CONSUMER_KEY>";
    public static final String http_refer = "https://nativeapp.news.example";
    /**
     * Read once, while the class initializes, from the application singleton. Later changes to the
     * app name are not reflected, and the application instance must be available when this class
     * is first used.
     */
    public static final String APP_MAIN_DIR_CHS = AbsApplication.getInst().getStringAppName();
    public static final String LOCATION_UPLOAD_URL = i_https("/location/sulite/");
    public static final String FAQ_URL = i_https("/faq/v2/");
    public static final String REPORT_ESSAY_URL = i_https("/feedback/1/report_json/");
    public static final String REPORT_VIDEO_URL = i_https("/video_api/report/");
    public static final String REPORT_USER_URL = i_https("/feedback/1/report_user/");
    public static final String CMD_FEEDBACK_URL = i_https("/command/feedback/");
    public static final String UNINSTALL_QUESTION_URL = i_https("/questionnaire/uninstall/");
    public static final String JS_SDK_CONFIG_URL = i_https("/client_auth/js_sdk/config/v1/");
    /**
     * BATCH_ACTION_URL_V3, ACTION_URL2 and ACTION_URL3 go through api_https, whose prefix uses the
     * isub host, not the api host used by api2_https. The remaining fields all use i_https and the
     * ib host.
     */
    public static final String BATCH_ACTION_URL_V3 = api_https("/user_data/batch_action/");
    public static final String COMMENT_ACTION_URL = i_https("/2/data/comment_action/");
    public static final String POST_URL2 = i_https("/2/data/v5/post_message/");
    public static final String ACTION_URL2 = api_https("/2/data/item_action/");
    public static final String ACTION_URL3 = api_https("/video/app/user/action/");
    public static final String ACTION_URL_FAV = i_https("/vapp/action/favourite/");
    public static final String ACTION_URL_CANCEL_FAV = i_https("/vapp/action/cancel_favourite/");
    public static final String ACTION_WEITOUTIAO_DIGG = i_https("/dongtai/digg/action/");
    public static final String ACTION_WEITOUTIAO_UNDIGG = i_https("/dongtai/digg/cancel/");
    public static final String NEW_ACTION_WEITOUTIAO_DIGG = i_https("/video/publish/thread/v1/digg/");
    public static final String NEW_ACTION_WEITOUTIAO_UNDIGG = i_https("/video/publish/thread/v1/cancel/digg/");
    public static final String GET_AUTHORIZATION = i_https("/vapp/api/upload/auth");
    public static final String BUBBLE_MESSAGE = i_https("/vapp/msg/bubble/v3/");

    /**
     * Compares the running application's package name with one fixed package string on every call
     * and returns the first app ID on a match. Any other package name gets the second ID. A
     * non-null hook result overrides both.
     */
    public static final String WX_APP_ID() {
        FixerResult fix;
        // The hook receives the method's name and its JVM descriptor, here a no-argument method
        // returning String, plus the arguments as an array. A null result means falling through to
        // the default. The value is cast to String, so a non-String value throws
        // ClassCastException.
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("WX_APP_ID", "()Ljava/lang/String;", null, new Object[0])) != null) {
            return (String) fix.value;
        }
        return "com.ss.android.article.video".equals(GlobalContext.getApplication().getPackageName()) ? "<WX_APP_ID_VIDEO>" : "<WX_APP_ID>";
    }

    public static final String api2_https(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("api2_https", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_PREFIX_API2_HTTPS + path : (String) fix.value;
    }

    public static String api_https(String path) {
        FixerResult fix;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("api_https", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) != null) {
            return (String) fix.value;
        }
        return API_URL_PREFIX_API_HTTPS + path;
    }

    public static String i2(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("i2", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_PREFIX_I2 + path : (String) fix.value;
    }

    /**
     * Builds most of the stored URL fields above, 18 of the 21, during class initialization.
     */
    public static String i_https(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("i_https", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_PREFIX_I_HTTPS + path : (String) fix.value;
    }

    /**
     * Default prefix is API_URL_M_XIGUA, the m.video.example host.
     */
    public static final String mxg(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("mxg", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_M_XIGUA + path : (String) fix.value;
    }

    /**
     * The default prefix is not a constant here: it is read from app settings on every call, so it
     * follows whatever mSearchDomainOld holds at that moment. API_URL_PREFIX_SEARCH_HTTPS plays no
     * part in the result.
     */
    public static String search_https(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("search_https", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? AppSettings.inst().mSearchDomainOld.get() + path : (String) fix.value;
    }

    /**
     * Default prefix is API_URL_PREFIX_SI, the security host, which is also the value of
     * API_HOST_SI_SNSSDK.
     */
    public static String si(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("si", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_PREFIX_SI + path : (String) fix.value;
    }

    /**
     * Default prefix is API_URL_PREFIX_SRV, the ichannel host.
     */
    public static String srv(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("srv", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_PREFIX_SRV + path : (String) fix.value;
    }

    public static final String webcast(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("webcast", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_PREFIX_WEBCAST + path : (String) fix.value;
    }

    /**
     * Only builder that never consults the hook. The value equals SCHEME_SSLOCAL and HOST_FLUTTER
     * joined by "://", but it is written as one literal, so it does not follow changes to either
     * field.
     */
    public static final String xgFlutter() {
        return "sslocal://flutter";
    }

    /**
     * Default prefix is API_URL_FEEDBACK, which points at the i host, not at the feedback host
     * held in API_URL_XGFE_ALVABEX.
     */
    public static final String xgfe(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("xgfe", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_FEEDBACK + path : (String) fix.value;
    }

    public static final String xgi(String path) {
        FixerResult fix;
        return (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("xgi", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path})) == null) ? API_URL_XGAPI + path : (String) fix.value;
    }
}
