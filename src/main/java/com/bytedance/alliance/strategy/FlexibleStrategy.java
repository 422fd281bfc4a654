package com.bytedance.alliance.strategy;

import android.content.Context;
import android.os.Message;

import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.Partner;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 灵活保活策略，立即唤醒第一个伙伴，之后按间隔依次唤醒其余伙伴。
 */

public class FlexibleStrategy extends AbsStrategy {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Single shared instance, created by getInstance.
     */
    private static volatile FlexibleStrategy instance;
    private List<Partner> partners;

    /** 下一次唤醒的延迟时间*/
    private long nextDelay = 0L;
    /** 灵活策略的轮询间隔时间(单位：秒)*/
    private int intervalSeconds = AllianceManager.getInstance().getSettingService().getOnlineSettings(context).getFlexibleIntervalSeconds();
    /** 灵活策略的 Partner 唤醒上限*/
    private int maxPartners = AllianceManager.getInstance().getSettingService().getOnlineSettings(context).getFlexibleMaxPartnerCount();

    /**
     * Field initializers run after super(), so context is set when the interval and partner limit
     * are read from online settings. They are read only once, when the single instance is built.
     */
    private FlexibleStrategy(Context context, String aid, String channel, String deviceId) {
        super(context, aid, channel, deviceId);
    }

    /**
     * The arguments are used only by the first call. Later calls return the existing instance
     * whatever is passed.
     */
    public static FlexibleStrategy getInstance(Context context, String aid, String channel, String deviceId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getInstance", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/bytedance/alliance/strategy/FlexibleStrategy;",
                    null, new Object[]{context, aid, channel, deviceId});
            if (fixResult != null) {
                return (FlexibleStrategy) fixResult.value;
            }
        }
        if (instance == null) {
            synchronized (FlexibleStrategy.class) {
                if (instance == null) {
                    instance = new FlexibleStrategy(context, aid, channel, deviceId);
                }
            }
        }
        return instance;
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
        msg.what = 5;
        msg.obj = partner;
        long currentTime = System.currentTimeMillis();
        // Delays accumulate from 0, so the first partner is woken immediately and each later one
        // an interval after the previous. E.g. interval 300 s gives delays of 0, 300 000 and 600
        // 000 ms.
        handler.sendMessageDelayed(msg, nextDelay);
        nextDelay += TimeUnit.SECONDS.toMillis(intervalSeconds);
        AllianceLog.logDebug("BDAlliance", "FlexibleStrategy " + partner.partnerName + " wakeup time = "
                + DateFormat.getDateTimeInstance().format(new Date(currentTime + nextDelay)));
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
        // nextDelay is never reset, so calling start again schedules after the delays already
        // accumulated.
        handler.removeMessages(5);
        for (Partner partner : partners) {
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

        if (msg.what == 5
                && msg.obj instanceof Partner) {
           // Each partner is woken once per start, and nothing is rescheduled here.
           doWakeUp((Partner) msg.obj, 3);
        }
    }

    public void setPartners(List<Partner> partners) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("setPartners", "(Ljava/util/List;)V", this, new Object[]{partners});
            if (fixResult != null) {
                return;
            }
        }
        this.partners = partners;
        // maxPartners must not be negative, or subList throws. With 0 the list becomes empty and
        // start does nothing. The trimmed list is a view backed by the caller's list.
        if (this.partners != null && this.partners.size() > maxPartners) {
            this.partners = this.partners.subList(0, maxPartners);
        }
    }
}
