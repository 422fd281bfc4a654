/*
 * Forwards each PushMonitor call to the static MonitorReporter or MonitorHelper. The init,
 * sender-update and sender-registration calls also notify a SenderMonitor service that is looked
 * up once at construction. Each method first checks the shared static fixer hook; when the hook is
 * set and its fix call returns a non-null value, the method returns without reporting anything.
 * The config's monitor settings go to MonitorSettings at construction, and the full config is kept
 * for init.
 */
package com.bytedance.push.monitor;

import com.bytedance.push.PushConfig;
import com.bytedance.push.interfaces.PushMonitor;
import com.bytedance.push.monitor.service.SenderMonitor;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.ug.bus.UgBusFramework;

public class PushMonitorAdapter implements PushMonitor {
    /**
     * Static and volatile, so all instances share one hook and a value written on one thread is
     * seen by the next call on another. Each method reads it into a local once, so the null check
     * and the fix call use the same object.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Null when no SenderMonitor service is found; every use is guarded, so MonitorReporter still
     * reports without it.
     */
    private final SenderMonitor callback;
    private final PushConfig config;

    /**
     * MonitorSettings is initialised from config.monitorConfig as soon as the adapter is built,
     * before init is called.
     */
    public PushMonitorAdapter(PushConfig config) {
        this.config = config;
        MonitorSettings.init(config.monitorConfig);
        this.callback = UgBusFramework.getService(SenderMonitor.class);
    }

    @Override
    public void init() {
        IFixer fixer = __fixer_ly06__;
        // The second argument is this method's JVM descriptor, where "()V" means no parameters and
        // a void return; the arguments go in the array, with primitives boxed.
        if (fixer != null && fixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        // Uses the config saved by the constructor.
        MonitorHelper.init(config);
        if (callback != null) {
            callback.onInit();
        }

    }

    @Override
    public void monitorStart() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorStart", "()V", this, new Object[0]) != null) {
            return;
        }
        MonitorHelper.start();
    }

    @Override
    public void markUpdateSenderSuccess() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("markUpdateSenderSuccess", "()V", this, new Object[0]) != null) {
            return;
        }
        MonitorReporter.markUpdateSenderSuccess();
        if (callback != null) {
            // Success passes 0 in the sender-id slot and no recovery text, while the failure path
            // passes the real sender id.
            callback.onUpdateSenderResult(true, 0, null);
        }
    }

    @Override
    public void markUpdateSenderFailed(int senderId, int errorCode, String errorMsg, String recoveryResult) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("markUpdateSenderFailed", "(IILjava/lang/String;Ljava/lang/String;)V", this,
                new Object[]{senderId, errorCode, errorMsg, recoveryResult}) != null) {
            return;
        }
        MonitorReporter.markUpdateSenderFailed(senderId, errorCode, errorMsg, recoveryResult);
        if (callback != null) {
            // Only the sender id and recovery text reach the callback; errorCode and errorMsg go
            // to MonitorReporter alone.
            callback.onUpdateSenderResult(false, senderId, recoveryResult);
        }

    }

    @Override
    public void monitorRegisterSender(int senderId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorRegisterSender", "(I)V", this, new Object[]{senderId}) != null) {
            return;
        }
        MonitorReporter.monitorRegisterSender(senderId);
        if (callback != null) {
            callback.onRegisterSender(senderId);
        }

    }

    @Override
    public void monitorRegisterSenderSuccess(int senderId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorRegisterSenderSuccess", "(I)V", this, new Object[]{senderId}) != null) {
            return;
        }
        MonitorReporter.monitorRegisterSenderSuccess(senderId);
        if (callback != null) {
            callback.onRegisterSenderResult(true, senderId, 0, null);
        }

    }

    @Override
    public void monitorRegisterSenderFailed(int senderId, int errorCode, String errorMsg, String recoveryResult) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorRegisterSenderFailed", "(IILjava/lang/String;Ljava/lang/String;)V", this,
                new Object[]{senderId, errorCode, errorMsg, recoveryResult}) != null) {
            return;
        }
        MonitorReporter.monitorRegisterSenderFailed(senderId, errorCode, errorMsg, recoveryResult);
        if (callback != null) {
            // Concatenation joins the two texts, so "timeout" and "retry" give "timeout, retry",
            // and a null part appears as the word "null".
            callback.onRegisterSenderResult(false, senderId, errorCode, errorMsg + ", " + recoveryResult);
        }

    }

    @Override
    public void monitorEvent(String head, String body) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorEvent", "(Ljava/lang/String;Ljava/lang/String;)V", this,
                new Object[]{head, body}) != null) {
            return;
        }
        // Reported only through MonitorReporter; the SenderMonitor callback is not told about raw
        // events.
        MonitorReporter.monitorEvent(head, body);
    }

    @Override
    public void monitorSenderSupport(boolean available, String reason) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("monitorSenderSupport", "(ZLjava/lang/String;)V", this, new Object[]{available, reason}) != null) {
            return;
        }
        MonitorReporter.monitorSenderSupport(available, reason);
    }

    @Override
    public void markOuterSwitchUploadFailed(int errorCode, String errorContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("markOuterSwitchUploadFailed", "(ILjava/lang/String;)V", this,
                        new Object[]{errorCode, errorContent}) != null) {
            return;
        }
        MonitorReporter.markOuterSwitchUploadFailed(errorCode, errorContent);
    }

    @Override
    public void markOuterSwitchUploadSuccess() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("markOuterSwitchUploadSuccess", "()V", this, new Object[0]) != null) {
            return;
        }
        MonitorReporter.markOuterSwitchUploadSuccess();
    }

    @Override
    public void monitorDecryptResult(int decryptType, int result) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("monitorDecryptResult", "(II)V", this, new Object[]{decryptType, result}) != null) {
            return;
        }
        MonitorReporter.monitorDecryptResult(decryptType, result);
    }
}
