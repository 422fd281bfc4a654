package com.ss.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.IAccountService;
import com.alvabex.account.LogParams;
import com.alvabex.account.area.SelectAreaCodeActivity;
import com.alvabex.account.bind.ChangeBindMobileActivity;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import localserver.ServerTest;

/**
 * From the app's start, a user logged in by SMS changes the bound number on the account and
 * security page (started as getAccountActivityClass names it; nothing in the app opens it): the
 * area-code picker opens from both number pages, a wrong code for the current number is refused
 * with the server's message, the right one leads on, and the new number's code moves the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class ChangeMobileJobTest extends ServerTest {

    @Test
    public void theBoundNumberIsChanged() throws Exception {
        IAccountService account = ServiceManager.getService(IAccountService.class);
        if (account.getISpipeData().isLogin()) {
            account.loginOut();
            FeedLaunch.await("logged out", () -> !account.getISpipeData().isLogin());
        }
        SplashActivity app = FeedLaunch.toFeed();
        account.openLoginDialog(app, 1, new LogParams().addSourceParams("login_button"), success -> { });
        FeedLaunch.await("the login panel opens", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        FeedLaunch.await("logged in", () -> account.getISpipeData().isLogin());

        ActivityController<? extends Activity> accountPage = Robolectric.buildActivity(account.getAccountActivityClass()).setup();
        Activity page = accountPage.get();
        FeedLaunch.idle();
        page.findViewById(R.id.ff).performClick();
        FragmentActivity flow = start(page, ChangeBindMobileActivity.class, () -> assertTrue(FeedLaunch.tapText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.m2))));
        FeedLaunch.await("the current number's page", () -> !flow.getSupportFragmentManager().getFragments().isEmpty()
                && top(flow).findViewById(R.id.cu) != null);
        assertEquals("+86", ((TextView) top(flow).findViewById(R.id.co)).getText().toString());
        assertEquals("+852", pick(flow, "Hong Kong, China"));
        assertEquals("+86", pick(flow, "China"));
        assertTrue("the typed number is dark on the white page", Color.luminance(
                ((EditText) top(flow).findViewById(R.id.cu)).getCurrentTextColor()) < 0.5f);
        next(flow, R.id.cu, "13800138000", R.id.cp);

        ((EditText) top(flow).findViewById(R.id.cp)).setText("111111");
        top(flow).findViewById(R.id.cy).performClick();
        FeedLaunch.await("the server refuses a wrong code", () -> LoginPanelMethodsJobTest.toastSays("Wrong verification code"));
        next(flow, R.id.cp, "246810", R.id.cu);
        assertEquals("+86", pick(flow, "China"));
        next(flow, R.id.cu, "13700137000", R.id.cp);
        next(flow, R.id.cp, "246810", R.id.d1);
        assertEquals(flow.getString(R.string.vd, "+86 13700137000"), ((TextView) top(flow).findViewById(R.id.d1)).getText().toString());
        top(flow).findViewById(R.id.cy).performClick();
        assertTrue(flow.isFinishing());
        FeedLaunch.await("the account page, shown again, has the new number", () -> {
            accountPage.pause().resume();
            return "137****7000".contentEquals(((TextView) page.findViewById(R.id.fg)).getText());
        });
    }

    /** The page on top: the flow adds each page over the last. */
    private static View top(FragmentActivity flow) {
        List<Fragment> pages = flow.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).getView();
    }

    /** Types into the top page's field, taps its button and waits for the next page's view. */
    private static void next(FragmentActivity flow, int field, String text, int nextView) {
        View page = top(flow);
        ((EditText) page.findViewById(field)).setText(text);
        FeedLaunch.idleFor(1000);
        page.findViewById(R.id.cy).performClick();
        FeedLaunch.await("the next page", () -> top(flow) != page && top(flow).findViewById(nextView) != null);
    }

    /** Picks an area in the picker the top page's area code opens; what the page shows then. */
    private static String pick(FragmentActivity flow, String area) {
        TextView code = top(flow).findViewById(R.id.co);
        Activity picker = start(flow, SelectAreaCodeActivity.class, code::performClick);
        FeedLaunch.await("the picker lists " + area, () -> FeedLaunch.withText(picker.getWindow().getDecorView(), area) != null);
        FeedLaunch.tapText(picker.getWindow().getDecorView(), area);
        return code.getText().toString();
    }

    /** Taps, and starts the activity the tap asked for, as the system would. */
    private static <T extends Activity> T start(Activity from, Class<T> type, Runnable tap) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // earlier starts (the launcher again after a finished root activity)
        }
        tap.run();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
