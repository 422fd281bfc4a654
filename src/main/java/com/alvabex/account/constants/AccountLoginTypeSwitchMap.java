/*
 * Maps six AccountLoginType ordinals to switch indices 1 to 6 once, at class load; every other
 * type keeps 0.
 */
package com.alvabex.account.constants;

/**
 * Switch-case indices for account login types.
 */
public final class AccountLoginTypeSwitchMap {
    /**
     * Sized from values() so that every ordinal is a valid index.
     */
    public static final int[] LOGIN_TYPE_INDEX = new int[AccountLoginType.values().length];

    static {
        LOGIN_TYPE_INDEX[AccountLoginType.TrustDeviceOneLogin.ordinal()] = 1;
        LOGIN_TYPE_INDEX[AccountLoginType.ShareOneLogin.ordinal()] = 2;
        LOGIN_TYPE_INDEX[AccountLoginType.MobileOneLogin.ordinal()] = 3;
        LOGIN_TYPE_INDEX[AccountLoginType.DouyinOneLogin.ordinal()] = 4;
        LOGIN_TYPE_INDEX[AccountLoginType.MobileSmsLogin.ordinal()] = 5;
        LOGIN_TYPE_INDEX[AccountLoginType.MobilePwdLogin.ordinal()] = 6;
    }
}
