package com.alvabex.digg

/**
 * The like view: shown the state when bound and again on each change.
 */
interface DiggStateHandler {
    fun initState(state: DiggState)

    fun updateState(state: DiggState)
}
