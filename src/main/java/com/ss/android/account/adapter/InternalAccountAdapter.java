/*
 * Sets up account platform configuration and then registers login factories by platform name in
 * the shared PlatformRegistry.factories. Seven keys are added. The two "_v2" keys get new
 * instances of the same Factory classes as their base keys, so each pair yields the same kind of
 * platform. A repeated call puts fresh factory instances under the same keys.
 */
package com.ss.android.account.adapter;

import android.content.Context;

import com.bytedance.sdk.account.controller.AccountPlatformConfig;
import com.bytedance.sdk.account.platform.AwemePlatform;
import com.bytedance.sdk.account.platform.PlatformRegistry;
import com.bytedance.sdk.account.platform.QzonePlatform;
import com.bytedance.sdk.account.platform.ToutiaoPlatform;
import com.bytedance.sdk.account.platform.WeiboPlatform;
import com.bytedance.sdk.account.platform.WeixinPlatform;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.LogDelegate;

public class InternalAccountAdapter {

    private static volatile IFixer __fixer_ly06__;

    public static void init(Context context) {
        IFixer iFixer = __fixer_ly06__;
        // The context is passed only to the hook; the body itself never uses it.
        if (iFixer == null || iFixer.fix("init", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            AccountPlatformConfig.init();
            // Register the third-party login factories by platform name
            PlatformRegistry.factories.put("weixin", new WeixinPlatform.Factory());
            PlatformRegistry.factories.put("qzone_sns", new QzonePlatform.Factory());
            PlatformRegistry.factories.put("sina_weibo", new WeiboPlatform.Factory());
            PlatformRegistry.factories.put("aweme", new AwemePlatform.Factory());
            PlatformRegistry.factories.put("toutiao", new ToutiaoPlatform.Factory());
            PlatformRegistry.factories.put("aweme_v2", new AwemePlatform.Factory());
            PlatformRegistry.factories.put("toutiao_v2", new ToutiaoPlatform.Factory());
            LogDelegate.log("InternalAccountAdapter", "call init");
        }
    }
}
