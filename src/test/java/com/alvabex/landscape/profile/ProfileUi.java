package com.alvabex.landscape.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.AccountApiDelegate;
import com.alvabex.account.LogParams;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.landscape.R;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the profile job tests do as a user: log in through the panel, tap a text, wait. */
final class ProfileUi {
    private ProfileUi() {
    }

    /** Phone and SMS code in the login panel (data/account.json), as the home page's header asks. */
    static void logIn(FragmentActivity activity, String mobile) {
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("login_button"), success -> {
        });
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.di)).setText(mobile);
        panel.findViewById(R.id.dr).performClick();
        await(() -> !panel.findViewById(R.id.dr).isEnabled());
        ((EditText) panel.findViewById(R.id.dj)).setText("246810");
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
        await(() -> SpipeData.instance().isLogin() && !panel.isShowing());
    }

    /** Taps the shown view with the text (or its nearest ancestor taking taps) in any window. */
    static boolean tap(String text) {
        for (View root : windows()) {
            if (root.isAttachedToWindow() && tap(root, text)) {
                idle();
                return true;
            }
        }
        return false;
    }

    /** Whether a shown view of any window has the text. */
    static boolean shows(String text) {
        for (View root : windows()) {
            if (root.isAttachedToWindow() && find(root, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The first shown edit field of the latest dialog. */
    static EditText dialogField() {
        return findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Lets a second of the main looper's clock pass: the app takes taps closer than its single-tap
     * gap for one, and this clock only moves when told.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static boolean tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            return false;
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's windows, the newest (dialogs) first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) field.get(global));
            java.util.Collections.reverse(roots);
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
