/*
 * A portrait helper screen that runs one profile-editing flow chosen by the "category" extra
 * (name, avatar or phone). It reports the outcome as a JSON object to a callback and then
 * finishes. start stores the callback in a companion field before launching, so results reach a
 * caller only when the screen is opened through start. The name flow goes through
 * ProfileEditViewModel, whose result is observed from onCreate, while the avatar and phone flows
 * report from their own listeners. The static callback is cleared in onDestroy.
 */
package com.alvabex.accountservice

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alvabex.utility.JsonUtil
import com.alvabex.account.AccountChangeListener
import com.alvabex.account.IAccountService
import com.alvabex.account.JsonResultCallback
import com.alvabex.account.NameInputDialog
import com.alvabex.account.protocol.IAccountDialogBindingCalback
import com.alvabex.base.utils.ToastUtils
import com.alvabex.framework.ui.TitleBarActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.profile.edit.ProfileEditViewModel
import com.alvabex.profile.edit.UpdateResult
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.account.bind.AccountBindingDialogs
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

class ModifyUserInfoHelperActivity : TitleBarActivity() {

    private var category: String? = ""
    private var extras: Bundle? = null

    private var viewModel: ProfileEditViewModel? = null

    /**
     * This flag is kept only in memory, so an activity recreated by the system starts with it
     * false again.
     */
    private var flowStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The observer is bound to this activity's lifecycle, so name results are delivered only
        // while the screen is active.
        viewModel = ViewModelProviders.of(this).get(ProfileEditViewModel::class.java)
        viewModel?.nameUpdateResultObservable?.observe(this, updateObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static callback so it does not outlive this screen; a later start sets
        // a new one.
        callback = null
    }

    // Reports the result of a user name change to the callback and closes the page
    private val updateObserver = Observer<UpdateResult> { updateResult ->
        if (updateResult != null && updateResult.success) {
            // A null UpdateResult falls into the else branch and counts as a failure. Both
            // branches send whatever name the account data currently holds.
            val userName = ServiceManager.getService(IAccountService::class.java).iSpipeData.userName
            val jsonObject = JSONObject()

            JsonUtil.put(jsonObject, "success", true)
            JsonUtil.put(jsonObject, "name", userName)
            callback?.onSuccess(jsonObject)
        } else {
            val jsonObject = JSONObject()
            val userName = ServiceManager.getService(IAccountService::class.java).iSpipeData.userName
            JsonUtil.put(jsonObject, "success", false)
            JsonUtil.put(jsonObject, "name", userName)
            callback?.onError(jsonObject)
        }
        // Every name result, success or failure, closes the screen.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Extras are read on the first resume only, so coming back to this page does not run the
        // chosen flow again.
        if (flowStarted) return
        flowStarted = true
        // The extras are read from the nested bundle under "bundle", as written by start.
        extras = SafeIntentUtils.getBundleExtraSafe(intent, "bundle")
        category = extras?.getString("category")
        // An absent or unrecognized category starts no flow and reports nothing, leaving the
        // screen open.
        if (category != null) {
            when (category) {
                "name" -> {
                    modifyUserName(this, callback)
                }
                "avatar" -> {
                    modifyAvatar(this, callback)
                }
                "phone" -> {
                    onBindPhone(this, callback)
                }
            }
        }
    }

    private fun modifyUserName(context: Context, resultCallback: JsonResultCallback?) {
        val iSpipeData = ServiceManager.getService(IAccountService::class.java).iSpipeData
        NameInputDialog.Builder().setOldName(iSpipeData.userName).setCallBack(
                object : NameInputDialog.CallBack {
                    override fun onConfirm(text: String?) {
                        // Empty or null input only shows a toast and sends no request. A non-empty
                        // name goes to the view model, whose result reaches updateObserver.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showToast(context, R.string.e8)
                        } else {
                            viewModel?.modifyUsername(context, text as String, false)
                        }
                    }

                    // Cancelling closes the screen without invoking the callback.
                    override fun onCancel(s: String?) {
                        finish()
                    }

                }).build(context).show()
    }

    /**
     * The avatar URL arrives as the ticket argument of onMobileBound, and a failure arrives
     * through onMobileUnbound; onAccountChanged is ignored.
     */
    private fun modifyAvatar(context: Context, resultCallback: JsonResultCallback?) {
        viewModel?.onModifyAvatar(this, object : AccountChangeListener {
            override fun onAccountChanged() {
            }

            // Example: a ticket string becomes {avatar_url: ticket, success: true}, which is sent
            // to onSuccess before the screen closes.
            override fun onMobileBound(ticket: String?) {
                val jsonObject = JSONObject()
                JsonUtil.put(jsonObject, "avatar_url", ticket)
                JsonUtil.put(jsonObject, "success", true)
                resultCallback?.onSuccess(jsonObject)
                finish()
            }

            // A failure sends avatar_url as null together with success false to onError.
            override fun onMobileUnbound(ticket: String?) {
                val jsonObject = JSONObject()
                JsonUtil.put(jsonObject, "avatar_url", null)
                JsonUtil.put(jsonObject, "success", false)
                resultCallback?.onError(jsonObject)
                finish()
            }

        })
    }

    /**
     * Source and position are fixed values here, unlike the logout path, which passes the sign-out
     * values.
     */
    private fun onBindPhone(context: Context, resultCallback: JsonResultCallback?) {
        val bundle = Bundle()
        bundle.putString("source", "others")
        bundle.putString("position", "click_others")
        AccountBindingDialogs.showBindingMobileDialog(this, bundle, object : IAccountDialogBindingCalback {
            override fun onBind() {
                val jsonObject = JSONObject()
                JsonUtil.put(jsonObject, "success", true)
                resultCallback?.onSuccess(jsonObject)
                finish()
            }

            // Cancelling reports {success: false} through onError and closes the screen.
            override fun onCancel() {
                val jsonObject = JSONObject()
                JsonUtil.put(jsonObject, "success", false)
                resultCallback?.onError(jsonObject)
                finish()
            }

        })
    }

    companion object {
        /**
         * Because this field is static, one callback is shared by all instances. It is set before
         * launch and read when a flow runs.
         */
        private var callback: JsonResultCallback? = null

        fun setCallback(resultCallback: JsonResultCallback?) {
            callback = resultCallback
        }

        /**
         * Stores resultCallback, then launches the activity with the category inside a nested
         * bundle. For example, category "phone" leads onResume to onBindPhone.
         */
        fun start(context: Context, category: String, resultCallback: JsonResultCallback) {
            setCallback(resultCallback)
            val bundle = Bundle()
            bundle.putString("category", category)
            val intent = Intent(context, ModifyUserInfoHelperActivity::class.java)
            SafeIntentUtils.putBundleExtra(intent, "bundle", bundle)
            SafeIntentUtils.putIntExtra(intent, "activity_trans_type", 2)
            context.startActivity(intent)
        }
    }

}
