/*
 * Gson-mapped top-level category response: a status block under BizBaseResponse and a list of
 * category entries under data, either null if missing.
 */
package com.alvabex.landscape.feed.specific.category.entity

import com.google.gson.annotations.SerializedName

class FeedCategoryJsonResponse {
    @SerializedName("BizBaseResponse")
    val status: CategoryResponseStatus? = null

    @SerializedName("data")
    val data: List<FeedCategoryItem>? = null


    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is FeedCategoryJsonResponse) {
            // Equality delegates to CategoryResponseStatus.equals and to list equality, which
            // compares entries in order with FeedCategoryItem.equals.
            this.status == other.status && this.data == other.data
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result: Int = if (this.status != null) this.status.hashCode() else 0
        result = result * 31 + if (this.data != null) this.data.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "FeedCategoryJsonResponse(status=" + this.status + ", data=" + this.data + ")"
    }

}
