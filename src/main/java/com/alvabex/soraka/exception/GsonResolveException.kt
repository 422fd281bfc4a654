package com.alvabex.soraka.exception

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * A response that could not be turned into the expected result: a body that does not parse into
 * the type, or a server answer marked as an error. rawBody is the response's JSON object when
 * there is one.
 */
class GsonResolveException @JvmOverloads constructor(
    val code: Int = 0,
    message: String? = null,
    val rawResponse: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {
    var rawBody: JsonObject? = parseObject(rawResponse)

    constructor(code: Int, message: String?, rawBody: JsonObject?, cause: Throwable?) :
        this(code, message, rawBody?.toString(), cause) {
        this.rawBody = rawBody
    }

    companion object {
        private fun parseObject(raw: String?): JsonObject? {
            if (raw.isNullOrEmpty()) return null
            return try {
                JsonParser.parseString(raw).takeIf { it.isJsonObject }?.asJsonObject
            } catch (e: Exception) {
                null
            }
        }
    }
}
