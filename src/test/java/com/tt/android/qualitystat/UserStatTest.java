package com.tt.android.qualitystat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.apm.ApmAgent;
import com.tt.android.qualitystat.a.d;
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

    /**
     * Once older timeline events expire, a start that is still open is kept: the end of a later
     * start of the scene is not a reason to report it as abnormal.
     */
    @Test
    public void openStartIsKeptWhenOlderEventsExpire() throws Exception {
        UserStat.INSTANCE.release$landscape();
        UserStat.init(d.a().a(2000).c(2000).q(), RuntimeEnvironment.getApplication());
        UserStat.onEventStart(Scene.FeedRefresh, new JSONObject().put("from", "earlier"));
        UserStat.onEventEnd(Scene.FeedRefresh, (JSONObject) null);
        waitForLog("user_perceptible_time", "from", "earlier");
        // Older than the timeline's 2 s expiry.
        Thread.sleep(2100);
        UserStat.onEventStart(Scene.FeedRefresh, new JSONObject().put("from", "open"));
        UserStat.onEventStart(Scene.FeedRefresh, new JSONObject().put("from", "retry"));
        UserStat.onEventEnd(Scene.FeedRefresh, (JSONObject) null);
        waitForLog("user_perceptible_time", "from", "retry");
        // Reported on the same worker after the end's clean-up, so that clean-up is done.
        UserStat.reportTimeCost(Scene.FeedRefresh, 1, new JSONObject().put("from", "marker"));
        waitForLog("user_perceptible_time", "from", "marker");
        for (JSONObject log : ApmAgent.getHostMonitor().getLogs()) {
            JSONObject extra = log.optJSONObject("extra");
            assertFalse(log.toString(), "user_perceptible_abnormal_time_event".equals(log.optString("service"))
                    && extra != null && "open".equals(extra.optString("from")));
        }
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
