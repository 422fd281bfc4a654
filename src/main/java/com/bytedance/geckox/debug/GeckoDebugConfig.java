/*
 * Defines the two access-key kinds, each pairing an int type with a readable label; getValue
 * returns that label unless __fixer_ly06__ is set and its fix call yields a non-null result, whose
 * value is returned instead.
 */
package com.bytedance.geckox.debug;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class GeckoDebugConfig {
    public enum AccessKeyType {
        ONLINE(1, "online"), LOCAL_TEST(0, "local test");

        private static volatile IFixer __fixer_ly06__;
        int type;
        String value;

        AccessKeyType(int type, String value) {
            this.type = type;
            this.value = value;
        }

        public String getValue() {
            FixerResult fix;
            if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("getValue", "()Ljava/lang/String;", this, new Object[0])) != null) {
                return (String) fix.value;
            }
            return value;
        }
    }
}
