/*
 * Startup task that fills the application's version and channel fields from the build config and
 * properties. It then sets up networking defaults and passes the channel, app id, release flag and
 * UUID handler to AppLog. The AppLog channel is read from mTweakedChannel, so mChannel has to be
 * copied into it first.
 */
package com.alvabex.startup.task;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.TtProperties;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.AliYunUUIDHandler;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.AppLogNetworkClient;

class AppVersionInfoInitTask extends Task2 {
    private static volatile IFixer sFixer;
    private BaseApplication app = ((BaseApplication) BaseApplication.getInst());
    private boolean mainProcess = ProcessUtils.isMainProcess();

    public AppVersionInfoInitTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            // Only non-main processes call getDeviceId2 here, and its result is not kept.
            if (!this.mainProcess) {
                this.app.getDeviceId2();
            }
            this.app.mVersionCode = GlobalContext.getBuildConfig().getVersionCode();
            this.app.mVersionName = GlobalContext.getBuildConfig().getVersionName();
            this.app.mUpdateVersionCode = GlobalContext.getBuildConfig().getUpdateVersionCode();
            this.app.mManifestVersionCode = GlobalContext.getBuildConfig().getManifestVersionCode();
            this.app.mManifestVersion = GlobalContext.getBuildConfig().getManifestVersion();
            String channel = null;
            try {
                // A missing property gives the empty default and an exception leaves channel null;
                // in both cases the existing mChannel is kept. For example, an empty channel
                // property leaves mChannel as it was.
                channel = TtProperties.getInstance(this.app).getString("meta_umeng_channel", "");
            } catch (Exception unused) {
            }
            if (channel != null && channel.length() > 0) {
                this.app.mChannel = channel;
            }
            new StringBuilder("mApp.mChannel is : ").append(this.app.mChannel);
            this.app.mTweakedChannel = this.app.mChannel;
            HttpRequestInfo.injectCreate();
            NetworkUtilsCompat.setAppContext(this.app);
            NetworkClient.setDefault(new AppLogNetworkClient());
            // Each AppLog setter that might throw sits in its own try, so one failure doesn't
            // block the rest; setAppId is the only call left unguarded.
            try {
                AppLog.setChannel(this.app.mTweakedChannel);
            } catch (Throwable unused2) {
            }
            AppLog.setAppId(this.app.mAid);
            try {
                AppLog.setReleaseBuild(this.app.getReleaseBuild());
            } catch (Exception unused3) {
            }
            try {
                AppLog.setAliYunHanlder(AliYunUUIDHandler.inst());
            } catch (Exception unused4) {
            }
        }
    }
}
