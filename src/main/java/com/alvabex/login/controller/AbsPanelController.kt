package com.alvabex.login.controller

/**
 * The name the panel factories and binders use for BaseLoginController.
 */
typealias AbsPanelController<S> = BaseLoginController<S>
