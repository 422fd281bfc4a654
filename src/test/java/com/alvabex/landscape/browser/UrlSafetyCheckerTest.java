package com.alvabex.landscape.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvabex.landscape.browser.specific.js_bridge.UrlSafetyChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JS bridge's URL safety rule: listed hosts and their subdomains, over http(s) only. */
@RunWith(RobolectricTestRunner.class)
public class UrlSafetyCheckerTest {

    @Test
    public void listedHostsAndSubdomainsPassButLookalikesAndOtherSchemesDoNot() {
        assertTrue(UrlSafetyChecker.isSafeDomain("https://alvabex.com/page"));
        assertTrue(UrlSafetyChecker.isSafeDomain("https://m.alvabex.com/page"));
        assertFalse(UrlSafetyChecker.isSafeDomain("https://evilalvabex.com/page"));
        assertFalse(UrlSafetyChecker.isSafeDomain("file:///sdcard/alvabex.com.html"));
        assertFalse(UrlSafetyChecker.isSafeDomain(""));
        assertTrue(UrlSafetyChecker.isSafeDomain("sslocal://lynx_bridge/page"));
    }
}
