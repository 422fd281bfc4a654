/*
 * Holds the signed-in account state for the app process in a lazily created single instance: login
 * flag, ids, session key, profile fields, and per-platform binding flags kept on PlatformItem
 * objects. loadData, loadLoginData and saveData move this state to and from the SETTING_SP shared
 * preferences. User info requests run on UserInfoThread and report to mHandler on the main looper,
 * where handleMsg routes results to onUserInfoRefreshed or the error handlers. The counters
 * mChangeId, mRefreshingId and mRefreshedId decide when onResume starts another request. Changes
 * fan out to several listener groups, and logout or an account event ends in invalidateSession,
 * which clears and persists the state.
 */
package com.ss.android.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat;
import com.bytedance.crash.Ensure;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.sdk.account.controller.e;
import com.bytedance.services.apm.api.EnsureManager;
import com.bytedance.startup.ProcessUtils;
import com.alvabex.account.IAccountService;
import com.alvabex.account.ISpipeData;
import com.alvabex.account.constants.LoginParams;
import com.alvabex.account.protocol.OnAccountDefaultInfoRefreshListener;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.account.protocol.OnThirdAccountLogoutListener;
import com.alvabex.account.protocol.OnThirdAuthListener;
import com.alvabex.account.protocol.OnUserUpdateListener;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.appinfo.TTWebViewInit;
import com.alvabex.base.appdata.AppDataListener;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.PremiumUtils;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.user.CommonUserAuthInfo;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.jupiter.SwitchFlags;
import com.alvabex.startup.network.NetworkInitializer;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ralvovio.Pluto;
import com.ss.android.account.activity.AuthorizeActivity;
import com.ss.android.account.activity.SpipeAuthActivity;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.bus.event.ConnectSwitchEvent;
import com.ss.android.account.bus.event.ProfileCompleteEvent;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.logintitle.LoginEntranceConfig;
import com.ss.android.agilelogger.ALog;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.messagebus.BusProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WeakHandler.IHandler so that mHandler, built on the main looper, delivers its
 * messages to handleMsg. All state below belongs to the single object that instance() returns.
 */
public class SpipeData implements WeakHandler.IHandler, com.bytedance.sdk.account.api.b_2, ISpipeData {
    public static final String SS_NAME = "snssdk";
    public static final String TAG = SS_NAME;

    private static final String PKG_NAME = "com.ss.spipe";

    public static final String SS_WAP_AUTH_REDIRECT = "auth/login_success";

    public static final String THIRD_LOGIN_INVIDATE_URL = "/vapp/count/incr/v1/";

    /**
     * Auth ext value: the flag bit combined with the platform index in the low bits.
     */
    public final static int FLAG_NEW_PLATFORM = 0x80;
    public final static int MASK_PLATFORM_INDEX = 0x0F;

    public final static int GENDER_NONE = 0;
    public final static int GENDER_MALE = 1;
    public final static int GENDER_FEMALE = 2;

    public static final String BUNDLE_CALLBACK_URL = "callback";
    public static final String BUNDLE_AUTH_PLATFORM_VALUE = "auth_platform";
    public static final String BUNDLE_AUTH_EXT_VALUE = "auth_ext_value";

    public static final String ACTION_DIGG = "digg";
    public static final String ACTION_UNDIGG = "undigg";
    public static final String ACTION_SUPER_DIGG = "super_digg";
    public static final String ACTION_UNGSUPER_DIGG = "super_undigg";
    public static final String ACTION_BURY = "bury";
    public static final String ACTION_UNBURY = "unbury";
    public static final String ACTION_DOWNLOAD = "download";
    public static final String ACTION_REPIN = "repin";
    public static final String ACTION_UNREPIN = "unrepin";
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_COMMENT = "comment";
    public static final String ACTION_DISLIKE = "dislike";
    public static final String ACTION_UNDISLIKE = "undislike";
    public static final String ACTION_LIKE = "like";
    public static final String ACTION_UNLIKE = "unlike";

    public static final String ACTION_SHARE_WEIXIN = "share_weixin";
    public static final String ACTION_SHARE_WX_MOMENTS = "share_wx_moments";
    public static final String ACTION_SHARE_SYSTEM = "share_system";
    public static final String ACTION_SHARE_QQ = "share_qq";
    public static final String ACTION_SHARE_QZONE = "share_qzone";

    /**
     * Error codes matched in handleSSOError. 2001 is also matched by handleUserinfoError, and both
     * paths post a ProfileCompleteEvent and return instead of notifying the account listeners.
     */
    public static final int LOGIN_ACCOUNT_LOGOUT_ERROR = 1075;
    public static final int LOGIN_ERROR_CODE_NEED_BIND = 2001;

    /**
     * Most methods read this field first. If it is non-null and its call returns a non-null
     * FixerResult, a value method returns result.value and a void method skips its body. If the
     * field is null or the result is null, the body below runs as written.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * An action's numeric id is its position in this array. Index 0 and the null slots 14, 16, 20
     * and 21 hold no action, so ids run 1 to 25: 'digg' is 1, 'share_qq' is 15 and 'super_undigg'
     * is 25. Inserting or moving an entry shifts every later id, and both getActionId and
     * getActionById depend on these positions.
     */
    private static final String[] ACTION_ARRAY = {null, ACTION_DIGG, ACTION_BURY, ACTION_DOWNLOAD, ACTION_REPIN,
            ACTION_UNREPIN, ACTION_PLAY, ACTION_SHARE, ACTION_COMMENT, ACTION_DISLIKE, ACTION_UNDISLIKE,
            ACTION_SHARE_WEIXIN, ACTION_SHARE_WX_MOMENTS, ACTION_SHARE_SYSTEM, null, ACTION_SHARE_QQ, null,
            ACTION_SHARE_QZONE, ACTION_LIKE, ACTION_UNLIKE, null, null, ACTION_UNDIGG, ACTION_UNBURY,
            ACTION_SUPER_DIGG, ACTION_UNGSUPER_DIGG};

    /**
     * Reverse lookup from action string to array index, filled once by the static block below.
     */
    private final static ConcurrentHashMap<String, Integer> ACTION_MAP = new ConcurrentHashMap<String, Integer>();

    /**
     * mLoginMethod is loaded from USER_LOGIN_METHOD, set by restoreLoginMethod, written by
     * saveData and returned by getLastLoginMethod. loginMethod is only read from KEY_LOGIN_METHOD
     * in loadData.
     */
    @Deprecated
    public int mLoginMethod;
    public int loginMethod;

    /**
     * Keys inside the SETTING_SP preferences. saveData writes most of them and loadData reads them
     * back, so a renamed key loses the value stored under the old name.
     */
    static final String KEY_USER_ID = "user_id";
    /**
     * Read with a default of true, so on first load the account SDK sync block in loadData runs.
     * The block then stores false, and later loads skip it.
     */
    private static final String KEY_SHOULD_SYNC_ACCOUNT_DATA="should_sync_account_data";
    static final String KEY_SEC_USER_ID = "sec_user_id";
    static final String KEY_SESSION_KEY = "session_key";
    static final String KEY_LOGIN_PLATFORMS = "login_platforms";
    static final String KEY_EXPIRE_PLATFORMS = "expire_platforms";
    static final String KEY_SHOWED_PLATFORMS = "showed_platforms";
    static final String KEY_IS_LOGIN = "is_login";
    static final String KEY_SESSION = "session";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_USER_GENDER = "user_gender";
    static final String KEY_SCREEN_NAME = "screen_name";
    static final String KEY_USER_VERIFIED = "user_verified";
    static final String KEY_AVATAR_URL = "avatar_url";
    static final String KEY_USER_DESCRIPTION = "user_description";
    static final String KEY_USER_SCORE = "user_score";
    private static final String KEY_MEDIA_ID = "media_id";
    static final String KEY_PGC_MEDIAID = "pgc_mediaid";
    static final String KEY_PGC_AVATAR_URL = "pgc_avatar_url";
    static final String KEY_PGC_NAME = "pgc_name";
    private static final String KEY_IS_RECOMMEND_ALLOWED = "is_recommend_allowed";
    private static final String KEY_RECOMMEND_HINT_MESSAGE = "recommend_hint_message";
    public static final String OAUTH_PROFILE_RESULT_STATUS = "oauth_profile_result_status";
    public static final String OAUTH_PROFILE_WITH_NAME = "oauth_profile_with_name";
    public static final String OAUTH_PROFILE_WITH_AVATAR = "oauth_profile_with_avatar";
    public static final String OAUTH_PROFILE_WITH_BG = "oauth_profile_with_background";
    public static final String OAUTH_PROFILE_IS_NAME_DUPLICATE = "oauth_profile_is_name_duplicate";
    public static final String OAUTH_PROFILE_ERROR_CODE = "oauth_profile_error_code";
    public static final String OAUTH_PROFILE_ERROR_MSG = "oauth_profile_error_msg";
    public static final String OAUTH_PROFILE_IS_BG_DEFAULT = "oauth_profile_is_background_default";
    static final String KEY_USER_ACCOUNT_VERIFIED = "user_account_verified";
    static final String KEY_USER_ZHIMA_VERIFIED = "user_zhima_verified";
    static final String KEY_LAST_SHOW_WEIBO_EXPIRED_TIME = "last_show_weibo_expired_time";
    /**
     * Evaluates to "com.ss.spipe_setting", the preferences file that every load and save in this
     * class opens through Pluto.openPreferences.
     */
    static final String SETTING_SP = PKG_NAME + "_setting";
    private static final String KEY_LOGIN_METHOD = "key_login_method";
    private static final String KEY_USER_AUTH_INFO = "user_auth_info";
    @Deprecated
    private static final String USER_LOGIN_METHOD = "user_login_method";
    static final String KEY_APPROVE_URL = "approve_url";
    static final String KEY_AUTH_V = "auth_v";

    /**
     * 15 days in milliseconds, 3,600,000 × 24 × 15 = 1,296,000,000. showPlatformExpiredDlg uses it
     * for every platform except 'sina_weibo'.
     */
    private static final long MAX_TIME_FOR_EXPIRED_SHOW = 3600000L * 24 * 15; // 15 day
    public static final int CODE_IN_AUDIT = 1;
    public static final int CODE_NOT_AUDIT = 0;
    private boolean mHasShownLoginOnce = false;
    private boolean mHasLogoutOnce = false;
    public long mMediaId = 0L;
    private long mPgcMediaId = 0L;
    private String mPgcAvatarUrl = "";
    private String mPgcName = "";
    /**
     * Time in milliseconds of the last true result from isShowWeiboExpired. It is loaded and saved
     * with the other preferences.
     */
    private long mLastShowWeiboExpiredTime = 0L;
    private boolean mIsRecommendAllowed;
    private String mRecommendHintMessage;
    private String mApproveUrl;
    private String authV;

    /**
     * Set by CheckDefaultInfoCallback or the setIsDefault* setters, and reset to false at each
     * user info refresh. getProfileCompleteDegree subtracts a fixed amount from 100 for each flag
     * that is true.
     */
    boolean mIsDefaultAvatar = false;
    boolean mIsDefaultName = false;
    boolean mIsDefaultDesc = false;

    /**
     * Incremented by each checkDefaultInfo call. A callback built with an older value finds a
     * mismatch and ignores its response.
     */
    int mCheckDefaultInfoRequsetId = 0;
    boolean mIsCheckingDefaultInfo = false;

    /**
     * Volatile so the double-checked locking in instance() never hands out a partly built object.
     */
    private static volatile SpipeData sInstance;
    /**
     * Created on the first add, without a lock. Being copy-on-write, it can be iterated by
     * dispatchDefaultInfoChange while listeners are added or removed.
     */
    private CopyOnWriteArrayList<OnAccountDefaultInfoRefreshListener> mOnAccountDefaultInfoRefreshListeners;
    private boolean isWithLiveCommercePermission = false;

    public static final int OP_ERROR_SSL = 21;
    public static final int OP_ERROR_CONNECT_SWITCH = 111;

