/*
 * Startup task that starts APM monitoring. It reads the device header as JSON and builds an
 * ApmStartConfig from that header, dynamic parameters, battery and temperature detection, and a
 * lag-detection mode chosen from settings. It then starts Apm and, in the main process only, calls
 * a_2.a. If the header can't be read, nothing is started.
 */
package com.alvabex.startup.task;

import com.bytedance.apm.Apm;
import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.apm.core.IDynamicParams;
import com.bytedance.common.utility.Logger;
import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.monitor.DeviceHeaderUtil;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.monitor.cloudmessage.CloudMessageWidget;
import com.monitor.cloudmessage.a_2;
import com.ss.android.article.base.app.BaseApplication;
import com.ss.android.common.applog.AppLog;

import java.util.Map;

import org.json.JSONObject;

class ApmStartTask extends Task2 {
    private static volatile IFixer sFixer;
    private BaseApplication app = ((BaseApplication) BaseApplication.getInst());
    /**
     * Read once at construction; it decides whether a_2.a runs after start.
     */
    private boolean mainProcess = ProcessUtils.isMainProcess();

    public ApmStartTask(boolean uiTask) {
        super(uiTask);
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            JSONObject header = null;
            // A failure while reading the header leaves it null, which skips the whole start
            // below.
            try {
                header = DeviceHeaderUtil.getJsonHeader(BaseApplication.getInst().getApplicationContext());
            } catch (Exception unused) {
            }
            if (header != null) {
                // An empty header object still goes on to start Apm; only the debug log is
                // skipped.
                if (header.length() > 0 && Logger.debug()) {
                    Logger.d("headerInfo", "mHeader = " + header.toString());
                }
                ApmStartConfig.Builder builder = ApmStartConfig.builder();
                // Unlike the fixed header passed to params, these values are computed each time a
                // getter is called.
                builder.params(header).dynamicParams(new IDynamicParams() {
                    private static volatile IFixer sFixer;

                    @Override
                    public Map<String, String> getCommonParams() {
                        if (sFixer != null) {
                            FixerResult fix = sFixer.fix("getCommonParams", "()Ljava/util/Map;", this, new Object[0]);
                            if (fix != null) {
                                return (Map) fix.value;
                            }
                        }
                        // Builds a fresh header map on each call; any exception yields null
                        // instead of propagating.
                        try {
                            Map<String, String> mapHeader = DeviceHeaderUtil.getMapHeader(BaseApplication.getInst().getApplicationContext());
                            if (Logger.debug()) {
                                Logger.d("headerInfo", "commonParams = " + mapHeader);
                            }
                            return mapHeader;
                        } catch (Exception unused) {
                            return null;
                        }
                    }

                    @Override
                    public long getUid() {
                        if (sFixer != null) {
                            FixerResult fix = sFixer.fix("getUid", "()J", this, new Object[0]);
                            if (fix != null) {
                                return ((Long) fix.value).longValue();
                            }
                        }
                        // Without a fixer result the uid is always 0.
                        return 0;
                    }

                    @Override
                    public String getSessionId() {
                        if (sFixer != null) {
                            FixerResult fix = sFixer.fix("getSessionId", "()Ljava/lang/String;", this, new Object[0]);
                            if (fix != null) {
                                return (String) fix.value;
                            }
                        }
                        // The session id comes from AppLog's current session at call time.
                        return AppLog.getCurrentSessionId();
                    }
                });
                builder.batteryDetect(true);
                builder.temperatureDetect(true);
                builder.forceUpdateSlardarSetting(true);
                builder.useDefaultTTNetImpl(true);
                builder.widget(new CloudMessageWidget());
                // mLagSwitchOpt picks the block-detection mode: 0 turns on sampled-only detection
                // and 1 turns on full detection, both with a 2500 ms threshold, while any other
                // value leaves block detection unset. The setting is read again for the second
                // comparison.
                if (((Integer) AppSettings.inst().mLagSwitchOpt.get()).intValue() == 0) {
                    builder.blockDetectOnlySampled(true);
                    builder.blockThresholdMs(2500L);
                } else if (((Integer) AppSettings.inst().mLagSwitchOpt.get()).intValue() == 1) {
                    builder.blockDetect(true);
                    builder.blockThresholdMs(2500L);
                }
                Apm.getInstance().start(builder.build());
                // a_2.a runs only in the main process and only after Apm.start has returned.
                if (this.mainProcess) {
                    a_2.a(this.app);
                }
            }
        }
    }
}
