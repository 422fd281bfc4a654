/*
 * Defines the group "update_config" with one long item limiting the update APK size, registered
 * from its field initializer. The getter offers the call to the fixer first and otherwise returns
 * that item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.LongItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UpdateConfig extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * 灰度升级apk包大小最大值限制，默认值：50*1024*1024（50MB）
     */
    @SettingsDesc("灰度升级Apk包大小最大值限制，默认值：200*1024*1024（200MB）")
    @SettingsScope(business = "基础能力", modules = "灰度升级")
    private LongItem updateApkMaxSize = (LongItem) addSubItem(new LongItem(
            "update_apk_max_size", 50 * 1024 * 1024L, true, 111));

    public UpdateConfig() {
        super("update_config");
    }

    /**
     * The item's default is 50 * 1024 * 1024L = 52,428,800 bytes, with L keeping the arithmetic in
     * long. Callers get the item rather than the number, and a non-null fixer result must be a
     * LongItem.
     */
    public LongItem getMUpdateApkMaxSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMUpdateApkMaxSize",
                    "()Lcom/alvabex/storage/sp/item/LongItem;", this, new Object[0]);
            if (result != null) {
                return (LongItem) result.value;
            }
        }
        return updateApkMaxSize;
    }
}
