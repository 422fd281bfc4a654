/*
 * Backs the profile editing screen. It checks and submits a new name, description or avatar, runs
 * an authorize-and-copy flow through AuthorizeProfileHelper, and asks the server for audit state.
 * Before each async request, the matching *UpdateStatusObservable is set to true. It goes back to
 * false when the result or error is delivered on the main thread, and it also blocks a second
 * submit while the first is pending. A successful result is written into the shared ISpipeData
 * account data, logged with analytics params copied from pageLogParams, and published on the
 * matching *UpdateResultObservable. The name and description dialogs call back into this view
 * model, which reports to tempProfileCallback until the dialog is dismissed.
 */
package com.alvabex.profile.edit

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.StringUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.account.AccountChangeListener as OnModifySingleProfileCallback
import com.alvabex.account.protocol.OnUserUpdateListener
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.AbsApiThread
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.profile.edit.dialog.AvatarActionType
import com.alvabex.profile.edit.dialog.AvatarActionTypeHelper
import com.alvabex.profile.edit.dialog.EditUserDescDialog
import com.alvabex.profile.edit.dialog.ProfileEditDialog
import com.alvabex.profile.edit.dialog.UserNameEditDialog
import com.alvabex.profile.edit.helper.AuthorizeProfileHelper
import com.alvabex.profile.edit.helper.AvatarFileHolder
import com.alvabex.soraka.Soraka
import com.alvabex.soraka.SorakaRetrofit
import com.alvabex.utility.GsonManager
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.account.model.UserAuditInfo
import com.ss.android.account.model.UserType
import com.ss.android.article.video.landscape.R

import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Registers itself as a user-update listener on construction, so profileDegreeObservable follows
 * the account data for the life of the view model.
 */
class ProfileEditViewModel : ViewModel(), OnUserUpdateListener {

    /**
     * Each LiveData is created lazily on first access. The values are assigned from main-thread
     * callbacks, since every request here is observed on AndroidSchedulers.mainThread().
     */
    val nameUpdateResultObservable: MutableLiveData<UpdateResult> by lazy { MutableLiveData<UpdateResult>() }
    /**
     * Set to null by onAvatarUpdateError, so observers get null for a request that threw and an
     * UpdateResult for one that answered.
     */
    val avatarUpdateResultObservable: MutableLiveData<UpdateResult> by lazy { MutableLiveData<UpdateResult>() }
    val descUpdateResultObservable: MutableLiveData<UpdateResult> by lazy { MutableLiveData<UpdateResult>() }
    /**
     * True only while a request for that field is pending. modifyUsername, modifyUserDesc and
     * doSyncDouyinProfile read these flags before starting another request.
     */
    val avatarUpdateStatusObservable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val nameUpdateStatusObservable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val descUpdateStatusObservable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val profileDegreeObservable: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Filled only by queryAuditState, after a response that parses into UserAuditInfo with
     * non-null auditData.
     */
    val auditStatusObservable: MutableLiveData<AuditStatus> by lazy { MutableLiveData<AuditStatus>() }

    /**
     * Receives onMobileBound and onMobileUnbound from modifyUsername and modifyUserDesc. It is set
     * when a name or description dialog opens and reset to null when that dialog is dismissed.
     */
    private var tempProfileCallback: OnModifySingleProfileCallback? = null
    /**
     * Set while an audit query is pending and cleared in both the error and the response callback.
     * Repeated queryAuditState calls in that window do nothing and never invoke their callback.
     */
    private var auditQueried = false
    /**
     * Base params for analytics events. It is read only through getPageParams, which returns a
     * copy, so adding keys per event never changes this object.
     */
    private var pageLogParams: JSONObject? = null
    /**
     * Assigned once in init from the account service. Every read and write of name, description,
     * avatar and default flags goes through it.
     */
    private val spipeData: ISpipeData
    /**
     * Hold the avatar URL and name last returned by a successful authorize in doSyncDouyinAvatar
     * or doSyncDouyinProfile. Other code reads them through the internal getters.
     */
    private var douyinAvatarUrl: String? = null
    private var douyinName: String? = null
    private var userAuditInfo: UserAuditInfo? = null
    private var editHelper: AvatarFileHolder? = AvatarFileHolder()
    /**
     * Runs the authorization in doSyncDouyinAvatar and doSyncDouyinProfile. It is used through ?.,
     * so a null helper makes those flows silently do nothing.
     */
    private var syncHelper: AuthorizeProfileHelper? = AuthorizeProfileHelper()


    init {
        spipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
        // Must be paired with removeUserUpdateListener in onCleared, so updates stop reaching this
        // view model once it is cleared.
        spipeData.addUserUpdateListener(this)
    }

