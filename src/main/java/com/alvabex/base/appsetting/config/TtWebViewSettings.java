/*
 * Defines the settings group "xg_ttwebview_config" with two items, an int flag for filtering
 * outside ads and a string-set allow list of hosts. The constructor adds both to the group in that
 * order. Unlike the other groups' fields, these fields are not final.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

public final class TtWebViewSettings extends ItemGroup implements com.alvabex.storage.sp.util.SettingsMarker {

    /**
     * The flag defaults to 1, unlike most int flags in these groups, which default to 0.
     */
    @SettingsDesc("是否开启广告过滤：1-开启，0-关闭")
    @SettingsScope(business = "商业化", modules = "TTWebView")
    private IntItem isOpenOutsideAdFilter = new IntItem("is_open_outside_ad_filter", 1, true, 49);


    /**
     * Passes null rather than a set as the default value of the allow list.
     */
    @SettingsDesc("站外广告过滤白名单，从gecko中拉取")
    @SettingsScope(business = "商业化", modules = "TTWebView")
    private StringSetItem outsideAdHostAllowList = new StringSetItem("outside_ad_host_allow_list", null, true, 49);

    public TtWebViewSettings() {
        super("xg_ttwebview_config");
        addSubItem((IItem) isOpenOutsideAdFilter);
        addSubItem((IItem) outsideAdHostAllowList);
    }
}
