// Stands in for the vendor base library's manifest meta-data reader.
package com.bytedance.common.utility.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestData {
    public static String getString(Context context, String name) {
        Object v = get(context, name);
        return v == null ? null : String.valueOf(v);
    }

    private static Object get(Context context, String name) {
        if (context == null || name == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.get(name);
        } catch (Throwable t) {
            return null;
        }
    }
}
