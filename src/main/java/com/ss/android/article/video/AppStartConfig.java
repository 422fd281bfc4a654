/*
 * Loads and initializes the ConfirmWelcomeType and ShutPushType enum classes by reading four of
 * their constants. ArticleApplication's constructor calls init() once, right after installing the
 * build config. A non-null result from the static __fixer_ly06__ hook skips the reads.
 */
package com.ss.android.article.video;

import com.alvabex.base.push.ShutPushType;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.newmedia.ConfirmWelcomeType;

public class AppStartConfig {
    private static volatile IFixer __fixer_ly06__;

    public static void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", null, new Object[0]) == null) {
            // Referencing the constants initializes the enum classes.
            ConfirmWelcomeType confirmWelcomeType = ConfirmWelcomeType.FULL_SCREEN_WELCOME;
            ConfirmWelcomeType coreConfirmWelcomeType = ConfirmWelcomeType.NO_WELCOME;
            ShutPushType shutPushType = ShutPushType.BACK_CONTROL;
            ShutPushType coreShutPushType = ShutPushType.BACK_CONTROL;
        }
    }
}
