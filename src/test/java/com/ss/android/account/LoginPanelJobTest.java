package com.ss.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alvabex.account.AccountApiDelegate;
import com.alvabex.account.IAccountService;
import com.alvabex.account.LogParams;
import com.alvabex.account.OnLoginFinishCallback;
import com.alvabex.commonui.view.TiledRoundRectDrawable;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.login.viewmodel.LoginViewModel;
import com.ralvovio.Pluto;
import com.ss.android.article.video.landscape.R;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.ServerTest;

/**
 * A like while logged out: the like asks AccountApiDelegate for the login panel, the panel falls
 * through to phone + SMS code, the user asks for a code, types it, ticks the agreement and logs
 * in. The session is stored (a restart reads it back) and logging out clears it. A wrong code
 * shows the passport server's message and leaves the user logged out with the panel open. The
 * panel's password login takes a finger on its login button.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPanelJobTest extends ServerTest {
    private static final String MOBILE = "13800138000";

    @Test
    public void likeWhileLoggedOutLogsInWithPhoneAndCodeThenLogsOut() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(AccountApiDelegate.INSTANCE.isLoggedIn());

        AtomicReference<Boolean> finished = new AtomicReference<>();
        Dialog panel = openPanel(activity, finished);
        sendCodeAndLogIn(panel, MOBILE, "246810");

        await(() -> finished.get() != null);
        assertTrue(finished.get());
        SpipeData session = SpipeData.instance();
        assertTrue(session.isLogin());
        assertEquals(72001L, session.getUserId());
        assertEquals(72001L, AccountApiDelegate.INSTANCE.getUserId());

        // A restart reads the session back from these preferences.
        SharedPreferences stored = Pluto.openPreferences(RuntimeEnvironment.getApplication(), SpipeData.SETTING_SP, 0);
        assertTrue(stored.getBoolean(SpipeData.KEY_IS_LOGIN, false));
        assertEquals(72001L, stored.getLong(SpipeData.KEY_USER_ID, 0));

        ServiceManager.getService(IAccountService.class).loginOut();
        await(() -> !session.isLogin());
        assertFalse(AccountApiDelegate.INSTANCE.isLoggedIn());
        assertFalse(stored.getBoolean(SpipeData.KEY_IS_LOGIN, true));
    }

    @Test
    public void wrongCodeKeepsTheUserLoggedOutWithTheServersMessage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Boolean> finished = new AtomicReference<>();
        Dialog panel = openPanel(activity, finished);
        sendCodeAndLogIn(panel, "13900139000", "135790");

        idle(2000);
        assertTrue(LoginPanelMethodsJobTest.toastSays("Wrong verification code"));
        assertFalse(SpipeData.instance().isLogin());
        assertNull(finished.get());
        assertTrue(panel.isShowing());
        int refused = ((TextView) panel.findViewById(R.id.dj)).getCurrentTextColor();

        // Closing the panel ends this login, so the next one may open a panel again.
        panel.dismiss();
        idle(500);
        // The refused code turned from the normal colour to a red one
        assertTrue(distance(refused, activity.getColor(R.color.e)) > 48);
        assertTrue(Color.red(refused) > 2 * Math.max(Color.green(refused), Color.blue(refused)));
    }

    /**
     * The panel's password login, as the one-click panel falls back to it: the password goes into a
     * masked field across the panel, and a finger on the login button logs in. The SMS panel's
     * agreement shows whole first.
     */
    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the agreement's real text width
    public void passwordLoginByFinger() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Boolean> finished = new AtomicReference<>();
        Dialog panel = openPanel(activity, finished);
        idle(300);
        TextView agreement = panel.findViewById(R.id.ahn);
        assertTrue("the agreement's lines fit its row", agreement.getLayout().getHeight() <= agreement.getHeight());
        ViewModelProviders.of(activity).get(LoginViewModel.class).tryMobilePasswordLogin(null);
        await(() -> panel.findViewById(R.id.login_password_input) != null && panel.findViewById(R.id.login_password_input).isShown());
        idle(300);

        EditText password = panel.findViewById(R.id.login_password_input);
        assertEquals("the password field spans the panel as the login button does",
                panel.findViewById(R.id.dw).getWidth(), password.getWidth());
        assertTrue("the password is masked", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) panel.findViewById(R.id.login_password_phone)).setText(MOBILE);
        password.setText("video-pass-1");
        FeedLaunch.fingerTap(panel.findViewById(R.id.aho));
        idle(100);
        FeedLaunch.fingerTap(panel.findViewById(R.id.dw));
        idle(100);
        await(() -> finished.get() != null);
        assertTrue(finished.get());
        assertEquals(72001L, SpipeData.instance().getUserId());
        SpipeData.instance().logout("user");
        await(() -> !SpipeData.instance().isLogin());
    }

    /** The panel's rounded background clips only itself, not the panel's views drawn over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePanelBackgroundLeavesTheCanvasUnclipped() {
        TiledRoundRectDrawable background = new TiledRoundRectDrawable(RuntimeEnvironment.getApplication());
        background.setBounds(0, 0, 40, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888));
        background.draw(canvas);
        assertEquals(new Rect(0, 0, 80, 80), canvas.getClipBounds());
    }

    private static Dialog openPanel(FragmentActivity activity, AtomicReference<Boolean> finished) throws Exception {
        // As DiggManager does for a like in landscape (login position 3).
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("like"),
                new OnLoginFinishCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        finished.set(success);
                    }
                });
        // The panel tries carrier one-key and Douyin first; neither is on this device.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void sendCodeAndLogIn(Dialog panel, String mobile, String code) throws Exception {
        EditText phone = panel.findViewById(R.id.di);
        TextView sendCode = panel.findViewById(R.id.dr);
        phone.setText(mobile);
        sendCode.performClick();
        // A code was sent: the resend button waits out its countdown.
        await(() -> !sendCode.isEnabled());

        EditText codeInput = panel.findViewById(R.id.dj);
        codeInput.setText(code);
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
    }

    /** How far apart two colours are, in RGB. */
    public static double distance(int a, int b) {
        return Math.sqrt(Math.pow(Color.red(a) - Color.red(b), 2) + Math.pow(Color.green(a) - Color.green(b), 2)
                + Math.pow(Color.blue(a) - Color.blue(b), 2));
    }

    /** Runs the main looper until done holds, for at most 10 s of real time. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for millis of real time. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
