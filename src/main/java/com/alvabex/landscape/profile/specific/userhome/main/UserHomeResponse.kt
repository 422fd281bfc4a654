/*
 * Gson model of the user home reply: status code, private message and unparsed JSON data.
 */
package com.alvabex.landscape.profile.specific.userhome.main

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class UserHomeResponse(
	@SerializedName("status")
	val status: Int,
	@SerializedName("message")
	private val message: String?,
	@SerializedName("data")
	val data: JsonObject?
)
