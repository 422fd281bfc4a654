package com.tt.android.qualitystat.constants

/**
 * The SDK's own scenes: the app as a whole, a page, and an event gap between user scenes.
 */
enum class SystemScene : IUserScene {
    App,
    Page,
    Event;

    override fun getMainScene(): String = "System"

    override fun getSubScene(): String = name
}
