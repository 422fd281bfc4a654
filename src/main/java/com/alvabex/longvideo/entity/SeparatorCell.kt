/*
 * Stores a separator's height and color string, copied from an LvideoCommon.SeparatorCell by
 * parseFromPb.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.pb.LvideoCommon

class SeparatorCell {
    private var height: Int = 0
    private var color: String? = null

    fun parseFromPb(pb: LvideoCommon.SeparatorCell){
        height = pb.height
        color = pb.color
    }

}
