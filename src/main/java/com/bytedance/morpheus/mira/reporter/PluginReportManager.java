/*
 * Builds a JSON list of initialized plugins whose mLifeCycle is at least 4 and hands it, with the
 * current time, to an IPluginReporter, remembering when that happened. PluginReportManager is a
 * lazily created singleton. Each method first offers the call to the static __fixer_ly06__, and a
 * non-null fix result takes the method's place.
 */
package com.bytedance.morpheus.mira.reporter;

import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginReportManager {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Static and shared by every caller. No method in this class assigns it again.
     */
    private static IPluginReporter pluginReporter = new DefaultPluginReporter();
    /**
     * Stays zero until the first report completes. It is set only after reportPlugins returns, so
     * a reporter that throws leaves the previous value.
     */
    private long lastReportTimestamp = 0;
    private static volatile PluginReportManager instance;

    private PluginReportManager() {
    }

    public static PluginReportManager getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInstance", "()Lcom/bytedance/morpheus/mira/reporter/PluginReportManager;", null, new Object[0]);
            if (fix != null) {
                return (PluginReportManager) fix.value;
            }
        }
        // Double-checked locking. The volatile field lets the unlocked first check see a fully
        // built object, and the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (PluginReportManager.class) {
                if (instance == null) {
                    instance = new PluginReportManager();
                }
            }
        }
        return instance;
    }

    public long getLastReportTimestamp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLastReportInstalledPluginListTimestamp", "()J", this, new Object[0]);
            if (fix != null) {
                return ((Long) fix.value).longValue();
            }
        }
        return this.lastReportTimestamp;
    }

    public IPluginReporter getPluginReporter() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPluginReporter", "()Lcom/bytedance/morpheus/mira/reporter/IPluginReporter;", this, new Object[0]);
            if (fix != null) {
                return (IPluginReporter) fix.value;
            }
        }
        return pluginReporter;
    }

    public void reportInstalledPlugins() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("reportInstalledPlugin", "()V", this, new Object[0]) == null) {
            JSONArray jSONArray = new JSONArray();
            for (Plugin plugin : PluginManager.getInstance().getInitializedPlugins()) {
                // Plugins below lifecycle 4 are left out. If none qualify, an empty array is still
                // reported.
                if (plugin.mLifeCycle >= 4) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.putOpt("plugin_name", plugin.mPackageName);
                        jSONObject.putOpt("version_code", plugin.mVersionCode);
                    } catch (JSONException e) {
                    }
                    jSONArray.put(jSONObject);
                }
            }
            // The same timestamp goes to the reporter and to the stored field.
            long currentTimeMillis = System.currentTimeMillis();
            pluginReporter.reportPlugins(jSONArray, currentTimeMillis);
            this.lastReportTimestamp = currentTimeMillis;
        }
    }
}
