/*
 * Drives the profile edit screen: it logs events, offers avatar sources, fetches a recommended
 * user name and imports the avatar from Douyin. onClickAvatar builds a bottom menu whose clicks
 * are passed to MenuItemClickHandler with an AvatarActionHandler, which can start
 * doDouyinAuthorize. Asynchronous results reach the view through getView(), and callers get them
 * through the Kotlin callbacks. Every method first asks the shared companion fixer, and a non-null
 * result replaces the method's own body.
 */
package com.alvabex.profile.edit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.ToastUtils
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.image.Image
import com.alvabex.profile.edit.dialog.AvatarActionType
import com.alvabex.profile.edit.dialog.toActionName
import com.alvabex.profile.edit.helper.AuthorizeProfileHelper
import com.alvabex.profile.edit.helper.AvatarFileHolder
import com.alvabex.soraka.build
import com.alvabex.soraka.SorakaClient
import com.alvabex.utility.XGUIUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class ProfileEditPresenter(context: Context, profileView: EditProfileView) {

    companion object {
        /**
         * Shared by all instances. Each method copies it into a local first, so the null check and
         * the call use the same instance.
         */
        @Volatile
        private var fixer: IFixer? = null
    }

    /**
     * Declared inner so that it can use the presenter's getView, spipeData and doDouyinAuthorize.
     */
    inner class AvatarActionHandler {
        fun onAvatarActionClick(type: AvatarActionType) {
            val fixer = fixer
            if (fixer != null && fixer.fix(
                    "onAvatarActionClick",
                    "(Lcom/alvabex/profile/edit/dialog/AvatarActionType;)V",
                    this,
                    arrayOf<Any>(type)
                ) != null
            ) return
            // Only DOUYIN starts work here, passing copy=true, so neither the copy-click event nor
            // the title update happens. Every type still reaches the click logging below.
            when (type) {
                AvatarActionType.ALBUM -> {}
                AvatarActionType.DOUYIN -> doDouyinAuthorize(true)
                else -> {}
            }
            val actionStr = type.toActionName()
            // A fresh JSONObject is used when the view has no page params. action_type is left out
            // when toActionName gives null or empty.
            val params = getView().pageParams ?: JSONObject()
            if (!actionStr.isNullOrEmpty()) {
                params.put("action_type", actionStr)
            }
            params.put("before_content", spipeData.avatarUrl)
            AppLogCompat.onEventV3("account_avatar_method_click", params)
        }

        fun isDouyinSupport(): Boolean {
            val fixer = fixer
            // Without a fixer, or when the fixer returns null, the answer comes from
            // IAccountService. Otherwise the fixer's value is cast to Boolean.
            return if (fixer == null) ServiceManager.getService(IAccountService::class.java).isDouyinAppSupportAuthorization() else {
                val value = fixer.fix("isDouyinSupport", "()Z", this, arrayOf<Any>())
                (if (value == null) ServiceManager.getService(IAccountService::class.java).isDouyinAppSupportAuthorization() else value.value) as Boolean
            }
        }
    }

    private val context: Context = context
    private val view: EditProfileView = profileView
    /**
     * Nullable. The avatar menu and Douyin authorization only run when this is a FragmentActivity.
     */
    private var activity: Activity? = XGUIUtils.safeCastActivity(context)
    private val spipeData: ISpipeData = ServiceManager.getService(
        IAccountService::class.java
    ).iSpipeData
    private var profileHelper: AvatarFileHolder? = AvatarFileHolder()
    private var douyinAuthHelper: AuthorizeProfileHelper? = AuthorizeProfileHelper()
    private var isRecommending = false
    /**
     * Both fields are set together only by a successful Douyin authorization.
     */
    private var avatarUri: String? = null
    private var avatarUrl: String? = null

    /**
     * Asynchronous handlers call this rather than reading view, so a view returned by the fixer
     * also applies to them.
     */
    fun getView(): EditProfileView {
        val fixer = fixer
        if (fixer != null) {
            val value = fixer.fix("getView", "()Lcom/alvabex/profile/edit/IEditProfileView;", this, arrayOf<Any>())
            if (value != null) return value.value as EditProfileView
        }
        return view
    }

    fun getContext(): Context {
        val fixer = fixer
        if (fixer != null) {
            val value = fixer.fix("getContext", "()Landroid/content/Context;", this, arrayOf<Any>())
            if (value != null) return value.value as Context
        }
        return context
    }

    /**
     * The callback gets (true, name) on success and otherwise (false, message). The message is the
     * server's description or string yb, and it is empty when there is no activity.
     */
    fun getRecommendName(callback: (Boolean, String) -> Unit) {
        val fixer = fixer
        if (fixer == null || fixer.fix(
                "getRecommendName",
                "(Lkotlin/jvm/functions/Function2;)V",
                this,
                arrayOf<Any>(callback)
            ) == null
        ) {
            // The view is made editable for the duration of the request and set back to false when
            // it ends, on both the exception path and the response path.
            view.setEditable(true)
            isRecommending = true
            val params = view.pageParams ?: JSONObject()
            params.put("before_content", spipeData.userName)
            AppLogCompat.onEventV3("account_username_random", params)
            // The request is bound to the top activity when that is a FragmentActivity, or to null
            // otherwise, and uses a retry count of 2.
            val create = SorakaClient.getService2(
                "https://api.example",
                IAccountApi::class.java
            ).getRecommendName().build()
            create.bind(
                ActivityStack.getValidTopActivity() as? FragmentActivity
            ).setRetryCount(2).exception {
                callback(
                    false,
                    activity?.getString(R.string.yb) ?: ""
                )
                getView().setEditable(false)
            }.execute { response ->
                var data: JSONObject?
                var text: String? = null
                val jsonObject = JSONObject(response)
                // A missing message defaults to "failed", so only an explicit "success" counts.
                // For example, {"message":"success","data":{"recommend_name":"Kai"}} gives
                // callback(true, "Kai"), while a missing recommend_name gives "" and so the
                // failure path with yb.
                if (jsonObject.optString("message", "failed") == "success") {
                    data = jsonObject.optJSONObject("data")
                    if (data != null) text = data.optString("recommend_name")
                    if (text != null && text.isNotEmpty()) callback(true, text) else callback(
                        false,
                        activity?.getString(R.string.yb) ?: ""
                    )
                } else {
                    data = jsonObject.optJSONObject("data")
                    // optString returns "" for a missing key, so text stays null only when data is
                    // absent. That is the only case that falls back to yb; data without a
                    // description passes an empty message.
                    if (data != null) text = data.optString("description")
                    if (text == null) text =
                        activity?.getString(R.string.yb) ?: ""
                    callback(false, text)
                }
                getView().setEditable(false)
            }
        }
    }

    fun onClickAvatar(context: Context) {
        val fixer = fixer
        if (fixer == null || fixer.fix(
                "onClickAvatar",
                "(Landroid/content/Context;)V",
                this,
                arrayOf<Any>(context)
            ) == null
        ) {
            // The current avatar URL is logged before anything is shown, even when the menu then
            // cannot open.
            val params = view.pageParams ?: JSONObject()
            params.put("before_content", spipeData.avatarUrl)
            AppLogCompat.onEventV3("account_avatar", params)
            if (activity is FragmentActivity) {
                val avatarActionHandler = AvatarActionHandler()
                val itemsMutable = mutableListOf<XGBottomMenuDialog.MenuOption>()
                itemsMutable.add(
                    XGBottomMenuDialog.MenuOption(
                        context.resources.getString(R.string.mb),
                        "album"
                    )
                )
                itemsMutable.add(
                    XGBottomMenuDialog.MenuOption(
                        context.resources.getString(R.string.ma),
                        "shoot"
                    )
                )
                // Inserted at index 0, so the order becomes douyin, album, shoot. Without Douyin
                // support only album and shoot are shown.
                if (avatarActionHandler.isDouyinSupport()) {
                    itemsMutable.add(
                        0,
                        XGBottomMenuDialog.MenuOption(
                            context.resources.getString(R.string.abi),
                            "douyin",
                            iconResources = R.drawable.a0l
                        )
                    )
                }
                XGBottomMenuDialog.Builder(context).setItems(itemsMutable)
                    .setBottomMenuItemClickListener(
                        MenuItemClickHandler(
                            avatarActionHandler
                        )
                    )
                    .create()
                    .show()
            }
        }
    }

    /**
     * copy=false adds the copy-click event, the optional tip dialog and the title update. Both
     * values share the binding, result event and callback, which gets true on success and false on
     * cancel or error. If the activity is not a FragmentActivity or there is no helper, nothing
     * runs and the callback is never invoked.
     */
    fun doDouyinAuthorize(copy: Boolean, callback: ((Boolean) -> Unit)? = null) {
        val fixer = fixer
        if (fixer == null || fixer.fix(
                "doDouyinAuthorize",
                "(ZLkotlin/jvm/functions/Function1;)V",
                this,
                arrayOf(copy, callback)
            ) == null
        ) {
            if (!copy) {
                val jsonObject = JSONObject()
                val pageParams = view.pageParams
                // When pageParams is null the value is null, and JSONObject.put with null removes
                // the key, so page_type is left out. A missing key gives "".
                jsonObject.put(
                    "page_type",
                    pageParams?.optString("page_type", "")
                )
                AppLogCompat.onEventV3("account_copy_douyin_click", jsonObject)
            }
            val currentActivity = activity
            if (currentActivity is FragmentActivity) {
                douyinAuthHelper?.doDouyinAuthorize(
                    currentActivity,
                    object : AuthorizeProfileHelper.OnAuthorizeCallback {
                        override fun onSuccess(url: String?, uri: String?, needTip: Boolean?) {
                            // The view is bound before the fields, toast, event and callback are
                            // updated, so the callback runs after the screen already shows the new
                            // avatar.
                            getView().bindItem(
                                AvatarActionData(
                                    Image(
                                        url
                                    ), AvatarActionType.DOUYIN
                                )
                            )
                            if (!copy) {
                                // The tip dialog appears only when needTip is exactly true. A null
                                // needTip counts as no tip.
                                if (needTip == true) {
                                    LandscapeDialog.Builder(activity as FragmentActivity).setTitle(R.string.gl)
                                        .setMessage(R.string.f7).addButton(
                                            2,
                                            R.string.gk,
                                            DialogInterface.OnClickListener { _, _ -> }
                                        )
                                        .create().show()
                                }
                                getView().setTitle(uri)
                            }
                            avatarUrl = url
                            avatarUri = uri
                            ToastUtils.showToast(getContext(), R.string.gl)
                            sendDouyinResultEvent(true)
                            callback?.invoke(true)
                            ProfileEditLogger.logInteraction("simple edit page sync from douyin success")
                        }

                        override fun onCancel() {
                            callback?.invoke(false)
                            ProfileEditLogger.logInteraction("simple edit page sync from douyin cancel")
                        }

                        override fun onError(error: Int?, errorMsg: String?) {
                            // Only a non-empty message is toasted, but the error code is always
                            // forwarded to the result event.
                            if (!errorMsg.isNullOrEmpty()) {
                                ToastUtils.showToast(getContext(), errorMsg)
                            }
                            sendDouyinResultEvent(false, error)
                            callback?.invoke(false)
                            ProfileEditLogger.logInteraction("simple edit page sync from douyin failed,errorMsg:$errorMsg")
                        }
                    })
            }
        }
    }

    /**
     * Logs result "success" or "fail" with the page type. fail_reason is added only on failure,
     * and a null errorCode is dropped by JSONObject.put, so onError(null, msg) logs only page_type
     * and result "fail".
     */
    private fun sendDouyinResultEvent(status: Boolean, errorCode: Int? = null) {
        val fixer = fixer
        if (fixer == null || fixer.fix(
                "sendDouyinResultEvent",
                "(ZLjava/lang/Integer;)V",
                this,
                arrayOf(status, errorCode)
            ) == null
        ) {
            val jsonObject = JSONObject()
            val pageParams = view.pageParams
            jsonObject.put(
                "page_type",
                pageParams?.optString("page_type", "")
            )
            jsonObject.put("result", if (status) "success" else "fail")
            if (!status) {
                jsonObject.put("fail_reason", errorCode)
            }
            AppLogCompat.onEventV3("account_copy_douyin_result", jsonObject)
        }
    }
}
