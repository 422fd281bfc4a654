/*
 * Declares the personalised ad compliance group keyed personal_ad, with an int master switch
 * defaulting to 1 and a URL string item; the constructor registers both.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

/**
 * @说明: 广告个性化推荐合规配置以及url
 */
public final class PersonalAdConfig extends ItemGroup {
    @SettingsDesc("165广告个性化合规总开关，为1打开，为0关闭，默认打开")
    @SettingsScope(business = "商业化", modules = "广告")
    private final IntItem enable = new IntItem("config_enable", 1, true, 102);
    @SettingsDesc("165广告个性化推送合规url")
    @SettingsScope(business = "商业化", modules = "广告")
    private final StringItem url = new StringItem("config_url", "", true, 102);

    public PersonalAdConfig() {
        super("personal_ad");
        addSubItem(this.enable);
        addSubItem(this.url);
    }
}
