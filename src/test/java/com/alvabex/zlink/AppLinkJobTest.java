package com.alvabex.zlink;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.zlink.protocol.IZlinkService;
import com.alvabex.zlink.specific.AppLinkActivity;
import com.ss.android.article.video.activity.SplashActivity;
import com.veldavia.builddependencies.dependency.ServiceManager;

import localserver.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app link with a video id (https://applink.example/applink/video/42) opens that video in the
 * feed: AppLinkActivity asks the app-link server (the local server) where the link leads and
 * hands the route in its redirect to the app's router. Opened before the first consent, the link
 * is kept while the app starts with its privacy dialog, and opens once the user agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkJobTest extends ServerTest {
    private static final Uri LINK = Uri.parse("https://applink.example/applink/video/42");

    @Test
    public void anAppLinkWithAVideoIdOpensThatVideoInTheFeed() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(true);
        ServiceManager.getService(IZlinkService.class).init();
        Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW, LINK)).setup();
        assertTrue(opensVideo42());
    }

    @Test
    public void aLinkOpenedBeforeConsentOpensAfterAgree() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        Application app = (Application) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppLinkActivity.class, new Intent(Intent.ACTION_VIEW, LINK)).setup();
        Intent launch = shadowOf(app).getNextStartedActivity();
        while (!launch.getBooleanExtra("quick_launch", false)) {
            launch = shadowOf(app).getNextStartedActivity();
        }
        FeedLaunch.toFeed(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        assertTrue(opensVideo42());
    }

    /** Whether the app's router opens the launch activity with video 42 (the replayed link started too). */
    private static boolean opensVideo42() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The link is resolved off the main thread; the route opens back on it.
        boolean opened = false;
        for (int i = 0; i < 200 && !opened; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                    next = shadowOf(app).getNextStartedActivity()) {
                String started = next.getComponent() == null ? "" : next.getComponent().getClassName();
                if (AppLinkActivity.class.getName().equals(started)) {
                    Robolectric.buildActivity(AppLinkActivity.class, next).setup();
                }
                opened |= SplashActivity.class.getName().equals(started)
                        && "42".equals(next.getStringExtra("feed_insert_mid_video_id"));
            }
        }
        return opened;
    }
}
