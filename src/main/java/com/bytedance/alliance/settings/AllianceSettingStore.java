/*
 * Reads push settings from the "push_multi_process_config" shared preferences, which are opened
 * lazily from the setting service's context and cached. Every public getter and contains() first
 * asks the static fixer. If the fixer returns a result, its value is returned as is. Otherwise the
 * getter reads the preferences and falls back to 0, false or "" when no preferences or key exist.
 * The SDK wakeup flag falls back to the legacy enable_alliance_wakeup key in both getBoolean and
 * contains.
 */
package com.bytedance.alliance.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.push.settings.SettingStorage;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

class AllianceSettingStore implements SettingStorage {
    /**
     * When non-null, each method passes it a method name, a JVM type descriptor, this and its
     * arguments. A non-null FixerResult short-circuits the method with its value, and a null
     * result lets the normal read run.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Legacy wakeup key, read only as a fallback when sdkWakeupKey is missing from the
     * preferences.
     */
    private final String enableWakeupKey = "enable_alliance_wakeup";
    private final String migrationTag = "AllianceSettingMigration";
    /**
     * Cached after the first successful open and never reset.
     */
    private SharedPreferences preferences;
    private final String sdkWakeupKey = "alliance_sdk_enable_wakeup";

    AllianceSettingStore() {
    }

    /**
     * Returns null until the setting service can supply a context, so callers must handle a null
     * store.
     */
    private SharedPreferences getPreferences() {
        Context context;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getSp", "()Landroid/content/SharedPreferences;", this, new Object[0]);
            if (fix != null) {
                return (SharedPreferences) fix.value;
            }
        }
        // The open is skipped while the context is null, so a later call retries instead of
        // caching a failure.
        if (this.preferences == null && (context = AllianceManager.getInstance().getSettingService().getContext()) != null) {
            this.preferences = Pluto.openPreferences(context, "push_multi_process_config", 4);
        }
        return this.preferences;
    }

    @Override // com.bytedance.push.settings.SettingStorage
    public int getInt(String str) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getInt", "(Ljava/lang/String;)I", this, new Object[]{str});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // A missing store and a missing key both read as 0, so callers cannot tell them apart.
        SharedPreferences preferences2 = getPreferences();
        if (preferences2 != null) {
            return preferences2.getInt(str, 0);
        }
        return 0;
    }

    @Override // com.bytedance.push.settings.SettingStorage
    public long getLong(String str) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getLong", "(Ljava/lang/String;)J", this, new Object[]{str});
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        // Same defaulting as getInt: no store or no key gives 0L.
        SharedPreferences preferences2 = getPreferences();
        if (preferences2 != null) {
            return preferences2.getLong(str, 0);
        }
        return 0;
    }

    @Override // com.bytedance.push.settings.SettingStorage
    public boolean getBoolean(String str) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getBoolean", "(Ljava/lang/String;)Z", this, new Object[]{str});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        SharedPreferences preferences3 = getPreferences();
        // With no context yet, every flag, including the wakeup flag, reads false.
        if (preferences3 == null) {
            return false;
        }
        // The legacy key is read only when the SDK key is absent, so a stored false is kept. For
        // example, an SDK key of false with a legacy key of true returns false.
        boolean value = preferences3.getBoolean(str, false);
        // Fall back to the legacy key when the SDK wakeup flag is not set
        if (!preferences3.contains(str) && TextUtils.equals(str, this.sdkWakeupKey)) {
            return preferences3.getBoolean(this.enableWakeupKey, false);
        }
        return value;
    }

    @Override // com.bytedance.push.settings.SettingStorage
    public String getString(String str) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getString", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{str});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        SharedPreferences preferences2 = getPreferences();
        // An absent store yields "" just like an absent key, never null from this branch.
        return preferences2 != null ? preferences2.getString(str, "") : "";
    }

    @Override // com.bytedance.push.settings.SettingStorage
    public boolean contains(String str) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("contains", "(Ljava/lang/String;)Z", this, new Object[]{str});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        SharedPreferences preferences2 = getPreferences();
        if (preferences2 != null) {
            // Plain key presence comes first, and only the SDK wakeup key gets the legacy
            // fallback.
            boolean contains = preferences2.contains(str);
            // Fall back to the legacy key when the SDK wakeup flag is absent
            if (!contains && TextUtils.equals(str, this.sdkWakeupKey)) {
                contains = preferences2.contains(this.enableWakeupKey);
            }
            // Keeps contains(sdkWakeupKey) consistent with getBoolean: it is true when either the
            // SDK key or the legacy key is stored.
            return contains;
        }
        return false;
    }
}
