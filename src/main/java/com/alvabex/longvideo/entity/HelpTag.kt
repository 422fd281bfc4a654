/*
 * Holds a tag's text, action URL, three color strings and type, all copied unchanged from an
 * LvideoCommon.HelpTagInfo by parseFromPb.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.pb.LvideoCommon

class HelpTag {
    private var text: String? = null
    private var actionUrl: String? = null
    private var bgColor: String? = null
    private var textColor: String? = null
    private var borderColor: String? = null
    private var type: Int = 0


    fun parseFromPb(pb: LvideoCommon.HelpTagInfo) {
        text = pb.text
        actionUrl = pb.actionUrl
        bgColor = pb.bgColor
        textColor = pb.textColor
        borderColor = pb.borderColor
        type = pb.type
    }
}
