package com.alvabex.landscape.feed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvabex.framework.ui.permission.PermissionsManager;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * A first launch up to the feed: the launcher activity, agree in the privacy dialog, grant what the
 * permission prompt asks. Only then does the app let its feed requests go (they wait for the device
 * id lock, which the main thread holds until the app data is initialised after consent).
 */
public final class FeedLaunch {
    private FeedLaunch() {
    }

    public static SplashActivity toFeed() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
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

    /** Runs the main looper until the condition holds, for at most 10 s. */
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
