/*
 * Supplies the update service through the ServiceFactory hook: createService delegates to
 * newService, which returns an anonymous IUpdateService. That service uses the app channel and
 * BaseAppData's mUpdateSdk to decide whether automatic update is allowed and which UpdateChecker
 * to hand out. It also opens UpdateActivity for update screens and exposes the UpdateDialogHelper
 * singleton as the update helper. Each method first lets __fixer_ly06__ supply the result.
 */
package com.alvabex.landscape.update.dialog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.landscape.update.protocol.IUpdateService;
import com.alvabex.landscape.update.protocol.UpdateChecker;
import com.alvabex.landscape.update.protocol.UpdateHelper;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class UpdateServiceFactory implements ServiceFactory {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Each call builds a new service object; the application argument reaches only the fix call.
     */
    public IUpdateService newService(Application application) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/update/protocol/IUpdateService;", this, new Object[]{application});
            if (result != null) {
                return (IUpdateService) result.value;
            }
        }
        return new IUpdateService() {
            private static volatile IFixer __fixer_ly06__;

            // A channel listed in NO_ONLINE_UPDATE_CHANNELS, compared ignoring case, always
            // disables auto update; any other channel, a null one included, is allowed only when
            // mUpdateSdk is exactly 1. Example: an unlisted channel with mUpdateSdk 0 returns
            // false.
            @Override
            public boolean canAutoUpdate() {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult result = iFixer.fix("canAutoUpdate", "()Z", this, new Object[0]);
                    if (result != null) {
                        return (Boolean) result.value;
                    }
                }
                String channel = AbsApplication.getInst().getChannel();
                for (String noUpdateChannel : CommonConstants.NO_ONLINE_UPDATE_CHANNELS) {
                    if (noUpdateChannel.equalsIgnoreCase(channel)) {
                        return false;
                    }
                }
                return BaseAppData.inst().mUpdateSdk == 1;
            }

            @Override
            public Intent getUpdateActivityIntent(Context context) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult result = iFixer.fix("getUpdateActivityIntent", "(Landroid/content/Context;)Landroid/content/Intent;", this, new Object[]{context});
                    if (result != null) {
                        return (Intent) result.value;
                    }
                }
                // An explicit intent for UpdateActivity; notifyUpdateAvail adds its own extra and
                // flag to it before wrapping it.
                return new Intent(context, UpdateActivity.class);
            }

            @Override
            public UpdateHelper getUpdateHelper() {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult result = iFixer.fix("getUpdateHelper", "()Lcom/alvabex/landscape/update/protocol/IUpdateHelper;", this, new Object[0]);
                    if (result != null) {
                        return (UpdateHelper) result.value;
                    }
                }
                return UpdateDialogHelper.getInstance();
            }

            // The choice is made on each call from the current mUpdateSdk, so a changed value
            // affects checkers created later but not ones already handed out.
            @Override
            public UpdateChecker newUpdateChecker() {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult result = iFixer.fix("newUpdateChecker", "()Lcom/alvabex/landscape/update/protocol/UpdateChecker;", this, new Object[0]);
                    if (result != null) {
                        return (UpdateChecker) result.value;
                    }
                }
                // mUpdateSdk of -1 or 0 yields a stub checker that shows no dialog, always reports
                // a new version and never reports a forced update or a running update; any other
                // value yields a DialogUpdateChecker.
                if (BaseAppData.inst().mUpdateSdk == -1 || BaseAppData.inst().mUpdateSdk == 0) {
                    return new UpdateChecker() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void showUpdateAvailDialog(Context context, String source, String position) {
                        }

                        // The fix key is checkUpdate, the same key DialogUpdateChecker uses for
                        // this method.
                        @Override
                        public boolean hasNewVersion() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null) {
                                FixerResult result = iFixer.fix("checkUpdate", "()Z", this, new Object[0]);
                                if (result != null) {
                                    return (Boolean) result.value;
                                }
                            }
                            return true;
                        }

                        @Override
                        public boolean isForceUpdate() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null) {
                                FixerResult result = iFixer.fix("isRealCurrentVersionOut", "()Z", this, new Object[0]);
                                if (result != null) {
                                    return (Boolean) result.value;
                                }
                            }
                            return false;
                        }

                        @Override
                        public boolean isUpdating() {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null) {
                                FixerResult result = iFixer.fix("isUpdating", "()Z", this, new Object[0]);
                                if (result != null) {
                                    return (Boolean) result.value;
                                }
                            }
                            return false;
                        }
                    };
                }
                return new DialogUpdateChecker();
            }
        };
    }

    /**
     * The entry point called under the ServiceFactory contract; it returns the same result as
     * newService.
     */
    @Override
    public Object createService(Application application) {
        return newService(application);
    }
}
