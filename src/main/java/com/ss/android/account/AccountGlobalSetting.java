/*
 * Keeps one process-wide integer setting, stored under the key notify_platform_expired_period,
 * with a default of 5. The singleton is created lazily and registers itself with ListenerRegistry
 * as an AppDataListener. Its value is read from SharedPreferences, written back to a preferences
 * editor, and updated from a JSON payload. getWeiboExpiredPeriod reads the same field. Each method
 * with a body first asks the static IFixer, and when that call returns a non-null result, the
 * method uses that result instead of running its own logic.
 */
package com.ss.android.account;

import android.content.SharedPreferences;

import com.bytedance.frameworks.runtime.decouplingframework.ListenerRegistry;
import com.alvabex.base.appdata.AppDataListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class AccountGlobalSetting implements AppDataListener {
    private static volatile IFixer __fixer_ly06__;
    private static AccountGlobalSetting instance;
    /**
     * Defaults to 5. onPreferencesLoaded falls back to the same 5 when the key is absent, so a
     * fresh object and an empty preferences file agree.
     */
    private int platformExpiredPeriod = 5;

    private AccountGlobalSetting() {
        // Registration happens only in this constructor, so only the instance built by getInstance
        // is listed.
        ListenerRegistry.addListener(AppDataListener.class, this);
    }

    public static synchronized AccountGlobalSetting getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getIns", "()Lcom/ss/android/account/AccountGlobalSetting;", null, new Object[0]);
            if (fix != null) {
                return (AccountGlobalSetting) fix.value;
            }
        }
        // Creation runs under the class lock. When the fixer returns a non-null result, this step
        // is skipped and no instance is built.
        if (instance == null) {
            instance = new AccountGlobalSetting();
        }
        return instance;
    }

    @Override
    public void init() {
    }

    @Override
    public void onEditorReady(SharedPreferences.Editor editor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSaveData", "(Landroid/content/SharedPreferences$Editor;)V", this, new Object[]{editor}) == null) {
            // Writes the in-memory value, including any change made by handleJson since the last
            // load.
            editor.putInt("notify_platform_expired_period", this.platformExpiredPeriod);
        }
    }

    @Override
    public void onPreferencesLoaded(SharedPreferences sharedPreferences) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLoadData", "(Landroid/content/SharedPreferences;)V", this, new Object[]{sharedPreferences}) == null) {
            this.platformExpiredPeriod = sharedPreferences.getInt("notify_platform_expired_period", 5);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public boolean handleJson(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onGetAppData", "(Lorg/json/JSONObject;)Z", this, new Object[]{json});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // -1 marks a key that is missing or not convertible to an int. Worked cases with a current
        // value of 5: 7 is stored and returns true; 5 returns false because nothing changed; -1 or
        // -3 returns false; 0 is accepted. The field changes here but is persisted only when
        // onEditorReady runs.
        int optInt = json.optInt("notify_platform_expired_period", -1);
        if (-1 >= optInt || optInt == this.platformExpiredPeriod) {
            return false;
        }
        this.platformExpiredPeriod = optInt;
        return true;
    }

    @Override
    public void save() {
    }

    @Override
    public void clear() {
    }

    public int getWeiboExpiredPeriod() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getWeiboExpiredPeriod", "()I", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        // Returns the same field that is stored under notify_platform_expired_period.
        return this.platformExpiredPeriod;
    }
}
