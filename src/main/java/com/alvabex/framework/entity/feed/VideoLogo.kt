/*
 * Mutable holder for a video logo's image, position, text and type.
 */
package com.alvabex.framework.entity.feed

import com.alvabex.image.model.ImageInfo

class VideoLogo {
    var logoImage: ImageInfo? = null

    var logoPosition: Int = 2

    var logoText: String = ""

    var logoType: Int = 0
}
