package com.alvabex.profile.edit

/**
 * Profile as returned by the server; auditing marks a pending name or description review.
 */
class ProfileInfo(
    private val avatarUrl: String? = null,
    private val userName: String? = null,
    private val description: String? = null,
    private val auditing: Boolean = false
) {
    fun getAvatarUrl(): String? = avatarUrl
    fun getUserName(): String? = userName
    fun getDescription(): String? = description
    fun isAuditing(): Boolean = auditing
}
