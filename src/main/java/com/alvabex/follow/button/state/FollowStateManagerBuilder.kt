package com.alvabex.follow.button.state

class FollowStateManagerBuilder {
    private var followSwitchStateProvider: () -> Boolean = { true }

    fun setFollowSwitchStateProvider(provider: () -> Boolean): FollowStateManagerBuilder {
        followSwitchStateProvider = provider
        return this
    }

    fun build(): FollowStateManager = FollowStateManager(followSwitchStateProvider)
}
