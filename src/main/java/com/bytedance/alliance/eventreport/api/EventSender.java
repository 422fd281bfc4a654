package com.bytedance.alliance.eventreport.api;

import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.alliance.wakeup.WakeUpLog;
import com.bytedance.alliance.wakeup.WakeUpResult;

import org.json.JSONObject;

/**
 * The alliance events and where they go: the app log, the alliance server's net report, or both.
 */
public interface EventSender {
    void onEventV3WithHttp(boolean onEventV3Immediately, String event, JSONObject params);

    void onEventV3(boolean withHttp, String event, JSONObject params);

    void sendRequestConfigEvent();

    void sendRequestConfigResultEvent(boolean success, String errorMsg);

    void sendReceiveConfigMsgEvent(JSONObject config);

    void sendConfigMsgEvent(String msgId, int msgType, int notifyType, int targetAid, long bootTime);

    void sendKeepAliveFromEvent(WakeUpLog wakeUpLog, boolean isFirstProcess, JSONObject extra);

    void sendKeepAliveFromMainProcessEvent(WakeUpLog wakeUpLog, JSONObject extra);

    void sendKeepAliveTryEvent(Partner partner, int strategy, String method, String componentName, boolean fromPush, JSONObject extra);

    void sendKeepAliveTryFailedEvent(Partner partner, int strategy, String method, String componentName, String errorMsg, String sessionId, boolean fromPush, JSONObject extra);

    void sendKeepAliveRequestEvent(String channel, String errorMsg);

    void sendNetReportRequestEvent(String channel, String errorMsg);

    void sendLocalPushConfigTryEvent(boolean localPush, String exception, String channel);

    void sendLocalPushRequestEvent(boolean isOverTwoHour, String routerMax, String exception);

    void sendRedBadgeConfigTryEvent(boolean redBadge, String exception);

    void sendRedBadgeRequestEvent(boolean isOverTwoHour, String routerMax, String exception);

    void sendIconChangeConfigTryEvent(boolean noConfig, String routerMax, String exception);

    void sendIconChangeRequestEvent(boolean noConfig, String routerMax, String exception);

    void sendComposeDataRequestEvent(boolean active, String status, String reason);

    void sendComposeDataDeliverEvent(boolean active, String status, String reason);

    void sendKeepAliveStartEvent(Partner partner, int strategy, String sessionId, boolean fromPush);

    void sendKeepAliveResultEvent(WakeUpResult wakeUpResult);
}
