/*
 * Startup task that configures AppLog: it bumps the app count, installs LogSessionHookImpl as the
 * session hook, sets the config update listener from the main service, and installs an encryption
 * config. With the device-id lock option on, it also configures AppLog for the China URL set and
 * sets the JSON factory. In debug mode with the track_event_test preference, it turns on event
 * verification.
 */
package com.alvabex.startup.task;

import com.bytedance.startup.Task2;
import com.bytedance.ttnet.config.AppConfig;
import com.alvabex.base.applog.AppLogConfigurator;
import com.alvabex.base.helper.DeviceIdLockHelper;
import com.alvabex.base.utils.ArticleFactory;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.landscape.main.protocol.IMainService;
import com.alvabex.startup.opt.LogSessionHookImpl;
import com.alvabex.vmmapping.VmLogger;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.EventVerify;
import com.ss.android.common.applog.UrlConfig;

public class AppLogInitTask extends Task2 {
    private static volatile IFixer sFixer;
    /**
     * Captured at construction; the encryption config reads it through AppLogInitTask.this each
     * time getEncryptSwitch runs.
     */
    final BaseApplication app = ((BaseApplication) BaseApplication.getInst());

    public AppLogInitTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            AppLog.addAppCount();
            // A new hook is created on each run, but its session field is static, so it is shared
            // with any earlier instance.
            AppLog.setSessionHook(new LogSessionHookImpl());
            AppLog.setConfigUpdateListener((AppLog.ConfigUpdateListener) ServiceManager.getService(IMainService.class).getAppInitHelper().getConfigUpdateListener());
            // Each switch is computed when its getter is called, not when the config is installed.
            AppLog.setLogEncryptConfig(new AppLog.ILogEncryptConfig() {
                private static volatile IFixer sFixer;

                @Override
                public boolean getEncryptSwitch() {
                    if (sFixer != null) {
                        FixerResult fix = sFixer.fix("getEncryptSwitch", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // Encryption is forced off only when both VmLogger debug and the test channel
                    // hold; otherwise the switch follows AppConfig. For example, a debug build on
                    // a normal channel still uses AppConfig's value.
                    if (VmLogger.isDebug() && SettingDebugUtils.isTestChannel()) {
                        return false;
                    }
                    return AppConfig.getInstance(AppLogInitTask.this.app).getEncryptSwitch();
                }

                @Override
                public boolean getEventV3Switch() {
                    if (sFixer != null) {
                        FixerResult fix = sFixer.fix("getEventV3Switch", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    // Event v3 and recovery both return true unless sFixer supplies a value.
                    return true;
                }

                @Override
                public boolean getRecoverySwitch() {
                    if (sFixer != null) {
                        FixerResult fix = sFixer.fix("getRecoverySwitch", "()Z", this, new Object[0]);
                        if (fix != null) {
                            return ((Boolean) fix.value).booleanValue();
                        }
                    }
                    return true;
                }
            });
            if (DeviceIdLockHelper.optEnable()) {
                AppLogConfigurator.configure(this.app, false, UrlConfig.CHINA);
                JsonUtil.setJsonInstanceFactory(ArticleFactory.getInstance());
            }
            // This needs both debug mode and the track_event_test preference, which defaults to
            // false when absent.
            if (SettingDebugUtils.isDebugMode() && SharedPrefHelper.getInstance().getBoolean("track_event_test", false)) {
                EventVerify.inst().setEventVerifyUrl("https://log.example");
                EventVerify.inst().setEnable(true);
            }
        }
    }
}
