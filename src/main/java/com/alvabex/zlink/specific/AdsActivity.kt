/*
 * Opens the deep link carried by the launching intent through RouterManager, records a launch
 * event and then closes itself. reportLaunchLog runs its body through onceInDay under the key
 * "launch_log". It merges the URI's query parameters with fixed fields and sends them as
 * "app_start" and "launch_log" events. It also keeps the first gd_label seen in the shared
 * BaseModuleMSD store, so later launches report that value as code_launch_mode.
 */
package com.alvabex.zlink.specific

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.android.standard.tools.url.UrlUtils
import com.alvabex.base.extension.OnceRunner.onceInDay
import com.alvabex.base.framework.BaseModuleMSD
import com.alvabex.base.log.AppLogCompat
import com.alvabex.utility.JsonUtil
import com.alvabex.framework.ui.AppCompatActivity
import com.alvabex.router.RouterManager
import com.alvabex.utility.UriParams
import com.ss.android.common.lib.MobClickCombiner
import org.json.JSONObject

class AdsActivity : AppCompatActivity() {

    companion object {
        var mFromNotification = false
            private set
    }

    private fun reportLaunchLog(
        uri: Uri,
        context: Context
    ) {
        onceInDay("launch_log", {
            // Without a gd_label, a fixed push label is used when mFromNotification is set and
            // "unknown" otherwise, so groupSource always holds a value.
            var groupSource = UriParams.getString(uri, "gd_label")
            if (TextUtils.isEmpty(groupSource)) {
                groupSource = if (mFromNotification) {
                    "click_push_xigua_landscape"
                } else {
                    "unknown"
                }
            }
            if (TextUtils.isEmpty(groupSource).not()) {
                val data = LinkedHashMap<String,String>()
                // Parse failures are swallowed, so data may be empty or partial. The keys set
                // below overwrite any query parameters with the same names.
                kotlin.runCatching {
                    UrlUtils.parseQueryParams(uri.toString(),data)
                }
                data["gd_label"] = groupSource
                val ext = UriParams.getString(uri,"gd_ext_json")
                val gid = UriParams.getLong(uri,"gid")
                // A gid of zero or below is sent as 0.
                MobClickCombiner.onEvent(context, "app_start",groupSource,
                    if(gid > 0) gid else 0,0, JsonUtil.toJSONObject(ext))

                var launchLogFirstGdLabel = BaseModuleMSD.inst().get("launch_log_first_gd_label") as String?
                if (TextUtils.isEmpty(launchLogFirstGdLabel)) {
                    launchLogFirstGdLabel = groupSource
                    BaseModuleMSD.inst().put("launch_log_first_gd_label", groupSource)
                }
                // With -1 as the default, a missing timestamp adds no duration. A timestamp 1500
                // ms in the past yields "1500".
                val timeStamp = UriParams.getLong(uri,"timestamp",-1)
                if(timeStamp > 0)
                    data["zlink_click_duration"] = (System.currentTimeMillis() - timeStamp).toString()
                data["scheme"] = ""
                data["entrance"] = "AdsActivity"
                data["code_launch_mode"] = launchLogFirstGdLabel?:""
                val uriSkipFrom = UriParams.getString(uri,"skip_from")
                data["skip_from"] = uriSkipFrom
                AppLogCompat.onEventV3("launch_log", JSONObject(data))
                BaseModuleMSD.inst().apply { put("has_send_app_start_event",true) }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without intent data, the activity closes without routing or logging.
        val data = intent.data?:run {
            finish()
            return
        }
        // Finish is requested before the route opens. The isFinishing checks avoid repeating the
        // call.
        if (!isFinishing) {
            finish()
        }
        RouterManager.buildRoute(this, data.toString())
            .setFinishFirst(true).open()
        val uri = Uri.parse(data.toString())
        reportLaunchLog(uri,this)
        if (!isFinishing) {
            finish()
        }
    }

}
