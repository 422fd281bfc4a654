/*
 * Hands XGShareSDK a provider for this app's ShareDependImpl and, in the main process only,
 * initializes UgShareManager with the application. The initialized flag makes repeat calls return
 * early. The provider builds a new ShareDependImpl on each getXGShareSDKDepend call unless its own
 * fixer returns a value.
 */
package com.alvabex.base.clipboard;

import com.bytedance.startup.ProcessUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.IXGShareSDKDependProvider;
import com.alvabex.share.UgShareManager;
import com.alvabex.share.XGShareSDK;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareSDKInitializer {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set before XGShareSDK.init runs, so a second call returns early, even one made from inside
     * init. Nothing in this class clears it.
     */
    private static boolean initialized;

    public static void initShareSDK() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("initShareSDK", "()V", null, new Object[0]) == null) && !initialized) {
            initialized = true;
            XGShareSDK.init(new IXGShareSDKDependProvider() { // from class: com.alvabex.base.clipboard.ShareSDKInitializer.1
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.share.IXGShareSDKDependProvider
                public IXGShareSDKDepend getXGShareSDKDepend() {
                    FixerResult fix;
                    IFixer iFixer2 = __fixer_ly06__;
                    return (iFixer2 == null || (fix = iFixer2.fix("getXGShareSDKDepend", "()Lcom/alvabex/share/IXGShareSDKDepend;", this, new Object[0])) == null) ? new ShareDependImpl() : (IXGShareSDKDepend) fix.value;
                }
            });
            // Other processes still get the SDK provider registered but skip UgShareManager setup.
            if (ProcessUtils.isMainProcess()) {
                UgShareManager.getInstance().init(AbsApplication.getInst());
            }
        }
    }
}
