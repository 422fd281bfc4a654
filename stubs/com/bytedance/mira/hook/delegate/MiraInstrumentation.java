// Stands in for the plugin framework's Instrumentation hook; the platform's Instrumentation stays.
package com.bytedance.mira.hook.delegate;

public class MiraInstrumentation {
    public void onHookInstall() {
    }
}
