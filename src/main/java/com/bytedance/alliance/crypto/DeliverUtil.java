/*
 * Takes partner-supplied compose data as a JSON string, checks it, and hands its local push, red
 * badge and icon change parts to PushHelper. Each part is chosen as the active or inactive variant
 * depending on whether a device id is known. Before delivering, the optional "extra_str" object
 * can store API and red badge strategies in PushOnlineSettings and start a pull through the
 * external pull service. The pull's answer decides whether the compose service is told to stop
 * using compose data. Each run that gets past the context check ends with one EventDispatcher
 * report, either "failed" with a reason or "success".
 */
package com.bytedance.alliance.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.push.PushHelper;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.common.model.AppConfiguration;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class DeliverUtil {

    /**
     * When this holds a fixer whose fix call returns non-null, each method returns early, or
     * returns that result's value, instead of running its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    public static void deliverComposeData(boolean isActive, String partnerAid, String partnerDid,
                                          Context context, String plainData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("deliverComposeData",
                "(ZLjava/lang/String;Ljava/lang/String;Landroid/content/Context;Ljava/lang/String;)V", null,
                new Object[]{isActive, partnerAid, partnerDid, context, plainData}) != null) {
            return;
        }

        // Unlike the empty and non-JSON cases below, a null context returns without any
        // EventDispatcher report.
        if (context == null) {
            AllianceLog.logMessage("BDAlliance", "DeliverUtil deliverComposeData context is null");
            return;
        }

        if (TextUtils.isEmpty(plainData)) {
            AllianceLog.logMessage("BDAlliance", "DeliverUtil deliverComposeData plainData is null or empty");
            //add event
            EventDispatcher.onEventComposeDataDeliver(context, isActive, "failed", "deliver content empty");
            return;
        }

        // A parse failure is swallowed here, so jsonObject stays null and the check below reports
        // "deliver plain data not json".
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(plainData);
        } catch (Throwable throwable) {
            //ignore
        }

        if (jsonObject == null) {
            AllianceLog.logMessage("BDAlliance", "doDeliver plainData is not json format");
            //add event
            EventDispatcher.onEventComposeDataDeliver(context, isActive, "failed", "deliver plain data not json");
            return;
        }

        // a known device id selects the active variants of the compose data
        boolean hasDeviceId = !TextUtils.isEmpty(AllianceUtils.getDeviceId(context));
        JSONObject localPush = jsonObject.optJSONObject(hasDeviceId ? "local_push" : "inactive_local_push");
        JSONObject redbadge = jsonObject.optJSONObject(hasDeviceId ? "red_badge" : "inactive_red_badge");
        JSONObject iconChange = jsonObject.optJSONObject(hasDeviceId ? "icon_change" : "inactive_icon_change");

        // Without "extra_str" the settings are left untouched and no pull starts, but the compose
        // data is still delivered.
        final JSONObject extraStrategyObj = jsonObject.optJSONObject("extra_str");
        final PushOnlineSettings settings = SettingsFactory.get(context, PushOnlineSettings.class);

        if (extraStrategyObj != null) {
            // -1 marks a missing "api_strategy", and only other values are stored, just as an
            // empty red badge strategy is never stored; for example {"api_strategy":3} stores 3
            // and keeps the earlier red badge strategy.
            int apiStrategy = extraStrategyObj.optInt("api_strategy", -1);
            String redBadgeStrategy = extraStrategyObj.optString("red_badge_strategy");
            if (apiStrategy == -1) {
                apiStrategy = -1;
            }
            if (TextUtils.isEmpty(redBadgeStrategy)) {
                redBadgeStrategy = "";
            }

            if (apiStrategy != -1) {
                settings.setApiStrategy(apiStrategy);
            }

            if (!TextUtils.isEmpty(redBadgeStrategy)) {
                settings.setRedBadgeStrategy(redBadgeStrategy);
            }

            // Because of the short-circuit, startPull runs only when isUseNewApi accepts the
            // strategy, which may be -1, and compose data is turned off only when the pull reports
            // the old compose API is needed.
            if (PushServiceManager.get().getPullExternalService().isUseNewApi(apiStrategy)
                    && startPull(apiStrategy, redBadgeStrategy, partnerAid, partnerDid, extraStrategyObj)) {
                AllianceManager.getInstance().getComposeService().setUseComposeData(false);
                AllianceLog.logDebug("BDAlliance", "need request old compose!");
            }
        }

        AllianceLog.logDebug("BDAlliance", "use compose data");
        // The compose service keeps only the first value set, so a false set just above stays.
        AllianceManager.getInstance().getComposeService().setUseComposeData(true);

        if (localPush != null) {
            try {
                // With partner ids "1128" and "42", this object gains "keep_partner_aid_and_did":
                // {"1128":"42"} unless that key is already present, in which case the existing
                // value is kept.
                JSONObject ttPushEventExtra = localPush.optJSONObject("ttpush_event_extra");
                if (ttPushEventExtra == null) {
                    ttPushEventExtra = new JSONObject();
                }
                if (!TextUtils.isEmpty(partnerAid) && !TextUtils.isEmpty(partnerDid)) {
                    JSONObject extra = new JSONObject();
                    extra.put(partnerAid, partnerDid);
                    if (!ttPushEventExtra.has("keep_partner_aid_and_did")) {
                        ttPushEventExtra.put("keep_partner_aid_and_did", extra);
                    }
                    // Writing it back makes a newly created extra object part of localPush, and
                    // when either partner id is empty localPush is left as received.
                    localPush.put("ttpush_event_extra", ttPushEventExtra);
                }
            } catch (Throwable throwable) {
                // A failure while adding the partner ids is only logged, and localPush is still
                // handled as it stands.
                AllianceLog.logError("BDAlliance", "parse map error", throwable);
            }
            // The three parts are handled independently and missing ones are skipped, so "success"
            // is reported even when none of them is present.
            PushHelper.handleSelfPushData(context, isActive, localPush);
        }
        if (redbadge != null) {
            PushHelper.handleRedbadge(context, isActive, redbadge);
        }
        if (iconChange != null) {
            PushHelper.handleIconChange(context, isActive, iconChange);
        }
        //add event
        EventDispatcher.onEventComposeDataDeliver(context, isActive, "success", "success");
    }

    public static boolean startPull(int alliApiStrategy, String alliRedBadgeStrategy,
                                    String partnerAid, String partnerDid, JSONObject extraStrategy) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("startPull",
                    "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Lorg/json/JSONObject;)Z", null,
                    new Object[]{alliApiStrategy, alliRedBadgeStrategy, partnerAid, partnerDid, extraStrategy});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        final AppConfiguration config = PushServiceManager2.getInstance().getConfigProvider().getConfiguration();
        AllianceLog.logDebug("BDAlliance",
                "compose data for pull , apiStrategy is " + alliApiStrategy + " redBadgeStrategy is " + alliRedBadgeStrategy);
        // The active state is worked out again from the device id here rather than taken from the
        // caller's isActive.
        String deviceId = AllianceUtils.getDeviceId(config.context);
        boolean isActive = !TextUtils.isEmpty(deviceId);
        PullConfiguration pullConfig = new PullConfiguration("smp", 2,
                deviceId);
        pullConfig.setFromAid(partnerAid);
        pullConfig.setFromDid(partnerDid);
        pullConfig.setIsActive(isActive);
        // The whole extra_str object goes along with the pull, so the pull service sees the same
        // strategy fields that were just stored in settings.
        pullConfig.setSettingsFromCompose(extraStrategy);
        PushServiceManager.get().getPullExternalService().start(pullConfig);
        // deliverComposeData uses this result to decide whether to set useComposeData to false.
        return PushServiceManager.get().getPullExternalService().isNeedRequestOldComposeApi(alliApiStrategy);
    }
}