    private volatile boolean mIsLogin = false;
    /**
     * Guards the one-time read of is_login and user_id in loadLoginData. isLogin and getUserId
     * trigger that read themselves, so both give persisted values even before loadData has run.
     */
    private volatile boolean mIsLoginLoaded = false;
    private String mUserName = "";
    private String mScreenName = "";
    private String mUserDescription = "";
    private boolean mUserVerified;
    // 当前User是不是新用户
    private boolean mIsNewUser;
    private String mAvatarUrl;
    private String mBackgroundImageUrl;
    private int mUserScore = 0;
    private int mGender;
    private volatile long mUserId = 0;
    private String mSecUserId = "";
    private String mSessionKey = "";
    /**
     * mChangeId is bumped when the account may have changed (loadData,
     * refreshUserInfo(Context,int), invalidateSession). mRefreshingId is the change id a request
     * is running for, or -1 after a result or error is handled. mRefreshedId is the change id of
     * the last successful refresh. onResume compares all three to decide whether a new request is
     * due.
     */
    private int mChangeId = 0;
    private int mRefreshingId = 0;
    private int mRefreshedId = 0;
    /**
     * Set by getUserInfo when a request starts. onResume measures its 25-second and 20-minute
     * windows from this time.
     */
    private long mLastRefreshTime = 0;
    /**
     * The platform chosen by showPlatformExpiredDlg. The dialog's two buttons read it, then set it
     * back to null.
     */
    PlatformItem mExpiredPlatformItem = null;
    private CommonUserAuthInfo mUserAuthInfo;
    private boolean mIsGenerated;

    /**
     * These constants are built once during class initialization. buildIbUrl and api each put a
     * fixed host string in front of the path, so UNBIND_URL is the api host followed by
     * '/2/auth/logout/'.
     */
    public static final String MODIFY_GENDER_URL = buildIbUrl("/2/essay/zone/modify_gender/");
    public static final String LOGIN_URL = api("/passport/auth/wap_login/");
    public static final String LOGIN_CONTINUE_URL = api("/2/auth/login_continue/");
    public static final String UNBIND_URL = api("/2/auth/logout/");
    public static final String SSO_SWITCH_BIND = api("/passport/auth/switch_bind/");
    public static final String SSO_CALLBACK_URL_LOGIN = api("/passport/auth/login/");
    public static final String SSO_CALLBACK_URL_BIND = api("/passport/auth/bind/");
    @Deprecated
    public static final String USERUPDATE_URL = CommonConstants.api_https("/2/user/update/v3/");
    public static final String ACCOUNT_UPLOAD_AVATAR = api("/2/user/upload_image/");
    public static final String USERINFO_PATH = "/2/user/info/";


    /**
     * The what codes handled by handleMsg. That method matches 1001, a successful user info
     * refresh, as a literal. It has no case for MSG_MODIFY_GENDER_OK or MSG_MODIFY_GENDER_ERROR,
     * so those fall to its default and return.
     */
    public static final int MSG_LOGOUT_OK = 1017;
    public static final int MSG_LOGOUT_ERROR = 1018;
    public static final int MSG_USERINFO_ERROR = 1002;
    public static final int MSG_NOTIFY_ACCOUNT_REFRESH = 1000;
    public static final int MSG_MODIFY_GENDER_OK = 1036;
    public static final int MSG_MODIFY_GENDER_ERROR = 1037;

    /**
     * Add, remove and notifyAccountListeners all synchronize on mListeners. The other three
     * containers are used without a lock.
     */
    private final WeakContainer<OnAccountRefreshListener> mListeners = new WeakContainer<OnAccountRefreshListener>();
    private final WeakContainer<OnUserUpdateListener> mUpdateListeners = new WeakContainer<OnUserUpdateListener>();
    private final WeakContainer<OnThirdAccountLogoutListener> mThirdAccountListener = new WeakContainer<OnThirdAccountLogoutListener>();
    private final WeakContainer<OnThirdAuthListener> mThirdAuthListener = new WeakContainer<>();

    /**
     * Bound to the main looper, so handleMsg and every message sent here run on the main thread,
     * whichever thread sends them.
     */
    protected final WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Stamped when logout starts, when refreshUserInfo(Context,int) starts a request, and when
     * onUserInfoRefreshed handles a result. getLastSessionTime returns it.
     */
    long mLastAuthTime = 0L;
    /**
     * The application context, captured when the field initializes. The constructor ignores its
     * own argument.
     */
    final Context mContext = AbsApplication.getAppContext();
    private String mErrorConnectSwitchTip;

    /**
     * Set at the very end of loadData. If an exception leaves loadData early, a later call loads
     * again.
     */
    private volatile boolean mDataLoaded = false;

    /**
     * mAllPlatforms includes MOBILE and mPlatforms does not. The order of mPlatforms sets the
     * index that makeAuthExtValue packs. Both arrays hold the PlatformItem constants themselves,
     * so setting mLogin or the expiry fields here changes those shared objects.
     */
    private final PlatformItem[] mAllPlatforms = {PlatformItem.MOBILE, PlatformItem.QZONE, PlatformItem.WEIBO,
            PlatformItem.WEIXIN, PlatformItem.DOUYIN};

    private final PlatformItem[] mPlatforms = {PlatformItem.QZONE, PlatformItem.WEIBO, PlatformItem.WEIXIN,
            PlatformItem.DOUYIN};

    public LoginParams.Source mLastLoginSource;

    static {
        // Builds the reverse of ACTION_ARRAY, skipping index 0 and the null slots. The block must
        // come after the declarations of ACTION_ARRAY and ACTION_MAP, because static initializers
        // run in text order.
        int size = ACTION_ARRAY.length;
        for (int i = 1; i < size; i++) {
            if (!StringUtils.isEmpty(ACTION_ARRAY[i])) {
                ACTION_MAP.put(ACTION_ARRAY[i], i);
            }
        }
    }

