/*
 * Fills public fields from a Material message and turns each entry of its icon array into an
 * ImageUrl through ImageUrl.parseFromPb, collecting them in a list sized to the array. Scalars and
 * strings are copied as they stand. A null message returns early and leaves every field unchanged.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class MaterialInfo {
    private static volatile IFixer __fixer_ly06__;
    public long materialId;
    public int type;
    public String title;
    public List<ImageUrl> icons;
    public String openUrl;
    public String webUrl;
    public long nextMaterialId;
    public int showTime;
    public int showDuration;
    public int verticalPosition;
    public int horizontalPosition;
    public boolean repeatedPlay;
    public int horizontalPercent;

    public void parseFromPb(LvideoCommon.Material material) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$Material;)V", this, new Object[]{material}) != null) {
            return;
        }
        if (material == null) {
            return;
        }
        this.materialId = material.materialId;
        this.type = material.type;
        this.title = material.title;
        // When iconList is null, icons keeps whatever list it held before, which is null on a
        // fresh instance. A zero-length array yields an empty list.
        if (material.iconList != null) {
            // The list is pre-sized to the array length. For a three-entry array, the list ends
            // with three ImageUrl objects in array order.
            this.icons = new ArrayList<>(material.iconList.length);
            for (int i = 0; i < material.iconList.length; i++) {
                ImageUrl imageUrl = new ImageUrl();
                imageUrl.parseFromPb(material.iconList[i]);
                this.icons.add(imageUrl);
            }
        }
        this.horizontalPercent = material.horizontalPercent;
        this.openUrl = material.openUrl;
        this.webUrl = material.webUrl;
        this.nextMaterialId = material.nextMaterialId;
        this.showTime = material.showTime;
        this.showDuration = material.showDuration;
        this.verticalPosition = material.verticalPosition;
        this.horizontalPosition = material.horizontalPosition;
        this.repeatedPlay = material.repeatedPlay;
    }
}
