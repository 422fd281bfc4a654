package com.alvabex.storage.sp.item

/**
 * An int setting that always takes the server's value for its key.
 */
class ServerIntItem(key: String, value: Int, blame: Int) : IntItem(key, value, true, blame)
