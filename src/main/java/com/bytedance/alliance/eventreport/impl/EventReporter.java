/*
 * Builds the alliance SDK's analytics events and sends them down two paths: an app-log listener,
 * and an optional HTTP path that stores events locally and triggers uploads. The send* methods
 * build JSON params, filling "unknown_*" values for missing inputs and adding fixed SDK identity
 * fields, then call onEventV3 or onEventV3WithHttp. onEventV3 adds common params and can pass the
 * event to onEventV3ByHttp. That method works on the MessageDispatcher thread: it filters against
 * an allow-list that is loaded once, drops repeat keep_alive_try_success events for the same
 * session, inserts the event into DatabaseHelper, and posts a message that handleMsg turns into a
 * NetReporter upload. Before its own logic, each method checks a static __fixer_ly06__ field and
 * returns early when that check yields a non-null result.
 */
package com.bytedance.alliance.eventreport.impl;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.alliance.wakeup.WakeUpLog;
import com.bytedance.alliance.wakeup.WakeUpResult;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.event.netreport.NetReporter;
import com.bytedance.alliance.eventreport.api.EventSender;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.push.DatabaseHelper;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.common.applog.listener.AppLogListener;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.push.utils.OsUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.MessageDispatcher;
import com.ss.android.message.log.MessageLogger;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.setting.PushSetting;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as the EventSender, and as the callback for its own WeakHandler, whose messages start
 * NetReporter uploads.
 */
public class EventReporter implements EventSender, WeakHandler.IHandler {
  /**
   * Does nothing unless the basic config enables net reporting. The work is posted to
   * MessageDispatcher and runs later, so the caller returns before anything is stored, and any
   * exception inside the task is swallowed.
   */
  private void onEventV3ByHttp(final String eventName, final JSONObject params) {
    IFixer iFixer = __fixer_ly06__;
    String str = "onEventV3ByHttp";
    // If __fixer_ly06__ is set and its fix call returns non-null, the rest of the method is
    // skipped. Every method in this class, and in both anonymous classes, starts with the same
    // check.
    if (iFixer != null) {
      if (iFixer.fix(str, "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{eventName, params}) != null) {
        return;
      }
    }
    if (AllianceManager.getInstance().getBasicConfigService().isEnableNetReport()) {
      MessageDispatcher.getInstance().post(new Runnable() {

        // A field separate from the outer class's __fixer_ly06__; run consults only this one.
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
          IFixer fixer = __fixer_ly06__;
          String str = "run";
          if (fixer != null) {
            if (fixer.fix(str, "()V", this, new Object[0]) != null) {
              return;
            }
          }
          try {
            // Rebuilds the params from their string form, so the stored row is a snapshot that
            // later changes to params cannot reach. A null params throws here and the event is
            // dropped by the catch below.
            JSONObject json = new JSONObject(params.toString());
            boolean needNetReport = isEventAllowNetReport(context, eventName);
            if (needNetReport) {
              AllianceLog.logDebug(TAG, "onEventV3 by http: eventName is " + eventName + " params is " + params.toString());
              // An event without a session_id gives the same key as every other event that lacks
              // one, so they share a single entry in keepAliveSessions.
              String sessionId = json.optString("session_id");
              // a successful keep-alive try is stored only once per session
              if (!"keep_alive_try_success".equals(eventName) || !keepAliveSessions.contains(sessionId)) {
                // The row is inserted before any upload message is posted, so the upload that
                // message triggers can read this event.
                DatabaseHelper.getInstance(context).insertEvent(eventName, json);
                // In immediate mode, handleMsg calls NetReporter.schedule(true, 0) and the delayed
                // timer below is bypassed.
                if (PushServiceManager2.getInstance().getConfigService().getConfiguration().reportImmediately) {
                  handler.sendEmptyMessage(MSG_IMMEDIATE_REPORT);
                  return;
                }
                // The starting value of -1 means the interval has not been read yet. It is read
                // from online settings once and converted from seconds, so 300 seconds becomes
                // 300000 ms. If the setting is 0, the value stays 0 and is read again on every
                // event, and the upload message is posted with no delay.
                if (reportIntervalMillis <= 0) {
                  reportIntervalMillis = TimeUnit.SECONDS.toMillis(AllianceManager.getInstance().getSettingService().getOnlineSettings(context).getNetReportIntervalSeconds());
                }
                // Only one delayed upload is pending at a time, and later events do not reset the
                // timer. With a 60 s interval, events at 0 s and 30 s give a single upload at 60 s
                // that carries both rows.
                if (!handler.hasMessages(MSG_DELAYED_REPORT)) {
                  handler.sendEmptyMessageDelayed(MSG_DELAYED_REPORT, reportIntervalMillis);
                }
                // The session is recorded only after its row has been stored, so a failed insert
                // does not block a later retry for that session.
                if ("keep_alive_try_success".equals(eventName)) {
                  keepAliveSessions.add(sessionId);
                }
              }
            }
          } catch (Throwable th) {
          }
        }
      });
    }
  }

