/*
 * Runs a throttled config pull in the push process and relays the results as sticky broadcasts.
 * startRequestConfigOnPushProcess reads the next allowed request time from a sticky broadcast and
 * calls the pull endpoint. It then broadcasts each config whose notify_type is 1 under an action
 * and extra key derived from its target aid, and finally rebroadcasts the next allowed time. Every
 * action and key is the encrypted form of a string that starts with the security seed. That seed
 * is an MD5 of boot time, device model and OS info, cached per instance. init sends any queued
 * configs to the event sender once.
 */
package com.bytedance.alliance.passthrough;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.alliance.core.HostUrlBuilder;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.crypto.EncryptUtils;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.pass.through.IPassThroughService;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.DigestUtils;
import com.bytedance.push.utils.OsUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.jupiter.CompatStringFactory;
import com.ss.android.message.util.MessageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassThroughService implements IPassThroughService {
    private final String tag = "PassThroughService";
    private final int notifyTypeConfig = 1;
    private final int defaultCode = -1;
    private final String keyMsgId = "msg_id";
    private final String keyMsgTypeId = "msg_type_id";
    private final String keyOriginData = "origin_data";
    /**
     * Set on the first call and never reset, so the pull is tried at most once per instance, even
     * when it is throttled or fails.
     */
    private boolean startedOnPush;
    /**
     * Ensures the queued configs are flushed only on the first init call.
     */
    private boolean initialized;
    private final List<JSONObject> pendingConfigs = new ArrayList();
    /**
     * Lazily filled by getSecuritySeed and reused by every action and key builder.
     */
    private String securitySeed;

    @Override
    public void init() {
        if (!this.initialized) {
            AllianceLog.logDebug("PassThroughService", "PassThroughService.init");
            this.initialized = true;
            Iterator iterator = this.pendingConfigs.iterator();

            while (iterator.hasNext()) {
                JSONObject config = (JSONObject) iterator.next();
                AllianceLog.logDebug("PassThroughService", "onReceiveConfigMsgEvent with http:" + config.toString());
                AllianceManager.getInstance().getEventSenderService().sendReceiveConfigMsgEvent(config);
            }

            this.pendingConfigs.clear();
        }
    }

    @Override
    public void startRequestConfigOnPushProcess() {
        if (!this.startedOnPush) {
            this.startedOnPush = true;
            Context context = PushServiceManager2.getInstance().getConfigService().getConfiguration().context;
            if (!AllianceManager.getInstance().getSettingService().getOnlineSettings(context).isEnablePassThough()) {
                AllianceLog.logDebug("PassThroughService", "startOnPushProcess failed because online setting of enablePassThough is false");
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                long expectCurRequestTime = this.getExpectCurRequestTime(context);
                // A negative value comes only from an exception while reading the sticky
                // broadcast. When no broadcast exists the value is 0, so the very first request
                // goes ahead.
                if (expectCurRequestTime < 0L) {
                    AllianceLog.logMessage("PassThroughService", "startOnPushProcess failed because getExpectCurRequestTime failed");
                } else if (currentTimeMillis < expectCurRequestTime) {
                    AllianceLog.logDebug("PassThroughService", "startOnPushProcess failed because frequency, currentTimeMillis is " + currentTimeMillis + " expectCurRequestTime is " + expectCurRequestTime);
                } else {
                    AllianceLog.logDebug("PassThroughService", "startOnPushProcess, currentTimeMillis is " + currentTimeMillis + " expectCurRequestTime is " + expectCurRequestTime);
                    String baseUrl = HostUrlBuilder.buildUrl("/cloudpush/alliance/pull/");
                    Map<String, String> commonParams = PushServiceManager2.getInstance().getCommonParamsService().getCommonParams();
                    // Both values are put into the map returned by getCommonParams before that map
                    // is appended to the URL as query parameters.
                    commonParams.put("client_time", "" + currentTimeMillis);
                    commonParams.put("security_seed", this.getSecuritySeed());
                    baseUrl = MessageUtils.addParams(baseUrl, commonParams);

                    try {
                        AllianceManager.getInstance().getEventSenderService().sendRequestConfigEvent();
                        String response = AllianceManager.getInstance().getBasicConfigService().getNetwork().get(baseUrl);
                        AllianceLog.logDebug("PassThroughService", "doPassThroughDateRequest response=" + response);
                        if (TextUtils.isEmpty(response)) {
                            AllianceManager.getInstance().getEventSenderService().sendRequestConfigResultEvent(false, "response is null!");
                            AllianceLog.logMessage("PassThroughService", "doPassThroughDateRequest filed because response is empty");
                            return;
                        }

                        JSONObject jsonObject = new JSONObject(response);
                        // A missing code defaults to -1, so success needs an explicit code 0
                        // together with result "success".
                        int code = jsonObject.optInt("code", -1);
                        String result = jsonObject.optString("result");
                        if (code == 0 && TextUtils.equals(result, "success")) {
                            AllianceManager.getInstance().getEventSenderService().sendRequestConfigResultEvent(true, "success");
                            int interval = jsonObject.optInt("interval");
                            JSONArray data = jsonObject.optJSONArray("data");
                            if (data != null) {
                                for (int i = 0; i < data.length(); ++i) {
                                    // A non-object element makes this cast throw. That aborts the
                                    // loop and the next-time broadcast, and an exception result
                                    // event follows the success event already sent.
                                    JSONObject config = (JSONObject) data.get(i);
                                    if (config.optInt("notify_type") == 1) {
                                        String configStr = config.optString("config");
                                        this.sendStickBroadcastForTargetApp(context, config.optInt("aid"), configStr);
                                    }
                                }
                            }

                            // interval is in seconds. For example, interval 3600 and now 1,000,000
                            // give 1,000,000 + 3,600,000 = 4,600,000 ms. interval * 1000 is int
                            // arithmetic, so it overflows before widening above about 2,147,483
                            // seconds. A missing interval gives 0, which allows the next request
                            // at once.
                            this.sendExpectNextRequestTime(context, currentTimeMillis + interval * 1000);
                            return;
                        }

                        AllianceManager.getInstance().getEventSenderService().sendRequestConfigResultEvent(false, "code or result error, code is " + code + " result is " + result);
                        AllianceLog.logMessage("PassThroughService", "doPassThroughDateRequest filed because code or reason error, response is : " + response);
                    } catch (Throwable e) {
                        AllianceManager.getInstance().getEventSenderService().sendRequestConfigResultEvent(false, "exception:" + e.getLocalizedMessage());
                        AllianceLog.logError("PassThroughService", "doPassThroughDateRequest error ", e);
                    }

                }
            }
        }
    }

    /**
     * Broadcasts the config still encrypted, then decrypts a copy only to report one
     * config-message event per origin_data entry.
     */
    private void sendStickBroadcastForTargetApp(Context context, int targetAid, String config) {
        String passThroughAction = this.getPassThroughActionForTargetApp(targetAid);
        String passThoughDataKey = this.getPassThoughDataKey(targetAid);
        AllianceLog.logDebug("PassThroughService", "sendStickBroadcastForTargetApp for " + targetAid + " action is " + passThroughAction + " passThoughDataKey is " + passThoughDataKey + " config is " + config);
        Intent intent = new Intent(passThroughAction);
        SafeIntentUtils.putStringExtra(intent, passThoughDataKey, config);
        // A sticky broadcast stays available to later receivers until it is replaced or the device
        // reboots.
        context.sendStickyBroadcast(intent);

        try {
            String flag_data = CompatStringFactory.newStringFromBytes(EncryptUtils.decrypt(config.getBytes()));
            AllianceLog.logDebug("PassThroughService", "try to report sendConfigMsgEvent , config is " + flag_data);
            JSONObject configObj = new JSONObject(flag_data);
            JSONArray datas = configObj.optJSONArray("origin_data");

            for (int i = 0; datas != null && i < datas.length(); ++i) {
                JSONObject data = (JSONObject) datas.get(i);
                String msgId = data.optString("msg_id");
                int msgTypeId = data.optInt("msg_type_id");
                // Reports notify type 1, the only type the caller forwards, together with the
                // target aid and the boot time.
                AllianceManager.getInstance().getEventSenderService().sendConfigMsgEvent(msgId, msgTypeId, 1, targetAid, AllianceUtils.getBootTime());
            }
        } catch (JSONException e) {
            ;
        }

    }

    /**
     * Stored sticky so that getExpectCurRequestTime, in this or a later instance, can read the
     * time back.
     */
    private void sendExpectNextRequestTime(Context context, long expectNextRequestTime) {
        Intent intent = new Intent(this.getRequestTimeAction());
        SafeIntentUtils.putLongExtra(intent, this.getNextRequestTimeKey(), expectNextRequestTime);
        context.sendStickyBroadcast(intent);
    }

    /**
     * Returns the next allowed request time in ms, 0 when nothing is stored and -1 on any error.
     */
    private long getExpectCurRequestTime(Context context) {
        long expectCurRequestTime = 0L;

        try {
            // A null receiver only returns the current sticky intent for the action.
            Intent intent = context.registerReceiver((BroadcastReceiver) null, new IntentFilter(this.getRequestTimeAction()));
            if (intent == null) {
                AllianceLog.logMessage("PassThroughService", "getExpectCurRequestTime: broadcast not exits");
                return expectCurRequestTime;
            } else {
                return SafeIntentUtils.getLongExtraSafe(intent, this.getNextRequestTimeKey(), 0L);
            }
        } catch (Throwable e) {
            AllianceLog.logMessage("PassThroughService", "getExpectCurRequestTime: " + e.getLocalizedMessage());
            return -1L;
        }
    }

    /**
     * All four builders prefix the same seed, so their names change whenever the seed inputs
     * change. The aid-based builders give each target app its own action and data key.
     */
    private String getNextRequestTimeKey() {
        return EncryptUtils.encrypt(this.getSecuritySeed() + "_key_next_request_time");
    }

    private String getRequestTimeAction() {
        return EncryptUtils.encrypt(this.getSecuritySeed() + "_request_time");
    }

    private String getPassThoughDataKey(int targetAId) {
        return EncryptUtils.encrypt(this.getSecuritySeed() + "_key_pass_though_data_" + targetAId);
    }

    private String getPassThroughActionForTargetApp(int targetAId) {
        return EncryptUtils.encrypt(this.getSecuritySeed() + "_pass_though_" + targetAId);
    }

    private String getSecuritySeed() {
        if (TextUtils.isEmpty(this.securitySeed)) {
            // Boot time, model and OS info are joined without separators before hashing.
            String originSeed = AllianceUtils.getBootTime() + Build.MODEL + OsUtils.getOsInfo();
            this.securitySeed = DigestUtils.md5Hex(originSeed);
            AllianceLog.logDebug("PassThroughService", "security seed generated");
        }

        return this.securitySeed;
    }
}
