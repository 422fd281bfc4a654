package com.alvabex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.constants.LoginParams;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.base.ui.SuperSlidingDrawer;
import com.alvabex.landscape.feed.FeedLaunch;
import com.google.android.material.textfield.TextInputLayout;
import com.ss.android.account.SpipeData;
import com.ss.android.account.activity.AccountFragmentActivity;
import com.ss.android.account.v2.view.ChangePwdActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import localserver.ServerTest;

/**
 * A signed-in user changes the password from the account and security page (nothing in the app
 * opens that page, so the test starts it): the page lists the bound number and shows the user
 * verified, the change-password row asks to confirm that a code goes to that number, and once it
 * is sent the change-password screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class ChangePasswordJobTest extends ServerTest {

    @Test
    public void thePasswordIsChangedFromTheAccountPage() {
        if (!SpipeData.instance().isLogin()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AccountApiDelegate.INSTANCE.showLoginDialog(host, 3, new LogParams().addSourceParams("login_button"), success -> { });
            FeedLaunch.await("the login panel opens", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
            FeedLaunch.logIn(ShadowDialog.getLatestDialog());
            FeedLaunch.await("logged in", () -> SpipeData.instance().isLogin());
        }
        AccountFragmentActivity page = Robolectric.buildActivity(AccountFragmentActivity.class).setup().get();
        FeedLaunch.idle();
        String number = ((TextView) page.findViewById(R.id.fg)).getText().toString();
        assertTrue("the bound number shows: " + number, number.endsWith("000") && number.contains("*"));
        // A verified user (auth_v 2 on the audit server) shows as verified, not the apply link, once the audit answer comes
        FeedLaunch.await("the user shows as verified", () -> page.getString(R.string.hf)
                .equals(((TextView) page.findViewById(R.id.ca)).getText().toString()));

        page.findViewById(R.id.fr).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(FeedLaunch.withText(confirm.getWindow().getDecorView(), page.getString(R.string.y0)));
        assertNotNull(FeedLaunch.withText(confirm.getWindow().getDecorView(),
                page.getString(R.string.m0, PlatformItem.MOBILE.mNickname)));
        assertTrue(FeedLaunch.tapText(confirm.getWindow().getDecorView(), page.getString(R.string.a7c)));

        FeedLaunch.await("the code is sent and the screen starts",
                () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
        // its panel slides in a moment after the screen starts
        FeedLaunch.idleFor(500);
        assertNotNull(FeedLaunch.withText(screen.getWindow().getDecorView(), screen.getString(R.string.lz)));
        assertTrue("the code field is laid out", screen.findViewById(R.id.s5).getWidth() > screen.findViewById(R.id.gd).getWidth() / 2);
        TextView code = screen.findViewById(R.id.s5);
        code.setText("246810");
        assertEquals("the typed code shows", 0xFF, Color.alpha(code.getCurrentTextColor()));
        // Its cursor is a thin bar
        float dp = screen.getResources().getDisplayMetrics().density;
        assertTrue("a thin cursor", code.getTextCursorDrawable().getIntrinsicWidth() <= 2 * dp);
        // A code the server refuses turns the cursor it draws to the error's
        code.setText("111111");
        ((TextView) screen.findViewById(R.id.s8)).setText("abc12345");
        FeedLaunch.fingerTap(screen.findViewById(R.id.gd));
        FeedLaunch.await("the code is refused", () -> ((TextInputLayout) screen.findViewById(R.id.j5)).getError() != null);
        Drawable drawn = ReflectionHelpers.getField(ReflectionHelpers.getField(code, "mEditor"), "mDrawableForCursor");
        while (drawn instanceof DrawableWrapper) {
            drawn = ((DrawableWrapper) drawn).getDrawable();
        }
        assertEquals(0xFFFE2C55, ((GradientDrawable) drawn).getColor().getDefaultColor());
    }

    /** Opened at half height (as from the login guide), the panel opens again when its screen is recreated with its page restored. */
    @Test
    public void aRecreatedHalfScreenPanelOpensAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class)
                .putExtra("source", LoginParams.Source.LOGIN_GUIDE);
        ActivityController<ChangePwdActivity> screen = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup();
        FeedLaunch.idleFor(500);
        assertTrue("the panel opens", ((SuperSlidingDrawer) screen.get().findViewById(R.id.rt)).isOpened());
        screen.recreate();
        FeedLaunch.idleFor(500);
        assertTrue("the panel opens again", ((SuperSlidingDrawer) screen.get().findViewById(R.id.rt)).isOpened());
    }
}
