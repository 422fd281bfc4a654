/*
 * Lazily created singleton that answers string lookups for build configuration. Construction first
 * tries to parse JSON channel info from the installed APK file, then loads the "ss.properties"
 * asset. If the APK info parsed and has a non-empty "meta_umeng_channel", every read uses it and
 * the properties are ignored; otherwise reads go to the properties. Load failures leave the
 * sources empty, so reads fall back to the caller's default.
 */
package com.alvabex.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ss.android.usergrowth.ApkUtil;

import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

/**
 * @Description Load properties from "ss.properties" file and ApkUtils.
 */
public class TtProperties {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile TtProperties instance;
    private Properties p;
    private JSONObject apkInfo;

    private TtProperties(Context context) {
        this.p = new Properties();

        InputStream is = null;
        try {
            this.apkInfo = loadApkChannelInfo(context);
            is = context.getApplicationContext().getAssets().open("ss.properties");
            this.p.load(is);
        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuiet(is);
        }

    }


    /**
     * The context is used only by the first successful call; later calls ignore their argument.
     */
    public static TtProperties getInstance(Context context) {
        if (instance == null) {
            synchronized (TtProperties.class) {
                if (instance == null) {
                    instance = new TtProperties(context);
                }
            }
        }
        return instance;
    }

    /**
     * When apkInfo is present it replaces the properties entirely, so a key absent from it reads
     * as null even if ss.properties has it.
     */
    private Object readValue(String key) {
        try {
            Object value = apkInfo != null ? apkInfo.opt(key)
                    : (this.p.containsKey(key) ? this.p.get(key) : null);
            if (Logger.debug()) {
                Logger.d("TtProperties", key + " = " + value);
            }
            return value;
        } catch (Exception e) {
        }

        return null;
    }

    private boolean isChannelValid(JSONObject apkInfo) {
        try {
            // getString throws when the key is missing, and that also counts as invalid.
            String umengChannel = apkInfo.getString("meta_umeng_channel");
            return !TextUtils.isEmpty(umengChannel);
        } catch (Throwable ex) {
            if (Logger.debug()) {
                Logger.d("TtProperties", ex.getMessage(), ex);
            }
            return false;
        }
    }

    private JSONObject loadApkChannelInfo(Context context) {
        try {
            String path = getApkPath(context);
            // An empty result, any Throwable, or JSON lacking a valid channel all yield null,
            // sending reads to ss.properties.
            String info = ApkUtil.a(path, 0x71777777);
            if (Logger.debug()) {
                Logger.d("TtProperties", "apk channel info = " + info);
            }
            if (TextUtils.isEmpty(info)) {
                return null;
            }
            JSONObject apkInfo = new JSONObject(info);
            if (!isChannelValid(apkInfo)) {
                return null;
            }
            if (Logger.debug()) {
                Logger.d("TtProperties", apkInfo.toString());
            }
            return apkInfo;
        } catch (Throwable ex) {
            if (Logger.debug()) {
                Logger.d("TtProperties", ex.getMessage(), ex);
            }
            return null;
        }
    }

    /**
     * sourceDir is the path of the installed base APK.
     */
    private String getApkPath(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            return appInfo.sourceDir;
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Only String values are returned. A number or boolean in the APK JSON yields defaultValue,
     * while values loaded from the properties file are always strings.
     */
    public String getString(String name, String defaultValue) {
        Object value = readValue(name);

        if (value instanceof String) {
            return (String) value;
        }

        return defaultValue;
    }
}
