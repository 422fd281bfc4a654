/*
 * Decides whether an app on the device can be reached, trying the package name first and then
 * intents built from a URL's scheme, and stops at the first positive answer from
 * ToolUtils.isInstalledApp. It looks up ISchemaService through ServiceManager to flag the app's
 * own schemes. A non-null result from the static __fixer_ly06__ hook replaces the whole check.
 */
package com.alvabex.schema.service.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.schema.protocol.ISchemaService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.util.ToolUtils;

public class SchemeInstallChecker {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Checks by packageName first, then by the scheme of url. Either may be empty, and
     * both empty gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName, String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAppInstalled", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{context, packageName, url});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!StringUtils.isEmpty(packageName) && ToolUtils.isInstalledApp(context, packageName)) {
            return true;
        }
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (ToolUtils.isInstalledApp(context, new Intent("com.ss.android.sdk." + scheme))) {
                return true;
            }
            Intent intent = new Intent();
            // When the schema service calls the scheme its own, the data intent carries
            // is_from_self=true before it is checked.
            if (ServiceManager.getService(ISchemaService.class).isSelfScheme(scheme)) {
                SafeIntentUtils.putBooleanExtra(intent, "is_from_self", true);
            }
            // The second probe carries the full parsed URI as data, not only the scheme.
            intent.setData(uri);
            if (ToolUtils.isInstalledApp(context, intent)) {
                return true;
            }
        }
        return false;
    }
}
