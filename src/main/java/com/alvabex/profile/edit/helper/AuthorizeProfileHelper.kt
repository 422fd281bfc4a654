/*
 * Launches a profile-authorization screen for the DOUYIN platform and turns its activity result
 * into one of three callback outcomes. doDouyinAuthorize tags the intent with a platform and a
 * "userinfo" reason, then waits for the result through askForResult. An OK result with data reads
 * the avatar, name and duplicate-name extras into onSuccess. Any other result code goes to either
 * onCancel or onError, depending on the returned status flag.
 */
package com.alvabex.profile.edit.helper

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alvabex.account.protocol.PlatformItem
import com.alvabex.base.extension.askForResult
import com.alvabex.intent.SafeIntentUtils
import com.ss.android.account.activity.AuthorizeActivity

class AuthorizeProfileHelper {

    interface OnAuthorizeCallback {
        fun onSuccess(oauthProfileWithAvatar: String?, oauthProfileWithName: String?, isNameDuplicate: Boolean?)

        fun onError(errorCode: Int?, errorMsg: String?)

        fun onCancel()
    }

    fun doDouyinAuthorize(activity: FragmentActivity, callback: OnAuthorizeCallback?) {
        val intent = AuthorizeActivity.getProfileAuthIntent(activity)
        SafeIntentUtils.putStringExtra(intent, "platform", PlatformItem.DOUYIN.mName)
        SafeIntentUtils.putStringExtra(intent, "why_auth", "userinfo")
        activity.askForResult(intent) { resultCode: Int, data: Intent? ->
            if (resultCode == -1) {
                data?.let {
                    val oauthProfileWithAvatar = SafeIntentUtils.getStringExtraSafe(it, "oauth_profile_with_avatar")
                    val oauthProfileWithName = SafeIntentUtils.getStringExtraSafe(it, "oauth_profile_with_name")
                    // A missing duplicate-name extra is read as false.
                    val isNameDuplicate = SafeIntentUtils.getBooleanExtraSafe(it, "oauth_profile_is_name_duplicate", false)
                    callback?.onSuccess(oauthProfileWithAvatar, oauthProfileWithName, isNameDuplicate)
                }
            } else {
                // Without result data the authorization counts as cancelled
                val isAuthorizeSuccess = data?.let { SafeIntentUtils.getBooleanExtraSafe(it, "oauth_profile_result_status", false) } ?: true
                // On a non-OK result, a status of true is reported as a cancel, so only an
                // explicit false in the returned data reaches onError.
                if (isAuthorizeSuccess) {
                    callback?.onCancel()
                } else {
                    // The code falls back to 0 when the error code extra is absent.
                    val errorCode = data?.let { SafeIntentUtils.getIntExtraSafe(it, "oauth_profile_error_code", 0) }
                    val errorMsg = data?.let { SafeIntentUtils.getStringExtraSafe(it, "oauth_profile_error_msg") }
                    callback?.onError(errorCode, errorMsg)
                }
            }
        }
    }
}
