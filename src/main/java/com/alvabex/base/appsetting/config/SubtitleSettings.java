/*
 * Defines the settings group "video_android_subtitle_config" holding one string item,
 * "subtitle_relation", which the constructor adds to the group.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;

public final class SubtitleSettings extends ItemGroup {
    private final StringItem subtitleRelation = new StringItem("subtitle_relation", "",
            true, 72);

    public SubtitleSettings() {
        super("video_android_subtitle_config");
        addSubItem((IItem) subtitleRelation);
    }
}
