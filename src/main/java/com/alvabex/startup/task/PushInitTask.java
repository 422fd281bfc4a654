/*
 * Startup task that logs a "huawei_info" analytics event carrying the EMUI and HMS Core versions.
 * run calls postHuaweiInfo, which posts the actual work to a background executor so the version
 * lookups and logging do not block the startup thread. Every method first asks a static patch
 * hook; a non-null result replaces the method's own work, and the getters then return the result's
 * value. Lookup failures are swallowed and reported as the literal string "null".
 */
package com.alvabex.startup.task;

import android.text.TextUtils;

import com.bytedance.common.utility.concurrent.TTExecutors;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class PushInitTask extends com.bytedance.startup.Task2 {
    /**
     * Shared by all methods of this class; the anonymous Runnable declares its own separate hook.
     */
    private static volatile IFixer __fixer_ly06__;

    private void postHuaweiInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("postHuaweiInfo", "()V", this, new Object[0]) == null) {
            // The lookups below run later on a worker thread, after run has returned.
            TTExecutors.getNormalExecutor().execute(new Runnable() {
                // Independent of the outer class's hook, so patching one does not affect the
                // other.
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        String emui = PushInitTask.this.getEMUI();
                        String hmsCore = PushInitTask.this.getHMSCore();
                        JSONObject extraJson = new JSONObject();
                        // A JSONException is ignored, and the event is still logged with whatever
                        // keys were already added.
                        try {
                            extraJson.put("emui_version", emui);
                            extraJson.put("hms_core_version", hmsCore);
                        } catch (JSONException e) {
                        }
                        AppLogCompat.onEventV3("huawei_info", extraJson);
                    }
                }
            });
        }
    }

    public PushInitTask(boolean runOnMainThread) {
        super(runOnMainThread);
    }

    String getEMUI() {
        // Stays "null" when the property is absent, empty, or the reflective lookup throws.
        String emui = "null";
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getEMUI", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        try {
            // SystemProperties is not public API, so its static get(String) is reached by
            // reflection; the receiver passed to invoke is not used for a static method.
            Class SystemPropertiesClass = ClassLoaderHelper.forName("android.os.SystemProperties");
            String result = (String) SystemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class}).invoke(SystemPropertiesClass, new Object[]{"ro.build.version.emui"});
            if (!TextUtils.isEmpty(result)) {
                emui = result;
            }
        } catch (Exception e) {
        }
        return emui;
    }

    String getHMSCore() {
        // Overwritten on both paths below; if the package is not installed, getPackageInfo throws
        // and "null" is returned.
        String versionName = "";
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getHMSCore", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        try {
            versionName = BaseApplication.getInst().getPackageManager().getPackageInfo("com.huawei.hwid", 0).versionName;
        } catch (Exception e) {
            versionName = "null";
        }
        return versionName;
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            return;
        }
        // Only schedules the background job, so this task finishes before any logging happens.
        postHuaweiInfo();
    }
}
