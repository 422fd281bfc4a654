package com.alvabex.landscape.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.alvabex.framework.ui.permission.PermissionsManager;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Drives the profile part from the app's start, as a user does: agree in the privacy dialog, grant
 * the permission prompt, tap 我的 on the feed's title bar; the home page that opens is printed and
 * drawn to target/profile-N-*.png (-Dprofile.out=DIR for another folder).
 * Run: mvn -B -o test -Dtest=ProfileLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
@SuppressWarnings("unchecked")
public class ProfileLauncher {

    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void drive() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        ActivityController<SplashActivity> main = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = main.get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), splash.getString(R.string.yi));
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            PermissionsManager.getInstance().notifyPermissionsChange(splash, request.requestedPermissions, granted);
        }
        waitFor(() -> splash.findViewById(R.id.te) != null);
        screen("1-feed", splash);
        if (Boolean.getBoolean("profile.feedonly")) {
            waitFor(() -> false);
            screen("1-feed-later", splash);
            return;
        }

        splash.findViewById(R.id.te).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("mine opens: " + next + " " + (next == null ? "" : next.getExtras()));
        // The system pauses and stops the main screen under the page it starts and hides its window.
        try {
            main.pause().stop();
        } catch (RuntimeException e) {
            note(e);
        }
        splash.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        Activity home = start(next);
        waitFor(() -> false);
        screen("2-home", home);

        // Logged out, the header is the way in: the login panel, phone and SMS code (account.json).
        home.findViewById(R.id.yj).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        System.out.println("login panel: " + panel + " listener " + home.findViewById(R.id.yj).hasOnClickListeners());
        screen("3-login", home);
        ((android.widget.EditText) panel.findViewById(R.id.di)).setText("13800138000");
        panel.findViewById(R.id.dr).performClick();
        waitFor(() -> !panel.findViewById(R.id.dr).isEnabled());
        ((android.widget.EditText) panel.findViewById(R.id.dj)).setText("246810");
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
        waitFor(10, () -> com.ss.android.account.SpipeData.instance().isLogin());
        waitFor(() -> false);
        screen("4-own-home", home);

        // The history tab: edit, select all, delete the selection.
        click(home.getWindow().getDecorView(), home.getString(R.string.acx));
        waitFor(() -> false);
        screen("5-history", home);
        View edit = home.findViewById(R.id.s0);
        if (edit != null && edit.isShown()) {
            edit.performClick();
            idle();
            home.findViewById(R.id.ai2).performClick();
            idle();
            screen("6-history-edit", home);
            home.findViewById(R.id.ai0).performClick();
            waitFor(() -> false);
            screen("7-history-deleted", home);
        }

        // Settings, then its About page.
        click(home.getWindow().getDecorView(), home.getString(R.string.acz));
        waitFor(() -> false);
        click(home.getWindow().getDecorView(), home.getString(R.string.acj));
        waitFor(() -> false);
        screen("8-about", home);

        // A creator's home (as a tap on an author opens it): follow, then the fans list.
        Activity author = start(new Intent(home, home.getClass()).putExtra("uid", "51001"));
        waitFor(() -> false);
        screen("9-author", author);
        author.findViewById(R.id.aks).performClick();
        waitFor(() -> false);
        screen("10-followed", author);
        author.findViewById(R.id.yo).performClick();
        Intent fans = shadowOf(author).getNextStartedActivity();
        System.out.println("fans opens: " + fans + " " + (fans == null ? "" : fans.getExtras()));
        if (fans != null) {
            Activity relation = start(fans);
            waitFor(() -> false);
            waitFor(() -> false);
            screen("11-fans", relation);
        }
    }

    /** Starts the activity an intent names, as the system does for startActivity. */
    private static Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            note(e); // setup ends by running the main looper, where the feed behind may fail
        }
        idle();
        return controller.get();
    }

    /**
     * Runs the main looper's due tasks. A task of another part that throws (the feed behind the
     * home page lays out its players) is printed once and the rest still run, as on a device the
     * profile page would not wait on it.
     */
    private static void idle() {
        for (int i = 0; i < 50; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException e) {
                note(e);
            }
        }
    }

    private static void note(RuntimeException e) {
        String where = e.getStackTrace().length > 0 ? e.getStackTrace()[0].toString() : "";
        if (FAILURES.add(e + " " + where)) {
            System.out.println("!! main looper task failed: " + e + " at " + where);
            int shown = 0;
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.") && !frame.getClassName().startsWith("com.android") && shown++ < 6) {
                    System.out.println("!!   at " + frame);
                }
            }
        }
    }

    private static final java.util.Set<String> FAILURES = new java.util.HashSet<>();

    /** Runs the main looper until the condition holds, for at most 3 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(3, condition);
    }

    private static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Prints and draws the activity and every other window shown over it (dialogs, toasts). */
    private static void screen(String name, Activity activity) throws Exception {
        System.out.println("== " + name + " " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) field.get(global));
        roots.remove(decor);
        roots.add(0, decor);
        for (View root : roots) {
            if (!root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE
                    || root != decor && unwrap(root.getContext()) != activity && !(root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST)) {
                continue;
            }
            if (root != decor) {
                System.out.println("-- window " + root.getClass().getSimpleName());
            }
            print(root, "");
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float y = vertical == Gravity.TOP ? lp.y : vertical == Gravity.BOTTOM ? h - root.getHeight() - lp.y : (h - root.getHeight()) / 2f;
            canvas.save();
            canvas.translate(root == decor ? 0 : (w - root.getWidth()) / 2f, root == decor ? 0 : y);
            root.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("profile.out", "target"), "profile-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static Object unwrap(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() >>> 24 == 0x7f ? "#" + view.getResources().getResourceEntryName(view.getId()) + " " : "";
        if (Boolean.getBoolean("profile.bounds") && view.getWidth() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            System.out.println(indent + id + view.getClass().getSimpleName() + " @" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight()
                    + (view.getBackground() instanceof android.graphics.drawable.ColorDrawable ? " bg=" + Integer.toHexString(((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor()) : ""));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + id + view.getClass().getSimpleName() + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Taps the view showing the text, or its nearest ancestor that takes taps. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            boolean done = (target.hasOnClickListeners() ? target : view).performClick();
            idle();
            return done;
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
