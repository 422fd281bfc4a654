package com.tt.android.qualitystat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.apm.ApmAgent;
import com.tt.android.qualitystat.constants.IUserScene;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserStatTest {
    private enum Scene implements IUserScene {
        FeedRefresh;

        @Override
        public String getMainScene() {
            return "Test";
        }

        @Override
        public String getSubScene() {
            return name();
        }
    }

    /**
     * UserStat inits once per process: when an earlier test started the app, its QualityInitTask
     * already set the app's config (quality off until the settings turn it on), so it is released
     * before this test's default config is set.
     */
    @Before
    public void init() {
        UserStat.INSTANCE.release$landscape();
        UserStat.init(null, RuntimeEnvironment.getApplication());
    }

    /** Waits for the monitor log of the service whose extra has the key and value. */
    private static JSONObject waitForLog(String service, String key, String value) throws Exception {
        for (int i = 0; i < 100; i++) {
            List<JSONObject> logs = ApmAgent.getHostMonitor().getLogs();
            for (int j = logs.size() - 1; j >= 0; j--) {
                JSONObject log = logs.get(j);
                JSONObject extra = log.optJSONObject("extra");
                if (service.equals(log.optString("service")) && extra != null && value.equals(extra.optString(key))) {
                    return log;
                }
            }
            Thread.sleep(20);
        }
        fail("no " + service + " with " + key + "=" + value);
        return null;
    }

    /** A scene's start and end give a time-cost report with the time between them. */
    @Test
    public void startAndEndReportTheSceneDuration() throws Exception {
        UserStat.onEventStart(Scene.FeedRefresh, new JSONObject().put("from", "pull"));
        Thread.sleep(30);
        UserStat.onEventEnd(Scene.FeedRefresh, (JSONObject) null);
        JSONObject log = waitForLog("user_perceptible_time", "from", "pull");
        assertEquals("Test", log.getJSONObject("category").getString("scene"));
        assertEquals("Test_FeedRefresh", log.getJSONObject("category").getString("sub_scene"));
        assertTrue(log.getJSONObject("metric").getInt("foreground_cost") >= 0);
    }

    /** An error after the scene's start is reported under the process it failed in. */
    @Test
    public void errorAfterStartIsReported() throws Exception {
        UserStat.onEventStart(Scene.FeedRefresh, new JSONObject().put("try", 2));
        Thread.sleep(100);
        UserStat.onEventEndWithError(Scene.FeedRefresh, "Parse", false, "exception_error(bad json)", null);
        JSONObject log = waitForLog("user_perceptible_error", "error_reason", "exception_error(bad json)");
        assertEquals("Parse", log.getJSONObject("category").getString("error_process"));
        assertEquals("Other", log.getJSONObject("category").getString("reason"));
    }
}
