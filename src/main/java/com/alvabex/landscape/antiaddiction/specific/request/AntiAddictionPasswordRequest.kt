/*
 * Keeps teen mode's password and on/off switch in step with a custom settings endpoint stored
 * under the key "anti_addiction". fetchAntiAddictionConfig reads that value and, on the main
 * thread, turns teen mode on or off to match and copies the server password into shared
 * preferences. saveAntiAddictionConfig merges a new password and switch into the JSON kept
 * locally, posts it, and stores both locally only after the server accepts them. Both run their
 * network call on the async scheduler through a private helper that throws on an empty reply, and
 * both do nothing while the network is off.
 */
package com.alvabex.landscape.antiaddiction.specific.request

import android.text.TextUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager
import com.alvabex.landscape.antiaddiction.specific.data.AntiAddictionData
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.Subscriber
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import org.json.JSONObject

object AntiAddictionPasswordRequest {

    fun fetchAntiAddictionConfig() {
        val builder = UrlBuilder("https://settings.example/vapp/settings/custom/get/")
        builder.addParam("keys", "anti_addiction")
        builder.addParam("format", "json")
        // When offline no request is made and nothing is queued, so local state stays as it was
        // until a later call.
        if (NetworkUtilsCompat.isNetworkOn()) {
            Observable.create(object : Observable.OnSubscribe<Any> {
                override fun call(subscriber: Subscriber<in Any>) {
                    try {
                        subscriber.onNext(
                            queryAntiAddictionPassword(builder)
                        )
                    } catch (e: Throwable) {
                        // Any parse or network failure ends here, and the empty onError below
                        // ignores it, so a failed fetch leaves teen mode and the stored password
                        // unchanged.
                        subscriber.onError(e)
                    }
                }
            }).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                    override fun onNext(o: Any) {
                        if (o is AntiAddictionData) {
                            val antiAddictionObj = o
                            // Turning on needs switch 1 and a non-empty password; switch 1 with an
                            // empty password changes nothing.
                            if (antiAddictionObj.switchState == 1 && !TextUtils.isEmpty(
                                    antiAddictionObj.password
                                )
                            ) {
                                val activity = ActivityStack.getTopActivity()
                                // The check keeps the "open_teen_mode" event and the open call to
                                // the off-to-on change, not every fetch that reports on.
                                if (!AntiAddictionManager.isAntiAddictionEnabled()) {
                                    AppLogCompat.onEventV3(
                                        "open_teen_mode",
                                        "from_page", "other"
                                    )
                                    AntiAddictionManager.openAntiAddictionSuccess(activity)
                                }
                                //本地和线上密码一致则不更改，线上密码为准
                                if (SharedPrefHelper.getInstance()
                                        .getString(
                                            "minors_protect_pwd",
                                            ""
                                        ) == antiAddictionObj.password
                                ) {
                                    // Equal passwords return early, so preferences are written
                                    // only when the server value differs.
                                    return
                                }
                                val editor = SharedPrefHelper.getInstance().getEditor(null)
                                editor.putString(
                                    "minors_protect_pwd",
                                    antiAddictionObj.password
                                )
                                editor.apply()
                            } else if (antiAddictionObj.switchState == 0 && AntiAddictionManager.isAntiAddictionEnabled()) {
                                // Switch 0 closes teen mode only if it is on; any other switch
                                // value, such as 2, falls through and does nothing.
                                AntiAddictionManager.closeAntiAddictionSuccess()
                            }
                        }
                    }
                })
        }
    }

    fun saveAntiAddictionConfig(switch: String, password: String) {
        val builder = UrlBuilder("https://settings.example/vapp/settings/custom/set/")
        var monitorprotectjson =
            SharedPrefHelper.getInstance().getString("minors_protect_json", "")
        val monitor_protect_json: JSONObject
        monitor_protect_json = if (TextUtils.isEmpty(monitorprotectjson)) {
            JSONObject()
        } else {
            // Starting from the stored JSON keeps any other fields it holds; only password and
            // switch are overwritten below. A stored string that is not valid JSON makes
            // JSONObject throw here, on the caller's thread.
            JSONObject(monitorprotectjson)
        }
        monitor_protect_json.put("password", password)
        // The switch is sent as a string; the fetch side reads it with optInt, which turns "1"
        // into 1, so both paths agree.
        monitor_protect_json.put("switch", switch)
        builder.addParam("key", "anti_addiction")
        builder.addParam("value", monitor_protect_json.toString())
        builder.addParam("format", "json")
        if (NetworkUtilsCompat.isNetworkOn()) {
            Observable.create(object : Observable.OnSubscribe<Any> {
                override fun call(subscriber: Subscriber<in Any>) {
                    try {
                        // The URL and the POST parameters both come from the same builder, so key,
                        // value and format go to the server together.
                        subscriber.onNext(setAntiAddictionPassword(builder.toString(), builder))
                    } catch (e: Throwable) {
                        subscriber.onError(e)
                    }
                }
            }).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                    override fun onNext(o: Any) {
                        if (o is AntiAddictionData) {
                            // Only status 0 counts as accepted; the captured JSON and password are
                            // written together so "minors_protect_json" and "minors_protect_pwd"
                            // match.
                            if (o.statusCode == 0) {
                                val editor = SharedPrefHelper.getInstance().getEditor(null)
                                editor.putString(
                                    "minors_protect_json",
                                    monitor_protect_json.toString()
                                )
                                editor.putString("minors_protect_pwd", password)
                                editor.apply()
                            }
                        }
                    }
                })
        }
    }

    /**
     * The reply nests a JSON string inside data.anti_addiction, so it is parsed twice; a missing
     * data or base_resp object throws, and the error reaches onError.
     */
    private fun queryAntiAddictionPassword(builder: UrlBuilder): AntiAddictionData {
        var result = AntiAddictionData()
        try {
            val res = NetworkUtilsCompat.executeGet(-1, builder.toString())
            if (!StringUtils.isEmpty(res)) {
                val root = JSONObject(res)
                val data = root.optJSONObject("data")
                val anti_addiction_str = data.optString("anti_addiction")
                val anti_addiction_json = JSONObject(anti_addiction_str)
                val psw = anti_addiction_json.optString("password")
                // optInt gives 0 when switch is absent, which the caller treats as off and closes
                // teen mode if it is on.
                val switch = anti_addiction_json.optInt("switch")
                val store_version = anti_addiction_json.optString("store_version")
                result.password = psw
                result.setStoreVersion(store_version)
                result.switchState = switch
                val base_resp = root.optJSONObject("base_resp")
                result.statusCode = base_resp.optInt("status_code")
            } else {
                throw IllegalStateException("empty response")
            }
        } catch (e: Throwable) {
            throw e
        }
        return result
    }

    /**
     * Only base_resp.status_code is read from the reply; if that field is missing, optInt yields
     * 0, which the caller treats as success.
     */
    private fun setAntiAddictionPassword(
        url: String,
        builder: UrlBuilder
    ): AntiAddictionData {
        var result = AntiAddictionData()
        try {
            val res: String = NetworkUtilsCompat.executePost(
                4096,
                url,
                builder.params
            )
            if (!StringUtils.isEmpty(res)) {
                val root = JSONObject(res)
                val base_resp = root.optJSONObject("base_resp")
                result.statusCode = base_resp.optInt("status_code")
            } else {
                throw IllegalStateException("empty response")
            }
        } catch (e: Throwable) {
            throw e
        }
        return result
    }
}
