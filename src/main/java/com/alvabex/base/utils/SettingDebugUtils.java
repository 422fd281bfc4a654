/*
 * Reports build-channel flags and reads and writes debug settings in one private preferences file.
 * The channel name is read once from TtProperties and cached in a static field. The beta,
 * alpha-and-test and test checks compare that name against fixed strings, and isDebugMode combines
 * the test check with Logger.debug(). The instance getters and putters each open the file through
 * getSp and touch one key. Every method first asks the static fixer hook: a non-null result
 * supplies the return value, or for a void method skips the write, in place of the body.
 */
package com.alvabex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

public class SettingDebugUtils {
    /**
     * Name of the preferences file opened by getSp. It differs from the main_app_settings file
     * used by SharedPrefHelper, so values stored here are not visible through that helper's
     * default file.
     */
    private static final String MAIN_APP_DEBUG = "main_app_debug";
    /**
     * These three key names are for callers; no method in this class reads or writes them itself.
     */
    public static final String KEY_BYTE_CODEC_TYPE = "video_codec_type";
    public static final String KEY_HARDWARE_DECODE_ENABLED = "video_hardware_decode_enabled";
    public static final String KEY_SERVER_CACHE_SIZE_ENABLE = "video_server_cache_size_enabled";
    /**
     * Cached channel name. Null means not read yet and empty means the read gave nothing;
     * getChannelName treats both the same and reads again.
     */
    private static String sCacheChannelName;
    /**
     * Created lazily by getInstance. Because the class declares no constructor, the implicit
     * public one still lets callers build other instances, which behave the same since getSp holds
     * no per-instance state.
     */
    private static SettingDebugUtils sInstance;
    /**
     * Static hook consulted at the top of every method. Each method copies it into a local first,
     * so the null check and the fix call use the same reference even if the volatile field changes
     * in between.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Synchronized so the check, the property read and the cache write are not interleaved by
     * another thread.
     */
    public static synchronized String getChannelName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChannelName", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // An empty cached value is not final. If the property is missing it defaults to "", so
        // every later call repeats the lookup until a non-empty name is found.
        if (TextUtils.isEmpty(sCacheChannelName)) {
            try {
                sCacheChannelName = TtProperties.getInstance(GlobalContext.getApplication()).getString("meta_umeng_channel", "");
            } catch (Throwable unused) {
                sCacheChannelName = "";
            }
        }
        return sCacheChannelName;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls cannot store two different instances
     * in sInstance.
     */
    public static synchronized SettingDebugUtils getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInstance", "()Lcom/alvabex/base/utils/SettingDebugUtils;", null, new Object[0]);
            if (fix != null) {
                return (SettingDebugUtils) fix.value;
            }
        }
        if (sInstance == null) {
            sInstance = new SettingDebugUtils();
        }
        return sInstance;
    }

    public static boolean isBetaVersionChannel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isBetaVersionChannel", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The literal is the receiver, so a null channel name gives false rather than throwing.
        // The match is exact and case-sensitive.
        return "beta_version".equals(getChannelName());
    }

    public static boolean isByteAlphaAndTestChannel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isByteAlphaAndTestChannel", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String channelName = getChannelName();
        // Repeats the two test-channel strings from isTestChannel and adds "byte_alpha". Changing
        // the test-channel list means editing both methods.
        return "local_test".equals(channelName) || "local_qa_test".equals(channelName) || "byte_alpha".equals(channelName);
    }

    public static boolean isDebugMode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDebugMode", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The || short-circuits, so the channel name is only looked up when Logger.debug() is
        // false. For example, a non-debug build on channel "local_qa_test" still counts as debug
        // mode.
        return Logger.debug() || isTestChannel();
    }

    public static boolean isTestChannel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isTestChannel", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String channelName = getChannelName();
        return "local_test".equals(channelName) || "local_qa_test".equals(channelName);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBoolean", "(Ljava/lang/String;Z)Z", this, new Object[]{key, Boolean.valueOf(defaultValue)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Returns defaultValue when the key is absent. If the key holds a value stored under
        // another type, SharedPreferences throws ClassCastException.
        return getSp().getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFloat", "(Ljava/lang/String;F)F", this, new Object[]{key, Float.valueOf(defaultValue)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return getSp().getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInt", "(Ljava/lang/String;I)I", this, new Object[]{key, Integer.valueOf(defaultValue)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return getSp().getInt(key, defaultValue);
    }

    /**
     * Every getter and putter in this class goes through here, so changing the file name or mode
     * changes them all.
     */
    public SharedPreferences getSp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSp", "()Landroid/content/SharedPreferences;", this, new Object[0]);
            if (fix != null) {
                return (SharedPreferences) fix.value;
            }
        }
        // A new lookup on every call, in private mode. Nothing is held on this instance.
        return Pluto.openPreferences(GlobalContext.getApplication(), MAIN_APP_DEBUG, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{key, defaultValue});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return getSp().getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null fixer result means the write is skipped entirely. Otherwise apply() queues
        // the disk write without reporting whether it succeeded.
        if (!(iFixer != null && iFixer.fix("putBoolean", "(Ljava/lang/String;Z)V", this, new Object[]{key, Boolean.valueOf(value)}) != null)) {
            SharedPreferences.Editor edit = getSp().edit();
            edit.putBoolean(key, value);
            edit.apply();
        }
    }

    public void putFloat(String key, float value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("putFloat", "(Ljava/lang/String;F)V", this, new Object[]{key, Float.valueOf(value)}) != null)) {
            SharedPreferences.Editor edit = getSp().edit();
            edit.putFloat(key, value);
            edit.apply();
        }
    }

    public void putInt(String key, int value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("putInt", "(Ljava/lang/String;I)V", this, new Object[]{key, Integer.valueOf(value)}) != null)) {
            SharedPreferences.Editor edit = getSp().edit();
            edit.putInt(key, value);
            edit.apply();
        }
    }

    public void putString(String key, String value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("putString", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{key, value}) != null)) {
            SharedPreferences.Editor edit = getSp().edit();
            edit.putString(key, value);
            edit.apply();
        }
    }
}
