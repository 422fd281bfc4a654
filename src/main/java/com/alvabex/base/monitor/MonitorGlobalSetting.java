/*
 * Keeps one app-wide object that listens for app settings. The first time a non-null settings
 * object arrives, it reads the "monitor_switch" flag and calls the callback when the flag is true
 * or absent. The constructor registers the object with ListenerRegistry as an AppDataListener, so
 * getInstance must run before settings are delivered for it to be notified. init pulls the current
 * settings from BaseAppData itself and sends them through handleJson. Each method first offers the
 * call to the static __fixer_ly06__ hook and runs its own body only when the hook is unset or
 * returns null.
 */
package com.alvabex.base.monitor;

import android.content.SharedPreferences;

import com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry;
import com.alvabex.base.appdata.AppDataListener;
import com.alvabex.base.appdata.BaseAppData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class MonitorGlobalSetting implements AppDataListener {
    private static volatile IFixer __fixer_ly06__;
    private static MonitorGlobalSetting instance;
    public boolean switchChecked;
    /**
     * Called from handleJson only on the call that first sees non-null settings, and only when the
     * switch is on and this field is non-null.
     */
    private Callback2 listener;

    public interface Callback2 {
        void onConfigReady();
    }

    private MonitorGlobalSetting() {
        ListenerRegistry.addListener(AppDataListener.class, this);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each build and register a
     * separate instance.
     */
    public static synchronized MonitorGlobalSetting getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getIns", "()Lcom/alvabex/base/monitor/MonitorGlobalSetting;", null, new Object[0]);
            if (fix != null) {
                return (MonitorGlobalSetting) fix.value;
            }
        }
        if (instance == null) {
            instance = new MonitorGlobalSetting();
        }
        return instance;
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLogConfigUpdate", "()V", this, new Object[0]) == null) {
            handleJson(BaseAppData.inst().getAppSetting());
        }
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public boolean handleJson(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onGetAppData", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The monitor switch is only evaluated once, on the first settings received
        if (json != null && !this.switchChecked) {
            this.switchChecked = true;
            // A missing key defaults to true, so monitoring stays on unless the settings
            // explicitly turn it off. Once switchChecked is set, later updates are ignored,
            // including ones that turn the switch off.
            if (json.optBoolean("monitor_switch", true)) {
                Callback2 callback2 = this.listener;
                if (callback2 != null) {
                    callback2.onConfigReady();
                }
            }
        }
        // The non-hook path always reports false to the caller.
        return false;
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void save() {
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void onPreferencesLoaded(SharedPreferences sharedPreferences) {
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void onEditorReady(SharedPreferences.Editor editor) {
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void setEnabled(boolean enabled) {
    }

    @Override // com.alvabex.base.appdata.AppDataListener
    public void clear() {
    }
}
