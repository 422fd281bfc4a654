/*
 * Defines the settings group "xig_share_guide_config" with a single int item for share entry
 * enhancement. The item defaults to 0, and the constructor adds it to the group; its value choices
 * are listed in its annotation.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public final class ShareGuideSettings extends ItemGroup {
    @SettingsDesc("分享入口强化, 0: 关闭, 1: 开启且Feed互动按钮三, 2: 开启且Feed互动按钮四, 3: 开启且Feed互动按钮四且布局调整")
    @SettingsScope(modules = "分享", business = "用户体验")
    private final IntItem shareEntryEnhancement = new IntItem("share_entry_enhancement", 0, true, 61);

    public ShareGuideSettings() {
        super("xig_share_guide_config");
        addSubItem((IItem) shareEntryEnhancement);
    }
}
