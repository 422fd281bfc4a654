/*
 * Holds one shared account record in nine mutable properties, with value equality, a matching hash
 * and a readable text form built from all nine.
 */
package com.alvabex.account

/**
 * Strings default to null and the two Int flags to 0, so a no-argument instance is a valid empty
 * record.
 */
class AccountShareInfo
    (
    var secUserId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var userSession: String? = null,
    var accountType: Int = 0,
    var isLogin: Int = 0,
    var fromInstallId: String? = null,
    var accountExtra: String? = null,
    var errMsg: String? = null
) {
    // Compares all nine properties in declaration order and stops at the first difference; two
    // nulls in the same property count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is com.alvabex.account.AccountShareInfo) return false

        if (secUserId != other.secUserId) return false
        if (userName != other.userName) return false
        if (userAvatar != other.userAvatar) return false
        if (userSession != other.userSession) return false
        if (accountType != other.accountType) return false
        if (isLogin != other.isLogin) return false
        if (fromInstallId != other.fromInstallId) return false
        if (accountExtra != other.accountExtra) return false
        if (errMsg != other.errMsg) return false

        return true
    }

    // Folds the same nine properties with multiplier 31, where nulls add 0, so equal objects hash
    // equally; with only accountType = 1 the result goes 1, 31, 961, 29791, 923521.
    override fun hashCode(): Int {
        var result = secUserId?.hashCode() ?: 0
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userAvatar?.hashCode() ?: 0)
        result = 31 * result + (userSession?.hashCode() ?: 0)
        result = 31 * result + accountType
        result = 31 * result + isLogin
        result = 31 * result + (fromInstallId?.hashCode() ?: 0)
        result = 31 * result + (accountExtra?.hashCode() ?: 0)
        result = 31 * result + (errMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "XgAccountShareInfo(secUserId=$secUserId, userName=$userName, userAvatar=$userAvatar, userSession=$userSession, accountType=$accountType, isLogin=$isLogin, fromInstallId=$fromInstallId, accountExtra=$accountExtra, errMsg=$errMsg)"
    }
}
