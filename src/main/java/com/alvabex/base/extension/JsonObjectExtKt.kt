/*
 * Builds JSONObjects through the JsonObjBuilder block and from maps using each key's toString.
 * Also merges one object into another, overwriting keys they share.
 */
package com.alvabex.base.extension

import org.json.JSONObject

fun objectOf(action: JsonObjBuilder.() -> Unit): JSONObject {
	return JsonObjBuilder().apply(action).build()
}

fun Map<*, *>.toJsonObject(): JSONObject = objectOf {
	for ((key, value) in this@toJsonObject) {
		key.toString() to value
	}
}

fun JSONObject.merge(other: JSONObject?) {
	if (other == null) {
		return
	}
	for (key in other.keys()) {
		put(key, other.get(key))
	}
}
