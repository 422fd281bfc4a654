package com.alvabex.danmaku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.common.meteor.DanmakuView;
import com.alvabex.common.meteor.control.DanmakuEventCenter;
import com.alvabex.common.meteor.control.PooledMessageListener;
import com.alvabex.danmaku.data.DanmakuData;
import com.alvabex.danmaku.input.DanmakuInputDialog;
import com.alvabex.danmaku.pb.VideoDanmaku;
import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.bytedance.crash.anr.CrashANRHandler;
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import localserver.ServerTest;

/**
 * A video with danmaku plays in the landscape player: the bottom toolbar's danmaku host puts the
 * danmaku view over the video, the presenter fetches the video's danmaku from the local server, and
 * each is drawn when the player's position reaches its time; a pause stops the danmaku clock. A
 * tapped danmaku is held while its like plays, and the like goes to the server. From the app's
 * start, a danmaku sent in a colour picked in the send dialog, at the top, shows in that colour,
 * whole.
 */
@RunWith(RobolectricTestRunner.class)
public class DanmakuJobTest extends ServerTest {
    private static final long GROUP = 7000000000000000001L;
    /** Held here: the API answers only while its caller is reachable (doAsync keeps it weakly). */
    private static final DanmakuApiHelper API = new DanmakuApiHelper();

    private static VideoEntity video(long groupId, String vid, int seconds) throws Exception {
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
        entity.setGroupId(groupId);
        return entity;
    }

    private static DanmakuView find(View view) {
        if (view instanceof DanmakuView) return (DanmakuView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DanmakuView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private final List<String> shown = new ArrayList<>();
    private final List<ShortEpisodeListener> holders = new ArrayList<>();
    private final PooledMessageListener listener = event -> {
        if (event.getWhat() == 1000 && event.getData() instanceof DanmakuData) {
            shown.add(String.valueOf(((DanmakuData) event.getData()).getTextData().getText()));
        }
    };
    private FragmentActivity activity;
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));

    @Before
    public void setUp() {
        // The ANR watchdog's SystemClock.sleep loop would move Robolectric's clock on by itself.
        CrashANRHandler.getInstance(RuntimeEnvironment.getApplication()).stopMonitorANR();
        DanmakuEventCenter.INSTANCE.register(listener);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        for (ShortEpisodeListener holder : holders) holder.release();
        play(null, 200);
        DanmakuEventCenter.INSTANCE.unregister(listener);
    }

