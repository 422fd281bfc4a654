/*
 * Bridges the plugin framework to the Morpheus service. The constructor starts the framework. In
 * the main or plugin process it seeds per-plugin states from plugins that are already initialized
 * and registers two listeners. The event listener keeps exceptions from events typed 22000 to
 * 22998 per package and passes every event to the reporter and the state handler. The install
 * listener then turns each install result into a state, attaching and removing the kept exception
 * when the install fails. Only the main process also sets up app-state tracking and plugin config,
 * and reports installed plugins.
 */
package com.bytedance.morpheus.mira;

import com.bytedance.mira.IPluginEventListener;
import com.bytedance.mira.Mira;
import com.bytedance.mira.event.PluginEventCallback;
import com.bytedance.mira.event.PluginEventCenter;
import com.bytedance.mira.helper.AppStateHelper;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.morpheus.MorpheusErrorReporter;
import com.bytedance.morpheus.MorpheusHost;
import com.bytedance.morpheus.MorpheusService;
import com.bytedance.morpheus.core.MorpheusErrorInfo;
import com.bytedance.morpheus.mira.config.PluginConfigManager;
import com.bytedance.morpheus.mira.reporter.PluginReportManager;
import com.bytedance.morpheus.mira.state.AppStateManager;
import com.bytedance.morpheus.mira.state.MiraPluginEventHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiraMorpheusAdapter implements MorpheusService {
    // Hot-fix hook: when a patch handles a call, the original body is skipped.
    private static volatile IFixer __fixer_ly06__;
    public static volatile boolean initialized = false;
    /**
     * Keyed by package name; written by the event listener and consumed by the install listener,
     * and a newer exception for the same package replaces the older one.
     */
    Map<String, Exception> pluginErrors = new HashMap<>();

    private PluginEventCallback pluginEventListener = new PluginEventCallback() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onPluginEvent(int type, String packageName, int versionCode, long duration, Throwable throwable, long time) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onPluginEvent", "(ILjava/lang/String;IJLjava/lang/Throwable;J)V", this,
                    new Object[]{type, packageName, versionCode, duration, throwable, time}) != null) {
                return;
            }
            // Upper bound is exclusive, so type 22000 is kept and 22999 is not; a throwable that
            // is not an Exception is never kept but is still reported below.
            if (type >= 22000 && type < 22999 && throwable instanceof Exception) {
                pluginErrors.put(packageName, (Exception) throwable);
            }
            // Reporting and state handling run for every event, whether or not it carried an
            // error.
            PluginReportManager.getInstance().getPluginReporter().report(type, packageName, versionCode, duration, -1, throwable, time);
            MiraPluginEventHandler.getInstance().handleEvent(type, packageName);
        }
    };

    private IPluginEventListener pluginInstallListener = new IPluginEventListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onPluginLoaded(String s) {
        }

        @Override
        public void onPluginInstallResult(String packageName, boolean isSuccess) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null
                    && fixer.fix("onPluginInstallResult", "(Ljava/lang/String;Z)V", this,
                    new Object[]{packageName, isSuccess}) != null) {
                return;
            }
            // If the plugin is unknown, the state still gets built with version code 0.
            Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
            MorpheusErrorInfo state;
            if (isSuccess) {
                // Uses the same success code 5 that initStates gives to lifecycles 4, 5, 7 and 8.
                state = new MorpheusErrorInfo(packageName, plugin != null ? plugin.mVersionCode : 0, 5);
            } else {
                state = new MorpheusErrorInfo(packageName, plugin != null ? plugin.mVersionCode : 0, 6);
                state.setErrorCode(-100);

                // The exception comes from an earlier plugin event for this package, and removing
                // it stops it from being attached to a later failure of the same package.
                Exception e = pluginErrors.get(packageName);
                if (e != null) {
                    state.setException(e);
                    pluginErrors.remove(packageName);
                }
            }
            MorpheusErrorReporter.getInstance().updateState(state);
        }
    };

    public MiraMorpheusAdapter() {
        // MorpheusHost.init must already have stored the adapter, because its application is read
        // here.
        Mira.init(MorpheusHost.getAdapter().getApplication());
        Mira.start();

        // Processes that are neither main nor plugin only start the framework and track no states.
        if (AppStateHelper.isMainProcess(MorpheusHost.getContext()) || AppStateHelper.isPluginProcess(MorpheusHost.getContext())) {
            initStates();

            PluginEventCenter.getInstance().register(pluginEventListener);
            Mira.registerPluginEventListener(pluginInstallListener);
        }


        // Config, download and installed-plugin reporting run only in the main process.
        if (AppStateHelper.isMainProcess(MorpheusHost.getContext())) {
            AppStateManager.getInstance().init(MorpheusHost.getAdapter().getApplication());

            PluginConfigManager.getInstance().init();
            PluginReportManager.getInstance().reportInstalledPlugins();
        }
    }

    private void initStates() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initStates", "()V", this, new Object[0]) != null) {
            return;
        }
        // Each initialized plugin yields one state keyed by package name, and a repeated package
        // name overwrites the earlier entry.
        List<Plugin> plugins = PluginManager.getInstance().getInitializedPlugins();
        Map<String, MorpheusErrorInfo> states = new HashMap<>();
        for (Plugin plugin : plugins) {
            MorpheusErrorInfo state;
            // Maps the plugin life cycle to the Morpheus state code.
            switch (plugin.mLifeCycle) {
                // For example, lifecycle 2 gives state 4, 3 or 6 give failure state 6 with error
                // code -100, and any unlisted value such as 1 or 9 gives state 1.
                case 2:
                    state = new MorpheusErrorInfo(plugin.mPackageName, plugin.mVersionCode, 4);
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                    state = new MorpheusErrorInfo(plugin.mPackageName, plugin.mVersionCode, 5);
                    break;
                case 3:
                case 6:
                    state = new MorpheusErrorInfo(plugin.mPackageName, plugin.mVersionCode, 6);
                    state.setErrorCode(-100);
                    break;
                default:
                    state = new MorpheusErrorInfo(plugin.mPackageName, plugin.mVersionCode, 1);
                    break;
            }

            states.put(plugin.mPackageName, state);
        }

        // All seeded states are handed to the reporter in one batch.
        MorpheusErrorReporter.getInstance().updateStates(states);
    }

    @Override
    public void install(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("install", "(Ljava/lang/String;)V", this, new Object[]{name}) != null) {
            return;
        }
        // Does not install directly; it asks the config manager to force a download of the named
        // plugin.
        PluginConfigManager.getInstance().forceDownload(name);
    }

    @Override
    public MorpheusErrorInfo queryState(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("queryState",
                    "(Ljava/lang/String;)Lcom/bytedance/morpheus/core/MorpheusState;", this, new Object[]{name});
            if (result != null) {
                return (MorpheusErrorInfo) result.value;
            }
        }
        // Reads the reporter's stored state, which initStates and the install listener update.
        return MorpheusErrorReporter.getInstance().getState(name);
    }
}
