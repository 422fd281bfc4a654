/*
 * Reports whether certain apps are installed by passing package names to ToolUtils. The names are
 * either one fixed package or lists read from string-array resources. A settable static list is
 * also held. Each method first lets the shared __fixer_ly06__ hook supply its result.
 */
package com.ss.android.account.event;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.util.ToolUtils;

import java.util.List;

public class ThirdPartyAppChecker {
    /**
     * Replaced as a whole by setPermittedThirdList, which stores the caller's list reference as
     * given.
     */
    private static List<String> permittedThirdList;
    private static volatile IFixer __fixer_ly06__;

    public static void setPermittedThirdList(List<String> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPermittedThirdList", "(Ljava/util/List;)V", null, new Object[]{list}) == null) {
            permittedThirdList = list;
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isWeixinInstalled", "(Landroid/content/Context;)Z", null, new Object[]{context})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        return ToolUtils.isInstalledApp(context, "com.tencent.mm");
    }

    /**
     * Returns true at the first installed package, so the order only changes how many lookups run;
     * an empty array gives false.
     */
    private static boolean isPackageInstalled(Context context, String... packageList) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isPackageInstalled", "(Landroid/content/Context;[Ljava/lang/String;)Z", null, new Object[]{context, packageList})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        for (String packageName : packageList) {
            if (ToolUtils.isInstalledApp(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any one package from the resource array counts as installed. The context must be non-null,
     * because getResources is called on it before any check.
     */
    public static boolean isQQInstalled(Context context) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isQQInstalled", "(Landroid/content/Context;)Z", null, new Object[]{context})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        return isPackageInstalled(context, context.getResources().getStringArray(R.array.a));
    }

    /**
     * Same as isQQInstalled, but reads a different resource array.
     */
    public static boolean isWeiboInstalled(Context context) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isWeiboInstalled", "(Landroid/content/Context;)Z", null, new Object[]{context})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        return isPackageInstalled(context, context.getResources().getStringArray(R.array.b));
    }
}
