/*
 * Defines four user levels and turns a string code into one of them. The lookup first asks the
 * static fixer field, and any non-null result it gives is returned as is.
 */
package com.alvabex.commonui.view.avatar;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShiningViewUtils {
    public enum UserType {
        COMMON,
        VERIFIED,
        SUPERIOR,
        MVP;

        private static volatile IFixer __fixer_ly06__;

        /**
         * TextUtils.isEmpty covers both null and "", so either gives COMMON. "0", "1" and "2" give
         * VERIFIED, SUPERIOR and MVP, and any other text, such as "3", falls back to COMMON.
         */
        public static UserType getInstFrom(String type) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("getInstFrom", "(Ljava/lang/String;)Lcom/alvabex/commonui/view/avatar/ShiningViewUtils$UserType;", null, new Object[]{type});
                if (fix != null) {
                    return (UserType) fix.value;
                }
            }
            if (TextUtils.isEmpty(type)) {
                return COMMON;
            }
            if (type.equals("0")) {
                return VERIFIED;
            }
            if (type.equals("1")) {
                return SUPERIOR;
            }
            return type.equals("2") ? MVP : COMMON;
        }
    }
}
