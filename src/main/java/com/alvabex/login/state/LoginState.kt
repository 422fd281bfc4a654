package com.alvabex.login.state

/**
 * Marker of everything a login panel, its view models and its container pass to each other:
 * the state a panel is opened with, and the results and events it emits.
 */
interface LoginState
