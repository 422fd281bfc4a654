package com.alvabex.login.state

/**
 * Seconds left before another code may be sent.
 */
data class ResetAuthCodeTimeState(val remainingSeconds: Int) : LoginState
