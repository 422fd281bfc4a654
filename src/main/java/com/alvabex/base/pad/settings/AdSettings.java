/*
 * Defines the android_pad_ad_settings group as the singleton INSTANCE, holding one integer item
 * under pad_enable_ad_business.
 */
package com.alvabex.base.pad.settings;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public final class AdSettings extends ItemGroup {
    @SettingsDesc("\u662f\u5426\u5f00\u542fpad\u5546\u4e1a\u5316\u529f\u80fd")
    @SettingsScope(business = "Pad\u5546\u4e1a\u5316\u901a\u7528\u529f\u80fd", modules = "\u5546\u4e1a\u5316")
    private static final IntItem enablePadBusiness;
    /**
     * This must stay above the static block, because Java runs static initializers in textual
     * order and addSubItem needs INSTANCE.
     */
    public static final AdSettings INSTANCE = new AdSettings();

    static {
        IntItem intItem = new IntItem("pad_enable_ad_business", 1, true, 140);
        INSTANCE.addSubItem((IItem) intItem);
        enablePadBusiness = intItem;
    }

    private AdSettings() {
        super("android_pad_ad_settings");
    }
}
