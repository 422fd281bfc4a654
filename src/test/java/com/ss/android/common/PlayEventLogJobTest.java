package com.ss.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alvabex.base.video.VideoEntityHelper;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.common.applog.AppLog;
import com.ss.android.videoshop.context.VideoContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import localserver.ServerTest;

/**
 * From the app's start, the feed's first video plays and its play events reach the event log
 * with the parameters the player's statistics set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class PlayEventLogJobTest extends ServerTest {

    @Test
    public void theFirstFeedVideoLogsItsPlay() throws Exception {
        AppLog.clearEvents();
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = FeedLaunch.toFeed(screen);

        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));
        Article article = VideoEntityHelper.getArticle(video.getPlayEntity());
        String groupId = String.valueOf(article.mGroupId);

        // The feed starts its first item by itself: an auto play of that group in its category
        JSONObject play = waitForEvent("video_play_auto");
        assertEquals(groupId, play.getString("group_id"));
        assertEquals("vertical_standard_feed", play.getString("category_name"));
        assertEquals("0", play.getString("is_ad_event"));
        assertEquals("inner_landscape_video", play.getString("category_type"));
        JSONObject logPb = play.getJSONObject("log_pb");
        assertEquals(groupId, logPb.getString("group_id"));
        assertEquals(logPb.getString("impr_id"), play.getString("impr_id"));

        // Let go with the screen after 3 s: its over event tells how long it played
        FeedLaunch.idleFor(3000);
        screen.pause();
        JSONObject over = waitForEvent("video_over_auto");
        assertEquals(groupId, over.getString("group_id"));
        assertEquals("vertical_standard_feed", over.getString("category_name"));
        long played = Long.parseLong(over.getString("duration"));
        assertTrue("played " + played, played >= 2500 && played < 5000);
        screen.stop().destroy();
        AppLog.clearEvents();
    }

    /** The params of the first v3 event of that name; the player logs on its own thread. */
    private static JSONObject waitForEvent(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (AppLog.Event event : AppLog.getEvents()) {
                if ("event_v3".equals(event.category) && name.equals(event.tag)) {
                    return event.params;
                }
            }
            FeedLaunch.idle();
            Thread.sleep(20);
        }
        throw new AssertionError(name + " not logged: " + AppLog.getEvents());
    }
}
