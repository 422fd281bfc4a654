/*
 * Gson-mapped status block holding a message and status code, compared by value over both; message
 * is readable only through equals and toString.
 */
package com.alvabex.landscape.feed.specific.category.entity

import com.google.gson.annotations.SerializedName

class CategoryResponseStatus {
    @SerializedName("Message")
    private val message: String? = null

    @SerializedName("StatusCode")
    val code: Int = 0


    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is CategoryResponseStatus) {
            this.message == other.message && this.code == other.code
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null message hashes as 0 before mixing in code, so a null message with code 5 gives 5.
        var result: Int = if (this.message != null) this.message.hashCode() else 0
        result = result * 31 + this.code
        return result
    }

    override fun toString(): String {
        return "CategoryResponseStatus(message=$message, code=$code)"
    }

}
