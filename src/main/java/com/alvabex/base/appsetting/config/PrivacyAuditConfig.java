/*
 * Declares a settings group keyed "privacy_audit_config" that holds a brand-list string item and
 * an on/off item. Both items are created with a key, a default and the same trailing flag and
 * number, set to value sync mode 1, and then added to the group. Each getter checks the static
 * __fixer_ly06__ hook before it returns the stored item.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsMarker;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class PrivacyAuditConfig extends ItemGroup implements SettingsMarker {
    private static volatile IFixer __fixer_ly06__;
    @SettingsDesc("拦截设备厂商")
    @SettingsScope(business = "基础业务", modules = {"自启动整治"})
    private final StringItem keepAliveInterceptBrand;
    @SettingsDesc("是否启用保活sdk 拦截")
    @SettingsScope(business = "基础业务", modules = {"自启动整治"})
    private final BooleanItem keepAliveInterceptEnable;

    public PrivacyAuditConfig() {
        super("privacy_audit_config");
        // The default is a comma-separated pair of brand names. The first argument, not the field
        // name, names the item, so renaming the field leaves the key unchanged.
        StringItem brandItem = new StringItem("keep_alive_intercept_brand", "google,android", true, 149);
        brandItem.setValueSyncMode(1);
        this.keepAliveInterceptBrand = brandItem;
        BooleanItem enableItem = new BooleanItem("keep_alive_intercept_enable", true, true, 149);
        enableItem.setValueSyncMode(1);
        this.keepAliveInterceptEnable = enableItem;
        addSubItem(this.keepAliveInterceptBrand);
        addSubItem(this.keepAliveInterceptEnable);
    }

    public final StringItem getKeepAliveInterceptBrand() {
        FixerResult fix;
        // The volatile hook is read once into a local. This makes the null check and the fix call
        // use the same reference even if another thread replaces the hook between them.
        IFixer iFixer = __fixer_ly06__;
        // The hook gets the method name, its JVM descriptor, the receiver and an empty argument
        // array. If there is no hook, or its FixerResult is null, the field is returned; otherwise
        // the result's value is cast to StringItem.
        return (iFixer == null || (fix = iFixer.fix("getKeepAliveInterceptBrand", "()Lcom/alvabex/storage/sp/item/StringItem;", this, new Object[0])) == null) ? this.keepAliveInterceptBrand : (StringItem) fix.value;
    }

    public final BooleanItem getKeepAliveInterceptEnable() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getKeepAliveInterceptEnable", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0])) == null) ? this.keepAliveInterceptEnable : (BooleanItem) fix.value;
    }
}
