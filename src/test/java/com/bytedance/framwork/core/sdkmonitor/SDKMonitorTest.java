package com.bytedance.framwork.core.sdkmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.monitor.cloudmessage.CloudMessageHelper;
import com.monitor.cloudmessage.CloudMessageWidget;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SDKMonitorTest {
    @BeforeClass
    public static void startServer() throws IOException {
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    /**
     * Logs wait until the monitor is given its header; then they go to the report address with
     * the header and the common params, and the cloud commands of the answer reach the listener.
     */
    @Test
    public void logsAreSentAfterInitAndCommandsDispatched() throws Exception {
        SDKMonitor monitor = SDKMonitorUtils.getInstance("test_sdk");
        monitor.monitorStatusAndDuration("deeplink_open", 1, new JSONObject().put("cost", 12), null);
        assertFalse(monitor.send());

        final List<String> commands = new ArrayList<>();
        CloudMessageHelper.registerListener((type, params) -> commands.add(type + ":" + params.optString("scope")));
        monitor.setResponseListener(new CloudMessageWidget()::onMonitorResponse);
        SDKMonitorUtils.setDefaultReportUrl("test_sdk", Collections.singletonList("https://monitor.example/monitor/collect/"));
        SDKMonitorUtils.initMonitor(RuntimeEnvironment.getApplication(), "test_sdk",
                new JSONObject().put("log_upload", "1"), new SDKMonitor.IGetExtendParams() {
                    @Override
                    public Map<String, String> getCommonParams() {
                        Map<String, String> map = new HashMap<>();
                        map.put("device_id", "did-9");
                        return map;
                    }

                    @Override
                    public String getSessionId() {
                        return "s-1";
                    }
                });
        monitor.monitorEvent("video_load", null, new JSONObject().put("speed", 900), null);
        assertTrue(monitor.send());
        assertEquals(Collections.singletonList("alog_upload:last_hour"), commands);
        assertFalse(monitor.send());
        assertEquals(2, monitor.getLogs().size());
        assertEquals("s-1", monitor.getLogs().get(1).getString("session_id"));
    }
}
