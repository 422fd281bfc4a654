package com.alvabex.base.utils.keys;

import com.alvabex.base.utils.PremiumUtils;

/**
 * Both keys are chosen once at class load; later premium changes don't switch them.
 */
public class AppKeys {
    // The key pair depends on the build variant.
    public static final String primaryKey = PremiumUtils.isPremium() ? "PLACEHOLDER_KEY_1" : "PLACEHOLDER_KEY_2";
    public static final String secondaryKey = PremiumUtils.isPremium() ? "PLACEHOLDER_KEY_3" : "PLACEHOLDER_KEY_4";
}
