package com.alvabex.longvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape.video.specific.layer.base.tip.PlayTipsLayer;
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType;
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail;
import com.alvabex.landscape.feed.FeedLaunch;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.ServerTest;

/**
 * A long-video episode from the server starts after its opening credits with the skip tip; near
 * its ending mark the next-episode tip shows, and at the mark the next episode is fetched and
 * plays, again after its opening.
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
}
