/*
 * Carries one feed request's refresh flag and optional refresh method name.
 */
package com.alvabex.landscape_baselist.protocol

data class FeedQueryParams(
        //是否刷新
        val refresh: Boolean,
        val refreshMethod: String?
)
