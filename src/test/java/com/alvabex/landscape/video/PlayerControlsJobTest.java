package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.feature.video.player.layer.speed.SpeedText;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.landscape.feed.protocol.FeedCategory;
import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape.video.specific.clarity.ClarityManager;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.videogesture.layer.base.view.VideoGestureLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import localserver.LocalServer;
import localserver.ServerTest;

/**
 * A feed item plays in the landscape player and the viewer works its controls: the bottom
 * toolbar's speed, clarity and more panels, the gestures over the video, the end page and the
 * retry that follows a play that never starts; from the app's start, the toolbar of a feed video
 * with the server's clarities and its volume and brightness panels.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsJobTest extends ServerTest {

    private FragmentActivity activity;
    private FrameLayout container;
    private VideoContext videoContext;
    private ShortEpisodeListener holder;

    /** A feed item whose play info offers these definitions (name, quality desc). */
    private static VideoEntity feedItem(long groupId, String vid, int seconds, String... definitions) throws Exception {
        Article article = new Article(groupId, groupId, 0);
        article.mVid = vid;
        JSONObject list = new JSONObject();
        for (int i = 0; i < definitions.length; i += 2) {
            int height = Integer.parseInt(definitions[i].replace("p", ""));
            list.put("video_" + (i / 2 + 1), new JSONObject()
                    .put("definition", definitions[i]).put("vwidth", height * 16 / 9).put("vheight", height)
                    .put("quality", definitions[i + 1]).put("main_url", "https://video.example/" + vid + "_" + definitions[i] + ".mp4"));
        }
        JSONObject playInfo = new JSONObject().put("video_id", vid).put("video_duration", seconds).put("video_list", list);
        if (seconds > 0) {
            article.cachedVideoUrl = Pair.create(playInfo.toString(), SystemClock.elapsedRealtime());
        }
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

    private void play(VideoEntity item) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The crash SDK's ANR watchdog sleeps on its own thread, which under Robolectric moves
        // the shared clock on by hours: stopped, the clock is the player's
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        videoContext = VideoContext.getVideoContext(activity);
        IVideoHolderService holders = ServiceManager.getService(IVideoHolderService.class);
        holder = holders.getMidVideoHolder(container);
        holder.addLayer(holders.getInteractBridgeLayer(new FeedLaunch.Panel()));
        holder.onShortEpisodeReady(container, item, 0, new VideoPlayParams());
        holder.play(0, false);
        idle(1500);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null
                || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the shown panel list whose text is this, scrolling the list to it. */
    private void tapRow(String text) {
        idle(500);
        TextView label = null;
        for (int position = 0; label == null && position < 10; position++) {
            container.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            container.layout(0, 0, 1280, 720);
            label = find(container, TextView.class, text);
            for (View v : allViews(container)) {
                if (label == null && v instanceof RecyclerView && v.isShown()) {
                    ((RecyclerView) v).scrollToPosition(position);
                }
            }
        }
        assertNotNull("row " + text, label);
        View row = label;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(500);
    }

    private void tapToolbar(int id) {
        View button = container.findViewById(id);
        assertNotNull(button);
        button.performClick();
        idle(500);
    }

    @Test
    public void speedAndClarityPanelsChangeWhatPlays() throws Exception {
        play(feedItem(8201L, "mv8201", 120, "720p", "3", "480p", "2"));
        assertTrue(videoContext.isPlaying());

        // Speed: 1.5x picked in the panel, the engine plays at it
        tapToolbar(R.id.aaq);
        assertNotNull(find(container, RecyclerView.class, null));
        tapRow(SpeedText.getSpeedText(150));
        assertEquals(1.5f, videoContext.getVideoStateInquirer().getPlaybackParams().getSpeed(), 0.001f);
        assertEquals("已切换至 1.5倍速 播放", ((TextView) container.findViewById(R.id.ae7)).getText().toString());
        int before = videoContext.getCurrentPosition();
        idle(2000);
        int moved = videoContext.getCurrentPosition() - before;
        assertTrue("moved " + moved, moved >= 2700);

        // Clarity: 480P picked, the engine switches to it and the choice is remembered
        assertEquals("3", videoContext.getVideoStateInquirer().getCurrentQualityDesc());
        tapToolbar(R.id.mk);
        tapRow("标清 480P");
        assertEquals("2", videoContext.getVideoStateInquirer().getCurrentQualityDesc());
        assertEquals("480p", ClarityManager.INSTANCE.getUserSelectClarity());
        assertTrue(videoContext.isPlaying());
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void aFeedVideosToolbarPlaysAClarityOfTheServerAndSetsTheStreamVolumeAndBrightness() throws Exception {
        SplashActivity feed = FeedLaunch.toFeed();
        VideoContext video = VideoContext.getVideoContext(feed);
        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));
        View decor = feed.getWindow().getDecorView();
        assertFalse("no loading over a playing video", decor.findViewById(R.id.a0o).isShown());
        // With the controls hidden the author bar rests just above the seek bar's row: a finger on
        // its like likes the video, in a colour read on the dark player, and does not seek it
        TextView likes = decor.findViewById(R.id.digg_count_tv);
        String before = likes.getText().toString();
        int position = video.getCurrentPosition();
        FeedLaunch.fingerTap(decor.findViewById(R.id.digg_button));
        assertTrue("liked", FeedLaunch.waitFor(() -> !before.contentEquals(likes.getText())));
        assertTrue("not sought", video.getCurrentPosition() - position < 1000);
        assertTrue("readable", Color.luminance(likes.getCurrentTextColor()) > 0.1f);
        FeedLaunch.tap(FeedLaunch.find(decor, VideoGestureLayout.class));
        // One row at the bottom; no previous or next for a feed video
        for (int id : new int[] {R.id.a4u, R.id.aaq, R.id.mk, R.id.ak7, R.id.kt, R.id.a22}) {
            View button = decor.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() > 0);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue("at the bottom: " + at[1], at[1] > decor.getHeight() * 3 / 4);
        }
        assertFalse(decor.findViewById(R.id.a4v).isShown());
        assertFalse(decor.findViewById(R.id.a4s).isShown());
        assertTrue("the author bar's Follow shows and its like icon is no taller than the avatar",
                Color.alpha(((TextView) decor.findViewById(R.id.follow_text)).getCurrentTextColor()) == 0xFF
                        && decor.findViewById(R.id.digg_button).getHeight() <= decor.findViewById(R.id.author_avatar).getHeight());

        // A finger drawn along the seek bar's line, from a quarter to a half, seeks to the half
        View bar = decor.findViewById(R.id.ux);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() / 4f, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth() / 2f, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + bar.getWidth() / 2f, y, 0));
        FeedLaunch.idleFor(300);
        assertEquals(video.getDuration() / 2f, video.getCurrentPosition(), 1500);

        // The server's play info has three clarities: all listed, and 480P picked reaches the engine
        decor.findViewById(R.id.mk).performClick();
        FeedLaunch.idleFor(500);
        for (String clarity : new String[] {"高清 1080P", "高清 720P", "标清 480P"}) {
            assertNotNull(clarity, FeedLaunch.withText(decor, clarity));
        }
        // under the panel's title
        int[] title = new int[2], first = new int[2];
        decor.findViewById(R.id.zu).getLocationInWindow(title);
        FeedLaunch.withText(decor, "高清 1080P").getLocationInWindow(first);
        assertTrue(first[1] > title[1]);
        View row = FeedLaunch.withText(decor, "标清 480P"), current = FeedLaunch.withText(decor, "高清 1080P");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
            current = (View) current.getParent();
        }
        // the clarity that plays stands out from the others
        assertNotEquals(((GradientDrawable) current.getBackground().getCurrent()).getColor(),
                ((GradientDrawable) row.getBackground().getCurrent()).getColor());
        row.performClick();
        FeedLaunch.idleFor(500);
        assertEquals("2", video.getVideoStateInquirer().getCurrentQualityDesc());
        assertEquals("the tip once switched", "标清480P is now playing", ((TextView) decor.findViewById(R.id.ae7)).getText().toString());
        assertTrue(video.isPlaying());

        // The volume panel sets the device's music stream, the brightness panel the window's
        activity = feed;
        container = feed.findViewById(android.R.id.content);
        AudioManager audio = (AudioManager) feed.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        dragPanel(R.id.ak7);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        idle(3500);
        dragPanel(R.id.kt);
        assertTrue(feed.getWindow().getAttributes().screenBrightness > 0.5f);
    }

    @Test
    public void morePanelFillsTheScreenAndDislikes() throws Exception {
        VideoEntity item = feedItem(8202L, "mv8202", 120, "360p", "1");
        item.setCategory(FeedCategory.instance.getCategoryRecommend());
        play(item);
        // Fill screen: the picture is cropped to fill the player
        tapToolbar(R.id.a22);
        tapRow(activity.getString(R.string.ai_));
        assertEquals(2, videoContext.getLayerHostMediaLayout().getTextureLayout());
        // Dislike: the item is marked and the viewer told so
        tapToolbar(R.id.a22);
        tapRow(activity.getString(R.string.ai5));
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertNotNull(toast.getView() == null ? null : find(toast.getView(), TextView.class, activity.getString(R.string.qs)));
    }

    @Test
    public void gesturesSeekWithPreviewSpeedUpAndPause() throws Exception {
        play(feedItem(8203L, "mv8203", 100, "720p", "3"));
        VideoGestureLayout gestures = find(container, VideoGestureLayout.class, null);
        assertNotNull(gestures);
        int start = videoContext.getCurrentPosition();

        // A swipe right over a tenth of the width previews 10 s on, and seeks there on release
        int width = gestures.getWidth();
        long t = SystemClock.uptimeMillis();
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 4f, 120, 0));
        idle(150);
        for (int step = 1; step <= 5; step++) {
            gestures.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, width / 4f + width * step / 50f, 120, 0));
        }
        TextView preview = container.findViewById(R.id.pd);
        assertEquals("00:11", preview.getText().toString());
        assertTrue(videoContext.getCurrentPosition() - start < 1000);
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width / 4f + width / 10f, 120, 0));
        idle(300);
        int seeked = videoContext.getCurrentPosition() - start;
        assertTrue("seeked " + seeked, seeked >= 9000 && seeked < 11000);

        // A long press plays at 3x while held, its icon shown only then, and at the speed before once released
        View icon = container.findViewById(R.id.t9);
        boolean iconBefore = icon.isShown();
        t = SystemClock.uptimeMillis();
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 120, 0));
        idle(1000);
        assertEquals(3.0f, videoContext.getVideoStateInquirer().getPlaybackParams().getSpeed(), 0.001f);
        assertTrue("the 3x icon", !iconBefore && icon.isShown() && icon.getWidth() > 0);
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 500, 120, 0));
        idle(100);
        assertEquals(1.0f, videoContext.getVideoStateInquirer().getPlaybackParams().getSpeed(), 0.001f);

        // A double tap pauses, another plays again
        for (int round = 0; round < 2; round++) {
            boolean wasPlaying = videoContext.isPlaying();
            for (int tap = 0; tap < 2; tap++) {
                t = SystemClock.uptimeMillis();
                gestures.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 120, 0));
                gestures.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 120, 0));
                idle(60);
            }
            idle(500);
            assertEquals(!wasPlaying, videoContext.isPlaying());
        }

        // The volume and brightness panels follow a drag up their bars
        float volume = videoContext.getVideoStateInquirer().getVolume();
        dragPanel(R.id.ak7);
        assertTrue(videoContext.getVideoStateInquirer().getVolume() != volume);
        idle(3500);
        dragPanel(R.id.kt);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        assertTrue("brightness " + brightness, brightness >= 0f && brightness <= 1f);
    }

    /** Opens the panel of this toolbar button and drags up its bar. */
    private void dragPanel(int button) {
        tapToolbar(button);
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1000, 240);
        View bar = null;
        for (View v : allViews(container)) {
            if (v.getId() == R.id.amj && v.isShown()) {
                bar = v;
            }
        }
        assertNotNull(bar);
        View panel = bar;
        while (shadowOf(panel).getOnTouchListener() == null) {
            panel = (View) panel.getParent();
        }
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        for (int y = 180; y >= 60; y -= 20) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 - y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 60, 0));
        idle(300);
    }

    private static java.util.List<View> allViews(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(allViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    @Test
    public void aScreenReadersScrollForwardNearTheEndShowsNoTimePastTheVideosLength() throws Exception {
        play(feedItem(8204L, "mv8204", 100, "720p", "3"));
        // The seek bar set to 98 % by a screen reader, then scrolled a step (5 %) forward
        View bar = container.findViewById(R.id.ux);
        Bundle to98 = new Bundle();
        to98.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 98f);
        assertTrue(bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, to98));
        assertEquals("01:38", ((TextView) container.findViewById(R.id.pd)).getText().toString());
        assertTrue(bar.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals("01:40", ((TextView) container.findViewById(R.id.pd)).getText().toString());
    }

    @Test
    public void theEndPageOffersToFollowAnUnfollowedAuthorAndSharingOtherwise() throws Exception {
        for (boolean followed : new boolean[] {false, true}) {
            long id = followed ? 8205L : 8204L;
            VideoEntity item = feedItem(id, "mv" + id, 3, "720p", "3");
            PgcUser author = new PgcUser(id * 1000);
            author.name = "author " + id;
            author.entry.setSubscribed(followed);
            ((Article) item.getOriginArticle()).mPgcUser = author;
            play(item);
            idle(3000);
            assertFalse(videoContext.isPlaying());
            if (followed) {
                assertEquals(View.VISIBLE, container.findViewById(R.id.ajc).getVisibility());
                assertTrue(((ViewGroup) container.findViewById(R.id.ajc)).getChildCount() > 0);
                assertEquals(View.GONE, container.findViewById(R.id.aj9).getVisibility());
            } else {
                assertEquals(View.VISIBLE, container.findViewById(R.id.aj9).getVisibility());
                assertEquals("author " + id, ((TextView) container.findViewById(R.id.ajf)).getText().toString());
                View card = container.findViewById(R.id.aj9), name = container.findViewById(R.id.ajf);
                assertEquals("the name in the middle", container.getWidth(), 2 * (card.getLeft() + name.getLeft()) + name.getWidth(), 1);
                assertEquals(View.GONE, container.findViewById(R.id.ajc).getVisibility());
            }
        }
    }

    @Test
    public void aStartThatNeverPlaysEndsOnTheRetryLayerAndARetryLoadsAgain() throws Exception {
        // Lottie steps the looping loading view's frames by the real clock: frames must not move
        // Robolectric's clock on
        ShadowChoreographer.setPaused(true);
        // The item came without its play info: the engine can't start it
        play(feedItem(8206L, "mv8206", 0));
        // It asks the server for the play info by id, which knows no such video
        waitUntil(() -> !videoContext.isPlaying(), 5000);
        assertFalse(videoContext.isPlaying());
        View loading = container.findViewById(R.id.a0o);
        assertTrue(loading.isShown());
        int[] at = new int[2];
        loading.getLocationInWindow(at);
        assertEquals("centred", container.getWidth(), 2 * at[0] + loading.getWidth(), 1);
        // After 30 s of loading the retry layer takes its place
        idle(30000);
        TextView failure = container.findViewById(R.id.afx);
        assertNotNull(failure);
        assertTrue(failure.isShown());
        assertEquals(activity.getString(R.string.aiw), failure.getText().toString());
        assertFalse(loading.isShown());
        // A retry hides it, loads and asks the engine to play again
        container.findViewById(R.id.agf).performClick();
        idle(100);
        assertFalse(failure.isShown());
        assertTrue(loading.isShown());
    }

    /** Tells the local server that the next fetches of this video's play info fail. */
    public static void failPlayInfo(String vid, int times) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty(LocalServer.URL_PROPERTY) + "/vod/play_info/v1/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("video_id=" + vid + "&fail_next=" + times).getBytes("UTF-8"));
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** Lets the engine's fetch on the network thread come back, waiting at most this long. */
    static void waitUntil(java.util.function.BooleanSupplier done, long maxMs) throws InterruptedException {
        for (long waited = 0; waited < maxMs && !done.getAsBoolean(); waited += 50) {
            Thread.sleep(50);
            idle(50);
        }
    }

    @Test
    public void aFeedItemWithoutPlayInfoIsFetchedByIdAndARetryAfterAFailedFetchPlays() throws Exception {
        // A feed video whose play info did not come with the item: the engine asks the server for
        // it by id, and the server fails the first time
        String vid = "v7000000000000000023";
        failPlayInfo(vid, 1);
        VideoEntity item = feedItem(8207L, vid, 0);
        // Each frame the looping loading view asks of a running choreographer moves the clock on,
        // so its 30 s could run out before the failed fetch came back. Paused, the clock moves
        // only as the test moves it
        ShadowChoreographer.setPaused(true);
        play(item);
        waitUntil(() -> videoContext.getVideoStateInquirer().isError(), 5000);
        assertFalse(videoContext.isPlaying());
        idle(30000);
        TextView failure = container.findViewById(R.id.afx);
        assertTrue(failure.isShown());
        assertEquals(activity.getString(R.string.aiw), failure.getText().toString());
        // The tap on retry fetches again and the video plays
        container.findViewById(R.id.agf).performClick();
        waitUntil(() -> videoContext.getVideoStateInquirer().getVideoModel() != null, 5000);
        idle(1000);
        assertTrue(videoContext.isPlaying());
        assertTrue(videoContext.getCurrentPosition() > 0);
        assertFalse(failure.isShown());
        // The play info is the data file's: its id and its 47 s
        assertEquals(vid, videoContext.getVideoStateInquirer().getVideoModel().getVideoRefStr(2));
        assertEquals(47000, videoContext.getVideoStateInquirer().getDuration());
    }
}
