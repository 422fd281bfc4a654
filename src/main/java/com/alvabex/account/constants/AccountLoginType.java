package com.alvabex.account.constants;

/**
 * The login types the account events and the one-login availability table tell apart.
 */
public enum AccountLoginType {
    TrustDeviceOneLogin,
    ShareOneLogin,
    MobileOneLogin,
    DouyinOneLogin,
    MobileSmsLogin,
    MobilePwdLogin
}
