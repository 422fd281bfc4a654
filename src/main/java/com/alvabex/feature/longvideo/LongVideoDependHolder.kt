/*
 * Holds a DrmProvider that must be assigned before its first read.
 */
package com.alvabex.feature.longvideo

import com.alvabex.feature.drm.api.DrmProvider

object LongVideoDependHolder {

    lateinit var dependProvider: DrmProvider
}
