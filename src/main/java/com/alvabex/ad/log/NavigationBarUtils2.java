/*
 * Detects whether an activity shows a navigation bar by scanning the decor view's direct children
 * for one whose resource entry name is "navigationBarBackground". When a bar is found, it returns
 * the system "navigation_bar_height" dimension in pixels, and 0 otherwise. Each static method
 * first asks the fixer, and a non-null result replaces the computed value.
 */
package com.alvabex.ad.log;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class NavigationBarUtils2 {
    private static volatile IFixer __fixer_ly06__;

    public static boolean isNavigationBarExists(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNavigationBarExists", "(Landroid/app/Activity;)Z", null, new Object[]{activity});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }

        try {
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            if (viewGroup == null) {
                return false;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).getContext().getPackageName();
                // Children without an id carry -1 and are skipped, since getResourceEntryName
                // throws for an id with no resource entry.
                if (viewGroup.getChildAt(i).getId() != -1) {
                    if ("navigationBarBackground".equals(activity.getResources().getResourceEntryName(viewGroup.getChildAt(i).getId()))) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // 出错时按存在导航栏处理
            return true;
        }
    }

    public static int getNavigationBarHeight(Activity context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The fixer key here is "getNavigationShownHeight", not this method's name.
            FixerResult fix = iFixer.fix("getNavigationShownHeight", "(Landroid/app/Activity;)I", null, new Object[]{context});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }

        int result = 0;
        if (!isNavigationBarExists(context)) {
            return 0;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is absent, which leaves the height at 0.
        if (identifier > 0) {
            result = resources.getDimensionPixelSize(identifier);
        }
        return result;
    }
}
