package com.bytedance.alliance.strategy;

import android.content.Context;
import android.os.Message;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.push.PartnerWakeUpStrategy.PartnerUpdateListener;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.Partner;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 保守保活策略，按间隔轮询依次唤醒伙伴。
 */

public class ConservativeStrategy extends AbsStrategy {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Sorted by setPartners, and start schedules them in this order.
     */
    private List<Partner> partners;
    private PartnerUpdateListener listener;
    /**
     * Absolute time in ms of the last slot handed out, shared by all partners. 0 means nothing has
     * been scheduled yet.
     */
    private long nextWakeUpTime;

    public ConservativeStrategy(Context context, String aid,
                                String channel, String deviceId,
                                PartnerUpdateListener listener) {
        super(context, aid, channel, deviceId);
        this.listener = listener;
    }

    private void scheduleWakeUp(Partner partner) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("doScheduleWakeUp", "(Lcom/bytedance/alliance/bean/Partner;)V", this,
                    new Object[]{partner});
            if (fixResult != null) {
                return;
            }
        }
        final Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = partner;
        long currentTime = System.currentTimeMillis();
        long nextDelay;
        // The first call gets a random delay. Every later call, including reschedules after a
        // wake-up, takes the slot one interval after the previous one. E.g. random 30 000 ms and
        // interval 600 s gives slots at now+30 s, now+630 s, now+1230 s.
        if (nextWakeUpTime <= 0) {
            nextDelay = AllianceUtils.randomConservativeDelay();
            nextWakeUpTime = currentTime + nextDelay;
        } else {
            nextDelay = TimeUnit.SECONDS.toMillis(AllianceManager.getInstance()
                    .getSettingService().getLocalSettings(context).getConservativeIntervalSeconds());
            nextWakeUpTime += nextDelay;
        }
        // The delay is recomputed from the slot. If the slot is already past, Handler treats the
        // negative delay as zero and delivers at once.
        nextDelay = nextWakeUpTime - currentTime;
        handler.sendMessageDelayed(msg, nextDelay);
        AllianceLog.logDebug("BDAlliance", "ConservativeStrategy " + partner.partnerName + " next wakeup time = "
                + DateFormat.getDateTimeInstance().format(new Date(nextWakeUpTime)));
    }

    public void start() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("start", "()V", this, new Object[0]);
            if (fixResult != null) {
                return;
            }
        }
        if(partners == null || partners.isEmpty()) {
            return;
        }

        // Clears pending wake-ups but keeps nextWakeUpTime, so a restart appends after the last
        // slot already handed out.
        handler.removeMessages(2);

        for (int i = 0; i < partners.size(); i++) {
            Partner partner = partners.get(i);
            scheduleWakeUp(partner);
        }
    }

    @Override
    protected void handleStrategyMessage(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("strategyHandleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg});
            if (fixResult != null) {
                return;
            }
        }
        if (msg == null) {
            return;
        }

        if (msg.what == 2
                && msg.obj instanceof Partner) {
            Partner p = (Partner) msg.obj;
            doWakeUp(p, 2);
            // Rescheduling puts this partner in the next free slot, after all others already
            // queued, so partners rotate one per interval.
            p.lastWakeUpTime = System.currentTimeMillis();
            scheduleWakeUp(p);

            if (listener != null) {
                listener.onPartnerUpdate(p);
            }
        }
    }

    public void setPartners(List<Partner> partners) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("setPartner", "(Ljava/util/List;)V", this, new Object[]{partners});
            if (fixResult != null) {
                return;
            }
        }
        this.partners = partners;
        // Orders partners by lastWakeUpTime ascending, so the one woken longest ago is scheduled
        // first. Sorts the caller's list in place.
        Collections.sort(this.partners, new Comparator() {

            private static volatile IFixer __fixer_ly06__;

            @Override
            public int compare(Object p1, Object p2) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult fixResult = fixer.fix("compare","(Lcom/bytedance/alliance/bean/Partner;Lcom/bytedance/alliance/bean/Partner;)I",
                            this, new Object[]{p1, p2});
                    if (fixResult != null) {
                        return (int) fixResult.value;
                    }
                }
                if (p1 != null && p2 != null) {
                    long result = ((Partner)p1).lastWakeUpTime - ((Partner) p2).lastWakeUpTime;
                    return result < 0L ? -1 : 1;
                }
                return 0;
            }
        });
    }
}
