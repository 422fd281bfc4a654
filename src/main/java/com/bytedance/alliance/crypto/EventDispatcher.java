/*
 * Static entry points that forward alliance events to the event sender service held by the
 * AllianceManager singleton. Each method first asks the static __fixer_ly06__ hook, and a non-null
 * FixerResult means nothing is sent; only non-null-ness matters, the result's value is ignored.
 * Otherwise the arguments pass unchanged to the matching send method. Most methods hand their
 * context to the manager's initContext before fetching the service. onEventKeepAliveStart and
 * onEventKeepAliveRequest skip that call and otherwise leave their context unused. No state is
 * kept besides the hook field.
 */
package com.bytedance.alliance.crypto;

import android.content.Context;

import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.alliance.wakeup.WakeUpLog;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

/**
 * 联盟事件上报入口，转发给事件发送服务
 */
public class EventDispatcher {

    /**
     * Read once into a local per call so a concurrent reassignment cannot null it between the
     * check and the fix call.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Primitive step and isOverTwoHour are boxed only for the hook's argument array; the sender
     * receives them unboxed. The manager is used without initContext here.
     */
    public static void onEventKeepAliveStart(Context application, Partner partner, int step, String latestCheckTime, boolean isOverTwoHour) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventKeepAliveStart", "(Landroid/content/Context;Lcom/bytedance/alliance/bean/Partner;ILjava/lang/String;Z)V", null, new Object[]{application, partner, Integer.valueOf(step), latestCheckTime, Boolean.valueOf(isOverTwoHour)}) != null) {
            return;
        } else {
            AllianceManager.getInstance().getEventSenderService().sendKeepAliveStartEvent(partner, step, latestCheckTime, isOverTwoHour);
        }
    }

    /**
     * initContext runs before getEventSenderService, so the manager has been given this context
     * before the service is fetched.
     */
    public static void onEventKeepAliveFromMainProcess(Context context, final WakeUpLog wakeUpLog, JSONObject extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventKeepAliveFromMainProcess", "(Landroid/content/Context;Lcom/bytedance/alliance/bean/WakeUpLog;Lorg/json/JSONObject;)V", null, new Object[]{context, wakeUpLog, extra}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendKeepAliveFromMainProcessEvent(wakeUpLog, extra);
        }
    }

    /**
     * The isPermission flag and the extra JSON go through untouched alongside the wake-up log; a
     * null extra is passed on as null.
     */
    public static void onEventKeepAliveFrom(Context context, final WakeUpLog wakeUpLog, boolean isPermission, JSONObject extra) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventKeepAliveFrom", "(Landroid/content/Context;Lcom/bytedance/alliance/bean/WakeUpLog;ZLorg/json/JSONObject;)V", null, new Object[]{context, wakeUpLog, Boolean.valueOf(isPermission), extra}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendKeepAliveFromEvent(wakeUpLog, isPermission, extra);
        }
    }

    /**
     * Only packageName and userId reach the sender; the application context goes to the hook
     * alone.
     */
    public static void onEventKeepAliveRequest(Context application, String packageName, String userId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventKeepAliveRequest", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{application, packageName, userId}) != null) {
            return;
        } else {
            AllianceManager.getInstance().getEventSenderService().sendKeepAliveRequestEvent(packageName, userId);
        }
    }

    /**
     * Forwards the red-badge config attempt result together with its exception text after
     * initContext.
     */
    public static void onEventRedBadgeConfigTry(Context application, boolean redBadge, String redBadgeException) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventRedBadgeConfigTry", "(Landroid/content/Context;ZLjava/lang/String;)V", null, new Object[]{application, Boolean.valueOf(redBadge), redBadgeException}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(application);
            AllianceManager.getInstance().getEventSenderService().sendRedBadgeConfigTryEvent(redBadge, redBadgeException);
        }
    }

    /**
     * Same shape as the red-badge config event, with an extra channel string passed through.
     */
    public static void onEventLocalPushConfigTry(Context application, boolean localPush, String localPushException, String channel) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventLocalPushConfigTry", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{application, Boolean.valueOf(localPush), localPushException, channel}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(application);
            AllianceManager.getInstance().getEventSenderService().sendLocalPushConfigTryEvent(localPush, localPushException, channel);
        }
    }

    /**
     * Sends the channel with its error message after giving the manager this context.
     */
    public static void onEventNetReportRequest(Context context, String channel, String errorMsg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventNetReportRequest", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, channel, errorMsg}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendNetReportRequestEvent(channel, errorMsg);
        }
    }

    /**
     * Flag and both strings are forwarded in the same order to sendLocalPushRequestEvent.
     */
    public static void onEventLocalPushRequest(Context context, boolean isOverTwoHour, String routerMax, String exceptionMessage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventLocalPushRequest", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, Boolean.valueOf(isOverTwoHour), routerMax, exceptionMessage}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendLocalPushRequestEvent(isOverTwoHour, routerMax, exceptionMessage);
        }
    }

    /**
     * Identical in shape to onEventLocalPushRequest; only the send method differs.
     */
    public static void onEventRedBadgeRequest(Context context, boolean isOverTwoHour, String routerMax, String exceptionMessage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventRedBadgeRequest", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, Boolean.valueOf(isOverTwoHour), routerMax, exceptionMessage}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendRedBadgeRequestEvent(isOverTwoHour, routerMax, exceptionMessage);
        }
    }

    /**
     * no_config and router_max keep their underscore names and reach sendIconChangeConfigTryEvent
     * in argument order.
     */
    public static void onEventIconChangeConfigTry(Context context, boolean no_config, String router_max, String exceptionMessage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventIconChangeConfigTry", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, Boolean.valueOf(no_config), router_max, exceptionMessage}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendIconChangeConfigTryEvent(no_config, router_max, exceptionMessage);
        }
    }

    /**
     * Same arguments as the icon-change config event, sent through sendIconChangeRequestEvent.
     */
    public static void onEventIconChangeRequest(Context context, boolean no_config, String router_max, String exceptionMessage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventIconChangeRequest", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, Boolean.valueOf(no_config), router_max, exceptionMessage}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendIconChangeRequestEvent(no_config, router_max, exceptionMessage);
        }
    }

    /**
     * Compose-data request event; same boolean-plus-two-strings layout as the icon-change events.
     */
    public static void onEventComposeDataRequest(Context context, boolean no_config,
                                                 String router_max, String exceptionMessage) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventComposeDataRequest", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, Boolean.valueOf(no_config), router_max, exceptionMessage}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendComposeDataRequestEvent(no_config, router_max, exceptionMessage);
        }
    }

    /**
     * The boolean here is named method and is forwarded with handleClass and config_version
     * unchanged.
     */
    public static void onEventComposeDataDeliver(Context context, boolean method,
                                                 String handleClass, String config_version) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onEventComposeDataDeliver", "(Landroid/content/Context;ZLjava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, Boolean.valueOf(method), handleClass, config_version}) != null) {
            return;
        } else {
            AllianceManager.getInstance().initContext(context);
            AllianceManager.getInstance().getEventSenderService().sendComposeDataDeliverEvent(method, handleClass, config_version);
        }
    }

}
