/*
 * Declares three synced integer switches under the group key "c_flutter_offline_config", one each
 * for game classification, all services and play history, all defaulting to 1. The class is also
 * marked with SettingsMarker. The three items share one flags value and are chained through
 * setValueSyncMode(1). The cast gives the returned value back the IntItem type.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsMarker;
import com.alvabex.storage.sp.util.SettingsScope;

public final class FlutterOfflineConfig extends ItemGroup implements SettingsMarker {

    @SettingsDesc("flutter下线-游戏分类页面")
    @SettingsScope(business = "基础业务", modules = "flutter下线")
    private final IntItem flutterOfflineClassification =
            (IntItem) new IntItem("c_flutter_offline_game_classification", 1, true, 0b00100111)
                    .setValueSyncMode(1);

    @SettingsDesc("flutter下线-全部服务页面")
    @SettingsScope(business = "基础业务", modules = "flutter下线")
    private final IntItem flutterOfflineAllService =
            (IntItem) new IntItem("c_flutter_offline_all_service", 1, true, 0b00100111)
                    .setValueSyncMode(1);

    @SettingsDesc("flutter下线-观看历史页面")
    @SettingsScope(business = "基础业务", modules = "flutter下线")
    private final IntItem flutterOfflinePlayHistory =
            (IntItem) new IntItem("c_flutter_offline_play_history", 1, true, 0b00100111)
                    .setValueSyncMode(1);


    /**
     * By the time this body runs the field initializers have finished, so each item passed to
     * addSubItem is already built.
     */
    public FlutterOfflineConfig() {
        super("c_flutter_offline_config");
        addSubItem(flutterOfflineClassification);
        addSubItem(flutterOfflineAllService);
        addSubItem(flutterOfflinePlayHistory);
    }
}
