/*
 * Default policy that the other classes read through the static policy field and that
 * AntiSurvivalHook.setPolicy can replace with a subclass. Interception is enabled only when the
 * device brand is "google" or "android" and enableInterceptGoogleKeepAlive agrees, which it does
 * by default. The log and sticky-service switches also default to true. reportException feeds log,
 * which discards messages unless fixerHolder handles them or a subclass overrides it. getContext
 * returns the context stored by AntiSurvivalHook.init.
 */
package com.bytedance.bdauditsdkbase;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.util.Locale;

public class AntiSurvivalPolicy {
    private static volatile IFixer fixerHolder;

    /**
     * Used to customize policy
     */
    public static AntiSurvivalPolicy policy = new AntiSurvivalPolicy();

    /**
     * Prefixes the stack trace so reported exceptions stand apart from ordinary log lines.
     */
    public void reportException(Throwable e) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("reportException", "(Ljava/lang/Throwable;)V", this, new Object[]{e}) != null) {
            return;
        }
        log("ensureNotReachHere: " + StackTraces.getStackTrace(e));
    }

    public boolean enableInterceptGoogleKeepAlive() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("enableInterceptGoogleKeepAlive", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }
        return true;
    }

    public boolean isHandleStickyService(String className) {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isHandleStickyService", "(Ljava/lang/String;)Z", this, new Object[]{className});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }
        return true;
    }

    public void log(String msg) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("log", "(Ljava/lang/String;)V", this, new Object[]{msg}) != null) {
            return;
        }
    }

    public boolean enableIntercept() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("enableIntercept", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }
        // Both conditions must hold: brand "Google" lowercases to "google", matches, and with the
        // default switch returns true, while brand "samsung" returns false whatever the switch
        // says.
        if (isGoogle() && enableInterceptGoogleKeepAlive()) {
            return true;
        }
        return false;
    }

    public boolean isGoogle() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isGoogle", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        if (Build.BRAND != null) {
            // Lowercased with the default locale before comparing; a null BRAND yields false.
            String brand = Build.BRAND.toLowerCase(Locale.getDefault());
            return TextUtils.equals(brand, "google") || TextUtils.equals(brand, "android");
        }
        return false;
    }

    public Context getContext() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fixerResult != null) {
                return (android.content.Context) fixerResult.value;
            }
        }

        // Null until AntiSurvivalHook.init has stored a context.
        return AntiSurvivalHook.getInstance().getContext();
    }

    public boolean enableLog() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("enableLog", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        return true;
    }
}
