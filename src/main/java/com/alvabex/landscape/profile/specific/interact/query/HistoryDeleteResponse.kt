/*
 * Gson maps the "status_code" and "status_message" JSON keys onto two nullable fields, and the
 * class gives them value equality, a hash and a readable string. Each override first calls the
 * companion's IFixer hook, when one is set, and returns the hook's value instead whenever it hands
 * back a non-null result.
 */
package com.alvabex.landscape.profile.specific.interact.query

import com.google.gson.annotations.SerializedName
import com.veldavia.builddependencies.fixer.IFixer

class HistoryDeleteResponse {
    @SerializedName("status_code")
    private var statusCode: Int? = null

    @SerializedName("status_message")
    private var statusMessage: String? = null

    override fun equals(other: Any?): Boolean {
        val fix = __fixer_ly06__?.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
        if (fix != null) {
            return fix.value as Boolean
        }
        if (this === other) return true
        if (other !is HistoryDeleteResponse) return false
        if (statusCode != other.statusCode) return false
        if (statusMessage != other.statusMessage) return false
        return true
    }

    override fun hashCode(): Int {
        val fix = __fixer_ly06__?.fix("hashCode", "()I", this, arrayOf())
        if (fix != null) {
            return fix.value as Int
        }
        // A null field adds 0, so two responses with both fields null are equal and both hash to
        // 0.
        var result = statusCode?.hashCode() ?: 0
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val fix = __fixer_ly06__?.fix("toString", "()Ljava/lang/String;", this, arrayOf())
        if (fix != null) {
            return fix.value as String
        }
        return "HistoryDeleteResponse(statusCode=$statusCode, statusMessage=$statusMessage)"
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
