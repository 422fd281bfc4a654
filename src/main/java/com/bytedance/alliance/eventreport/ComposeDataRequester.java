/*
 * Requests "compose" data from the pull_compose_data endpoint and delivers it only when its
 * signature verifies. setUseComposeData records its choice once and calls tryRequestComposeData.
 * That method proceeds only after the choice is made and AllianceUtils.started is true. When
 * passData is present, a newer pull through DeliverUtil.startPull may run first, and its result
 * decides whether the old endpoint may still be used. doRequestComposeData runs after a random
 * delay. It throttles using the time and interval kept in local settings, fetches the data,
 * verifies and delivers it with the partner ids, and reports each outcome through EventDispatcher.
 */
package com.bytedance.alliance.eventreport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.alliance.component.api.IComposeDataRequester;
import com.bytedance.alliance.core.HostUrlBuilder;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.crypto.ConfigReader;
import com.bytedance.alliance.crypto.DeliverUtil;
import com.bytedance.alliance.crypto.EventDispatcher;
import com.bytedance.alliance.crypto.SignatureVerifier;
import com.bytedance.alliance.network.INetwork2;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.PassData;
import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ss.android.message.MessageDispatcher;
import com.ss.android.message.util.MessageUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 尝试请求“组合"通道数据
 */
public class ComposeDataRequester implements IComposeDataRequester {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set to true by the first setUseComposeData call and never reset. Until then
     * tryRequestComposeData does nothing.
     */
    private boolean useComposeDataConfigured = false;
    /**
     * When true, tryRequestComposeData never schedules doRequestComposeData.
     */
    private boolean useComposeData = false;
    /**
     * When null, the newer pull is skipped and the old endpoint stays allowed.
     */
    private PassData passData;
    /**
     * Ensures that only the first pair with both values non-empty is kept in partnerAidAndDid.
     */
    private boolean partnerPairSet = false;
    private Pair<String, String> partnerAidAndDid = null;
    private Context context;

    public ComposeDataRequester(Context context) {
        this.context = context;
    }

