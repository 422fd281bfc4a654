package com.alvabex.longvideo.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.alvabex.utility.MessageParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.handlers.LongVideoData;

/**
 * A long-video feed item carries its episode as base64 protobuf in "raw_data"; the app turns it
 * into an Episode the player reads (ids, title, the video id and length).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EpisodeParseTest {

    @Test
    public void feedRawDataBecomesAPlayableEpisode() throws Exception {
        JSONObject album = LongVideoData.album(7001);
        JSONObject second = album.getJSONArray("episodes").getJSONObject(1);
        String rawData = LongVideoData.episodeRawData(album, second);

        // As a long-video feed item (LVEpisodeItem.extractFields) reads its "raw_data".
        Episode episode = new Episode();
        episode.parseFromPb(MessageParser.parseFrom(rawData, new LvideoCommon.Episode()));

        assertEquals(700102L, episode.episodeId);
        assertEquals(7001L, episode.albumId);
        assertEquals(2, episode.rank);
        assertEquals("Harbour Lights 2", episode.title);
        assertEquals("v0lh7001e02", episode.videoInfo.vid);
        assertEquals(1488.5, episode.videoInfo.duration, 0.0);
    }

    @Test
    public void missingPartsKeepTheirRules() {
        Episode episode = new Episode();
        episode.logPb = null;
        LvideoCommon.Episode pb = new LvideoCommon.Episode();
        pb.episodeId = 5L;
        pb.logPb = "{not json";

        episode.parseFromPb(pb);

        // No tips in the message: an empty list, never null; bad log_pb keeps the old value;
        // no video_info: no VideoInfo.
        assertNotNull(episode.tipList);
        assertTrue(episode.tipList.isEmpty());
        assertNull(episode.logPb);
        assertNull(episode.videoInfo);
        assertEquals(5L, episode.episodeId);

        // A null message changes nothing.
        episode.title = "kept";
        episode.parseFromPb(null);
        assertEquals("kept", episode.title);
    }
}
