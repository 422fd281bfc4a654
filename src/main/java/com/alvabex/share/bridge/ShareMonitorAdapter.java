/*
 * Routes monitoring and logging from the share SDK into host facilities. a(int, ...) maps log
 * priorities to Logger, and the five-argument a sets up an SDKMonitor for a key with version info
 * and report URLs. a(String, event) reports a status metric to SDKMonitorUtils.getInstance(key)
 * for the same key, and a(String, JSONObject) forwards app-log events through AppLogNewUtils.
 */
package com.alvabex.share.bridge;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于第三方埋点监听，应包含error日志上报
 */
public class ShareMonitorAdapter implements com.bytedance.ug.sdk.share.api.a.e {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void a(int level, String tag, String msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onALogEvent", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{Integer.valueOf(level), tag, msg}) != null) {
            return;
        }
        // Levels 2 to 6 match android.util.Log VERBOSE to ERROR; for example, 5 goes to Logger.w,
        // and any other value, including 7, is dropped.
        switch (level) {
            case 2:
                Logger.v(tag, msg);
                return;
            case 3:
                Logger.d(tag, msg);
                return;
            case 4:
                Logger.i(tag, msg);
                return;
            case 5:
                Logger.w(tag, msg);
                return;
            case 6:
                Logger.e(tag, msg);
                return;
            default:
                return;
        }
    }

    @Override
    public void a(Context context, String key, JSONObject monitorInfo, List<String> reportUrlList, List<String> eventUrlList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onSDKMonitorInit", "(Landroid/content/Context;Ljava/lang/String;Lorg/json/JSONObject;Ljava/util/List;Ljava/util/List;)V", this, new Object[]{context, key, monitorInfo, reportUrlList, eventUrlList}) != null) {
            return;
        }
        // A non-null monitorInfo is changed in place, so the caller's object gains the version
        // fields.
        JSONObject commonInfo = monitorInfo == null ? new JSONObject() : monitorInfo;
        try {
            String[] versionInfos = ShareUtils.getAppVersionInfo();
            // Version fields are added only when the array holds at least two entries (index 0 is
            // the version, index 1 the update code); a put failure is ignored and setup goes on.
            if (versionInfos != null && versionInfos.length > 1) {
                commonInfo.put("app_version", versionInfos[0]);
                commonInfo.put("update_version_code", versionInfos[1]);
            }
        } catch (JSONException e) {
        }
        // Both URL lists are registered for the key before initMonitor runs.
        SDKMonitorUtils.setConfigUrl(key, reportUrlList);
        SDKMonitorUtils.setDefaultReportUrl(key, eventUrlList);
        SDKMonitorUtils.initMonitor(context, key, commonInfo, new SDKMonitor.IGetExtendParams() { // from class: com.alvabex.share.bridge.ShareMonitorAdapter.1
            private static volatile IFixer __fixer_ly06__;

            @Override // com.bytedance.framwork.core.sdkmonitor.SDKMonitor.IGetExtendParams
            public String getSessionId() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null) {
                    FixerResult fixerResult = iFixer2.fix("getSessionId", "()Ljava/lang/String;", this, new Object[0]);
                    if (fixerResult != null) {
                        return (String) fixerResult.value;
                    }
                }
                // The session id is always null unless the fixer supplies one.
                return null;
            }

            @Override // com.bytedance.framwork.core.sdkmonitor.SDKMonitor.IGetExtendParams
            public Map<String, String> getCommonParams() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null) {
                    FixerResult fixerResult = iFixer2.fix("getCommonParams", "()Ljava/util/Map;", this, new Object[0]);
                    if (fixerResult != null) {
                        return (Map) fixerResult.value;
                    }
                }
                // A new map with one fixed entry is built on every call.
                Map<String, String> params = new HashMap<>();
                params.put("oversea", "1");
                return params;
            }
        });
    }

    @Override
    public void a(String key, com.bytedance.ug.sdk.share.api.entity.b event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onSDKMonitorEvent", "(Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/entity/ShareMonitorEvent;)V", this, new Object[]{key, event}) != null) {
            return;
        }
        if (event == null) {
            return;
        }
        // The event's own extra JSON is used as-is; only when it is absent is one built from
        // category and metric, each added only if non-null.
        JSONObject extraInfo = event.a();
        if (extraInfo == null) {
            extraInfo = new JSONObject();
            try {
                if (event.c() != null) {
                    extraInfo.put("category", event.c());
                }
                if (event.d() != null) {
                    extraInfo.put("metric", event.d());
                }
            } catch (JSONException e) {
            }
        }
        // The third argument is always null; only extraInfo carries the category and metric built
        // above.
        SDKMonitorUtils.getInstance(key).monitorStatusAndDuration(event.b(), event.e(), null, extraInfo);
    }

    @Override
    public void a(String tag, JSONObject params) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onAppLogEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{tag, params}) != null) {
            return;
        }
        AppLogNewUtils.onEventV3(tag, params);
    }
}
