package com.alvabex.follow.button.state

import android.view.View
import com.alvabex.follow.button.XGFollowButton

/**
 * Binds an XGFollowButton to its FollowButtonPresenter; clicks go through only while the follow
 * switch is on.
 */
class FollowStateManager internal constructor(
    private val followSwitchStateProvider: () -> Boolean
) {
    private val presenter = FollowButtonPresenter()

    fun initState(state: FollowState, button: XGFollowButton) {
        presenter.initState(state, button)
    }

    fun onClick(view: View) {
        if (followSwitchStateProvider()) {
            presenter.onClick(view)
        }
    }
}
