package com.bytedance.ug.sdk.clipboard.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.ug.sdk.clipboard.LifeCycleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The clipboard cache answers each business key as a clipboard read would. */
@RunWith(RobolectricTestRunner.class)
public class ClipDataCacheManagerRulesTest {

    @After
    public void expire() {
        ClipDataCacheManager.getInstance().setClipDataExpired(true);
        ReflectionHelpers.setField(LifeCycleManager.getInstance(), "foreground", false);
    }

    @Test
    public void aCachedClipGoesOnlyToAKeyWithAuthority() {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "copied"));
        // The app is in the foreground, so a read by a key with authority fills the cache
        ReflectionHelpers.setField(LifeCycleManager.getInstance(), "foreground", true);
        ClipDataCacheManager cache = ClipDataCacheManager.getInstance();
        assertEquals("copied", cache.getClipDataSync(app, "main").getItemAt(0).getText().toString());
        // An empty key never has authority
        assertNull(cache.getClipDataSync(app, ""));
    }
}
