/*
 * Sends a profile update through the account SDK when subscribed, and turns the SDK callback into
 * emissions on a lightrx subscriber. Only the fields that are not null are sent. A response
 * without data, in either callback, becomes onError with an IllegalStateException. A response with
 * data becomes onNext with an UpdateResult: successful with a ProfileInfo, or failed with a
 * ProfileEditError. Every outcome is also reported as a "profile_edit_result" quality event.
 */
package com.alvabex.profile.edit

import android.content.Context
import com.bytedance.sdk.account.impl.AccountApiFactory
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoCallback
import com.bytedance.sdk.account.information.method.update_user_info.UpdateUserInfoResponse
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Subscriber
import com.alvabex.utility.GsonManager
import com.alvabex.profile.edit.NameCheckResponse as NameExistsResult
import org.json.JSONObject

class ProfileUpdateOnSubscribe(
    private val context: Context,
    private val userName: String? = null,
    private val avatarUrl: String? = null,
    private val description: String? = null
) : Observable.OnSubscribe<UpdateResult> {

    /**
     * Stored by call so the callbacks can reach it; it is null until call runs, and the callbacks
     * use safe calls on it.
     */
    private var subscriber: Subscriber<in UpdateResult>? = null

    /**
     * Read inside the callback to add the requested name and avatar to log messages.
     */
    fun getUserName(): String? = userName
    fun getAvatarUrl(): String? = avatarUrl

    override fun call(t: Subscriber<in UpdateResult>?) {
        this.subscriber = t
        // A null field is left out rather than sent empty, so setting only avatarUrl gives the
        // one-entry map {avatar=...}.
        val paramMap = HashMap<String, String>()
        if (userName != null) {
            paramMap["name"] = userName
        }
        if (avatarUrl != null) {
            paramMap["avatar"] = avatarUrl
        }
        if (description != null) {
            paramMap["description"] = description
        }
        // A copy of the sent parameters, attached to every quality event; it is built before the
        // request so all the callbacks share it.
        val logObj = JSONObject()
        for ((key, value) in paramMap) {
            logObj.put(key, value)
        }
        // The second argument is passed as null; the outcome arrives in one of the two callback
        // methods below.
        AccountApiFactory.createApi(context).updateUserInfo(paramMap, null, object : UpdateUserInfoCallback() {
            override fun onSuccess(result: UpdateUserInfoResponse?) {
                // A success callback without data is treated as a failure: it surfaces as onError,
                // not as an UpdateResult, and is reported with code -100.
                if (result?.data == null) {
                    val msg =
                        "update profile success but result is empty,logId:${result?.logId},errorCode:${result?.errorCode},errorMsg:${result?.errorMsg}"
                    subscriber?.onError(IllegalStateException(msg))
                    ProfileEditLogger.logInteraction(msg + ",username:${getUserName()},avatarUrl:${getAvatarUrl()}")
                    ProfileEditLogger.sendProfileQualityEvent(
                        "profile_edit_result",
                        -100,
                        logObj,
                        msg
                    )
                    return
                }
                // Success is reported with code 0.
                ProfileEditLogger.sendProfileQualityEvent("profile_edit_result", 0, logObj)
                // 显示审核中
                val auditing = result.nameAudit?.isAuditing == true || result.descAudit?.isAuditing == true
                // Auditing is true if either the name audit or the description audit reports it; a
                // missing audit object counts as false. Profile fields come from userProfile and
                // may each be null.
                subscriber?.onNext(
                    UpdateResult(
                        true,
                        ProfileInfo(
                            avatarUrl = result.userProfile?.avatarUrl,
                            userName = result.userProfile?.name,
                            description = result.userProfile?.description,
                            auditing = auditing
                        ),
                        null
                    )
                )
            }

            override fun onError(result: UpdateUserInfoResponse?, errorCode: Int) {
                // Handles empty data the same way as onSuccess. When data is present, the failure
                // is delivered through onNext rather than onError.
                if (result?.data == null) {
                    val msg =
                        "update profile error and result is empty,logId:${result?.logId},errorCode:${result?.errorCode},errorMsg:${result?.errorMsg}"
                    subscriber?.onError(IllegalStateException(msg))
                    ProfileEditLogger.logInteraction(msg + ",username:${getUserName()},avatarUrl:${getAvatarUrl()}")
                    ProfileEditLogger.sendProfileQualityEvent(
                        "profile_edit_result",
                        -100,
                        logObj,
                        msg
                    )
                    return
                }
                var nameExistsResult: NameExistsResult? = null
                // Only error code 1008 with a non-null extraJson has its extra JSON parsed by
                // Gson. Any parse exception leaves the result null, so consumers must allow for it
                // being missing.
                if (errorCode == 1008 && result.extraJson != null) {
                    try {
                        nameExistsResult = GsonManager.getGson().fromJson(
                            result.extraJson.toString(),
                            NameExistsResult::class.java
                        )
                    } catch (e: Exception) {
                        nameExistsResult = null
                    }
                }
                val msg =
                    "update profile on failed,logId:${result.logId},errorCode:${result.errorCode},errorMsg:${result.errorMsg}"
                ProfileEditLogger.logInteraction(msg + ",${getUserName()},avatarUrl:${getAvatarUrl()}")
                // The event carries the callback's errorCode argument, while the ProfileEditError
                // below takes result.errorCode.
                ProfileEditLogger.sendProfileQualityEvent(
                    "profile_edit_result",
                    errorCode,
                    logObj,
                    msg
                )
                // Emits success=false with no ProfileInfo; the error holds the code, the message
                // and the optional name-exists result.
                subscriber?.onNext(
                    UpdateResult(
                        false,
                        null,
                        ProfileEditError(result.errorCode, result.errorMsg, nameExistsResult)
                    )
                )
            }
        })
    }
}
