package com.alvabex.touchtileimageview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.alvabex.touchtileimageview.matrix.CenterMatrixCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The preview image's gestures: a double tap zooms in, pulling the image down far enough closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchImageViewGestureTest {
    private TouchImageView view;
    private boolean exitAsked;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        view = new TouchImageView(activity, null);
        view.setConfiguration(new CenterMatrixCalculator());
        view.setImageAspectRatio(4f / 3f);
        view.setCallback(new TouchTileImageViewCallback() {
            @Override
            public void onPullDownStart() {
            }

            @Override
            public boolean onExit() {
                exitAsked = true;
                return true;
            }

            @Override
            public void onAlpha(float alpha) {
            }

            @Override
            public void onPullDownCancel() {
            }
        });
        root.addView(view, new FrameLayout.LayoutParams(300, 500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doubleTapZoomsTheWholeImageIn() {
        assertFalse(view.canScrollHorizontally(1));
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 150, 250);
        touch(t + 50, MotionEvent.ACTION_UP, 150, 250);
        touch(t + 150, MotionEvent.ACTION_DOWN, 150, 250);
        touch(t + 200, MotionEvent.ACTION_UP, 150, 250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the zoomed image is wider than the view", view.canScrollHorizontally(1));
    }

    @Test
    public void pullingDownAnEighthOfTheViewClosesOnlyWithPullDownStyle() {
        pullDown();
        assertFalse("no closing gesture without a pull-down style", exitAsked);

        view.setPullDownToDismissStyle(PullDownToDismissStyle.TransitionAndScale);
        pullDown();
        assertTrue(exitAsked);
    }

    private void pullDown() {
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 150, 100);
        for (int i = 1; i <= 10; i++) {
            touch(t + i * 16, MotionEvent.ACTION_MOVE, 150, 100 + i * 12);
        }
        touch(t + 200, MotionEvent.ACTION_UP, 150, 220);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void touch(long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
