/*
 * Groups the URL settings for agreement, privacy, permission, license, account and notice pages
 * under the group key "arguments_url". Each field creates a StringItem with its key and default
 * URL and registers it with the parent ItemGroup through addSubItem. Every getter first consults
 * the static IFixer hook and returns the hook's value when the hook is installed and answers
 * non-null. Otherwise the getter returns the registered StringItem itself rather than its string,
 * so callers always work with the item object.
 */
package com.alvabex.base.appsetting;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ArgumentsUrlSettings extends ItemGroup {
    /**
     * Each getter reads this volatile field once into a local, so the null check and the fix call
     * use the same hook even if another thread replaces it meanwhile.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Key user_arguments_url with its default URL. The arguments true and 129 go to StringItem as
     * given; every item except openSourceNoticeUrl passes this same pair.
     */
    @SettingsScope(business = "落地页", modules = "用户协议URL")
    @SettingsDesc("用户协议URL")
    private final StringItem userArgumentsUrl = addSubItem(new StringItem("user_arguments_url", "https://www.app.example/user_agreement?isDark=1", true, 129));
    @SettingsScope(business = "落地页", modules = "隐私协议URL")
    @SettingsDesc("隐私协议URL")
    private final StringItem privacyArgumentsUrl = addSubItem(new StringItem("privacy_arguments_url", "https://www.app.example/privacy_policy?isDark=1", true, 129));
    @SettingsScope(business = "落地页", modules = "应用权限说明URL")
    @SettingsDesc("应用权限说明URL")
    private final StringItem privacyPermissionUrl = addSubItem(new StringItem("privacy_permission_url", "https://i.service.example/magic/page/ejs/603f83a8fea55d02f2c42c5c?appType=app&isDark=1", true, 129));
    @SettingsScope(business = "落地页", modules = "第三方SDK清单URL")
    @SettingsDesc("第三方SDK清单URL")
    private final StringItem privacySdkUrl = addSubItem(new StringItem("privacy_sdk_url", "https://i.service.example/magic/page/ejs/603f8a09fea55d02f2c42c5e?appType=app&isDark=1", true, 129));
    @SettingsScope(business = "落地页", modules = "个人信息收集清单url")
    @SettingsDesc("个人信息收集清单URL")
    private final StringItem privacyInformationUrl = addSubItem(new StringItem("privacy_information_url", "https://h5.app.example/agreement/information_checklist?isDark=1", true, 129));
    @SettingsScope(business = "落地页", modules = "抖音授权URL")
    @SettingsDesc("抖音授权URL")
    private final StringItem awemeAuthArgumentsUrl = addSubItem(new StringItem("aweme_auth_arguments_url", "https://cdn1.static.example/obj/fe/prod/biz_167/prod_167_publish_915.html", true, 129));
    @SettingsScope(business = "落地页", modules = "营业执照URL")
    @SettingsDesc("营业执照URL")
    private final StringItem businessLicenseUrl = addSubItem(new StringItem("business_license_url", "https://www.app.example/business_license/", true, 129));
    @SettingsScope(business = "落地页", modules = "帐号注销URL")
    @SettingsDesc("帐号注销URL")
    private final StringItem accountCancellationUrl = addSubItem(new StringItem("account_cancellation_url", "https://i.service.example/passport/cancel/page/?aid=YOUR_APP_ID", true, 129));
    @SettingsDesc("开源软件说明")
    private final StringItem openSourceNoticeUrl = addSubItem(new StringItem("open_source_notice_url", "https://cdn2.static.example/obj/draft/app/daa76838-f8d0-4b58-a1f7-0f2a9ec29809.html", true, 60));

    /**
     * Passes the group key to ItemGroup. Java runs the instance field initializers, including
     * every addSubItem call above, right after this super call, so all items are registered before
     * the constructor returns.
     */
    public ArgumentsUrlSettings() {
        super("arguments_url");
    }

    /**
     * The descriptor string passed to fix is this method's JVM signature. The hook result is cast
     * to StringItem, so a hook value of another type throws ClassCastException here.
     */
    public final StringItem getUserArgumentsUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // The negated condition means: only when a hook exists and fix returned a non-null result
        // is that result's value used.
        if (!(iFixer == null || (result = iFixer.fix("getUserArgumentsUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.userArgumentsUrl;
    }

    public final StringItem getPrivacyArgumentsUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getPrivacyArgumentsUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.privacyArgumentsUrl;
    }

    public final StringItem getPrivacyPermissionUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getPrivacyPermissionUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.privacyPermissionUrl;
    }

    /**
     * Returns privacySdkUrl. The getter name differs from the field name, so trace the
     * privacy_sdk_url key through the field.
     */
    public final StringItem getPrivacyThirdPartSDKUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getPrivacyThirdPartSDKUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.privacySdkUrl;
    }

    public final StringItem getPrivacyPersonalInformationUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getPrivacyPersonalInformationUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.privacyInformationUrl;
    }

    /**
     * Returns awemeAuthArgumentsUrl; the getter name drops the Url suffix the field has.
     */
    public final StringItem getAwemeAuthArguments() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getAwemeAuthArguments", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.awemeAuthArgumentsUrl;
    }

    public final StringItem getBusinessLicenseUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getBusinessLicenseUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.businessLicenseUrl;
    }

    /**
     * Returns accountCancellationUrl, the item keyed account_cancellation_url.
     */
    public final StringItem getCancellationUrl() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getCancellationUrl", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.accountCancellationUrl;
    }

    /**
     * Returns openSourceNoticeUrl, the item keyed open_source_notice_url.
     */
    public final StringItem getOpenSourceNotice() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (!(iFixer == null || (result = iFixer.fix("getOpenSourceNotice", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null)) {
            return (StringItem) result.value;
        }
        return this.openSourceNoticeUrl;
    }
}
