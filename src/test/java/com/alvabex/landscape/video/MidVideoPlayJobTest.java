package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape.video.protocol.service.IVideoProgressService;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import localserver.ServerTest;

/**
 * A feed item's mid video plays in the landscape player: the holder the video holder service hands
 * out binds it with its layers, the engine stand-in plays the play info the feed article carried
 * (as dash, the short-video dash switch being on by default), and when the player is released its
 * watch progress is kept for the group.
 */
@RunWith(RobolectricTestRunner.class)
public class MidVideoPlayJobTest extends ServerTest {

    private static VideoEntity feedItem(long groupId, String vid, int seconds) throws Exception {
        Article article = new Article(groupId, groupId, 0);
        article.mVid = vid;
        JSONObject playInfo = new JSONObject()
                .put("video_id", vid)
                .put("video_duration", seconds)
                .put("video_list", new JSONObject().put("video_1", new JSONObject()
                        .put("definition", "720p").put("vwidth", 1280).put("vheight", 720)
                        .put("quality", "720").put("main_url", "https://video.example/" + vid + ".mp4")));
        article.cachedVideoUrl = Pair.create(playInfo.toString(), SystemClock.elapsedRealtime());
        VideoEntity entity = new VideoEntity();
        entity.setVid(vid);
        entity.setTitle("item " + groupId);
        entity.setVideoDuration(seconds);
        entity.setOriginArticle(article);
        return entity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void feedItemPlaysAndKeepsItsProgress() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        IVideoHolderService holders = ServiceManager.getService(IVideoHolderService.class);
        ShortEpisodeListener holder = holders.getMidVideoHolder(container);
        // As the feed list's view holder does, the interactive panel's bridge goes in first
        holder.addLayer(holders.getInteractBridgeLayer(new FeedLaunch.Panel()));
        holder.onShortEpisodeReady(container, feedItem(8101L, "mv8101", 60), 0, new VideoPlayParams());
        holder.play(0, false);
        idle(3000);

        assertTrue(holder.isPlaying());
        assertTrue(holder.isActive());
        int position = VideoContext.getVideoContext(activity).getCurrentPosition();
        assertTrue("position " + position, position >= 2000);
        // The short-video dash switch is on by default, so the engine is told to play dash (option 17)
        assertEquals(1, VideoContext.getVideoContext(activity).getVideoEngine().getIntOption(17));

        holder.release();
        idle(100);
        assertFalse(holder.isPlaying());
        int kept = ServiceManager.getService(IVideoProgressService.class).getVideoProgressManager().getProgressOf(8101L);
        assertTrue("kept " + kept, kept >= 2000);
        // An item never played has none
        assertEquals(-1, ServiceManager.getService(IVideoProgressService.class).getVideoProgressManager().getProgressOf(8102L));
    }
}
