package com.alvabex.abclient.specific.base

/**
 * Tells whether this install is a new user's, for experiments that split new and old users.
 */
object NewUserHelper {
    val detector: Detector = Detector()

    class Detector {
        /**
         * A new user is one on the first launch after install.
         */
        fun isNewUser(): Boolean = HostProxy.instance.isNewUserFirstLaunch()
    }
}
