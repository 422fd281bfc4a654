package com.alvabex.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Plain Application: these rules do not need the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlHelperTest {

    @Test
    public void replacesOnlyTheNamedParameterAndKeepsTheRest() {
        assertEquals("sslocal://webview?title=a&url=NEW&x=1",
                UrlHelper.replaceUrlParam("sslocal://webview?title=a&url=old%3F1&x=1", "url", "NEW"));
        // A parameter whose name only starts with the key is not it.
        assertEquals("a://b?urlx=1&url=N",
                UrlHelper.replaceUrlParam("a://b?urlx=1", "url", "N"));
    }

    @Test
    public void addsTheParameterBeforeAFragment() {
        assertEquals("a://b?url=N#top", UrlHelper.replaceUrlParam("a://b#top", "url", "N"));
        assertEquals("a://b?k=v&url=N#top", UrlHelper.replaceUrlParam("a://b?k=v#top", "url", "N"));
        assertEquals("a://b?url=N", UrlHelper.replaceUrlParam("a://b?", "url", "N"));
    }
}
