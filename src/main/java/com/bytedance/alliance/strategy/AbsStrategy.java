package com.bytedance.alliance.strategy;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.push.PushHelper;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.common.utility.collection.WeakHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.MessageDispatcher;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for wake-up strategies. Messages are delivered on the MessageDispatcher looper, so
 * handleStrategyMessage runs on that thread, not on the caller's.
 */
public abstract class AbsStrategy implements WeakHandler.IHandler {

    private static volatile IFixer __fixer_ly06__;

    protected WeakHandler handler;
    final Context context;
    private String deviceId;
    private String aid;
    private final String channel;

    public AbsStrategy(Context context, String aid, String channel, String deviceId) {
        this.context = context;
        this.aid = aid;
        this.channel = channel;
        this.deviceId = deviceId;
        handler = new WeakHandler(MessageDispatcher.getInstance().getLooper(), this);
    }

    protected abstract void handleStrategyMessage(Message msg);

    /**
     * 唤醒Partner
     */
    void doWakeUp(Partner partner, int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("doWakeUp", "(Lcom/bytedance/alliance/bean/Partner;I)V",
                    this, new Object[]{partner, type});
            if (fixResult != null) {
                return;
            }
        }
        // If the constructor got an empty device id, it is fetched on the first wake-up and
        // cached.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AllianceUtils.getDeviceId(context);
        }
        // The install check comes first, so even the compose-data branch does nothing for a
        // partner that is not installed.
        if (partner == null || !AllianceUtils.isInstalledApp(context, partner.packageName)) {
            AllianceLog.logDebug("BDAlliance", "AbsWakeup doWakeUp return for partner is null or app is not installed or is self");
            return;
        }

        AllianceLog.logDebug("BDAlliance", "partner.useComposeData=" + partner.useComposeData);
        AllianceLog.logDebug("BDAlliance", "strategy=" + type + ", "+ partner.partnerName +
                " wakeup at = " + DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis())));

        // With useComposeData 2 the partner is not woken. Its composeData goes to
        // PushHelper.handleSelfPushData as this app's own push data instead, and malformed JSON is
        // dropped silently.
        if (partner.useComposeData == 2) {
            TextUtils.isEmpty(AllianceUtils.getDeviceId(context));
            try {
                JSONObject object = new JSONObject(partner.composeData);
                JSONObject joPush = object.optJSONObject("inactive_local_push");
                PushHelper.handleSelfPushData(context, true, joPush);
            } catch (JSONException e) {
                // 数据格式错误时忽略
            }
            return;
        }
        AllianceManager.getInstance().getWakeUpService().wakeUpPartner(partner, type, false);
    }

    @Override
    public void handleMsg(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg});
            if (fixResult != null) {
                return;
            }
        }
        if (msg == null) {
            return;
        }

        // 只处理各策略的唤醒消息
        if (msg.what == 1
                || msg.what == 2
                || msg.what == 5) {
            // Only what codes 1, 2 and 5 reach handleStrategyMessage. A strategy using a new code
            // must be added to this check.
            handleStrategyMessage(msg);
        }
    }

}
