/*
 * Attaches the given follow component as a listener on the startup module's FollowStartup.
 */
package com.alvabex.follow.component

class FollowStartup {
    fun initComponent(component: FollowComponent)
    {
        com.alvabex.startup.follow.FollowStartup().attachListener(component)
    }

    companion object
}
