/*
 * Declares the signed-in user's data holder together with shared constants: action names, bundle
 * keys, handler message codes, operation error codes, platform ids and names, and endpoint URLs.
 * Its methods read and update profile fields, session and login flags, platform bindings and
 * verification status, and register and unregister listeners in add and remove pairs.
 */
package com.alvabex.account;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alvabex.account.constants.LoginParams;
import com.alvabex.account.protocol.OnAccountDefaultInfoRefreshListener;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.account.protocol.OnThirdAccountLogoutListener;
import com.alvabex.account.protocol.OnThirdAuthListener;
import com.alvabex.account.protocol.OnUserUpdateListener;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.commonui.view.avatar.AvatarInfo;
import com.alvabex.framework.entity.user.CommonUserAuthInfo;

import java.util.List;

public interface ISpipeData {
   /**
    * Action names for digg and its cancel; ACTION_DIGG and POST_MSG_ACTION_DIGG hold the same
    * string.
    */
   String ACTION_CANCEL_DIGG = "cancel_digg";
   String ACTION_DIGG = "digg";
   String ACTION_SUPER_DIGG = "super_digg";
   /**
    * Absolute endpoint for batched item actions; USER_LOGOUT_URL at the end of the constants sits
    * on the same host.
    */
   String BATCH_ACTION_URL = "https://service.example/2/data/batch_item_action/";
   /**
    * Bundle key strings for the platform, code, state, redirect URI and auth reason.
    */
   String BUNDLE_AUTH_ACTIVITY_LAUNCHED_BY = "auth_activity_launched_by";
   String BUNDLE_CODE = "code";
   String BUNDLE_PLATFORM = "platform";
   String BUNDLE_REDIRECT_URI = "redirect_uri";
   String BUNDLE_STATE = "state";
   String BUNDLE_VALUE_PUBLISH_LOGIN_DEPEND = "PublishLoginDepend";
   String BUNDLE_WHY_AUTH = "why_auth";
   /**
    * Message codes come in OK/ERROR pairs where OK is one lower, e.g. MSG_ACTION_OK 1005 and
    * MSG_ACTION_ERROR 1006; avatar adds MSG_AVATAR_OBTAIN_URI at 1025, and MSG_USERINFO_OK and
    * MSG_NAME_ALREADY_EXIST stand alone.
    */
   int MSG_ACTION_ERROR = 1006;
   int MSG_ACTION_OK = 1005;
   int MSG_AVATAR_ERROR = 1024;
   int MSG_AVATAR_OBTAIN_URI = 1025;
   int MSG_AVATAR_OK = 1023;
   int MSG_COMMENTS_ERROR = 1004;
   int MSG_COMMENTS_OK = 1003;
   int MSG_DESC_ERROR = 1022;
   int MSG_DESC_OK = 1021;
   int MSG_NAME_ALREADY_EXIST = 1008;
   int MSG_POST_ERROR = 1010;
   int MSG_POST_OK = 1009;
   int MSG_REPORT_ERROR = 1035;
   int MSG_REPORT_OK = 1034;
   int MSG_UGC_DELETE_ERROR = 1056;
   int MSG_UGC_DELETE_OK = 1055;
   int MSG_UNBIND_ERROR = 1020;
   int MSG_UNBIND_OK = 1019;
   int MSG_USERINFO_OK = 1001;
   /**
    * Operation error codes span three ranges: 12, 14, 15 and 18 for connection problems by name,
    * 105 to 114 for session, platform and name errors, and 1038 and 1041 for binding conflicts.
    */
   int OP_ERROR_FORBID_WHEN_UNBIND_LAST_CONNECT = 1038;
   int OP_ERROR_INVALID_NAME = 107;
   int OP_ERROR_NAME_EXISTED = 106;
   int OP_ERROR_NETWORK_ERROR = 15;
   int OP_ERROR_NETWORK_TIMEOUT = 14;
   int OP_ERROR_NO_CONNECTION = 12;
   int OP_ERROR_PGC_MODIFY_NAME_DONT_SUPPORT = 114;
   int OP_ERROR_PLATFORM_BIND_CONFLICT = 1041;
   int OP_ERROR_PLATFORM_EXPIRE = 108;
   int OP_ERROR_SESSION_EXPIRE = 105;
   int OP_ERROR_UNKNOWN = 18;
   /**
    * Numeric platform ids; PLAT_QZONE_APP_ID, PLAT_WEIBO_APP_ID and PLAT_WX_APP_ID below repeat
    * them as strings, e.g. 130 and "130".
    */
   int PLATFORM_APP_ID_QQ = 131;
   int PLATFORM_APP_ID_WEIBO = 130;
   int PLATFORM_APP_ID_WEIXIN = 51;
   /**
    * App id strings that, unlike the three further down, have no numeric twin above.
    */
   String PLAT_DOUYIN_APP_ID = "2095";
   String PLAT_DOUYIN_LOCAL_APP_ID = "671";
   /**
    * Platform name strings, including a v2 variant of aweme alongside the original.
    */
   String PLAT_NAME_DOUYIN = "aweme";
   String PLAT_NAME_DOUYIN_V2 = "aweme_v2";
   String PLAT_NAME_MOBILE = "mobile";
   String PLAT_NAME_QR_CODE = "qr_code";
   String PLAT_NAME_QZONE = "qzone_sns";
   String PLAT_NAME_WEIBO = "sina_weibo";
   String PLAT_NAME_WX = "weixin";
   String PLAT_QZONE_APP_ID = "131";
   String PLAT_WEIBO_APP_ID = "130";
   String PLAT_WX_APP_ID = "51";
   String POST_MSG_ACTION_BURY = "bury";
   String POST_MSG_ACTION_COMMENT = "comment";
   String POST_MSG_ACTION_DIGG = "digg";
   String POST_MSG_ACTION_REPIN = "repin";
   String POST_MSG_ACTION_SHARE = "share";
   /**
    * Login request codes 1003 to 1006 reuse message code values, e.g. REQ_LOGIN_COMMENT and
    * MSG_COMMENTS_OK are both 1003, so a bare number cannot tell the two groups apart.
    */
   int REQ_LOGIN_COMMENT = 1003;
   int REQ_LOGIN_SHARE_QUICK = 1005;
   int REQ_LOGIN_SHARE_WHEN_DIGG_BURY = 1006;
   int REQ_LOGIN_SHARE_WHEN_FAVOR = 1004;
   String USER_LOGOUT_URL = "https://service.example/2/user/logout/";

