package com.alvabex.commonui.view.avatar;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Maps a raw type string to a UserType. Only "0", "1" and "2" give a non-COMMON type; null, empty
 * or any other value falls back to COMMON.
 */
public class ShiningViewUtils {
    public enum UserType {
        COMMON,
        VERIFIED,
        SUPERIOR,
        MVP;

        private static volatile IFixer __fixer_ly06__;

        public static UserType getInstFrom(String str) {
            // When the static hook is set and returns a result, that result replaces the normal
            // mapping below.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("getInstFrom", "(Ljava/lang/String;)Lcom/alvabex/commonui/view/avatar/ShiningViewUtils$UserType;", null, new Object[]{str});
                if (fix != null) {
                    return (UserType) fix.value;
                }
            }
            if (TextUtils.isEmpty(str)) {
                return COMMON;
            }
            if (str.equals("0")) {
                return VERIFIED;
            }
            if (str.equals("1")) {
                return SUPERIOR;
            }
            return str.equals("2") ? MVP : COMMON;
        }
    }
}
