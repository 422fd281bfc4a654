package com.alvabex.follow.protocol.event

/**
 * Sent through EventBridge when the follow state of a user changes.
 */
data class FollowEvent(val userId: Long, val isFollow: Boolean)
