package com.alvabex.longvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer;
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType;
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.feed.specific.category.view.FeedCategoryTabStrip;
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.Data;
import localserver.LocalServer;
import localserver.ServerTest;

/**
 * A long-video episode from the server starts after its opening credits with the skip tip; near
 * its ending mark the next-episode tip shows, and at the mark the next episode is fetched and
 * plays, again after its opening. From the app's start, the 影视剧 category lists the albums of
 * data/longvideo.json among its videos; one plays there, a finger on its like likes it, its
 * episode panel switches episodes and the episode after plays at the ending; the category pages on
 * to its last item.
 */
@RunWith(RobolectricTestRunner.class)
public class LongVideoAutoNextJobTest extends ServerTest {

    /** The episode as the server's simple_episode answer carries it. */
    static EpisodeDetail serverEpisode(long episodeId) throws Exception {
        URL url = new URL(System.getProperty("local.server.url") + "/vapp/lvideo/api/simple_episode/?episode_id=" + episodeId);
        try (InputStream in = url.openStream()) {
            EpisodeDetail episode = new EpisodeDetail();
            episode.parseFromJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("episode"));
            return episode;
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
    }

    private FrameLayout container;
    private VideoContext videoContext;

    /** A new activity's long-video holder, with the feed's panel layer. */
    private EpisodePlayListener holder() {
        // The crash SDK's ANR watchdog starts 5 s into the run and its sleep loop moves
        // Robolectric's clock on at full speed; this job plays longer, so it is stopped first
        CrashANRHandler.getInstance(RuntimeEnvironment.getApplication()).stopMonitorANR();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        videoContext = VideoContext.getVideoContext(activity);
        IVideoHolderService holders = ServiceManager.getService(IVideoHolderService.class);
        EpisodePlayListener holder = holders.getLongVideoHolder(container);
        holder.addLayer(holders.getInteractBridgeLayer(new FeedLaunch.Panel()));
        return holder;
    }

