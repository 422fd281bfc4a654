/*
 * Prepares networking before the main network init. run does main-process setup, records the first
 * install time in sandboxed processes, adds stream-monitor and APK download interceptors to
 * RetrofitUtils, then installs an extra-params provider on NetUtil. The provider builds
 * rom_version, disable_recommend and host_abi on each call, caching the ROM info on this task and
 * reading the recommend flag from settings or shared preferences.
 */
package com.alvabex.startup.task;

import com.bytedance.bdinstall.Level;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.utils.AbiUtils;
import com.alvabex.base.utils.MainProcessInitializer;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.startup.network.NetworkInitializer;
import com.alvabex.startup.network.StreamMonitorInterceptor;
import com.alvabex.startup.network.TtNetDownloadApkInterceptor;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.deviceregister.utils.RomUtils;

import java.util.HashMap;

public class NetworkInitBeforeTask extends com.bytedance.startup.Task2 {
    private static volatile IFixer fixerRef;
    private BaseApplication application = ((BaseApplication) BaseApplication.getInst());
    /**
     * Captured when the task is built and read by the params provider on every call.
     */
    boolean mainProcess = ProcessUtils.isMainProcess();
    /**
     * Filled lazily by the params provider; stays null until its first call.
     */
    String romVersion;

    public NetworkInitBeforeTask(boolean preCall) {
        super(preCall);
    }

    @Override
    public void run() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
            if (ProcessUtils.isMainProcess()) {
                MainProcessInitializer.init(GlobalContext.getApplication());
            }
            // Matched by substring, so any process whose name contains sandboxed_process
            // qualifies.
            if (ProcessUtils.getProcessName().contains("sandboxed_process")) {
                NetworkInitializer.INSTANCE.initFirstInstallTime(this.application);
            }
            RetrofitUtils.addInterceptor(new StreamMonitorInterceptor());
            RetrofitUtils.addInterceptor(new TtNetDownloadApkInterceptor());
            lazyAddCommonNetParams();
        }
    }

    private void lazyAddCommonNetParams() {
        IFixer iFixer = fixerRef;
        if (iFixer == null || iFixer.fix("lazyAddCommonNetParams", "()V", this, new Object[0]) == null) {
            NetUtil.setExtraparams(new NetUtil.IExtraParams() {
                private static volatile IFixer fixerRef;

                public HashMap<String, String> getExtrparams(Level level) {
                    HashMap<String, String> hashMap;
                    IFixer iFixer = fixerRef;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("getExtrparams", "(Lcom/bytedance/bdinstall/Level;)Ljava/util/HashMap;", this, new Object[]{level});
                        if (fix != null) {
                            return (HashMap) fix.value;
                        }
                    }
                    hashMap = new HashMap<>();
                    try {
                        // Cached on the task: a non-null result, even an empty one, is fetched
                        // once, while a null result is fetched again on the next call.
                        if (NetworkInitBeforeTask.this.romVersion == null) {
                            NetworkInitBeforeTask.this.romVersion = RomUtils.getRomInfo();
                        }
                        if (!StringUtils.isEmpty(NetworkInitBeforeTask.this.romVersion)) {
                            hashMap.put("rom_version", NetworkInitBeforeTask.this.romVersion);
                        }
                        // Only in the main process; other processes never send disable_recommend.
                        if (NetworkInitBeforeTask.this.mainProcess && NetworkInitBeforeTask.this.isDisableRecommend()) {
                            hashMap.put("disable_recommend", "1");
                        }
                        hashMap.put("host_abi", AbiUtils.getHostAbi());
                        return hashMap;
                    } catch (Throwable th) {
                        Logger.d("BaseAppData", "get rom_version, error = " + th);
                        return hashMap;
                    }
                }
            });
        }
    }

    boolean isDisableRecommend() {
        IFixer iFixer = fixerRef;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDisableRecommend", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Uses live settings once urgent settings are ready; before that it falls back to the
        // stored int, where any value above 0 means true, e.g. 1 gives true and a missing key
        // (default 0) gives false.
        if (AppSettings.URGENT_SETTINGS_READY) {
            return LandscapeSettings.Companion.getInstance().getGrSettings().isDisableRecommend();
        }
        return SharedPrefHelper.getInstance().getInt(AppSettings.getSPName(), "app_disable_recommend", 0) > 0;
    }
}
