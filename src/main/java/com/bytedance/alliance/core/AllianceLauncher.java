/*
 * Handles the alliance lifecycle callbacks by process: init reads the configured context,
 * initializes the manager and branches on the current process name, while start sends pass-through
 * config requests only from the main process. On the start process, when online settings allow it,
 * a partner wake-up runs once after a random 30 to 59 second delay, or 5 seconds in debug mode.
 * Two atomic flags let the wake-up and the pass-through start each run at most once per instance,
 * even if a callback repeats.
 */
package com.bytedance.alliance.core;

import android.content.Context;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.push.AllianceLog;
import com.bytedance.alliance.push.PartnerWakeUpStrategy;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.ss.android.message.MessageDispatcher;

import java.text.DateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AllianceLauncher implements com.bytedance.alliance.lifecycle.AllianceLifecycle {

    private static final String TAG = "BDAlliance";

    private Context context;
    /**
     * Set by the first startWakeup call through getAndSet, so later calls return early; it is
     * never reset.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Same once-only guard for the pass-through start.
     */
    private AtomicBoolean passThroughStarted = new AtomicBoolean(false);
    PartnerWakeUpStrategy wakeupWorker;

    private void startWakeup() {
        if (started.getAndSet(true)) {
            AllianceLog.logDebug(TAG, "has started alliance, ignore");
            return;
        }

        wakeupWorker = new PartnerWakeUpStrategy(context);
        // nextInt(30) yields 0 to 29, so the delay is 30 to 59 seconds; a draw of 12 gives 42 s,
        // which is 42000 ms.
        int delaySecond = new Random().nextInt(30) + 30;
        long delayTime = TimeUnit.SECONDS.toMillis(delaySecond);
        // Debug mode overrides both the seconds and the millis, so the log line matches the real
        // delay.
        if (PushServiceManager2.getInstance().getConfigService().getConfiguration().debugMode) {
            delaySecond = 5;
            delayTime = 5000;
        }
        AllianceLog.logDebug(TAG, "doStartWakeup delaySecond=" + delaySecond + "s, will execute at:"
                + DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis() + delayTime))
        );
        MessageDispatcher.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dispatcher only times the call; the wake-up itself runs on a ThreadPlus
                // worker, off the dispatcher's thread.
                ThreadPlus.submitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        wakeupWorker.doWakeUp();
                    }
                });
            }
        }, delayTime);
    }


    @Override
    public void onAllianceInit() {
        AllianceLog.logDebug(TAG, "onAllianceInit");
        context = PushServiceManager2.getInstance().getConfigService().getConfiguration().context;
        AllianceManager.getInstance().init();
        String processName = AllianceUtils.getCurProcessName(context);
        AllianceUtils.setProcessName(processName);
        if (AllianceUtils.isStartProcess(processName)) {
            AllianceLog.logDebug(TAG, "startAlliance on push process");
            if (AllianceManager.getInstance().getSettingService().getOnlineSettings(context).isEnableAllianceWakeup()) {
                AllianceLog.logDebug(TAG, "startAlliance on push process: isEnableAllianceWakeup is true");
                startWakeup();
            } else {
                AllianceLog.logDebug(TAG, "startAlliance on push process: isEnableAllianceWakeup is false");
            }
            // 同时需要支持在没有配置的时候也得调用
            AllianceUtils.initOnStartAndSmpProcess(context);
        }
        // A separate if rather than an else, so a process name that passes both checks runs both
        // blocks.
        if (AllianceUtils.isSmpProcess(processName)) {
            AllianceUtils.tryCreateDefaultChannelsAsynchronously(context, "");
            if (AllianceManager.getInstance().getWakeUpService().isEnabled()) {
                AllianceUtils.initOnSmp(context);
            } else {
                AllianceUtils.enabled = true;
            }
        }
    }

    @Override
    public void onAllianceStart() {
        AllianceLog.logDebug(TAG, "onAllianceStart");
        // Falls back to the configured context in case start is called before init.
        if (this.context == null)
            context = PushServiceManager2.getInstance().getConfigService().getConfiguration().context;
        if (!AllianceUtils.isMainProcess(context)) {
            AllianceLog.logDebug(TAG, "cur process is not main, ignore");
            return;
        }

        // The flag is set only after the main-process check, so calls from other processes never
        // use it up.
        if (passThroughStarted.getAndSet(true)) {
            AllianceLog.logDebug(TAG, "has started pass though, ignore");
            return;
        }

        AllianceLog.logDebug(TAG, "doOnStartPassThrough");
        MessageDispatcher.getInstance().post(new Runnable() {
            @Override
            public void run() {
                AllianceManager.getInstance().getPassThroughService().startRequestConfigOnPushProcess();
            }
        });

    }
}
