package com.alvabex.commonui.uikit.snackbar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.landscape.feed.FeedLaunch;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.ServerTest;

/**
 * The first start's permission prompt: while the system asks, a snack bar at the top says what
 * the phone permission is for; once the user has answered it slides away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class PermissionInfoBarJobTest extends ServerTest {

    @Test
    public void theBarExplainsThePromptAndGoesOnceAnswered() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        assertTrue("the privacy dialog", FeedLaunch.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(FeedLaunch.tapText(privacy.getWindow().getDecorView(), activity.getString(R.string.yi)));
        FeedLaunch.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the system prompt", request);
        String why = activity.getString(R.string.a1q) + '：' + activity.getString(R.string.a1n);
        assertNotNull("the bar over the prompt", barWith(why));

        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        PermissionsManager.getInstance().notifyPermissionsChange(activity, request.requestedPermissions, granted);
        FeedLaunch.idleFor(1000);
        assertFalse("the bar is gone once answered", barWith(why) != null);
    }

    @Test
    public void theBarGoesWithTheScreenLeftWhileItShows() throws Exception {
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = screen.get();
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        assertTrue("the privacy dialog", FeedLaunch.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(FeedLaunch.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.yi)));
        FeedLaunch.idle();
        String why = activity.getString(R.string.a1q) + '：' + activity.getString(R.string.a1n);
        assertNotNull("the bar over the prompt", barWith(why));

        // Back pressed while the system still asks: the screen closes, and its bar with it
        activity.finish();
        screen.pause().stop().destroy();
        assertNull("the bar is gone with its screen", barWith(why));
    }

    /** The shown window, other than the activity's, holding the text. */
    @SuppressWarnings("unchecked")
    private static View barWith(String text) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        for (View root : new ArrayList<>((List<View>) field.get(global))) {
            if (root.isAttachedToWindow() && FeedLaunch.withText(root, text) != null) {
                return root;
            }
        }
        return null;
    }
}
