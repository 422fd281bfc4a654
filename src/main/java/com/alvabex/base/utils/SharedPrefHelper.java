/*
 * Wraps Android SharedPreferences behind a lazily created singleton so callers can read and write
 * primitives, lists and maps in any named preferences file. Each method accepts an optional file
 * name; the overloads without one pass null, and getSp maps a null or empty name to
 * main_app_settings, opening a handle through Pluto on each call. The primitive getters and
 * contains pass keys through getMigrateKey, while the setters and the list and map readers use the
 * key as given. The two paths line up because getMigrateKey returns the key unchanged. Lists and
 * maps are stored as Gson JSON strings, and a read that fails falls back to an empty collection.
 */
package com.alvabex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.GsonManager;
import com.alvabex.utility.UpdateManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ralvovio.Pluto;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedPrefHelper {
    /**
     * Default file name, used whenever a method receives a null or empty file name.
     */
    public static final String MAIN_APP_SETTINGS = "main_app_settings";
    /**
     * The SP_ constants are names that callers pass as file names or keys; no method in this class
     * reads them.
     */
    public static final String SP_CATEGORY = "category";
    public static final String SP_COMMENT = "comment";
    public static final String SP_EMOTICON = "emoticon";
    public static final String SP_IM = "im";
    public static final String SP_MINE_SEARCH = "mine_search";
    public static final String SP_SEARCH = "search";
    public static final String SP_SEARCH_EGG = "easter_egg";
    /**
     * Log tag for the debug messages written when getList or getMap fails to parse stored JSON.
     */
    private static final String TAG = "SharedPrefHelper";
    public static final String SP_NOTIFICATION_COMMENT_TAB_SHOW = "notification_comment_tab_show";
    public static final String SP_HOME_UID = "home_uid";
    public static final String SP_HOME_DIGG = "home_digg_count";
    public static final String SP_HOME_FANS = "home_fans_count";
    public static final String SP_HOME_FOLLOW = "home_follow_count";
    public static final String SP_UG_AD_COLD_LAUNCH = "ug_ad_cold_launch";
    public static final String SP_UPLOAD_ERROR_VIDEO = "upload_error_video";
    public static final String SP_TRUST_LOGIN = "trust_login";
    public static final String SP_APP_MARKET_SCORE = "app_market_score";
    public static final String SP_USER_HOME = "user_home";
    public static final String SP_COMMENT_DELETE_BLOCK_OPTIONAL = "comment_delete_or_block_option";
    public static final String SP_COMMENT_SHIELD_SCAN = "comment_shield_scan";
    public static final String SP_MINE_PAGE_XG_SERVICE = "mine_page_xg_service";
    public static final String SP_MINE_PAGE_CREATE_CENTER_LATEST_VIDEO = "mine_page_create_center_latest_video";
    public static final String SP_INTERACTIVE_RECORDS = "interactive_records";
    public static final String SP_INTERACTIVE_RECORDS_HAS_DIGGED = "interactive_records_has_digged";
    public static final String SP_INTERACTIVE_RECORDS_HAS_FOLLOWED = "interactive_records_has_followed";
    public static final String SP_EMOTICON_RECENT_USED_EMOJI = "emoticon_recent_used_emoji";
    public static final String SP_FOLLOW_GUIDANCE_RECORDS = "follow_guidance_records";
    public static final String SP_FOLLOW_GUIDANCE_LAST_SHOW_DATE = "follow_guidance_last_show_date";
    public static final String SP_FOLLOW_GUIDANCE_SHOW_COUNT = "follow_guidance_show_count";
    public static final String SP_FOLLOW_TAB_CATEGORY = "follow_tab_category";
    public static final String SP_FOLLOW_TAB_SORTING_TYPE = "follow_tab_category_sorting_type";
    public static final String SP_IM_REMIND_BY_SEND_LIMIT_UID_LIST = "is_remind_by_send_count_limit_uid_list";
    public static final String SP_IM_REMIND_BY_RESTRICTED_TOAST_UID_LIST = "is_remind_by_restricted_toast_uid_list";
    public static final String SP_USER_AGENT_CACHE = "webview_user_agent_cache";
    public static final String SP_ANDROID_PAD_SETTINGS = "android_pad_settings";
    public static final String SP_USER_EXPERIENCE = "user_experience";
    public static final String SP_DEVELOPER_PASS_BOE = "developer_pass_boe";
    /**
     * Static hook checked first by every method. A non-null FixerResult from it supplies the
     * return value, or for a void method suppresses the write.
     */
    private static volatile IFixer __fixer_ly06__;
    private static SharedPrefHelper sHelper;

    /**
     * Private, so getInstance is the only way to obtain a helper.
     */
    private SharedPrefHelper() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one sHelper.
     */
    public static synchronized SharedPrefHelper getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInstance", "()Lcom/alvabex/base/utils/SharedPrefHelper;", null, new Object[0]);
            if (fix != null) {
                return (SharedPrefHelper) fix.value;
            }
        }
        if (sHelper == null) {
            sHelper = new SharedPrefHelper();
        }
        return sHelper;
    }

    /**
     * The file argument is ignored, and the result is always the key as given, even null or empty. So
     * getters that route through here find keys written by setters that do not.
     */
    public static String getMigrateKey(String spName, String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMigrateKey", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{spName, key});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Keys containing '@' are currently returned unchanged.
        if (!TextUtils.isEmpty(key) && key.contains("@")) {
        }
        return key;
    }

    /**
     * Uses commit(), which writes synchronously, unlike the apply() calls in the setters; its
     * boolean result is ignored. A null or empty spName clears the whole main_app_settings file.
     */
    public void clearSp(String spName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clearSp", "(Ljava/lang/String;)V", this, new Object[]{spName}) == null) {
            getEditor(spName).clear().commit();
        }
    }

    /**
     * Checks the default main_app_settings file by passing null as the file name.
     */
    public boolean contains(String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("contains", "(Ljava/lang/String;)Z", this, new Object[]{key});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return contains(null, key);
    }

    public boolean contains(String spName, String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("contains", "(Ljava/lang/String;Ljava/lang/String;)Z", this, new Object[]{spName, key});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The key goes through getMigrateKey the same way as in the primitive getters, so contains
        // and getBoolean agree on which entry exists.
        return getSp(spName).contains(getMigrateKey(spName, key));
    }

    public boolean getBoolean(String spName, String key, boolean defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBoolean", "(Ljava/lang/String;Ljava/lang/String;Z)Z", this, new Object[]{spName, key, Boolean.valueOf(defaultValue)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Returns defaultValue when the key is absent. A value stored there under another type
        // makes SharedPreferences throw ClassCastException.
        return getSp(spName).getBoolean(getMigrateKey(spName, key), defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBoolean", "(Ljava/lang/String;Z)Z", this, new Object[]{key, Boolean.valueOf(defaultValue)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Delegates with a null file name, which getSp resolves to main_app_settings.
        return getBoolean(null, key, defaultValue);
    }

    /**
     * Each call returns a new editor on the resolved file. Nothing is saved until the caller calls
     * apply() or commit() on it.
     */
    public SharedPreferences.Editor getEditor(String spName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEditor", "(Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;", this, new Object[]{spName});
            if (fix != null) {
                return (SharedPreferences.Editor) fix.value;
            }
        }
        return getSp(spName).edit();
    }

    public float getFloat(String key, float defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFloat", "(Ljava/lang/String;F)F", this, new Object[]{key, Float.valueOf(defaultValue)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        return getFloat(null, key, defaultValue);
    }

    public float getFloat(String spName, String key, float defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFloat", "(Ljava/lang/String;Ljava/lang/String;F)F", this, new Object[]{spName, key, Float.valueOf(defaultValue)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        // Same lookup as getBoolean, with the key passed through getMigrateKey and the file
        // resolved by getSp.
        return getSp(spName).getFloat(getMigrateKey(spName, key), defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInt", "(Ljava/lang/String;I)I", this, new Object[]{key, Integer.valueOf(defaultValue)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return getInt(null, key, defaultValue);
    }

    public int getInt(String spName, String key, int defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInt", "(Ljava/lang/String;Ljava/lang/String;I)I", this, new Object[]{spName, key, Integer.valueOf(defaultValue)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Returns defaultValue only when the key is missing. An entry stored as a long or string
        // under the same key is not converted.
        return getSp(spName).getInt(getMigrateKey(spName, key), defaultValue);
    }

    /**
     * type must describe a List, for example a Gson TypeToken for List<String>. A missing key
     * gives a new empty ArrayList, and a stored "[]" gives whatever empty list Gson builds.
     */
    public <T> List<T> getList(String spName, String key, Type type) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getList", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/reflect/Type;)Ljava/util/List;", this, new Object[]{spName, key, type});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList arrayList = new ArrayList();
        // The key is read as given, without getMigrateKey, which matches how setList writes it.
        String json = getSp(spName).getString(key, null);
        if (json == null) {
            return arrayList;
        }
        try {
            // The List cast sits inside the try. If type decodes to something that is not a List,
            // the ClassCastException is caught like a parse error and the empty list is returned.
            return (List) GsonManager.getGson().fromJson(json, type);
        } catch (Exception e) {
            // Failures are only logged at debug level. The caller sees an empty list, the same as
            // for a missing key, and cannot tell the two apart.
            Logger.d(TAG, StackTraces.getStackTrace(e));
            return arrayList;
        }
    }

    public long getLong(String key, long defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLong", "(Ljava/lang/String;J)J", this, new Object[]{key, Long.valueOf(defaultValue)});
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        // Delegates with a null file name, so the value is read from main_app_settings.
        return getLong(null, key, defaultValue);
    }

    public long getLong(String spName, String key, long defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLong", "(Ljava/lang/String;Ljava/lang/String;J)J", this, new Object[]{spName, key, Long.valueOf(defaultValue)});
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return getSp(spName).getLong(getMigrateKey(spName, key), defaultValue);
    }

    /**
     * Mirrors getList for maps. A missing key gives a new empty HashMap, and any exception from
     * parsing or from the Map cast is logged and also gives an empty HashMap.
     */
    public <T, V> Map<T, V> getMap(String spName, String key, Type type) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMap", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/reflect/Type;)Ljava/util/Map;", this, new Object[]{spName, key, type});
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        HashMap hashMap = new HashMap();
        // Read without getMigrateKey, matching setMap. An entry holding "[]", which setMap writes
        // for a null map, is passed to Gson like any other string.
        String json = getSp(spName).getString(key, null);
        if (json == null) {
            return hashMap;
        }
        try {
            return (Map) GsonManager.getGson().fromJson(json, type);
        } catch (Exception e) {
            Logger.d(TAG, StackTraces.getStackTrace(e));
            return hashMap;
        }
    }

    public SharedPreferences getSp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSp", "()Landroid/content/SharedPreferences;", this, new Object[0]);
            if (fix != null) {
                return (SharedPreferences) fix.value;
            }
        }
        // Equivalent to getSp(null), so it opens main_app_settings.
        return getSp(null);
    }

    public SharedPreferences getSp(String spName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSp", "(Ljava/lang/String;)Landroid/content/SharedPreferences;", this, new Object[]{spName});
            if (fix != null) {
                return (SharedPreferences) fix.value;
            }
        }
        // TextUtils.isEmpty covers both null and "". For example, getSp(null) opens
        // "main_app_settings", while getSp("comment") opens a file named "comment".
        if (TextUtils.isEmpty(spName)) {
            spName = MAIN_APP_SETTINGS;
        }
        // A lookup through Pluto on every call in private mode; nothing is cached on the helper.
        return Pluto.openPreferences(GlobalContext.getApplication(), spName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{key, defaultValue});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Delegates with a null file name; defaultValue may be null and is returned as-is when the
        // key is absent.
        return getString(null, key, defaultValue);
    }

    public String getString(String spName, String key, String defaultValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getString", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{spName, key, defaultValue});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // getSp(spName) and getMigrateKey take the same file argument, but only getSp uses it.
        return getSp(spName).getString(getMigrateKey(spName, key), defaultValue);
    }

    /**
     * The key is written as given, not through getMigrateKey. apply() queues the disk write and
     * reports no failure.
     */
    public void setBoolean(String spName, String key, boolean value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("setBoolean", "(Ljava/lang/String;Ljava/lang/String;Z)V", this, new Object[]{spName, key, Boolean.valueOf(value)}) != null)) {
            SharedPreferences.Editor editor = getEditor(spName);
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * Skips the write when the fixer answers; otherwise delegates with a null file name, so the
     * value lands in main_app_settings.
     */
    public void setBoolean(String key, boolean value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("setBoolean", "(Ljava/lang/String;Z)V", this, new Object[]{key, Boolean.valueOf(value)}) != null)) {
            setBoolean(null, key, value);
        }
    }

    /**
     * A null list is stored as "[]", so a later getList returns an empty list rather than taking
     * the missing-key path.
     */
    public <T> void setList(String spName, String key, List<T> list) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("setList", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V", this, new Object[]{spName, key, list}) != null)) {
            String json = "[]";
            if (list != null) {
                try {
                    json = GsonManager.getGson().toJson(list);
                } catch (Exception e) {
                    // If serialization throws, the exception is reported and json stays "[]", so
                    // the previous value under the key is overwritten with an empty array.
                    UpdateManager.logException(e);
                }
            }
            // The write goes through apply(), so it is asynchronous. getEditor(spName) picks the same
            // file that getList(spName, ...) reads.
            SharedPreferences.Editor editor = getEditor(spName);
            editor.putString(key, json);
            editor.apply();
        }
    }

    public void setLong(String key, long value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("setLong", "(Ljava/lang/String;J)V", this, new Object[]{key, Long.valueOf(value)}) != null)) {
            // Delegates with a null file name, which selects main_app_settings.
            setLong(null, key, value);
        }
    }

    public void setLong(String spName, String key, long value) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("setLong", "(Ljava/lang/String;Ljava/lang/String;J)V", this, new Object[]{spName, key, Long.valueOf(value)}) != null)) {
            SharedPreferences.Editor editor = getEditor(spName);
            editor.putLong(key, value);
            // getLong reads this back through getMigrateKey, which returns the same key, so the
            // two stay consistent.
            editor.apply();
        }
    }

    /**
     * Stores the map as Gson JSON text under key, overwriting any earlier value.
     */
    public <T, V> void setMap(String spName, String key, Map<T, V> map) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer != null && iFixer.fix("setMap", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V", this, new Object[]{spName, key, map}) != null)) {
            // A null map, or a map whose serialization throws, is stored as the text "[]". getMap
            // then hands that text to Gson like any other stored value.
            String json = "[]";
            if (map != null) {
                try {
                    json = GsonManager.getGson().toJson(map);
                } catch (Exception e) {
                    UpdateManager.logException(e);
                }
            }
            SharedPreferences.Editor editor = getEditor(spName);
            editor.putString(key, json);
            editor.apply();
        }
    }
}
