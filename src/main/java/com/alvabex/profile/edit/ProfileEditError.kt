package com.alvabex.profile.edit

/**
 * nameExistsResult is set only for code 1008 failures.
 */
class ProfileEditError(private val code: Int = 0, private val errorMsg: String? = null, private val nameExistsResult: NameExistsResult? = null) {

    fun getErrorMsg(): String? = errorMsg
    fun getNameExistsResult(): NameExistsResult? = nameExistsResult
}
