// Stands in for the plugin framework's directory layout: <files>/plugins/<pkg>/version-<ver>/apk/base-1.apk.
package com.bytedance.mira.helper;

import com.bytedance.mira.Mira;

import java.io.File;

public class PluginDirHelper {
    private static String ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private static File root() {
        return new File(Mira.getAppContext().getFilesDir(), "plugins");
    }

    public static String getDownloadDir() {
        return ensure(new File(root(), "download"));
    }

    public static String getPackageDir(String pkg) {
        return ensure(new File(root(), pkg));
    }

    public static String getPackageVersionDir(String pkg, int ver) {
        return ensure(new File(getPackageDir(pkg), "version-" + ver));
    }

    public static String getSourceFile(String pkg, int ver) {
        return new File(ensure(new File(getPackageVersionDir(pkg, ver), "apk")), "base-1.apk").getAbsolutePath();
    }

    public static String getNativeLibraryDir(String pkg, int ver) {
        return ensure(new File(getPackageVersionDir(pkg, ver), "lib"));
    }
}
