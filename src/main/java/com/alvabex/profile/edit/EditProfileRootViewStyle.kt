package com.alvabex.profile.edit

/**
 * What the quick profile screen asks for: the full sign-in setup, only a new avatar, only a new
 * name, or both after defaults were given.
 */
enum class EditProfileRootViewStyle {
    SIGNIN,
    DEFAULTAVATAT,
    DEFAULTNAME,
    DEFAULTAVATARNAME
}