    /**
     * Returns the api host string followed by url unchanged, with no encoding or slash handling. A
     * path missing its leading '/' is joined as is.
     */
    private static String api(String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("api", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{url});
            if (result != null) {
                return (String) result.value;
            }
        }
        return "https://api.service.example" + url;
    }

    /**
     * Starts an asynchronous default-info check whose callback is tagged with the pre-incremented
     * request id. If two calls give ids 1 and 2, only the callback holding 2 clears
     * mIsCheckingDefaultInfo and updates the flags. With a null mContext it returns without a
     * request, and mIsCheckingDefaultInfo stays as it was.
     */
    private void checkDefaultInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("checkDefaultInfo", "()V", this, new Object[0]) == null) {
            final Context context = mContext;
            if (context == null) {
                return;
            }
            mIsCheckingDefaultInfo = true;
            e.e(context).a(4, new CheckDefaultInfoCallback(++mCheckDefaultInfoRequsetId));
        }
    }

    /**
     * Looks the string up in ACTION_MAP and range-checks the index. A null action, an unknown
     * string or an out-of-range value gives 0, which matches no action. 'bury' gives 2 and
     * 'unknown' gives 0.
     */
    public static int getActionId(String action) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getActionId", "(Ljava/lang/String;)I", null, new Object[]{action});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (action == null) {
            return 0;
        }
        Integer id = ACTION_MAP.get(action);
        if (id == null) {
            return 0;
        }
        int value = id;
        if (value > 0 && value < ACTION_ARRAY.length) {
            return value;
        } else {
            return 0;
        }
    }

    /**
     * Prints the throwable's full stack trace into a StringWriter through an autoflushing
     * PrintWriter and returns the text. If printing throws, it returns an empty string, so callers
     * get a string in either case.
     */
    private static String getDetailMessage(Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDetailMessage", "(Ljava/lang/Throwable;)Ljava/lang/String;", null, new Object[]{throwable});
            if (result != null) {
                return (String) result.value;
            }
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            throwable.printStackTrace(pw);
            pw.flush();
            sw.flush();
            return sw.toString();
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Returns the platform CookieManager. It may first initialize TTWebView, but only when
     * SwitchFlags.secondaryEnabled is set, the cookie setting is on, and TTWebView is not already
     * in use. The setting comes from AppSettings once URGENT_SETTINGS_READY is true. Before that
     * it is read as a raw int from the app_setting preferences, where only 1 counts as enabled.
     */
    private static CookieManager getCookieManager() {
        boolean initTTWebviewCookieEnabled;

        if (AppSettings.URGENT_SETTINGS_READY) {
            initTTWebviewCookieEnabled = AppSettings.inst().mInitTTWebviewOnCookieEnabled.enable();
        } else {
            SharedPrefHelper helper = SharedPrefHelper.getInstance();
            initTTWebviewCookieEnabled = helper.getInt("app_setting", "init_tt_webview_on_cookie_enabled", 0) == 1;
        }

        if (SwitchFlags.secondaryEnabled && initTTWebviewCookieEnabled && !TTWebViewInit.getInstance().isTTWebView()) {
            // The flag is checked again under the lock so that only one thread runs the
            // initialization. Clearing secondaryEnabled afterwards makes later calls skip the
            // whole block.
            synchronized (SwitchFlags.class) {
                if (!SwitchFlags.secondaryEnabled) {
                    return CookieManager.getInstance();
                }
                // In a process whose name contains sandboxed_process, initialization happens only
                // on the main thread. In any other process it happens only off the main thread. A
                // main-thread call there reports cookie_on_main_thread through Ensure and leaves
                // the flag set, so a later background call can still initialize.
                if (ProcessUtils.getProcessName().contains("sandboxed_process")) {
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        NetworkInitializer.INSTANCE.initTTWebView(AbsApplication.getInst());
                        SwitchFlags.secondaryEnabled = false;
                    }
                } else {
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        Ensure.getInstance().ensureNotReachHere("cookie_on_main_thread");
                    } else {
                        NetworkInitializer.INSTANCE.initTTWebView(AbsApplication.getInst());
                        SwitchFlags.secondaryEnabled = false;
                    }
                }
            }
        }
        return CookieManager.getInstance();
    }

    /**
     * Produces LOGIN_URL + '?platform=' + the URI-encoded platform, followed by whatever
     * AppLog.appendCommonParams appends. 'sina_weibo' passes through Uri.encode unchanged because
     * it has only unreserved characters.
     */
    public static String getLoginUrl(String platform) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLoginUrl", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{platform});
            if (result != null) {
                return (String) result.value;
            }
        }
        StringBuilder sb = new StringBuilder(LOGIN_URL);
        sb.append("?").append("platform").append("=").append(Uri.encode(platform));
        AppLog.appendCommonParams(sb, false);
        return sb.toString();
    }

    /**
     * Same query shape as getLoginUrl, built on UNBIND_URL and without the AppLog common
     * parameters.
     */
    public static String getLogoutUrl(String platform) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLogoutUrl", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{platform});
            if (result != null) {
                return (String) result.value;
            }
        }
        StringBuilder sb = new StringBuilder(UNBIND_URL);
        sb.append("?").append("platform").append("=").append(Uri.encode(platform));
        return sb.toString();
    }

    /**
     * Maps the four third-party platform names to fixed labels. Null, empty, 'aweme_v2', 'mobile'
     * and any other name give an empty string.
     */
    public static String getThirdPlatformLabel(String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getThirdPlatformLabel", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{platformName});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (TextUtils.isEmpty(platformName)) {
            return "";
        }
        if (platformName.equals("qzone_sns")) {
            return "qq_auth";
        } else if (platformName.equals("weixin")) {
            return "wechat_auth";
        } else if (platformName.equals("sina_weibo")) {
            return "weibo_auth";
        } else if (platformName.equals("aweme")) {
            return "douyin_auth";
        }
        return "";
    }

    /**
     * Records the start time that onResume throttles on, then builds a UserInfoThread around
     * mHandler. With sync true, run() executes the thread body on the calling thread, so the
     * caller blocks for the whole request. With sync false, start() runs it on a new thread.
     */
    private void getUserInfo(Context context, int changeId, int authExtValue, boolean sync) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("getUserInfo", "(Landroid/content/Context;IIZ)V", this, new Object[]{context, Integer.valueOf(changeId), Integer.valueOf(authExtValue), Boolean.valueOf(sync)}) == null) {
            mLastRefreshTime = System.currentTimeMillis();
            UserInfoThread thread = new UserInfoThread(context, mHandler, changeId, authExtValue);

            if (sync) {
                thread.run();
            } else {
                thread.start();
            }
        }
    }

    /**
     * Puts the second host string in front of path, in the same way api does.
     */
    private static String buildIbUrl(String path) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("i", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path});
            if (result != null) {
                return (String) result.value;
            }
        }
        return "https://api2.service.example" + path;
    }

    /**
     * Creates the single instance on first use with double-checked locking on the class object. In
     * debug builds a call from a non-main process is raised through Logger.throwException before
     * the instance is built.
     */
    public static SpipeData instance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("instance", "()Lcom/ss/android/account/SpipeData;", null, new Object[0]);
            if (result != null) {
                return (SpipeData) result.value;
            }
        }
        if (sInstance == null) {
            synchronized (SpipeData.class) {
                if (sInstance == null) {
                    if (Logger.debug()
                            && !com.bytedance.frameworks.baselib.network.http.util.ProcessUtils.isMainProcess(AbsApplication.getAppContext())) {
                        Logger.throwException(new RuntimeException(
                                "SpipeData.instance() can not be called in the non-main process."));
                    }
                    sInstance = new SpipeData(AbsApplication.getInst());
                }
            }
        }
        return sInstance;
    }

    /**
     * Leaves every field at its initializer. Persisted state arrives only through loadData or the
     * lazy loadLoginData.
     */
    private SpipeData(Context context) {
    }

    /**
     * Sends the logout request and handles the answer in an anonymous callback, stamping
     * mLastAuthTime before sending. The callback's a and e overrides cast the response and forward
     * to onError and onSuccess. A silent logout still reports its failure event but posts no error
     * message.
     */
    private void logout(final boolean silent, final String logoutTrigger) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logout", "(ZLjava/lang/String;)V", this, new Object[]{Boolean.valueOf(silent), logoutTrigger}) == null) {
            mLastAuthTime = System.currentTimeMillis();
            e.b(mContext).a("user_logout", (Map) null, (com.bytedance.sdk.account.api.a.a) new com.bytedance.sdk.account.b_2() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void a(com.bytedance.sdk.account.api.a.b response, int error) {
                    onError((com.bytedance.sdk.account.api.a.c) response, error);
                }

                // Posts MSG_LOGOUT_OK, and handleMsg later sets hasLogoutOnce and clears the
                // session with notification. The report just after uses getUserId, which still
                // returns the old id because the queued message has not run yet.
                public void onSuccess(com.bytedance.sdk.account.api.a.c response) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/LogoutApiResponse;)V", this, new Object[]{response}) == null) {
                        String result = response.b();
                        SpipeData.this.mHandler.obtainMessage(MSG_LOGOUT_OK, result).sendToTarget();
                        AccountEventReporter.logoutResultEvent(logoutTrigger, 1, 0, null, String.valueOf(SpipeData.this.getUserId()));
                        try {
                            AccountQualityEvent.INSTANCE.sendLoginSlardarEvent("logout", 0, new JSONObject().put("trigger", logoutTrigger));
                        } catch (JSONException ex) {
                            EnsureManager.ensureNotReachHere(ex, "logout");
                        }
                    }
                }

                // Reports the failure with the error code and response.g. Only a non-silent logout
                // posts MSG_LOGOUT_ERROR, with the code in arg1 and response.g in obj. The local
                // session is not cleared on this path.
                public void onError(com.bytedance.sdk.account.api.a.c response, int error) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onError", "(Lcom/bytedance/sdk/account/api/call/LogoutApiResponse;I)V", this, new Object[]{response, Integer.valueOf(error)}) == null) {
                        AccountEventReporter.logoutResultEvent(logoutTrigger, 0, error, response.g, String.valueOf(SpipeData.this.getUserId()));
                        if (!silent) {
                            Message message = SpipeData.this.mHandler.obtainMessage(MSG_LOGOUT_ERROR);
                            message.arg1 = error;
                            message.obj = response.g;
                            SpipeData.this.mHandler.sendMessage(message);
                        }
                        try {
                            AccountQualityEvent.INSTANCE.sendLoginSlardarEvent("logout", error, new JSONObject().put("trigger", logoutTrigger).put("reason", response.g));
                        } catch (JSONException ex) {
                            EnsureManager.ensureNotReachHere(ex, "logout");
                        }
                    }
                }

                @Override
                public void e(com.bytedance.sdk.account.api.a.b response) {
                    onSuccess((com.bytedance.sdk.account.api.a.c) response);
                }
            });
        }
    }

    /**
     * Sends the same event name and payload to AppLog, the monitor and ALog. The stack comes from
     * a new Exception, so it shows where this method was called. Any exception is swallowed, so
     * reporting cannot break the caller.
     */
    public static void uploadEventTest(String event, String log) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("uploadEventTest", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{event, log}) == null) {
            try {
                JSONObject extra = new JSONObject();
                extra.put("log", log);
                Exception stack = new Exception();
                extra.put("stack", StackTraces.getStackTraceString(stack));
                AppLogNewUtils.onEventV3(event, extra);
                MonitorUtils.monitorEvent(event, extra, null, null);
                ALog.e(event, log, stack);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same as the two-argument form, except the stack and the ALog entry come from the given
     * throwable.
     */
    public static void uploadEventTest(String event, String log, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("uploadEventTest", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{event, log, throwable}) == null) {
            try {
                JSONObject extra = new JSONObject();
                extra.put("log", log);
                extra.put("stack", StackTraces.getStackTraceString(throwable));
                AppLogNewUtils.onEventV3(event, extra);
                MonitorUtils.monitorEvent(event, extra, null, null);
                ALog.e(event, log, throwable);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends an already built payload to AppLog and the monitor. ALog gets the JSON text only when
     * extra is non-null, and exceptions are swallowed.
     */
    private void uploadEventTest(String event, JSONObject extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("uploadEventTest", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{event, extra}) == null) {
            try {
                AppLogNewUtils.onEventV3(event, extra);
                MonitorUtils.monitorEvent(event, extra, null, null);
                if (extra != null) {
                    ALog.e(event, extra.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Holds the mListeners lock so that an add cannot overlap the iteration in
     * notifyAccountListeners.
     */
    @Override
    public void addAccountListener(OnAccountRefreshListener accountListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addAccountListener", "(Lcom/alvabex/account/protocol/OnAccountRefreshListener;)V", this, new Object[]{accountListener}) == null) {
            synchronized (mListeners) {
                mListeners.add(accountListener);
            }
        }
    }

    /**
     * Ignores null. The list is created lazily on the first add.
     */
    @Override
    public void addOnAccountDefaultInfoRefreshListener(OnAccountDefaultInfoRefreshListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addOnAccountDefaultInfoRefreshListener", "(Lcom/alvabex/account/protocol/OnAccountDefaultInfoRefreshListener;)V", this, new Object[]{listener}) == null) {
            if (listener == null) {
                return;
            }
            if (mOnAccountDefaultInfoRefreshListeners == null) {
                mOnAccountDefaultInfoRefreshListeners = new CopyOnWriteArrayList<>();
            }
            mOnAccountDefaultInfoRefreshListeners.add(listener);
        }
    }

    @Override
    public void addThirdAccountListener(OnThirdAccountLogoutListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addThirdAccountListener", "(Lcom/alvabex/account/protocol/OnThirdAccountLogoutListener;)V", this, new Object[]{listener}) == null) {
            mThirdAccountListener.add(listener);
        }
    }

    @Override
    public void addThirdAuthListener(OnThirdAuthListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addThirdAuthListener", "(Lcom/alvabex/account/protocol/OnThirdAuthListener;)V", this, new Object[]{listener}) == null) {
            mThirdAuthListener.add(listener);
        }
    }

    @Override
    public void addUserUpdateListener(OnUserUpdateListener userupdateListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addUserUpdateListener", "(Lcom/alvabex/account/protocol/OnUserUpdateListener;)V", this, new Object[]{userupdateListener}) == null) {
            mUpdateListeners.add(userupdateListener);
        }
    }

    /**
     * Only delegates to isLogin, so it triggers the same lazy load of the login flag.
     */
    @Override
    public boolean checkDiggLogin() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("checkDiggLogin", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isLogin();
    }

    /**
     * Calls onAccountDefaultInfoRefresh on each non-null listener. The copy-on-write list iterates
     * over a snapshot, so a listener that removes itself during the call does not disturb the
     * loop.
     */
    void dispatchDefaultInfoChange() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("dispatchDefaultInfoChange", "()V", this, new Object[0]) == null) {
            if (CollectionUtils.isEmpty(mOnAccountDefaultInfoRefreshListeners)) {
                return;
            }
            Iterator<OnAccountDefaultInfoRefreshListener> iterator = mOnAccountDefaultInfoRefreshListeners.iterator();
            while (iterator.hasNext()) {
                OnAccountDefaultInfoRefreshListener listener = iterator.next();
                if (listener != null) {
                    listener.onAccountDefaultInfoRefresh();
                }
            }
        }
    }

    /**
     * Inverse of getActionId: 1 to 25 index ACTION_ARRAY directly. A null slot such as 14 returns
     * null, as do 0, negatives and 26 upward.
     */
    @Override
    public String getActionById(int id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getActionById", "(I)Ljava/lang/String;", this, new Object[]{Integer.valueOf(id)});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (id > 0 && id < ACTION_ARRAY.length) {
            return ACTION_ARRAY[id];
        }
        return null;
    }

    /**
     * Builds a new AvatarInfo on each call from the current avatar URL and approve URL, then
     * copies authV into it.
     */
    @Override
    public AvatarInfo getAvatarInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAvatarInfo", "()Lcom/alvabex/commonui/view/avatar/AvatarInfo;", this, new Object[0]);
            if (result != null) {
                return (AvatarInfo) result.value;
            }
        }
        AvatarInfo avatarInfo = new AvatarInfo(mAvatarUrl, mApproveUrl);
        avatarInfo.setAuthV(authV);
        return avatarInfo;
    }

    @Override
    public String getAvatarUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAvatarUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mAvatarUrl;
    }

    @Override
    public String getBackgroundImageUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getBackgroundImageUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mBackgroundImageUrl;
    }

    /**
     * Chosen only by PremiumUtils.isPremium(). getThirdPlatformId uses this value for both 'aweme'
     * and 'aweme_v2'.
     */
    public String getDouyinPlatformId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDouyinPlatformId", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return PremiumUtils.isPremium() ? "2101" : "2095";
    }

    public String getErrorConnectSwitchTip() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getErrorConnectSwitchTip", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mErrorConnectSwitchTip;
    }

    /**
     * Returns the deprecated mLoginMethod, not loginMethod.
     * isThirdPartLoginInvalideAndNeedBindMobile compares this value with 2, 3 and 4.
     */
    public int getLastLoginMethod() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastLoginMethod", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mLoginMethod;
    }

    @Override
    public LoginParams.Source getLastLoginSource() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastLoginSource", "()Lcom/alvabex/account/constants/LoginParams$Source;", this, new Object[0]);
            if (result != null) {
                return (LoginParams.Source) result.value;
            }
        }
        return this.mLastLoginSource;
    }

    public long getLastSessionTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLastSessionTime", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return mLastAuthTime;
    }

    /**
     * Returns a new list of the mPlatforms items whose mLogin is set, in array order, so MOBILE is
     * never included. While logged out the list is empty, even if flags on the items remain set.
     */
    @Override
    public List<PlatformItem> getLoginPlatforms() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLoginPlatforms", "()Ljava/util/List;", this, new Object[0]);
            if (result != null) {
                return (List<PlatformItem>) result.value;
            }
        }
        List<PlatformItem> platfromItems = new ArrayList<PlatformItem>();

        if (!mIsLogin) {
            return platfromItems;
        }

        for (PlatformItem item : mPlatforms) {
            if (item.mLogin) {
                platfromItems.add(item);
            }
        }

        return platfromItems;
    }

    @Override
    public long getMediaId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMediaId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return mMediaId;
    }

    public String getPgcAvatarUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPgcAvatarUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mPgcAvatarUrl;
    }

    @Override
    public long getPgcMediaId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPgcMediaId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return mPgcMediaId;
    }

    public String getPgcName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPgcName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mPgcName;
    }

    /**
     * Returns the internal array, so a caller that writes to it or to its items changes this
     * object's state.
     */
    @Override
    public PlatformItem[] getPlatforms() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPlatforms", "()[Lcom/alvabex/account/protocol/PlatformItem;", this, new Object[0]);
            if (result != null) {
                return (PlatformItem[]) result.value;
            }
        }
        return mPlatforms;
    }

    /**
     * Starts at 100 and subtracts 40 for a default avatar, 40 for a default name and 20 for a
     * default description. A default name and description give 100 − 40 − 20 = 40, and all three
     * give 0.
     */
    @Override
    public int getProfileCompleteDegree() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getProfileCompleteDegree", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        int completeDegree = 100;
        if (isDefaultAvatar()) {
            completeDegree -= 40;
        }
        if (isDefaultName()) {
            completeDegree -= 40;
        }
        if (isDefaultDesc()) {
            completeDegree -= 20;
        }
        return completeDegree;
    }

    /**
     * Same value as SETTING_SP.
     */
    @Override
    public String getSPName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSPName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return SETTING_SP;
    }

    @Override
    public String getScreenName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getScreenName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mScreenName;
    }

    @Override
    public String getSecUserId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSecUserId", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mSecUserId;
    }

    @Override
    public String getSessionKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSessionKey", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mSessionKey;
    }

    /**
     * Maps a platform name to a numeric login method: 'weixin' 2, 'qzone_sns' 3, 'sina_weibo' 4,
     * 'aweme' and 'aweme_v2' both 9, 'mobile' 1. Null, empty or any other name gives 0. Codes 2, 3
     * and 4 are the ones isThirdPartLoginInvalideAndNeedBindMobile checks.
     */
    public int getThirdLoginMethod(String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getThirdLoginMethod", "(Ljava/lang/String;)I", this, new Object[]{platformName});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (TextUtils.isEmpty(platformName)) {
            return 0;
        }

        if (platformName.equals("qzone_sns")) {
            return 3;
        } else if (platformName.equals("weixin")) {
            return 2;
        } else if (platformName.equals("sina_weibo")) {
            return 4;
        } else if (platformName.equals("aweme")) {
            return 9;
        } else if (platformName.equals("aweme_v2")) {
            return 9;
        } else if (platformName.equals("mobile")){
            return 1;
        }

        return 0;
    }

    /**
     * Returns fixed ids for 'qzone_sns', 'weixin' and 'sina_weibo'. Both Douyin names take the
     * premium-dependent id from getDouyinPlatformId. Anything else, including 'mobile', gives an
     * empty string.
     */
    @Override
    public String getThirdPlatformId(String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getThirdPlatformId", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{platformName});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (TextUtils.isEmpty(platformName)) {
            return "";
        }

        if (platformName.equals("qzone_sns")) {
            return "131";
        } else if (platformName.equals("weixin")) {
            return "51";
        } else if (platformName.equals("sina_weibo")) {
            return "130";
        } else if (platformName.equals("aweme")) {
            return getDouyinPlatformId();
        } else if (platformName.equals("aweme_v2")) {
            return getDouyinPlatformId();
        }

        return "";
    }

    @Override
    public CommonUserAuthInfo getUserAuthInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserAuthInfo", "()Lcom/alvabex/framework/entity/user/CommonUserAuthInfo;", this, new Object[0]);
            if (result != null) {
                return (CommonUserAuthInfo) result.value;
            }
        }
        return mUserAuthInfo;
    }

    @Override
    public String getUserDescription() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserDescription", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mUserDescription;
    }

    @Override
    public int getUserGender() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserGender", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return mGender;
    }

    /**
     * Loads the persisted login data on first use, so the id is valid before loadData runs. After
     * invalidateSession or a logged-out refresh it returns 0.
     */
    @Override
    public long getUserId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        if (!mIsLoginLoaded) {
            loadLoginData(Pluto.openPreferences(AbsApplication.getAppContext(), SETTING_SP, Context.MODE_PRIVATE));
        }
        return mUserId;
    }

    @Override
    public String getUserName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return mUserName;
    }

    /**
     * Runs on the main looper. Both result codes set mRefreshingId to -1, so onResume can start
     * another request. Only the success code 1001 first copies mChangeId into mRefreshedId, which
     * marks that change as refreshed.
     */
    @Override
    public void handleMsg(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
            int what = msg.what;
            switch (what) {
                case MSG_LOGOUT_OK:
                    // The flag is set before invalidateSession(true), which queues a further
                    // MSG_NOTIFY_ACCOUNT_REFRESH for the listeners. If the state was already
                    // logged out, nothing is cleared and no notification follows.
                    setHasLogoutOnce(true);
                    invalidateSession();
                    break;
                case MSG_USERINFO_ERROR:
                    mRefreshingId = -1;
                    handleUserinfoError(msg);
                    break;
                case MSG_NOTIFY_ACCOUNT_REFRESH:
                    // Notifies with change and forceUpdate true, code 0 and no extra, so the
                    // third-account listeners are skipped.
                    notifyAccountListeners(true, true, 0, null);
                    break;
                case 1001:
                    mRefreshedId = mChangeId;
                    mRefreshingId = -1;
                    onUserInfoRefreshed(msg);
                    break;
                case MSG_LOGOUT_ERROR:
                    onLogoutError(msg);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Turns a failed SSO login response into a bus event or an account-listener notification. A
     * null response leaves code at -1, which matches no case, so the listeners get the default
     * message id and an empty bundle. Codes 1030, 1041 and 2001 post bus events and return early.
     * Every other code ends in notifyAccountListeners with change and forceUpdate false.
     */
    public void handleSSOError(com.bytedance.sdk.account.api.a.e ssoResponse, String platform, String platformAppId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("handleSSOError", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{ssoResponse, platform, platformAppId}) == null) {
            int code = -1;
            Bundle bundle = new Bundle();
            if (ssoResponse != null) {
                code = ssoResponse.e;
                bundle.putInt("error_code", code);
                bundle.putString("extra_auth_token", ssoResponse.n);
                bundle.putString("bundle_error_tip", ssoResponse.l);
                bundle.putString("extra_confirm_bind_exist_tips", ssoResponse.m);
                bundle.putString("bundle_platform", platform);
                bundle.putString("bundle_platform_app_id", platformAppId);
                bundle.putString("bundle_error_message", ssoResponse.g);
                if (ssoResponse.b() != null) {
                    bundle.putString("profile_key", ssoResponse.b());
                }
            }
            int messageId = R.string.a8o;
            switch (code) {
                // Keeps the tip for getErrorConnectSwitchTip, then posts the full bundle on the
                // bus. The account listeners are not told.
                case 1030:
                case 1041:
                    if (ssoResponse != null) {
                        mErrorConnectSwitchTip = ssoResponse.l;
                    }
                    ConnectSwitchEvent event = new ConnectSwitchEvent(bundle);
                    BusProvider.post(event);
                    return;
                // Marks the current change as refreshed and clears the session without its own
                // notification message. The notifyAccountListeners call after the switch stands in
                // for it.
                case 1:
                    mRefreshedId = mChangeId;
                    messageId = R.string.a8m;
                    invalidateSession(false);
                    break;
                case -12:
                    messageId = R.string.a8l;
                    break;
                case -15:
                    messageId = R.string.a8j;
                    break;
                // Reachable only with a non-null response, because code stays -1 otherwise. The
                // token joins the bundle, and the default message id is kept.
                case LOGIN_ACCOUNT_LOGOUT_ERROR:
                    bundle.putString("token", ssoResponse.p);
                    break;
                case -14:
                    messageId = R.string.a8k;
                    break;
                // profile_key is present only when the response supplied one, so the event may
                // carry null.
                case LOGIN_ERROR_CODE_NEED_BIND:
                    String key = bundle.getString("profile_key");
                    ProfileCompleteEvent completeEvent = new ProfileCompleteEvent(key);
                    BusProvider.post(completeEvent);
                    return;
            }
            notifyAccountListeners(false, false, messageId, bundle);
        }
    }

    /**
     * Error path for failed user info requests, keyed on msg.arg1, with its own codes: 111, 2001,
     * 12, 15, 105 and 14. Message.getData creates an empty Bundle when none was set. So data is
     * never null here, and on the notifying path the third-account listeners are always called.
     */
    protected void handleUserinfoError(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("handleUserinfoError", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
            int arg = msg.arg1;
            Bundle data = msg.getData();
            int res = R.string.a8o;
            switch (arg) {
                case OP_ERROR_CONNECT_SWITCH:
                    if (data != null) {
                        mErrorConnectSwitchTip = data.getString("bundle_error_tip");
                    }
                    BusProvider.post(new ConnectSwitchEvent(data));
                    return;
                case LOGIN_ERROR_CODE_NEED_BIND:
                    String key = data != null ? data.getString("profile_key") : "";
                    BusProvider.post(new ProfileCompleteEvent(key));
                    return;
                case 12:
                    res = R.string.a8l;
                    break;
                case 15:
                    res = R.string.a8j;
                    break;
                // Like SSO code 1: it marks the change as refreshed and clears the session. The
                // notification comes only from the call below the switch.
                case 105:
                    res = R.string.a8m;
                    mRefreshedId = mChangeId;
                    invalidateSession(false);
                    break;
                case 14:
                    res = R.string.a8k;
                    break;
            }
            notifyAccountListeners(false, false, res, data);
        }
    }

    @Override
    public boolean hasLogoutOnce() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasLogoutOnce", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mHasLogoutOnce;
    }

    /**
     * Checks only mPlatforms, so a bound mobile number alone gives false. It also gives false
     * whenever logged out.
     */
    @Override
    public boolean hasPlatformBinded() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasPlatformBinded", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (!mIsLogin) {
            return false;
        }

        for (PlatformItem item : mPlatforms) {
            if (item.mLogin) {
                return true;
            }
        }

        return false;
    }

    /**
     * Public form that always asks for the queued account-refresh notification.
     */
    @Override
    public void invalidateSession() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("invalidateSession", "()V", this, new Object[0]) == null) {
            invalidateSession(true);
        }
    }

    /**
     * Clears a logged-in session. When already logged out it does nothing, not even persisting.
     * Setting mRefreshedId and mRefreshingId to the new mChangeId makes onResume return at its
     * first check. That lasts until a request result sets mRefreshingId to -1 or mChangeId moves
     * again.
     */
    void invalidateSession(boolean doNotify) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("invalidateSession", "(Z)V", this, new Object[]{Boolean.valueOf(doNotify)}) != null) {
            return;
        }
        if (mIsLogin) {
            mIsLogin = false;
            mUserId = 0;
            mSecUserId = "";
            mSessionKey = "";
            // Pushes the zeroed id and empty session key to AppLog at once, so events logged after
            // this point are not tied to the old user.
            AppLog.setUserId(mUserId);
            AppLog.setSessionKey(mSessionKey);

            mUserName = "";
            mGender = GENDER_NONE;
            mScreenName = "";
            mUserDescription = "";
            mUserScore = 0;
            mUserVerified = false;
            mIsRecommendAllowed = false;
            mChangeId++;
            mRefreshedId = mRefreshingId = mChangeId;
            mUserAuthInfo = null;

            // Clears the binding flag of each item in mPlatforms before saveData writes the login
            // platform list.
            final int size = mPlatforms.length;

            for (int i = 0; i < size; i++) {
                mPlatforms[i].mLogin = false;
            }
            mMediaId = 0;
            mIsNewUser = false;
            // Persists the cleared state first. The notification is only queued on mHandler, so
            // the listeners run after this method returns.
            saveData(mContext);
            if (doNotify) {
                mHandler.sendEmptyMessage(MSG_NOTIFY_ACCOUNT_REFRESH);
            }
            setZhimaVerifyStatus(false);
            // Sends one of two diagnostic events, chosen by accountApi.c(). Each carries this
            // call's stack trace and values read from accountApi. The recorded mIsLogin is false
            // in every case, because it was cleared above. Any exception is swallowed.
            try {
                com.bytedance.sdk.account.api.e accountApi = e.a(mContext);
                if (accountApi != null) {
                    if (accountApi.c()) {
                        String throwString = getDetailMessage(new Exception("this is a log"));
                        Logger.d("SpipeData", throwString);
                        JSONObject extra = new JSONObject();
                        extra.put("method", "invalidateSession");
                        extra.put("mIsLogin", mIsLogin);
                        extra.put("sdk_is_login", accountApi.c());
                        extra.put("sdk_user_id", accountApi.d());
                        extra.put("sdk_session_key", !TextUtils.isEmpty(accountApi.b()));
                        extra.put("call_stacktrace", throwString);
                        uploadEventTest("spipe_data_invalidate_session_3", extra);
                    } else {
                        String throwString = getDetailMessage(new Exception("this is a log"));
                        Logger.d("SpipeData", throwString);
                        JSONObject extra = new JSONObject();
                        extra.put("method", "invalidateSession");
                        extra.put("mIsLogin", mIsLogin);
                        extra.put("sdk_is_login", accountApi.c());
                        extra.put("sdk_user_id", accountApi.d());
                        extra.put("sdk_session_key", !TextUtils.isEmpty(accountApi.b()));
                        extra.put("call_stacktrace", throwString);
                        uploadEventTest("spipe_data_invalidate_session_no_check", extra);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the persisted flag on each call instead of caching it, and returns false without a
     * context.
     */
    @Override
    public boolean isAccountVerified() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isAccountVerified", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (mContext == null) {
            return false;
        }

        final SharedPreferences preferences = Pluto.openPreferences(mContext, SpipeData.SETTING_SP, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_USER_ACCOUNT_VERIFIED, false);
    }

    /**
     * Goes through isPlatformBinded, which searches mAllPlatforms, the only array that holds
     * MOBILE.
     */
    @Override
    public Boolean isBindMobile() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isBindMobile", "()Ljava/lang/Boolean;", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isPlatformBinded(PlatformItem.MOBILE.mName);
    }

    @Override
    public boolean isDefaultAvatar() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDefaultAvatar", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mIsDefaultAvatar;
    }

    @Override
    public boolean isDefaultDesc() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDefaultDesc", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mIsDefaultDesc;
    }

    @Override
    public boolean isDefaultName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDefaultName", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mIsDefaultName;
    }

    public boolean isGeneratedUsername() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isGeneratedUsername", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mIsGenerated;
    }

    /**
     * Triggers the lazy read of is_login and user_id on first use, so it answers correctly before
     * loadData.
     */
    @Override
    public boolean isLogin() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isLogin", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (!mIsLoginLoaded) {
            loadLoginData(Pluto.openPreferences(AbsApplication.getAppContext(), SETTING_SP, Context.MODE_PRIVATE));
        }
        return mIsLogin;
    }

    @Override
    public boolean isNewUser() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isNewUser", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mIsNewUser;
    }

    /**
     * Matches by exact name across mAllPlatforms, MOBILE included. It gives false while logged out
     * or for a null or empty name.
     */
    @Override
    public boolean isPlatformBinded(String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isPlatformBinded", "(Ljava/lang/String;)Z", this, new Object[]{platformName});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (!mIsLogin || StringUtils.isEmpty(platformName)) {
            return false;
        }

        for (PlatformItem item : mAllPlatforms) {
            if (item.mLogin && item.mName.equals(platformName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gives true once more than getWeiboExpiredPeriod() days have passed since the last true
     * result, and records now as the new start. The period therefore restarts with each true
     * answer. The 24L makes the product long, so 7 days gives 604,800,000 ms without int overflow.
     * The new timestamp stays in memory until saveData writes it.
     */
    public boolean isShowWeiboExpired() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isShowWeiboExpired", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        long period = System.currentTimeMillis() - mLastShowWeiboExpiredTime;
        int expiredTime = AccountGlobalSetting.getInstance().getWeiboExpiredPeriod();
        boolean show = period > expiredTime * 24L * 60 * 60 * 1000;
        if (show) {
            mLastShowWeiboExpiredTime = System.currentTimeMillis();
        }
        return show;
    }

    /**
     * Gives true only when the setting is on, the user is logged in, the last login method is 2, 3
     * or 4, and no 'mobile' binding exists.
     */
    @Override
    public boolean isThirdPartLoginInvalideAndNeedBindMobile() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isThirdPartLoginInvalideAndNeedBindMobile", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (AppSettings.inst().mThirdLoginInvalide.enable()) {
            SpipeData spipeData = SpipeData.instance();
            if (spipeData.isLogin()) {
                int loginMethod = spipeData.getLastLoginMethod();
                if (loginMethod == 2 || loginMethod == 3 || loginMethod == 4) {
                    return !spipeData.isPlatformBinded("mobile");
                }
            }
        }
        return false;
    }

    @Override
    public boolean isUserVerified() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUserVerified", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mUserVerified;
    }

    /**
     * Matches names in mPlatforms only, so 'mobile' and null both give false. A null argument
     * makes equals return false.
     */
    public boolean isValidPlatform(String platformName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isValidPlatform", "(Ljava/lang/String;)Z", this, new Object[]{platformName});
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        for (PlatformItem platform : mPlatforms) {
            if (platform.mName.equals(platformName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isVideoClarityShouldLogin() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isVideoClarityShouldLogin", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return LoginEntranceConfig.isVideoClarityShouldLogin();
    }

    @Override
    public boolean isVideoHistoryShowLoginEntrance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isVideoHistoryShowLoginEntrance", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return LoginEntranceConfig.isVideoHistoryShowLoginEntrance();
    }

    @Override
    public boolean isWithLiveCommercePermission() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isWithLiveCommercePermission", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return isWithLiveCommercePermission;
    }

    /**
     * Reads the persisted flag directly, as isAccountVerified does. invalidateSession resets it to
     * false.
     */
    @Override
    public boolean isZhimaVerified() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isZhimaVerified", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (mContext == null) {
            return false;
        }

        final SharedPreferences preferences = Pluto.openPreferences(mContext, SpipeData.SETTING_SP, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_USER_ZHIMA_VERIFIED, false);
    }

    /**
     * Restores the persisted state once per instance. loadLoginData must run before the AppLog and
     * account SDK steps that read mUserId and mIsLogin. The mChangeId bump makes onResume treat
     * the loaded data as unrefreshed: with mChangeId 1, mRefreshedId 0 and mLastRefreshTime 0, the
     * first resume with a network connection starts a request.
     */
    @Override
    public void loadData(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("loadData", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            if (mDataLoaded) {
                return;
            }

            final SharedPreferences preferences = Pluto.openPreferences(context, SETTING_SP, Context.MODE_PRIVATE);
            mSecUserId = preferences.getString(KEY_SEC_USER_ID, "");
            mSessionKey = preferences.getString(KEY_SESSION_KEY, "");
            mUserName = preferences.getString(KEY_USER_NAME, "");
            mGender = preferences.getInt(KEY_USER_GENDER, GENDER_NONE);
            mScreenName = preferences.getString(KEY_SCREEN_NAME, "");
            mUserVerified = preferences.getBoolean(KEY_USER_VERIFIED, false);
            // Goes through setAvatarUrl, which posts a user-update notification whenever the
            // stored URL differs from the current null field.
            setAvatarUrl(preferences.getString(KEY_AVATAR_URL, ""));
            setApproveUrl(preferences.getString(KEY_APPROVE_URL, ""));
            setAuthV(preferences.getString(KEY_AUTH_V, ""));
            mUserDescription = preferences.getString(KEY_USER_DESCRIPTION, "");
            mUserScore = preferences.getInt(KEY_USER_SCORE, 0);
            mIsRecommendAllowed = preferences.getBoolean(KEY_IS_RECOMMEND_ALLOWED, false);
            mRecommendHintMessage = preferences.getString(KEY_RECOMMEND_HINT_MESSAGE, "");
            mLastShowWeiboExpiredTime = preferences.getLong(KEY_LAST_SHOW_WEIBO_EXPIRED_TIME, 0);

            mLoginMethod = preferences.getInt(USER_LOGIN_METHOD, 0);
            loginMethod = preferences.getInt(KEY_LOGIN_METHOD, 0);
            mMediaId = preferences.getLong(KEY_MEDIA_ID, 0);

            // Does nothing if isLogin or getUserId has already loaded the flag and id.
            loadLoginData(preferences);

            mChangeId++;
            CommonUserAuthInfo authInfo = null;
            // An empty value or malformed JSON leaves mUserAuthInfo null. saveData writes "" for a
            // null value, so that state comes back the same way.
            final String userAuthInfo = preferences.getString(KEY_USER_AUTH_INFO, "");
            if (!TextUtils.isEmpty(userAuthInfo)) {
                try {
                    authInfo = CommonUserAuthInfo.extractFromJson(new JSONObject(userAuthInfo));
                } catch (JSONException exception) {
                }
            }

            mUserAuthInfo = authInfo;

            // The login list is a comma-joined name string such as 'nameA,nameB'. Items whose
            // mName appears in it get mLogin set. Expiry times are restored only inside this
            // branch, so they are skipped when no platform was logged in. A key missing from the
            // JSON counts as null and is left alone.
            try {
                Map<String, String> selectedPlatforms = new HashMap<String, String>();
                String loginPlatforms = preferences.getString(KEY_LOGIN_PLATFORMS, null);

                final String expirePlatforms = preferences.getString(KEY_EXPIRE_PLATFORMS, null);
                JSONObject jsonObject;

                if (StringUtils.isEmpty(expirePlatforms)) {
                    jsonObject = new JSONObject();
                } else {
                    jsonObject = new JSONObject(expirePlatforms);
                }
                if (!StringUtils.isEmpty(loginPlatforms)) {
                    String[] ps = loginPlatforms.split(",");
                    if (ps != null && ps.length > 0) {
                        for (String p : ps) {
                            selectedPlatforms.put(p, p);
                        }
                        for (PlatformItem item : mAllPlatforms) {
                            if (selectedPlatforms.containsKey(item.mName)) {
                                item.mLogin = true;
                            }
                            if (!jsonObject.isNull(item.mName)) {
                                item.mNotTipExpiredTime = jsonObject.optLong(item.mName, -1);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.d(TAG, "load selection exception: " + ex);
            }

            // Marks mRecommendShowed for each item named in the comma-joined showed_platforms
            // value. A parse failure only logs.
            try {
                Map<String, String> showedPlatforms = new HashMap<String, String>();
                String showed = preferences.getString(KEY_SHOWED_PLATFORMS, null);
                if (!StringUtils.isEmpty(showed)) {
                    String[] ps = showed.split(",");
                    if (ps != null && ps.length > 0) {
                        for (String p : ps) {
                            showedPlatforms.put(p, null);
                        }
                        for (PlatformItem item : mAllPlatforms) {
                            if (showedPlatforms.containsKey(item.mName)) {
                                item.mRecommendShowed = true;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.d(TAG, "load showed platform exception: " + ex);
            }

            // A stored session string is moved into the WebView cookie jar, then deleted, so this
            // runs at most once for each stored value.
            String session = preferences.getString(KEY_SESSION, null);

            Logger.d(TAG, "loadSession, has session: " + !StringUtils.isEmpty(session));
            if (!StringUtils.isEmpty(session)) {
                // The cookie date must be in US locale and GMT for the expires attribute. Max-Age
                // 2591999 is one second short of 30 × 86,400 seconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                // The stored session id is moved into a cookie valid for 30 days.
                String cookieStr = "sessionid=" + session + "; Domain=.service.example; expires=" + dateFormat.format(new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000)) + "; Max-Age=2591999; Path=/";
                try {
                    CookieManager cookieManager = getCookieManager();
                    cookieManager.setCookie("https://www.service.example/", cookieStr);
                } catch (Throwable ignored) {

                }
                // The key is removed even when setting the cookie threw, so a failure is not
                // retried.
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(KEY_SESSION);
                SharedPrefsEditorCompat.apply(editor);
            }
            // A logged-out state keeps id 0 and skips this step, so AppLog keeps whatever values
            // it already had.
            if (mUserId > 0) {
                AppLog.setUserId(mUserId);
                AppLog.setSessionKey(mSessionKey);
            }

            // Runs once per preferences file. It initializes the account SDK, passes mUserId and
            // mIsLogin to the returned object, and then stores false so later loads skip the
            // block.
            if (preferences.getBoolean(KEY_SHOULD_SYNC_ACCOUNT_DATA, true)) {
                AccountSdkInitializer.initAccountSDK(GlobalContext.getApplication());
                com.bytedance.sdk.account.api.e accountApi = e.a(context);

                accountApi.a(mUserId);
                accountApi.a(mIsLogin);
                accountApi.a();
                accountApi.a("normal");
                preferences.edit().putBoolean(KEY_SHOULD_SYNC_ACCOUNT_DATA, false).apply();
            }

            e.a(context).a(this);
            mDataLoaded = true;
        }
    }

    /**
     * Reads the login flag and id, then makes them agree. is_login true with user_id 0 becomes
     * logged out with id 0. is_login false with user_id 42 keeps logged out and zeroes the id.
     * Only true with a positive id is kept. After the first call it does nothing.
     */
    private void loadLoginData(SharedPreferences sp) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("loadLoginData", "(Landroid/content/SharedPreferences;)V", this, new Object[]{sp}) == null) {
            if (!mIsLoginLoaded) {
                mIsLogin = sp.getBoolean(KEY_IS_LOGIN, false);
                mUserId = sp.getLong(KEY_USER_ID, 0);

                if (mIsLogin && mUserId <= 0) {
                    mIsLogin = false;
                    mUserId = 0;
                } else if (!mIsLogin && mUserId > 0) {
                    mUserId = 0;
                }
                mIsLoginLoaded = true;
            }
        }
    }

    /**
     * Public entry: always non-silent, so a failure also posts MSG_LOGOUT_ERROR.
     */
    @Override
    public void logout(String logoutTrigger) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logout", "(Ljava/lang/String;)V", this, new Object[]{logoutTrigger}) == null) {
            logout(false, logoutTrigger);
        }
    }

    /**
     * Finds the platform's index in mPlatforms and packs it as FLAG_NEW_PLATFORM | index. The
     * third entry, index 2, gives 0x80 | 2 = 130. hasPlatform false, an empty name, or a name
     * outside mPlatforms (such as MOBILE's) gives 0.
     */
    int makeAuthExtValue(boolean hasPlatform, String platform) {
        int authExt = 0;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("makeAuthExtValue", "(ZLjava/lang/String;)I", this, new Object[]{Boolean.valueOf(hasPlatform), platform});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (hasPlatform && !StringUtils.isEmpty(platform)) {
            int index = -1;

            for (int i = 0; i < mPlatforms.length; i++) {
                if (mPlatforms[i].mName.equals(platform)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                authExt = FLAG_NEW_PLATFORM | (index & MASK_PLATFORM_INDEX);
            }
        }
        return authExt;
    }

    /**
     * Notifies in a fixed order: the account service's depend gets onAccountRefresh first, then
     * AppDataListener.clear runs, then third-account listeners are called only when extra is
     * non-null, then mListeners under its lock. Because the lock is held during the callbacks, a
     * listener that adds or removes itself from another thread waits for the loop to finish.
     */
    void notifyAccountListeners(boolean change, boolean forceUpdate, int refreshCode, Bundle extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyAccountListeners", "(ZZILandroid/os/Bundle;)V", this, new Object[]{Boolean.valueOf(change), Boolean.valueOf(forceUpdate), Integer.valueOf(refreshCode), extra}) == null) {
            ((IAccountService) ServiceManager.getService(IAccountService.class)).getAccountDepend().onAccountRefresh(forceUpdate, refreshCode);
            AppDataListener appDataListener = com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry.createProxy(AppDataListener.class);
            if (appDataListener != null) {
                appDataListener.clear();
            }
            if (extra != null) {
                for (OnThirdAccountLogoutListener listener : mThirdAccountListener) {
                    if (listener != null) {
                        listener.onThirdAccountRefresh(extra);
                    }
                }
            }
            synchronized (mListeners) {
                for (OnAccountRefreshListener listener : mListeners) {
                    if (listener != null) {
                        listener.onAccountRefresh(change, forceUpdate, refreshCode);
                    }
                }
            }
        }
    }

    /**
     * Forwards the third-party auth result to each non-null registered listener, unchanged.
     */
    public void notifyThirdAuthListeners(String platform, int isBinding, int ret, String openId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyThirdAuthListeners", "(Ljava/lang/String;IILjava/lang/String;)V", this, new Object[]{platform, Integer.valueOf(isBinding), Integer.valueOf(ret), openId}) == null) {
            for (OnThirdAuthListener listener : mThirdAuthListener) {
                if (listener != null) {
                    listener.onThirdAuthResult(platform, isBinding, ret, openId);
                }
            }
        }
    }

    /**
     * Each listener gets onUserNameUpdate. A successful update that did not come from a page also
     * gets onUserInfoUpdate(null), so general user-info observers hear about it too.
     */
    void notifyUserNameUpdateListeners(boolean isSuccess, int errCode, String verbose, boolean fromPage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyUserNameUpdateListeners", "(ZILjava/lang/String;Z)V", this, new Object[]{Boolean.valueOf(isSuccess), Integer.valueOf(errCode), verbose, Boolean.valueOf(fromPage)}) == null) {
            for (OnUserUpdateListener listener : mUpdateListeners) {
                if (listener != null) {
                    listener.onUserNameUpdate(isSuccess, errCode, verbose, fromPage);
                    if (isSuccess && !fromPage) {
                        listener.onUserInfoUpdate(null);
                    }
                }
            }
        }
    }

    /**
     * Called from setAvatarUrl and setUserDescription with a null bundle. Listeners must handle a
     * null extra.
     */
    void notifyUserUpdateListeners(Bundle extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyUserUpdateListeners", "(Landroid/os/Bundle;)V", this, new Object[]{extra}) == null) {
            for (OnUserUpdateListener listener : mUpdateListeners) {
                if (listener != null) {
                    listener.onUserInfoUpdate(extra);
                }
            }
        }
    }

    void onLogoutError(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onLogoutError", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
            int code = msg.arg1;
        }
    }

    /**
     * Clears the session, with notification, only for an event whose a field is 2. Any other value
     * is ignored.
     */
    @Override
    public void onReceiveAccountEvent(com.bytedance.sdk.account.api.a_2 accountEvent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onReceiveAccountEvent", "(Lcom/bytedance/sdk/account/api/BDAccountEvent;)V", this, new Object[]{accountEvent}) == null) {
            if (accountEvent.a == 2) {
                invalidateSession(true);
            }
        }
    }

    /**
     * Starts a background refresh when one is due. It returns at once while a request for the
     * current change id is running. A pending change is refreshed once more than 25 seconds have
     * passed since the last start, and an up-to-date state once more than 20 minutes have passed.
     * For example, mChangeId 3, mRefreshedId 2 and a start 30 seconds ago trigger a request, while
     * mChangeId 3, mRefreshedId 3 and 10 minutes do not.
     */
    @Override
    public void onResume(Activity activity) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onResume", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            if (mChangeId == mRefreshingId) {
                return;
            }
            final long NEED_REFRESH_MIN = 25000L;
            final long CAN_REFRESH_TIME = 20 * 60 * 1000L;
            long now = System.currentTimeMillis();

            if ((mChangeId != mRefreshedId && now - mLastRefreshTime > NEED_REFRESH_MIN)
                    || (mChangeId == mRefreshedId && now - mLastRefreshTime > CAN_REFRESH_TIME)) {

                // Authorization screens never trigger a refresh, and without a network connection
                // nothing is sent.
                if (activity instanceof AuthorizeActivity) {
                    return;
                }

                if (activity instanceof SpipeAuthActivity) {
                    return;
                }

                if (!NetworkUtilsCompat.isNetworkOn()) {
                    return;
                }

                // Set before the request starts, so later resumes return at the first check until
                // handleMsg resets it to -1.
                mRefreshingId = mChangeId;
                getUserInfo(activity, mRefreshingId, 0, false);
            }
        }
    }

    /**
     * Merges a user info result into the fields and tracks whether anything visible changed. A
     * positive userId means logged in: each differing field is copied, and the platform bindings
     * are rebuilt from the result. A non-positive id clears a logged-in state. Afterwards it saves
     * only when something changed, resets the default-info flags, starts a new check when logged
     * in, and notifies the listeners.
     */
    @Override
    public void onUserInfoRefreshed(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onUserInfoRefreshed", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
            mLastAuthTime = System.currentTimeMillis();
            boolean dataChange = false;
            boolean forceUpdate = false;
            int refreshCode = R.string.a8o;

            // A payload that is not UserInfo changes nothing. Listeners are still notified, with
            // dataChange false and the generic message id.
            if (msg.obj instanceof UserInfoThread.UserInfo) {
                UserInfoThread.UserInfo userInfo = (UserInfoThread.UserInfo) msg.obj;
                long userId = userInfo.userId;

                if (userId > 0) {
                    // Moving from logged out to logged in asks CookieSyncManager to sync, and any
                    // error there is ignored.
                    if (!mIsLogin) {
                        mIsLogin = true;
                        try {
                            CookieSyncManager.getInstance().sync();
                        } catch (Throwable ignored) {

                        }
                        dataChange = true;
                    }


                    // The new-user flag is only ever set on this path. It is cleared by the
                    // logged-out branch below or by invalidateSession.
                    if (userInfo.isNewUser) {
                        mIsNewUser = true;
                    }

                    // The new id goes to AppLog immediately. The session key goes only in the save
                    // step below, and only when data changed.
                    if (mUserId != userId) {
                        mUserId = userId;
                        AppLog.setUserId(mUserId);
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mSecUserId, userInfo.secUserId)) {
                        mSecUserId = userInfo.secUserId;
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mUserName, userInfo.name)) {
                        mUserName = userInfo.name;
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mScreenName, userInfo.screenName)) {
                        mScreenName = userInfo.screenName;
                        dataChange = true;
                    }

                    if (mGender != userInfo.gender) {
                        mGender = userInfo.gender;
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mUserDescription, userInfo.description)) {
                        mUserDescription = userInfo.description;
                        dataChange = true;
                    }
                    // setAvatarUrl also posts a user-update notification to the main handler for
                    // this change.
                    if (!StringUtils.equal(mAvatarUrl, userInfo.avatarUrl)) {
                        setAvatarUrl(userInfo.avatarUrl);
                        dataChange = true;
                    }

                    AvatarInfo avatarInfo = userInfo.getAvatarInfo();
                    if (avatarInfo != null) {
                        if (!StringUtils.equal(mApproveUrl, avatarInfo.getApproveUrl())) {
                            setApproveUrl(avatarInfo.getApproveUrl());
                            dataChange = true;
                        }
                        if (!StringUtils.equal(authV, avatarInfo.getAuthV())) {
                            setAuthV(avatarInfo.getAuthV());
                            dataChange = true;
                        }
                    }

                    if (mUserVerified != userInfo.isUserVerified) {
                        mUserVerified = userInfo.isUserVerified;
                        dataChange = true;
                    }

                    if (!StringUtils.equal(mPgcAvatarUrl, userInfo.mediaAvatarUrl)) {
                        mPgcAvatarUrl = userInfo.mediaAvatarUrl;
                        dataChange = true;
                    }

                    if (mMediaId != userInfo.mediaId) {
                        mMediaId = userInfo.mediaId;
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mPgcName, userInfo.mediaName)) {
                        mPgcName = userInfo.mediaName;
                        dataChange = true;
                    }
                    if (mPgcMediaId != userInfo.mediaUid) {
                        mPgcMediaId = userInfo.mediaUid;
                        dataChange = true;
                    }
                    if (mIsRecommendAllowed != userInfo.isRecommendAllowed) {
                        mIsRecommendAllowed = userInfo.isRecommendAllowed;
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mRecommendHintMessage, userInfo.recommendHintMessage)) {
                        mRecommendHintMessage = userInfo.recommendHintMessage;
                        dataChange = true;
                    }
                    if (!StringUtils.equal(mSessionKey, userInfo.sessionKey)) {
                        mSessionKey = userInfo.sessionKey;
                        dataChange = true;
                    }
                    // Null-aware comparison: null against non-null counts as a change, and equal
                    // objects do not.
                    if (mUserAuthInfo != null ? !mUserAuthInfo.equals(userInfo.userAuthInfo) : userInfo.userAuthInfo != null) {
                        mUserAuthInfo = userInfo.userAuthInfo;
                        dataChange = true;
                    }
                    // Copied every time and left out of dataChange, so this flag alone never
                    // triggers a save or a change notification.
                    mIsGenerated = userInfo.isGenerated;
                    // Each item in mAllPlatforms is reset, then set from the result's map by name.
                    // If the result holds only one platform, every other item ends up unbound.
                    // Resetting mNotTipExpiredTime to -1 lets showPlatformExpiredDlg prompt for
                    // that platform again.
                    for (PlatformItem platform : mAllPlatforms) {
                        PlatformItem pi = userInfo.platformItems.get(platform.mName);

                        if ((pi != null && !platform.mLogin) ||
                                (pi == null && platform.mLogin)) {
                            dataChange = true;
                        }

                        platform.mLogin = false;
                        if (pi != null) {
                            platform.mLogin = true;
                            platform.mExpire = pi.mExpire;
                            platform.mExpireIn = pi.mExpireIn;
                            platform.mNickname = pi.mNickname;
                            platform.mAvatar = pi.mAvatar;
                            platform.mPlatformUid = pi.mPlatformUid;
                            platform.mModifyTime = pi.mModifyTime;
                            platform.mNotTipExpiredTime = -1;
                        }
                    }
                    // The listener code comes from arg1, which is 0 when the message was built by
                    // the String overload.
                    refreshCode = msg.arg1;
                    forceUpdate = true;
                    mIsLogin = true;
                } else {
                    if (mIsLogin) {
                        mIsLogin = false;
                        mUserId = 0;
                        mSecUserId = "";
                        mUserName = "";
                        mGender = GENDER_NONE;
                        mScreenName = "";
                        setAvatarUrl("");
                        setApproveUrl("");
                        mUserDescription = "";
                        mUserScore = 0;
                        mUserVerified = false;
                        mIsRecommendAllowed = false;
                        mSessionKey = "";
                        mUserAuthInfo = null;
                        mIsNewUser = false;
                        dataChange = true;
                    }
                }
            }
            // Writes the preferences and session key only when some field changed. Otherwise
            // nothing is stored.
            if (dataChange) {
                saveData(mContext);
                AppLog.setSessionKey(mSessionKey);
            }

            // The flags are reset on each refresh. While logged out they stay false and
            // getProfileCompleteDegree reads 100. While logged in, checkDefaultInfo fills them
            // asynchronously.
            mIsDefaultAvatar = false;
            mIsDefaultName = false;
            mIsDefaultDesc = false;
            if (mIsLogin) {
                checkDefaultInfo();
            }
            notifyAccountListeners(dataChange, forceUpdate, refreshCode, null);
        }
    }

    /**
     * Parses the JSON into a UserInfo and hands it over as a what-1001 message. The message is
     * processed directly on the calling thread, not queued, so the mRefreshingId and mRefreshedId
     * updates in handleMsg do not happen. If the JSON does not parse, nothing changes and no
     * listener is told.
     */
    @Override
    public void onUserInfoRefreshed(String sessionResponse) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onUserInfoRefreshed", "(Ljava/lang/String;)V", this, new Object[]{sessionResponse}) == null) {
            try {
                JSONObject sessionObj = new JSONObject(sessionResponse);
                UserInfoThread.UserInfo userInfo = UserInfoThread.parseUserInfo(sessionObj);
                onUserInfoRefreshed(Message.obtain(mHandler, 1001, userInfo));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens a new change: it bumps mChangeId, marks it as refreshing, starts the request
     * asynchronously, and returns that change id.
     */
    int refreshUserInfo(Context context, int authExt) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("refreshUserInfo", "(Landroid/content/Context;I)I", this, new Object[]{context, Integer.valueOf(authExt)});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        mLastAuthTime = System.currentTimeMillis();
        mChangeId++;
        mRefreshingId = mChangeId;
        getUserInfo(context, mRefreshingId, authExt, false);
        return mRefreshingId;
    }

    /**
     * Starts a request without bumping mChangeId. It passes the current mRefreshingId, which is -1
     * once a previous result or error has been handled.
     */
    @Override
    public void refreshUserInfo(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            getUserInfo(context, mRefreshingId, 0, false);
        }
    }

    /**
     * Forwards with no secret, accountAssociate false and no extra parameters.
     */
    public void refreshUserInfo(Context context, String platformName, String sessionKey) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{context, platformName, sessionKey}) == null) {
            refreshUserInfo(context, platformName, sessionKey, null, false, null);
        }
    }

    /**
     * Adds no channel id, accountAssociate false and no extra parameters.
     */
    public void refreshUserInfo(Context context, String platformName, String sessionKey, String authToken, String secret) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{context, platformName, sessionKey, authToken, secret}) == null) {
            refreshUserInfo(context, platformName, sessionKey, authToken, secret, null, false);
        }
    }

    public void refreshUserInfo(Context context, String platformName, String sessionKey, String authToken, String secret, String channelId, boolean accountAssociate) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V", this, new Object[]{context, platformName, sessionKey, authToken, secret, channelId, Boolean.valueOf(accountAssociate)}) == null) {
            refreshUserInfo(context, platformName, sessionKey, authToken, secret, channelId, accountAssociate, null);
        }
    }

    /**
     * Uses the current mChangeId without incrementing it, and packs the platform index through
     * makeAuthExtValue with hasPlatform true. A name outside mPlatforms therefore sends authExt 0.
     */
    public void refreshUserInfo(Context context, String platformName, String sessionKey, String authToken, String secret, String channelId, boolean accountAssociate, Map<String, String> extraParams) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/util/Map;)V", this, new Object[]{context, platformName, sessionKey, authToken, secret, channelId, Boolean.valueOf(accountAssociate), extraParams}) == null) {
            int authExt = makeAuthExtValue(true, platformName);
            UserInfoThread userInfoThread = new UserInfoThread(context, mHandler, mChangeId, platformName, sessionKey, authToken, secret, authExt, channelId, accountAssociate, extraParams);
            userInfoThread.start();
        }
    }

    /**
     * Variant without authToken and channel. Like the overload above, it does not touch the
     * refresh counters.
     */
    public void refreshUserInfo(Context context, String platformName, String sessionKey, String secret, boolean accountAssociate, Map<String, String> extraParams) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLjava/util/Map;)V", this, new Object[]{context, platformName, sessionKey, secret, Boolean.valueOf(accountAssociate), extraParams}) == null) {
            int authExt = makeAuthExtValue(true, platformName);
            UserInfoThread userInfoThread = new UserInfoThread(context, mHandler, mChangeId, platformName, sessionKey, authExt, secret, accountAssociate, extraParams);
            userInfoThread.start();
        }
    }

    /**
     * Passes code in the sessionKey position of the six-argument overload, with no secret and
     * accountAssociate false.
     */
    public void refreshUserInfo(Context context, String platformName, String code, Map<String, String> extraParams) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V", this, new Object[]{context, platformName, code, extraParams}) == null) {
            refreshUserInfo(context, platformName, code, null, false, extraParams);
        }
    }

    /**
     * Goes through refreshUserInfo(Context,int), so unlike the platform overloads above it opens a
     * new change id.
     */
    public void refreshUserInfo(Context context, String platformName, boolean hasPlatform) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfo", "(Landroid/content/Context;Ljava/lang/String;Z)V", this, new Object[]{context, platformName, Boolean.valueOf(hasPlatform)}) == null) {
            refreshUserInfo(context, makeAuthExtValue(hasPlatform, platformName));
        }
    }

    /**
     * Runs the request on the calling thread, so the caller must not be the main thread if
     * blocking there is a concern. The answer is still handled through mHandler on the main
     * looper.
     */
    @Override
    public void refreshUserInfoSync(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("refreshUserInfoSync", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            getUserInfo(context, mRefreshingId, 0, true);
        }
    }

    @Override
    public void removeAccountListener(OnAccountRefreshListener accountListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("removeAccountListener", "(Lcom/alvabex/account/protocol/OnAccountRefreshListener;)V", this, new Object[]{accountListener}) == null) {
            synchronized (mListeners) {
                mListeners.remove(accountListener);
            }
        }
    }

    @Override
    public void removeOnAccountDefaultInfoRefreshListener(OnAccountDefaultInfoRefreshListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("removeOnAccountDefaultInfoRefreshListener", "(Lcom/alvabex/account/protocol/OnAccountDefaultInfoRefreshListener;)V", this, new Object[]{listener}) == null) {
            if (mOnAccountDefaultInfoRefreshListeners != null && listener != null) {
                mOnAccountDefaultInfoRefreshListeners.remove(listener);
            }
        }
    }

    @Override
    public void removeThirdAccountListener(OnThirdAccountLogoutListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("removeThirdAccountListener", "(Lcom/alvabex/account/protocol/OnThirdAccountLogoutListener;)V", this, new Object[]{listener}) == null) {
            mThirdAccountListener.remove(listener);
        }
    }

    @Override
    public void removeThirdAuthListener(OnThirdAuthListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("removeThirdAuthListener", "(Lcom/alvabex/account/protocol/OnThirdAuthListener;)V", this, new Object[]{listener}) == null) {
            mThirdAuthListener.remove(listener);
        }
    }

    @Override
    public void removeUserUpdateListener(OnUserUpdateListener userupdateListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("removeUserUpdateListener", "(Lcom/alvabex/account/protocol/OnUserUpdateListener;)V", this, new Object[]{userupdateListener}) == null) {
            mUpdateListeners.remove(userupdateListener);
        }
    }

    /**
     * Updates the field and writes USER_LOGIN_METHOD right away, without waiting for saveData.
     */
    @Override
    public void restoreLoginMethod(int loginMethod) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("restoreLoginMethod", "(I)V", this, new Object[]{Integer.valueOf(loginMethod)}) == null) {
            mLoginMethod = loginMethod;
            if (mContext != null) {
                Pluto.openPreferences(mContext, SETTING_SP, Context.MODE_PRIVATE).edit().putInt(USER_LOGIN_METHOD, mLoginMethod).apply();
            }
        }
    }

    /**
     * Writes the whole in-memory state at once; a null context does nothing. Logged-in and showed
     * platforms are stored as names joined by commas in mAllPlatforms order, such as
     * 'nameA,nameB', with no trailing comma. Expiry times are stored as a JSON object.
     */
    @Override
    public void saveData(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("saveData", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            if (context == null) {
                return;
            }
            boolean first = true;
            StringBuilder builder = new StringBuilder();
            for (PlatformItem pi : mAllPlatforms) {
                if (pi.mLogin) {
                    if (!first) {
                        builder.append(",");
                    }
                    first = false;
                    builder.append(pi.mName);
                }
            }
            String selection = builder.toString();
            first = true;
            builder = new StringBuilder();

            for (PlatformItem pi : mAllPlatforms) {
                if (pi.mRecommendShowed) {
                    if (!first) {
                        builder.append(",");
                    }
                    first = false;
                    builder.append(pi.mName);
                }
            }
            String showedPlatforms = builder.toString();
            JSONObject expiredObj = new JSONObject();
            for (PlatformItem platformItem : mAllPlatforms) {
                // Only positive times are stored, so items at -1 are absent from the JSON and
                // loadData leaves them unchanged.
                if (platformItem.mNotTipExpiredTime > 0) {
                    try {
                        expiredObj.put(platformItem.mName, platformItem.mNotTipExpiredTime);
                    } catch (JSONException ignored) {
                    }
                }
            }

            final SharedPreferences.Editor editor = Pluto.openPreferences(context, SETTING_SP, Context.MODE_PRIVATE).edit();
            editor.putString(KEY_LOGIN_PLATFORMS, selection);
            editor.putString(KEY_EXPIRE_PLATFORMS, expiredObj.toString());
            editor.putString(KEY_SHOWED_PLATFORMS, showedPlatforms);
            editor.remove(KEY_SESSION); // 移除cookie
            editor.putBoolean(KEY_IS_LOGIN, mIsLogin);
            editor.putLong(KEY_USER_ID, mUserId);
            editor.putString(KEY_SEC_USER_ID, mSecUserId);
            editor.putString(KEY_SESSION_KEY, mSessionKey);
            editor.putString(KEY_USER_NAME, mUserName);
            editor.putInt(KEY_USER_GENDER, mGender);
            editor.putString(KEY_SCREEN_NAME, mScreenName);
            editor.putBoolean(KEY_USER_VERIFIED, mUserVerified);
            editor.putString(KEY_AVATAR_URL, mAvatarUrl);
            editor.putString(KEY_APPROVE_URL, mApproveUrl);
            editor.putString(KEY_AUTH_V, authV);
            editor.putString(KEY_USER_DESCRIPTION, mUserDescription);
            editor.putInt(KEY_USER_SCORE, mUserScore);
            editor.putLong(KEY_PGC_MEDIAID, mPgcMediaId);
            editor.putString(KEY_PGC_AVATAR_URL, mPgcAvatarUrl);
            editor.putString(KEY_PGC_NAME, mPgcName);
            editor.putBoolean(KEY_IS_RECOMMEND_ALLOWED, mIsRecommendAllowed);
            editor.putString(KEY_RECOMMEND_HINT_MESSAGE, mRecommendHintMessage);
            editor.putLong(KEY_LAST_SHOW_WEIBO_EXPIRED_TIME, mLastShowWeiboExpiredTime);
            editor.putLong(KEY_MEDIA_ID, mMediaId);
            // A null auth info is stored as "", which loadData reads back as null.
            editor.putString(KEY_USER_AUTH_INFO, mUserAuthInfo != null ? mUserAuthInfo.toJson() : "");
            editor.putInt(USER_LOGIN_METHOD, mLoginMethod);
            SharedPrefsEditorCompat.apply(editor);
        }
    }

    /**
     * Persists asynchronously through apply. The value is not cached in a field, and
     * isAccountVerified reads it back from the file.
     */
    @Override
    public void setAccountVerifyStatus(boolean verified) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAccountVerifyStatus", "(Z)V", this, new Object[]{Boolean.valueOf(verified)}) == null) {

            final SharedPreferences.Editor editor = Pluto.openPreferences(mContext, SpipeData.SETTING_SP, Context.MODE_PRIVATE)
                    .edit();
            editor.putBoolean(KEY_USER_ACCOUNT_VERIFIED, verified);
            SharedPrefsEditorCompat.apply(editor);
        }
    }

    public void setApproveUrl(String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setApproveUrl", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) {
            mApproveUrl = url;
        }
    }

    public void setAuthV(String authV) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAuthV", "(Ljava/lang/String;)V", this, new Object[]{authV}) == null) {
            this.authV = authV;
        }
    }

    /**
     * Stores the URL. If it differs, including a change from or to null, it posts a user-update
     * notification to the main handler. Posting means the listeners run after the caller returns,
     * even when the caller is already on the main thread.
     */
    @Override
    public void setAvatarUrl(String avatarUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) == null) {
            boolean changed = !TextUtils.equals(avatarUrl, mAvatarUrl);
            this.mAvatarUrl = avatarUrl;
            if (changed) {
                AbsApplication.getMainHandler().post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer2 = __fixer_ly06__;
                        if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                            notifyUserUpdateListeners(null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setBackgroundImageUrl", "(Ljava/lang/String;)V", this, new Object[]{backgroundImageUrl}) == null) {
            mBackgroundImageUrl = backgroundImageUrl;
        }
    }

    @Override
    public void setHasLogoutOnce(boolean hasLogoutOnce) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setHasLogoutOnce", "(Z)V", this, new Object[]{Boolean.valueOf(hasLogoutOnce)}) == null) {
            mHasLogoutOnce = hasLogoutOnce;
        }
    }

    @Override
    public void setHasShownLoginOnce(boolean hasShownLoginOnce) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setHasShownLoginOnce", "(Z)V", this, new Object[]{Boolean.valueOf(hasShownLoginOnce)}) == null) {
            mHasShownLoginOnce = hasShownLoginOnce;
        }
    }

    /**
     * Dispatches to the default-info listeners only when the value actually flips. The other two
     * setters do the same.
     */
    @Override
    public void setIsDefaultAvatar(boolean ifDefaultAvatar) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setIsDefaultAvatar", "(Z)V", this, new Object[]{Boolean.valueOf(ifDefaultAvatar)}) == null) {
            if (mIsDefaultAvatar != ifDefaultAvatar) {
                mIsDefaultAvatar = ifDefaultAvatar;
                dispatchDefaultInfoChange();
            }
        }
    }

    @Override
    public void setIsDefaultDesc(boolean ifDefaultDesc) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setIsDefaultDesc", "(Z)V", this, new Object[]{Boolean.valueOf(ifDefaultDesc)}) == null) {
            if (mIsDefaultDesc != ifDefaultDesc) {
                mIsDefaultDesc = ifDefaultDesc;
                dispatchDefaultInfoChange();
            }
        }
    }

    @Override
    public void setIsDefaultName(boolean ifDefaultName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setIsDefaultName", "(Z)V", this, new Object[]{Boolean.valueOf(ifDefaultName)}) == null) {
            if (mIsDefaultName != ifDefaultName) {
                mIsDefaultName = ifDefaultName;
                dispatchDefaultInfoChange();
            }
        }
    }

    @Override
    public void setLastLoginSource(LoginParams.Source loginSource) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setLastLoginSource", "(Lcom/alvabex/account/constants/LoginParams$Source;)V", this, new Object[]{loginSource}) == null) {
            this.mLastLoginSource = loginSource;
        }
    }

    /**
     * Changes only the in-memory flag, with no persistence and no notification. The next saveData
     * writes it.
     */
    @Override
    public void setLogin(boolean isLogin) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setLogin", "(Z)V", this, new Object[]{Boolean.valueOf(isLogin)}) == null) {
            this.mIsLogin = isLogin;
        }
    }

    public void setMediaId(long mediaId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setMediaId", "(J)V", this, new Object[]{Long.valueOf(mediaId)}) == null) {
            this.mMediaId = mediaId;
        }
    }

    /**
     * Same pattern as setAvatarUrl: the user-update listeners are told, through a posted task,
     * only when the text changed.
     */
    @Override
    public void setUserDescription(String userDescription) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setUserDescription", "(Ljava/lang/String;)V", this, new Object[]{userDescription}) == null) {
            final boolean changed = !TextUtils.equals(userDescription, mUserDescription);
            mUserDescription = userDescription;

            if (changed) {
                AbsApplication.getMainHandler().post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer2 = __fixer_ly06__;
                        if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                            notifyUserUpdateListeners(null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Accepts only GENDER_NONE through GENDER_FEMALE, 0 to 2. A value such as 3 or -1 is ignored
     * and the old gender stays.
     */
    public void setUserGender(int gender) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setUserGender", "(I)V", this, new Object[]{Integer.valueOf(gender)}) == null) {
            if (gender >= GENDER_NONE && gender <= GENDER_FEMALE) {
                mGender = gender;
            }
        }
    }

    /**
     * A changed name posts notifyUserNameUpdateListeners(true, 0, null, false). Because fromPage
     * is false, each listener also gets onUserInfoUpdate(null).
     */
    @Override
    public void setUserName(String userName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setUserName", "(Ljava/lang/String;)V", this, new Object[]{userName}) == null) {
            final boolean changed = !TextUtils.equals(userName, mUserName);
            mUserName = userName;

            if (changed) {
                AbsApplication.getMainHandler().post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer2 = __fixer_ly06__;
                        if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                            notifyUserNameUpdateListeners(true, 0, null, false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setWithLiveCommercePermission(boolean isWithLiveCommercePermission) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setWithLiveCommercePermission", "(Z)V", this, new Object[]{Boolean.valueOf(isWithLiveCommercePermission)}) == null) {
            this.isWithLiveCommercePermission = isWithLiveCommercePermission;
        }
    }

    /**
     * Persists the flag asynchronously. invalidateSession calls this with false when a session is
     * cleared.
     */
    @Override
    public void setZhimaVerifyStatus(boolean verified) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setZhimaVerifyStatus", "(Z)V", this, new Object[]{Boolean.valueOf(verified)}) == null) {

            final SharedPreferences.Editor editor = Pluto.openPreferences(mContext, SpipeData.SETTING_SP, Context.MODE_PRIVATE)
                    .edit();
            editor.putBoolean(KEY_USER_ZHIMA_VERIFIED, verified);
            SharedPrefsEditorCompat.apply(editor);
        }
    }

    /**
     * Shows one expiry dialog for the first mPlatforms item that appears in the comma-separated
     * list and is due. 'sina_weibo' is due per isShowWeiboExpired, which also restarts its period.
     * Every other platform is due if its prompt was never dismissed (-1) or was dismissed more
     * than 15 days ago.
     */
    @Override
    public void showPlatformExpiredDlg(String expiredPlatforms, final Context ctx) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("showPlatformExpiredDlg", "(Ljava/lang/String;Landroid/content/Context;)V", this, new Object[]{expiredPlatforms, ctx}) == null) {
            if (StringUtils.isEmpty(expiredPlatforms) || ctx == null) {
                return;
            }

            String[] platforms = expiredPlatforms.split(",");
            if (platforms == null) {
                return;
            }

            for (PlatformItem pi : mPlatforms) {
                boolean shouldShow = false;

                for (String platform : platforms) {
                    if (pi.mName.equals(platform)) {

                        if ("sina_weibo".equals(pi.mName)) {
                            if (isShowWeiboExpired()) {
                                mExpiredPlatformItem = pi;
                                shouldShow = true;
                            }

                        } else {
                            // A dismissal recorded 16 days ago is 1,382,400,000 ms, above
                            // MAX_TIME_FOR_EXPIRED_SHOW, so the prompt shows again. One from 10
                            // days ago does not.
                            if (pi.mNotTipExpiredTime == -1 || (System.currentTimeMillis() - pi.mNotTipExpiredTime) > MAX_TIME_FOR_EXPIRED_SHOW) {
                                mExpiredPlatformItem = pi;
                                shouldShow = true;
                            }
                        }
                        if (shouldShow) {
                            break;
                        }
                    }
                }

                // Returns after the first dialog, so at most one is shown per call. Without
                // mContext the chosen item is skipped and the loop moves on.
                if (shouldShow && (mContext != null)) {
                    String verbose = mContext.getString(pi.mVerbose);

                    new LandscapeDialog.Builder(ctx).setMessage(
                            String.format(ctx.getString(R.string.s3), verbose)).addButton(
                            3, R.string.s2, new DialogInterface.OnClickListener() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IFixer fixer2 = __fixer_ly06__;
                                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                                        // The first button records the dismissal time in memory.
                                        // It reaches preferences at the next saveData and
                                        // suppresses the prompt for 15 days.
                                        if (mExpiredPlatformItem != null) {
                                            mExpiredPlatformItem.mNotTipExpiredTime = System.currentTimeMillis();
                                        }
                                        mExpiredPlatformItem = null;
                                    }
                                }
                            }).addButton(
                            2, R.string.s4, new DialogInterface.OnClickListener() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IFixer fixer2 = __fixer_ly06__;
                                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                                        // The second button opens AuthorizeActivity for the stored
                                        // platform name, using the dialog's context. Both buttons
                                        // clear mExpiredPlatformItem.
                                        if (mExpiredPlatformItem != null) {
                                            Intent intent = new Intent(mContext, AuthorizeActivity.class);
                                            SafeIntentUtils.putStringExtra(intent, "platform", mExpiredPlatformItem.mName);
                                            ctx.startActivity(intent);
                                        }
                                        mExpiredPlatformItem = null;
                                    }
                                }
                            }).setButtonOrientation(LinearLayout.HORIZONTAL).create().show();
                    return;
                }
            }
        }
    }

    /**
     * Callback for one checkDefaultInfo request. It keeps the request id it was built with, so
     * responses for earlier requests are ignored.
     */
    private class CheckDefaultInfoCallback extends com.bytedance.sdk.account.c.a.a.a {
        private static volatile IFixer __fixer_ly06__;
        private final int requestId;

        public CheckDefaultInfoCallback(int reqId) {
            requestId = reqId;
        }

        /**
         * Updates the three default-info flags and notifies the listeners unconditionally, unlike
         * the setters, which dispatch only on change.
         */
        public void onSuccess(com.bytedance.sdk.account.c.a.a.c resp) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/information/method/check_default_info/CheckDefaultInfoResponse;)V", this, new Object[]{resp}) == null) {
                // A newer checkDefaultInfo call has moved the shared id past this one, so this
                // result is stale and is dropped.
                if (requestId != mCheckDefaultInfoRequsetId) {
                    return;
                }
                mIsCheckingDefaultInfo = false;
                // Each flag is the negation of the matching response field: l for the avatar, k
                // for the name, m for the description.
                mIsDefaultAvatar = !resp.l;
                mIsDefaultName = !resp.k;
                mIsDefaultDesc = !resp.m;
                dispatchDefaultInfoChange();
            }
        }

        // Called when the default info check fails.
        @Override
        public void a(com.bytedance.sdk.account.c.a.a.c resp, int error) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onError", "(Lcom/bytedance/sdk/account/information/method/check_default_info/CheckDefaultInfoResponse;I)V", this, new Object[]{resp, Integer.valueOf(error)}) == null) {
                // A stale failure is ignored. A current one only ends the checking state, and the
                // flags keep the false values set by onUserInfoRefreshed.
                if (requestId != mCheckDefaultInfoRequsetId) {
                    return;
                }
                mIsCheckingDefaultInfo = false;
            }
        }

        /**
         * Casts the response and forwards it to onSuccess, so it goes through the same request id
         * check.
         */
        @Override
        public void e(com.bytedance.sdk.account.api.a.b response) {
            onSuccess((com.bytedance.sdk.account.c.a.a.c) response);
        }
    }
}
