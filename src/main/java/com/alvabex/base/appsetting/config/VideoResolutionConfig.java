/*
 * Declares the "video_android_resolution_config" group holding two string items, resolution order
 * and resolution relation. Neither item has a sync mode set.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringItem;

public final class VideoResolutionConfig extends ItemGroup {
    private final StringItem resolutionOrder = new StringItem("resolution_order", "", true, 31);
    private final StringItem resolutionRelation = new StringItem("resolution_relation", "", true, 31);

    public VideoResolutionConfig() {
        super("video_android_resolution_config");
        addSubItem(this.resolutionOrder);
        addSubItem(this.resolutionRelation);
    }

    /**
     * Unlike the accessors in the other groups shown, these getters return the field directly,
     * with no fixer hook in between.
     */
    public StringItem getResolutionOrder() {
        return this.resolutionOrder;
    }

    public StringItem getResolutionRelation() {
        return this.resolutionRelation;
    }
}
