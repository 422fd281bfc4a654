package com.alvabex.feeddataflow.protocol.model

/**
 * Where a feed response came from.
 */
sealed class SourceType {
    object Default : SourceType()
    object Local : SourceType()
    object Remote : SourceType()
}
