package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localserver.ServerTest;

/**
 * Following a creator from their home page: logged out, the follow button asks for a login first
 * and follows once it succeeds; the server then counts one more fan (a home opened again shows
 * it), and a second tap unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowJobTest extends ServerTest {
    @Test
    public void followAfterLoginThenUnfollow() {
        ActivityController<UserHomeActivity> page = open();
        assertEquals("342", fans(page));
        page.get().findViewById(R.id.aks).performClick();
        ProfileUi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.di)).setText("13900139000");
        panel.findViewById(R.id.dr).performClick();
        ProfileUi.await(() -> !panel.findViewById(R.id.dr).isEnabled());
        ((EditText) panel.findViewById(R.id.dj)).setText("246810");
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
        ProfileUi.await(() -> SpipeData.instance().isLogin());
        String following = page.get().getString(R.string.follow_follow_text);
        ProfileUi.await(() -> following.contentEquals(((TextView) page.get().findViewById(R.id.follow_text)).getText()));
        ActivityController<UserHomeActivity> again = open();
        assertEquals("343", fans(again));
        again.pause().stop().destroy();

        page.get().findViewById(R.id.aks).performClick();
        String follow = page.get().getString(R.string.follow_unfollow_text);
        ProfileUi.await(() -> follow.contentEquals(((TextView) page.get().findViewById(R.id.follow_text)).getText()));
        ActivityController<UserHomeActivity> third = open();
        assertEquals("342", fans(third));
        third.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    /** Kitchen Notes' home page (data/profile.json), as a tap on the author opens it. */
    private static ActivityController<UserHomeActivity> open() {
        ActivityController<UserHomeActivity> page = Robolectric.buildActivity(UserHomeActivity.class,
                new Intent().putExtra("uid", "51002")).setup();
        ProfileUi.await(() -> page.get().findViewById(R.id.yo) != null
                && ((TextView) page.get().findViewById(R.id.yo)).getText().length() > 0);
        return page;
    }

    private static String fans(ActivityController<UserHomeActivity> page) {
        return String.valueOf(((TextView) page.get().findViewById(R.id.yo)).getText());
    }
}
