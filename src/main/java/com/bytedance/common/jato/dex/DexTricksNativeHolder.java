package com.bytedance.common.jato.dex;

/**
 * Holder of the native dex tricks. The native library isn't part of this build, so the compile
 * options come back as they were given (a copy), which leaves the runtime's own choice in force.
 */
final class DexTricksNativeHolder {
    private DexTricksNativeHolder() {
    }

    static String[] getCompileOptions(String[] compileOptions) {
        return compileOptions.clone();
    }
}
