/*
 * Asks a build service for developer plugin builds that match this app's git branch and commit,
 * and merges the returned plugin entries into a given response. fetchPlugin reads a request body:
 * a single entry with a recognized package narrows the query by package and version range, several
 * entries query with no filters, and anything else returns the response unchanged. doQuery builds
 * the URL, calls the service and returns a Pair. Its Boolean says whether plugin entries were
 * obtained, and its String holds the resulting JSON text. isPreIntegrationMode is a separate check
 * for debug or test-channel builds that are not on the beta, release or master branches.
 */
package com.bytedance.frameworks.plugin

import com.bytedance.common.utility.Logger
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.AbiUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.ToastUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.UrlBuilder2
import com.alvabex.utility.forEach
import org.json.JSONException
import org.json.JSONObject

object XGDevPluginFetcher {
    /**
     * Only these package names get a filtered query, and only when theirs is the sole entry in the
     * request.
     */
    private var customConfig = arrayOf("com.alvabex.vesdk", "com.alvabex.plugin.flutter")
    private fun getBranchName(): String {
        return GlobalContext.getBuildConfig().gitBranchName
    }

    private fun getCommitId(): String {
        return GlobalContext.getBuildConfig().gitCommitId
    }

    /**
     * Throws JSONException when data is not valid JSON; errors inside doQuery are caught there
     * instead.
     */
    @Throws(JSONException::class)
    fun fetchPlugin(data: ByteArray, response: String): Pair<Boolean, String> {
        val branchName = getBranchName()
        val commitid = getCommitId()
        val json = String(data, Charsets.UTF_8)
        val jsonObj = JSONObject(json)
        val pluginInfoArr = jsonObj.optJSONArray("plugin")
        if (pluginInfoArr != null && pluginInfoArr.length() > 0) {
            val pluginItem = pluginInfoArr[0]
            // With more than one entry, the query is sent without package or version filters.
            if (pluginInfoArr.length() != 1) {
                return doQuery(response, branchName, commitid, packageName = null,
                    minVersion = null, maxVersion = null
                )
            }
            if (pluginItem is JSONObject) {
                val packageName = pluginItem.optString("packagename")
                // A non-object entry, or a package that is missing or not in customConfig
                // (optString gives ""), falls through to return (false, response).
                if (customConfig.contains(packageName)) {
                    val minVersion = pluginItem.optString("minversion")
                    val maxVersion = pluginItem.optString("maxversion")
                    return doQuery(response, branchName, commitid, packageName,
                        minVersion, maxVersion
                    )
                }
            }
        }

        return Pair(false, response)
    }

    /**
     * For example, a debug build on branch "feature/a" gives true, while "release/a" gives false.
     */
    fun isPreIntegrationMode(): Boolean {
        return (Logger.debug() || SettingDebugUtils.isTestChannel())
                && getBranchName() != "beta"
                && !getBranchName().startsWith("release/")
                && getBranchName() != "master"
    }

    private fun doQuery(
        data: String?, branchName: String?,
        commitId: String?, packageName: String? = null,
        minVersion: String? = null,
        maxVersion: String? = null
    ): Pair<Boolean, String> {
        try {
            val urlBuilder =
                UrlBuilder2("https://idea.example/build/hook_saveu_scan_sub_task")
            urlBuilder.addParam("project_id", "799")
            urlBuilder.addParam("build_type", "build_plugin")
            urlBuilder.addParam("branch", branchName)
            urlBuilder.addParam("last_commit_id", commitId)
            // Only an arm64-v8a host ABI is reported as 64; every other ABI, including x86_64, is
            // sent as 32.
            urlBuilder.addParam("bit", if ("arm64-v8a" == AbiUtils.getHostAbi()) "64" else "32")
            packageName?.let {
                urlBuilder.addParam("packagename", it)
            }
            minVersion?.let {
                urlBuilder.addParam("clientversion_min", it)
            }
            maxVersion?.let {
                urlBuilder.addParam("clientversion_max", it)
            }
            // data is the caller's response; its data.plugin array becomes the merge target when
            // it is empty.
            val hostResult = if (data != null) JSONObject(data) else null
            val pluginArr = hostResult?.optJSONObject("data")?.optJSONArray("plugin")
            // A null service result skips straight to (false, "").
            val targetResult = NetworkUtilsCompat.executeGet(-1, urlBuilder.build())
            if (targetResult != null) {
                val targetJson = JSONObject(targetResult)
                // A message of exactly "failed" shows a toast and returns false with the raw
                // service text.
                val isFailed = targetJson.optString("message") == "failed"
                if (isFailed) {
                    ToastUtils.showToast(
                        AbsApplication.getAppContext(),
                        "插件信息获取失败，请确认插件构建状态！"
                    )
                    return Pair(false, targetResult)
                }
                val targetDataObj = targetJson.optJSONObject("data")
                val targetPluginArr = targetDataObj?.optJSONArray("plugin")
                if (targetPluginArr != null && targetPluginArr.length() > 0) {
                    // Merge the plugin entries of the given response and the build service result
                    if (pluginArr != null && pluginArr.length() == 0) {
                        // An empty host array receives the service entries. For example, host []
                        // and service [A, B] return the host JSON with [A, B].
                        targetPluginArr.forEach { item ->
                            pluginArr.put(item)
                        }
                    } else if (pluginArr != null) {
                        // A non-empty host array is appended to the service array instead. For
                        // example, host [X] and service [A] give [A, X] in the service JSON.
                        pluginArr.forEach { item ->
                            targetPluginArr.put(item)
                        }
                        // The host entries were merged into the service JSON, which is returned.
                        return Pair(true, targetJson.toString())
                    }
                    // Otherwise the host JSON is returned when data was given; targetResult when
                    // data was null.
                    return Pair(true, hostResult?.toString() ?: targetResult)
                }
                // An absent or empty service plugin array counts as failure.
                return Pair(false, targetResult)
            }
        } catch (exception: Exception) {
            // Any parse or request exception ends here, with a toast and (false, "").
            ToastUtils.showToast(
                AbsApplication.getAppContext(),
                "插件信息获取失败，请确认插件构建状态！"
            )
        }
        return Pair(false, "")
    }
}