    /** Plays the video of the group in a new container, as a feed item does. */
    private FrameLayout startVideo(long group) throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        IVideoHolderService service = ServiceManager.getService(IVideoHolderService.class);
        ShortEpisodeListener holder = service.getMidVideoHolder(container);
        // As the feed list's view holder does, the interactive panel's bridge goes in first
        holder.addLayer(service.getInteractBridgeLayer(new FeedLaunch.Panel()));
        holders.add(holder);
        holder.onShortEpisodeReady(container, video(group, "dm" + group, 60), 0, new VideoPlayParams());
        holder.play(0, false);
        for (int i = 0; i < 30 && find(container) == null; i++) play(null, 100);
        DanmakuView view = find(container);
        assertNotNull("danmaku view over the video", view);
        view.layout(0, 0, 1280, 720);
        return container;
    }

    /** Lets the player run for ms, drawing the danmaku view every 100 ms as the screen would. */
    private void play(DanmakuView view, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            if (view != null) view.draw(canvas);
        }
    }

    private void playUntilShown(DanmakuView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.contains(text); i++) play(view, 100);
    }

    /** Opens the send dialog from the toolbar's danmaku entry. */
    private static Dialog openSendDialog(FrameLayout container) throws InterruptedException {
        ((ViewGroup) container.findViewById(R.id.ps)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof DanmakuInputDialog);
        return dialog;
    }

    @Test
    public void danmakuOfThePlayingVideoShowAtTheirTime() throws Exception {
        FrameLayout container = startVideo(GROUP);
        DanmakuView view = find(container);
        // The list request answers, then the first danmaku (at 1.2 s) comes in.
        playUntilShown(view, "The light is lovely");
        assertEquals("The light is lovely", shown.get(0));
        assertFalse(shown.contains("Which trail?"));

        // Paused, the danmaku clock stands still: the one at 3.5 s does not come.
        VideoContext videoContext = VideoContext.getVideoContext(activity);
        videoContext.pause();
        play(view, 3000);
        assertFalse(shown.contains("Which trail?"));
        videoContext.play();
        play(view, 3000);
        assertTrue(shown.toString(), shown.contains("Which trail?"));
    }

    @Test
    public void aSentDanmakuShowsAtOnceAndIsListedAgainAfterReopening() throws Exception {
        long group = 7000000000000000002L;
        FrameLayout container = startVideo(group);
        DanmakuView view = find(container);
        play(view, 500);

        // Typing enables send; the danmaku is drawn at once, before the server answers.
        Dialog dialog = openSendDialog(container);
        EditText input = dialog.findViewById(R.id.s1);
        TextView send = dialog.findViewById(R.id.a9z);
        assertFalse(send.isEnabled());
        assertEquals("a disabled send reads grey", 0xFF999999, send.getCurrentTextColor());
        input.setText("hello from the test");
        assertTrue(send.isEnabled());
        assertEquals("an enabled send reads in the accent", 0xFFFE2C55, send.getCurrentTextColor());
        send.performClick();
        playUntilShown(view, "hello from the test");
        assertTrue(shown.toString(), shown.contains("hello from the test"));
        assertFalse(dialog.isShowing());
        play(view, 1000);

        // Played again from the start (the position the player keeps let go), the video's list
        // from the server holds it.
        holders.get(holders.size() - 1).release();
        com.ss.android.videoshop.cache.ProgressCache.popVideoPos("dm" + group);
        shown.clear();
        DanmakuView again = find(startVideo(group));
        playUntilShown(again, "hello from the test");
        assertTrue(shown.toString(), shown.contains("hello from the test"));
    }

    @Test
    public void withEmojiSetting2ADanmakuIsSentOnceTheSettingsAreChecked() throws Exception {
        AppSettings.inst().mDanmakuEnableEmoji.set(2);
        try {
            FrameLayout container = startVideo(7000000000000000005L);
            DanmakuView view = find(container);
            Dialog dialog = openSendDialog(container);
            ((EditText) dialog.findViewById(R.id.s1)).setText("sent after the check");
            dialog.findViewById(R.id.a9z).performClick();
            playUntilShown(view, "sent after the check");
            assertTrue(shown.toString(), shown.contains("sent after the check"));
        } finally {
            AppSettings.inst().mDanmakuEnableEmoji.set(0);
        }
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the danmaku's real text width
    public void aDanmakuSentInAPickedColourShowsInIt() throws Exception {
        String text = "第三种颜色里的一条顶部弹幕，整整三十一个字，从左到右都在画面里"; // 31 characters
        List<DanmakuData> drawn = new ArrayList<>();
        PooledMessageListener colours = event -> {
            if (event.getWhat() == 1000 && event.getData() instanceof DanmakuData) drawn.add((DanmakuData) event.getData());
        };
        DanmakuEventCenter.INSTANCE.register(colours);
        try {
            SplashActivity feed = FeedLaunch.toFeed();
            FeedLaunch.await("the feed plays", VideoContext.getVideoContext(feed)::isPlaying);
            // The start's settings fetch (data/settings.json) turns the publish style on
            FeedLaunch.await("the server's settings", () -> AppSettings.inst().mDanmakuEnablePublishStyle.get() == 1);
            // The send dialog offers styles once the video's menu has come from the server
            Dialog[] opened = new Dialog[1];
            FeedLaunch.await("the style button", () -> {
                if (opened[0] != null) opened[0].dismiss();
                ((ViewGroup) feed.findViewById(R.id.ps)).getChildAt(0).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                opened[0] = ShadowDialog.getLatestDialog();
                return opened[0].findViewById(R.id.ac1).getVisibility() == View.VISIBLE;
            });
            Dialog dialog = opened[0];
            // The style button shows the colours of the server's menu (data/danmaku.json); the third is picked
            dialog.findViewById(R.id.ac1).performClick();
            play(null, 300);
            ((RecyclerView) dialog.findViewById(R.id.ph)).getChildAt(2).performClick();
            dialog.findViewById(R.id.q1).performClick(); // Top, a position of the server's menu
            java.util.function.IntUnaryOperator fill = id -> ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) dialog.findViewById(id)).getDrawable().getCurrent()).getColor().getDefaultColor();
            assertNotEquals("the picked position's box reads apart from the others", fill.applyAsInt(R.id.pu), fill.applyAsInt(R.id.q0));
            ((EditText) dialog.findViewById(R.id.s1)).setText(text);
            dialog.findViewById(R.id.a9z).performClick();
            DanmakuView view = find(feed.getWindow().getDecorView());
            playUntilShown(view, text);
            // At the top, whole and centred in the 731 px player: nothing of it at either edge
            int y = 0;
            while (y < 60 && !hit(view, view.getWidth() / 2f, y)) y++;
            assertTrue("drawn at the top", y < 60);
            assertFalse("cut at an edge", hit(view, 1, y) || hit(view, view.getWidth() - 2, y));
            DanmakuData sent = drawn.stream().filter(d -> text.contentEquals(d.getTextData().getText())).findFirst().get();
            assertEquals(0xFFFFAA02, (int) sent.getTextData().getTextColor());
            // and the server lists it in that colour, at the top, under the playing video, the recommend feed's first
            VideoDanmaku.Danmaku stored = fetch(7000000000000000004L, d -> text.equals(d.text));
            assertEquals("#FFAA02 2", stored.textColor + " " + stored.positionType);
        } finally {
            DanmakuEventCenter.INSTANCE.unregister(colours);
        }
    }

    @Test
    public void anUnsentDraftIsKeptForTheVideoUntilItIsSent() throws Exception {
        FrameLayout container = startVideo(GROUP);
        Dialog dialog = openSendDialog(container);
        ((EditText) dialog.findViewById(R.id.s1)).setText("half a thought");
        dialog.dismiss();
        play(null, 100);

        Dialog reopened = openSendDialog(container);
        assertTrue(reopened != dialog);
        assertEquals("half a thought", ((EditText) reopened.findViewById(R.id.s1)).getText().toString());
        reopened.findViewById(R.id.a9z).performClick();
        play(null, 300);

        assertEquals("", ((EditText) openSendDialog(container).findViewById(R.id.s1)).getText().toString());
    }

    /** The video's danmaku as the server lists them now, through the app's danmaku API. */
    private static VideoDanmaku.Danmaku fetch(long group, long danmakuId) throws InterruptedException {
        return fetch(group, d -> d.danmakuId == danmakuId);
    }

    private static VideoDanmaku.Danmaku fetch(long group, java.util.function.Predicate<VideoDanmaku.Danmaku> which) throws InterruptedException {
        AtomicReference<VideoDanmaku.GetDanmakuResponse> result = new AtomicReference<>();
        API.queryDanmaku(group, 0, new JSONObject(), response -> {
            result.set(response);
            return kotlin.Unit.INSTANCE;
        }, null);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (VideoDanmaku.Danmaku d : result.get().data) {
            if (which.test(d)) return d;
        }
        throw new AssertionError("no such danmaku");
    }

    /** Whether a danmaku is drawn at this point of the danmaku view. */
    private static boolean hit(DanmakuView view, float x, float y) {
        MotionEvent probe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean hit = view.whetherDanmakuExit(probe);
        probe.recycle();
        return hit;
    }

    /** A point of the danmaku view where a danmaku is drawn, or null. */
    private static float[] findDrawn(DanmakuView view) {
        for (int y = 10; y < 720; y += 20) {
            for (int x = 10; x < 1280; x += 20) {
                MotionEvent probe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
                boolean hit = view.whetherDanmakuExit(probe);
                probe.recycle();
                if (hit) return new float[] {x, y};
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the danmaku's real text size: the tap must hit it
    public void aTappedDanmakuHoldsStillIsLikedOnTheServerAndGoesOn() throws Exception {
        long group = 7000000000000000009L;
        long id = 7210000000000000090L;
        long before = fetch(group, id).diggCount;
        // Lottie steps its frames by the real clock: frames must not move Robolectric's clock on.
        ShadowChoreographer.setPaused(true);
        try {
            FrameLayout container = startVideo(group);
            DanmakuView view = find(container);
            playUntilShown(view, "Tap to like this one");
            play(view, 1000);

            // A tap on the moving danmaku.
            float[] point = findDrawn(view);
            assertNotNull("a danmaku on screen", point);
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));

            // It holds still while the like plays, until the server has counted the like.
            play(view, 500);
            assertArrayEquals(point, findDrawn(view), 0f);
            VideoDanmaku.Danmaku liked = fetch(group, id);
            for (int i = 0; i < 50 && liked.diggCount == before; i++) {
                play(view, 100);
                liked = fetch(group, id);
            }
            assertEquals(before + 1, liked.diggCount);
            assertEquals(1, liked.actionStatus);

            // Once the like has shown, it moves on.
            play(view, 3000);
            float[] later = findDrawn(view);
            assertTrue(java.util.Arrays.toString(later), later == null || later[0] < point[0] - 100);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
