/*
 * Holds a single manager instance that records the app context and builds the alliance services on
 * first use. Each service getter lazily creates its service with double-checked locking and keeps
 * it in a static volatile field. Most services are constructed with the context the manager holds
 * at that moment. That makes order matter: initContext or init should run before the getters, or a
 * service is built with a null context and keeps it. init reads the configured context, marks the
 * manager initialized, initializes the basic config service and the activity wake-up helper, and
 * then creates the activity wake-up service.
 */
package com.bytedance.alliance.service;

import android.app.Application;
import android.content.Context;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.pass.through.IPassThroughService;
import com.bytedance.alliance.passthrough.PassThroughService;
import com.bytedance.alliance.push.ActivityWakeUpHelper;
import com.bytedance.alliance.eventreport.ActivityWakeupService;
import com.bytedance.alliance.eventreport.AllianceConfig;
import com.bytedance.alliance.eventreport.ComposeDataRequester;
import com.bytedance.alliance.eventreport.impl.EventReporter;
import com.bytedance.alliance.eventreport.SettingsProviderImpl;
import com.bytedance.alliance.eventreport.WakeUpService;
import com.bytedance.alliance.eventreport.api.EventSender;
import com.bytedance.alliance.component.api.IActivityWakeupService;
import com.bytedance.alliance.component.api.IAllianceConfig;
import com.bytedance.alliance.component.api.IComposeDataRequester;
import com.bytedance.alliance.eventreport.api.SettingsProvider;
import com.bytedance.alliance.services.interfaze.WakeUpCallback;
import com.bytedance.common.model.AppConfiguration;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.AppProvider;

public class AllianceManager implements IAllianceManager {

    /**
     * When this holds a fixer whose fix call returns non-null, each method returns early, or
     * returns that result's value, instead of running its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * These are filled only by their getters below and are never reset, so a service is kept with
     * whatever context it was built with.
     */
    private static volatile EventSender eventSenderService;
    private static volatile WakeUpCallback wakeUpService;
    private static volatile IComposeDataRequester composeService;
    private static volatile IAllianceConfig basicConfigService;
    private static volatile SettingsProvider settingService;
    private static volatile IActivityWakeupService activityWakeupService;
    private static volatile IPassThroughService passThroughService;

    /**
     * Holds the first non-null context passed to initContext, and later contexts are ignored.
     */
    private Context context = null;
    private Application application = null;
    private boolean initialized = false;

    /**
     * Class initialization creates the instance on the first getInstance call without explicit
     * locking.
     */
    private static class InstanceHolder {
        static IAllianceManager instance = new AllianceManager();
    }

    public static IAllianceManager getInstance() {
        return AllianceManager.InstanceHolder.instance;
    }

    @Override
    public void initContext(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initContext", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        if (this.context == null && context != null) {
            this.context = context;
        }
        // The application is derived only once, since it is non-null afterwards, so
        // AppProvider.initApp also runs once, after the first successful derivation.
        if (this.context != null && this.application == null) {
            this.application = (Application) this.context.getApplicationContext();
            if (this.application != null) {
                AppProvider.initApp(this.application);
            }
        }
    }

    @Override
    public boolean hasInitEd() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasInitEd", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return initialized;
    }

    @Override
    public void init() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        AppConfiguration config = PushServiceManager2.getInstance().getConfigProvider().getConfiguration();
        // The flag is set before the remaining steps, so hasInitEd returns true even if a later
        // step throws, and init does not check it, so repeated calls run every step again.
        initialized = true;
        // Running this before the getters below gives services created here the configured
        // context, but a service created by an earlier getter call keeps the context it had then.
        initContext(config.context);
        // The basic config service is created and initialized before the activity wake-up helper
        // starts.
        getBasicConfigService().init();
        // The helper is told whether the current process is the main process, as AllianceUtils
        // works it out from the context.
        ActivityWakeUpHelper.getInstance().init(config.context, AllianceUtils.isMainProcess(config.context));
        //触发下activiyt的初始化。
        getActivityWakeupService();
    }

    @Override
    public EventSender getEventSenderService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEventSenderService",
                    "()Lcom/bytedance/alliance/services/interfaze/IEventSenderService;", this, new Object[0]);
            if (result != null) {
                return (EventSender) result.value;
            }
        }
        // The field is checked once outside the lock and again inside it, so threads that race
        // here construct only one EventReporter; the later getters follow the same pattern.
        if (eventSenderService == null) {
            synchronized (this) {
                if (eventSenderService == null) {
                    // The context is captured at this point, so it is null if neither initContext
                    // nor init has run yet.
                    eventSenderService = new EventReporter(context);
                }
            }
        }
        return eventSenderService;
    }

    @Override
    public WakeUpCallback getWakeUpService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getWakeUpService",
                    "()Lcom/bytedance/alliance/services/interfaze/IWakeUpService;", this, new Object[0]);
            if (result != null) {
                return (WakeUpCallback) result.value;
            }
        }
        if (wakeUpService == null) {
            synchronized (this) {
                if (wakeUpService == null) {
                    wakeUpService = new WakeUpService(context);
                }
            }
        }
        return wakeUpService;
    }

    @Override
    public IComposeDataRequester getComposeService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getComposeService",
                    "()Lcom/bytedance/alliance/services/interfaze/IComposeService;", this, new Object[0]);
            if (result != null) {
                return (IComposeDataRequester) result.value;
            }
        }
        if (composeService == null) {
            synchronized (this) {
                if (composeService == null) {
                    composeService = new ComposeDataRequester(context);
                }
            }
        }
        return composeService;
    }

    @Override
    public IAllianceConfig getBasicConfigService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getBasicConfigService",
                    "()Lcom/bytedance/alliance/services/interfaze/IBasicConfigService;", this, new Object[0]);
            if (result != null) {
                return (IAllianceConfig) result.value;
            }
        }
        if (basicConfigService == null) {
            synchronized (this) {
                if (basicConfigService == null) {
                    basicConfigService = new AllianceConfig();
                    // initContext is called only once, at creation, so a context set on the
                    // manager later never reaches this service.
                    basicConfigService.initContext(context);
                }
            }
        }
        return basicConfigService;
    }

    @Override
    public SettingsProvider getSettingService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSettingService",
                    "()Lcom/bytedance/alliance/services/interfaze/ISettingService;", this, new Object[0]);
            if (result != null) {
                return (SettingsProvider) result.value;
            }
        }
        if (settingService == null) {
            synchronized (this) {
                if (settingService == null) {
                    settingService = new SettingsProviderImpl(context);
                }
            }
        }
        return settingService;
    }

    @Override
    public IActivityWakeupService getActivityWakeupService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getActivityWakeupService",
                    "()Lcom/bytedance/alliance/services/interfaze/IActivityWakeupService;", this, new Object[0]);
            if (result != null) {
                return (IActivityWakeupService) result.value;
            }
        }
        if (activityWakeupService == null) {
            synchronized (this) {
                if (activityWakeupService == null) {
                    activityWakeupService = new ActivityWakeupService(context);
                }
            }
        }
        return activityWakeupService;
    }

    @Override
    public IPassThroughService getPassThroughService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPassThroughService",
                    "()Lcom/bytedance/alliance/pass/through/IPassThroughService;", this, new Object[0]);
            if (result != null) {
                return (IPassThroughService) result.value;
            }
        }
        if (passThroughService == null) {
            synchronized (this) {
                if (passThroughService == null) {
                    // PassThroughService takes no context, so unlike the other services it does
                    // not depend on when initContext runs.
                    passThroughService = new PassThroughService();
                }
            }
        }
        return passThroughService;
    }
}
