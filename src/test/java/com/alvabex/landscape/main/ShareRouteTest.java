package com.alvabex.landscape.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alvabex.landscape.main.protocol.IMainService;
import com.alvabex.router.RouterManager;
import com.alvabex.share.bridge.ShareUiProvider;
import com.bytedance.ug.sdk.share.api.b.d;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.google.gson.Gson;
import com.ss.android.article.video.landscape.R;
import com.bytedance.router.p;
import com.ss.android.article.video.activity.SplashActivity;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shared or deep-linked video (route //recommend, ShareAction) and a jump to a category open the
 * launch activity with the feed's extras; the router is the one the app's start-up set up.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRouteTest {

    /**
     * RouterManager sets the router up once per process, with the first Application; Robolectric
     * makes a new Application for each test in the same process, so the router is given this
     * test's one (the fallback starts the launch activity from the router's context).
     */
    @Before
    public void routerOnThisApplication() {
        p.a(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSharedVideoLinkOpensTheFeedWithTheVideoToInsert() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.INSTANCE.open(from, "sslocal://recommend?gid=42&eid=7&showComments=true");

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // gid (a middle video) wins over eid (a long video).
        assertEquals("42", next.getStringExtra("feed_insert_mid_video_id"));
        assertNull(next.getStringExtra("feed_insert_long_video_id"));
        assertTrue(next.getBooleanExtra("feed_show_comments", false));
        assertTrue(next.getBooleanExtra("force_refresh", false));
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, next.getFlags() & flags);
        // Activities that are not the main screen are closed behind it.
        assertTrue(from.isFinishing());

        // A long-video link: highlight_id wins over eid.
        Activity again = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.INSTANCE.open(again, "sslocal://recommend?eid=7&highlight_id=9");
        Intent longVideo = shadowOf(again).getNextStartedActivity();
        assertEquals("9", longVideo.getStringExtra("feed_insert_long_video_id"));
        assertNull(longVideo.getStringExtra("feed_insert_mid_video_id"));
    }

    /** A recognised share token's dialog opens the shared video when its button is tapped. */
    @Test
    public void theShareTokenDialogOpensTheSharedVideo() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TokenInfoBean token = new Gson().fromJson(
                "{\"mediaType\":3,\"title\":\"A shared video\",\"openUrl\":\"sslocal://recommend?gid=42\"}", TokenInfoBean.class);
        d dialog = new ShareUiProvider().a(from, token);
        dialog.a(token, null);
        ((Dialog) dialog).show();
        ((Dialog) dialog).findViewById(R.id.y4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("feed_insert_mid_video_id"));
    }

    @Test
    public void directToMainActivityOpensTheCategory() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ServiceManager.getService(IMainService.class).directToMainActivity(from, "game"));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("game", next.getStringExtra("enter_category"));
    }

    @Test
    public void anUnknownRouteFallsBackToTheLaunchActivity() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.INSTANCE.open(from, "sslocal://no_such_page?id=1");
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
