/*
 * Reads the result of a one-key login from the bundle returned by
 * OneKeyLoginHelper.getResultBundle(): the phone number and the platform string, which
 * getAuthTypeText turns into a localized label. Each method first offers its call to the static
 * fixer and returns the fixer's value when the result is non-null; otherwise its own body runs.
 */
package com.alvabex.account.onekeybind;

import android.content.Context;
import android.os.Bundle;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public final class OneKeyBindUtils {
    /**
     * The fixer is shared by all three methods and is volatile, so each call sees its latest
     * assignment; while it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    public static final String getPhoneNumber() {
        Bundle bundle;
        FixerResult result;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (result = iFixer.fix("getPhoneNumber", "()Ljava/lang/String;", null, new Object[0])) == null)) {
            return (String) result.value;
        }
        // The bundle is fetched again on each call. A missing bundle, or one without the
        // "security_phone" key, gives null.
        bundle = com.ss.android.account.onekey.OneKeyLoginHelper.getResultBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString("security_phone");
    }

    public static final String getAuthTypeText(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAuthTypeText", "(Landroid/content/Context;)Ljava/lang/String;", null, new Object[]{context});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (context != null) {
            // Formats string a0h with the display name for whatever getPlatform() returns,
            // including null.
            return context.getString(R.string.a0h, com.ss.android.account.onekey.OneKeyLoginHelper.getShowingPlatformName(context, getPlatform()));
        }
        return null;
    }

    public static final String getPlatform() {
        Bundle bundle;
        FixerResult result;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (result = iFixer.fix("getPlatform", "()Ljava/lang/String;", null, new Object[0])) == null)) {
            return (String) result.value;
        }
        bundle = com.ss.android.account.onekey.OneKeyLoginHelper.getResultBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString("net_type");
    }
}
