/*
 * Opens a system screen for managing the app's permissions and answers whether a permission is
 * usable. checkPermission2 chooses by API level. From 19 it asks AppOpsManager.checkOp through
 * reflection, using the op field named after the permission and a uid and package name cached in
 * static fields after the first lookup; below 19 it asks PackageManager.checkPermission. Any
 * exception on the reflective path is logged and counted as granted. Each method first offers its
 * call to the static IFixer and returns any non-null result it gives.
 */
package com.alvabex.framework.ui.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.bytedance.common.utility.Logger;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.util.ToolUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class PermissionHelper {
    private static final String logTag = "b";
    /**
     * Both start unset and are filled together by the first reflective check, then reused by later
     * checks.
     */
    private static volatile int cachedUid = -1;
    private static volatile String cachedPackageName;
    private static volatile IFixer __fixer_ly06__;

    public PermissionHelper() {
    }

    /**
     * When ToolUtils.isMiui() is true, it builds the action named in the code with this app's
     * package name and uid as the extras extra_pkgname and extra_package_uid. Otherwise it uses
     * the MAIN action aimed at the settings class ManageApplications. If the app's own package is
     * not found, the error is logged and nothing starts.
     */
    public static void openPermissionManager(Activity activity) {
        Intent intent;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startPermissionManager", "(Landroid/app/Activity;)V", null, new Object[]{activity}) == null) {
            if (ToolUtils.isMiui()) {
                PackageManager packageManager = activity.getPackageManager();
                try {
                    String packageName = activity.getApplication().getPackageName();
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    SafeIntentUtils.putStringExtra(intent, "extra_pkgname", packageName);
                    SafeIntentUtils.putIntExtra(intent, "extra_package_uid", packageInfo.applicationInfo.uid);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.e(e.getMessage());
                    return;
                }
            } else {
                intent = new Intent();
                intent.setAction("android.intent.action.MAIN");
                intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
            }
            // Started only if some activity resolves it, which avoids an ActivityNotFoundException
            // when nothing matches.
            if (isIntentAvailable(activity, intent)) {
                activity.startActivity(intent);
            }
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isIntentAvailable", "(Landroid/content/Context;Landroid/content/Intent;)Z", null, new Object[]{context, intent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, as
        // startActivity needs for implicit intents; a null or empty list gives false.
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return queryIntentActivities != null && !queryIntentActivities.isEmpty();
    }

    public static boolean checkPermission2(Context context, String permission) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkPermission", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, permission});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // API 19 and up use the app-ops path; older releases fall back to
        // PackageManager.checkPermission.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkPermissionKitkat(context, permission);
        }
        return checkPermissionDefault(context, permission);
    }

    private static boolean checkPermissionKitkat(Context context, String permission) {
        String opName;
        boolean blocked = true;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkPermissionKITKAT", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, permission});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            // The two location permissions are mapped explicitly, and any other permission just
            // drops its prefix. For example, android.permission.CAMERA becomes CAMERA and is
            // looked up as the field OP_CAMERA. A null permission throws and ends in the catch,
            // returning true.
            if ("android.permission.ACCESS_COARSE_LOCATION".equals(permission)) {
                opName = "COARSE_LOCATION";
            } else if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                opName = "FINE_LOCATION";
            } else {
                opName = permission.replaceFirst("android.permission.", "");
            }
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Both values are loaded together when either one is missing, so later calls skip the
            // package lookup.
            if (cachedUid == -1 || cachedPackageName == null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
                cachedUid = packageInfo.applicationInfo.uid;
                cachedPackageName = packageInfo.packageName;
            }
            // A permission with no matching OP_ field throws NoSuchFieldException, which the catch
            // below reports as granted.
            Field field = AppOpsManager.class.getField("OP_" + opName);
            // checkOp is fetched reflectively and made accessible. It is then called with the op's
            // int read from the static field, the cached uid and the cached package name.
            Method declaredMethod = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
            declaredMethod.setAccessible(true);
            int intValue = ((Integer) declaredMethod.invoke(appOpsManager, Integer.valueOf(field.getInt(appOpsManager)), Integer.valueOf(cachedUid), cachedPackageName)).intValue();
            // Results 1, 2 and 4 keep blocked true; a result of 0, for example, clears it, so the
            // method returns true.
            if (!(intValue == 2 || intValue == 1 || intValue == 4)) {
                blocked = false;
            }
            // Inverts blocked: a blocking mode gives false.
            return true ^ blocked;
        } catch (Exception e) {
            // Any failure, from package lookup to invocation, is logged with the exception and
            // reported as the permission being held.
            Logger.e(logTag, "权限检查出错时默认返回有权限，异常代码：" + e);
            return true;
        }
    }

    private static boolean checkPermissionDefault(Context context, String permission) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("checkPermissionDefault", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, permission});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Only PERMISSION_GRANTED returns true; any other result returns false.
        if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
}
