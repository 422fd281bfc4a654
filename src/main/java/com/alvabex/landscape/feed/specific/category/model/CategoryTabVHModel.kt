/*
 * Tab display state; the private size still counts in equals and copy.
 */
package com.alvabex.landscape.feed.specific.category.model

data class CategoryTabVHModel(
    val index: Int,
    private val size: Int,
    val categoryName: String,
    val channelName: CharSequence,
    val visible: Boolean
)
