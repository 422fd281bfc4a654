package com.alvabex.landscape.feed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvabex.framework.ui.permission.PermissionsManager;
import com.alvabex.landscape_baselist.protocol.interact.InteractivePanelView;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * A first launch up to the feed: the launcher activity, agree in the privacy dialog, grant what the
 * permission prompt asks. Only then does the app let its feed requests go (they wait for the device
 * id lock, which the main thread holds until the app data is initialised after consent).
 */
public final class FeedLaunch {
    private FeedLaunch() {
    }

    public static SplashActivity toFeed() throws Exception {
        return toFeed(Robolectric.buildActivity(SplashActivity.class).setup());
    }

    /** The same, for a screen whose controller the caller keeps (to pause or stop it). */
    public static SplashActivity toFeed(ActivityController<SplashActivity> screen) throws Exception {
        SplashActivity activity = screen.get();
        // The crash SDK's ANR watchdog sleeps on its own thread, which under Robolectric moves the
        // shared clock on by hours (and the player's videos to their end): stopped
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!click(dialog.getWindow().getDecorView(), activity.getString(R.string.yi))) {
            throw new AssertionError("no agree button in the privacy dialog");
        }
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        PermissionsManager.getInstance().notifyPermissionsChange(activity, request.requestedPermissions, granted);
        idle();
        return activity;
    }

    /** Logs in on the login panel with a phone number and its code, the agreement ticked. */
    public static void logIn(Dialog panel) {
        EditText phone = panel.findViewById(R.id.di);
        TextView sendCode = panel.findViewById(R.id.dr);
        phone.setText("13800138000");
        sendCode.performClick();
        await("a code is sent", () -> !sendCode.isEnabled());
        ((EditText) panel.findViewById(R.id.dj)).setText("246810");
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
    }

    /** The feed's interactive panel beside the player, shown with no title. */
    public static class Panel implements InteractivePanelView {
        @Override public boolean isInInteractiveModeOn() { return false; }
        @Override public void expandSearchPanel() {}
        @Override public void onAuthorClick(long userId) {}
        @Override public void onExitAll(String exitType) {}
        @Override public void onReceiveExitEvent(String exitType) {}
        @Override public void onCommentClick(String id) {}
        @Override public void onShareClick() {}
    }

    /** Fails with what unless the condition comes to hold within 20 s of running the main looper. */
    public static void await(String what, BooleanSupplier condition) {
        if (!waitFor(20, condition)) {
            throw new AssertionError(what);
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    /** A copy of the local server's data files, for a job that changes some (served once Data.DIR_PROPERTY names it). */
    public static Path copyOfData() throws IOException {
        Path dir = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.list(new File("stubs/localserver/data").toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, dir.resolve(file.getFileName()));
            }
        }
        return dir;
    }

    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(10, condition);
    }

    public static boolean waitFor(int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on and runs what falls due. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger drawn down (or up) over the view, from fromY to toY, in 20 moves. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            idleFor(16);
            t += 16;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** A short tap in the middle of the view. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(600);
    }

    /** A finger's tap sent through the view's window (its root) at the middle of the view. */
    public static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        fingerTap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger's tap sent to the window's root view at (x, y) of the window. */
    public static void fingerTap(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first shown view of the type under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first shown text view under view that reads text (or its tappable parent). */
    public static boolean tapText(View view, String text) {
        View target = withText(view, text);
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        return target != null && target.performClick();
    }

    /** The first shown text view under view that reads text. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
