package com.alvabex.lib.track.impression

/**
 * The impression config of one data item.
 */
class ImpressionItem(val data: Any?) : ImpressionConfig()
