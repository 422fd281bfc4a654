package com.alvabex.lib.track.convert

/**
 * Reads a stored track param as a typed value; null when it has no such reading.
 */
object ValueConverter {
    @JvmStatic
    fun toBoolean(value: Any?): Boolean? = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> when (value.trim().lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }
        else -> null
    }

    @JvmStatic
    fun toDouble(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull()
        else -> null
    }

    @JvmStatic
    fun toInt(value: Any?): Int? = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
        else -> null
    }

    @JvmStatic
    fun toLong(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        is String -> value.trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
        else -> null
    }

    @JvmStatic
    fun toStringOrNull(value: Any?): String? = value?.toString()
}
