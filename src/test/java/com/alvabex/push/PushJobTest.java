package com.alvabex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.push.protocol.INotificationService;
import com.bytedance.push.BDPushConfiguration;
import com.bytedance.push.PushManager;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import localserver.ServerTest;

/**
 * Push starts with the app: the push SDK gets the app's configuration (loaded by name) when the
 * application is created, and once the device is registered after consent it is started with the
 * device's ids. The notifications switch in the settings tab of 我的 goes to the push SDK's switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h800dp-land")
public class PushJobTest extends ServerTest {

    @Test
    public void pushStartsWithTheAppAndTheSettingsSwitchReachesIt() throws Exception {
        SplashActivity feed = FeedLaunch.toFeed();
        PushManager push = PushManager.getInstance();
        assertTrue(push.getConfiguration() instanceof BDPushConfiguration);
        assertNotNull(push.getConfiguration().getApplication());
        assertTrue(FeedLaunch.waitFor(() -> push.getSsids() != null
                && AppLog.getServerDeviceId().equals(push.getSsids().get("device_id"))));
        Map<String, String> ssids = push.getSsids();
        assertEquals(AppLog.getInstallId(), ssids.get("install_id"));

        feed.findViewById(R.id.te).performClick();
        Intent mine = shadowOf(feed).getNextStartedActivity();
        assertNotNull(mine);
        ActivityController<? extends Activity> home = Robolectric.buildActivity(homeClass(mine), mine).setup();
        Activity activity = home.get();
        FeedLaunch.waitFor(() -> FeedLaunch.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.acz)));
        assertTrue(FeedLaunch.waitFor(() -> activity.findViewById(R.id.a1i) != null));
        CompoundButton notify = activity.findViewById(R.id.a1i);
        assertTrue(notify.isChecked());
        notify.performClick();
        FeedLaunch.idle();
        // the switch reads back from the push SDK's own switch
        assertFalse(ServiceManager.getService(INotificationService.class).getMessageConfig().getNotifyEnabled());
        assertFalse(notify.isChecked());
        notify.performClick();
        FeedLaunch.idle();
        assertTrue(ServiceManager.getService(INotificationService.class).getMessageConfig().getNotifyEnabled());
        home.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> homeClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
