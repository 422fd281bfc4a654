package com.alvabex.quality;

import static org.junit.Assert.assertTrue;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.common.applog.AppLog;
import com.ss.android.videoshop.context.VideoContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import localserver.Data;
import localserver.ServerTest;

/**
 * FPS monitoring on (the server's settings turn it on for every device, and an earlier start kept
 * them, so the launch is measured from the main screen's resume): the start still reaches the
 * playing feed, and the feed page's measurement is reported with its frame rate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class FpsMonitorJobTest extends ServerTest {

    /** The data files are served again; the app-wide settings singleton outlives the test: its percent goes back. */
    @After
    public void serveTheDataFilesAgain() {
        System.clearProperty(Data.DIR_PROPERTY);
        AppSettings.inst().mFpsMonitorSamplePercent.set(0);
    }

    @Test
    public void withFpsMonitoringOnTheStartReachesTheFeedAndAFrameRateIsReported() throws Exception {
        Path dir = FeedLaunch.copyOfData();
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(dir.resolve("settings.json")), StandardCharsets.UTF_8));
        settings.getJSONObject("settings").put("quality_opt_settings", new JSONObject().put("fps_monitor_enable", 1))
                .put("video_tech_feature_config", new JSONObject().put("fps_monitor_sample_percent", 100));
        Files.write(dir.resolve("settings.json"), settings.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(Data.DIR_PROPERTY, dir.toString());
        AppSettings.inst().mFpsMonitorSamplePercent.set(100);
        LandscapeSettings.getInstance().getQualitySettings().getFpsMonitorSettings().set(1);
        AppLog.clearEvents();

        SplashActivity activity = FeedLaunch.toFeed();
        assertTrue("the first item plays", FeedLaunch.waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        FeedLaunch.idleFor(11_000); // the feed page is measured for 10 s
        AppLog.Event fps = null;
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("fps_monitor".equals(event.tag) && "category_vertical_standard_feed".equals(event.params.optString("scene"))) {
                fps = event;
            }
        }
        assertTrue("the feed's frame rate is reported", fps != null && fps.params.getDouble("avg_fps") > 0);
    }
}
