/*
 * Decides whether privacy-sensitive calls may proceed, based on consent and foreground state.
 * isPrivacyOk asks AppLaunchMonitor and latches a true answer in privacyOk. Builds whose channel
 * contains "local_test" also pass when the current call stack includes a whitelisted method. Call
 * sites are identified by building a stack trace from a fresh RuntimeException and matching it
 * against whiteList by substring. Without a fixer result, getSerialField returns the empty string,
 * calling uploadException first when privacy is not yet accepted. Every method except nextElement
 * and isPrivacyAccepted first offers the call to the static IFixer.
 */
package com.alvabex.jupiter;

import android.telephony.CellLocation;
import android.telephony.SubscriptionInfo;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.base.utils.TtProperties;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public class PrivacyHelper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set to true only by isPrivacyOk and never cleared here, so consent is checked with
     * AppLaunchMonitor until it first reports safe.
     */
    private static boolean privacyOk;
    /**
     * Entries are fully qualified method names; a frame's toString reads class.method(file:line),
     * so an entry matches any frame of that method.
     */
    private static final String[] whiteList = {"com.ttnet.org.chromium.net.AndroidNetworkLibrary.getSSID", "com.ss.android.deviceregister.DeviceRegisterManager.isNewUserMode"};
    public static String stackSnapshot;
    public static CellLocation cellLocation;
    public static String channelName;
    public static String serialNumber;
    public static List<SubscriptionInfo> subscriptions;
    public static long lastUploadTime;
    public static long lastCheckTime;
    public static long lastPrivacyTime;
    public static long lastChannelTime;
    public static long lastSubscriptionTime;

    /**
     * Each frame is followed by a newline; a trace with no frames gives the empty string, and the
     * causes of e are not included.
     */
    public static String buildStackTrace(Exception e) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("buildStack", "(Ljava/lang/Exception;)Ljava/lang/String;", null, new Object[]{e});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stackTrace = e.getStackTrace();
        int length = stackTrace.length;
        for (int i = 0; i < length; i++) {
            sb.append(stackTrace[i].toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Without fixer results this enumerates nothing: hasMoreElements reports false and
     * nextNetworkInterface returns null.
     */
    public static class NetworkInterfaceEnumerator implements Enumeration {
        private static volatile IFixer __fixer_ly06__;

        public NetworkInterface nextNetworkInterface() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("nextElement", "()Ljava/net/NetworkInterface;", this, new Object[0]);
                if (fix != null) {
                    return (NetworkInterface) fix.value;
                }
            }
            return null;
        }

        @Override
        public Object nextElement() {
            return nextNetworkInterface();
        }

        @Override
        public boolean hasMoreElements() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("hasMoreElements", "()Z", this, new Object[0]);
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return false;
        }
    }

    public static void uploadException(String scene) {
        IFixer iFixer = __fixer_ly06__;
        // Returns at once when the fixer handles the call, or when the current stack, captured by
        // a new RuntimeException, includes a whitelisted method.
        if ((iFixer != null && iFixer.fix("uploadException", "(Ljava/lang/String;)V", null, new Object[]{scene}) != null) || isInWhiteList(buildStackTrace(new RuntimeException("GR 风险，请高优解决")))) {
            return;
        }
        isLocalTest();
    }

    public static boolean isPrivacyAccepted() {
        return isPrivacyOk();
    }

    public static boolean isPrivacyAccessForeground() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPrivacyAccessForeground", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // isPrivacyOk runs first, so its latching happens even when the app is in the background;
        // the foreground check runs only once consent is known.
        return isPrivacyOk() && isAppForeground();
    }

    private static boolean isInWhiteList(String stackTrace) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isInWhiteList", "(Ljava/lang/String;)Z", null, new Object[]{stackTrace});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (StringUtils.isEmpty(stackTrace)) {
            return false;
        }
        for (String item : whiteList) {
            if (stackTrace.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppForeground() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAppForeground", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return !ActivityStack.isAppBackGround();
    }

    public static boolean isPrivacyOk() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPrivacyOk", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (privacyOk) {
            return true;
        }
        // In local-test builds, whitelisted call sites pass without consent, but this result is
        // not latched into privacyOk and is checked again on each call.
        if (isLocalTest() && isInWhiteList(buildStackTrace(new RuntimeException()))) {
            return true;
        }
        // Only a true answer is cached; a false answer is asked again on every later call.
        boolean isSafe = AppLaunchMonitor.isPrivacyClickSafe();
        if (isSafe) {
            privacyOk = true;
        }
        return isSafe;
    }

    public static String getSerialField() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSerialField", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (!isPrivacyAccepted()) {
            uploadException("SERIAL");
        }
        return "";
    }

    private static boolean isLocalTest() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLocalTest", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String channel = getChannelName();
        // This is a substring match: a channel such as "x_local_test" counts, while an empty or
        // null channel does not.
        return channel != null && channel.contains("local_test");
    }

    private static String getChannelName() {
        String umengChannel;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getChannelName", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            umengChannel = TtProperties.getInstance(GlobalContext.getApplication()).getString("meta_umeng_channel", "");
        } catch (Throwable th) {
            umengChannel = "";
        }
        return umengChannel;
    }
}
