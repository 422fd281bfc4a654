/*
 * Builds and immediately shows a bottom menu for choosing a background image, and logs each show,
 * choice and cancel as a pgc_picture_window event carrying the caller's sourceParams. Choosing the
 * douyin entry checks the network and then launches AuthorizeActivity for a result. A returned
 * background URL is passed to uploadBgImg, whose success branch stores the URL, posts an
 * AvatarEvent and logs pgc_picture_setting. The other two entries only log their choice. Every
 * event payload goes through addSourceParamsTo, so the source map is merged into each one.
 */
package com.alvabex.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.Logger
import com.bytedance.sdk.account.controller.e
import com.bytedance.sdk.account.c.a.c.c
import com.alvabex.account.IAccountService
import com.alvabex.account.event.AvatarEvent
import com.alvabex.account.protocol.PlatformItem
import com.alvabex.base.extension.askForResult
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.intent.SafeIntentUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.account.activity.AuthorizeActivity
import com.ss.android.article.video.landscape.R
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

/**
 * use to upload bg img
 */
class ChooseBgImgDialog(private val context: Activity, private val sourceParams: Map<String, String>?) {

    /**
     * Construction has a side effect: creating an instance shows the dialog at once, so
     * Factory.showDialog only needs to call the constructor.
     */
    init {
        val item1 = XGBottomMenuDialog.MenuOption(context.getString(R.string.cn), "douyin", iconResources = R.drawable.a0l)
        val item2 = XGBottomMenuDialog.MenuOption(context.getString(R.string.cm), "gallery")
        val item3 = XGBottomMenuDialog.MenuOption(context.getString(R.string.co), "album")
        val dataList = mutableListOf<XGBottomMenuDialog.MenuOption>(item2, item3)
        // The douyin option goes in at index 0 only when the account service reports authorization
        // support, so the menu reads douyin, gallery, album or just gallery, album.
        if (ServiceManager.getService(IAccountService::class.java).isDouyinAppSupportAuthorization) {
            dataList.add(0, item1)
        }
        val dialog = XGBottomMenuDialog.Builder(context)
                .setItems(dataList)
                .setBottomMenuItemClickListener(fun(data, item, _): Boolean {
                    when (item.id) {
                        item1.id -> {
                            syncDouyinBgImg()
                        }
                        item2.id -> {
                            sendPgcPicWindowEvent("default")
                        }
                        item3.id -> {
                            onPhotoAlbumClick()
                        }
                    }
                    return false
                })
                .setBottomMenuCancelClickListener { sendPgcPicWindowEvent("cancel") }
                .setOnCancelListener { sendPgcPicWindowEvent("cancel") }
                .create()
        // The show event is logged from the listener, so it fires when the dialog actually appears
        // after show() below.
        dialog.setOnShowListener { sendPgcPicWindowEvent("show") }
        dialog.show()
    }


