package com.alvabex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alvabex.feature.video.utils.PlayEntityUtils;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.common.applog.AppLog;
import com.ss.android.videoshop.context.VideoContext;

import org.json.JSONArray;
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
 * An ad in the feed data: the server's recommend page carries a cell with an ad id and its ad
 * button; the app's feed parses it and reports the ad's receive (embeded_ad, v1: no ad settings
 * reach AdDependHolder) with the id of the ad button, which wins over the cell's ad_id; its video
 * plays first and its play event counts as an ad's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class FeedAdJobTest extends ServerTest {

    @After
    public void serveTheDataFilesAgain() {
        System.clearProperty(Data.DIR_PROPERTY);
    }

    @Test
    public void anAdCellOfTheFeedIsParsedAndItsReceiveReported() throws Exception {
        Path dir = FeedLaunch.copyOfData();
        JSONObject feed = new JSONObject(new String(Files.readAllBytes(dir.resolve("feed.json")), StandardCharsets.UTF_8));
        JSONArray items = feed.getJSONObject("items").getJSONArray("feed");
        items.getJSONObject(0).put("ad_id", 8808L)
                .put("ad_button", new JSONObject().put("id", 8809L).put("type", "web")
                        .put("web_url", "https://ad.example/landing").put("button_text", "查看详情"));
        Files.write(dir.resolve("feed.json"), feed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(Data.DIR_PROPERTY, dir.toString());
        AppLog.clearEvents();

        FeedLaunch.toFeed();

        assertTrue(FeedLaunch.waitFor(() -> adReceive() != null));
        AppLog.Event event = adReceive();
        assertEquals("umeng", event.category);
        assertEquals(8809L, event.value);
        assertTrue("the ad plays first", FeedLaunch.waitFor(() -> play() != null));
        assertEquals("its play is an ad's", "1", play().params.optString("is_ad_event"));
    }

    /**
     * A creator's recommendation (extension Type 16) whose button carries no action data still
     * leaves its item in the feed: the item plays first and carries the recommendation.
     */
    @Test
    public void aCreatorRecommendationWithoutButtonActionKeepsItsItem() throws Exception {
        Path dir = FeedLaunch.copyOfData();
        JSONObject feed = new JSONObject(new String(Files.readAllBytes(dir.resolve("feed.json")), StandardCharsets.UTF_8));
        JSONArray items = feed.getJSONObject("items").getJSONArray("feed");
        JSONObject newest = items.getJSONObject(0);
        for (int i = 1; i < items.length(); i++) {
            if (items.getJSONObject(i).optLong("behot_time") > newest.optLong("behot_time")) {
                newest = items.getJSONObject(i);
            }
        }
        newest.put("extensions", new JSONArray().put(new JSONObject().put("Type", 16)
                .put("Title", "作者推荐").put("Button", new JSONObject().put("Text", "去看看"))));
        Files.write(dir.resolve("feed.json"), feed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(Data.DIR_PROPERTY, dir.toString());

        VideoContext video = VideoContext.getVideoContext(FeedLaunch.toFeed());

        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));
        assertEquals(newest.getString("video_id"), video.getPlayEntity().getVideoId());
        Article article = PlayEntityUtils.getModelParam(video.getPlayEntity(), "article", Article.class);
        assertNotNull(article.mXingtuAd);
    }

    private static AppLog.Event adReceive() {
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("embeded_ad".equals(event.tag) && "receive".equals(event.label)) {
                return event;
            }
        }
        return null;
    }

    private static AppLog.Event play() {
        for (AppLog.Event event : AppLog.getEvents()) {
            if (event.tag.startsWith("video_play")) {
                return event;
            }
        }
        return null;
    }
}
