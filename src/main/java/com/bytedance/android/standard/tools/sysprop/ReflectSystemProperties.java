/*
 * Reads an Android system property by calling the hidden android.os.SystemProperties.get through
 * reflection, unless __fixer_ly06__ supplies the value first.
 */
package com.bytedance.android.standard.tools.sysprop;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ReflectSystemProperties {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Package-private, so only classes in this package can create instances.
     */
    ReflectSystemProperties() {
    }

    public String get(String key) throws Throwable {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        Object value;
        if (iFixer != null && (fix = iFixer.fix("get", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{key})) != null) {
            value = fix.value;
        } else {
            // The class is looked up on each call, and reflection errors propagate to the caller
            // through the declared Throwable.
            value = ClassLoaderHelper.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        }
        return (String) value;
    }
}
