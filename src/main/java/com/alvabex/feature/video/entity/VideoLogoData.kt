/*
 * Holds a logo image with its position, type and text; a new instance starts with position 2, type
 * 0 and empty text.
 */
package com.alvabex.feature.video.entity

import com.alvabex.image.model.ImageInfo

class VideoLogoData {
    var logoImage: ImageInfo? = null
        get() {
            return field
        }
    var logoPosition: Int = 2
        get() {
            return field
        }
    var logoType: Int = 0
        get() {
            return field
        }
    var logoText: String = ""
        get() {
            return field
        }
}
