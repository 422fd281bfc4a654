package com.alvabex.lib.track.impression

/**
 * What a view keeps in its impression tag: the tracker bound to it.
 */
typealias ImpressionView = ImpressionCallback
