/*
 * Static access point through which the deep-link SDK reads host-supplied configuration and
 * callbacks, writes logs and schedules work. Every method first offers the call to the hotfix
 * hook, and the regular body runs only when the hook is absent or returns null. The regular bodies
 * fetch DeepLinkApi.getDeepLinkDependAbility() afresh on each call, with no caching, and fall back
 * to null or a fixed boolean when it is absent. The logging methods resolve their logger through
 * getDeepLinkDepend, so a hook can intercept a log call at either level.
 */
package com.bytedance.ug.sdk.deeplink;

import android.os.Looper;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;
import com.bytedance.ug.sdk.deeplink.util.ThreadUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class DeepLinkGlobals {
    // Hotfix hook; when set and it returns a result, that result replaces the method body.
    private static volatile IFixer __fixer_ly06__;

    public static void executeAsync(Runnable runnable) {
        // The volatile field is read once into a local so the null check and the fix call use the
        // same hook, even if another thread replaces it in between.
        IFixer fixer = __fixer_ly06__;
        // For a void method only whether the hook returns null matters: any non-null FixerResult
        // skips the whole body and its value is unused.
        if (fixer == null || fixer.fix("executeAsync", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable}) == null) {
            // A null runnable is dropped silently rather than throwing.
            if (runnable == null) {
                return;
            }
            // Only hand off to another thread when called on the main thread; otherwise run inline.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ThreadUtils.execute(runnable);
            } else {
                // Runs on the calling thread, so a caller already off the main thread blocks until
                // the runnable finishes, and any unchecked exception it throws reaches that
                // caller.
                runnable.run();
            }
        }
    }

    public static void logI(String tag, String message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logI", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, message}) == null) {
            // Resolved through getDeepLinkDepend, whose own hook check can also supply the logger
            // or yield null; with no depend the message is dropped.
            IDeepLinkDepend deepLinkDepend = getDeepLinkDepend();
            if (deepLinkDepend != null) {
                deepLinkDepend.logI(tag, message);
            }
        }
    }

    public static void logE(String tag, String message, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logE", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", null, new Object[]{tag, message, throwable}) == null) {
            IDeepLinkDepend deepLinkDepend = getDeepLinkDepend();
            if (deepLinkDepend != null) {
                deepLinkDepend.logE(tag, message, throwable);
            }
        }
    }

    public static boolean isAutoParseIntent() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isAutoParseIntent", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                // The hook's value is cast to Boolean and unboxed, so for this method it must hold
                // a Boolean.
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        // Defaults to true when no ability is configured.
        return deepLinkDependAbility == null || deepLinkDependAbility.getAutoParseIntent();
    }

    public static IDeepLinkDepend getDeepLinkDepend() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDeepLinkDepend", "()Lcom/bytedance/ug/sdk/deeplink/IDeepLinkDepend;", null, new Object[0]);
            if (fixerResult != null) {
                return (IDeepLinkDepend) fixerResult.value;
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        // Null both when no ability is configured and when the ability itself has no depend, so
        // callers cannot tell the two cases apart.
        return deepLinkDependAbility == null ? null : deepLinkDependAbility.getDeepLinkDepend();
    }

    public static void executeAsyncWithNewThread(Runnable runnable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("executeAsyncWithNewThread", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable}) == null) {
            if (runnable == null) {
                return;
            }
            // Unlike executeAsync, this hands the runnable to ThreadUtils.execute whatever the
            // calling thread, instead of running it inline here.
            ThreadUtils.execute(runnable);
        }
    }

    public static CallBackForAppLink getCallBackForAppLink() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getCallBackForAppLink", "()Lcom/bytedance/ug/sdk/deeplink/CallBackForAppLink;", null, new Object[0]);
            if (fixerResult != null) {
                // Each getter follows this shape: a non-null hook result wins even if its value is
                // null; otherwise the ability's callback is returned, or null when there is no
                // ability.
                return (CallBackForAppLink) fixerResult.value;
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        return deepLinkDependAbility == null ? null : deepLinkDependAbility.getCallBackForAppLink();
    }

    public static boolean enableClipboardOutside() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("enableClipboardOutside", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        // Defaults to false when no ability is configured.
        return deepLinkDependAbility != null && deepLinkDependAbility.getEnableClipboardOutside();
    }

    public static CallbackForFission getCallbackForFission() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getCallbackForFission", "()Lcom/bytedance/ug/sdk/deeplink/fission/CallbackForFission;", null, new Object[0]);
            if (fixerResult != null) {
                return (CallbackForFission) fixerResult.value;
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        return deepLinkDependAbility == null ? null : deepLinkDependAbility.getCallbackForFission();
    }

    public static CallBackForHost getCallBackForHost() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getCallBackForHost", "()Lcom/bytedance/ug/sdk/deeplink/callback/CallBackForHost;", null, new Object[0]);
            if (fixerResult != null) {
                return (CallBackForHost) fixerResult.value;
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        return deepLinkDependAbility == null ? null : deepLinkDependAbility.getCallBackForHost();
    }

    public static List<String> getForbiddenActivityList() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getForbiddenActivityList", "()Ljava/util/List;", null, new Object[0]);
            if (fixerResult != null) {
                return (List) fixerResult.value;
            }
        }
        DeepLinkDependAbility deepLinkDependAbility = DeepLinkApi.getDeepLinkDependAbility();
        // May be null when no ability is configured; otherwise the ability's list is returned
        // directly, so callers must handle null.
        return deepLinkDependAbility == null ? null : deepLinkDependAbility.getForbiddenActivityList();
    }
}
