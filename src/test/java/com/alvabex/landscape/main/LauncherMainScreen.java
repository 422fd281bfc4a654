package com.alvabex.landscape.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;


import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.ProfileLauncher;
import com.alvabex.router.RouterManager;
import com.bytedance.crash.anr.CrashANRHandler;
import com.bytedance.router.p;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import localserver.LocalServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the main screen from the app's start, as a user does (like the README's Launcher, left
 * out of the test run): prints the startup task order, then taps agree in the privacy dialog,
 * grants the permission prompt, opens a shared video link; each screen is printed and drawn to
 * target/main-N-*.png (drawn by ProfileLauncher.shot). Run: mvn -B test -Dtest=LauncherMainScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class LauncherMainScreen {

    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void drive() throws Exception {
        int shown = printStartupLog(0);
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // The crash SDK's ANR watchdog sleeps on its own thread, which under Robolectric moves the
        // shared clock on by hours (and the player's videos to their end): stopped
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        FeedLaunch.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProfileLauncher.shot("main-1-privacy", activity);

        FeedLaunch.tapText(dialog.getWindow().getDecorView(), activity.getString(R.string.yi));
        FeedLaunch.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("permission asked: " + (request == null ? null : Arrays.toString(request.requestedPermissions)));
        ProfileLauncher.shot("main-2-permission", activity);

        if (request != null) {
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ProfileLauncher.shot("main-3-feed", activity);

        // A shared video link: the router opens the launch activity, which gets it as a new intent.
        p.a(RuntimeEnvironment.getApplication());
        RouterManager.INSTANCE.open(activity, "sslocal://recommend?gid=" + System.getProperty("gid", "7000000000000000012") + "&showComments=true");
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("route started: " + next + " " + (next == null ? "" : next.getExtras()));
        if (next != null) {
            controller.newIntent(next);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ProfileLauncher.shot("main-4-shared", activity);
        // The later graphs (FEED, MAIN, SETTINGS) start on their events.
        printStartupLog(shown);
    }

    private static int printStartupLog(int from) {
        java.util.List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("StartupLogger");
        for (int i = from; i < log.size(); i++) {
            System.out.println("startup: " + log.get(i).msg);
        }
        return log.size();
    }
}
