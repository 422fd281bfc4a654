// Stands in for the plugin framework's fix of a plugin context's external dirs: they point at the host's.
package com.bytedance.mira.helper;

import android.content.Context;

import com.bytedance.mira.Mira;
import com.bytedance.platform.godzilla.utils.FieldUtils;

public class ExternalDirsHelper {
    public static void hackExternalDirs(Context pluginContext) {
        try {
            Context host = Mira.getAppContext();
            FieldUtils.writeField(pluginContext, "mExternalFilesDirs", host.getExternalFilesDirs(null));
            FieldUtils.writeField(pluginContext, "mExternalCacheDirs", host.getExternalCacheDirs());
        } catch (Throwable ignored) {
        }
    }
}
