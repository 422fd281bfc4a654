package com.alvabex.landscape.main.specific.launch

import android.app.Activity

/**
 * The launch (daily active user) request made when an activity resumes with network allowed:
 * the user is activated, except while a splash is still showing.
 */
object LaunchHandler {
    fun handle(activity: Activity?) {
        AppInitHelperImpl.activateUser(activity)
    }
}
