/*
 * Handles the avatar option a user picks on the profile edit page. For DOUYIN it starts the Douyin
 * avatar sync through the view model. For every type it then reports an
 * account_avatar_method_click event with the page params, the action type and the current avatar
 * URL. It also reports whether the account service allows Douyin authorization. Each method checks
 * the shared fixer first and skips its own body when the fixer returns a non-null result.
 */
package com.alvabex.profile.edit

import androidx.fragment.app.FragmentActivity

import com.alvabex.account.AccountChangeListener
import com.alvabex.account.IAccountService
import com.alvabex.base.log.AppLogCompat
import com.alvabex.profile.edit.dialog.AvatarActionType
import com.alvabex.profile.edit.dialog.AvatarActionTypeHelper
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer

class AvatarActionCallback internal constructor(
    private val viewModel: ProfileEditViewModel,
    private val activity: FragmentActivity,
    private val accountListener: AccountChangeListener?
) {


    fun onAvatarActionClick(type: AvatarActionType) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onAvatarActionClick", "(Lcom/alvabex/profile/edit/dialog/AvatarActionType;)V", this, arrayOf<Any?>(type)) != null) {
            return
        }
        when (type) {
            AvatarActionType.DOUYIN -> {
                viewModel.doSyncDouyinAvatar(activity, accountListener)
            }
            AvatarActionType.ALBUM -> {
            }
            AvatarActionType.SHOOT -> {
            }
        }
        val actionType =
        AvatarActionTypeHelper.toActionTypeParam(type)

        val params = viewModel.getPageParams()
        // action_type is added only when the helper maps the type to a non-empty string; a null or
        // empty mapping leaves the key out of the event.
        if (!actionType.isNullOrEmpty()) {
            params.put(
                "action_type",
                actionType
            )
        }
        // before_content is read from the view model's data after doSyncDouyinAvatar has returned,
        // so it holds whatever avatar URL that data has at this point.
        params.put(
            "before_content",
            ProfileEditViewModel.getSpipeData(
                viewModel
            ).avatarUrl
        )
        AppLogCompat.onEventV3("account_avatar_method_click", params)
    }

    fun isDouyinSupport(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val __fixerResult = fixer.fix("isDouyinSupport", "()Z", this, arrayOf<Any?>())
            if (__fixerResult != null) {
                return __fixerResult.value as Boolean
            }
        }
        return ServiceManager.getService<IAccountService>(IAccountService::class.java).isDouyinAppSupportAuthorization
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
