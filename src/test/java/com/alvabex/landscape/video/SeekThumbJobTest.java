package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.videogesture.layer.base.view.VideoGestureLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import localserver.ServerTest;
import localserver.handlers.ThumbSheetEndpoint;

/** A swipe over a playing video previews the seek position with its cell of the video's sprite sheets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class SeekThumbJobTest extends ServerTest {

    @After
    public void endThumbThread() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "ThumbDialogThread".equals(thread.getName())) {
                ((HandlerThread) thread).quit();
            }
        }
    }

    @Test
    public void aSwipeShowsTheSpriteCellOfTheSeekPosition() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        VideoContext videoContext = VideoContext.getVideoContext(activity);
        IVideoHolderService holders = ServiceManager.getService(IVideoHolderService.class);
        ShortEpisodeListener holder = holders.getMidVideoHolder(container);
        holder.addLayer(holders.getInteractBridgeLayer(new FeedLaunch.Panel()));
        // A feed video of 98 s whose play info (with its sprite sheets) the engine asks the server for
        String vid = "v7000000000000000008";
        Article article = new Article(8301L, 8301L, 0);
        article.mVid = vid;
        VideoEntity item = new VideoEntity();
        item.setVid(vid);
        item.setTitle("item 8301");
        item.setOriginArticle(article);
        holder.onShortEpisodeReady(container, item, 0, new VideoPlayParams());
        holder.play(0, false);
        FeedLaunch.idleFor(1500);
        PlayerControlsJobTest.waitUntil(() -> videoContext.getVideoStateInquirer().getVideoModel() != null, 20000);
        FeedLaunch.idleFor(1000);
        assertTrue(videoContext.isPlaying());
        assertEquals(2.0, videoContext.getVideoStateInquirer().getVideoModel().getThumbInfoList().get(0).mInterval, 0);

        // A swipe right over a fifth of the width, held: the sprite sheets come and a cell shows
        VideoGestureLayout gestures = FeedLaunch.find(container, VideoGestureLayout.class);
        assertNotNull(gestures);
        int width = gestures.getWidth();
        long t = SystemClock.uptimeMillis();
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 4f, 120, 0));
        FeedLaunch.idleFor(150);
        for (int step = 1; step <= 10; step++) {
            gestures.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, width / 4f + width * step / 50f, 120, 0));
        }
        ImageView thumb = container.findViewById(R.id.ae0);
        hold(gestures, t, width / 4f + width / 5f, () -> thumb.getDrawable() instanceof BitmapDrawable);
        assertTrue(thumb.getDrawable() instanceof BitmapDrawable);
        // On a tenth further, the preview follows (the layer loads a new cell 200 ms of real time
        // after the last one shown at the earliest)
        Thread.sleep(300);
        FeedLaunch.idleFor(300);
        float x = width / 4f + width * 3 / 10f;
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, 120, 0));
        TextView time = container.findViewById(R.id.pd);
        hold(gestures, t, x, () -> shownColor(thumb) == ThumbSheetEndpoint.cellColor(seconds(time) / 2));
        assertTrue(container.findViewById(R.id.ae1).isShown());
        assertEquals(160, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        assertTrue(seconds(time) > 25);
        // The cell of that second: the server's sheets have one cell per 2 s
        assertEquals(Integer.toHexString(ThumbSheetEndpoint.cellColor(seconds(time) / 2)), Integer.toHexString(shownColor(thumb)));
        gestures.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 120, 0));
        FeedLaunch.idleFor(300);
    }

    /**
     * The finger held at x, reporting its place as a held finger does (the layer loads no
     * thumbnail within 200 ms of a reset, and waits for the next report), until done or 20 s.
     */
    private static void hold(VideoGestureLayout gestures, long down, float x, java.util.function.BooleanSupplier done)
            throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            gestures.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + i % 2, 120, 0));
            PlayerControlsJobTest.waitUntil(done, 300);
        }
    }

    private static int seconds(TextView time) {
        String[] parts = time.getText().toString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The color in the middle of the thumbnail shown. */
    private static int shownColor(ImageView thumb) {
        Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }
}
