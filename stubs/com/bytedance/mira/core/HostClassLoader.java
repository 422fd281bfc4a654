// Stands in for the plugin framework's loader for plugins whose classes are loaded as host classes.
package com.bytedance.mira.core;

public class HostClassLoader extends PluginClassLoader {
    public HostClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
