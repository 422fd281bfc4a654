/*
 * Copies switch settings from an LvideoCommon.QihaoControl. enabled and userEnabled can be read
 * from outside, but only parseFromPb sets them.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.pb.LvideoCommon

class QihaoControl {
    var enabled: Boolean = false
        private set
    var userEnabled: Boolean = false
        private set
    private var schema: String = ""
    private var vipIdentity: Int = -1

    fun parseFromPb(pb: LvideoCommon.QihaoControl?) {
        // A null message keeps the defaults: both switches false, an empty schema and vipIdentity
        // -1.
        if (pb != null) {
            this.enabled = pb.enabled
            this.userEnabled = pb.userEnabled
            this.schema = pb.schema
            this.vipIdentity = pb.vipIdentity
        }
    }

}
