package com.alvabex.profile.edit.dialog

/**
 * The action_type value the avatar events log for an AvatarActionType; the reverse of the names
 * AvatarOptionClickListener reads.
 */
object AvatarActionTypeHelper {
    @JvmStatic
    fun toActionTypeParam(type: AvatarActionType?): String? {
        return when (type) {
            AvatarActionType.DOUYIN -> "douyin"
            AvatarActionType.ALBUM -> "album"
            AvatarActionType.SHOOT -> "shoot"
            null -> null
        }
    }
}

fun AvatarActionType.toActionName(): String? = AvatarActionTypeHelper.toActionTypeParam(this)
