package com.alvabex.danmaku.like;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import com.alvabex.common.meteor.DanmakuView;
import com.alvabex.danmaku.api.base.DanmakuStyle;
import com.alvabex.danmaku.data.DanmakuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The digg controller's hold: a tapped danmaku is held (its duration raised) until it is resumed;
 * a tap on another one meanwhile is ignored; resuming gives back the item's own duration, with a
 * non-positive one turned into 1, and frees the controller for the next tap.
 */
@RunWith(RobolectricTestRunner.class)
public class DiggControllerRulesTest {
    private static void tap(DiggController controller, DanmakuData data) {
        controller.onItemClick(data, new RectF(0, 0, 100, 40), new PointF(50, 20));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneDanmakuIsHeldAtATimeAndResumesWithItsOwnDuration() {
        DiggController controller = new DiggController();
        controller.setup(new DanmakuView(RuntimeEnvironment.getApplication()).getController(),
                null, null, new DanmakuStyle(), null, null, null, null);
        DanmakuData first = new DanmakuData();
        DanmakuData second = new DanmakuData();
        second.setShowDuration(3000);

        tap(controller, first);
        assertEquals(Integer.MAX_VALUE, first.getShowDuration());
        tap(controller, second);
        assertEquals(3000, second.getShowDuration());

        controller.resumePausedDanmakuItem();
        assertEquals(1, first.getShowDuration());

        tap(controller, second);
        assertEquals(Integer.MAX_VALUE, second.getShowDuration());
        controller.resumePausedDanmakuItem();
        assertEquals(3000, second.getShowDuration());
    }
}
