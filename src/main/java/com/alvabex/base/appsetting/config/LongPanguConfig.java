/*
 * Declares two integer switches under the group "long_pangu_config" and marks the class with
 * SettingsMarker. Both share one flags value, and neither is chained through setValueSyncMode.
 * Their defaults differ: 0 for the general middle-page item and 1 for the search variant.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsMarker;
import com.alvabex.storage.sp.util.SettingsScope;

public final class LongPanguConfig extends ItemGroup implements SettingsMarker {

    @SettingsDesc("长带中-是否进入长视频中间页")
    @SettingsScope(business = "基础业务", modules = "长带中")
    private final IntItem longPanguGoLongMiddlePageEnable =
            new IntItem("long_pangu_go_long_middle_page_enable", 0, true, 0b00100111);

    @SettingsDesc("长带中-搜索是否进入长视频中间页")
    @SettingsScope(business = "基础业务", modules = "长带中")
    private final IntItem longPanguSearchGoLongMiddlePageEnable =
            new IntItem("long_pangu_search_go_long_middle_page_enable", 1, true, 0b00100111);

    /**
     * The items are registered in the order they are declared.
     */
    public LongPanguConfig() {
        super("long_pangu_config");
        addSubItem(longPanguGoLongMiddlePageEnable);
        addSubItem(longPanguSearchGoLongMiddlePageEnable);
    }
}
