/*
 * Holds the module's own identity and switches. init copies the app name, ids, extra config and
 * context from the push configuration service exactly once, guarded by an atomic flag, and fixes
 * the start process suffix to ":push". The getters read these fields. For the app name they fall
 * back to local settings and then to the application label. The net-report and debug flags are
 * read on each call from online settings and the configuration. getNetwork hands out an anonymous
 * INetwork2 that sends GET and POST requests through the default NetworkClient. Several lookups
 * pass context along, so context should be set through init or initContext first.
 */
package com.bytedance.alliance.eventreport;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.alliance.component.api.IAllianceConfig;
import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.alliance.network.EmptyNetwork;
import com.bytedance.alliance.network.INetwork2;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.wakeup.Partner;
import com.bytedance.common.model.AppConfiguration;
import com.bytedance.common.pipeline.PushServiceManager2;
import com.bytedance.common.utility.NetworkClient;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.message.util.MessageUtils;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AllianceConfig implements IAllianceConfig {
    /**
     * When set and its fix call yields a non-null result, a method returns early, and a getter
     * returns that result's value instead of its own.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * 当前自己的上下文, 在进程初始化时传入
     */
    private Context context;
    /**
     * 自己的 aid
     */
    private String selfAid = null;

    private String extraConfig = "";

    /**
     * 当前自己的 app 名
     */
    private String selfAppName = null;

    /**
     * 配置中的 AppName
     */
    private String appName = null;
    private String appId = null;

    /**
     * 自启动宿主的 suffix，eg: :push
     */
    private String startProcessSuffix = null;

    /**
     * 记录是否初始化
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private EmptyNetwork networkBase = new EmptyNetwork() {
    };

    /**
     * Default transport handed out by getNetwork. Both requests use NetworkClient.getDefault()
     * with addCommonParams turned off.
     */
    private INetwork2 network = new INetwork2() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public String get(String url) throws Throwable {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("get", "(Ljava/lang/String;)Ljava/lang/String;", this,
                        new Object[]{url});
                if (result != null) {
                    return (String) result.value;
                }
            }
            NetworkClient.ReqContext reqContext = new NetworkClient.ReqContext();
            reqContext.addCommonParams = false;
            return NetworkClient.getDefault().get(url,
                    MessageUtils.buildHeaders(MessageUtils.buildHeaders((Map) null)), reqContext);
        }

        @Override
        public String post(String url, byte[] content, Map<String, String> param) throws Throwable {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("post", "(Ljava/lang/String;[BLjava/util/Map;)Ljava/lang/String;",
                        this, new Object[]{url, content, param});
                if (result != null) {
                    return (String) result.value;
                }
            }
            NetworkClient.ReqContext reqContext = new NetworkClient.ReqContext();
            reqContext.addCommonParams = false;
            // The caller's param map becomes the header map through MessageUtils.buildHeaders
            // rather than being sent as request parameters.
            return NetworkClient
                    .getDefault().post(url, content, MessageUtils.buildHeaders(param), reqContext);
        }
    };

    /**
     * In-memory copy served by getAllowStartOthersProcess. It stays false until the setter runs,
     * because init never touches it.
     */
    private boolean allowStartOthersProcess;

    @Override
    public void init() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        // 初始化配置
        AppConfiguration config = PushServiceManager2.getInstance().getConfigService().getConfiguration();
        // The configuration is fetched before the flag check, but only the first caller that flips
        // the flag from false to true copies it. Later calls return without any change, even if
        // the configuration has changed since.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        // Replaces any context that was set earlier through initContext.
        this.context = config.context;
        // An empty configured name leaves selfAppName untouched, so getSelfAppName can still fill
        // it from local settings or the label.
        if (!TextUtils.isEmpty(config.appName)) {
            selfAppName = config.appName;
            // Persisting the name needs a context; without one the name is kept in memory only.
            if (context != null) {
                AllianceManager.getInstance().getSettingService().getLocalSettings(this.context)
                        .setSelfAppName(selfAppName);
            }
        }
        this.appName = config.appName;
        this.appId = String.valueOf(config.appId);
        this.selfAid = String.valueOf(config.aid);
        this.extraConfig = config.extraConfig;
        // The suffix is fixed here regardless of the configuration, and getStartProcessSuffix
        // falls back to the same value.
        this.startProcessSuffix = ":push";
    }

    @Override
    public void initContext(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initContext", "(Landroid/content/Context;)V", this,
                new Object[]{context}) != null) {
            return;
        }
        this.context = context;
    }

    @Override
    public void trySetSelfAppName(Partner partner) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("trySetSelfAppName", "(Lcom/bytedance/alliance/bean/Partner;)V", this,
                new Object[]{partner}) != null) {
            return;
        }
        if (partner != null) {
            // Only a partner whose package is this app's own can set the name, and only while no
            // name is known yet. The name is then persisted through local settings for the current
            // context.
            if (AllianceUtils.isSelf(context, partner.packageName) && TextUtils.isEmpty(selfAppName)) {
                selfAppName = partner.partnerName;
                AllianceManager.getInstance().getSettingService().getLocalSettings(this.context)
                        .setSelfAppName(selfAppName);
            }
        }
    }

    /**
     * 设置当前应用自己的 aid
     *
     * @param selfAid 自身的aid
     */
    @Override
    public void setSelfAid(String selfAid) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setSelfAid", "(Ljava/lang/String;)V", this, new Object[]{selfAid}) != null) {
            return;
        }
        // Overwrites whatever init copied from the configuration, and a later init call will not
        // restore it.
        this.selfAid = selfAid;
    }

    @Override
    public void setAllowStartOthersProcess(boolean allow) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAllowStartOthersProcess", "(Z)V", this, new Object[]{allow}) != null) {
            return;
        }
        this.allowStartOthersProcess = allow;
        // The same value is also handed to PushMultiProcessSharedProvider, while the field keeps
        // the copy that the getter returns.
        PushMultiProcessSharedProvider.setAllowStartOthersProcess(allow);
    }

    @Override
    public String getSelfAid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSelfAid", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return selfAid;
    }

    /**
     * 获取自己 app 的名字
     *
     * @return 应用名称
     */
    @Override
    public String getSelfAppName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSelfAppName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Resolution order is the cached field, then local settings, then the application label.
        // Each source is tried only when the one before it gave an empty value.
        if (!TextUtils.isEmpty(selfAppName)) {
            return this.selfAppName;
        }

        if (this.context != null) {
            // The value read here is cached in the field, so a non-empty result lets later calls
            // skip the settings lookup.
            selfAppName = AllianceManager.getInstance().getSettingService().getLocalSettings(context)
                    .getSelfAppName();
        }

        if (!TextUtils.isEmpty(selfAppName)) {
            return this.selfAppName;
        }

        // 都没有时兜底使用应用的 label
        if (TextUtils.isEmpty(selfAppName) && context != null) {
            // The label is cached in the field but never written to local settings, unlike names
            // that come from init or trySetSelfAppName.
            selfAppName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        // Returns null when no context is set and no name was ever cached.
        return this.selfAppName;
    }

    @Override
    public String getStartProcessSuffix() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getStartProcessSuffix", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        // Before init the field is null, so a call made that early still gets ":push".
        if (TextUtils.isEmpty(startProcessSuffix)) {
            startProcessSuffix = ":push";
        }
        return startProcessSuffix;
    }

    @Override
    public boolean isEnableNetReport() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isEnableNetReport", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Read from online settings on every call rather than cached, so a settings change takes
        // effect on the next call.
        return AllianceManager.getInstance().getSettingService().getOnlineSettings(context).isEnableNetReport();
    }

    @Override
    public INetwork2 getNetwork() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getNetwork", "()Lcom/bytedance/alliance/keep/INetwork;", this,
                    new Object[0]);
            if (result != null) {
                return (INetwork2) result.value;
            }
        }
        // The same anonymous instance is returned on every call unless the fixer supplies another.
        return network;
    }

    @Override
    public String getDeviceId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDeviceId", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return AllianceUtils.getDeviceId(context);
    }

    @Override
    public boolean isDebugMode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDebugMode", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Read from the live configuration on every call, not from the copy that init made.
        return PushServiceManager2.getInstance().getConfigService().getConfiguration().debugMode;
    }

    @Override
    public boolean getAllowStartOthersProcess() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("allowStartOthersProcess", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return allowStartOthersProcess;
    }
}
