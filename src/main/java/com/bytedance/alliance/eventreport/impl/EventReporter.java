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
 * Builds event payloads and sends them to the app log listener, to the net report queue, or to
 * both. Every public method first offers the call to the static IFixer; a non-null result from
 * fix() skips the body entirely.
 */
public class EventReporter implements EventSender, WeakHandler.IHandler {
  private void onEventV3ByHttp(final String eventName, final JSONObject params) {
    IFixer iFixer = __fixer_ly06__;
    String str = "onEventV3ByHttp";
    if (iFixer != null) {
      if (iFixer.fix(str, "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{eventName, params}) != null) {
        return;
      }
    }
    // The net report switch is read on the calling thread before the task is posted. The
    // allow-list check runs later, on the dispatcher.
    if (AllianceManager.getInstance().getBasicConfigService().isEnableNetReport()) {
      MessageDispatcher.getInstance().post(new Runnable() {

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
            // The copy is parsed from params when the task runs, not when it is posted, so later
            // changes by the caller before that moment still show up in the stored event. A parse
            // failure lands in the catch below and drops the event.
            JSONObject json = new JSONObject(params.toString());
            boolean needNetReport = isEventAllowNetReport(context, eventName);
            if (needNetReport) {
              AllianceLog.logDebug(TAG, "onEventV3 by http: eventName is " + eventName + " params is " + params.toString());
              String sessionId = json.optString("session_id");
              // a successful keep-alive try is stored only once per session
              if (!"keep_alive_try_success".equals(eventName) || !keepAliveSessions.contains(sessionId)) {
                DatabaseHelper.getInstance(context).insertEvent(eventName, json);
                // Immediate mode queues a report message for every stored event, with no
                // coalescing.
                if (PushServiceManager2.getInstance().getConfigService().getConfiguration().reportImmediately) {
                  handler.sendEmptyMessage(MSG_IMMEDIATE_REPORT);
                  return;
                }
                // The interval stays cached once it is positive. If the setting gives zero or
                // less, it is read again on every event and the delayed message fires with no
                // delay. Example: 300 seconds becomes 300000 ms.
                if (reportIntervalMillis <= 0) {
                  reportIntervalMillis = TimeUnit.SECONDS.toMillis(AllianceManager.getInstance().getSettingService().getOnlineSettings(context).getNetReportIntervalSeconds());
                }
                // A pending delayed report is never pushed back by newer events. The first event
                // after a flush starts the timer, and later ones ride along until it fires.
                if (!handler.hasMessages(MSG_DELAYED_REPORT)) {
                  handler.sendEmptyMessageDelayed(MSG_DELAYED_REPORT, reportIntervalMillis);
                }
                // The session is recorded only after the insert and only on the scheduled path.
                // With reportImmediately the method returns at the early return above, so in that
                // mode every success for a session is stored.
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
   * Fills defaults into the given object and returns that same object, or a new one for null. Keys
   * the caller already set are left as they are. client_time is in milliseconds. If a put throws,
   * the remaining defaults are skipped and the partly filled object is still returned.
   */
  private JSONObject addCommonParams(JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("addCommonParams", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, new Object[]{jSONObject});
      if (fix != null) {
        return (JSONObject) fix.value;
      }
    }
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    try {
      if (!jSONObject.has("ab_version")) {
        jSONObject.put("ab_version", AllianceManager.getInstance().getSettingService().getLocalSettings(appContext).getAbVersion());
      }
      if (!jSONObject.has("os_detail_type")) {
        jSONObject.put("os_detail_type", OsUtils.isHarmony() ? "harmony" : "android");
      }
      if (!jSONObject.has("client_time")) {
        jSONObject.put("client_time", System.currentTimeMillis());
      }
    } catch (Throwable unused) {
    }
    return jSONObject;
  }

  boolean isEventAllowNetReport(Context context2, String event) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer != null) {
      FixerResult fix = iFixer.fix("isEventAllowNetReport", "(Landroid/content/Context;Ljava/lang/String;)Z", this, new Object[]{context2, event});
      if (fix != null) {
        return (Boolean) fix.value;
      }
    }
    // With a null context nothing is allowed and the set is not loaded.
    if (context2 == null) {
      return false;
    }
    // Double-checked lazy load over the volatile field. The set is read once and then kept for the
    // life of this instance, so changes to the setting are not seen afterwards.
    if (allowedNetReportEvents == null) {
      synchronized (this) {
        if (allowedNetReportEvents == null) {
          allowedNetReportEvents = AllianceManager.getInstance().getSettingService().getEnableNetReportEventSet(context2);
        }
      }
    }
    return allowedNetReportEvents.contains(event);
  }

  @Override
  public void onEventV3WithHttp(boolean onEventV3Immediately, String str, JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("onEventV3WithHttp", "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{onEventV3Immediately, str, jSONObject}) == null) {
      if (onEventV3Immediately) {
        onEventV3ByHttp(str, addCommonParams(jSONObject));
      } else {
        onEventV3(true, str, jSONObject);
      }
    }
  }

  private static volatile IFixer __fixer_ly06__;
  /**
   * These two codes must stay distinct; handleMsg picks the report action by them.
   */
  static int MSG_DELAYED_REPORT = 1;
  static int MSG_IMMEDIATE_REPORT = 2;
  /**
   * -1 means the interval has not been loaded yet.
   */
  long reportIntervalMillis = -1;
  Context context;
  /**
   * Report messages are handled in handleMsg on the MessageDispatcher looper.
   */
  WeakHandler handler = new WeakHandler(MessageDispatcher.getInstance().getLooper(), this);
  Set<String> keepAliveSessions = new HashSet<>();
  String TAG = "EventSenderService";
  private Context appContext;
  private volatile Set<String> allowedNetReportEvents = null;
  private final AppLogListener appLogListener = new AppLogListener() {

    private static volatile IFixer __fixer_ly06__;

    // Intentionally a no-op; only onEventV3 is forwarded.
    @Override
    public void reportLog(Context context, String str, String str2, String str3, long j, long j2, JSONObject jSONObject) {
    }

    // In the main process with a configuration, the event goes to the configured listener.
    // Otherwise, including other processes, it goes through MessageLogger.
    @Override
    public void onEventV3(String eventName, JSONObject params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer == null || iFixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{eventName, params}) == null) {
        if (!MessageUtils.isMainProcess(EventReporter.this.context) || PushServiceManager2.getInstance().getConfigService().getConfiguration() == null) {
          MessageLogger.logEvent(EventReporter.this.context, eventName, params);
        } else {
          PushServiceManager2.getInstance().getConfigService().getConfiguration().eventListener.onEventV3(eventName, params);
        }
      }
    }
  };

  @Override
  public void onEventV3(boolean z, String str, JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    String str2 = "onEventV3";
    if (iFixer == null || iFixer.fix(str2, "(ZLjava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{z, str, jSONObject}) == null) {
      // Common params are added once, before both sinks, so the app log and the HTTP path carry
      // the same client_time. The HTTP path copies the object later.
      JSONObject addCommonParams = addCommonParams(jSONObject);
      AllianceLog.logDebug(this.TAG, "onEventV3 by applog: eventName is " + str + " params is " + addCommonParams.toString());
      AppLogListener listener = this.appLogListener;
      if (listener != null) {
        listener.onEventV3(str, addCommonParams);
      }
      if (z) {
        // handleMsg does nothing while appContext is null, so it is restored here before an event
        // can schedule a report.
        if (this.appContext == null && this.context != null) {
          this.appContext = this.context.getApplicationContext();
        }
        onEventV3ByHttp(str, addCommonParams);
      }
    }
  }

  /**
   * context must be non-null; it is dereferenced at once.
   */
  public EventReporter(Context context2) {
    this.context = context2;
    this.appContext = this.context.getApplicationContext();
  }

  @Override
  public void sendRequestConfigEvent() {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRequestConfigEvent", "()V", this, new Object[0]) == null) {
      // false sends to the app log only, never to the HTTP queue.
      onEventV3(false, "alliance_request_config", new JSONObject());
    }
  }

  @Override
  public void sendRequestConfigResultEvent(boolean z, String str) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRequestConfigResultEvent", "(ZLjava/lang/String;)V", this, new Object[]{Boolean.valueOf(z), str}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", z ? "success" : "failed");
        jSONObject.put("error_msg", str);
      } catch (Throwable unused) {
      }
      onEventV3(false, "alliance_request_result", jSONObject);
    }
  }

  @Override
  public void sendReceiveConfigMsgEvent(JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendReceiveConfigMsgEvent", "(Lorg/json/JSONObject;)V", this, new Object[]{jSONObject}) == null) {
      // HTTP only; this event is not passed to the app log listener.
      onEventV3WithHttp(true, "alliance_receive_message", jSONObject);
    }
  }

  @Override
  public void sendConfigMsgEvent(String str, int i, int i2, int i3, long j) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendConfigMsgEvent", "(Ljava/lang/String;IIIJ)V", this, new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Long.valueOf(j)}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("msg_id", str);
        jSONObject.put("msg_type", i);
        jSONObject.put("notify_type", i2);
        jSONObject.put("target_aid", i3);
        jSONObject.put("boot_time", j);
      } catch (Throwable unused) {
      }
      onEventV3(false, "alliance_send_message", jSONObject);
    }
  }

  @Override
  public void sendKeepAliveFromEvent(WakeUpLog wakeUpLog, boolean z, JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveFromEvent", "(Lcom/bytedance/alliance/bean/WakeUpLog;ZLorg/json/JSONObject;)V", this, new Object[]{wakeUpLog, z, jSONObject}) == null) {
      // A null wakeUpLog yields placeholder values for all five fields, so every key is always
      // present.
      String str = wakeUpLog != null ? wakeUpLog.sourceAppPackage : null;
      String str2 = wakeUpLog != null ? wakeUpLog.eventType : null;
      String str3 = wakeUpLog != null ? wakeUpLog.sourceAppName : null;
      String str4 = wakeUpLog != null ? wakeUpLog.className : null;
      String str5 = wakeUpLog != null ? wakeUpLog.sessionId : null;
      if (TextUtils.isEmpty(str)) {
        str = "unknown_package_name";
      }
      if (TextUtils.isEmpty(str2)) {
        str2 = "unknown_method";
      }
      if (TextUtils.isEmpty(str3)) {
        str3 = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(str4)) {
        str4 = "unknown_component_name";
      }
      if (TextUtils.isEmpty(str5)) {
        str5 = "unknown_session_id";
      }
      String g = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      // A null setting becomes "", so the key is still written. put with a null value would leave
      // it out.
      if (TextUtils.isEmpty(g)) {
        g = "";
      }
      JSONObject jSONObject2 = new JSONObject();
      try {
        jSONObject2.put("package_name", str);
        jSONObject2.put("method", str2);
        jSONObject2.put("partner_name", str3);
        jSONObject2.put("component_name", str4);
        jSONObject2.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject2.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject2.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject2.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject2.put("wakeup_aid_and_device_ids", g);
        jSONObject2.put("session_id", str5);
        jSONObject2.put("is_first_process", z ? "1" : "0");
        // The caller's extra object, or a new one, is modified in place with the process info and
        // foreground flag.
        if (jSONObject == null) {
          jSONObject = new JSONObject();
        }
        jSONObject.put("extra_process_info", AllianceUtils.getProcessInfo(this.context));
        jSONObject.put("is_foreground", PushSetting.getInstance().isAppForeground() ? "1" : "0");
        jSONObject2.put("extra_string", jSONObject);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_from", jSONObject2);
    }
  }

  @Override
  public void sendKeepAliveFromMainProcessEvent(WakeUpLog wakeUpLog, JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveFromMainProcessEvent", "(Lcom/bytedance/alliance/bean/WakeUpLog;Lorg/json/JSONObject;)V", this, new Object[]{wakeUpLog, jSONObject}) == null) {
      String str = wakeUpLog != null ? wakeUpLog.sourceAppPackage : null;
      String str2 = wakeUpLog != null ? wakeUpLog.eventType : null;
      String str3 = wakeUpLog != null ? wakeUpLog.sourceAppName : null;
      String str4 = wakeUpLog != null ? wakeUpLog.className : null;
      String str5 = wakeUpLog != null ? wakeUpLog.sessionId : null;
      if (TextUtils.isEmpty(str)) {
        str = "unknown_package_name";
      }
      if (TextUtils.isEmpty(str2)) {
        str2 = "unknown_method";
      }
      if (TextUtils.isEmpty(str3)) {
        str3 = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(str4)) {
        str4 = "unknown_component_name";
      }
      if (TextUtils.isEmpty(str5)) {
        str5 = "unknown_session_id";
      }
      String g = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(g)) {
        g = "";
      }
      JSONObject jSONObject2 = new JSONObject();
      try {
        jSONObject2.put("package_name", str);
        jSONObject2.put("method", str2);
        jSONObject2.put("partner_name", str3);
        jSONObject2.put("component_name", str4);
        jSONObject2.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject2.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject2.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject2.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject2.put("wakeup_aid_and_device_ids", g);
        jSONObject2.put("session_id", str5);
        // This variant adds neither is_first_process nor is_foreground.
        if (jSONObject == null) {
          jSONObject = new JSONObject();
        }
        jSONObject.put("extra_process_info", AllianceUtils.getProcessInfo(this.context));
        jSONObject2.put("extra_string", jSONObject);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_from_main_process", jSONObject2);
    }
  }

  @Override
  public void sendKeepAliveTryEvent(Partner partner, int i, String str, String str2, boolean z, JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveTryEvent", "(Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Ljava/lang/String;ZLorg/json/JSONObject;)V", this, new Object[]{partner, Integer.valueOf(i), str, str2, z, jSONObject}) == null) {
      String str3 = "";
      String str4 = partner != null ? partner.packageName : str3;
      String str5 = partner != null ? partner.partnerName : str3;
      if (!TextUtils.isEmpty(str4)) {
        str3 = str4;
      } else {
        str3 = "unknown_package_name";
      }
      if (TextUtils.isEmpty(str5)) {
        str5 = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(str2)) {
        str2 = "unknown_session_id";
      }
      JSONObject jSONObject2 = new JSONObject();
      try {
        jSONObject2.put("package_name", str3);
        jSONObject2.put("partner_name", str5);
        jSONObject2.put("strategy", i);
        // method is not defaulted. A null here leaves the key out of the payload.
        jSONObject2.put("method", str);
        jSONObject2.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject2.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject2.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject2.put("is_installed_sdk", z ? "1" : "0");
        jSONObject2.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject2.put("session_id", str2);
        // extra is attached as given and is not modified here.
        if (jSONObject != null) {
          jSONObject2.put("extra_string", jSONObject);
        }
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_try", jSONObject2);
    }
  }

  @Override
  public void sendKeepAliveTryFailedEvent(Partner partner, int i, String str, String str2, String str3, String str4, boolean z, JSONObject jSONObject) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveTryFailedEvent", "(Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLorg/json/JSONObject;)V", this, new Object[]{partner, Integer.valueOf(i), str, str2, str3, str4, z, jSONObject}) == null) {
      String str5 = "";
      String str6 = partner != null ? partner.packageName : str5;
      String str7 = partner != null ? partner.partnerName : str5;
      if (!TextUtils.isEmpty(str6)) {
        str5 = str6;
      } else {
        str5 = "unknown_package_name";
      }
      if (TextUtils.isEmpty(str7)) {
        str7 = "unknown_partner_name";
      }
      if (TextUtils.isEmpty(str2)) {
        str2 = "unknown_component_name";
      }
      if (TextUtils.isEmpty(str4)) {
        str4 = "unknown_session_id";
      }
      JSONObject jSONObject2 = new JSONObject();
      try {
        jSONObject2.put("package_name", str5);
        jSONObject2.put("partner_name", str7);
        jSONObject2.put("strategy", i);
        jSONObject2.put("method", str);
        jSONObject2.put("component_name", str2);
        // A null error message or method leaves that key out. Only the name fields and session get
        // placeholders.
        jSONObject2.put("error_msg", str3);
        jSONObject2.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject2.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject2.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject2.put("is_installed_sdk", z ? "1" : "0");
        jSONObject2.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject2.put("session_id", str4);
        if (jSONObject != null) {
          jSONObject2.put("extra_string", jSONObject);
        }
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_try_failed", jSONObject2);
    }
  }

  @Override
  public void sendKeepAliveRequestEvent(String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveRequestEvent", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_request", jSONObject);
    }
  }

  @Override
  public void sendNetReportRequestEvent(String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendNetReportRequestEvent", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
      } catch (Throwable unused) {
      }
      // false keeps this event out of the HTTP queue; it goes to the app log only.
      onEventV3(false, "keep_alive_net_report_request", jSONObject);
    }
  }

  @Override
  public void sendLocalPushConfigTryEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendLocalPushConfigTryEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      String g = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(g)) {
        g = "";
      }
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject.put("wakeup_aid_and_device_ids", g);
        jSONObject.put("ab_version", str);
        jSONObject.put("rid_list", str2);
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "local_push_ab_config", jSONObject);
    }
  }

  @Override
  public void sendLocalPushRequestEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendLocalPushRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "local_push_request", jSONObject);
    }
  }

  @Override
  public void sendRedBadgeConfigTryEvent(boolean z, String str) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRedBadgeConfigTryEvent", "(ZLjava/lang/String;)V", this, new Object[]{z, str}) == null) {
      String g = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(g)) {
        g = "";
      }
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject.put("wakeup_aid_and_device_ids", g);
        jSONObject.put("ab_version", str);
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "red_badge_ab_config", jSONObject);
    }
  }

  @Override
  public void sendRedBadgeRequestEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendRedBadgeRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "red_badge_request_keep_alive", jSONObject);
    }
  }

  @Override
  public void sendIconChangeConfigTryEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendIconChangeConfigTryEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      String g = AllianceManager.getInstance().getSettingService().getLocalSettings(this.context).getWakeupAidAndDeviceIds();
      if (TextUtils.isEmpty(g)) {
        g = "";
      }
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject.put("wakeup_aid_and_device_ids", g);
        jSONObject.put("ab_version", str);
        jSONObject.put("icon", str2);
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_icon_change_ab_config", jSONObject);
    }
  }

  @Override
  public void sendIconChangeRequestEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendIconChangeRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_icon_change_request", jSONObject);
    }
  }

  @Override
  public void sendComposeDataRequestEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendComposeDataRequestEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_compose_data_request", jSONObject);
    }
  }

  @Override
  public void sendComposeDataDeliverEvent(boolean z, String str, String str2) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendComposeDataDeliverEvent", "(ZLjava/lang/String;Ljava/lang/String;)V", this, new Object[]{z, str, str2}) == null) {
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("result", str);
        jSONObject.put("error_msg", str2);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("from_self", z ? "1" : "0");
        jSONObject.put("extra_string", jSONObject2);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_compose_data_deliver", jSONObject);
    }
  }

  @Override
  public void sendKeepAliveStartEvent(Partner partner, int i, String str, boolean z) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveStartEvent", "(Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Z)V", this, new Object[]{partner, Integer.valueOf(i), str, z}) == null) {
      String str2 = "unknown_partner_name";
      String str3 = "unknown_package_name";
      String str4 = partner != null ? partner.packageName : str3;
      String str5 = partner != null ? partner.partnerName : str2;
      if (!TextUtils.isEmpty(str4)) {
        str3 = str4;
      }
      if (TextUtils.isEmpty(str5)) {
        str5 = str2;
      }
      if (TextUtils.isEmpty(str)) {
        str = "unknown_session_id";
      }
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("package_name", str3);
        jSONObject.put("partner_name", str5);
        jSONObject.put("strategy", i);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject.put("session_id", str);
        // Written as a JSON boolean, unlike the "1"/"0" strings used for flags elsewhere.
        jSONObject.put("is_from_push", z);
      } catch (Throwable unused) {
      }
      onEventV3(true, "keep_alive_start", jSONObject);
    }
  }

  @Override
  public void sendKeepAliveResultEvent(WakeUpResult wakeUpResult) {
    IFixer iFixer = __fixer_ly06__;
    if (iFixer == null || iFixer.fix("sendKeepAliveResultEvent", "(Lcom/bytedance/alliance/bean/WakeUpResult;)V", this, new Object[]{wakeUpResult}) == null) {
      // wakeUpResult is dereferenced without a check and must be non-null.
      Partner partner = wakeUpResult.partner;
      String str = wakeUpResult.channel;
      String str2 = wakeUpResult.token;
      String str3 = "unknown_partner_name";
      String str4 = "unknown_package_name";
      String str5 = partner != null ? partner.packageName : str4;
      String str6 = partner != null ? partner.partnerName : str3;
      if (!TextUtils.isEmpty(str5)) {
        str4 = str5;
      }
      if (TextUtils.isEmpty(str6)) {
        str6 = str3;
      }
      if (TextUtils.isEmpty(str)) {
        str = "unknown_component_name";
      }
      if (TextUtils.isEmpty(str2)) {
        str2 = "unknown_session_id";
      }
      JSONObject jSONObject = new JSONObject();
      try {
        jSONObject.put("package_name", str4);
        jSONObject.put("partner_name", str6);
        // The result fields map onto the shared keys: code to strategy, key to method, channel to
        // component_name, token to session_id.
        jSONObject.put("strategy", wakeUpResult.code);
        jSONObject.put("method", wakeUpResult.key);
        jSONObject.put("component_name", str);
        jSONObject.put("error_msg", wakeUpResult.message);
        jSONObject.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
        jSONObject.put("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        jSONObject.put("alliance_sdk_version_code", String.valueOf(30705));
        jSONObject.put("is_installed_sdk", wakeUpResult.fromInstalledSdk ? "1" : "0");
        jSONObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
        jSONObject.put("session_id", str2);
        // The caller's extra object is created if missing and is modified in place, so
        // is_foreground stays on it after this call.
        if (wakeUpResult.extra == null) {
          wakeUpResult.extra = new JSONObject();
        }
        wakeUpResult.extra.put("is_foreground", PushSetting.getInstance().isAppForeground() ? "1" : "0");
        jSONObject.put("extra_string", wakeUpResult.extra);
      } catch (Throwable unused) {
      }
      // Successes become keep_alive_try_success, which onEventV3ByHttp stores once per session_id.
      // Results with no token all share "unknown_session_id", so only the first such success is
      // stored while this instance lives.
      onEventV3(true, wakeUpResult.success ? "keep_alive_try_success" : "keep_alive_try_failed", jSONObject);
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
    // Messages are ignored until appContext is set.
    if (message != null && this.appContext != null) {
      if (message.what == MSG_DELAYED_REPORT) {
        // The delayed path calls start(); the immediate path asks for a schedule with no delay.
        NetReporter.getInstance(this.appContext).start();
      } else if (message.what == MSG_IMMEDIATE_REPORT) {
        NetReporter.getInstance(this.appContext).schedule(true, 0);
      }
    }
  }
}
