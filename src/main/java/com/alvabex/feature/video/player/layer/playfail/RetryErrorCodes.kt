package com.alvabex.feature.video.player.layer.playfail

import com.ss.ttvideoengine.TTVideoEngine

/**
 * Error codes after which playing again can work: the play info could not be fetched.
 */
object RetryErrorCodes {
    val errorCodes: Set<Int> = setOf(TTVideoEngine.ERROR_NO_SOURCE, TTVideoEngine.ERROR_FETCH_INFO)
}
