package com.ss.android.pull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.common.model.PullCheckResult;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsFactory;
import com.ss.android.pull.model.LocalPushConfig;
import com.ss.android.pull.request.PullRequestController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pull's schedule: requests only with the API on, then at most once per server interval
 * (seconds on the wire and on disk, milliseconds to wait), 300 s more after each failure; the old
 * compose API is skipped only when both alliance bits are on.
 */
@RunWith(RobolectricTestRunner.class)
public class PullSchedulerRulesTest {
    @Test
    public void requestsWaitTheServerIntervalAndBackOffAfterAFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PullRequestController scheduler = new PullRequestController(app);
        assertEquals("settings of api_strategy is disable", scheduler.isAllowPullRequest().getMessage());
        SettingsFactory.get(app, PushOnlineSettings.class).setApiStrategy(16);
        assertTrue(scheduler.isAllowPullRequest().isSuccess());

        scheduler.onRequestSuccess(new LocalPushConfig("{\"request_interval_in_second\":600}", 1L));
        PullCheckResult refused = scheduler.isAllowPullRequest();
        assertFalse(refused.isSuccess());
        assertEquals("frequency controlled", refused.getMessage());
        long wait = scheduler.getNextRequestIntervalInMill();
        assertTrue(String.valueOf(wait), wait > 590_000L && wait <= 600_000L);
        scheduler.onRequestFailed();
        wait = scheduler.getNextRequestIntervalInMill();
        assertTrue(String.valueOf(wait), wait > 890_000L && wait <= 900_000L);

        assertFalse(scheduler.isNeedRequestOldComposeApi(4096 | 256));
        assertTrue(scheduler.isNeedRequestOldComposeApi(4096));
    }
}