    /**
     * 尝试去网络请求"组合"通道的数据
     */
    @Override
    public void tryRequestComposeData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("tryRequestComposeData", "()V", this, new Object[0]) != null) {
            return;
        }
        // Both conditions must hold. A call made before setUseComposeData, or before
        // AllianceUtils.started is true, is dropped and is not retried here.
        boolean doConfig = useComposeDataConfigured && AllianceUtils.started;
        if (!doConfig) {
            return;
        }

        // Defaults to true, so the old endpoint is used when there is no passData or when the
        // strategy does not select the new API.
        boolean allowRequestOldApi = true;

        if (passData != null) {
            PushOnlineSettings pushSettings = SettingsFactory.get(context, PushOnlineSettings.class);
            int apiStrategy = pushSettings.getApiStrategy();
            String apiUrl = pushSettings.getApiUrl();
            AllianceLog.logDebug("BDAlliance", "apiStrategy from  pushOnlineSettings is  " + apiStrategy);
            if (PushServiceManager.get().getPullExternalService().isUseNewApi(apiStrategy)) {
                // The return value of startPull decides whether the old endpoint may also be
                // requested afterwards.
                allowRequestOldApi = DeliverUtil.startPull(apiStrategy, apiUrl, passData.aid, passData.deviceId, null);
            }
            AllianceLog.logDebug("BDAlliance", "allowRequestOldApi is  " + allowRequestOldApi);
        }
        // Example: with useComposeData false, a startPull that returns false skips the old
        // request, while a missing passData leads to the request being scheduled.
        if (!useComposeData && allowRequestOldApi) {
            long delayMillis = AllianceUtils.randomLocalPushDelayInMillis();
            AllianceLog.logDebug("BDAlliance", "requestComposeData delayMillis=" + delayMillis + "ms");
            // The request is posted to MessageDispatcher with delayMillis, and the throttle check
            // happens only when it actually runs.
            MessageDispatcher.getInstance().postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    doRequestComposeData();
                }
            }, delayMillis);
        } else {
            AllianceLog.logDebug("BDAlliance", "not request old pull_compose_data because mUseComposeData is " + useComposeData
                    + " and allowRequestOldApi is " + allowRequestOldApi);
        }
    }

    /**
     * 设置对端 PassData
     *
     * @param passData PassData 对象
     */
    @Override
    public void setCurPassData(PassData passData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setCurPassData", "(Lcom/bytedance/alliance/bean/PassData;)V", this,
                new Object[]{passData}) != null) {
            return;
        }
        this.passData = passData;
    }

    /**
     * 设置对端 aid 和 did，只能设置一次（第一次有效）
     *
     * @param partnerAid 对端 aid: 合作应用的 aid
     * @param partnerDid 对端 did: 合作应用的 did
     */
    @Override
    public synchronized void setPartnerAidAndDidOnce(String partnerAid, String partnerDid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setPartnerAidAndDidOnce", "(Ljava/lang/String;Ljava/lang/String;)V", this,
                new Object[]{partnerAid, partnerDid}) != null) {
            return;
        }
        // A pair with an empty aid or did is ignored and does not use up the single allowed
        // assignment.
        if (!TextUtils.isEmpty(partnerAid) && !TextUtils.isEmpty(partnerDid)) {
            // 仅设置一次
            if (!partnerPairSet) {
                partnerAidAndDid = new Pair<>(partnerAid, partnerDid);
                partnerPairSet = true;
            }
        }
    }

    /**
     * 设置是否使用“组合”数据，仅第一次设置有效
     *
     * @param use true 表示不再请求旧的 pull_compose_data 接口
     */
    @Override
    public void setUseComposeData(boolean use) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setUseComposeData", "(Z)V", this, new Object[]{use}) != null) {
            return;
        }
        // Later calls change nothing and do not trigger another request attempt.
        if (!useComposeDataConfigured) {
            useComposeData = use;
            useComposeDataConfigured = true;
            tryRequestComposeData();
        }
    }

    /**
     * 真正的发送 http 请求，请求 compose data 数据
     */
    synchronized void doRequestComposeData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("doRequestComposeData", "()V", this, new Object[0]) != null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        long lastRequestTime = AllianceManager.getInstance().getSettingService().getLocalSettings(context)
                .getLastComposeDataRequestTime();
        long minIntervalInSecond = AllianceManager.getInstance().getSettingService().getLocalSettings(context)
                .getComposeDataRequestInterval();
        long interval = curTime - lastRequestTime;
        // The interval is stored in seconds but compared in milliseconds, and Math.abs also blocks
        // the request when the stored time lies in the future. Example: a last request at 1000000,
        // an interval of 600 and now at 1300000 gives 300000 < 600000, so the request is refused.
        boolean isFrequent = Math.abs(interval) < TimeUnit.SECONDS.toMillis(minIntervalInSecond);
        if (isFrequent) {
            EventDispatcher.onEventComposeDataRequest(context, true, "failed", "request too frequent");
            AllianceLog.logDebug("BDAlliance", "requestComposeData is too frequent, interval =" + isFrequent
                    + ", minIntervalInSecond=" + minIntervalInSecond);
            return;
        }

        AllianceLog.logDebug("BDAlliance", "doRequestCompose http request");
        String pullComposeDataUrl = HostUrlBuilder.buildUrl("/cloudpush/pull_compose_data/");

        // Common parameters for this request. debug_mode and api_strategy are added on top before
        // everything is appended to the URL.
        Map<String, String> params = AllianceUtils.getHttpCommonParams(context, 1);

        if (AllianceLog.isEnabled()) {
            params.put("debug_mode", "true");
        }

        // 把宿主当前的 apiStrategy 也带上
        PushOnlineSettings pushSettings = SettingsFactory.get(context, PushOnlineSettings.class);
        int currentRequestApiStrategy = pushSettings.getApiStrategy();
        params.put("api_strategy", String.valueOf(currentRequestApiStrategy));
        String url = MessageUtils.addParams(pullComposeDataUrl, params);
        try {
            // Any exception thrown by the supplied network, or by the JSON parsing below, ends up
            // in the catch block and is reported as a failure.
            INetwork2 net = AllianceManager.getInstance().getBasicConfigService().getNetwork();
            String res = net.get(url);
            AllianceLog.logDebug("BDAlliance", "doRequestComposeData response=" + res);

            if (AllianceLog.isEnabled()) {
                // 如果是 debug 模式允许使用本地数据进行调试
                String localComposeData = ConfigReader.getComposeData(context);
                AllianceLog.logDebug("BDAlliance", "doRequestComposeData debugComposeData=" + localComposeData);
                // A non-empty local value replaces the server response, so it still goes through
                // the same code and signature checks below.
                if (!TextUtils.isEmpty(localComposeData)) {
                    res = localComposeData;
                }
            }

            if (!StringUtils.isEmpty(res)) {
                JSONObject jsonObject = new JSONObject(res);
                // A missing code counts as -1, so only an explicit 0 is treated as success.
                int status = jsonObject.optInt("code", -1);
                if (status == 0) {
                    // Defaults to 0 when the field is absent. A stored interval of 0 means the
                    // next throttle check can never block.
                    int nextInterval = jsonObject.optInt("next_query_interval");
                    String sign = jsonObject.optString("compose_data_sign", "");
                    String composeData = jsonObject.optString("compose_data", "");
                    if (!TextUtils.isEmpty(composeData)) {
                        // 从合作方 Pair 中获取 partnerAid 和 partnerDid
                        String partnerAid = null;
                        String partnerDid = null;
                        Pair<String, String> pair = getPartnerAidAndDidPair();
                        // Partner ids are passed only when both are non-empty; otherwise delivery
                        // receives null for both.
                        if (pair != null && !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {
                            partnerAid = pair.first;
                            partnerDid = pair.second;
                        }

                        boolean verifySuccess = SignatureVerifier.verifySign(composeData, sign);
                        String requestStatus = "failed";
                        String errorReason = "";
                        if (verifySuccess) {
                            DeliverUtil.deliverComposeData(true, partnerAid, partnerDid, context, composeData);
                            requestStatus = "success";
                            errorReason = "success";
                        } else {
                            errorReason = "verify sign failed";
                        }
                        // This outcome is reported whether or not the signature verified.
                        EventDispatcher.onEventComposeDataRequest(context, true, requestStatus, errorReason);
                        //成功请求到数据后才记录本次请求时间和下次请求间隔
                        AllianceManager.getInstance().getSettingService().getLocalSettings(context)
                                .setLastComposeDataRequestTime(System.currentTimeMillis());
                        // Together with the time saved just above, this starts a new throttle
                        // window even when the signature failed. The error paths save neither
                        // value, so a retry after an error is not throttled.
                        AllianceManager.getInstance().getSettingService().getLocalSettings(context)
                                .setComposeDataRequestInterval(nextInterval);
                    } else {
                        EventDispatcher.onEventComposeDataRequest(context, true, "failed", "response compose data empty");
                    }
                } else {
                    EventDispatcher.onEventComposeDataRequest(context, true, "failed", "response.data error");
                }
            } else {
                EventDispatcher.onEventComposeDataRequest(context, true, "failed", "response is empty");
            }
        } catch (Throwable throwable) {
            AllianceLog.logError("BDAlliance", "doRequestComposeData error", throwable);
            // The failure reason that gets reported is the full stack trace as text.
            EventDispatcher.onEventComposeDataRequest(context, true, "failed", StackTraces.getStackTrace(throwable));
        }
    }

    /**
     * 获取合作应用的 Aid 和 Did 的 Pair
     *
     * @return 合作应用的 Aid 和 Did 的 Pair
     */
    @Override
    public Pair<String, String> getPartnerAidAndDidPair() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPartnerAidAndDidPair", "()Landroid/util/Pair;", this, new Object[0]);
            if (result != null) {
                return (Pair) result.value;
            }
        }
        // Null until setPartnerAidAndDidOnce receives two non-empty values.
        return partnerAidAndDid;
    }
}
