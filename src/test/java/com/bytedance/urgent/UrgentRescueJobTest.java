package com.bytedance.urgent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import localserver.ServerTest;

/**
 * After the app's start, quick starts (each runs the start's urgent check) past the limit divert
 * the next activity start to the rescue screen; it asks the recovery server for orders, is
 * answered, and starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgentRescueJobTest extends ServerTest {
    private static Handler mainThreadHandler() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Field mH = activityThread.getDeclaredField("mH");
        mH.setAccessible(true);
        return (Handler) mH.get(activityThread.getMethod("currentActivityThread").invoke(null));
    }

    /** The diverted start hooks the main thread's handler; the test's main thread goes back to normal. */
    @After
    public void unhook() throws Exception {
        Field callback = Handler.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        callback.set(mainThreadHandler(), null);
    }

    @Test
    public void theRescueOfAQuickRestartLoopIsAnsweredAndStartsTheAppAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse("second quick start", AppInfoHolder.isUrgentMode(app));
        assertTrue("third quick start", AppInfoHolder.isUrgentMode(app));

        // The next activity start (as the system sends it to the main thread) opens the rescue screen
        mainThreadHandler().sendEmptyMessage(100);
        FeedLaunch.idle();
        Intent rescue = shadowOf(app).getNextStartedActivity();
        UrgentActivity screen = Robolectric.buildActivity(UrgentActivity.class, rescue).setup().get();
        assertEquals(app.getString(R.string.update_urgent_fixing), ((TextView) screen.findViewById(R.id.update_urgent_message)).getText().toString());

        Intent[] next = new Intent[1];
        FeedLaunch.await("the app starts again", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        // Answered: no "repair failed" (the orders carry no signature the app accepts, so none runs)
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
