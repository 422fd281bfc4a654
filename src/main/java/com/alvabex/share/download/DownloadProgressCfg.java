/*
 * Keeps a process-wide registry that maps activity classes to a bottom-margin setting, guarded by
 * synchronizing on the map. addAsnycDownloadShareActivity registers a class, getCfg looks up its
 * setting, and isAsnycDownloadShareActivity checks an activity's runtime class against the
 * registry. isActivityPortrait reads the current orientation from a context's resources. Each
 * method first passes its call to the static __fixer_ly06__ object and returns that object's value
 * when it supplies one.
 */
package com.alvabex.share.download;

import android.app.Activity;
import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadProgressCfg {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keyed by exact class, so a subclass of a registered activity class is not matched by getCfg
     * or isAsnycDownloadShareActivity.
     */
    private static final Map<Class, DownloadProgressCfg> configs = new HashMap<>();
    public static AtomicBoolean enabledFlag = new AtomicBoolean(false);
    private int bottomMargin = 0;

    public DownloadProgressCfg(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public static DownloadProgressCfg getCfg(Class cls) {
        DownloadProgressCfg downloadProgressCfg;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getCfg", "(Ljava/lang/Class;)Lcom/alvabex/share/ui/NonModelDownloadProgessCfg;", null, new Object[]{cls});
            if (fix != null) {
                downloadProgressCfg = (DownloadProgressCfg) fix.value;
                return downloadProgressCfg;
            }
        }
        synchronized (configs) {
            // Null for any class that was never registered.
            downloadProgressCfg = configs.get(cls);
        }
        return downloadProgressCfg;
    }

    public static void addAsnycDownloadShareActivity(Class cls, int bottomMargin) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addAsnycDownloadShareActivity", "(Ljava/lang/Class;I)V", null, new Object[]{cls, Integer.valueOf(bottomMargin)}) == null) {
            synchronized (configs) {
                // Null classes are ignored and the first registration wins: registering one class
                // with margin 24 and then with 48 keeps 24.
                if (!(cls == null || configs.containsKey(cls))) {
                    configs.put(cls, new DownloadProgressCfg(bottomMargin));
                }
            }
        }
    }

    public static boolean isAsnycDownloadShareActivity(Activity activity) {
        boolean containsKey;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAsnycDownloadShareActivity", "(Landroid/app/Activity;)Z", null, new Object[]{activity});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        synchronized (configs) {
            // Uses getClass(), so the activity's own runtime class must be the one registered.
            containsKey = configs.containsKey(activity.getClass());
        }
        return containsKey;
    }

    public static boolean isActivityPortrait(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isActivityPortrait", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Value 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and undefined orientations
        // both return false.
        if (context.getResources().getConfiguration().orientation == 1) {
            return true;
        }
        return false;
    }

    public int getBottomMargin() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBottomMargin", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.bottomMargin;
    }
}
