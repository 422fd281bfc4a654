package com.alvabex.quality.protocol.fps

/**
 * Thrown when an fps measurement is started twice or ended when it isn't running.
 */
class FpsException(message: String) : Exception(message)
