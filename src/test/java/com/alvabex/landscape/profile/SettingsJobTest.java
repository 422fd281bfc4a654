package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import localserver.ServerTest;

/**
 * The settings tab of a signed-in user's own home page: personalised recommendations go off at
 * once and on only after the dialog; the last row shows the version and its build; logging out,
 * once confirmed, ends the session and takes the log-out entry away; the header then invites a login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h800dp-land")
public class SettingsJobTest extends ServerTest {
    @Test
    public void recommendationsVersionAndLogOut() {
        ProfileUi.logIn(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "13800138000");
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup();
        UserHomeActivity home = controller.get();
        ProfileUi.await(() -> ProfileUi.shows(home.getString(R.string.acz)));
        ProfileUi.tap(home.getString(R.string.acz));
        String recommend = home.getString(R.string.acf);
        ProfileUi.await(() -> ProfileUi.shows(recommend));

        ProfileUi.tap(recommend);
        assertFalse(LandscapeSettings.getInstance().getGrSettings().isRecommendEnabled());
        ProfileUi.tap(recommend);
        assertTrue(ProfileUi.shows(home.getString(R.string.acc)));
        assertFalse(LandscapeSettings.getInstance().getGrSettings().isRecommendEnabled());
        ProfileUi.tap(home.getString(R.string.ac_));
        assertTrue(LandscapeSettings.getInstance().getGrSettings().isRecommendEnabled());

        // The list's last row: the version and its build (assets/ss.properties)
        View rows = FeedLaunch.withText(home.getWindow().getDecorView(), recommend);
        while (!(rows instanceof RecyclerView)) {
            rows = (View) rows.getParent();
        }
        ((RecyclerView) rows).scrollToPosition(((RecyclerView) rows).getAdapter().getItemCount() - 1);
        ProfileUi.await(() -> home.findViewById(R.id.a7g) != null && home.findViewById(R.id.a7g).isShown());
        String release = ((TextView) home.findViewById(R.id.a7g)).getText().toString();
        assertTrue(release, release.matches("v\\S+ Build \\S+"));

        String logOut = home.getString(R.string.a4g);
        ProfileUi.await(() -> ProfileUi.shows(logOut));
        ProfileUi.tap(logOut);
        assertTrue(SpipeData.instance().isLogin()); // it asks first
        ProfileUi.tap("退出登录");
        ProfileUi.await(() -> !SpipeData.instance().isLogin());
        ProfileUi.await(() -> !ProfileUi.shows(logOut));
        assertEquals(false, SpipeData.instance().isLogin());
        // Logged out, the header (a tap opens the login panel) says so where the name was
        ProfileUi.await(() -> ((TextView) home.findViewById(R.id.yq)).getText().length() == 0);
        assertEquals(home.getString(R.string.profile_log_in), String.valueOf(((TextView) home.findViewById(R.id.yq)).getHint()));
        controller.pause().stop().destroy();
    }

    /** A privacy document opens in the settings' own web page, which asks for the dark look of the settings' black background. */
    @Test
    public void aPrivacyDocumentAsksForTheDarkTheme() {
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup();
        UserHomeActivity home = controller.get();
        ProfileUi.await(() -> ProfileUi.shows(home.getString(R.string.acz)));
        ProfileUi.tap(home.getString(R.string.acz));
        ProfileUi.await(() -> ProfileUi.shows(home.getString(R.string.acl)));
        ProfileUi.tap(home.getString(R.string.acl));
        ProfileUi.await(() -> ProfileUi.shows(home.getString(R.string.a2r)));
        ProfileUi.tap(home.getString(R.string.a2r));
        ProfileUi.await(() -> home.findViewById(R.id.l0) != null);
        String agent = ((WebView) home.findViewById(R.id.l0)).getSettings().getUserAgentString();
        assertTrue(agent, agent.contains("AppTheme/dark"));
        controller.pause().stop().destroy();
    }
}
