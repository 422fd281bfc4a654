package com.alvabex.profile.edit

import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.profile.edit.dialog.AvatarActionType

/**
 * Maps a bottom-menu option id of the quick profile page to an avatar action for the presenter's
 * handler, as AvatarOptionClickListener does for the edit page.
 */
internal class MenuItemClickHandler(private val handler: ProfileEditPresenter.AvatarActionHandler) :
    Function3<XGBottomMenuDialog, XGBottomMenuDialog.MenuOption, Int, Boolean> {

    override fun invoke(dialog: XGBottomMenuDialog, option: XGBottomMenuDialog.MenuOption, position: Int): Boolean {
        val actionType = when (option.id) {
            "douyin" -> AvatarActionType.DOUYIN
            "album" -> AvatarActionType.ALBUM
            "shoot" -> AvatarActionType.SHOOT
            else -> return false
        }
        handler.onAvatarActionClick(actionType)
        return false
    }
}
