/*
 * Keeps the debug lists of hosts and paths that bypass the BOE test environment, and in debug mode
 * adds environment header interceptors to the Retrofit client. Every member first offers its call
 * to hotFixer by method name and JVM descriptor. A non-null result replaces the normal body;
 * otherwise the body runs. There are two pairs of string lists, selected and all, each stored in
 * the developer_pass_boe preference file under its own key through loadPassList and savePassList.
 * boePassJson calls ensureBoeByPassInit before reading, so the selected lists are seeded from
 * getDefaultPassJson on first use.
 */
package com.alvabex.base.network

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bytedance.ttnet.utils.RetrofitUtils
import com.google.gson.reflect.TypeToken
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.utils.DebugUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.SharedPrefHelper
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BypassConfig {
    @Volatile
    private var hotFixer: IFixer? = null

    @JvmStatic
    val selectHosts: List<String>
        get() = if (hotFixer != null) {
            // The hook's value is cast unchecked: a non-List throws ClassCastException here, while
            // the element types are not checked.
            val fix = hotFixer!!.fix("getSelectHostsList", "()Ljava/util/List;", null, arrayOf())
            if (fix != null) {
                fix.value as List<String>
            } else {
                loadPassList("developer_key_pass_select_host")
            }
        } else {
            loadPassList("developer_key_pass_select_host")
        }

    @JvmStatic
    private fun loadPassList(key: String): List<String> {
        if (hotFixer != null) {
            // The hook for getBoePassList receives the key, so one hook covers reads of all four
            // lists.
            val fix = hotFixer!!.fix("getBoePassList", "(Ljava/lang/String;)Ljava/util/List;", null, arrayOf(key))
            if (fix != null) {
                return fix.value as List<String>
            }
        }
        // TypeToken carries the generic List<String?> type, which erasure would otherwise lose
        // when the stored list is deserialized with Gson.
        return SharedPrefHelper.getInstance().getList("developer_pass_boe", key, object : TypeToken<List<String?>?>() {}.type)
    }

    @JvmStatic
    fun initInterceptor(context: Context) {
        if (hotFixer != null) {
            // A non-null hook result means the hook did the setup, so nothing is registered here.
            val fix = hotFixer!!.fix("initInterceptor", "(Landroid/content/Context;)V", null, arrayOf(context))
            if (fix != null) {
                return
            }
        }
        // Interceptors are added only in debug mode, and only when exactly one of key_enable_ppe
        // and key_enable_boe is set; with both or neither set, none is registered.
        if (SettingDebugUtils.isDebugMode()) {
            if (DebugUtils.getInstance().getBoolean("key_enable_ppe", false) && !DebugUtils.getInstance().getBoolean("key_enable_boe", false)) {
                val ppeEnv = DebugUtils.getInstance().getString("key_ppe_name", "")
                RetrofitUtils.addInterceptor(EnvHeaderInterceptor(ppeEnv, "ppe"))
            }
            if (!DebugUtils.getInstance().getBoolean("key_enable_ppe", false) && DebugUtils.getInstance().getBoolean("key_enable_boe", false)) {
                // With no stored BOE name, prod becomes the channel that the interceptor sends as
                // X-TT-ENV.
                val boeEnv = DebugUtils.getInstance().getString("key_boe_name", "prod")
                RetrofitUtils.addInterceptor(EnvHeaderInterceptor(boeEnv, "boe"))
            }
        }
    }

    @JvmStatic
    private fun savePassList(key: String, list: List<String>) {
        if (hotFixer != null) {
            // One hook for saveBoePassList receives both the key and the list, so it covers writes
            // of all four lists.
            val fix = hotFixer!!.fix("saveBoePassList", "(Ljava/lang/String;Ljava/util/List;)V", null, arrayOf<Any>(key, list))
            if (fix != null) {
                return
            }
        }
        // Uses the same file and key that loadPassList reads, which pairs each save with its
        // matching getter.
        SharedPrefHelper.getInstance().setList("developer_pass_boe", key, list)
    }

    @JvmStatic
    fun saveSelectHosts(selectHosts: List<String>) {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("saveSelectHostsList", "(Ljava/util/List;)V", null, arrayOf<Any>(selectHosts))
            if (fix != null) {
                return
            }
        }
        // Selected and full lists use distinct keys in one preference file, so changing the
        // selection leaves the full list as stored.
        savePassList("developer_key_pass_select_host", selectHosts)
    }

    @JvmStatic
    val selectPaths: List<String>
        get() {
            if (hotFixer != null) {
                val fix = hotFixer!!.fix("getSelectPathsList", "()Ljava/util/List;", null, arrayOf())
                if (fix != null) {
                    return fix.value as List<String>
                }
            }
            return loadPassList("developer_key_pass_select_path")
        }

    @JvmStatic
    fun saveSelectPaths(selectPaths: List<String>) {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("saveSelectPathsList", "(Ljava/util/List;)V", null, arrayOf<Any>(selectPaths))
            if (fix != null) {
                return
            }
        }
        savePassList("developer_key_pass_select_path", selectPaths)
    }

    @JvmStatic
    val allHosts: List<String>
        get() {
            if (hotFixer != null) {
                val fix = hotFixer!!.fix("getAllHostsList", "()Ljava/util/List;", null, arrayOf())
                if (fix != null) {
                    return fix.value as List<String>
                }
            }
            return loadPassList("developer_key_pass_all_host")
        }

    @JvmStatic
    fun saveAllHosts(allHosts: List<String>) {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("saveAllHostsList", "(Ljava/util/List;)V", null, arrayOf<Any>(allHosts))
            if (fix != null) {
                return
            }
        }
        savePassList("developer_key_pass_all_host", allHosts)
    }

    @JvmStatic
    fun getAllPaths(): List<String> {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("getAllPathsList", "()Ljava/util/List;", null, arrayOf())
            if (fix != null) {
                return fix.value as List<String>
            }
        }
        return loadPassList("developer_key_pass_all_path")
    }

    @JvmStatic
    fun saveAllPaths(allPaths: List<String>) {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("saveAllPathsList", "(Ljava/util/List;)V", null, arrayOf<Any>(allPaths))
            if (fix != null) {
                return
            }
        }
        savePassList("developer_key_pass_all_path", allPaths)
    }

    @JvmStatic
    val boePassJson: JSONObject
        get() {
            if (hotFixer != null) {
                val fix = hotFixer!!.fix("getBoePassJsonObj", "()Lorg/json/JSONObject;", null, arrayOf())
                if (fix != null) {
                    return fix.value as JSONObject
                }
            }
            // Seeding runs first so that a fresh install yields the default hosts and paths
            // instead of empty arrays.
            ensureBoeByPassInit()
            // Only the selected lists go into the JSON; the full lists are not read here.
            val hosts = selectHosts
            val paths = selectPaths
            val boeObj = JSONObject()
            val hostJson = JSONArray()
            val pathJson = JSONArray()
            for (host in hosts) {
                hostJson.put(host)
            }
            for (path in paths) {
                pathJson.put(path)
            }
            // These key names must match the ones getDefaultPassJson writes and
            // ensureBoeByPassInit reads.
            boeObj.put("bypass_boe_host_list", hostJson)
            boeObj.put("bypass_boe_path_list", pathJson)
            return boeObj
        }

    @JvmStatic
    val isImgPassTTnet: Boolean
        get() {
            if (hotFixer != null) {
                val fix = hotFixer!!.fix("isImgPassTTnet", "()Z", null, arrayOf())
                if (fix != null) {
                    return fix.value as Boolean
                }
            }
            // Without a hook, the answer is the image_pass_ttnet_enable debug flag, false by
            // default.
            return DebugUtils.getInstance().getBoolean("image_pass_ttnet_enable", false)
        }

    // Seeds the stored host and path lists with the defaults when nothing has been stored yet.
    @JvmStatic
    fun ensureBoeByPassInit() {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("ensureBoeByPassInit", "()V", null, arrayOf())
            if (fix != null) {
                return
            }
        }
        // Both full lists are read before the check, and defaults are written only when the inited
        // flag is unset and both lists are empty.
        val finalHosts = allHosts
        val finalPaths = getAllPaths()
        if (!SharedPrefHelper.getInstance().getBoolean("developer_pass_boe", "developer_key_pass_inited", false) && finalHosts.isEmpty() && finalPaths.isEmpty()) {
            val defaultPassJson = getDefaultPassJson()
            val hostArray = defaultPassJson["bypass_boe_host_list"] as JSONArray
            val pathArray = defaultPassJson["bypass_boe_path_list"] as JSONArray
            val hosts: MutableList<String> = ArrayList()
            val paths: MutableList<String> = ArrayList()
            val allHost: MutableList<String> = ArrayList()
            val allPath: MutableList<String> = ArrayList()
            try {
                for (i in 0 until hostArray.length()) {
                    // opt returns null for a null entry and as? String drops non-strings, so a
                    // null event sender host from getDefaultPassJson is skipped rather than
                    // stored.
                    val item = hostArray.opt(i) as? String
                    if (item != null) {
                        allHost.add(item)
                    }
                }
            } catch (e: JSONException) {
            }
            for (item in allHost) {
                hosts.add(item)
            }
            try {
                for (i in 0 until pathArray.length()) {
                    // Indexing uses get, which throws JSONException on a null entry; the catch
                    // then ends the loop and keeps the paths collected so far.
                    val item = pathArray[i] as? String
                    if (item != null) {
                        allPath.add(item)
                    }
                }
            } catch (exception: JSONException) {
            }
            for (item in allPath) {
                paths.add(item)
            }
            // The same lists seed both the selected and the full pairs, so every default starts
            // selected. For example, with a usable event sender host, each host list gets the nine
            // fixed hosts plus that one, ten in all, and each path list gets all 24 path entries.
            saveSelectHosts(hosts)
            saveSelectPaths(paths)
            saveAllHosts(hosts)
            saveAllPaths(paths)
        }
        // The flag is set after every run of the body, seeded or not. A user who later empties all
        // four lists therefore keeps them empty instead of getting the defaults back.
        val editor = SharedPrefHelper.getInstance().getEditor("developer_pass_boe")
        editor.putBoolean("developer_key_pass_inited", true)
        editor.apply()
    }

    @JvmStatic
    fun getDefaultPassJson(): JSONObject {
        if (hotFixer != null) {
            val fix = hotFixer!!.fix("getDefaultPassJson", "()Lorg/json/JSONObject;", null, arrayOf())
            if (fix != null) {
                return fix.value as JSONObject
            }
        }
        val boeObj = JSONObject()
        val pathArray = JSONArray()
        pathArray.put("/ws/v2/")
        pathArray.put("/monitor/collect/")
        pathArray.put("/service/2/log_settings/")
        pathArray.put("/service/2/app_log/")
        pathArray.put("/applog/monitor/")
        pathArray.put("/corp/log/")
        pathArray.put("/et_api/logview/android_sdk_verify/")
        pathArray.put("/api/plugin/config/")
        pathArray.put("/luckycat/xigua/v1/task/entry")
        pathArray.put("/luckycat/xigua/v1/task/page")
        pathArray.put("/luckycat/xigua/v1/task/done/new_user_redpack")
        pathArray.put("/luckycat/xigua/v1/task/done/new_user_coin")
        pathArray.put("/luckycat/xigua/v1/task/show/new_user_redpack")
        pathArray.put("/luckycat/xigua/v1/timer/tick")
        pathArray.put("/luckycat/xigua/v1/task/double/daily_watch")
        pathArray.put("/luckycat/xigua/v1/withdraw/profit_detail_page")
        pathArray.put("/luckycat/xigua/v1/withdraw/take_cash_page")
        pathArray.put("/luckycat/xigua/v1/alipay/alipay_oauth_info")
        pathArray.put("/luckycat/xigua/v1/alipay/bind_alipay_oauth_account")
        pathArray.put("/luckycat/xigua/v1/withdraw/take_cash")
        pathArray.put("/luckycat/xigua/v1/withdraw/take_cash_record")
        pathArray.put("/luckycat/xigua/v1/alipay/bind_alipay_oauth_account")
        pathArray.put("/incentive/index.html")
        pathArray.put("/luckycat/xigua/v1/timer/new_user_watch_record")
        val hostArray = JSONArray()
        hostArray.put("p-boe.internal.example")
        hostArray.put("frontier-boe-f2.corp.example")
        hostArray.put("tosv.boe.internal.example")
        hostArray.put("frontier-boe.corp.example")
        hostArray.put("cloudapi.corp.example")
        hostArray.put("data.corp.example")
        // The event sender host setting becomes a bypass host when non-empty. Uri.parse yields a
        // null host when the value has no scheme, and ensureBoeByPassInit drops that null entry.
        val eventSenderHost = AppSettings.inst().mEventSenderHost.get()
        if (!TextUtils.isEmpty(eventSenderHost)) {
            val uri = Uri.parse(eventSenderHost)
            hostArray.put(uri.host)
        }
        hostArray.put("203.0.113.46")
        hostArray.put("pay-boe.service.example")
        hostArray.put("boe.i.service.example")
        // Keys must match those that ensureBoeByPassInit reads when seeding.
        boeObj.put("bypass_boe_path_list", pathArray)
        boeObj.put("bypass_boe_host_list", hostArray)
        return boeObj
    }
}