   /**
    * Each add method in this interface has a matching remove method taking the same listener type.
    */
   void addAccountListener(OnAccountRefreshListener listener);

   void addThirdAccountListener(OnThirdAccountLogoutListener listener);

   void addThirdAuthListener(OnThirdAuthListener listener);

   boolean checkDiggLogin();

   String getActionById(int actionId);

   AvatarInfo getAvatarInfo();

   String getAvatarUrl();

   String getBackgroundImageUrl();

   LoginParams.Source getLastLoginSource();

   long getMediaId();

   long getPgcMediaId();

   PlatformItem[] getPlatforms();

   int getProfileCompleteDegree();

   String getSPName();

   String getScreenName();

   String getSecUserId();

   String getSessionKey();

   String getThirdPlatformId(String platform);

   CommonUserAuthInfo getUserAuthInfo();

   String getUserDescription();

   int getUserGender();

   long getUserId();

   String getUserName();

   boolean hasPlatformBinded();

   void invalidateSession();

   boolean isAccountVerified();

   /**
    * Unlike the other is-methods, this returns a boxed Boolean, so null is possible besides true
    * and false.
    */
   Boolean isBindMobile();

   boolean isDefaultDesc();

   boolean isDefaultName();

   boolean isLogin();

   boolean isNewUser();

   boolean isPlatformBinded(String platform);

   boolean isThirdPartLoginInvalideAndNeedBindMobile();

   boolean isUserVerified();

   boolean isVideoClarityShouldLogin();

   /**
    * Pairs with saveData further down; both take a Context.
    */
   void loadData(Context context);

   void logout(String source);

   void onResume(Activity activity);

   /**
    * User info can be refreshed from either a Message or a raw JSON string;
    * IAccountService.buildUserInfoRefreshMessasge returns a Message built from a JSONObject.
    */
   void onUserInfoRefreshed(Message message);

   void onUserInfoRefreshed(String json);

   void refreshUserInfo(Context context);

   /**
    * Sync-named counterpart of refreshUserInfo, taking the same Context parameter.
    */
   void refreshUserInfoSync(Context context);

   void removeAccountListener(OnAccountRefreshListener listener);

   void removeThirdAccountListener(OnThirdAccountLogoutListener listener);

   void removeThirdAuthListener(OnThirdAuthListener listener);

   void saveData(Context context);

   void setAccountVerifyStatus(boolean verified);

   void setAvatarUrl(String avatarUrl);

   void setBackgroundImageUrl(String backgroundImageUrl);

   void setIsDefaultDesc(boolean isDefault);

   void setIsDefaultName(boolean isDefault);

   void setLastLoginSource(LoginParams.Source source);

   void setLogin(boolean login);

   void setUserDescription(String description);

   void setUserName(String userName);

   void setZhimaVerifyStatus(boolean verified);

   void showPlatformExpiredDlg(String platform, Context context);

   void addOnAccountDefaultInfoRefreshListener(OnAccountDefaultInfoRefreshListener listener);

   boolean hasLogoutOnce();

   boolean isDefaultAvatar();

   boolean isVideoHistoryShowLoginEntrance();

   boolean isWithLiveCommercePermission();

   boolean isZhimaVerified();

   void removeOnAccountDefaultInfoRefreshListener(OnAccountDefaultInfoRefreshListener listener);

   /**
    * Returns a List, while getPlatforms returns an array of the same PlatformItem type.
    */
   List<PlatformItem> getLoginPlatforms();

   void addUserUpdateListener(OnUserUpdateListener listener);

   void removeUserUpdateListener(OnUserUpdateListener listener);

   void restoreLoginMethod(int loginMethod);

   void setHasLogoutOnce(boolean hasLogoutOnce);

   void setHasShownLoginOnce(boolean hasShownLoginOnce);

   void setIsDefaultAvatar(boolean isDefault);

   void setWithLiveCommercePermission(boolean withPermission);
}
