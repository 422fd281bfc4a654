package com.alvabex.login.state

/**
 * Asks the host to close the top panel and show the one below it.
 */
class ClosePanelEvent : LoginState