    /**
     * From the app's start, the movie feed (影视剧) plays its first item, then its second by its
     * behot_time: album 7001's first episode.
     */
    private SplashActivity playTheMovieFeedsLongVideo() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        videoContext = VideoContext.getVideoContext(activity);
        FeedLaunch.await("the feed plays", videoContext::isPlaying);
        assertTrue(FeedLaunch.tapText(FeedLaunch.find(activity.getWindow().getDecorView(), FeedCategoryTabStrip.class), "影视剧"));
        ViewPager2 pager = activity.findViewById(R.id.and);
        FeedLaunch.await("the category's first item plays", () -> pager.getCurrentItem() == 2 && videoContext.isPlaying()
                && "v7000000000000000011".equals(videoContext.getPlayEntity().getVideoId()));
        FeedLaunch.find(pager, LandscapeRecyclerView.class).smoothScrollToPosition(1);
        FeedLaunch.await("the long video plays", () -> videoContext.isPlaying() && "v0lh7001e01".equals(videoContext.getPlayEntity().getVideoId()));
        return activity;
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void aLongVideoOfTheMovieFeedSwitchesEpisodesAndGoesOn() throws Exception {
        SplashActivity activity = playTheMovieFeedsLongVideo();
        ViewPager2 pager = activity.findViewById(R.id.and);
        // Its episode title and buttons at the bottom of the player
        int[] at = new int[2];
        activity.findViewById(R.id.episode_title).getLocationInWindow(at);
        assertTrue("at " + at[1], at[1] > pager.getHeight() / 2);
        // A finger on its like likes the episode
        FeedLaunch.fingerTap(activity.findViewById(R.id.digg_button));
        TextView likes = activity.findViewById(R.id.digg_count_tv);
        FeedLaunch.await("liked", () -> "1".contentEquals(likes.getText()));
        // Its share panel's Copy link copies a short link to the episode's page (raw_data's share_url)
        FeedLaunch.fingerTap(activity.findViewById(R.id.share_button));
        FeedLaunch.idleFor(1000);
        FeedLaunch.fingerTap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.a_j)).getChildAt(4).findViewById(R.id.a_h));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        FeedLaunch.await("the link is copied", clipboard::hasPrimaryClip);
        HttpURLConnection link = (HttpURLConnection) new URL(System.getProperty(LocalServer.URL_PROPERTY)
                + clipboard.getPrimaryClip().getItemAt(0).getText().toString().replaceFirst("^https://[^/]+", "")).openConnection();
        link.setInstanceFollowRedirects(false);
        assertTrue(link.getHeaderField("Location"), link.getHeaderField("Location").startsWith("https://share.video-app.example/episode/700101/?"));

        // The player's episode button opens the panel; a pick plays that episode
        FeedLaunch.tap(videoContext.getLayerHostMediaLayout());
        activity.findViewById(R.id.st).performClick();
        RecyclerView[] panel = new RecyclerView[1];
        FeedLaunch.await("the album's episodes", () -> {
            FeedLaunch.idleFor(100);
            return (panel[0] = activity.findViewById(R.id.amn)) != null && panel[0].getChildCount() == 3;
        });
        panel[0].getChildAt(1).performClick();
        FeedLaunch.await("the picked episode plays", () -> videoContext.isPlaying() && "v0lh7001e02".equals(videoContext.getPlayEntity().getVideoId()));

        // At its ending mark (1460 s) the next one plays
        videoContext.seekTo(1458000L);
        await(() -> "v0lh7001e03".equals(videoContext.getPlayEntity().getVideoId()));
        assertEquals("v0lh7001e03", videoContext.getPlayEntity().getVideoId());

        // The category pages on past its long-video cells, each item once: its 6th and last plays
        LandscapeRecyclerView list = FeedLaunch.find(pager, LandscapeRecyclerView.class);
        list.smoothScrollToPosition(3);
        FeedLaunch.await("the next page", () -> list.getAdapter().getItemCount() == 6);
        list.smoothScrollToPosition(5);
        FeedLaunch.await("the last item plays", () -> videoContext.isPlaying() && "v7000000000000000014".equals(videoContext.getPlayEntity().getVideoId()));
    }

    @Test
    public void theOpeningIsSkippedAndTheNextEpisodePlaysAtTheEnding() throws Exception {
        EpisodePlayListener holder = holder();
        EpisodeDetail first = serverEpisode(700101L);
        holder.onEpisodeReady(container, first, 0, new VideoPlayParams());
        holder.play(0, false);
        idle(1000);
        assertEquals("v0lh7001e01", videoContext.getPlayEntity().getVideoId());
        assertTrue(videoContext.isPlaying());
        // Starts where the opening credits end (90 s) and says so
        assertTrue("position " + videoContext.getCurrentPosition(), videoContext.getCurrentPosition() >= 90000);
        PlayTipsLayer tips = (PlayTipsLayer) videoContext.getLayer(LandVideoLayerType.PLAY_TIPS.getZIndex());
        assertEquals(View.VISIBLE, tips.getTempStayTip().getVisibility());
        assertEquals("Skipped the opening", tips.getTempText().getText().toString());
        // and goes a few seconds later
        idle(4000);
        assertFalse(tips.getTempText().isShown());
        // At each ending mark the looping loading view shows while the next episode is fetched;
        // each frame Lottie asks of a running choreographer moves Robolectric's clock on, so the
        // video ran on past the mark, asked again, and the late second answer restarted episode 2
        ShadowChoreographer.setPaused(true);

        // Under 3 s before the ending credits (1500 s) the next episode is announced
        videoContext.seekTo(1496000L);
        await(() -> videoContext.getCurrentPosition() >= 1497500);
        assertEquals("Playing episode 2 next", tips.getTempText().getText().toString());
        assertEquals(View.VISIBLE, tips.getTempStayTip().getVisibility());

        // At the ending mark the next episode is fetched and plays after its opening (88 s)
        await(() -> "v0lh7001e02".equals(videoContext.getPlayEntity().getVideoId()));
        idle(1000);
        assertEquals("v0lh7001e02", videoContext.getPlayEntity().getVideoId());
        assertTrue(videoContext.isPlaying());
        long position = videoContext.getCurrentPosition();
        assertTrue("position " + position, position >= 88000 && position < 100000);
        assertEquals("Skipped the opening", tips.getTempText().getText().toString());

        // And on at its own ending mark (1460 s) to the third
        videoContext.seekTo(1458000L);
        await(() -> "v0lh7001e03".equals(videoContext.getPlayEntity().getVideoId()));
        assertEquals("v0lh7001e03", videoContext.getPlayEntity().getVideoId());
    }

    @Test
    public void theAlbumsLastEpisodePlaysItsEndingCredits() throws Exception {
        EpisodePlayListener holder = holder();
        EpisodeDetail last = serverEpisode(700103L);
        assertEquals(0L, last.getNextEpisodeId());
        holder.onEpisodeReady(container, last, 0, new VideoPlayParams());
        holder.play(0, false);
        idle(500);
        PlayTipsLayer tips = (PlayTipsLayer) videoContext.getLayer(LandVideoLayerType.PLAY_TIPS.getZIndex());
        tips.dismissTip();

        // No next episode: past the ending mark (1570 s) nothing is announced or fetched
        videoContext.seekTo(1568000L);
        await(() -> videoContext.getCurrentPosition() >= 1571000);
        idle(500);
        assertEquals("v0lh7001e03", videoContext.getPlayEntity().getVideoId());
        assertTrue(videoContext.isPlaying());
        assertEquals(View.GONE, tips.getTempStayTip().getVisibility());
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void whenTheNextEpisodeCannotBeHadTheCategoryGoesOnAtTheEnd() throws Exception {
        // The server can't read album 7001's second episode (its duration is no number), so asking
        // for it as the next episode fails
        Path dir = FeedLaunch.copyOfData();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dir.resolve("longvideo.json")), StandardCharsets.UTF_8));
        JSONArray albums = data.getJSONArray("albums");
        albums.getJSONObject(0).getJSONArray("episodes").getJSONObject(1).put("duration", "unknown");
        Files.write(dir.resolve("longvideo.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(Data.DIR_PROPERTY, dir.toString());
        try {
            playTheMovieFeedsLongVideo();

            // It plays on to its end (1530 s); its next episode can't be had, so the category's
            // next item plays
            videoContext.seekTo(1526000L);
            await(() -> "v7000000000000000012".equals(videoContext.getPlayEntity().getVideoId()) && videoContext.isPlaying());
            assertEquals("v7000000000000000012", videoContext.getPlayEntity().getVideoId());
            assertTrue(videoContext.isPlaying());
        } finally {
            System.clearProperty(Data.DIR_PROPERTY);
        }
    }
}
