/*
 * Holds the network-recovery auto-retry switch, an integer item where 0 is off and 1 on,
 * defaulting to 1. It is created as a field and registered in the constructor. The getter follows
 * the fixer-first lookup, returning the item when no fixer is set or the fixer yields null.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UserExperienceOptimization extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    /**
     * 网络恢复自动重试功能, 0: 关闭, 1: 开启
     */
    @SettingsDesc("网络恢复自动重试功能, 0: 关闭, 1: 开启")
    @SettingsScope(business = "用户体验", modules = "体验优化")
    private final IntItem networkRecoverAutomatonEnable = new IntItem(
            "network_recover_automaton_enable", 1, true,
            113
    );

    public UserExperienceOptimization() {
        super("user_experience_optimization");
        // The field initializer has finished before this line, so the registered item is never
        // null.
        addSubItem(networkRecoverAutomatonEnable);
    }

    /**
     * A non-null fixer result must carry an IntItem, or the cast throws ClassCastException.
     */
    public IntItem getNetworkRecoverAutomatonEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getNetworkRecoverAutomatonEnable",
                    "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return networkRecoverAutomatonEnable;
    }
}
