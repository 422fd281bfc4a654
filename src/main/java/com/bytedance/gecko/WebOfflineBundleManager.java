/*
 * Keeps one shared instance that holds URL patterns for offline web bundles and gives the
 * directory for those bundles. Each public method first asks the static fixer hook, and when the
 * hook is set and returns a result, that result's value is returned instead of the method's own
 * logic. The pattern list is filled once, when the instance is built.
 */
package com.bytedance.gecko;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class WebOfflineBundleManager {
    private static volatile IFixer __fixer_ly06__;
    private static volatile WebOfflineBundleManager instance;
    private final List<Pattern> patterns = new ArrayList();

    private WebOfflineBundleManager() {
        this.patterns.add(Pattern.compile("videohost.example/video/app/search/feoffline/"));
        this.patterns.add(Pattern.compile("apihost.example/videofe/feoffline/"));
        this.patterns.add(Pattern.compile("apihost.example/feoffline/"));
        this.patterns.add(Pattern.compile("apihost.example.boe-gateway.internal.example/feoffline"));
        // Settings paths are read only here, so entries added later do not reach the existing
        // instance; an entry that is not a valid regex makes Pattern.compile throw and the
        // constructor fail.
        Set<String> set = AppSettings.inst().mSearchGeckoPaths.get();
        if (set != null && !set.isEmpty()) {
            for (String element : set) {
                this.patterns.add(Pattern.compile(element));
            }
        }
    }

    public static WebOfflineBundleManager getInstance() {
        IFixer fix = __fixer_ly06__;
        if (fix != null) {
            FixerResult fixerimpl = fix.fix("inst", "()Lcom/bytedance/gecko/WebOfflineBundleManager;", null, new Object[0]);
            if (fixerimpl != null) {
                return (WebOfflineBundleManager) fixerimpl.value;
            }
        }
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (WebOfflineBundleManager.class) {
                if (instance == null) {
                    instance = new WebOfflineBundleManager();
                }
            }
        }
        return instance;
    }

    public String getOfflineDir() {
        IFixer fix = __fixer_ly06__;
        if (fix != null) {
            FixerResult fixerimpl = fix.fix("getOfflineDir", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerimpl != null) {
                return (String) fixerimpl.value;
            }
        }
        File filesDir = AbsApplication.getAppContext().getFilesDir();
        String dirName = "webofflineX";
        // Debug mode uses a separate folder, so test bundles and normal bundles do not share one
        // directory.
        if (SettingDebugUtils.isDebugMode()) {
            dirName = "webofflineX_test";
        }
        return new File(filesDir, dirName).getAbsolutePath();
    }
}
