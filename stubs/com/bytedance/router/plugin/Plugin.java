// Stands in for the vendor router library (SmartRouter): a plugin that serves the routes matching
// its regular expression.
package com.bytedance.router.plugin;

public class Plugin {
    private final String moduleName;
    private final String routerRegExp;

    public Plugin(String moduleName, String packageName, String routerRegExp) {
        this.moduleName = moduleName;
        this.routerRegExp = routerRegExp;
    }

    /** The plugin's module name. */
    public String b() {
        return moduleName;
    }

    public boolean matches(String url) {
        return routerRegExp != null && url != null && url.matches(routerRegExp);
    }
}