    /**
     * Overwritten by every parsed audit response, including with null when Gson parsing throws.
     * The left-update-times getters then return null.
     */
    internal fun setUserAuditInfo(userAuditInfo: UserAuditInfo?) {
        this.userAuditInfo = userAuditInfo
    }

    internal fun getUserAuditInfo() = userAuditInfo

    /**
     * Returns null unless the audit data has pgcAuditInfo. The takeIf drops auditData without it,
     * so a non-PGC user never gets a count even if pgcEditInfo is present.
     */
    fun getPgcAvatarLeftUpdateTimes(): Int? {
        return userAuditInfo?.auditData?.takeIf { data -> data.pgcAuditInfo != null }?.pgcEditInfo?.avatarInfo?.leftUpdateTimes
    }

    fun getPgcNameLeftUpdateTimes(): Int? {
        return userAuditInfo?.auditData?.takeIf { data -> data.pgcAuditInfo != null }?.pgcEditInfo?.nameInfo?.leftUpdateTimes
    }

    fun getPgcDescLeftUpdateTimes(): Int? {
        return userAuditInfo?.auditData?.takeIf { data -> data.pgcAuditInfo != null }?.pgcEditInfo?.descriptionInfo?.leftUpdateTimes
    }

    /**
     * Read from the account data on each call. It is also what onUserInfoUpdate pushes into
     * profileDegreeObservable.
     */
    fun getCurrentUserProfileCompleteDegree(): Int {
        return spipeData.profileCompleteDegree
    }

    fun isDefaultName(): Boolean {
        return spipeData.isDefaultName
    }

    fun getUserName(): String {
        return spipeData.userName
    }

    fun isDefaultDesc(): Boolean {
        return spipeData.isDefaultDesc
    }

    fun userDescription(): String {
        return spipeData.userDescription
    }

    fun setPageLogParams(pageLogParams: JSONObject) {
        this.pageLogParams = pageLogParams
    }

    /**
     * Rebuilds the JSON from its string form. The result is a separate object, nested values
     * included, so callers can put event-specific keys freely. With no params set, an empty object
     * is returned.
     */
    fun getPageParams(): JSONObject {
        val params = pageLogParams
        return if (params != null) {
            JSONObject(params.toString())
        } else {
            JSONObject()
        }
    }

    /**
     * Undoes the registration done in init.
     */
    override fun onCleared() {
        super.onCleared()
        spipeData.removeUserUpdateListener(this)
    }

    /**
     * The bundle is ignored. Any user-info update just republishes the current completion degree.
     */
    override fun onUserInfoUpdate(bundle: Bundle?) {
        profileDegreeObservable.value = getCurrentUserProfileCompleteDegree()
    }

    override fun onUserNameUpdate(success: Boolean, errorCode: Int, errorMessage: String?, isLogin: Boolean) {

    }

    /**
     * Fetches audit info and publishes an AuditStatus. The optional callback is invoked only with
     * false: for an error, an empty body, an API failure or unusable audit data. A successful
     * query reports through auditStatusObservable and never invokes the callback. The auditQueried
     * flag makes overlapping calls no-ops.
     */
    fun queryAuditState(context: Context, callback: ((success: Boolean, errorMsg: String?) -> Unit)? = null) {
        if (auditQueried) {
            return
        }
        auditQueried = true
        Soraka.with(SorakaRetrofit.obtainApi("https://api.service.example", IAccountApi::class.java)
            .getUserAuditInfo())
            .with(ActivityStack.getValidTopActivity() as? FragmentActivity)
            .setThreadMode(2)
            .setErrorCallBack {
                // The flag is reset after the callback here, so a callback that calls
                // queryAuditState again in this branch is ignored.
                callback?.invoke(false, context.getString(R.string.yb))
                auditQueried = false
            }
            .setFastCallBack { response ->
                auditQueried = false
                if (TextUtils.isEmpty(response)) {
                    callback?.invoke(false, context.getString(R.string.yb))
                    return@setFastCallBack
                }
                val json = JSONObject(response)
                // For an API failure, the message comes from data.description when data is a JSON
                // object, otherwise from R.string.yb. An empty description string is passed on as
                // is.
                if (!AbsApiThread.isApiSuccess(response)) {
                    val msg = json.optJSONObject("data")?.optString("description")
                        ?: context.getString(R.string.yb)
                    callback?.invoke(false, msg)
                    return@setFastCallBack
                }
                // A parse exception stores null instead of propagating, and the auditData check
                // right after turns that into a failure callback.
                setUserAuditInfo(
                    try {
                        GsonManager.getGson().fromJson(response, UserAuditInfo::class.java)
                    } catch (e: Exception) {
                        null
                    }
                )
                if (getUserAuditInfo()?.auditData == null) {
                    callback?.invoke(false, context.getString(R.string.yb))
                    return@setFastCallBack
                }
                // Defaults used when there is no pgcAuditInfo: status 0, no ProfileInfo and
                // ORDINARY_USER. Example: pgcAuditInfo with isAuditing true gives status 1 and
                // PGC_USER.
                var auditStatus = 0
                var auditInfo: UserAuditInfo.ProfileInfo? = null
                var userType = UserType.ORDINARY_USER
                val auditData = getUserAuditInfo()?.auditData
                // Users with PGC audit data are treated as PGC users
                if (auditData?.pgcAuditInfo != null) {
                    val pgcInfo = auditData.pgcAuditInfo
                    auditStatus = if (pgcInfo.isAuditing) 1 else 0
                    auditInfo = pgcInfo.auditInfo
                    userType = UserType.PGC_USER
                }
                // True when currentInfo exists and either authVerifiedInfo or the verification
                // scheme is non-empty. Only authVerifiedInfo is passed to the parser, even when
                // the scheme alone made this true.
                val hasVerifiedInfo = getUserAuditInfo()?.auditData?.currentInfo != null &&
                    (!StringUtils.isEmpty(getUserAuditInfo()?.auditData?.currentInfo?.authVerifiedInfo) ||
                        !StringUtils.isEmpty(getUserAuditInfo()?.auditData?.getAuthVerificationH5Scheme()))
                val authVerifiedInfo = if (hasVerifiedInfo) {
                    UserAuditInfo.extractAuthVerifiedInfo(getUserAuditInfo()?.auditData?.currentInfo?.authVerifiedInfo)
                } else {
                    null
                }
                // Assigned on the main thread only if Soraka delivers the response callback there.
                // The other setters here rely on the same thread.
                auditStatusObservable.value = AuditStatus(auditInfo, auditStatus, userType, authVerifiedInfo)
            }
    }

