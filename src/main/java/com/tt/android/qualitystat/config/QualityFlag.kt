package com.tt.android.qualitystat.config

import org.json.JSONObject

/**
 * Named flags that go with every report (for the user across sessions, or for this session).
 */
class QualityFlag private constructor(private val flags: Map<String, String>) {

    fun values(): Map<String, String> = flags

    fun toJson(): JSONObject = JSONObject(flags)

    override fun equals(other: Any?): Boolean = other is QualityFlag && other.flags == flags

    override fun hashCode(): Int = flags.hashCode()

    override fun toString(): String = flags.toString()

    class Builder {
        private val flags = LinkedHashMap<String, String>()

        fun add(flag: QualityFlag?): Builder {
            flag?.let { flags.putAll(it.flags) }
            return this
        }

        fun add(key: String, value: String): Builder {
            flags[key] = value
            return this
        }

        /** Flags a settings change since the last start. */
        fun diff(oldVersion: Int, newVersion: Int): Builder {
            flags["config_changed"] = if (oldVersion != newVersion) "1" else "0"
            return this
        }

        fun build(): QualityFlag = QualityFlag(LinkedHashMap(flags))
    }

    companion object {
        @JvmStatic
        fun create(): QualityFlag = QualityFlag(emptyMap())

        @JvmStatic
        fun fromJson(json: JSONObject?): QualityFlag {
            val builder = Builder()
            json?.keys()?.forEach { key -> builder.add(key, json.optString(key)) }
            return builder.build()
        }
    }
}
