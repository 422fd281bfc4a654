/*
 * Decides for each process whether the association-start monitor runs, and passes user-activity
 * notices to it only when enabled. The main process reads the flag from the online push settings
 * and stores it under a shared multi-process key. Other processes read that key back, defaulting
 * to false. Call monitorAssociationStart before onUserActive, because only it sets the flag field.
 */
package com.ss.alive.monitor;

import android.content.Context;

import com.bytedance.android.push.service.manager.annotation.ServiceProvider;
import com.bytedance.android.service.manager.alive.monitor.AliveMonitorService;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsFactory;
import com.bytedance.push.logger.Logger2;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.alive.monitor.service.MonitorServiceProviderImpl;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

@ServiceProvider
public class AliveMonitorServiceProvider implements AliveMonitorService {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Starts false, so onUserActive forwards nothing until monitorAssociationStart has run on this
     * instance.
     */
    private boolean            mIsEnableMonitorAssociationStart;

    /**
     * 开启监控；
     *
     * @param context 上下文
     */
    @Override
    public void monitorAssociationStart(Context context) {
        IFixer fixer = __fixer_ly06__;
        // If the static fixer is set and fix returns a non-null value, the method returns without
        // running its own body.
        if (fixer != null && fixer.fix("monitorAssociationStart", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        ProcessEnum processEnum = MessageUtils.getProcessEnum(context);
        if (processEnum == ProcessEnum.MAIN) {
            mIsEnableMonitorAssociationStart = SettingsFactory.get(context, PushOnlineSettings.class).isEnableMonitorAssociationStart();
            PushMultiProcessSharedProvider.getInstance(context).edit().putBoolean("enable_monitor_association_start", mIsEnableMonitorAssociationStart).apply();
        } else {
            // If the main process has not yet written the key, this reads false and the monitor is
            // not started here.
            mIsEnableMonitorAssociationStart = PushMultiProcessSharedProvider.getInstance(context).getBoolean("enable_monitor_association_start", false);
        }
        Logger2.log("[" + processEnum.processSuffix + "] on monitorAssociationStart enable_monitor_association_start is " + mIsEnableMonitorAssociationStart);
        if (mIsEnableMonitorAssociationStart) {
            MonitorServiceProviderImpl.getInstance().getAssociationStartMonitorService().start();
        }
    }

    /**
     * 用户活跃时通知监控；
     */
    @Override
    public void onUserActive() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onUserActive", "()V", this, new Object[0]) != null) {
            return;
        }
        // Uses the flag set by this instance's last monitorAssociationStart call.
        if (mIsEnableMonitorAssociationStart) {
            MonitorServiceProviderImpl.getInstance().getAssociationStartMonitorEventService().notifyUserActive();
        }
    }
}
