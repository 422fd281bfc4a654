package com.alvabex.profile.edit.dialog

/**
 * Where a new avatar comes from: the linked Douyin account, the album or the camera.
 */
enum class AvatarActionType {
    DOUYIN,
    ALBUM,
    SHOOT
}
