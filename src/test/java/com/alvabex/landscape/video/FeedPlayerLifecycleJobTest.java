package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.landscape.video.protocol.preload.IVideoPreloadService;
import com.alvabex.landscape.video.protocol.preload.listener.PreloadListener;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;
import com.ss.android.videoshop.cache.ProgressCache;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.ServerTest;

/**
 * From the app's start, the feed's playing video follows the screen: the feed lets it go when the
 * screen goes to the background and plays it on from where it was when the screen comes back.
 * While it plays, the next item is preloaded and then prepared; left for the next item and come
 * back to, it also goes on from where it was left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class FeedPlayerLifecycleJobTest extends ServerTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theFeedVideoFollowsTheScreenPreloadsTheNextAndGoesOnWhereItWasLeft() throws Exception {
        // A launch up to the feed, keeping the screen's controller
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = FeedLaunch.toFeed(screen);

        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));
        String first = video.getPlayEntity().getVideoId();
        assertEquals(recommendVids().get(0), first);
        idle(3000);
        int left = video.getCurrentPosition();
        assertTrue("played " + left, left >= 2500);

        // The screen goes to the background: the feed lets its video go
        screen.pause();
        idle(100);
        assertTrue("stopped with the screen", video.isReleased());
        // and back: the same item plays on from where it was
        screen.resume();
        assertTrue("plays again", FeedLaunch.waitFor(() -> video.isPlaying() && first.equals(video.getPlayEntity().getVideoId())));
        assertTrue("goes on from " + left + ", at " + video.getCurrentPosition(), video.getCurrentPosition() >= left);
        // Once it plays, the data loader lets the feed preload the items that follow. A looping
        // loading view may show meanwhile; each frame it asks of a running choreographer moves
        // Robolectric's clock on, so while the preload or the next item was fetched the video ran on
        // to its end. Paused, frames come only as the clock is moved on, here with real time
        ShadowChoreographer.setPaused(true);
        idle(6000);
        String next = recommendVids().get(1);
        IVideoPreloadService preload = ServiceManager.getService(IVideoPreloadService.class);
        PlayerControlsJobTest.waitUntil(() -> preload.isPreloaded(next), 10000);
        assertTrue("the next item preloaded", preload.isPreloaded(next));
        // and, preloaded, it is prepared to play before the swipe
        assertTrue("the next item prepared", video.isPrepared(next));
        left = video.getCurrentPosition();

        // Left for the next item and come back to, it goes on from where it was left
        ViewPager2 pager = activity.findViewById(R.id.and);
        LandscapeRecyclerView list = FeedLaunch.find(pager, LandscapeRecyclerView.class);
        list.smoothScrollToPosition(1);
        PlayerControlsJobTest.waitUntil(() -> video.isPlaying() && next.equals(video.getPlayEntity().getVideoId()), 10000);
        assertTrue("the next item plays", video.isPlaying() && next.equals(video.getPlayEntity().getVideoId()));
        assertFalse("its engine prepared ahead is let go", video.isPrepared(next));
        PlayerControlsJobTest.waitUntil(() -> video.getCurrentPosition() >= 1000, 10000);
        assertTrue("watched a moment", video.getCurrentPosition() >= 1000);
        list.smoothScrollToPosition(0);
        // (playing once its engine, prepared again, moves)
        PlayerControlsJobTest.waitUntil(() -> video.isPlaying() && first.equals(video.getPlayEntity().getVideoId())
                && video.getCurrentPosition() > 0, 10000);
        assertTrue("the first item again", video.isPlaying() && first.equals(video.getPlayEntity().getVideoId()));
        assertTrue("goes on from " + left + ", at " + video.getCurrentPosition(), video.getCurrentPosition() >= left);
        screen.pause().stop().destroy();
    }

    @Test
    public void aVideoLeftPartWayStartsThereAtTheNextStart() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));
        String first = video.getPlayEntity().getVideoId();
        idle(3000);
        // Paused, its progress goes to the server
        video.pause();
        int left = video.getCurrentPosition();
        assertTrue("played " + left, left >= 2500);
        idle(1000);
        activity.finish();
        FeedLaunch.idle();
        // A new process keeps no progress of its own: the feed brings it
        ProgressCache.popVideoPos(first);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FeedLaunch.idle();
        VideoContext next = VideoContext.getVideoContext(again);
        assertTrue("the first item plays again", FeedLaunch.waitFor(() -> next.isPlaying() && first.equals(next.getPlayEntity().getVideoId())));
        assertTrue("starts at " + left + ", at " + next.getCurrentPosition(), next.getCurrentPosition() >= left);
    }

    @Test
    public void aFinishedPreloadIsHeardAsEnded() throws Exception {
        // The preload service's listeners (the feed's prepare helper is one) hear a preload end
        List<String> ended = new CopyOnWriteArrayList<>();
        IVideoPreloadService preload = ServiceManager.getService(IVideoPreloadService.class);
        preload.registerPreloader(new PreloadListener.PreloadListenerAdapter() {
            @Override
            public void onPreloadEnd(VideoEntity entity, Episode episode) {
                ended.add(entity.getVid());
            }
        });
        SplashActivity activity = FeedLaunch.toFeed();
        assertTrue("the first item plays", FeedLaunch.waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        String next = recommendVids().get(1);
        assertTrue("the next item's preload ended", FeedLaunch.waitFor(() -> ended.contains(next)));
        assertTrue("and it is preloaded", FeedLaunch.waitFor(() -> preload.isPreloaded(next)));
    }

    @Test
    public void aClosedFeedScreenPreparesNothingWhenTheNextOnePreloads() throws Exception {
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        VideoContext closed = VideoContext.getVideoContext(FeedLaunch.toFeed(screen));
        assertTrue("the first item plays", FeedLaunch.waitFor(closed::isPlaying));
        idle(3000);
        screen.pause().stop().destroy();
        idle(100);
        // The next start's feed preloads and prepares its next item for itself
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FeedLaunch.idle();
        VideoContext video = VideoContext.getVideoContext(again);
        assertTrue("the feed plays again", FeedLaunch.waitFor(20, video::isPlaying));
        String next = recommendVids().get(1);
        assertTrue("the next item prepared", FeedLaunch.waitFor(() -> video.isPrepared(next)));
        idle(1000);
        assertTrue("the closed screen prepared nothing: " + closed.getPreparePlayEntityList(), closed.getPreparePlayEntityList().isEmpty());
    }

    @Test
    public void withThePreloadEventSwitchOnTheNextItemsPreloadIsReported() throws Exception {
        // The server's switch for the preload events, on
        AppSettings.inst().mVideoPreloadConfig.getShortVideoPreloadEvent().set(1);
        try {
            AppLog.clearEvents();
            SplashActivity activity = FeedLaunch.toFeed();
            assertTrue("the first item plays", FeedLaunch.waitFor(VideoContext.getVideoContext(activity)::isPlaying));
            String next = recommendVids().get(1);
            assertTrue("the next item's preload start reported " + AppLog.getEvents(), FeedLaunch.waitFor(() -> AppLog.getEvents().stream()
                    .anyMatch(e -> "short_video_preload_event".equals(e.tag) && e.params != null
                            && "add_task".equals(e.params.optString("action")) && next.equals(e.params.optString("video_id")))));
        } finally {
            AppSettings.inst().mVideoPreloadConfig.getShortVideoPreloadEvent().set(0);
            AppLog.clearEvents();
        }
    }

    /** The recommend category's video ids, newest first, as the feed pages them. */
    private static List<String> recommendVids() throws Exception {
        JSONArray feed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/data/feed.json")),
                StandardCharsets.UTF_8)).getJSONObject("items").getJSONArray("feed");
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < feed.length(); i++) {
            items.add(feed.getJSONObject(i));
        }
        items.sort((a, b) -> Long.compare(b.optLong("behot_time"), a.optLong("behot_time")));
        List<String> vids = new ArrayList<>();
        for (JSONObject item : items) {
            vids.add(item.getString("video_id"));
        }
        return vids;
    }
}
