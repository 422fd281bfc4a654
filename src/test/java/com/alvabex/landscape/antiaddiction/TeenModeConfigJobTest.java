package com.alvabex.landscape.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager;
import com.alvabex.landscape.antiaddiction.specific.request.AntiAddictionPasswordRequest;
import com.alvabex.landscape.antiaddiction.specific.view.LandSimplePwdContainer;
import com.alvabex.landscape.antiaddiction.specific.view.LandSimplePwdSetActivity;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.feed.specific.category.view.FeedCategoryTabStrip;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import localserver.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The teen-mode config kept on the server: a password saved there turns teen mode on when the
 * config is loaded again (as at the next start), and the server's password replaces the local one.
 * From the app's start (teen mode starts once a feed page reports itself drawn, which the 影视剧
 * tab does): the server's config (data/teen.json) is applied, a new user sees the guide once from
 * the next start, and teen mode on locks the screen when the day's time is used up or at curfew,
 * by the device's clock (its time zone set so that the job runs at the hour it needs).
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeConfigJobTest extends ServerTest {
    private static final String DIGEST = "81dc9bdb52d04dc20036dbd8313ed055";

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPasswordSavedOnTheServerTurnsTeenModeOnAtTheNextLoad() throws Exception {
        AntiAddictionPasswordRequest.INSTANCE.saveAntiAddictionConfig("1", DIGEST);
        await(() -> DIGEST.equals(SharedPrefHelper.getInstance().getString("minors_protect_pwd", "")));
        assertEquals(DIGEST, SharedPrefHelper.getInstance().getString("minors_protect_pwd", ""));

        SharedPrefHelper.getInstance().getEditor(null).putString("minors_protect_pwd", "").apply();
        AntiAddictionPasswordRequest.INSTANCE.fetchAntiAddictionConfig();
        await(AntiAddictionManager.INSTANCE::isAntiAddictionEnabled);
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        await(() -> DIGEST.equals(SharedPrefHelper.getInstance().getString("minors_protect_pwd", "")));
        assertEquals(DIGEST, SharedPrefHelper.getInstance().getString("minors_protect_pwd", ""));
    }

    /**
     * Teen mode on: the children's feed plays, and at 40 minutes (the server's limit) the screen
     * locks, with the way to the password page.
     */
    @Test
    public void theServersTimeLimitLocksTheScreen() throws Exception {
        atHour(12, () -> {
            ActivityController<SplashActivity> main = start();
            // A new user's teen-mode start waits 15 s
            assertTrue("the server's config", later(() -> AntiAddictionManager.INSTANCE.getAntiAddictionConf() != null));
            assertEquals(2400L, AntiAddictionManager.INSTANCE.getAntiAddictionConf().timeLockLimit);
            turnOn(main);
            VideoContext video = VideoContext.getVideoContext(main.get());
            FeedLaunch.await("the children's feed plays", () -> video.isPlaying()
                    && "v7000000000000000022".equals(video.getPlayEntity().getVideoId()));
            FeedLaunch.idleFor(39 * 60_000);
            assertFalse(AntiAddictionManager.INSTANCE.isShowingTimeLimitDialog());
            FeedLaunch.idleFor(2 * 60_000);
            assertTrue("locked", shows(main.get().getString(R.string.j_)));
            assertTrue("its way out", shows(main.get().getString(R.string.j8)));
            assertFalse(video.isPlaying());
        });
    }

    @Test
    public void atCurfewTeenModeLocksTheScreen() throws Exception {
        atHour(23, () -> {
            ActivityController<SplashActivity> main = start();
            turnOn(main);
            FeedLaunch.idleFor(2000);
            assertTrue("locked", shows(main.get().getString(R.string.j1)));
            assertTrue("its way out", shows(main.get().getString(R.string.iz)));
        });
    }

    @Test
    public void aNewUserSeesTheGuideOnceFromTheNextStart() throws Exception {
        ActivityController<SplashActivity> main = start();
        FeedLaunch.idleFor(16_000);
        String title = main.get().getString(R.string.j6);
        assertFalse("not at the first launch", shows(title));
        main = restart(main);
        FeedLaunch.await("the guide", () -> shows(title));
        assertTrue(FeedLaunch.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.get().getString(R.string.j4)));
        main = restart(main);
        FeedLaunch.idleFor(16_000);
        assertFalse("only once", shows(title));
    }

    /** Runs the clock on a second at a time until the condition holds, for at most a minute. */
    private static boolean later(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            FeedLaunch.idleFor(1000);
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    interface Job {
        void run() throws Exception;
    }

    /** Runs the job with the device's clock reading the given hour (the default time zone moved). */
    private static void atHour(int hour, Job job) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        try {
            job.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** From the launcher to the feed, then to its 影视剧 tab. */
    private static ActivityController<SplashActivity> start() throws Exception {
        ActivityController<SplashActivity> main = Robolectric.buildActivity(SplashActivity.class).setup();
        FeedLaunch.toFeed(main);
        return toTab(main);
    }

    /** The app started again, as a new process starts it (the test host puts back its values). */
    private static ActivityController<SplashActivity> restart(ActivityController<SplashActivity> old) throws Exception {
        old.pause().stop().destroy();
        // The preferences' delayed saves (200 ms) are done before a process ends
        FeedLaunch.idleFor(1000);
        FeedLaunch.waitFor(1, () -> false);
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<SplashActivity> main = Robolectric.buildActivity(SplashActivity.class).setup();
        FeedLaunch.idle();
        return toTab(main);
    }

    private static ActivityController<SplashActivity> toTab(ActivityController<SplashActivity> main) {
        View screen = main.get().getWindow().getDecorView();
        FeedLaunch.await("the tabs", () -> FeedLaunch.find(screen, FeedCategoryTabStrip.class) != null);
        assertTrue(FeedLaunch.tapText(FeedLaunch.find(screen, FeedCategoryTabStrip.class), "影视剧"));
        FeedLaunch.idleFor(2000);
        return main;
    }

    /**
     * Sets the code twice on the password page; the page sends the main screen its new category
     * (CLEAR_TOP | SINGLE_TOP: the system hands it to the screen that is there).
     */
    private static void turnOn(ActivityController<SplashActivity> main) {
        main.pause().stop();
        ActivityController<LandSimplePwdSetActivity> set = Robolectric.buildActivity(LandSimplePwdSetActivity.class,
                new Intent().putExtra("anti_addiction_pwd_page_mode", 1)).setup();
        LandSimplePwdContainer field = set.get().findViewById(R.id.a6b);
        field.setText("1234");
        FeedLaunch.idle();
        field.setText("1234");
        FeedLaunch.idle();
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        Intent home = null;
        for (Intent next; (next = shadowOf(set.get()).getNextStartedActivity()) != null; ) {
            home = next.hasExtra("enter_category") ? next : home;
        }
        set.pause().stop().destroy();
        main.newIntent(home).start().resume();
        FeedLaunch.idle();
    }

    /** Whether a shown dialog holds the text. */
    private static boolean shows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && FeedLaunch.withText(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }
}
