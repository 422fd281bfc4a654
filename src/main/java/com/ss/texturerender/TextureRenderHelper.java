/*
 * Loads a class by name through the class loader that TextureRenderConfig holds for an integer
 * index. It falls back to ClassLoaderHelper when no loader is returned, and an installed IFixer
 * can supply the Class first.
 */
package com.ss.texturerender;

import android.text.TextUtils;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TextureRenderHelper {
    private static volatile IFixer __fixer_ly06__;

    public static Class<?> getClzUsingPluginLoader(int i, String str) throws Exception {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getClzUsingPluginLoader", "(ILjava/lang/String;)Ljava/lang/Class;", null, new Object[]{Integer.valueOf(i), str});
            if (fix != null) {
                return (Class) fix.value;
            }
        }
        // A negative index or a null or empty class name is rejected with a plain Exception before
        // any loader lookup.
        if (i < 0 || TextUtils.isEmpty(str)) {
            throw new Exception("pluginName or/and className is empty");
        }
        ClassLoader classLoader = TextureRenderConfig.getClassLoader(i);
        if (classLoader == null) {
            return ClassLoaderHelper.forName(str);
        }
        // Passing true initializes the class on load, so its static initializers run here and any
        // error they throw reaches the caller.
        return Class.forName(str, true, classLoader);
    }
}
