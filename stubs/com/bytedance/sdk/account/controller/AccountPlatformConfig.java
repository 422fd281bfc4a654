// Stand-in for the account SDK (outside code, no registry serves it); the platform settings of the SDK
// (app ids of the third-party platforms). This stand-in has no third-party platform to configure,
// so init() does nothing.
package com.bytedance.sdk.account.controller;

public final class AccountPlatformConfig {
    public static void init() {}
}
