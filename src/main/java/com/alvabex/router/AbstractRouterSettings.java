/*
 * A base router configuration with fixed defaults that subclasses can override. The defaults are a
 * cost-time sample of 1 with sampling disabled, an empty redirect whitelist, and a list of
 * supported URL schemes. Each getter first offers its call to the static IFixer.
 */
package com.alvabex.router;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import kotlin.collections.ArraysKt;

public abstract class AbstractRouterSettings implements IRouterConfig {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.alvabex.router.RouterSettings
    public int getCostTimeSample() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getCostTimeSample", "()I", this, new Object[0])) == null) ? 1 : ((Integer) fix.value).intValue();
    }

    @Override // com.alvabex.router.RouterSettings
    public String getRedirectWhiteListJSONStr() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getRedirectWhiteListJSONStr", "()Ljava/lang/String;", this, new Object[0])) == null) ? "" : (String) fix.value;
    }

    @Override // com.alvabex.router.RouterSettings
    public String[] getSupportSchemas() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getSupportSchemas", "()[Ljava/lang/String;", this, new Object[0])) == null)) {
            return (String[]) fix.value;
        }
        // A new array is built on each call, and the Lynx switch is read each time. When it is
        // enabled, ArraysKt.plus returns a copy with "lynx" as the eighth entry.
        String[] schemas = {"sslocal", "localsdk", "gsdk114", "gsdk-preload", "settings", "http", "https"};
        if (LynxConfig.instance.isEnabled()) {
            schemas = ArraysKt.plus(schemas, "lynx");
        }
        return schemas;
    }

    @Override // com.alvabex.router.RouterSettings
    public boolean getCostTimeSampleEnable() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getCostTimeSampleEnable", "()Z", this, new Object[0])) == null) ? false : ((Boolean) fix.value).booleanValue();
    }
}
