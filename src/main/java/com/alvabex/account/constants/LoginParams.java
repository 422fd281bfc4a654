/*
 * Defines integer login-method codes and three string-backed enums: where a login came from, a
 * finer-grained entry reason, and where on screen it happened. Helpers turn report strings back
 * into constants and sort sources by login panel size. A static block fills four Source lists
 * once, at class load; the is*Source checks test membership, and isFullScreenPortrait combines two
 * of them with an AppSettings switch. Every method, each enum's toString included, first consults
 * an optional IFixer held in a volatile static field, and a non-null FixerResult replaces the
 * method's own result. Several constants share one string, so a string lookup has to pick one of
 * them.
 */
package com.alvabex.account.constants;

import android.text.TextUtils;

import com.alvabex.base.appsetting.AppSettings;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginParams {

    /**
     * Integer login-method codes. The values are distinct, and 5 is not among them.
     */
    public static final int LOGIN_NULL = 0;
    public static final int LOGIN_PHONE = 1;
    public static final int LOGIN_WECHAT = 2;
    public static final int LOGIN_QQ = 3;
    public static final int LOGIN_WEIBO = 4;
    public static final int LOGIN_AUTHCODE = 6;
    public static final int LOGIN_PASSWORD = 7;
    public static final int LOGIN_BIND = 8;
    public static final int LOGIN_DOUYIN = 9;
    public static final int LOGIN_SHARE = 10;
    public static final int LOGIN_QR_CODE = 11;
    public static final String RECOMMENDSOURCE = "recommendSource";
    public static boolean sShowLogoutDialog;
    public static boolean sLogoutJsbridgeAuth;
    /**
     * Membership lists for the panel-size checks. In this class they are filled only by the static
     * block below, so those checks give fixed answers.
     */
    private static List<Source> smallScreenSourceList = new ArrayList<>();
    private static List<Source> halfScreenSourceList = new ArrayList<>();
    private static List<Source> fullScreenSourceList = new ArrayList<>();
    private static List<Source> fullScreenVideoPlayerSourceList = new ArrayList<>();
    /**
     * Optional interceptor checked at the start of each static method in this class; while it is
     * null, each method runs its own logic.
     */
    private static volatile IFixer __fixer_ly06__;

    static {
        // A source may be in none of the lists, LOGIN_BUTTON for example, and then all four
        // membership checks return false for it.
        smallScreenSourceList.addAll(Arrays.asList(Source.DIGG, Source.SUPER_DIGG, Source.FAVORITE_ADD, Source.FOLLOW, Source.COMMENT,
                Source.COMMENT_FEED, Source.DANMAKU, Source.LIVE_FANS, Source.DOWNLOAD, Source.COLUMN, Source.PRAISE, Source.LIVE_TOPUP,
                Source.REPORT, Source.FAVORITE, Source.SUBSCRIBE, Source.VIDEO_HISTORY, Source.MY_WALLET, Source.THIRD_FAILURE, Source.COLLECT_IMAGE, Source.CLICK_MINE_TAB));
        halfScreenSourceList.addAll(Arrays.asList(Source.LOGIN_GUIDE, Source.TOUTIAO, Source.EDIT_AWEME_FAVORITE));
        // HOLLYWOOD_FULLSCREEN, POLARIS_FULLSCREEN and MINI_APP are only in this list and not in
        // the video-player list; isFullScreenVideoExceptVideoPlayer picks out exactly that
        // difference.
        fullScreenSourceList.addAll(Arrays.asList(Source.DIGG_FULLSCREEN, Source.SUPER_DIGG_FULLSCREEN, Source.FAVORITE_ADD_FULLSCREEN,
                Source.VIDEO_FULLSCREEN, Source.VIDEO_CLARITY, Source.COMMENT_FULLSCREEN, Source.DANMAKU_FULLSCREEN, Source.HOLLYWOOD_FULLSCREEN,
                Source.POLARIS_FULLSCREEN, Source.FOLLOW_FULLSCREEN, Source.REPORT_FULLSCREEN, Source.MINI_APP));
        // INTERACT_VOTE_FULLSCREEN is only in this list, so it counts as a video-player source but
        // not as a full-screen source.
        fullScreenVideoPlayerSourceList.addAll(Arrays.asList(Source.DIGG_FULLSCREEN, Source.SUPER_DIGG_FULLSCREEN, Source.FAVORITE_ADD_FULLSCREEN,
                Source.VIDEO_FULLSCREEN, Source.VIDEO_CLARITY, Source.COMMENT_FULLSCREEN, Source.DANMAKU_FULLSCREEN, Source.REPORT_FULLSCREEN,
                Source.FOLLOW_FULLSCREEN, Source.INTERACT_VOTE_FULLSCREEN));
    }

    /**
     * Scans every constant without breaking, so when several constants share the string, the last
     * one declared wins. For example, "comment" yields COMMENT_FULLSCREEN and "digg" yields
     * DIGG_FULLSCREEN, whereas Source.restoreSource returns the first match (COMMENT, DIGG). With
     * no match, a null argument included, the result stays OTHERS.
     */
    public static Source findSourceFromString(String sourceStr) {
        // The volatile field is read once into a local, so the null check and the call use the
        // same reference. A non-null FixerResult ends the method, with its value cast to the
        // return type.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The arguments are the method name, its JVM type descriptor, null because a static
            // method has no receiver, and the parameters boxed into an array.
            FixerResult fix = fixer.fix("findSourceFromString", "(Ljava/lang/String;)Lcom/alvabex/account/constants/LoginParams$Source;", null, new Object[]{sourceStr});
            if (fix != null) {
                return (Source) fix.value;
            }
        }
        Source ret = Source.OTHERS;
        for (Source s : Source.values()) {
            if (s.source.equals(sourceStr)) {
                ret = s;
            }
        }
        return ret;
    }

    /**
     * Uses the same last-match scan as findSourceFromString. "detail" gives DETAIL_FULLSCREEN and
     * "lvideo_membership_center" gives LVIDEO_MEMBERSHIP_CENTER, while restorePosition gives
     * DETAIL and MEMBERSHIP_CENTER.
     */
    public static Position findPositionFromString(String positionStr) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("findPositionFromString", "(Ljava/lang/String;)Lcom/alvabex/account/constants/LoginParams$Position;", null, new Object[]{positionStr});
            if (fix != null) {
                return (Position) fix.value;
            }
        }
        Position ret = Position.OTHERS;
        for (Position p : Position.values()) {
            if (p.position.equals(positionStr)) {
                ret = p;
            }
        }
        return ret;
    }

    /**
     * Unlike the two lookups above, this one returns on the first match. All SubEnterSource
     * strings are distinct, so the scan order does not change the result.
     */
    public static SubEnterSource findSubEnterSourceFromString(String subEnterSourceStr) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("findSubEnterSourceFromString", "(Ljava/lang/String;)Lcom/alvabex/account/constants/LoginParams$SubEnterSource;", null, new Object[]{subEnterSourceStr});
            if (fix != null) {
                return (SubEnterSource) fix.value;
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so both map to UNDEFINED before the loop
        // runs.
        if (TextUtils.isEmpty(subEnterSourceStr)) {
            return SubEnterSource.UNDEFINED;
        }
        for (SubEnterSource s : SubEnterSource.values()) {
            if (s.subEnterSource.equals(subEnterSourceStr)) {
                return s;
            }
        }
        return SubEnterSource.UNDEFINED;
    }

    /**
     * Membership test against the fixed list. A null source gives false because no list holds
     * null.
     */
    public static boolean isSmallScreenSource(Source source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isSmallScreenSource", "(Lcom/alvabex/account/constants/LoginParams$Source;)Z", null, new Object[]{source});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return smallScreenSourceList.contains(source);
    }

    /**
     * LOGIN_GUIDE, TOUTIAO and EDIT_AWEME_FAVORITE are the only half-screen sources.
     */
    public static boolean isHalfScreenSource(Source source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isHalfScreenSource", "(Lcom/alvabex/account/constants/LoginParams$Source;)Z", null, new Object[]{source});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return halfScreenSourceList.contains(source);
    }

    public static boolean isFullScreenSource(Source source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFullScreenSource", "(Lcom/alvabex/account/constants/LoginParams$Source;)Z", null, new Object[]{source});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return fullScreenSourceList.contains(source);
    }

    public static boolean isFullScreenVideoPlayerSource(Source source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFullScreenVideoPlayerSource", "(Lcom/alvabex/account/constants/LoginParams$Source;)Z", null, new Object[]{source});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return fullScreenVideoPlayerSourceList.contains(source);
    }

    /**
     * True only for full-screen sources that are not in the video-player list:
     * HOLLYWOOD_FULLSCREEN, POLARIS_FULLSCREEN and MINI_APP. DIGG_FULLSCREEN is in both lists and
     * gives false.
     */
    public static boolean isFullScreenVideoExceptVideoPlayer(Source source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFullScreenVideoExceptVideoPlayer", "(Lcom/alvabex/account/constants/LoginParams$Source;)Z", null, new Object[]{source});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Both calls go through the public methods, so a fixer result for either of them also
        // changes this answer.
        return isFullScreenSource(source) && !isFullScreenVideoPlayerSource(source);
    }

    /**
     * Video-player sources count as portrait only while the small login panel setting is off; the
     * other full-screen sources count regardless of that setting.
     */
    public static boolean isFullScreenPortrait(Source source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isFullScreenPortrait", "(Lcom/alvabex/account/constants/LoginParams$Source;)Z", null, new Object[]{source});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // With VIDEO_FULLSCREEN, the first term is false because it is a video-player source, and
        // the second is true only when mSmallLoginPanelEnabled.enable() is false. MINI_APP returns
        // true from the first term without reading AppSettings, and a non-full-screen source such
        // as DIGG short-circuits the && so AppSettings is not read either.
        return isFullScreenVideoExceptVideoPlayer(source) || (isFullScreenVideoPlayerSource(source) && !AppSettings.inst().mSmallLoginPanelEnabled.enable());
    }

    /**
     * Compares enum identities, so only the exact pair LOGIN_BUTTON and MINE_TAB qualifies; null
     * arguments give false.
     */
    public static boolean isUserLoginAction(Source source, Position position) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isUserLoginAction", "(Lcom/alvabex/account/constants/LoginParams$Source;Lcom/alvabex/account/constants/LoginParams$Position;)Z", null, new Object[]{source, position});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (Source.LOGIN_BUTTON == source && Position.MINE_TAB == position) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * String form of the check. TextUtils.equals handles null, so null arguments give false
     * instead of throwing, and only "login_button" with "mine_tab" gives true. In the fix call,
     * only the descriptor string tells this overload apart from the enum one.
     */
    public static boolean isUserLoginAction(String source, String postion) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isUserLoginAction", "(Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{source, postion});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (TextUtils.equals(source, Source.LOGIN_BUTTON.source) && TextUtils.equals(postion, Position.MINE_TAB.position)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 登录来源
     */
    public enum Source {
        LOGIN_BUTTON("login_button"),
        PUBLISH("publish"),
        LIVE("live"),
        MY_WALLET("my_wallet"),
        MESSAGE("message"),
        CREATION_CENTER("creation_center"),
        CREATION_SAVE_DRAFT("create_login_title_draft"),
        CREATION_VIEW_DRAFT("create_login_view_title_draft"),
        CREATION_PUBLISH_VIDEO("create_login_title_publish_video"),
        COMMENT("comment"),

        /**
         * Shares "comment" with COMMENT. FOLLOW, FAVORITE_ADD, DIGG, SUPER_DIGG and INTERACT_VOTE
         * likewise share their string with their _FULLSCREEN forms.
         */
        COMMENT_FULLSCREEN("comment"),
        COMMENT_FEED("comment_feed"),

        //弹幕
        DANMAKU("danmaku"),

        DANMAKU_FULLSCREEN("danmaku_fullscreen"),

        DOWNLOAD("download"),

        LIVE_FANS("live_follow_group"),

        LIVE_GIFT("live_gift"),

        LIVE_COMMENT_BOX("live_comment_box"),
        LIVE_COMMENT_GUIDE("live_comment_guide"),

        //关注
        FOLLOW("follow"),
        FOLLOW_FULLSCREEN("follow"),

        //检举
        REPORT("report"),

        BUSINESS_LIVE("business_live"),

        REPORT_FULLSCREEN("report_full"),

        //收藏
        FAVORITE("favorite"),

        SUBSCRIBE("subscribe"),

        VIDEO_HISTORY("video_history"),

        FAVORITE_ADD("favorite_add"),

        FAVORITE_ADD_FULLSCREEN("favorite_add"),
        //充值
        LIVE_TOPUP("live_topup"),
        ACCOUNT_MANAGEMENT("account_management"),
        COLUMN("column"),
        PRAISE("praise"),
        MINI_APP("mini_app"),

        VIDEO_FULLSCREEN("video_fullscreen"),

        VIDEO_CLARITY("video_clarity"),

        POLARIS("polaris"),

        POLARIS_FULLSCREEN("polaris_fullscreen"),

        MEMBERSHIP_CENTER("lvideo_membership_center"),

        HOLLYWOOD("hollywood"),

        HOLLYWOOD_FULLSCREEN("hollywood_fullscreen"),

        LONG_VIDEO_VIP("membership_block"),

        /**
         * Same string as MEMBERSHIP_CENTER, so no string lookup can return both constants.
         */
        LVIDEO_MEMBERSHIP_CENTER("lvideo_membership_center"),

        MULTIPLE_DEVICES_LOGOUT("multiple_devices_logout"),

        LETTER("letter"),

        DIGG("digg"),

        DIGG_FULLSCREEN("digg"),

        SUPER_DIGG("superdigg"),

        SUPER_DIGG_FULLSCREEN("superdigg"),

        FAQ_PAGE("faq_page"),

        THIRD_FAILURE("third_failure"),

        LOGIN_GUIDE("login_guide"),

        CLICK_MINE_TAB("click_mine_tab"),

        TOUTIAO("toutiao"),

        EDIT_AWEME_FAVORITE("edit_douyin_favorite"),

        AUTH_LOGIN("auth_login"),

        COLLECT_IMAGE("collect_image"),

        DETAIL_LOGIN("detail_login"),

        LUCKY_CAT_LOGIN("lucky_cat_login"),
        LUCKY_CAT_LOW_ACTIVE("lucky_cat_low_active"),

        CREATE_SETTING("create_setting"),
        INTERACT_VOTE("vote"),
        INTERACT_VOTE_FULLSCREEN("vote"),
        /**
         * Fallback that both Source string lookups return when no constant matches.
         */
        OTHERS("other");

        /**
         * Separate from the outer class's field, so each enum's methods check their own
         * interceptor.
         */
        private static volatile IFixer __fixer_ly06__;
        public String source;

        Source(String source) {
            this.source = source;
        }

        /**
         * Returns the first constant, in declaration order, whose string equals s, so a shared
         * string resolves to the earlier constant: "digg" gives DIGG. A null or unknown s gives
         * OTHERS.
         */
        public static Source restoreSource(String s) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("restoreSource", "(Ljava/lang/String;)Lcom/alvabex/account/constants/LoginParams$Source;", null, new Object[]{s});
                if (fix != null) {
                    return (Source) fix.value;
                }
            }
            Source[] vs = values();
            for (Source v : vs) {
                if (v.source.equals(s)) {
                    return v;
                }
            }

            return OTHERS;
        }

        @Override
        public String toString() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                // Unlike the static methods, this call passes the current constant as the
                // receiver.
                FixerResult fix = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return source;
        }
    }

    /**
     * More specific than Source
     */
    public enum SubEnterSource {
        //互动类型参数
        ARTICLE_DIGG("article_digg"), ARTICLE_SUPER_DIGG("article_superdigg"), COMMENT_DIGG("comment_digg"), DANMAKU_DIGG("danmaku_digg"),
        //社区动态点赞
        MOMENT_DIGG("moment_digg"),
        //收藏来源
        FAVORITE_SV("favorite_sv"), FAVORITE_LV("favorite_lv"), FAVORITE_LIST("favorite_list"), FAVORITE_ALBUM("favorite_album"),
        FEED_VIDEO_OVER("feed_video_over"),
        //加载更多
        LOADMORE("loadmore"),
        //切换
        SWITCH_FEED("switch_feed"),
        //冷启动
        COLD_START("cold_start"),
        //历史记录种类
        HISTORY_ALL("history_all"), HISTORY_SHORT_VIDEO("history_short_video"), HISTORY_LONG_VIDEO("history_long_video"), HISTORY_ALBUM("history_album"),
        //清晰度相关
        CLARITY_XIGUA_VISION("clarity_xigua_vision"), CLARITY_4K("clarity_4k"), CLARITY_2K("clarity_2k"), CLARITY_HDR("clarity_hdr"), CLARITY_1080P("clarity_1080p"), CLARITY_OTHERS("clarity_others"),
        /**
         * Default that both lookups return for empty, null or unknown input.
         */
        UNDEFINED("undefined");

        private static volatile IFixer __fixer_ly06__;
        public String subEnterSource;

        SubEnterSource(String sourceTypeEnter) {
            this.subEnterSource = sourceTypeEnter;
        }

        /**
         * Gives the same result as findSubEnterSourceFromString for any input, null and empty
         * included, when neither fixer steps in, because equals(null) is false and no constant's
         * string is empty.
         */
        public static SubEnterSource restoreSubEnterSource(String s) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("restoreSubEnterSource", "(Ljava/lang/String;)Lcom/alvabex/account/constants/LoginParams$SubEnterSource;", null, new Object[]{s});
                if (fix != null) {
                    return (SubEnterSource) fix.value;
                }
            }
            SubEnterSource[] vs = values();
            for (SubEnterSource v : vs) {
                if (v.subEnterSource.equals(s)) {
                    return v;
                }
            }
            return UNDEFINED;
        }

        @Override
        public String toString() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return subEnterSource;
        }
    }

    /**
     * 登录位置
     */
    public enum Position {
        MINE_TAB("mine_tab"),
        LIVE("live"),
        LIST("list"),
        DETAIL("detail"),
        /**
         * Shares "detail" with DETAIL, whereas DIGG_FULLSCREEN, FAVORITE_ADD_FULLSCREEN and
         * FOLLOW_FULLSCREEN below each have their own string.
         */
        DETAIL_FULLSCREEN("detail"),
        COMMENT_FEED("comment_feed"),
        PGC("pgc"),
        SEARCH("search"),
        WEB("webview"),
        MINI_APP("mini_app"),

        VIDEO_NEW("video_tab_corner"),
        SHARE_DIALOG("share_dialog"),
        VIDEO_FULLSCREEN("video_fullscreen"),
        VIDEO_TOP("video_top"),
        VIDEO_BOTTOM("video_bottom"),

        POLARIS("polaris"),
        POLARIS_FULLSCREEN("polaris_fullscreen"),

        MEMBERSHIP_CENTER("lvideo_membership_center"),

        HOLLYWOOD("hollywood"),
        HOLLYWOOD_FULLSCREEN("hollywood_fullscreen"),

        LONG_VIDEO_VIP("membership_block"),

        /**
         * Same string as MEMBERSHIP_CENTER.
         */
        LVIDEO_MEMBERSHIP_CENTER("lvideo_membership_center"),

        LIVE_FANS("live_follow_group"),
        DIGG("digg"),
        DIGG_FULLSCREEN("digg_fullscreen"),
        FAVORITE_ADD("favorite_add"),
        FAVORITE_ADD_FULLSCREEN("favorite_add_fullscreen"),
        FOLLOW("follow"),
        FOLLOW_FULLSCREEN("follow_fullscreen"),

        OTHERS("other");

        private static volatile IFixer __fixer_ly06__;
        public String position;

        Position(String position) {
            this.position = position;
        }

        /**
         * First match wins, so "detail" gives DETAIL here, unlike findPositionFromString; no match
         * gives OTHERS.
         */
        public static Position restorePosition(String s) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("restorePosition", "(Ljava/lang/String;)Lcom/alvabex/account/constants/LoginParams$Position;", null, new Object[]{s});
                if (fix != null) {
                    return (Position) fix.value;
                }
            }
            Position[] vs = values();
            for (Position v : vs) {
                if (v.position.equals(s)) {
                    return v;
                }
            }

            return OTHERS;
        }

        @Override
        public String toString() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return position;
        }
    }

}
