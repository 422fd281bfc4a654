package com.alvabex.base.opt

/**
 * Dispatcher of the tasks waiting for the server device id: a [BasicDispatcher] under its own name.
 */
typealias DidConfirmedDispatcher = BasicDispatcher
