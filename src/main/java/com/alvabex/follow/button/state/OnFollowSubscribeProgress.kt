package com.alvabex.follow.button.state

/**
 * The name the follow listeners use for the progress report (see its toString).
 */
typealias OnFollowSubscribeProgress = FollowSubscribeProgress
