package com.alvabex.jupiter;

import com.bytedance.mira.core.PluginClassLoader;

public class PluginClassLoaderFactory {
    public static PluginClassLoader newPluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        return new PluginClassLoader(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
