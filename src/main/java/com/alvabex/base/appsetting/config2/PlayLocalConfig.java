/*
 * Wraps one integer item, "xg_player_qos_layer_enable" with default 0, in the group
 * "play_local_config". The item is registered from its field initializer, and the getter returns
 * it unless the fixer supplies a non-null result.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class PlayLocalConfig extends ItemGroup {
    // 热修复补丁入口
    private static volatile IFixer __fixer_ly06__;

    //QosLayer 配置

    private final IntItem xgPlayerQosLayerEnable = (IntItem) addSubItem(new IntItem(
            "xg_player_qos_layer_enable", 0, false, 60));

    public PlayLocalConfig() {
        super("play_local_config");
    }

    /**
     * The getter says VideoPlayer while the key says xg_player; both name this single item.
     */
    public IntItem getVideoPlayerQosLayerEnable() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getVideoPlayerQosLayerEnable",
                    "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
            if (result != null) {
                return (IntItem) result.value;
            }
        }
        return xgPlayerQosLayerEnable;
    }
}
