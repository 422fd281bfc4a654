package com.alvabex.base.opt

/**
 * The moments of app start a [Task] can wait for.
 */
enum class Event {
    ON_APPLICATION_CREATED,
    ON_SETTINGS_UPDATED,
    ON_DID_CONFIRMED,
    ON_FEED_DRAWN,
    ON_FEED_DRAWN_WITH_DID,
    ON_MAIN_VISIBLE,
    ON_MAIN_VISIBLE_WITH_DID
}
