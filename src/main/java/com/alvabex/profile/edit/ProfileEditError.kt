/*
 * Holds a failure's code, message and optional name-exists result.
 */
package com.alvabex.profile.edit

import com.alvabex.profile.edit.NameCheckResponse as NameExistsResult

class ProfileEditError(private val code: Int = 0, val errorMsg: String? = null, val nameExistsResult: NameExistsResult? = null)
