package com.alvabex.login.state

/**
 * The second mobile panel was closed.
 */
class MobilSecondPanelCloseState : LoginState
