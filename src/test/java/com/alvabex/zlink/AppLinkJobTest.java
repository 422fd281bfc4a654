package com.alvabex.zlink;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alvabex.base.appsetting.LandscapeSettings;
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
 * hands the route in its redirect to the app's router.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkJobTest extends ServerTest {

    @Test
    public void anAppLinkWithAVideoIdOpensThatVideoInTheFeed() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(true);
        ServiceManager.getService(IZlinkService.class).init();
        Application app = (Application) RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(AppLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.example/applink/video/42"))).setup();

        // The link is resolved off the main thread; the route opens back on it.
        boolean opened = false;
        for (int i = 0; i < 100 && !opened; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                    next = shadowOf(app).getNextStartedActivity()) {
                opened |= next.getComponent() != null
                        && SplashActivity.class.getName().equals(next.getComponent().getClassName())
                        && "42".equals(next.getStringExtra("feed_insert_mid_video_id"));
            }
        }
        assertTrue(opened);
    }
}
