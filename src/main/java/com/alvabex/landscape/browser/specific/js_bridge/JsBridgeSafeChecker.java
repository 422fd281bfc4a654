/*
 * Overrides the library's a(url) hook so the answer comes from UrlSafetyChecker.isSafeDomain,
 * unless __fixer_ly06__ supplies a result first.
 */
package com.alvabex.landscape.browser.specific.js_bridge;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class JsBridgeSafeChecker extends com.bytedance.sdk.bridge.js.auth.g {
    private static volatile IFixer __fixer_ly06__;

    // Decides whether the given url is on the safe list
    @Override
    public boolean a(String url) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The fix value is unboxed as a Boolean.
        return (iFixer == null || (fix = iFixer.fix("checkSafeList", "(Ljava/lang/String;)Z", this, new Object[]{url})) == null) ? UrlSafetyChecker.isSafeDomain(url) : ((Boolean) fix.value).booleanValue();
    }
}
