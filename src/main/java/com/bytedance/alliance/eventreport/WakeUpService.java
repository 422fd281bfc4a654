package com.bytedance.alliance.eventreport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.alliance.base.component.WakeupActivity;
import com.bytedance.alliance.component.api.IAllianceConfig;
import com.bytedance.alliance.component.api.IComposeDataRequester;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.crypto.DeliverUtil;
import com.bytedance.alliance.crypto.EventDispatcher;
import com.bytedance.alliance.crypto.SignatureVerifier;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.services.interfaze.WakeUpCallback;
import com.bytedance.alliance.wakeup.PassData;
import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.alliance.wakeup.WakeUpResult;
import com.bytedance.common.utility.DigestUtils;
import com.bytedance.alliance.wakeup.WakeUpLog;

import org.json.JSONObject;

/**
 * Handles a wake-up by a partner app (WakeupActivity, BaseProvider). In the main process it is
 * reported as keep_alive_from_main_process and handed on to the smp process's provider; there (or
 * when the main process already handed it on) it is reported as keep_alive_from, the partner's aid
 * and device id are kept, the compose data it brought is delivered, and the smp process starts.
 * The push process's strategies wake partners through it the same way.
 */
public class WakeUpService implements WakeUpCallback {
    private final Context context;

    public WakeUpService(Context context) {
        this.context = context;
    }

    @Override
    public void handleWakeUp(Context context, PassData passData, WakeUpLog wakeUpLog, boolean isFirstProcess,
                             JSONObject extra, boolean isSupportTask) {
        AllianceLog.logDebug("BDAlliance", "handleWakeUp " + wakeUpLog.eventType + " from " + wakeUpLog.sourceAppPackage);
        boolean fromMainProcess = extra != null && "1".equals(extra.optString("is_from_main_process"));
        if (AllianceUtils.isMainProcess(context) && !fromMainProcess) {
            EventDispatcher.onEventKeepAliveFromMainProcess(context, wakeUpLog, extra);
            AllianceUtils.querySmpProviderFromMainProc(null, context, wakeUpLog, toUri(passData), extra);
            return;
        }
        EventDispatcher.onEventKeepAliveFrom(context, wakeUpLog, isFirstProcess, extra);
        AllianceManager.getInstance().getSettingService().addWakeUpAidAndDeviceId(context, passData.aid, passData.deviceId);
        IComposeDataRequester composeService = AllianceManager.getInstance().getComposeService();
        composeService.setCurPassData(passData);
        composeService.setPartnerAidAndDidOnce(passData.aid, passData.deviceId);
        if ("1".equals(passData.useComposeData) && !TextUtils.isEmpty(passData.composeData)) {
            if (SignatureVerifier.verifySign(passData.composeData, passData.composeDataSign)) {
                DeliverUtil.deliverComposeData(false, passData.aid, passData.deviceId, context, passData.composeData);
            } else {
                AllianceLog.logMessage("BDAlliance", "handleWakeUp compose data sign check not pass");
            }
        }
        if (isSupportTask) {
            AllianceUtils.initOnSmp(context);
        }
    }

    /** Whether the server lets the alliance wake-ups run. */
    @Override
    public boolean isEnabled() {
        return AllianceManager.getInstance().getSettingService().getOnlineSettings(context).isEnableAllianceWakeup();
    }

    /**
     * Wakes a partner the way a partner wakes us: its WakeupActivity, started with our ids and the
     * alliance's md5. The start and its result are reported (keep_alive_start, keep_alive_try_*).
     */
    @Override
    public void wakeUpPartner(Partner partner, int type, boolean fromPush) {
        IAllianceConfig config = AllianceManager.getInstance().getBasicConfigService();
        String sessionId = AllianceUtils.getSessionId(config.getSelfAid(), config.getDeviceId());
        EventDispatcher.onEventKeepAliveStart(context, partner, type, sessionId, fromPush);
        WakeUpResult result = new WakeUpResult();
        result.partner = partner;
        result.code = type;
        result.key = "start_activity";
        result.channel = WakeupActivity.class.getName();
        result.token = sessionId;
        result.fromInstalledSdk = AllianceUtils.isInstalledSDK(context, partner.packageName);
        Intent intent = new Intent();
        intent.setClassName(partner.packageName, WakeupActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("md5", DigestUtils.md5Hex("com.bytedance.push.alliance"));
        intent.putExtra("wakeup_aid", config.getSelfAid());
        intent.putExtra("wakeup_device_id", config.getDeviceId());
        intent.putExtra("session_id", sessionId);
        intent.putExtra("alliance_sdk_version_code", String.valueOf(30705));
        intent.putExtra("alliance_sdk_version_name", "3.7.5-rc.22-snl");
        intent.putExtra("source_app_package", context.getPackageName());
        intent.putExtra("source_app_name", config.getSelfAppName());
        try {
            context.startActivity(intent);
            result.success = true;
        } catch (Throwable th) {
            result.message = String.valueOf(th);
        }
        AllianceManager.getInstance().getEventSenderService().sendKeepAliveResultEvent(result);
    }

    /** The wake-up's values as the smp provider reads them from its query. */
    private static Uri toUri(PassData passData) {
        Uri.Builder builder = new Uri.Builder();
        append(builder, "wakeup_device_id", passData.deviceId);
        append(builder, "wakeup_aid", passData.aid);
        append(builder, "session_id", passData.sessionId);
        append(builder, "alliance_sdk_version_code", passData.allianceSdkVersionCode);
        append(builder, "alliance_sdk_version_name", passData.allianceSdkVersionName);
        append(builder, "use_compose_data", passData.useComposeData);
        append(builder, "compose_data_sign", passData.composeDataSign);
        append(builder, "compose_data", passData.composeData);
        return builder.build();
    }

    private static void append(Uri.Builder builder, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }
}
