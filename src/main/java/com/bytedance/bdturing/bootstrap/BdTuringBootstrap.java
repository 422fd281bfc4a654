/*
 * Gives the settings manager a configuration whose getters fetch the app id, install and device
 * ids, language, app name and version, channel and region from the host's global config on every
 * call, and registers a listener that reports how long each settings response took and whether it
 * succeeded. Every method and override, including the anonymous ones, checks its own static fixer
 * field first. A null fixer, or a null result from its fix call, lets the regular body run. One
 * static listener is shared, so each init call registers the same instance.
 */
package com.bytedance.bdturing.bootstrap;

import android.content.Context;
import android.os.Looper;

import com.bytedance.bdturing.EventReport;
import com.bytedance.bdturing.PlayListViewContext;
import com.bytedance.bdturing.AppInfoHolder;
import com.bytedance.bdturing.net.HttpClient;
import com.bytedance.bdturing.setting.LayoutCarrier;
import com.bytedance.bdturing.setting.SettingsConfig;
import com.bytedance.bdturing.setting.SettingsManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Wires the settings module to the host's configuration and reports settings responses.
 * Each method first offers its call to the hotfix hook, which may replace it.
 */
public class BdTuringBootstrap {
    /**
     * Hook for the static init method; while it stays null, init always runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created once when the class loads and reused by every init call, so the listener carries no
     * per-call state.
     */
    private static LayoutCarrier.ResponseListener responseListener = new LayoutCarrier.ResponseListener() {
        // Separate hook owned by the listener class, independent of the outer class's hook.
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onResponse(int code, String resp, long duration) {
            IFixer iFixer = __fixer_ly06__;
            // The second argument is the JVM descriptor of onResponse (int, String, long,
            // returning void), and the primitives are boxed to fit the Object array; for example,
            // code 404 and duration 120 lead to reportSettingsResponse(120, 1).
            if (iFixer == null || iFixer.fix("onResponse", "(ILjava/lang/String;J)V", this, new Object[]{Integer.valueOf(code), resp, Long.valueOf(duration)}) == null) {
                // 0 marks a successful (HTTP 200) response, 1 any other status
                EventReport.reportSettingsResponse(duration, code == 200 ? 0 : 1);
            }
        }
    };

    /**
     * Receives the host context and passes it straight to the settings manager together with a
     * config that reads host values lazily.
     */
    public static void init(Context context) {
        IFixer iFixer = __fixer_ly06__;
        // Passes null as the target because init is static; a non-null result skips the whole
        // body, including listener registration.
        if (iFixer == null || iFixer.fix("init", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            // The anonymous config is handed over before the listener is set; this method always
            // performs the two steps in that order.
            SettingsManager.INSTANCE.init(context, new SettingsConfig() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public HttpClient getHttpClient() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        // Each getter sends its own name and descriptor with an empty argument
                        // array, since none of them take parameters.
                        FixerResult fix = iFixer2.fix("getHttpClient", "()Lcom/bytedance/bdturing/net/HttpClient;", this, new Object[0]);
                        if (fix != null) {
                            // The hook's value is cast to the declared return type, so a value of
                            // another type throws ClassCastException here instead of falling
                            // through to the regular lookup.
                            return (HttpClient) fix.value;
                        }
                    }
                    // Nothing is cached, so each call reflects the host config as it stands at
                    // that moment.
                    return PlayListViewContext.AbsSearchPage().getConfig().getHttpClient();
                }

                @Override
                public String getAppId() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getAppId", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return PlayListViewContext.AbsSearchPage().getConfig().getAppId();
                }

                @Override
                public String getInstallId() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getInstallId", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return PlayListViewContext.AbsSearchPage().getConfig().getInstallId();
                }

                @Override
                public String getDeviceId() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getDeviceId", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return PlayListViewContext.AbsSearchPage().getConfig().getDeviceId();
                }

                @Override
                public String getLang() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getLang", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    // The settings side calls this getLang, while the host config calls it
                    // getLanguage; only the name differs.
                    return PlayListViewContext.AbsSearchPage().getConfig().getLanguage();
                }

                @Override
                public String getAppName() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getAppName", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return PlayListViewContext.AbsSearchPage().getConfig().getAppName();
                }

                @Override
                public String getAppVersion() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getAppVersion", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return PlayListViewContext.AbsSearchPage().getConfig().getAppVersion();
                }

                @Override
                public String getSDKVersion() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getSDKVersion", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    // Unlike the other identity getters, this returns a fixed literal rather than
                    // a value from the host config.
                    return "2.1.0.i18n-rc.11";
                }

                @Override
                public String getChannel() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getChannel", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    return PlayListViewContext.AbsSearchPage().getConfig().getChannel();
                }

                @Override
                public String getRegion() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getRegion", "()Ljava/lang/String;", this, new Object[0]);
                        if (fix != null) {
                            return (String) fix.value;
                        }
                    }
                    // The host keeps region as an object; only its name string is passed on to
                    // settings.
                    return PlayListViewContext.AbsSearchPage().getConfig().getRegion().getName();
                }

                @Override
                public Looper getWorkerLooper() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult fix = iFixer2.fix("getWorkerLooper", "()Landroid/os/Looper;", this, new Object[0]);
                        if (fix != null) {
                            return (Looper) fix.value;
                        }
                    }
                    // The worker looper comes from the app info holder, not from the host config,
                    // and is looked up again on each call.
                    return AppInfoHolder.getInstance().getWorkerLooper();
                }
            });
            // Connects response reporting; with a non-null hook result at init, neither config nor
            // listener is installed.
            SettingsManager.INSTANCE.setResponseListener(responseListener);
        }
    }
}
