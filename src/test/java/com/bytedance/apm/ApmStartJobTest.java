package com.bytedance.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvabex.landscape.feed.FeedLaunch;
import com.bytedance.apm.config.ApmStartConfig;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import localserver.ServerTest;

/**
 * The start's APM task starts the APM SDK with the app's device header (the network set-up's
 * common params, which StartupProvider begins before the application's onCreate) and the app's
 * dynamic params: each monitor batch carries the current common params and session.
 */
@RunWith(RobolectricTestRunner.class)
public class ApmStartJobTest extends ServerTest {
    @Test
    public void apmStartsWithTheAppsHeader() throws Exception {
        FeedLaunch.toFeed();
        Apm apm = Apm.getInstance();
        assertTrue(FeedLaunch.waitFor(apm::isStarted));
        ApmStartConfig config = apm.getConfig();
        JSONObject header = config.getParams();
        assertFalse(header.length() == 0);
        Map<String, String> common = config.getDynamicParams().getCommonParams();
        assertEquals(AppLog.getServerDeviceId(), common.get("device_id"));
        assertEquals(AppLog.getCurrentSessionId(), config.getDynamicParams().getSessionId());
    }
}
