package com.ss.android.common.applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.bdinstall.Level;
import com.bytedance.common.utility.NetworkClient;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.MobClickCombiner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLogTest {
    @BeforeClass
    public static void startServer() throws IOException {
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    private static AppLog.Event last(String tag) {
        List<AppLog.Event> events = AppLog.getEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (tag.equals(events.get(i).tag)) {
                return events.get(i);
            }
        }
        return null;
    }

    /** Events logged the app's way reach the log endpoint under the registered device id. */
    @Test
    public void eventsAreKeptAndPostedToTheLogEndpoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppLog.setAppContext(context);
        AppLog.tryWaitDeviceInit();
        String deviceId = AppLog.getServerDeviceId();
        assertNotNull(deviceId);
        assertNotNull(AppLog.getInstallId());

        JSONObject params = new JSONObject().put("cache_size", "12M");
        MobClickCombiner.onEvent(context, "more_tab", "clear_cache", 0L, 0L, params);
        AppLogNewUtils.onEventV3("video_play", new JSONObject().put("group_id", 42));
        AppLog.Event clear = last("clear_cache");
        assertEquals("more_tab", clear.category);
        assertEquals("12M", clear.params.getString("cache_size"));
        assertEquals(42, last("video_play").params.getInt("group_id"));

        assertTrue(AppLog.flush());
        String answer = NetworkClient.getDefault().get(AppLog.LOG_URL + "?device_id=" + deviceId);
        JSONArray kept = new JSONObject(answer).getJSONArray("event");
        boolean found = false;
        for (int i = 0; i < kept.length(); i++) {
            found |= "video_play".equals(kept.getJSONObject(i).optString("tag"));
        }
        assertTrue(found);
        assertNotNull(AppLog.getInstance(context).getTimeSync());
    }

    /** A batch the endpoint can't take stays queued for the next flush. */
    @Test
    public void failedFlushKeepsTheQueue() throws Exception {
        LocalServer.stop();
        try {
            AppLogNewUtils.onEventV3("offline_event", null);
            assertFalse(AppLog.flush());
        } finally {
            LocalServer.start();
        }
        AppLog.setAppContext(RuntimeEnvironment.getApplication());
        AppLog.tryWaitDeviceInit();
        assertTrue(AppLog.flush());
        assertFalse(AppLog.flush());
    }

    @Test
    public void commonParamsFollowTheirLevelAndAreNotRepeated() {
        NetUtil.addCustomParamsWithLevel("pad_adapter_type", 2, Level.L1);
        NetUtil.addCustomParams("cdid_ts", 1234L);
        Map<String, String> l0 = new HashMap<>();
        NetUtil.putCommonParamsWithLevel(l0, true, Level.L0);
        assertEquals("1234", l0.get("cdid_ts"));
        assertFalse(l0.containsKey("pad_adapter_type"));
        Map<String, String> l1 = new HashMap<>();
        NetUtil.putCommonParams(l1, true);
        assertEquals("2", l1.get("pad_adapter_type"));

        String url = AppLog.addCommonParams("https://api.example/feed/?cdid_ts=9", true);
        assertTrue(url.contains("cdid_ts=9"));
        assertFalse(url.contains("cdid_ts=1234"));
        assertTrue(url.contains("&device_platform=android"));
    }

    @Test
    public void requestFailuresAreClassified() {
        assertEquals(2, AppLog.checkHttpRequestException(new SocketTimeoutException(), null));
        assertEquals(3, AppLog.checkHttpRequestException(new RuntimeException(new UnknownHostException("x")), new String[1]));
        assertEquals(1, AppLog.checkHttpRequestException(new IllegalStateException(), null));
    }
}