    /**
     * Blocks the flow only when PGC edit info exists and both avatar and name counts are known.
     * Example: avatar 0 and name 3 shows R.string.fs and returns false. Avatar 2 and name 0 shows
     * R.string.fw. Both 0 shows R.string.fy. A null count on either side allows the edit.
     */
    private fun checkLeftUpdateTimesValid(activity: FragmentActivity): Boolean {
        if (userAuditInfo?.auditData?.takeIf { data -> data.pgcAuditInfo != null }?.pgcEditInfo != null) {
            val pgcAvatarLeftUpdateTimes = getPgcAvatarLeftUpdateTimes()
            val pgcNameLeftUpdateTimes = getPgcNameLeftUpdateTimes()
            if (pgcAvatarLeftUpdateTimes != null && pgcNameLeftUpdateTimes != null) {
                return when {
                    pgcAvatarLeftUpdateTimes < 1 && pgcNameLeftUpdateTimes < 1 -> {
                        ToastUtils.showToast(activity, R.string.fy)
                        false
                    }
                    pgcAvatarLeftUpdateTimes < 1 -> {
                        ToastUtils.showToast(activity, R.string.fs)
                        false
                    }
                    pgcNameLeftUpdateTimes < 1 -> {
                        ToastUtils.showToast(activity, R.string.fw)
                        false
                    }
                    else -> true
                }
            }
        }
        return true
    }

    /**
     * The length check runs first, so null or empty names are rejected there and
     * hasNoSpecialChar's empty case is never reached from this method.
     */
    private fun checkNameValid(context: Context, nickName: String?): Boolean {
        if (!isUserNameLengthValid(nickName)) {
            ProfileEditLogger.logInteraction("username not valid :$nickName")
            ToastUtils.showToast(context, R.string.y9)
            return false
        }
        if (!hasNoSpecialChar(nickName)) {
            ProfileEditLogger.logInteraction("username has special char :$nickName")
            ToastUtils.showToast(context, R.string.fb)
            return false
        }
        return true
    }

    /**
     * Counts UTF-16 chars, both ends included. "A" fails, "Al" passes, and a 21-char name fails.
     */
    private fun isUserNameLengthValid(name: String?): Boolean {
        return !name.isNullOrEmpty() && name.length in 2..20
    }

    private fun hasNoSpecialChar(name: String?): Boolean {
        return if (name.isNullOrEmpty()) {
            true
        } else {
            name.matches(Regex("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$"))
        }
    }

