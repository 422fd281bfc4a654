/*
 * Holds the auth_info and auth_type strings of a user, read-only after parsing; either is null
 * when its JSON key is missing.
 */
package com.alvabex.landscape.profile.specific.relation.api

import com.google.gson.annotations.SerializedName

data class UserAuthInfo(
    @SerializedName("auth_info") private var authInfo: String? = null,
    @SerializedName("auth_type") private var authType: String? = null
) {
    fun getAuthInfo(): String? {
        return authInfo
    }

    fun getAuthType(): String? {
        return authType
    }
}
