package com.alvabex.soraka

/** The client configuration, under the name its callers import. */
typealias SorakaConfig = SorakaClient.SorakaConfig
