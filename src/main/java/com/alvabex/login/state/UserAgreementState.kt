package com.alvabex.login.state

/**
 * Whether the agreement is ticked, and whether the panel should shake it because it is not.
 */
data class UserAgreementState(
    val isChecked: Boolean,
    val isShowAnimation: Boolean = false
) : LoginState
