/*
 * Profile fields returned after an update, plus a read-only auditing flag.
 */
package com.alvabex.profile.edit

class ProfileInfo(
    val avatarUrl: String? = null,
    val userName: String? = null,
    val description: String? = null,
    private val auditing: Boolean = false
) {
    val isAuditing: Boolean get() = auditing
}
