package com.alvabex.lib.track

/**
 * The event builder, under the name the extension functions use.
 */
typealias Event = Event2
