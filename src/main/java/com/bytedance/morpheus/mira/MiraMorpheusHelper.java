/*
 * Static facade that forwards auto-download, new-plugin checks and the download list to the
 * PluginConfigManager singleton. Each method first offers the call to the hot-fix hook, and when
 * the hook handles it, the result value is cast to the method's return type.
 */
package com.bytedance.morpheus.mira;

import com.bytedance.morpheus.mira.config.PluginConfigManager;
import com.bytedance.morpheus.mira.config.PluginDownloadBean;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class MiraMorpheusHelper {
    // Hot-fix hook: when a patch handles a call, the original body is skipped.
    private static volatile IFixer __fixer_ly06__;

    public enum DownloadType {
        QUEUE, CONCURRENCE;

        private static volatile IFixer __fixer_ly06__;
    }

    public static void autoDownload() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("autoDownload", "()V", null, new Object[0]) != null) {
            return;
        }
        PluginConfigManager.getInstance().autoDownload();
    }

    public static boolean hasNewPlugin(String packageName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hasNewPlugin", "(Ljava/lang/String;)Z", null, new Object[]{packageName});
            if (result != null) {
                // The value is unboxed to a primitive, so a patch handling this call must supply a
                // non-null Boolean.
                return (Boolean) result.value;
            }
        }
        return PluginConfigManager.getInstance().hasNewPlugin(packageName);
    }

    public static List<PluginDownloadBean> getDownloadPluginList() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDownloadPluginList", "()Ljava/util/List;", null, new Object[0]);
            if (result != null) {
                return (List<PluginDownloadBean>) result.value;
            }
        }
        // Returns whatever the config manager's getPluginNameList gives, with no copying or
        // filtering here.
        return PluginConfigManager.getInstance().getPluginNameList();
    }

}
