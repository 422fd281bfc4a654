package com.alvabex.commonui.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A subclass of the base web view is made with the context it is given and loads a page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSSWebViewRulesTest {
    @Test
    public void subclassIsCreatedWithItsContextAndLoadsAPage() {
        BaseSSWebView view = new BaseSSWebView(RuntimeEnvironment.getApplication()) {
        };
        view.loadUrl("https://example.com/page");
        assertEquals("https://example.com/page", view.getUrl());
    }
}
