package com.alvabex.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The launch intent the route fallback opens when a link names an app (or names none): it must
 * start that app's launcher activity from any context, and there is none for an app not installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackageUtilsTest {

    @Test
    public void anInstalledAppsLaunchIntentStartsItsLauncherInANewTask() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_INFO);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        Intent intent = PackageUtils.getLaunchIntentForPackage(context, "com.example.other");
        assertEquals(launcher, intent.getComponent());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertNull(intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anAppNotInstalledHasNoLaunchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(PackageUtils.getLaunchIntentForPackage(context, "com.example.missing"));
    }
}
