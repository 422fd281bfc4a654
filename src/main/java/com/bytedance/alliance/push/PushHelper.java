/*
 * Acts on alliance push payloads of three kinds: local push messages, red badge counts and desktop
 * icon changes. handleSelfPushData walks the payload's actions on a background thread and passes
 * each message to showLocalPush. showLocalPush either shows the message through the push external
 * service in the current process or sends it by intent to the app's own service, as the basic
 * config decides. Each handler reports a request result per outcome and then a config-try event
 * through EventDispatcher, passing the caller's eventFlag along unchanged.
 */
package com.bytedance.alliance.push;

import android.content.Context;
import android.content.Intent;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.crypto.EventDispatcher;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushHelper {
    private static volatile IFixer __fixer_ly06__;

    static void showLocalPush(Context context, JSONObject message) {
        IFixer fixer = __fixer_ly06__;
        // A hotfix that handles the call replaces this method body.
        if (fixer != null && fixer.fix("showLocalPush", "(Landroid/content/Context;Lorg/json/JSONObject;)V", (Object) null, new Object[]{context, message}) != null) {
            return;
        }
        // When the basic config forbids starting other processes, the message is shown in this
        // process; otherwise it is sent by intent to the app's own push process.
        if (!AllianceManager.getInstance().getBasicConfigService().getAllowStartOthersProcess()) {
            AllianceLog.logDebug("BDAlliance", "not allow start others process, showLocalPush on smp process");
            PushServiceManager.get().getPushExternalService().showPush(message, 2, (String) null);
        } else {
            AllianceLog.logDebug("BDAlliance", "allow start others process, showLocalPush on push process");
            Intent intent = new Intent("com.ss.android.message");
            // The message travels as its JSON string, since the intent extra holds text.
            SafeIntentUtils.putStringExtra(intent, "message_data", message.toString());
            // Limiting the intent to this app's package keeps it from reaching components of other
            // apps.
            intent.setPackage(context.getPackageName());
            AllianceUtils.startOrBindService(context, intent);
        }
    }

    public static void handleSelfPushData(final Context context, final boolean eventFlag, final JSONObject data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("handleSelfPushData", "(Landroid/content/Context;ZLorg/json/JSONObject;)V", (Object) null, new Object[]{context, eventFlag, data}) != null) {
            return;
        }
        // The work runs on the ThreadPlus pool, so the caller returns at once, and every failure
        // is caught inside run.
        ThreadPlus.submitRunnable(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer runFixer = __fixer_ly06__;
                if (runFixer != null && runFixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                try {
                    // Makes sure the "push" notification channel exists, creating the defaults
                    // synchronously, before any message is shown.
                    if (!AllianceUtils.checkChannelExists(context, "push")) {
                        AllianceLog.logDebug("BDAlliance", "handleSelfPushData but channel not exists, try create it");
                        AllianceUtils.tryCreateDefaultChannelsSynchronously(context, "");
                    }
                    List<String> ids = new ArrayList<>();
                    JSONArray actions = data.optJSONArray("actions");
                    if (actions != null && actions.length() > 0) {
                        for (int i = 0; i < actions.length(); ++i) {
                            JSONObject action = actions.optJSONObject(i);
                            // The action type is matched literally as spelled here; any other
                            // type, or a non-object entry, is reported as a failure.
                            if (action != null && "show_messge".equals(action.optString("action_type"))) {
                                JSONArray messages = action.optJSONArray("messages");
                                if (messages != null && messages.length() > 0) {
                                    for (int j = 0; j < messages.length(); ++j) {
                                        // Each message has its own try, so one bad message does
                                        // not stop the rest of the array.
                                        try {
                                            String messageText = messages.optString(j);
                                            JSONObject message = new JSONObject(messageText);
                                            // The id is recorded before the message is shown, so
                                            // it is listed even if showing fails; a missing id is
                                            // recorded as "0".
                                            ids.add(String.valueOf(message.optLong("id", 0L)));
                                            // Marks the message as local so later handling can
                                            // tell it apart from server pushes.
                                            message.put("is_local_push", 1);
                                            PushHelper.showLocalPush(context, message);
                                        } catch (Throwable e) {
                                            AllianceLog.logError("BDAlliance", "AlliancePushHelper handleSelfPushData send action error", e);
                                        }
                                    }

                                    // Success is reported once per action after the loop, even
                                    // when some of its messages failed.
                                    EventDispatcher.onEventLocalPushRequest(context, eventFlag, "success", "success");
                                    // Skips the failure report below, which is meant only for a
                                    // missing or empty messages array.
                                    continue;
                                }

                                EventDispatcher.onEventLocalPushRequest(context, eventFlag, "failed", "response local push messages empty");
                            } else {
                                EventDispatcher.onEventLocalPushRequest(context, eventFlag, "failed", "response local push action type error");
                            }
                        }
                    } else {
                        EventDispatcher.onEventLocalPushRequest(context, eventFlag, "failed", "response local push data actions empty");
                    }

                    // Sent once per call with all collected ids, but an exception outside the
                    // per-message try, for example from null data, skips it.
                    String abVersion = data.optString("ab_version", "-1");
                    EventDispatcher.onEventLocalPushConfigTry(context, eventFlag, abVersion, AllianceUtils.listToStringDivideByComma(ids));
                } catch (Throwable e) {
                    AllianceLog.logError("BDAlliance", "AlliancePushHelper handleSelfPushData error", e);
                }
            }
        });
    }

    public static void handleRedbadge(Context context, boolean eventFlag, JSONObject data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("handleRedbadge", "(Landroid/content/Context;ZLorg/json/JSONObject;)V", (Object) null, new Object[]{context, eventFlag, data}) != null) {
            return;
        }
        // The badge is applied only when "show" is positive, and "content" supplies the count, 0
        // if absent.
        if (data.optInt("show", 0) > 0) {
            int count = data.optInt("content", 0);

            try {
                AllianceLog.logDebug("BDAlliance", "show red badge:" + count);
                PushServiceManager.get().getIRedBadgeExternalService().applyCount(context, count);
                EventDispatcher.onEventRedBadgeRequest(context, eventFlag, "success", "success");
            } catch (Throwable e) {
                // The exception's class name is reported as the failure reason.
                EventDispatcher.onEventRedBadgeRequest(context, eventFlag, "failed", e.getClass().getName());
                AllianceLog.logError("BDAlliance", "handleRedbadge", e);
            }
        } else {
            EventDispatcher.onEventRedBadgeRequest(context, eventFlag, "failed", "red_badge not show");
            AllianceLog.logDebug("BDAlliance", "handleRedbadge not show redbadge");
        }

        // The config-try event is sent on every path, with ab_version defaulting to "-1".
        EventDispatcher.onEventRedBadgeConfigTry(context, eventFlag, data.optString("ab_version", "-1"));
    }

    public static void handleIconChange(Context context, boolean eventFlag, JSONObject data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("handleIconChange", "(Landroid/content/Context;ZLorg/json/JSONObject;)V", (Object) null, new Object[]{context, eventFlag, data}) != null) {
            return;
        }
        // Without a default, optString yields "" when ab_version is missing, unlike the "-1" used
        // by the other handlers.
        String abVersion = data.optString("ab_version");
        JSONObject iconData = data.optJSONObject("data");
        String icon = "-1";
        if (iconData != null) {
            icon = iconData.optString("icon", "-1");
            // Success is reported as soon as icon data is present, before the intent is built, so
            // it stands even if the service start fails or is skipped.
            EventDispatcher.onEventIconChangeRequest(context, eventFlag, "success", "success");
            // When AllianceUtils.isHw() is true, no intent is sent here, yet success has already
            // been reported.
            if (!AllianceUtils.isHw()) {
                try {
                    Intent intent = new Intent("change.desktop.icon.action");
                    SafeIntentUtils.putStringExtra(intent, "change.desktop.icon.data", iconData.toString());
                    intent.setPackage(context.getPackageName());
                    // Only start the service when the app declares a handler for the action.
                    if (context.getPackageManager().resolveService(intent, 131072) != null) {
                        AllianceUtils.startOrBindService(context, intent);
                    }
                } catch (Throwable e) {
                    AllianceLog.logError("BDAlliance", "icon change error", e);
                }
            }
        } else {
            EventDispatcher.onEventIconChangeRequest(context, eventFlag, "failed", "icon change is null");
        }

        // icon stays "-1" when the data object or its icon key is missing.
        EventDispatcher.onEventIconChangeConfigTry(context, eventFlag, abVersion, icon);
    }
}
