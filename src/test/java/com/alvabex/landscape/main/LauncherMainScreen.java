package com.alvabex.landscape.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.base.appsetting.LandscapeSettings;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the main screen from the app's start, as a user does (like the README's Launcher, left
 * out of the test run): prints the startup task order, then taps agree in the privacy dialog,
 * grants the permission prompt, opens a shared video link; each screen is printed and drawn to
 * target/main-N-*.png. Run: mvn -B test -Dtest=LauncherMainScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
@SuppressWarnings("unchecked")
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
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        screen("1-privacy", activity.getWindow().getDecorView());

        click(dialog.getWindow().getDecorView(), activity.getString(R.string.yi));
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("permission asked: " + (request == null ? null : Arrays.toString(request.requestedPermissions)));
        screen("2-permission", activity.getWindow().getDecorView());

        if (request != null) {
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        screen("3-feed", activity.getWindow().getDecorView());

        // A shared video link: the router opens the launch activity, which gets it as a new intent.
        p.a(RuntimeEnvironment.getApplication());
        RouterManager.INSTANCE.open(activity, "sslocal://recommend?gid=" + System.getProperty("gid", "7000000000000000012") + "&showComments=true");
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("route started: " + next + " " + (next == null ? "" : next.getExtras()));
        if (next != null) {
            controller.newIntent(next);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen("4-shared", activity.getWindow().getDecorView());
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints and draws the activity and every other window shown over it (dialogs, snack bars). */
    private static void screen(String name, View activity) throws Exception {
        System.out.println("== " + name);
        int w = Math.max(activity.getWidth(), 1), h = Math.max(activity.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) field.get(global));
        roots.remove(activity);
        roots.add(0, activity);
        for (View root : roots) {
            if (!root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (root != activity) {
                System.out.println("-- window " + root.getClass().getSimpleName());
            }
            print(root, "");
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float y = vertical == Gravity.TOP ? lp.y : vertical == Gravity.BOTTOM ? h - root.getHeight() - lp.y : (h - root.getHeight()) / 2f;
            canvas.save();
            canvas.translate(root == activity ? 0 : (w - root.getWidth()) / 2f, root == activity ? 0 : y);
            root.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/main-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
