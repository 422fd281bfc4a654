// Stands in for the plugin framework's per-plugin class loader: a dex class loader over one plugin apk.
package com.bytedance.mira.core;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    /** Looks the class up in this plugin's own dex only, not in the parent chain. */
    public Class<?> findClassFromCurrent(String name) throws ClassNotFoundException {
        Class<?> c = findLoadedClass(name);
        return c != null ? c : findClass(name);
    }
}
