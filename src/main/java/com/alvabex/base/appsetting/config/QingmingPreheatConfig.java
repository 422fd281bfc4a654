/*
 * Declares the "qingming_preheat_config" group with two integer items, both set to sync mode 1 and
 * added in the constructor. Only the Gecko mode item has an accessor. That accessor consults the
 * static __fixer_ly06__ hook before falling back to the field.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class QingmingPreheatConfig extends ItemGroup {
    private static volatile IFixer __fixer_ly06__;
    @SettingsDesc("底Tab Gecko生效时机，0：冷启后生效，1：gecko资源下发就生效")
    @SettingsScope(business = "基础业务", modules = {"清明预热配置"})
    private IntItem geckoTakeEffectMode = (IntItem) new IntItem("gecko_config_take_effect_mode", 1, true, 113).setValueSyncMode(1);
    @SettingsDesc("下拉Lottie起播帧数，默认从第0帧起播")
    @SettingsScope(business = "基础业务", modules = {"清明预热配置"})
    private IntItem pullLottieBeginFrame = (IntItem) new IntItem("pull_lottie_begin_frame", 30, true, 113).setValueSyncMode(1);

    public QingmingPreheatConfig() {
        super("qingming_preheat_config");
        addSubItem(this.geckoTakeEffectMode);
        addSubItem(this.pullLottieBeginFrame);
    }

    public final IntItem getGeckoTakeEffectMode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns the fix result's value only when the hook is set and returns a non-null result.
        // Otherwise it returns geckoTakeEffectMode itself.
        return (iFixer == null || (fix = iFixer.fix("getGeckoTakeEffectMode", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0])) == null) ? this.geckoTakeEffectMode : (IntItem) fix.value;
    }
}
