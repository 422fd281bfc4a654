package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupService;
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail;
import com.alvabex.longvideo.entity.Episode;
import com.alvabex.longvideo.entity.VideoInfo;
import com.ss.android.videoshop.cache.ProgressCache;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Where a video starts: a mid video resumes its saved position unless that is within 5 s of the
 * end; a long episode resumes its cached position, else its history, kept between the end of the
 * opening credits and 5 s before the ending credits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayStartRulesTest {

    private static VideoEntity mid(int durationSeconds, long start) {
        VideoEntity entity = new VideoEntity();
        entity.setVideoDuration(durationSeconds);
        entity.setStartPosition(start);
        return entity;
    }

    private static EpisodeDetail episode(String vid, double opening, double ending) throws Exception {
        EpisodeDetail episode = new EpisodeDetail();
        VideoInfo info = new VideoInfo();
        info.vid = vid;
        episode.videoInfo = info;
        VideoRef ref = new VideoRef();
        ref.extractFields(new JSONObject()
                .put("video_id", vid)
                .put("video_duration", 900)
                .put("video_seek_ts", new JSONObject().put("opening", opening).put("ending", ending)));
        episode.setVideoModel(new VideoModel(ref));
        return episode;
    }

    @Test
    public void midVideoRestartsNearItsEnd() {
        assertEquals(60000L, VideoPlaySetupService.INSTANCE.getMidVideoStartTime(mid(120, 60000L)));
        // 116 s of 120 s: less than 5 s left, so from the start
        assertEquals(0L, VideoPlaySetupService.INSTANCE.getMidVideoStartTime(mid(120, 116000L)));
    }

    @Test
    public void longEpisodeResumesCachedPositionBelowTheCap() throws Exception {
        EpisodeDetail episode = episode("lv-cache", 90, 600);
        ProgressCache.pushVideoProgress("lv-cache", 100000L, true);
        assertEquals(100000L, VideoPlaySetupService.INSTANCE.getLongVideoStartTime(episode));
        // Past 5 s before the ending credits (595 s): back to the end of the opening
        ProgressCache.pushVideoProgress("lv-cache", 700000L, true);
        assertEquals(90000L, VideoPlaySetupService.INSTANCE.getLongVideoStartTime(episode));
    }

    @Test
    public void longEpisodeUsesHistoryInsideTheWindowOnly() throws Exception {
        EpisodeDetail episode = episode("lv-history", 90, 600);
        episode.historyDuration = 300000L;
        assertEquals(300000L, VideoPlaySetupService.INSTANCE.getLongVideoStartTime(episode));
        // A highlight inside the opening credits starts after them
        episode.historyDuration = 0L;
        episode.setHighLightStartTime(10000L);
        assertEquals(90000L, VideoPlaySetupService.INSTANCE.getLongVideoStartTime(episode));
    }

    @Test
    public void episodeWithoutDetailHasNoStart() {
        Episode plain = new Episode();
        VideoInfo info = new VideoInfo();
        info.vid = "plain";
        plain.videoInfo = info;
        assertEquals(-1L, VideoPlaySetupService.INSTANCE.getLongVideoStartTime(plain));
    }
}
