/*
 * Builds analytics events for login, logout, SMS code sending, phone binding, login conflict
 * popups and third-party bind tips. Each event is a JSONObject sent through
 * AppLogNewUtils.onEventV3 under a fixed event name, with "params_for_special" set to "uc_login".
 * Every public method first passes its name, JVM signature and boxed arguments to the static
 * __fixer_ly06__. If that field is set and returns a non-null FixerResult, the method returns at
 * once (with its value, where it has one) and skips its own body. Login events read shared state
 * from SpipeData and TrustLoginManager, and a successful login result writes the login method back
 * to TrustLoginManager.
 */
package com.ss.android.account.event;

import android.text.TextUtils;
import android.util.Pair;

import com.alvabex.accountevent.AccountEventInfo;
import com.alvabex.page.login.trusted.TrustLoginManager;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.onekey.OneKeyLoginHelper;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login bind logout account event.
 */
public class AccountEventReporter {

  /**
   * Shared by every method; while it is null, each method runs its own body. Being volatile, a
   * value set on one thread is seen by calls on other threads.
   */
  private static volatile IFixer __fixer_ly06__;

  /**
   * Maps a numeric login method to a third-party platform name: 2 gives weixin, 3 gives qq, 4
   * gives weibo and 9 gives douyin. Any other value gives "" rather than null. Within this class,
   * only the bind events call it, and only after checking for those four values.
   */
  public static String getThirdLoginPlatform(int loginMethod) {
    FixerResult fix;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getThirdLoginPlatform",
        "(I)Ljava/lang/String;", null, new Object[]{Integer.valueOf(loginMethod)})) != null) {
      // The cast assumes the result's value is a String.
      return (String) fix.value;
    }
    switch (loginMethod) {
      case 2:
        return "weixin";
      case 3:
        return "qq";
      case 4:
        return "weibo";
      case 9:
        return "douyin";
      default:
        return "";
    }
  }

  /**
   * Convenience overload that sends the same event as the two-argument form, with no extra keys.
   */
  public static void loginSubmitEvent(AccountEventInfo params) {
    FixerResult fix;
    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("loginSubmitEvent",
        "(Lcom/alvabex/entity/AccountEventInfo;)V", null, new Object[]{params})) == null)) {
      return;
    }
    loginSubmitEvent(params, null);
  }

  /**
   * Sends "uc_login_submit" built from the fields of params, optionally seeded with keys from
   * extra. params must be non-null, since its fields are read directly.
   */
  public static void loginSubmitEvent(AccountEventInfo params, JSONObject extra) {
    FixerResult fix;
    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("loginSubmitEvent",
        "(Lcom/alvabex/entity/AccountEventInfo;Lorg/json/JSONObject;)V", null,
        new Object[]{params, extra})) == null)) {
      return;
    }
    JSONObject event = new JSONObject();
    // The merge runs before the standard keys are put. If it copies a key with a standard name
    // into event, the later put replaces that key.
    JsonUtil.mergeJsonObject(event, extra);
    try {
      event.put("enter_from", params.enterFrom);
      event.put("sub_enter_source", params.subEnterSource);
      event.put("enter_method", params.enterMethod);
      event.put("trigger", params.trigger);
      event.put("login_method", params.loginMethod);
      event.put("params_for_special", "uc_login");
      event.put("login_panel_type", params.panelType);
      event.put("sync_from", params.source);
      // is_native is reported only for third-party logins, as "1" or "0".
      if (params.isThird) {
        event.put("is_native", params.isNative ? "1" : "0");
      }
      // Phone keys are added only for a non-blank number. For example, mobileAreaCode "+86" gives
      // phone_country "86", and a missing code gives "0". A mobile of " 13800000000 " gives
      // phone_number_cnt 11, because the number is trimmed first.
      if (!TextUtils.isEmpty(params.mobile) && !TextUtils.isEmpty(params.mobile.trim())) {
        event.put("phone_country",
            !TextUtils.isEmpty(params.mobileAreaCode) ? params.mobileAreaCode.replace("+", "") :
                "0");
        event.put("phone_number_cnt", params.mobile.trim().length());
      }
      // Added only when TrustLoginManager returns a non-empty last login method.
      String lastLoginMethod = TrustLoginManager.INSTANCE.getLastLoginMethod();
      if (!TextUtils.isEmpty(lastLoginMethod)) {
        event.put("last_login_method", lastLoginMethod);
      }
    } catch (JSONException e) {
    }
    // The event is still sent if a put threw, since the JSONException is swallowed; it carries
    // whatever keys were added before the failure.
    AppLogNewUtils.onEventV3("uc_login_submit", event);
  }

  public static void loginSubmitResultEvent(AccountEventInfo accountEventInfo) {
    FixerResult fix;
    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("loginSubmitResultEvent",
        "(Lcom/alvabex/entity/AccountEventInfo;)V", null, new Object[]{accountEventInfo}))
        == null)) {
      return;
    }
    // Delegating to the two-argument form means that form's own fixer check also runs, so either
    // form can be intercepted on its own.
    loginSubmitResultEvent(accountEventInfo, null);
  }

  /**
   * Sends "uc_login_result" with the same base keys as the submit event, plus an outcome taken
   * from accountEventInfo.result: 1 is success, 0 is fail and -1 is cancel. Any other value leaves
   * the status key out.
   */
  public static void loginSubmitResultEvent(AccountEventInfo accountEventInfo, JSONObject extra) {
    FixerResult fix;
    if (!(__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("loginSubmitResultEvent",
        "(Lcom/alvabex/entity/AccountEventInfo;Lorg/json/JSONObject;)V", null,
        new Object[]{accountEventInfo, extra})) == null)) {
      return;
    }
    JSONObject event = new JSONObject();
    JsonUtil.mergeJsonObject(event, extra);
    try {
      event.put("enter_from", accountEventInfo.enterFrom);
      event.put("sub_enter_source", accountEventInfo.subEnterSource);
      event.put("enter_method", accountEventInfo.enterMethod);
      event.put("trigger", accountEventInfo.trigger);
      event.put("login_method", accountEventInfo.loginMethod);
      event.put("params_for_special", "uc_login");
      event.put("login_panel_type", accountEventInfo.panelType);
      event.put("sync_from", accountEventInfo.source);
      if (accountEventInfo.isThird) {
        event.put("is_native", accountEventInfo.isNative ? "1" : "0");
      }
      if (accountEventInfo.result == 1) {
        event.put("status", "success");
        // is_new_user is read from SpipeData when this runs, so it reflects whatever state
        // SpipeData holds at the moment of the call.
        event.put("is_new_user", SpipeData.instance().isNewUser());
      } else if (accountEventInfo.result == 0) {
        event.put("status", "fail");
        // A non-third-party failure, or a third-party failure after successful authorization,
        // reports only error_code. A third-party failure with isAuthSuccess false also puts the
        // same code under auth_error. For example, isThird true, isAuthSuccess false and errCode 5
        // give auth_error "5" and error_code "5".
        if (!accountEventInfo.isThird || accountEventInfo.isAuthSuccess) {
          event.put("error_code", String.valueOf(accountEventInfo.errCode));
        } else {
          event.put("auth_error", String.valueOf(accountEventInfo.errCode));
          event.put("error_code", String.valueOf(accountEventInfo.errCode));
        }
        event.put("fail_info", accountEventInfo.failInfo);
      } else if (accountEventInfo.result == -1) {
        event.put("status", "cancel");
      }
      if (!TextUtils.isEmpty(accountEventInfo.mobile) && !TextUtils.isEmpty(
          accountEventInfo.mobile.trim())) {
        event.put("phone_country",
            !TextUtils.isEmpty(accountEventInfo.mobileAreaCode) ? accountEventInfo.mobileAreaCode.replace("+", "") :
                "0");
        event.put("phone_number_cnt", accountEventInfo.mobile.trim().length());
      }
      // The last login method is read before the success branch below saves the current one. So on
      // success, the event carries the method in use before this login, not the one that just
      // succeeded.
      String lastLoginMethod = TrustLoginManager.INSTANCE.getLastLoginMethod();
      if (!TextUtils.isEmpty(lastLoginMethod)) {
        event.put("last_login_method", lastLoginMethod);
      }
      // Only a successful result updates the stored login method; failures and cancels leave it
      // unchanged.
      if (accountEventInfo.result == 1) {
        TrustLoginManager.INSTANCE.saveLoginMethod(accountEventInfo.loginMethod);
      }
    } catch (JSONException e) {
    }
    AppLogNewUtils.onEventV3("uc_login_result", event);
  }

  /**
   * Sends "uc_user_logout_preclick" with the uid. A null uid leaves the key out, because org.json
   * removes a key when it is put with null.
   */
  public static void logoutPreclickEvent(String uid) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("logoutPreclickEvent",
        "(Ljava/lang/String;)V", null, new Object[]{uid})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("uid", uid);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_user_logout_preclick", event);
    }
  }

  /**
   * Same shape as logoutPreclickEvent, sent as "uc_user_logout_click".
   */
  public static void logoutClickEvent(String uid) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("logoutClickEvent", "(Ljava/lang/String;)V",
        null, new Object[]{uid})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("uid", uid);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_user_logout_click", event);
    }
  }

  /**
   * Status 1 reports success. Status 0 reports fail, with errorCode converted to a string and
   * failInfo. Status -1 reports cancel. Any other status sends the event with no status key.
   */
  public static void logoutResultEvent(String trigger, int status, int errorCode, String failInfo, String uid) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("logoutResultEvent",
        "(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;)V", null,
        new Object[]{trigger, Integer.valueOf(status), Integer.valueOf(errorCode), failInfo, uid})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("trigger", trigger);
        event.put("params_for_special", "uc_login");
        event.put("uid", uid);
        if (status == 1) {
          event.put("status", "success");
        } else if (status == 0) {
          event.put("status", "fail");
          event.put("error_code", String.valueOf(errorCode));
          event.put("fail_info", failInfo);
        } else if (status == -1) {
          event.put("status", "cancel");
        }
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_user_logout_result", event);
    }
  }

  /**
   * Maps a platform key string to the same names getThirdLoginPlatform produces: "weixin" to
   * weixin, "qzone_sns" to qq, "sina_weibo" to weibo and "aweme" to douyin. Anything else gives
   * "".
   */
  public static String getThirdLoginMethod(String platform) {
    FixerResult fix;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getThirdLoginMethod",
        "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{platform})) != null) {
      return (String) fix.value;
    } else if (TextUtils.isEmpty(platform)) {
      return "";
    } else {
      // The switch only picks an index, and the if-chain turns it into a name. For unknown keys
      // platformIndex stays -1, which falls through to the "" return.
      int platformIndex = -1;
      switch (platform) {
        case "weixin":
          platformIndex = 0;
          break;
        case "qzone_sns":
          platformIndex = 1;
          break;
        case "sina_weibo":
          platformIndex = 2;
          break;
        case "aweme":
          platformIndex = 3;
          break;
        default:
          break;
      }
      if (platformIndex == 0) {
        return "weixin";
      }
      if (platformIndex == 1) {
        return "qq";
      }
      if (platformIndex == 2) {
        return "weibo";
      }
      if (platformIndex != 3) {
        return "";
      }
      return "douyin";
    }
  }

  /**
   * Splits mobile with AccountUtils.extractMobileNum and forwards to the nine-argument overload
   * with no enterFrom. When the pair is non-null, its second element is sent as the number and its
   * first as the area code. When it is null, the raw mobile is sent with no area code.
   */
  public static void sendSmsCodeResultEvent(String sendMethod, int sendReason, String sendType, String mobile, int status, int errorCode, String failInfo) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("sendSmsCodeResultEvent",
        "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;IILjava/lang/String;)V", null,
        new Object[]{sendMethod, Integer.valueOf(sendReason), sendType, mobile, Integer.valueOf(status),
            Integer.valueOf(errorCode), failInfo})) == null) {
      Pair<String, String> extractMobileNum = AccountUtils.extractMobileNum(mobile);
      sendSmsCodeResultEvent(sendMethod, sendReason, sendType, extractMobileNum != null ? (String) extractMobileNum.second : mobile,
          extractMobileNum != null ? (String) extractMobileNum.first : null, status, errorCode, failInfo, null);
    }
  }

  /**
   * Checks whether mobile matches the "security_phone" held in OneKeyLoginHelper's result bundle.
   * Returns false when mobile is empty, there is no bundle, the stored phone is empty, or either
   * string is shorter than 11 characters.
   */
  public static boolean isPreOneClickMobile(String mobile) {
    FixerResult fix;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("isPreOneClickMobile",
        "(Ljava/lang/String;)Z", null, new Object[]{mobile})) != null) {
      // The value is unboxed, so the result must hold a Boolean.
      return ((Boolean) fix.value).booleanValue();
    } else if (TextUtils.isEmpty(mobile) || OneKeyLoginHelper.getResultBundle() == null) {
      return false;
    } else {
      String securityPhone = OneKeyLoginHelper.getResultBundle().getString("security_phone");
      if (!TextUtils.isEmpty(securityPhone) && mobile.length() >= 11 && securityPhone.length() >= 11) {
        int mobileIndex = mobile.length();
        int phoneIndex = securityPhone.length();
        // compared from the end; exactly four differing characters counts as a match
        int expectedDiffs = 4;
        // Walks both strings from their last characters until either runs out, subtracting one for
        // each position that differs. Example: "13812345678" against "138****5678" differs at 4
        // positions, leaving 0 and returning true. Three or five differences leave 1 or -1 and
        // return false. With unequal lengths, only the trailing overlap is compared.
        while (true) {
          mobileIndex--;
          if (mobileIndex < 0 || --phoneIndex < 0) {
            break;
          } else if (mobile.charAt(mobileIndex) != securityPhone.charAt(phoneIndex)) {
            expectedDiffs--;
          }
        }
        if (expectedDiffs != 0) {
          return false;
        }
        return true;
      }
      return false;
    }
  }

  /**
   * Sends "uc_send_sms"; enter_from and phone_country are added only when non-empty. Unlike the
   * login and logout results, status has no cancel branch, so any status other than 1 or 0 sends
   * no status key.
   */
  public static void sendSmsCodeResultEvent(String sendMethod, int sendReason, String sendType, String mobile, String areaCode, int status, int errorCode, String failInfo, String enterFrom) {
    FixerResult fix;
    boolean preOneClick = false;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("sendSmsCodeResultEvent",
        "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;)V",
        null, new Object[]{sendMethod, Integer.valueOf(sendReason), sendType, mobile, areaCode, Integer.valueOf(status),
            Integer.valueOf(errorCode), failInfo, enterFrom})) == null) {
      JSONObject event = new JSONObject();
      try {
        if (!TextUtils.isEmpty(enterFrom)) {
          event.put("enter_from", enterFrom);
        }
        // is_pre_one_click_mobile is put as 1 when isPreOneClickMobile matches the number, and as
        // 0 otherwise.
        if (isPreOneClickMobile(mobile)) {
          preOneClick = true;
        }
        event.put("is_pre_one_click_mobile", preOneClick ? 1 : 0);
        event.put("send_method", sendMethod);
        event.put("send_reason", sendReason);
        event.put("send_type", sendType);
        event.put("params_for_special", "uc_login");
        if (status == 1) {
          event.put("status", "success");
        } else if (status == 0) {
          event.put("status", "fail");
          event.put("error_code", String.valueOf(errorCode));
          event.put("fail_info", failInfo);
        }
        // phone_number_cnt counts the trimmed number, so surrounding spaces are not counted. An
        // area code of "+1" is sent as "1".
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(mobile.trim())) {
          event.put("phone_number_cnt", mobile.trim().length());
        }
        if (!TextUtils.isEmpty(areaCode)) {
          event.put("phone_country", areaCode.replace("+", ""));
        }
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_send_sms", event);
    }
  }

  /**
   * Sends "uc_bind_click_exit" with the entry source and entry method.
   */
  public static void bindMobilePageExitEvent(String enterFrom, String enterMethod) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("bindMobilePageExitEvent",
        "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{enterFrom, enterMethod})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("enter_from", enterFrom);
        event.put("enter_method", enterMethod);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_bind_click_exit", event);
    }
  }

  /**
   * Sends "uc_bind_submit". When enterFrom equals "manage_account", ignoring case, platform is
   * "bind". Otherwise platform is the third-party name of SpipeData's current login method, and
   * for any method other than 2, 3, 4 or 9 the platform key is left out.
   */
  public static void bindMobileClickEvent(String enterFrom, String enterMethod, String bindType) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("bindMobileClickEvent",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", null,
        new Object[]{enterFrom, enterMethod, bindType})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("enter_from", enterFrom);
        event.put("enter_method", enterMethod);
        if ("manage_account".equalsIgnoreCase(enterFrom)) {
          event.put("platform", "bind");
        } else {
          int loginMethod = SpipeData.instance().mLoginMethod;
          if (loginMethod == 2 || loginMethod == 3 || loginMethod == 4 || loginMethod == 9) {
            event.put("platform", getThirdLoginPlatform(loginMethod));
          }
        }
        event.put("bind_type", bindType);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_bind_submit", event);
    }
  }

  /**
   * Forwards to the seven-argument overload with a null area code, so no phone_country key is
   * sent.
   */
  public static void bindMobileResultEvent(String enterFrom, String enterMethod, String bindType, int status, String errorCode, String failInfo) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("bindMobileResultEvent",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)V",
        null,
        new Object[]{enterFrom, enterMethod, bindType, Integer.valueOf(status), errorCode, failInfo})) == null) {
      bindMobileResultEvent(enterFrom, enterMethod, bindType, null, status, errorCode, failInfo);
    }
  }

  /**
   * Sends "uc_bind_result" using the same platform rule as bindMobileClickEvent. errorCode is
   * already a string and is put as given, unlike the int codes elsewhere, which go through
   * String.valueOf. A status other than 1 or 0 sends no status key.
   */
  public static void bindMobileResultEvent(String enterFrom, String enterMethod, String bindType, String areaCode, int status, String errorCode, String failInfo) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("bindMobileResultEvent",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)V",
        null, new Object[]{enterFrom, enterMethod, bindType, areaCode, Integer.valueOf(status), errorCode, failInfo})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("enter_from", enterFrom);
        event.put("enter_method", enterMethod);
        if ("manage_account".equalsIgnoreCase(enterFrom)) {
          event.put("platform", "bind");
        } else {
          int loginMethod = SpipeData.instance().mLoginMethod;
          if (loginMethod == 2 || loginMethod == 3 || loginMethod == 4 || loginMethod == 9) {
            event.put("platform", getThirdLoginPlatform(loginMethod));
          }
        }
        event.put("bind_type", bindType);
        event.put("params_for_special", "uc_login");
        if (status == 1) {
          event.put("status", "success");
        } else if (status == 0) {
          event.put("status", "fail");
          event.put("error_code", errorCode);
          event.put("fail_info", failInfo);
        }
        if (!TextUtils.isEmpty(areaCode)) {
          event.put("phone_country", areaCode.replace("+", ""));
        }
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_bind_result", event);
    }
  }

  /**
   * Sends "uc_bind_notify" using the same platform rule as the other bind events; carrier is added
   * only when non-empty.
   */
  public static void bindMobilePageShowEvent(String enterFrom, String enterMethod, String trigger, String bindType, String carrier) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("bindMobilePageShowEvent",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
        null, new Object[]{enterFrom, enterMethod, trigger, bindType, carrier})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("enter_from", enterFrom);
        event.put("enter_method", enterMethod);
        event.put("trigger", trigger);
        event.put("params_for_special", "uc_login");
        if ("manage_account".equalsIgnoreCase(enterFrom)) {
          event.put("platform", "bind");
        } else {
          int loginMethod = SpipeData.instance().mLoginMethod;
          if (loginMethod == 2 || loginMethod == 3 || loginMethod == 4 || loginMethod == 9) {
            event.put("platform", getThirdLoginPlatform(loginMethod));
          }
        }
        event.put("bind_type", bindType);
        if (!TextUtils.isEmpty(carrier)) {
          event.put("carrier", carrier);
        }
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_bind_notify", event);
    }
  }

  /**
   * Sends "uc_login_popup"; every argument is put without a condition, with errorCode converted to
   * a string.
   */
  public static void loginConflictPopupEvent(String enterFrom, String enterMethod, String trigger, String loginMethod, String popupType, int errorCode, String failInfo) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("loginConflictPopupEvent",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V",
        null, new Object[]{enterFrom, enterMethod, trigger, loginMethod, popupType, Integer.valueOf(errorCode), failInfo})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("enter_from", enterFrom);
        event.put("enter_method", enterMethod);
        event.put("trigger", trigger);
        event.put("login_method", loginMethod);
        event.put("popup_type", popupType);
        event.put("error_code", String.valueOf(errorCode));
        event.put("fail_info", failInfo);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_login_popup", event);
    }
  }

  /**
   * Sends "uc_login_popup_click" with the same keys as loginConflictPopupEvent, plus click_button
   * when it is non-empty.
   */
  public static void loginConflictPopupClickEvent(String enterFrom, String enterMethod, String trigger, String loginMethod, String popupType, int errorCode, String failInfo, String clickButton) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("loginConflictPopupClickEvent",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)V",
        null, new Object[]{enterFrom, enterMethod, trigger, loginMethod, popupType, Integer.valueOf(errorCode), failInfo, clickButton})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("enter_from", enterFrom);
        event.put("enter_method", enterMethod);
        event.put("trigger", trigger);
        event.put("login_method", loginMethod);
        event.put("popup_type", popupType);
        event.put("error_code", String.valueOf(errorCode));
        event.put("fail_info", failInfo);
        event.put("params_for_special", "uc_login");
        if (!TextUtils.isEmpty(clickButton)) {
          event.put("click_button", clickButton);
        }
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("uc_login_popup_click", event);
    }
  }

  /**
   * Sends "third_party_bind_tips" as a show event. The on flag becomes the capitalized key
   * "Status", with value "on" or "off". popup_type is added only when non-empty, whereas the popup
   * click event puts it without a condition.
   */
  public static void thirdPartyBindTipsEvent(boolean on, String eventPage, String platform, String showType, String popupType, String statusInfo) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("thirdPartyBindTipsEvent",
        "(ZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
        null, new Object[]{Boolean.valueOf(on), eventPage, platform, showType, popupType, statusInfo})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("Status", on ? "on" : "off");
        event.put("event_page", eventPage);
        event.put("event_type", "show");
        event.put("event_belong", "account_specific");
        event.put("show_type", showType);
        event.put("params_for_special", "uc_login");
        if (!TextUtils.isEmpty(popupType)) {
          event.put("popup_type", popupType);
        }
        event.put("platform", platform);
        event.put("status_info", statusInfo);
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("third_party_bind_tips", event);
    }
  }

  /**
   * Sends "third_party_bind_popup_click" as a click event with the same "Status" on/off key; every
   * argument is put without a condition.
   */
  public static void thirdPartyBindPopupClickEvent(boolean on, String eventPage, String platform, String popupType, String statusInfo, String clickButton) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("thirdPartyBindPopupClickEvent",
        "(ZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
        null, new Object[]{Boolean.valueOf(on), eventPage, platform, popupType, statusInfo, clickButton})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("Status", on ? "on" : "off");
        event.put("event_page", eventPage);
        event.put("event_type", "click");
        event.put("event_belong", "account_specific");
        event.put("popup_type", popupType);
        event.put("platform", platform);
        event.put("status_info", statusInfo);
        event.put("click_button", clickButton);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("third_party_bind_popup_click", event);
    }
  }

  /**
   * Sends "third_party_bind" as a click event carrying only the status, the page and the platform.
   */
  public static void thirdPartyBindClickEvent(boolean on, String eventPage, String platform) {
    FixerResult fix;
    if (__fixer_ly06__ == null || (fix = __fixer_ly06__.fix("thirdPartyBindClickEvent",
        "(ZLjava/lang/String;Ljava/lang/String;)V", null,
        new Object[]{Boolean.valueOf(on), eventPage, platform})) == null) {
      JSONObject event = new JSONObject();
      try {
        event.put("Status", on ? "on" : "off");
        event.put("event_page", eventPage);
        event.put("event_type", "click");
        event.put("event_belong", "account_specific");
        event.put("platform", platform);
        event.put("params_for_special", "uc_login");
      } catch (JSONException e) {
      }
      AppLogNewUtils.onEventV3("third_party_bind", event);
    }
  }
}
