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

    @org.junit.AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    @Test
    public void drive() throws Exception {
        Activity home = openHome(false);
        if (home == null) {
            return;
        }
        screen("2-home", home);
        logIn(home, "13800138000", true);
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

    /**
     * Every entry of the settings list for a signed-in user, from the app's start, drawn to
     * profile-sN-*.png (a taller window, so the whole list shows).
     */
    @Test
    @Config(qualifiers = "w1200dp-h800dp-land")
    public void settings() throws Exception {
        Activity home = openHome(true);
        logIn(home, "13800138000", false);
        View decor = home.getWindow().getDecorView();
        click(decor, home.getString(R.string.acz));
        waitFor(() -> false);
        screen("s1-settings", home);

        // Notifications off (the hint shows), then on again (the system's settings if they are off there).
        android.widget.CompoundButton notify = home.findViewById(R.id.a1i);
        notify.performClick();
        waitFor(() -> false);
        screen("s2-notify-off", home);
        notify.performClick();
        waitFor(() -> false);
        System.out.println("notify on opens: " + shadowOf(home).getNextStartedActivity());

        // Clear cache: confirm dialog, then the size again.
        click(decor, home.getString(R.string.ack));
        waitFor(() -> false);
        screen("s3-clear-dialog", home);
        clickInDialogs(home.getString(R.string.ac4));
        waitFor(() -> false);
        screen("s4-cleared", home);

        // Personalised recommendations: off at once, on after the dialog.
        click(decor, home.getString(R.string.acf));
        waitFor(() -> false);
        screen("s5-recommend-off", home);
        click(decor, home.getString(R.string.acf));
        waitFor(() -> false);
        screen("s6-recommend-dialog", home);
        clickInDialogs(home.getString(R.string.ac_));
        waitFor(() -> false);
        screen("s7-recommend-on", home);

        // Teen mode: its status page.
        click(decor, home.getString(R.string.acn));
        waitFor(() -> false);
        System.out.println("teen mode opens: " + shadowOf(home).getNextStartedActivity());

        // Report guidelines: the report terms route.
        click(decor, home.getString(R.string.ac5));
        waitFor(() -> false);
        Intent terms = shadowOf(home).getNextStartedActivity();
        System.out.println("report guidelines opens: " + terms + " " + (terms == null ? "" : terms.getExtras()));

        // The feedback entry the server's settings offer.
        click(decor, "Feedback");
        waitFor(() -> false);
        System.out.println("feedback opens: " + shadowOf(home).getNextStartedActivity());

        // Privacy: its documents; one opens in a web page; the title goes back.
        click(decor, home.getString(R.string.acl));
        waitFor(() -> false);
        screen("s8-privacy", home);
        click(decor, home.getString(R.string.a2r));
        waitFor(() -> false);
        screen("s9-privacy-policy", home);
        click(decor, home.getString(R.string.a2r));
        waitFor(() -> false);
        click(decor, home.getString(R.string.acl));
        waitFor(() -> false);
        screen("s10-back", home);

        // About: version check, user agreement, a copyable email, the phone number.
        click(decor, home.getString(R.string.acj));
        waitFor(() -> false);
        screen("s11-about", home);
        click(decor, home.getString(R.string.ag));
        waitFor(5, () -> false);
        screen("s12-update-check", home);
        clickInDialogs(home.getString(R.string.abs));
        click(decor, home.getString(R.string.af));
        waitFor(() -> false);
        screen("s13-email-copied", home);
        System.out.println("clipboard: " + ((android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip());
        click(decor, home.getString(R.string.ah));
        Intent dial = shadowOf(home).getNextStartedActivity();
        System.out.println("customer service opens: " + dial);
        click(decor, home.getString(R.string.an));
        waitFor(() -> false);
        screen("s14-agreement", home);
        click(decor, home.getString(R.string.an));
        waitFor(() -> false);
        click(decor, home.getString(R.string.acj));
        waitFor(() -> false);

        // The version row: five quick taps show the debug info, a long press copies it.
        View release = home.findViewById(R.id.a7g);
        System.out.println("release row: " + release);
        for (int i = 0; release != null && i < 5; i++) {
            release.performClick();
        }
        if (release != null) {
            release.performLongClick();
        }
        waitFor(() -> false);
        screen("s15-debug-info", home);

        // Log out: the toast, and the entry goes.
        click(decor, home.getString(R.string.a4g));
        screen("s16-logout-confirm", home);
        clickInDialogs("退出登录");
        waitFor(5, () -> !com.ss.android.account.SpipeData.instance().isLogin());
        waitFor(() -> false);
        screen("s17-logged-out", home);
    }

    /**
     * Edit profile for a signed-in user, opened as the complete-your-profile tip opens it: name,
     * description, avatar menu; then the home page again shows the new values (profile-eN-*.png).
     */
    @Test
    public void editProfile() throws Exception {
        Activity home = openHome(true);
        logIn(home, "13800138000", false);
        Intent intent = com.veldavia.builddependencies.dependency.ServiceManager.getService(com.alvabex.account.IAccountService.class)
                .getAccoutManager().getCompleteEditProfileIntent(home, "perfect_info_tips");
        Activity edit = start(intent);
        waitFor(() -> false);
        screen("e1-edit", edit);

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.findViewById(R.id.fy).performClick();
        waitFor(() -> false);
        screen("e2-name-dialog", edit);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        android.widget.EditText field = findEdit(nameDialog.getWindow().getDecorView());
        System.out.println("name field: " + field);
        if (field != null) {
            field.setText("RiverFilms");
            clickInDialogs(edit.getString(R.string.h8));
            waitFor(5, () -> false);
            screen("e3-name-taken", edit);
            field.setText("LinQiao2");
            clickInDialogs(edit.getString(R.string.h8));
            waitFor(5, () -> false);
            screen("e4-name-saved", edit);
        }

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.findViewById(R.id.fw).performClick();
        waitFor(() -> false);
        Dialog descDialog = ShadowDialog.getLatestDialog();
        android.widget.EditText desc = findEdit(descDialog.getWindow().getDecorView());
        System.out.println("desc field: " + desc);
        if (desc != null) {
            desc.setText("Films about rivers");
            screen("e5-desc-dialog", edit);
            clickInDialogs(edit.getString(R.string.h8));
            waitFor(5, () -> false);
            screen("e6-desc-saved", edit);
        }

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.findViewById(R.id.fx).performClick();
        waitFor(() -> false);
        screen("e7-avatar-menu", edit);

        Activity again = start(mine);
        waitFor(() -> false);
        screen("e8-home-again", again);
    }

    /** A new number signs up from the home header: the quick profile page (profile-nN-*.png). */
    @Test
    public void signUp() throws Exception {
        Activity home = openHome(true);
        logIn(home, "13700137000", false);
        Intent next = null;
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            System.out.println("sign-up opens: " + started + " " + started.getExtras());
            if (started.getComponent() != null) {
                next = started;
            }
        }
        for (Intent started; (started = shadowOf(home.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("sign-up opens (app): " + started + " " + started.getExtras());
            if (started.getComponent() != null) {
                next = started;
            }
        }
        screen("n1-after-sign-up", home);
        if (next == null) {
            next = com.veldavia.builddependencies.dependency.ServiceManager.getService(com.alvabex.account.IAccountService.class)
                    .getAccoutManager().getProfileUpdateIntent(home, "register");
        }
        Activity quick = start(next);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the drawer opens after 150 ms
        waitFor(() -> false);
        screen("n2-quick-profile", quick);
        View random = quick.findViewById(R.id.age);
        if (random != null) {
            random.performClick();
        }
        waitFor(5, () -> false);
        screen("n3-random-name", quick);
        android.widget.EditText field = findEdit(quick.getWindow().getDecorView());
        System.out.println("name now: " + (field == null ? null : field.getText()));
        View confirm = quick.findViewById(R.id.afo);
        System.out.println("confirm: " + confirm);
    }

    private static android.widget.EditText findEdit(View view) {
        if (view instanceof android.widget.EditText && view.isShown()) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text in the windows shown over the app (dialogs), newest first. */
    private static boolean clickInDialogs(String text) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) field.get(global));
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isAttachedToWindow() && click(roots.get(i), text)) {
                return true;
            }
        }
        System.out.println("!! no window shows " + text);
        return false;
    }

    /**
     * From the app's start: agree in the privacy dialog, grant the permission prompt, tap 我的 on
     * the feed's title bar; returns the home page that opens (null with -Dprofile.feedonly).
     */
    private static Activity openHome(boolean quiet) throws Exception {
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
        if (!quiet) {
            screen("1-feed", splash);
        }
        if (Boolean.getBoolean("profile.feedonly")) {
            waitFor(() -> false);
            screen("1-feed-later", splash);
            return null;
        }

        splash.findViewById(R.id.te).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("mine opens: " + next + " " + (next == null ? "" : next.getExtras()));
        mine = next;
        // The system pauses and stops the main screen under the page it starts and hides its window.
        try {
            main.pause().stop();
        } catch (RuntimeException e) {
            note(e);
        }
        splash.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        Activity home = start(next);
        waitFor(() -> false);
        return home;
    }

    /** The intent 我的 started. */
    private static Intent mine;

    /** Logged out, the header is the way in: the login panel, phone and SMS code (account.json). */
    private static void logIn(Activity home, String mobile, boolean shot) throws Exception {
        home.findViewById(R.id.yj).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        System.out.println("login panel: " + panel + " listener " + home.findViewById(R.id.yj).hasOnClickListeners());
        if (shot) {
            screen("3-login", home);
        }
        ((android.widget.EditText) panel.findViewById(R.id.di)).setText(mobile);
        panel.findViewById(R.id.dr).performClick();
        waitFor(() -> !panel.findViewById(R.id.dr).isEnabled());
        ((android.widget.EditText) panel.findViewById(R.id.dj)).setText("246810");
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
        waitFor(10, () -> com.ss.android.account.SpipeData.instance().isLogin());
        waitFor(() -> false);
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

    private static void screen(String name, Activity activity) throws Exception {
        shot("profile-" + name, activity);
    }

    /**
     * Prints and draws the activity and the windows shown over it (its dialogs, toasts) to
     * target/file.png (the LauncherMainScreen driver's too).
     */
    public static void shot(String file, Activity activity) throws Exception {
        System.out.println("== " + file + " " + activity.getClass().getSimpleName());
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
        File out = new File(System.getProperty("profile.out", "target"), file + ".png");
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
