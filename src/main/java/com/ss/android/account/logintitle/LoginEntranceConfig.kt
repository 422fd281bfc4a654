package com.ss.android.account.logintitle

/**
 * Where the app offers login on its own: switching a video to a higher clarity does not ask for
 * login, and the watch history page shows a login entrance to a logged-out user.
 */
object LoginEntranceConfig {
    @JvmStatic
    fun isVideoClarityShouldLogin(): Boolean = false

    @JvmStatic
    fun isVideoHistoryShowLoginEntrance(): Boolean = true
}
