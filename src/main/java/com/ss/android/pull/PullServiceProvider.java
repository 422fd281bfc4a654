/*
 * Exposes the pull-service interface by forwarding each call to the PullSupportImpl singleton. The
 * lifecycle calls (initOnApplication, start) go to its pull service, and the boolean API-switch
 * queries go to its pull settings service. Each method first reads the static __fixer_ly06__ field
 * once. If that field is set and its fix call returns a non-null FixerResult, that result replaces
 * the method's work: void methods simply return, and boolean ones unbox result.value. The
 * delegation runs only when no fixer is installed or the fixer returns null. The class holds no
 * other state.
 */
package com.ss.android.pull;

import com.bytedance.android.push.service.manager.annotation.ServiceProvider;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.android.service.manager.pull.PullExternalService;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.pull.support.PullSupportImpl;

/**
 * 提供拉活库对外暴露的接口
 */
@ServiceProvider
public class PullServiceProvider implements PullExternalService {
    /**
     * Each method copies this field into a local once per call, so the null check and the fix call
     * always use the same fixer. Being volatile, a newly assigned fixer is visible to every
     * thread.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void initOnApplication() {
        IFixer fixer = __fixer_ly06__;
        // The two strings name the method and its JVM descriptor, here "()V" for no arguments and
        // a void return. A non-null result means the call was already handled, so the delegation
        // below is skipped.
        if (fixer != null && fixer.fix("initOnApplication", "()V", this, new Object[0]) != null) {
            return;
        }
        PullSupportImpl.getInstance().getPullService().initOnApplication();
    }

    @Override
    public void start(PullConfiguration configuration) {
        IFixer fixer = __fixer_ly06__;
        // The descriptor names PullConfiguration as the only parameter, and the configuration is
        // passed through in the argument array unchanged.
        if (fixer != null && fixer.fix("start", "(Lcom/bytedance/android/service/manager/pull/PullConfiguration;)V",
                this, new Object[]{configuration}) != null) {
            return;
        }
        PullSupportImpl.getInstance().getPullService().start(configuration);
    }

    @Override
    public boolean isNeedRequestOldComposeApi(int pushType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isNeedRequestOldComposeApi", "(I)Z", this, new Object[]{pushType});
            if (result != null) {
                // The unboxing cast expects result.value to be a Boolean. A null value or another
                // type throws here instead of falling back to the settings service.
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isNeedRequestOldComposeApi(pushType);
    }

    @Override
    public boolean isUseNewApi(int service) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // Both overloads share the name "isUseNewApi", so only the descriptor "(I)Z" tells
            // this int variant apart from the no-argument one below.
            FixerResult result = fixer.fix("isUseNewApi", "(I)Z", this, new Object[]{service});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isUseNewApi(service);
    }

    @Override
    public boolean isUseNewApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUseNewApi", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isUseNewApi();
    }

    @Override
    public boolean isUseNewOnlineLocalPushApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUseNewOnlineLocalPushApi", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isUseNewOnlineLocalPushApi();
    }

    @Override
    public boolean isUseNewOnlineRedBadgeApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUseNewOnlineRedBadgeApi", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isUseNewOnlineRedBadgeApi();
    }

    @Override
    public boolean isUseNewAllianceLocalPushApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUseNewAllianceLocalPushApi", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isUseNewAllianceLocalPushApi();
    }

    @Override
    public boolean isUseNewAllianceRedBadgeApi() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isUseNewAllianceRedBadgeApi", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return PullSupportImpl.getInstance().getPullSettingsService().isUseNewAllianceRedBadgeApi();
    }

}