    /**
     * Checks run in a fixed order: name rules, then network, then the pending guard. An invalid
     * name is reported even when offline or while a request is pending.
     */
    fun modifyUsername(context: Context, username: String, isAutoGen: Boolean) {
        if (!checkNameValid(context, username)) {
            return
        }
        if (!canEdit(context)) {
            return
        }
        // A second submit while one is pending is dropped with no toast.
        if (nameUpdateStatusObservable.value == true) {
            return
        }
        nameUpdateStatusObservable.value = true
        val params = getPageParams()
        // Must be built before the request. It records the name as it was before the change.
        params.put("is_random", if (isAutoGen) 1 else 0)
        params.put("before_content", spipeData.userName)
        AppLogCompat.onEventV3("account_username_submit", params)
        // Shared holder between ProfileUpdateMapper and the next flatMap. Whatever the mapper left
        // in element is what reaches the subscriber; if nothing was set, null is emitted and the
        // success block skips straight to clearing the status.
        val updateResult = Ref.ObjectRef<UpdateResult?>()
        Observable.create(
            ProfileUpdateOnSubscribe(
                context = context,
                userName = username
            )
        )
            .flatMap(ProfileUpdateMapper(updateResult, context))
            .flatMap {
                // Passes the mapper's emitted value to setIsDefaultName before the result is
                // forwarded.
                spipeData.setIsDefaultName(it)
                Observable.just(updateResult.element)
            }
            .subscribeOn(Schedulers.asyncThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.apply {
                    if (success) {
                        val isAuditing = userInfo?.isAuditing ?: false
                        // Sent before setUserName, so the event's before_content still holds the
                        // old name.
                        sendNameDoneEvent(isAuditing, false, isAutoGen)
                        userInfo?.apply {
                            if (!userName.isNullOrEmpty()) {
                                spipeData.setUserName(userName)
                                tempProfileCallback?.onMobileBound(userName)
                            }
                        }
                        // An audited change shows R.string.e9 and re-queries audit state to
                        // refresh the left-update counts. An immediate change shows R.string.g4.
                        val msg = context.getString(if (isAuditing) R.string.e9 else R.string.g4)
                        ToastUtils.showToast(context, msg)
                        if (isAuditing) {
                            queryAuditState(context)
                        }
                        ProfileEditLogger.logInteraction("name update result success")
                    } else {
                        ToastUtils.showToast(context, it.error?.errorMsg)
                        tempProfileCallback?.onMobileUnbound(it.error?.errorMsg)
                        ProfileEditLogger.logInteraction("name update result failed:" + it.error?.errorMsg)
                    }
                    // Published for both success and server failure. A thrown error instead leaves
                    // the result untouched and only clears the status.
                    nameUpdateResultObservable.value = this
                }
                nameUpdateStatusObservable.value = false
            }, {
                val msg = context.getString(R.string.yb)
                ToastUtils.showToast(context, msg)
                tempProfileCallback?.onMobileUnbound(msg)
                nameUpdateStatusObservable.value = false
                ProfileEditLogger.logInteraction("name update result error")
            })
    }

    /**
     * Handles a request that threw. It publishes a null result and reports R.string.yb to the
     * callback passed in, not to tempProfileCallback.
     */
    private fun onAvatarUpdateError(context: Context, callback: OnModifySingleProfileCallback?) {
        val msg = context.getString(R.string.yb)
        ToastUtils.showToast(context, msg)
        avatarUpdateStatusObservable.value = false
        avatarUpdateResultObservable.value = null
        callback?.onMobileUnbound(msg)
        ProfileEditLogger.logInteraction("avatar update result error")
    }

    /**
     * Handles an answered avatar request, publishing the result before clearing the status. The
     * account data and callback are updated only when the response carries an avatar URL.
     */
    private fun onAvatarUpdateResult(
        context: Context,
        result: UpdateResult,
        isDouyin: Boolean,
        avatarActionType: AvatarActionType,
        callback: OnModifySingleProfileCallback?,
    ) {
        if (result.success) {
            val isAuditing = result.userInfo?.isAuditing ?: false
            result.userInfo?.apply {
                if (avatarUrl != null) {
                    // The done event reads spipeData.avatarUrl as before_content, so it must run
                    // before setAvatarUrl below.
                    sendAvatarDoneEvent(avatarActionType, isAuditing, isDouyin, result.userInfo!!.avatarUrl)
                    spipeData.setIsDefaultAvatar(false)
                    spipeData.setAvatarUrl(result.userInfo!!.avatarUrl)
                    callback?.onMobileBound(result.userInfo!!.avatarUrl)
                }
            }
            val msg = context.getString(if (isAuditing) R.string.e9 else R.string.g4)
            ToastUtils.showToast(context, msg)
            // When the change is under review, the callback gets onMobileUnbound in addition to
            // any onMobileBound above. It then knows the shown avatar is not yet live.
            if (isAuditing) {
                callback?.onMobileUnbound(msg)
                queryAuditState(context)
            }
            ProfileEditLogger.logInteraction("avatar update result success")
        } else {
            callback?.onMobileUnbound(result.error?.errorMsg)
            ToastUtils.showToast(context, result.error?.errorMsg)
            ProfileEditLogger.logInteraction("avatar update result failed:" + result.error?.errorMsg)
        }
        avatarUpdateResultObservable.value = result
        avatarUpdateStatusObservable.value = false
    }

    /**
     * Length must be between 1 and 70 chars. Example: an empty description shows R.string.de, and
     * 71 chars shows R.string.df. Both checks run before the network check and the pending guard.
     */
    fun modifyUserDesc(context: Context, description: String) {
        if (description.isEmpty()) {
            ToastUtils.showToast(context, R.string.de)
            return
        }
        if (description.length > 70) {
            ToastUtils.showToast(context, R.string.df)
            return
        }

        if (!canEdit(context)) {
            return
        }

        if (descUpdateStatusObservable.value == true) {
            return
        }
        descUpdateStatusObservable.value = true
        val params = getPageParams()
        params.put("before_content", spipeData.userDescription)
        AppLogCompat.onEventV3("account_signature_submit", params)
        // No mapper step here, so the subscriber gets the UpdateResult from
        // ProfileUpdateOnSubscribe directly.
        Observable.create(
            ProfileUpdateOnSubscribe(
                context = context,
                description = description
            )
        )
            .subscribeOn(Schedulers.asyncThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.apply {
                    if (success) {
                        val isAuditing = userInfo?.isAuditing ?: false
                        userInfo?.apply {
                            // Inside this apply, description is shadowed by userInfo's field,
                            // hence this.description. The account data changes only when the
                            // server returns a non-empty description.
                            if (this.description.isNullOrEmpty().not()) {
                                // Built before setUserDescription, so before_content is the old
                                // description.
                                val params = getPageParams()
                                params.put("before_content", spipeData.userDescription)
                                params.put("result", if (isAuditing) "under_reviewing" else "success")
                                AppLogCompat.onEventV3("account_signature_done", params)

                                spipeData.setIsDefaultDesc(false)
                                spipeData.setUserDescription(this.description)
                                tempProfileCallback?.onMobileBound(this.description)
                            }
                        }
                        val msg = context.getString(if (isAuditing) R.string.e9 else R.string.g4)
                        ToastUtils.showToast(context, msg)
                        if (isAuditing) {
                            queryAuditState(context)
                        }
                        ProfileEditLogger.logInteraction("desc update result success")
                    } else {
                        ToastUtils.showToast(context, it.error?.errorMsg)
                        ProfileEditLogger.logInteraction("desc update result failed:" + it.error?.errorMsg)
                        tempProfileCallback?.onMobileUnbound(it.error?.errorMsg)
                    }
                    // Status and result are set only inside it?.apply, so a null result leaves
                    // descUpdateStatusObservable untouched.
                    descUpdateStatusObservable.value = false
                    descUpdateResultObservable.value = it
                }
            }, {
                val msg = context.getString(R.string.yb)
                ToastUtils.showToast(context, msg)
                tempProfileCallback?.onMobileUnbound(msg)
                descUpdateStatusObservable.value = false
                descUpdateResultObservable.value = null
                ProfileEditLogger.logInteraction("desc update result error")
            })
    }


    /**
     * Submits a name and an avatar in one request and applies the answer to both fields. A null or
     * invalid newName stops the whole call, avatar included. Unlike modifyUsername, this method
     * does not check the network or pending flags itself; doSyncDouyinProfile does that before
     * calling it.
     */
    fun modifyProfileBySyncDouyin(
        activity: FragmentActivity,
        newAvatar: String?,
        newName: String?,
        needDouYinConfig: Boolean? = false,
        isAutoGen: Boolean = true,
    ) {
        if (!checkNameValid(activity, newName)) {
            return
        }
        avatarUpdateStatusObservable.value = true
        nameUpdateStatusObservable.value = true
        // Two separate copies of the page params, so the avatar and username submit events do not
        // share keys.
        getPageParams().apply {
            val avatarAction = AvatarActionTypeHelper.toActionTypeParam(AvatarActionType.DOUYIN)
            if (!avatarAction.isNullOrEmpty()) {
                put("action_type", avatarAction)
            }
            put("before_content", spipeData.avatarUrl)
            AppLogCompat.onEventV3("account_avatar_submit", this)
        }
        getPageParams().apply {
            put("is_random", 0)
            put("before_content", spipeData.userName)
            AppLogCompat.onEventV3("account_username_submit", this)
        }
        // Logged when the request is started, before any result arrives.
        ProfileEditLogger.logInteraction("complete edit page sync from douyin success")
        Observable.create(
            ProfileUpdateOnSubscribe(
                context = activity,
                userName = newName,
                avatarUrl = newAvatar
            )
        )
            .subscribeOn(Schedulers.asyncThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.apply {
                    if (success) {
                        val isAuditing = userInfo?.isAuditing ?: false
                        userInfo?.apply {
                            // Avatar and name are applied independently. A response carrying only
                            // one of them updates only that field and sends only that done event.
                            if (avatarUrl != null) {
                                sendAvatarDoneEvent(AvatarActionType.DOUYIN, isAuditing, true, userInfo!!.avatarUrl)
                                spipeData.setIsDefaultAvatar(false)
                                spipeData.setAvatarUrl(userInfo!!.avatarUrl)
                            }
                            if (userName != null) {
                                sendNameDoneEvent(isAuditing, true, false)
                                spipeData.setIsDefaultName(false)
                                spipeData.setUserName(userInfo!!.userName)
                                // Example: needDouYinConfig true, isAutoGen true, not auditing,
                                // name returned gives the dialog and no toast below. If
                                // needDouYinConfig is null and the server is not auditing, the
                                // toast below is shown instead.
                                if (needDouYinConfig == true && isAutoGen) {
                                    LandscapeDialog.Builder(activity)
                                        .setTitle(R.string.gl)
                                        .setMessage(R.string.f7)
                                        .addButton(2, R.string.gk) { _, _ -> }.create().show()
                                }
                            }
                        }
                        // Shows the toast whenever the confirmation dialog was not shown, and also
                        // when under review. Example: auditing true, needDouYinConfig true,
                        // isAutoGen true and a name returned shows both the dialog and the
                        // R.string.e9 toast.
                        if (isAuditing || needDouYinConfig != true || isAutoGen.not() || userInfo?.userName == null) {
                            val msg = activity.getString(if (isAuditing) R.string.e9 else R.string.gl)
                            ToastUtils.showToast(activity, msg)
                        }
                        if (isAuditing) {
                            queryAuditState(activity)
                        }
                    } else {
                        ToastUtils.showToast(activity, it.error?.errorMsg)
                    }
                    // Both result LiveData get the same UpdateResult. Observers of either field
                    // see the combined outcome.
                    avatarUpdateResultObservable.value = this
                    nameUpdateResultObservable.value = this
                }
                avatarUpdateStatusObservable.value = false
                nameUpdateStatusObservable.value = false
            }, {
                ToastUtils.showToast(activity, R.string.yb)
                avatarUpdateStatusObservable.value = false
                nameUpdateStatusObservable.value = false
                avatarUpdateResultObservable.value = null
                nameUpdateResultObservable.value = null
            })
    }

    /**
     * Builds the avatar source menu. Each option pairs a label with a key, "album", "shoot" or
     * "douyin", and AvatarOptionClickListener gets the shared AvatarActionCallback. The callback
     * passed here goes to that helper, not to tempProfileCallback.
     */
    fun onModifyAvatar(activity: FragmentActivity, callback: OnModifySingleProfileCallback? = null) {
        getPageParams().apply {
            put("before_content", spipeData.avatarUrl)
            AppLogCompat.onEventV3("account_avatar", this)
        }
        val modifyHelper = AvatarActionCallback(this, activity, callback)
        val options = mutableListOf(
            XGBottomMenuDialog.MenuOption(
                activity.resources.getString(R.string.mb),
                "album"
            ),
            XGBottomMenuDialog.MenuOption(
                activity.resources.getString(R.string.ma),
                "shoot"
            )
        ).apply {
            if (modifyHelper.isDouyinSupport()) {
                // Inserted at index 0, so when supported it is listed first, above album and
                // shoot.
                add(
                    0, XGBottomMenuDialog.MenuOption(
                        activity.resources.getString(R.string.abi),
                        "douyin",
                        iconResources = R.drawable.a0l
                    )
                )
            }
        }
        XGBottomMenuDialog.Builder(activity)
            .setItems(options)
            .setBottomMenuItemClickListener(AvatarOptionClickListener(modifyHelper))
            .create()
            .show()
    }

    /**
     * Opens the description dialog with content as its initial text. The dialog calls back into
     * this view model, and modifyUserDesc reports to the callback stored here.
     */
    fun onModifyDesc(
        activity: FragmentActivity,
        callback: OnModifySingleProfileCallback? = null,
        content: String? = "",
        isDouyin: Boolean = false,
    ) {
        getPageParams().apply {
            put("before_content", spipeData.userDescription)
            AppLogCompat.onEventV3("account_signature", this)
        }
        tempProfileCallback = callback
        val descDialog = EditUserDescDialog(activity, this, content)
        // Clears the callback on dismiss, so a later result from another screen does not reach a
        // closed dialog's caller.
        descDialog.setOnDismissListener {
            setTempOnModifySingleProfileCallback(null)
        }
        descDialog.show()
        if (isDouyin) {
            // The query is skipped if one is already pending, because of auditQueried.
            queryAuditState(activity)
        }
    }

    /**
     * Same flow as onModifyDesc, for the name dialog. modifyUsername reads the callback stored
     * here.
     */
    fun onModifyName(
        activity: FragmentActivity,
        callback: OnModifySingleProfileCallback? = null,
        content: String? = "",
        isDouyin: Boolean = false,
    ) {
        getPageParams().apply {
            put("before_content", spipeData.userName)
            AppLogCompat.onEventV3("account_username", this)
        }
        tempProfileCallback = callback
        val nameDialog = UserNameEditDialog(activity, this, content)
        nameDialog.setOnDismissListener {
            setTempOnModifySingleProfileCallback(null)
        }
        nameDialog.show()
        if (isDouyin) {
            queryAuditState(activity)
        }
    }

    /**
     * Checks only network availability. On failure it shows R.string.yc and the caller returns
     * without changing any status flag.
     */
    private fun canEdit(context: Context): Boolean {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.yc)
            return false
        }
        return true
    }

    /**
     * Authorizes, then uploads only the returned avatar. The name is stored in douyinName but not
     * submitted. Results go through onAvatarUpdateResult with isDouyin true, so the callback
     * passed here gets the bound and unbound notifications.
     */
    fun doSyncDouyinAvatar(activity: FragmentActivity, callback: OnModifySingleProfileCallback?) {
        if (!canEdit(activity)) {
            return
        }
        syncHelper?.doDouyinAuthorize(activity, object : AuthorizeProfileHelper.OnAuthorizeCallback {
            override fun onSuccess(avatar: String?, name: String?, isAuditing: Boolean?) {
                setDouyinAvatarUrlBySync(avatar)
                setDouyinNameBySync(name)
                getPageParams().apply {
                    val avatarAction = AvatarActionTypeHelper.toActionTypeParam(AvatarActionType.DOUYIN)
                    if (!avatarAction.isNullOrEmpty()) {
                        put("action_type", avatarAction)
                    }
                    put("before_content", spipeData.avatarUrl)
                    AppLogCompat.onEventV3("account_avatar_submit", this)
                }
                // Called before the upload starts, so the caller is notified once authorization
                // succeeds, whatever the upload's outcome.
                callback?.onAccountChanged()
                avatarUpdateStatusObservable.value = true
                Observable.create(
                    ProfileUpdateOnSubscribe(
                        context = activity,
                        avatarUrl = avatar
                    )
                )
                    .subscribeOn(Schedulers.asyncThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onAvatarUpdateResult(activity, it, true, AvatarActionType.DOUYIN, callback)
                    }, {
                        onAvatarUpdateError(activity, callback)
                    })
                // Logged when the upload is started, not when it completes.
                ProfileEditLogger.logInteraction("complete edit page sync from douyin success")
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                // A null or empty message shows no toast, but the status is still reset and the
                // failure logged.
                errorMsg?.apply {
                    if (isNotEmpty()) {
                        ToastUtils.showToast(activity, this)
                    }
                }
                avatarUpdateStatusObservable.value = false
                ProfileEditLogger.logInteraction("complete edit page sync from douyin failed,errorMsg:$errorMsg")
            }

            // Cancellation only logs. No status flag or callback is touched.
            override fun onCancel() {
                ProfileEditLogger.logInteraction("complete edit page sync from douyin cancel")
            }
        })
    }

    internal fun getDouyinAvatarUrlBySync(): String? {
        return douyinAvatarUrl
    }

    internal fun setDouyinAvatarUrlBySync(douyinAvatarUrl: String?) {
        this.douyinAvatarUrl = douyinAvatarUrl
    }

    internal fun getDouyinNameBySync(): String? {
        return douyinName
    }

    internal fun setDouyinNameBySync(douyinName: String?) {
        this.douyinName = douyinName
    }

    fun setTempOnModifySingleProfileCallback(callback: OnModifySingleProfileCallback?) {
        this.tempProfileCallback = callback
    }

    fun getTempOnModifySingleProfileCallback(): OnModifySingleProfileCallback? {
        return tempProfileCallback
    }

    /**
     * Gates run in order: network, PGC left-update counts, then the pending guard on avatar and
     * name. Only if all pass are the click event sent and authorization started.
     */
    fun doSyncDouyinProfile(activity: FragmentActivity) {
        if (!canEdit(activity)) {
            return
        }
        if (!checkLeftUpdateTimesValid(activity)) {
            return
        }
        if (this.avatarUpdateStatusObservable.value == true || this.nameUpdateStatusObservable.value == true) {
            ToastUtils.showToast(activity, R.string.eb)
            return
        }
        getPageParams().apply {
            // A fresh object carrying only page_type from the page params, not the full copy.
            val params = JSONObject()
            params.put("page_type", optString("page_type", ""))
            AppLogCompat.onEventV3("account_copy_douyin_click", params)
        }
        syncHelper?.doDouyinAuthorize(
            activity,
            object : AuthorizeProfileHelper.OnAuthorizeCallback {
                override fun onError(integer: Int?, s: String?) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtils.showToast(activity, s)
                    }
                    // The error code goes into the result event as fail_reason.
                    sendDouyinResultEvent(false, integer)
                    ProfileEditLogger.logInteraction("complete edit page sync from douyin failed,errorMsg:$s")
                }

                override fun onSuccess(avatar: String?, name: String?, isAuditing: Boolean?) {
                    setDouyinAvatarUrlBySync(avatar)
                    setDouyinNameBySync(name)
                    sendDouyinResultEvent(true)
                    val pgcAvatarLeftUpdateTimes = getPgcAvatarLeftUpdateTimes()
                    val pgcNameLeftUpdateTimes = getPgcNameLeftUpdateTimes()
                    // With both PGC counts known, the user picks in ProfileEditDialog, which gets
                    // this view model and the values just stored. Otherwise the name and avatar
                    // are submitted straight away with default isAutoGen true.
                    if (pgcAvatarLeftUpdateTimes != null && pgcNameLeftUpdateTimes != null) {
                        if (isAuditing == true) {
                            ToastUtils.showToast(activity, R.string.fr)
                        }
                        ProfileEditDialog(activity, this@ProfileEditViewModel, isAuditing).show()
                    } else {
                        modifyProfileBySyncDouyin(activity, avatar, name, isAuditing)
                    }
                }

                override fun onCancel() {
                    ProfileEditLogger.logInteraction("complete edit page sync from douyin cancel")
                }

            }
        )
    }

    /**
     * Reads the current spipeData.avatarUrl as before_content. Callers invoke it before storing
     * the new URL. The action_type key is left out when the helper returns null or empty.
     */
    private fun sendAvatarDoneEvent(
        avatarActionType: AvatarActionType,
        isAuditing: Boolean,
        isDouyin: Boolean,
        avatarUrl: String?,
    ) {
        getPageParams().apply {
            val action = AvatarActionTypeHelper.toActionTypeParam(avatarActionType)
            if (!action.isNullOrEmpty()) {
                put("action_type", action)
            }
            put("before_content", spipeData.avatarUrl)
            put("result", if (isAuditing) "under_reviewing" else "success")
            put("is_from_douyin", if (isDouyin) 1 else 0)
            put("url", avatarUrl)
            AppLogCompat.onEventV3("account_avatar_done", this)
        }
    }

    /**
     * Like sendAvatarDoneEvent, it must be called before setUserName so before_content holds the
     * old name.
     */
    private fun sendNameDoneEvent(isAuditing: Boolean, isDouyin: Boolean, isAutoGen: Boolean) {
        getPageParams().apply {
            put("before_content", spipeData.userName)
            put("result", if (isAuditing) "under_reviewing" else "success")
            put("is_from_douyin", if (isDouyin) 1 else 0)
            put("is_random", if (isAutoGen) 1 else 0)
            AppLogCompat.onEventV3("account_username_done", this)
        }
    }

    /**
     * Sends only page_type, result and, on failure, fail_reason. A null failReason makes
     * JSONObject.put remove the key, so a failure with no code has no fail_reason.
     */
    private fun sendDouyinResultEvent(isSuccess: Boolean, failReason: Int? = null) {
        val params = JSONObject()
        getPageParams().apply {
            val pageType = optString("page_type", "")
            params.put("page_type", pageType)
        }
        params.put("result", if (isSuccess) "success" else "fail")
        if (!isSuccess) {
            params.put("fail_reason", failReason)
        }
        AppLogCompat.onEventV3("account_copy_douyin_result", params)
    }

    /**
     * Logs the request, then fetches a suggested name. The caller's callback gets the outcome
     * through RecommendNameError and RecommendNameSuccess.
     */
    fun getRecommendName(context: Context, callback: (succ: Boolean, name: String?) -> Unit) {
        getPageParams().apply {
            put("before_content", spipeData.userName)
            AppLogCompat.onEventV3("account_username_random", this)
        }
        Soraka.with(SorakaRetrofit.obtainApi("https://ib.service.example", IAccountApi::class.java)
            .getRecommendName())
            .with(ActivityStack.getValidTopActivity() as? FragmentActivity)
            .setThreadMode(2)
            .setErrorCallBack(RecommendNameError(callback, context))
            .setFastCallBack(RecommendNameSuccess(callback, context))
    }

    /**
     * Built only by queryAuditState. status is 1 when PGC audit info reports auditing and 0
     * otherwise. It is private, so observers can read only auditInfo, userType and
     * authVerifiedInfo.
     */
    class AuditStatus(
        val auditInfo: UserAuditInfo.ProfileInfo?,
        private val status: Int,
        val userType: UserType,
        val authVerifiedInfo: UserAuditInfo.AuthVerifiedInfo?,
    )

    companion object {
        /**
         * Gives code outside the class access to the private account data that this view model
         * reads and writes.
         */
        fun getSpipeData(viewModel: ProfileEditViewModel): ISpipeData = viewModel.spipeData
    }
}
