/*
 * Declares the video engine options group keyed xigua_video_engine_options, holding one string
 * item, sr_extra, annotated for the 超分 module and registered by the constructor.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;
import com.alvabex.storage.sp.util.SettingsScope;

public final class VideoEngineOptionsConfig extends ItemGroup {
    @SettingsScope(business = "播放器", modules = "超分")
    private final StringItem srExtra = new StringItem("sr_extra", "", true, 0X84);

    public VideoEngineOptionsConfig() {
        super("xigua_video_engine_options");
        addSubItem(this.srExtra);
    }
}
