package com.alvabex.landscape.profile.specific.relation.api

import com.google.gson.annotations.SerializedName

/**
 * One entry of a fans list's "fan_nums" row: a count with its title and icon, opened by schema.
 */
class FansConnectItem(
    @SerializedName("count") val count: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("schema") val schema: String? = null,
    @SerializedName("category") val category: String? = null
)
