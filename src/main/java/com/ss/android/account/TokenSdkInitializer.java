/*
 * Starts the account SDK once per process and, when an app setting enables it, sets up the token
 * SDK to add and refresh token headers for three host domains. Each method first asks the
 * __fixer_ly06__ hook, and a non-null result replaces the method's own body. initAndStart clears
 * the old "token_shared_preference" store and, if the token SDK is off, also the store that the
 * token SDK would otherwise use.
 */
package com.ss.android.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ttnet.utils.RetrofitUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.account.token.TokenInterceptor;
import com.ss.android.token.TokenConfigBuilder;
import com.ss.android.token.TokenHeaderBuilder;

import java.util.ArrayList;
import java.util.List;

public class TokenSdkInitializer {
    private static volatile boolean initialized;
    private static volatile IFixer __fixer_ly06__;

    public static synchronized void initAndStart(Application context) {
        if (__fixer_ly06__ != null && (__fixer_ly06__.fix("initAndStart", "(Landroid/app/Application;)V", null, new Object[]{context}) != null)) {
            return;
        }
        if (!initialized && context != null) {
            // Set before the try block, so a start that throws is not retried by later calls.
            initialized = true;
            try {
                AccountSdkInitializer.initAccountSDK(context);
                tryDeleteOldTokenSp(context, "token_shared_preference");
                if (!shouldUseTokenSDK()) {
                    // With the token SDK off, this clears any tokens it saved while it was on.
                    tryDeleteOldTokenSp(context, "tt_new_token_save_sp");
                    return;
                }
                List<String> tokenHosts = new ArrayList<>();
                tokenHosts.add("alvabex.com");
                tokenHosts.add("snssdk.com");
                tokenHosts.add("amemv.com");
                RetrofitUtils.addInterceptor(new TokenInterceptor());
                // 600000 ms = 10 minutes
                TokenConfigBuilder configBuilder = (new TokenConfigBuilder())
                        .setHostList(tokenHosts)
                        .setEnabled(true)
                        .setUpdateInterval(600000L);
                // The same name that is cleared above, so turning the setting off wipes what the
                // SDK saves here.
                configBuilder.setSpName("tt_new_token_save_sp");
                TokenHeaderBuilder.initialize(context, configBuilder);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private static void tryDeleteOldTokenSp(Context context, String name) {
        if (__fixer_ly06__ != null && (__fixer_ly06__.fix("tryDeleteOldTokenSp", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, name}) != null)) {
            return;
        }
        if (context != null && name != null) {
            try {
                SharedPreferences sp = Pluto.openPreferences(context, name, Context.MODE_PRIVATE);
                // Exceptions are swallowed, so a store that fails to open never stops startup.
                if (sp != null) sp.edit().clear().apply();
            } catch (Exception e) {
            }
        }
    }

    public static boolean shouldUseTokenSDK() {
        FixerResult fixerResult;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("shouldUseTokenSDK", "()Z", null, new Object[0])) != null) {
            // The hook's value must be a Boolean, or this cast throws.
            return ((Boolean) fixerResult.value);
        }
        return AppSettings.inst().mUseTokenSdk.enable();
    }
}
