package com.alvabex.common.meteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.alvabex.common.meteor.control.DanmakuController;
import com.alvabex.common.meteor.control.DanmakuEventCenter;
import com.alvabex.common.meteor.control.PooledMessage;
import com.alvabex.common.meteor.control.PooledMessageListener;
import com.alvabex.common.meteor.data.DanmakuData;
import com.alvabex.common.meteor.render.text.TextData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Plain Application: the danmaku engine needs only a view and a canvas.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DanmakuViewTest {
    private final List<String> events = new ArrayList<>();
    private final PooledMessageListener listener = msg -> events.add(msg.getWhat() + ":" + ((TextData) msg.getData()).getText());
    private DanmakuView view;
    private Canvas canvas;

    @Before
    public void setUp() {
        DanmakuEventCenter.INSTANCE.register(listener);
        view = new DanmakuView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1080, 600);
        canvas = new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888));
    }

    @After
    public void tearDown() {
        DanmakuEventCenter.INSTANCE.unregister(listener);
    }

    private static TextData text(String text, long at, int layer) {
        TextData data = new TextData();
        data.setText(text);
        data.setShowAtTime(at);
        data.setLayerType(layer);
        return data;
    }

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        view.draw(canvas);
    }

    private boolean hit(float x, float y) {
        return view.whetherDanmakuExit(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void itemsShowAtTheirTimeAndScrollAcrossTheView() {
        DanmakuController controller = view.getController();
        controller.setData(Arrays.<DanmakuData>asList(text("later", 2000, 1001), text("hello", 0, 1001)), 0);
        view.draw(canvas);
        // Only the item due at play time 0 is shown; it starts at the right edge.
        assertEquals(Arrays.asList("1000:hello"), events);
        assertFalse(hit(540, 12));

        // Half of the 8 s crossing later it is in the middle of the first line.
        advance(4000);
        assertTrue(hit(540, 12));
        assertFalse(hit(540, 500));
        assertTrue(events.contains("1000:later"));

        // Once it has left on the left it is discarded.
        advance(4500);
        assertTrue(events.contains("1001:hello"));
    }

    @Test
    public void seekingSkipsEarlierItemsAndJustSentItemsComeFirst() {
        DanmakuController controller = view.getController();
        controller.setData(Arrays.<DanmakuData>asList(text("a", 1000, 1001), text("b", 5000, 1001)), 3000);
        controller.addFakeData(text("mine", 0, 1001));
        view.draw(canvas);
        assertEquals(Arrays.asList("1000:mine"), events);
        advance(2000);
        assertEquals(Arrays.asList("1000:mine", "1000:b"), events);
    }

    @Test
    public void aTopItemGivesWayOnlyAfterItsMinimumTime() {
        DanmakuController controller = view.getController();
        controller.setData(Arrays.<DanmakuData>asList(text("first", 0, 1002), text("second", 100, 1002)), 0);
        view.draw(canvas);
        advance(200);
        // The first top item has not been shown long enough, so the second is refused.
        assertEquals(Arrays.asList("1000:first", "1001:second"), events);
    }

    @Test
    public void fullLinesRefuseNewScrollingItems() {
        DanmakuController controller = view.getController();
        List<DanmakuData> list = new ArrayList<>();
        // 600 px hold 4 lines (24 dp and a 4 dp gap each, at most 4); a fifth item at the same
        // time finds no free line.
        for (int i = 0; i < 5; i++) list.add(text("line" + i, 0, 1001));
        controller.setData(list, 0);
        view.draw(canvas);
        assertEquals(4, events.stream().filter(e -> e.startsWith("1000:")).count());
        assertTrue(events.contains("1001:line4"));
    }

    @Test
    public void theClockFollowsThePlayer() {
        DanmakuController controller = view.getController();
        controller.setData(Arrays.<DanmakuData>asList(text("a", 1500, 1001), text("b", 9000, 1001), text("c", 20000, 1001)), 0);
        // Paused at 1000: the item at 1500 does not come however long the pause lasts.
        controller.syncPlayTime(1000, false);
        advance(3000);
        assertTrue(events.isEmpty());
        // Playing again, the clock runs on from where it stood.
        controller.syncPlayTime(1000, true);
        advance(600);
        assertEquals(Arrays.asList("1000:a"), events);
        // A position within a second of the clock keeps it; a jump past "b" is a seek that skips it.
        controller.syncPlayTime(1900, true);
        advance(100);
        controller.syncPlayTime(19500, true);
        advance(600);
        assertTrue(events.contains("1000:c"));
        assertFalse(events.contains("1000:b"));
    }
}