  /**
   * Changes the given object in place and returns that same instance, or returns a new object when
   * params is null. Keys the caller already set are kept over the defaults, so a caller-supplied
   * client_time is not overwritten.
   */
  private JSONObject addCommonParams(JSONObject params) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("addCommonParams", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, new Object[]{params});
      if (fix != null) {
        return (JSONObject) fix.value;
      }
    }
    if (params == null) {
      params = new JSONObject();
    }
    // If one lookup throws, the keys added before it stay and the ones after it are skipped.
    try {
      if (!params.has("ab_version")) {
        params.put("ab_version", AllianceManager.getInstance().getSettingService().getLocalSettings(appContext).getAbVersion());
      }
      if (!params.has("os_detail_type")) {
        // The value is the string "harmony" on HarmonyOS and "android" otherwise.
        params.put("os_detail_type", OsUtils.isHarmony() ? "harmony" : "android");
      }
      if (!params.has("client_time")) {
        params.put("client_time", System.currentTimeMillis());
      }
    } catch (Throwable unused) {
    }
    return params;
  }

  /**
   * Returns false when context is null. Otherwise it checks the event name against an allow-list
   * from settings.
   */
  boolean isEventAllowNetReport(Context context, String event) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("isEventAllowNetReport", "(Landroid/content/Context;Ljava/lang/String;)Z", this, new Object[]{context, event});
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    if (context == null) {
      return false;
    }
    // Double-checked locking on a volatile field. The set is fetched once per instance, so later
    // changes to the settings are not seen by this reporter.
    if (allowedNetReportEvents == null) {
      synchronized (this) {
        if (allowedNetReportEvents == null) {
          allowedNetReportEvents = AllianceManager.getInstance().getSettingService().getEnableNetReportEventSet(context);
        }
      }
    }
    return allowedNetReportEvents.contains(event);
  }

  @Override
  public void onEventV3WithHttp(boolean onEventV3Immediately, String event, JSONObject params) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("onEventV3WithHttp", "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{onEventV3Immediately, event, params}) == null) {
      if (onEventV3Immediately) {
        onEventV3ByHttp(event, addCommonParams(params));
      } else {
        onEventV3(true, event, params);
      }
    }
  }

  private static volatile IFixer __fixer_ly06__;
  /**
   * The what codes handleMsg dispatches on. 1 starts NetReporter, and 2 schedules an immediate
   * upload.
   */
  static int MSG_DELAYED_REPORT = 1;
  static int MSG_IMMEDIATE_REPORT = 2;
  /**
   * Holds -1 until onEventV3ByHttp first loads the interval, and holds milliseconds after that.
   */
  long reportIntervalMillis = -1;
  Context context;
  /**
   * Bound to the MessageDispatcher looper, so handleMsg runs on that looper's thread.
   */
  WeakHandler handler = new WeakHandler(MessageDispatcher.getInstance().getLooper(), this);
  /**
   * Holds the session_id values that already have a stored keep_alive_try_success event. It is
   * never cleared, so it grows with each new session for the life of this object.
   */
  Set<String> keepAliveSessions = new HashSet<>();
  String TAG = "EventSenderService";
  private Context appContext;
  private volatile Set<String> allowedNetReportEvents = null;
  /**
   * The app-log side of onEventV3. reportLog is a no-op here, and only onEventV3 forwards events.
   */
  private final AppLogListener appLogListener = new AppLogListener() {

    private static volatile IFixer __fixer_ly06__;

    @Override
    public void reportLog(Context context, String category, String tag, String label, long value, long extValue, JSONObject extra) {
    }

    @Override
    public void onEventV3(String eventName, JSONObject params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer == null || iFixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{eventName, params}) == null) {
        // Outside the main process, or while no push configuration exists, the event goes to
        // MessageLogger. Otherwise it goes to the configured eventListener.
        if (!MessageUtils.isMainProcess(EventReporter.this.context) || PushServiceManager2.getInstance().getConfigService().getConfiguration() == null) {
          MessageLogger.logEvent(EventReporter.this.context, eventName, params);
        } else {
          PushServiceManager2.getInstance().getConfigService().getConfiguration().eventListener.onEventV3(eventName, params);
        }
      }
    }
  };

  @Override
  public void onEventV3(boolean withHttp, String event, JSONObject params) {
    IFixer iFixer = __fixer_ly06__;
    String str2 = "onEventV3";
    if (iFixer == null || iFixer.fix(str2, "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{withHttp, event, params}) == null) {
      JSONObject addCommonParams = addCommonParams(params);
      AllianceLog.logDebug(this.TAG, "onEventV3 by applog: eventName is " + event + " params is " + addCommonParams.toString());
      AppLogListener listener = this.appLogListener;
      if (listener != null) {
        listener.onEventV3(event, addCommonParams);
      }
      if (withHttp) {
        // Fills in appContext again when it is missing, because handleMsg does nothing while
        // appContext is null.
        if (this.appContext == null && this.context != null) {
          this.appContext = this.context.getApplicationContext();
        }
        onEventV3ByHttp(event, addCommonParams);
      }
    }
  }

  /**
   * context must not be null, since getApplicationContext is called on it straight away. Both the
   * original context and its application context are kept.
   */
  public EventReporter(Context context) {
    this.context = context;
    this.appContext = this.context.getApplicationContext();
  }

  @Override
  public void sendRequestConfigEvent() {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRequestConfigEvent", "()V", this, new Object[0]) == null) {
      // App-log only, with empty params apart from the common ones.
      onEventV3(false, "alliance_request_config", new JSONObject());
    }
  }

  @Override
  public void sendRequestConfigResultEvent(boolean success, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRequestConfigResultEvent", "(ZLjava/lang/String;)V", this, new Object[]{Boolean.valueOf(success), errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        // The boolean success is reported as the string "success" or "failed".
        params.put("result", success ? "success" : "failed");
        params.put("error_msg", errorMsg);
      } catch (Throwable unused) {
      }
      onEventV3(false, "alliance_request_result", params);
    }
  }

  @Override
  public void sendReceiveConfigMsgEvent(JSONObject config) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendReceiveConfigMsgEvent", "(Lorg/json/JSONObject;)V", this, new Object[]{config}) == null) {
      // HTTP only, with no app-log event. The caller's config object gets the common params
      // written into it.
      onEventV3WithHttp(true, "alliance_receive_message", config);
    }
  }

  @Override
  public void sendConfigMsgEvent(String msgId, int msgType, int notifyType, int targetAid, long bootTime) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendConfigMsgEvent", "(Ljava/lang/String;IIIJ)V", this, new Object[]{msgId, Integer.valueOf(msgType), Integer.valueOf(notifyType), Integer.valueOf(targetAid), Long.valueOf(bootTime)}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("msg_id", msgId);
        params.put("msg_type", msgType);
        params.put("notify_type", notifyType);
        params.put("target_aid", targetAid);
        params.put("boot_time", bootTime);
      } catch (Throwable unused) {
      }
      // App-log only. The five arguments are copied into params unchanged.
      onEventV3(false, "alliance_send_message", params);
    }
  }

  @Override
  public void sendKeepAliveFromEvent(WakeUpLog wakeUpLog, boolean isFirstProcess, JSONObject extra) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveFromEvent", "(Lcom/bytedance/alliance/bean/WakeUpLog;ZLorg/json/JSONObject;)V", this, new Object[]{wakeUpLog, isFirstProcess, extra}) == null) {
      String packageName = wakeUpLog != null ? wakeUpLog.sourceAppPackage : null;
      String method = wakeUpLog != null ? wakeUpLog.eventType : null;
      String partnerName = wakeUpLog != null ? wakeUpLog.sourceAppName : null;
      String componentName = wakeUpLog != null ? wakeUpLog.className : null;
      String sessionId = wakeUpLog != null ? wakeUpLog.sessionId : null;
      if (TextUtils.isEmpty(packageName)) {
        packageName = "unknown_package_name";
      }
      if (TextUtils.isEmpty(method)) {
        method = "unknown_method";
      }
      if (TextUtils.isEmpty(partnerName)) {
        partnerName = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(componentName)) {
        componentName = "unknown_component_name";
      }
      if (TextUtils.isEmpty(sessionId)) {
        sessionId = "unknown_session_id";
      }
      String wakeupAidAndDeviceIds = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      // A null result from settings becomes an empty string, so the put below writes a string
      // rather than null.
      if (TextUtils.isEmpty(wakeupAidAndDeviceIds)) {
        wakeupAidAndDeviceIds = "";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("package_name", packageName);
        params.put("method", method);
        params.put("partner_name", partnerName);
        params.put("component_name", componentName);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("wakeup_aid_and_device_ids", wakeupAidAndDeviceIds);
        params.put("session_id", sessionId);
        // Flags are sent as the strings "1" or "0", not as JSON booleans.
        params.put("is_first_process", isFirstProcess ? "1" : "0");
        if (extra == null) {
          extra = new JSONObject();
        }
        extra.put("extra_process_info", AllianceUtils.getProcessInfo(this.context));
        extra.put("is_foreground", PushSetting.getInstance().isAppForeground() ? "1" : "0");
        // extra is nested as a JSON object under extra_string, not flattened into params.
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_from", params);
    }
  }

  @Override
  public void sendKeepAliveFromMainProcessEvent(WakeUpLog wakeUpLog, JSONObject extra) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveFromMainProcessEvent", "(Lcom/bytedance/alliance/bean/WakeUpLog;Lorg/json/JSONObject;)V", this, new Object[]{wakeUpLog, extra}) == null) {
      String packageName = wakeUpLog != null ? wakeUpLog.sourceAppPackage : null;
      String method = wakeUpLog != null ? wakeUpLog.eventType : null;
      String partnerName = wakeUpLog != null ? wakeUpLog.sourceAppName : null;
      String componentName = wakeUpLog != null ? wakeUpLog.className : null;
      String sessionId = wakeUpLog != null ? wakeUpLog.sessionId : null;
      if (TextUtils.isEmpty(packageName)) {
        packageName = "unknown_package_name";
      }
      if (TextUtils.isEmpty(method)) {
        method = "unknown_method";
      }
      if (TextUtils.isEmpty(partnerName)) {
        partnerName = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(componentName)) {
        componentName = "unknown_component_name";
      }
      if (TextUtils.isEmpty(sessionId)) {
        sessionId = "unknown_session_id";
      }
      String wakeupAidAndDeviceIds = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(wakeupAidAndDeviceIds)) {
        wakeupAidAndDeviceIds = "";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("package_name", packageName);
        params.put("method", method);
        params.put("partner_name", partnerName);
        params.put("component_name", componentName);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("wakeup_aid_and_device_ids", wakeupAidAndDeviceIds);
        params.put("session_id", sessionId);
        if (extra == null) {
          extra = new JSONObject();
        }
        extra.put("extra_process_info", AllianceUtils.getProcessInfo(this.context));
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_from_main_process", params);
    }
  }

  @Override
  public void sendKeepAliveTryEvent(Partner partner, int strategy, String method, String sessionId, boolean isInstalledSdk, JSONObject extra) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveTryEvent", "(Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Ljava/lang/String;ZLorg/json/JSONObject;)V", this, new Object[]{partner, Integer.valueOf(strategy), method, sessionId, isInstalledSdk, extra}) == null) {
      // The empty string only serves as the default when partner is null. Both that case and an
      // empty packageName end up as "unknown_package_name".
      String packageName = "";
      String partnerPackageName = partner != null ? partner.packageName : packageName;
      String partnerName = partner != null ? partner.partnerName : packageName;
      if (!TextUtils.isEmpty(partnerPackageName)) {
        packageName = partnerPackageName;
      } else {
        packageName = "unknown_package_name";
      }
      if (TextUtils.isEmpty(partnerName)) {
        partnerName = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(sessionId)) {
        sessionId = "unknown_session_id";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("package_name", packageName);
        params.put("partner_name", partnerName);
        params.put("strategy", strategy);
        // method has no fallback. A null here means params ends up with no method entry.
        params.put("method", method);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("is_installed_sdk", isInstalledSdk ? "1" : "0");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("session_id", sessionId);
        // Unlike the keep_alive_from events, extra is attached as it is and never changed.
        if (extra != null) {
          params.put("extra_string", extra);
        }
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_try", params);
    }
  }

  @Override
  public void sendKeepAliveTryFailedEvent(Partner partner, int strategy, String method, String componentName, String errorMsg, String sessionId, boolean isInstalledSdk, JSONObject extra) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveTryFailedEvent", "(Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLorg/json/JSONObject;)V", this, new Object[]{partner, Integer.valueOf(strategy), method, componentName, errorMsg, sessionId, isInstalledSdk, extra}) == null) {
      String packageName = "";
      String partnerPackageName = partner != null ? partner.packageName : packageName;
      String partnerName = partner != null ? partner.partnerName : packageName;
      if (!TextUtils.isEmpty(partnerPackageName)) {
        packageName = partnerPackageName;
      } else {
        packageName = "unknown_package_name";
      }
      if (TextUtils.isEmpty(partnerName)) {
        partnerName = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(componentName)) {
        componentName = "unknown_component_name";
      }
      if (TextUtils.isEmpty(sessionId)) {
        sessionId = "unknown_session_id";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("package_name", packageName);
        params.put("partner_name", partnerName);
        params.put("strategy", strategy);
        params.put("method", method);
        params.put("component_name", componentName);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("is_installed_sdk", isInstalledSdk ? "1" : "0");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("session_id", sessionId);
        if (extra != null) {
          params.put("extra_string", extra);
        }
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_try_failed", params);
    }
  }

  @Override
  public void sendKeepAliveRequestEvent(String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveRequestEvent", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
      } catch (Throwable unused) {
      }
      // Sent on both the app-log and HTTP paths.
      onEventV3(true, "keep_alive_request", params);
    }
  }

  @Override
  public void sendNetReportRequestEvent(String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendNetReportRequestEvent", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
      } catch (Throwable unused) {
      }
      // App-log only, unlike the other request events here.
      onEventV3(false, "keep_alive_net_report_request", params);
    }
  }

  @Override
  public void sendLocalPushConfigTryEvent(boolean fromSelf, String abVersion, String ridList) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendLocalPushConfigTryEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, abVersion, ridList}) == null) {
      String wakeupAidAndDeviceIds = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(wakeupAidAndDeviceIds)) {
        wakeupAidAndDeviceIds = "";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("wakeup_aid_and_device_ids", wakeupAidAndDeviceIds);
        params.put("ab_version", abVersion);
        params.put("rid_list", ridList);
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      // ab_version is set here before addCommonParams runs, so this explicit value is kept over
      // the one from local settings.
      onEventV3(true, "local_push_ab_config", params);
    }
  }

  @Override
  public void sendLocalPushRequestEvent(boolean fromSelf, String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendLocalPushRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "local_push_request", params);
    }
  }

  @Override
  public void sendRedBadgeConfigTryEvent(boolean fromSelf, String abVersion) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRedBadgeConfigTryEvent", "(ZLjava/lang/String;)V", this, new Object[]{fromSelf, abVersion}) == null) {
      String wakeupAidAndDeviceIds = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(wakeupAidAndDeviceIds)) {
        wakeupAidAndDeviceIds = "";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("wakeup_aid_and_device_ids", wakeupAidAndDeviceIds);
        params.put("ab_version", abVersion);
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      // The explicit abVersion takes precedence over the common ab_version, as in the local push
      // config event.
      onEventV3(true, "red_badge_ab_config", params);
    }
  }

  @Override
  public void sendRedBadgeRequestEvent(boolean fromSelf, String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRedBadgeRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "red_badge_request_keep_alive", params);
    }
  }

  @Override
  public void sendIconChangeConfigTryEvent(boolean fromSelf, String abVersion, String icon) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendIconChangeConfigTryEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, abVersion, icon}) == null) {
      String wakeupAidAndDeviceIds = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(wakeupAidAndDeviceIds)) {
        wakeupAidAndDeviceIds = "";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("wakeup_aid_and_device_ids", wakeupAidAndDeviceIds);
        params.put("ab_version", abVersion);
        params.put("icon", icon);
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_icon_change_ab_config", params);
    }
  }

  @Override
  public void sendIconChangeRequestEvent(boolean fromSelf, String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendIconChangeRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_icon_change_request", params);
    }
  }

  @Override
  public void sendComposeDataRequestEvent(boolean fromSelf, String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendComposeDataRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_compose_data_request", params);
    }
  }

  @Override
  public void sendComposeDataDeliverEvent(boolean fromSelf, String result, String errorMsg) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendComposeDataDeliverEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{fromSelf, result, errorMsg}) == null) {
      JSONObject params = new JSONObject();
      try {
        params.put("result", result);
        params.put("error_msg", errorMsg);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject extra = new JSONObject();
        extra.put("from_self", fromSelf ? "1" : "0");
        params.put("extra_string", extra);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_compose_data_deliver", params);
    }
  }

  @Override
  public void sendKeepAliveStartEvent(Partner partner, int strategy, String sessionId, boolean fromPush) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveStartEvent", "(Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Z)V", this, new Object[]{partner, Integer.valueOf(strategy), sessionId, fromPush}) == null) {
      String unknownPartnerName = "unknown_partner_name";
      String packageName = "unknown_package_name";
      String partnerPackageName = partner != null ? partner.packageName : packageName;
      String partnerName = partner != null ? partner.partnerName : unknownPartnerName;
      if (!TextUtils.isEmpty(partnerPackageName)) {
        packageName = partnerPackageName;
      }
      if (TextUtils.isEmpty(partnerName)) {
        partnerName = unknownPartnerName;
      }
      if (TextUtils.isEmpty(sessionId)) {
        sessionId = "unknown_session_id";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("package_name", packageName);
        params.put("partner_name", partnerName);
        params.put("strategy", strategy);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("session_id", sessionId);
        // is_from_push is stored as a JSON boolean, while the other flags in this class are "1" or
        // "0" strings.
        params.put("is_from_push", fromPush);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_start", params);
    }
  }

  @Override
  public void sendKeepAliveResultEvent(WakeUpResult wakeUpResult) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveResultEvent", "(Lcom/bytedance/alliance/bean/WakeUpResult;)V", this, new Object[]{wakeUpResult}) == null) {
      Partner partner = wakeUpResult.partner;
      String channel = wakeUpResult.channel;
      String token = wakeUpResult.token;
      String unknownPartnerName = "unknown_partner_name";
      String packageName = "unknown_package_name";
      String partnerPackageName = partner != null ? partner.packageName : packageName;
      String partnerName = partner != null ? partner.partnerName : unknownPartnerName;
      if (!TextUtils.isEmpty(partnerPackageName)) {
        packageName = partnerPackageName;
      }
      if (TextUtils.isEmpty(partnerName)) {
        partnerName = unknownPartnerName;
      }
      if (TextUtils.isEmpty(channel)) {
        channel = "unknown_component_name";
      }
      if (TextUtils.isEmpty(token)) {
        token = "unknown_session_id";
      }
      JSONObject params = new JSONObject();
      try {
        params.put("package_name", packageName);
        params.put("partner_name", partnerName);
        // Result fields go under the same keys as the try events: code becomes strategy, key
        // becomes method, channel becomes component_name, and token becomes session_id.
        params.put("strategy", wakeUpResult.code);
        params.put("method", wakeUpResult.key);
        params.put("component_name", channel);
        params.put("error_msg", wakeUpResult.message);
        params.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        params.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        params.put("alliance_sdk_version_code", String.valueOf(30705));
        params.put("is_installed_sdk", wakeUpResult.fromInstalledSdk ? "1" : "0");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("session_id", token);
        // Writes into wakeUpResult.extra in place, creating the object when it is missing, so the
        // caller's result gains is_foreground.
        if (wakeUpResult.extra == null) {
          wakeUpResult.extra = new JSONObject();
        }
        wakeUpResult.extra.put("is_foreground", PushSetting.getInstance().isAppForeground() ? "1" : "0");
        params.put("extra_string", wakeUpResult.extra);
      } catch (Throwable unused) {
      }
      // The event name depends on success. On success it is keep_alive_try_success, which
      // onEventV3ByHttp stores only once per session_id, and here session_id is the token.
      onEventV3(true, wakeUpResult.success ? "keep_alive_try_success" : "keep_alive_try_failed", params);
    }
  }

  @Override
  public void handleMsg(Message message) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      if (iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) != null) {
        return;
      }
    }
    // Nothing happens until appContext is set. Message codes other than the two known ones are
    // ignored.
    if (message != null && this.appContext != null) {
      if (message.what == MSG_DELAYED_REPORT) {
        // The delayed message starts the NetReporter, while the immediate message at 749 calls
        // schedule(true, 0).
        NetReporter.getInstance(this.appContext).start();
      } else if (message.what == MSG_IMMEDIATE_REPORT) {
        NetReporter.getInstance(this.appContext).schedule(true, 0);
      }
    }
  }
}
