/*
 * Supplies extra key-value pairs to the crash reporter through AttachUserData. getUserData builds
 * a fresh map for each crash from build info and the top activity's focus, adds the main thread's
 * stack for Java and native crashes, then overlays entries stored by addUserData. Text from
 * setPluginDex2oat accumulates in static state and is attached only to ANR reports.
 */
package com.alvabex.base.monitor;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XiguaUserData implements AttachUserData {
    private static volatile IFixer __fixer_ly06__;

    /**
     * A ConcurrentHashMap rejects null keys and values, so addUserData with a null key or value
     * throws.
     */
    static Map<String, String> sUserData = new ConcurrentHashMap<>();
    /**
     * Each call appends "-" plus its text and nothing clears it, e.g. "a" then "b" gives "-a-b".
     */
    static StringBuilder pluginDex2oatStr = new StringBuilder("");

    @Override
    public Map<? extends String, ? extends String> getUserData(CrashType crashType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[1];
            objArr[0] = crashType;
            FixerResult fixerResult = iFixer.fix("getUserData", "(Lcom/bytedance/crash/CrashType;)Ljava/util/Map;", this, objArr);
            if (fixerResult != null) {
                return (Map) fixerResult.value;
            }
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("abi", System.getProperty("os.arch"));
        hashMap.put("branch", GlobalContext.getBuildConfig().getBranch());
        hashMap.put("commit", GlobalContext.getBuildConfig().getCommit());
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            hashMap.put("hasFocus", String.valueOf(topActivity.hasWindowFocus()));
        }

        // Any failure while reading the stack is swallowed, so the rest of the map is still
        // returned.
        if (crashType == CrashType.NATIVE || crashType == CrashType.JAVA) {
            try {
                StringBuilder sb = new StringBuilder();
                for (StackTraceElement stackTraceElement : Looper.getMainLooper().getThread().getStackTrace()) {
                    sb.append(stackTraceElement);
                    sb.append("\n");
                }
                hashMap.put("mainThreadStack", sb.toString());
            } catch (Throwable th) {
            }
        }
        if (crashType == CrashType.ANR) {
            hashMap.put("pluginDex2oat", pluginDex2oatStr.toString());
        }
        // Added last, so a stored entry with the same key as a built-in one, such as "abi",
        // replaces it.
        hashMap.putAll(sUserData);
        return hashMap;
    }

    public static void addUserData(String key, String value) {
        IFixer iFixer = __fixer_ly06__;
        // Stores the value when there is no fixer or the fixer returns null; a non-null result
        // skips the store.
        if (iFixer == null || iFixer.fix("addUserData", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{key, value}) == null) {
            sUserData.put(key, value);
        }
    }

    public static void setPluginDex2oat(String dex2oatInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPluginDex2oat", "(Ljava/lang/String;)V", null, new Object[]{dex2oatInfo}) == null) {
            pluginDex2oatStr.append("-").append(dex2oatInfo);
        }
    }
}
