/*
 * Reports whether the user has notifications enabled for this app, using
 * NotificationManagerCompat.
 */
package com.alvabex.base.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class NotificationUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Any throwable, such as one from a null context, returns true, so callers see "open" when the
     * state is unknown. The debug log queries the state separately from the value that is
     * returned.
     */
    public static boolean isNotificationSettingsOpen(Context context) {
        boolean defaultOpen = true;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNotificationSettingsOpen", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            if (Logger.debug()) {
                Logger.d("NotificationUtils", "NotificationSettingSwitch: " + (compat.areNotificationsEnabled() ? "Open" : "Close"));
            }
            return compat.areNotificationsEnabled();
        } catch (Throwable th) {
            return defaultOpen;
        }
    }
}
