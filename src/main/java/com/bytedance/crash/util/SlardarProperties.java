/*
 * Reads the asset slardar.properties once, keeps its entries in a static map with string keys, and
 * serves either the whole map or a single value from it. Each method first calls the static
 * __fixer_ly06__ hook, and if that call returns a non-null result, its value is returned in place
 * of the normal path. Loading is synchronized and guarded by a null check, so concurrent first
 * callers read the asset only once.
 */
package com.bytedance.crash.util;

import android.content.Context;

import com.bytedance.crash.NpthBus;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SlardarProperties {
    private static final String KEY_RELEASE_BUILD = "release_build";
    private static final String PROPERTIES_PATH = "slardar.properties";
    /**
     * Null until the first load. It is set to an empty map before reading, so a missing or
     * unreadable asset leaves it empty and the read is never retried.
     */
    private static Map<String, Object> mProperties;
    private static volatile IFixer __fixer_ly06__;

    public static Map<String, Object> getAllValues() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAllValues", "()Ljava/util/Map;", null, new Object[0]);
            if (fix != null) {
                return (Map) fix.value;
            }
        }
        // Loading first means callers get the cached map itself, possibly empty, not null, unless
        // the hook supplies something else.
        tryLoadPropertiesFromApk();
        return mProperties;
    }

    public static String getReleaseBuild() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getReleaseBuild", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // String.valueOf turns an absent key into the text "null", not a null reference.
        return String.valueOf(readKey(KEY_RELEASE_BUILD));
    }

    private static Object readKey(String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("readKey", "(Ljava/lang/String;)Ljava/lang/Object;", null, new Object[]{key});
            if (fix != null) {
                return fix.value;
            }
        }
        Object value = null;
        tryLoadPropertiesFromApk();
        try {
            if (mProperties.containsKey(key)) {
                value = mProperties.get(key);
            }
        } catch (Exception unused) {
        }
        return value;
    }

    private static synchronized void tryLoadPropertiesFromApk() {
        IFixer iFixer = __fixer_ly06__;
        // The normal load runs when there is no hook or the hook returns null; any non-null result
        // skips loading entirely.
        if (iFixer == null || iFixer.fix("tryLoadPropertiesFromApk", "()V", null, new Object[0]) == null) {
            Context applicationContext = NpthBus.getApplicationContext();
            if (mProperties == null) {
                mProperties = new HashMap();
                try {
                    Properties properties = new Properties();
                    try (InputStream is = applicationContext.getApplicationContext().getAssets().open(PROPERTIES_PATH)) {
                        properties.load(is);
                    }
                    for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                        // Keys are made strings with String.valueOf, while values are kept as the
                        // objects that Properties holds.
                        mProperties.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                } catch (Throwable unused) {
                }
            }
        }
    }
}
