/*
 * Turns a tap on a bottom menu option into an avatar action. The option id is matched to an
 * AvatarActionType and handed to the AvatarActionCallback, which performs the action and the event
 * logging.
 */
package com.alvabex.profile.edit

import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.profile.edit.dialog.AvatarActionType
import com.veldavia.builddependencies.fixer.IFixer

internal class AvatarOptionClickListener(private val avatarActionCallback: AvatarActionCallback) : Function3<XGBottomMenuDialog, XGBottomMenuDialog.MenuOption, Int, Boolean> {

    override fun invoke(dialog: XGBottomMenuDialog, option: XGBottomMenuDialog.MenuOption, position: Int): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val __fixerResult = fixer.fix("invoke", "(Lcom/alvabex/commonui/uikit/panel/XGBottomMenuDialog;Lcom/alvabex/commonui/uikit/panel/XGBottomMenuDialog\$MenuOption;I)Z", this, arrayOf<Any?>(dialog, option, position))
            if (__fixerResult != null) {
                return __fixerResult.value as Boolean
            }
        }
        // Only the ids "douyin", "album" and "shoot" are recognised; any other id returns false at
        // once and the callback is not called.
        val actionType = when (option.id) {
            "douyin" -> AvatarActionType.DOUYIN
            "album" -> AvatarActionType.ALBUM
            "shoot" -> AvatarActionType.SHOOT
            else -> return false
        }
        avatarActionCallback.onAvatarActionClick(actionType)
        // The body returns false for every recognised option as well, so the return value never
        // depends on which option was tapped.
        return false
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