    private fun syncDouyinBgImg() {
        // When offline, a gd toast is shown and no authorization screen is launched.
        if (!NetworkUtilsCompat.isNetworkOn()) {
            ToastUtils.showToast(context, R.string.gd)
            return
        }
        val intent = AuthorizeActivity.getProfileAuthIntent(context)
        SafeIntentUtils.putStringExtra(intent, "platform", PlatformItem.DOUYIN.mName)
        SafeIntentUtils.putStringExtra(intent, "why_auth", "bg")

        // askForResult is only reached for a FragmentActivity host, so for any other Activity the
        // tap does nothing after the network check.
        if (context is FragmentActivity) {
            context.askForResult(intent) { resultCode, data ->
                val toastResId = if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK, a null data intent or an empty URL returns without any
                    // toast.
                    if (data == null) {
                        return@askForResult
                    }
                    // If the default-background flag is set, the gj toast is shown instead of
                    // uploading.
                    val defaultImg = SafeIntentUtils.getBooleanExtraSafe(data, "oauth_profile_is_background_default", false)
                    if (defaultImg) {
                        R.string.gj
                    } else {
                        val url = SafeIntentUtils.getStringExtraSafe(data, "oauth_profile_with_background")
                        if (url.isNullOrEmpty()) {
                            return@askForResult
                        }
                        uploadBgImg(url, "douyin", object : UploadBgImgCallback{
                            override fun onSuccess() {
                                sendPgcPicWindowEvent("douyin")
                            }

                            override fun onFail() {
                                ToastUtils.showToast(context, R.string.gd)
                            }
                        })
                        // Returning here skips the shared toast below, because feedback comes from
                        // uploadBgImg and its callback.
                        return@askForResult
                    }
                } else {
                    if (data != null) {
                        SafeIntentUtils.getBooleanExtraSafe(data, "oauth_profile_result_status", false)
                    }
                    // Any result code other than RESULT_OK, including a cancel, ends with the gc
                    // toast.
                    R.string.gc
                }
                ToastUtils.showToast(context, toastResId)
            }
        }
    }

    /**
     * Only logs the custom choice, and only when the host is a FragmentActivity.
     */
    private fun onPhotoAlbumClick() {
        if (context !is FragmentActivity) {
            return
        }
        sendPgcPicWindowEvent("custom")
    }

    /**
     * Created from context on the first upload and reused for later ones.
     */
    private val informationApi : com.bytedance.sdk.account.c.c by lazy {
        e.e(context)
    }

    private fun uploadBgImg(url: String, type: String, callback: UploadBgImgCallback?) {
        val api = informationApi
        val bgInfo = JSONObject()
        bgInfo.put("app_background_url", url)
        // An empty params map is sent alongside the JSON body that holds app_background_url.
        val params = emptyMap<String, String>()
        api.a(params, bgInfo, object: com.bytedance.sdk.account.c.a.c.a_2() {
            // Shows the response's g text when present, otherwise the ge string, then reports
            // failure; the douyin caller then toasts gd as well, so two toasts appear.
            override fun a(apiResponse: c?, i: Int) {
                val focusMsg = apiResponse?.g
                if (focusMsg.isNullOrEmpty()) {
                    ToastUtils.showToast(context, R.string.ge)
                } else  {
                    ToastUtils.showToast(context, focusMsg)
                }
                callback?.onFail()
            }

            override fun a(apiResponse: c?) {
                // The success string depends on type: gm for douyin and gf for anything else.
                val focusMsg = if(type == "douyin") R.string.gm else R.string.gf
                ToastUtils.showToast(context, focusMsg)
                val service = ServiceManager.getService(IAccountService::class.java)
                service?.iSpipeData?.setBackgroundImageUrl(url)
                BusProvider.post(AvatarEvent(url))
                try {
                    val params = JSONObject()
                    params.put("status", "save")
                    params.put("picture_type", type)
                    // PictureUrlFilter drops any picture_url entry from sourceParams, so the
                    // uploaded url is the only picture_url value logged.
                    addSourceParamsTo(params, PictureUrlFilter)
                    params.put("picture_url", url)
                    AppLogCompat.onEventV3("pgc_picture_setting", params)
                } catch (ex: Exception) {
                    Logger.d(ex.message)
                }
                // onSuccess runs last, so the douyin caller's pgc_picture_window event is logged
                // after pgc_picture_setting.
                callback?.onSuccess()
            }

            override fun e(apiBase: com.bytedance.sdk.account.api.a.b?) {
                // Casts its argument to c and reuses the success override above.
                this.a(apiBase as c?)
            }

        })
    }

    private fun sendPgcPicWindowEvent(actionType:String) {
        // If building or sending the event throws, the exception message is logged at debug level
        // and the event is dropped.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("action_type", actionType)
            addSourceParamsTo(jsonObject)
            AppLogCompat.onEventV3("pgc_picture_window", jsonObject)
        } catch (ex: Exception) {
            Logger.d(ex.message)
        }
    }

    private fun addSourceParamsTo(event: JSONObject, filter: ((Map.Entry<String, String>) -> Boolean)? = null) {
        // Null sourceParams adds nothing. Otherwise every entry that passes the filter (all
        // entries when filter is null) is copied and overwrites same-named keys: an action_type
        // entry in sourceParams replaces the one set earlier.
        val params = sourceParams ?: return
        params.filter(filter ?: { true }).forEach {
            event.put(it.key, it.value)
        }
    }

    /**
     * showDialog returns the instance, but the dialog is already showing by then.
     */
    companion object Factory {
        fun showDialog(context: Activity, sourceParams: Map<String, String>?): ChooseBgImgDialog {
            return ChooseBgImgDialog(context, sourceParams)
        }
    }
}
