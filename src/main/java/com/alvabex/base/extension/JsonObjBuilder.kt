/*
 * Collects key-value pairs into a JSONObject for the objectOf builder block.
 */
package com.alvabex.base.extension

import org.json.JSONObject

class JsonObjBuilder {
	private val json = JSONObject()

	infix fun String.to(value: Any?) {
		when (value) {
			is Boolean -> json.put(this, value)
			is Int -> json.put(this, value)
			is Double -> json.put(this, value)
			is Long -> json.put(this, value)
			// Stores JSONObject.NULL because putting a plain null would remove the key instead of
			// keeping it.
			null -> json.put(this, JSONObject.NULL)
			else -> json.put(this, value)
		}
	}

	@JvmName("putKeyValue")
	fun to(key: String, value: Any?) = key.to(value)

	fun put(key: String, value: Any?) = key.to(value)

	internal fun build() = json
}
