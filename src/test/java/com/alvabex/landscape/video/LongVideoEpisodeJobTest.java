package com.alvabex.landscape.video;

import static com.ss.ttvideoengine.model.VideoInfo.VALUE_VIDEO_INFO_MAIN_URL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.base.video.VideoModelCache;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.EpisodePlayListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.longvideo.entity.VideoInfo;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.event.CommonLayerEvent;
import com.ss.android.article.video.landscape.R;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import localserver.ServerTest;

/**
 * A long-video episode plays in the landscape episode holder, and a pick of another episode (the
 * command the episode panel sends, as the next-episode button does) switches the player to it,
 * starting after its opening credits.
 */
@RunWith(RobolectricTestRunner.class)
public class LongVideoEpisodeJobTest extends ServerTest {


    private static EpisodeDetail episode(long id, String vid, double opening) throws Exception {
        EpisodeDetail episode = new EpisodeDetail();
        episode.episodeId = id;
        episode.albumId = 77L;
        episode.rank = (int) (id % 100);
        episode.title = "episode " + id;
        episode.logPb = new JSONObject().put("group_id", String.valueOf(id));
        VideoInfo info = new VideoInfo();
        info.vid = vid;
        info.duration = 600;
        episode.videoInfo = info;
        VideoRef ref = new VideoRef();
        ref.extractFields(new JSONObject()
                .put("video_id", vid)
                .put("video_duration", 600)
                .put("video_seek_ts", new JSONObject().put("opening", opening).put("ending", 590))
                .put("video_list", new JSONObject().put("video_1", new JSONObject()
                        .put("definition", "720p").put("vwidth", 1280).put("vheight", 720)
                        .put("quality", "720").put("main_url", "https://video.example/" + vid + ".mp4"))));
        episode.setVideoModel(new VideoModel(ref));
        return episode;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theEpisodePanelListsTheAlbumAndPlaysThePickedEpisode() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        VideoContext videoContext = VideoContext.getVideoContext(activity);

        IVideoHolderService holders = ServiceManager.getService(IVideoHolderService.class);
        EpisodePlayListener holder = holders.getLongVideoHolder(container);
        holder.addLayer(holders.getInteractBridgeLayer(new FeedLaunch.Panel()));
        EpisodeDetail first = episode(700101L, "v0lh7001e01", 0);
        first.albumId = 7001L;
        holder.onEpisodeReady(container, first, 0, new VideoPlayParams());
        holder.play(0, false);
        idle(1000);
        assertTrue(holder.isPlaying());

        // The episode panel opens and lists the album's episodes from the server
        holder.notifyEvent(new CommonLayerEvent(1000160));
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            idle(20);
            list = container.findViewById(R.id.amn);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        TextView third = list.getChildAt(2).findViewById(R.id.xy);
        assertEquals("3", third.getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.xy).isSelected());

        // A pick asks the server for that episode and plays it
        list.getChildAt(2).performClick();
        for (int i = 0; i < 100 && !"v0lh7001e03".equals(videoContext.getPlayEntity().getVideoId()); i++) {
            Thread.sleep(20);
            idle(20);
        }
        idle(1000);
        assertEquals("v0lh7001e03", videoContext.getPlayEntity().getVideoId());
        assertTrue(videoContext.isPlaying());

        // Open again, the panel sits at the player's side: a finger's tap on the player beside it closes it
        holder.notifyEvent(new CommonLayerEvent(1000160));
        idle(500);
        assertTrue(list.isShown());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        FeedLaunch.fingerTap(activity.getWindow().getDecorView(), at[0] / 2f, at[1] + 10);
        idle(500);
        assertFalse(list.isShown());
    }

    @Test
    public void anEpisodeOpenedAfterItsPlayUrlsExpiredPlaysItsNewOnes() throws Exception {
        Episode episode = new Episode();
        episode.videoInfo = new VideoInfo();
        episode.videoInfo.vid = "v0lh7001e01";
        episode.videoInfo.videoModelStr = playInfo("https://video.example/old.mp4");
        VideoModelCache.INSTANCE.loadModelFromEpisode(episode);
        // The play URLs last 40 minutes; later the episode's fresh play info is read
        idle(41 * 60_000L);
        episode.videoInfo.videoModelStr = playInfo("https://video.example/new.mp4");
        VideoRef ref = VideoModelCache.INSTANCE.loadModelFromEpisode(episode).getVideoRef();
        assertEquals("https://video.example/new.mp4", ref.getVideoInfoList().get(0).getValueStr(VALUE_VIDEO_INFO_MAIN_URL));
    }

    private static String playInfo(String url) throws Exception {
        return new JSONObject().put("video_id", "v0lh7001e01").put("video_list", new JSONObject()
                .put("video_1", new JSONObject().put("main_url", url))).toString();
    }
}
