package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.IAccountService;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.profile.edit.EditProfileActivity;
import com.ss.android.account.SpipeData;
import com.ss.android.account.v2.view.AccountProfileActivity;
import com.ss.android.article.video.landscape.R;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localserver.ServerTest;

/**
 * Edit profile, opened as the complete-your-profile tip opens it, for Lin Qiao (data/account.json):
 * a name another user holds is refused and the server's free names are offered; a free name and a
 * new description are saved, shown in their rows, kept in the session's account, and the home page
 * opened again shows them in its header.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest extends ServerTest {
    @Test
    public void nameAndDescriptionAreSavedAndShownOnTheHomePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileUi.logIn(host, "13800138000");
        Intent intent = ServiceManager.getService(IAccountService.class).getAccoutManager()
                .getCompleteEditProfileIntent(host, "perfect_info_tips");
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EditProfileActivity> controller = Robolectric.buildActivity(EditProfileActivity.class, intent).setup();
        EditProfileActivity edit = controller.get();
        ProfileUi.await(() -> edit.findViewById(R.id.fj) != null && "Lin Qiao".contentEquals(((TextView) edit.findViewById(R.id.fj)).getText()));

        String save = edit.getString(R.string.h8);
        ProfileUi.later();
        edit.findViewById(R.id.fy).performClick();
        ProfileUi.await(() -> ProfileUi.shows(edit.getString(R.string.account_edit_name_title)));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ProfileUi.dialogField().setText("RiverFilms"); // a creator of data/profile.json has it
        ProfileUi.tap(save);
        ProfileUi.await(() -> ProfileUi.shows("RiverFilms1"));
        assertEquals("Lin Qiao", SpipeData.instance().getUserName());

        ProfileUi.dialogField().setText("LinQiao2");
        ProfileUi.tap(save);
        ProfileUi.await(() -> "LinQiao2".contentEquals(((TextView) edit.findViewById(R.id.fj)).getText()));
        assertEquals("LinQiao2", SpipeData.instance().getUserName());
        assertEquals(100, SpipeData.instance().getProfileCompleteDegree()); // a real name keeps it complete

        ProfileUi.later();
        edit.findViewById(R.id.fw).performClick();
        ProfileUi.await(() -> ShadowDialog.getLatestDialog() != nameDialog && ProfileUi.shows(edit.getString(R.string.account_edit_desc_title)));
        ProfileUi.dialogField().setText("Films about rivers");
        ProfileUi.tap(save);
        ProfileUi.await(() -> "Films about rivers".contentEquals(((TextView) edit.findViewById(R.id.d5)).getText()));
        controller.pause().stop().destroy();

        ActivityController<UserHomeActivity> again = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup();
        ProfileUi.await(() -> again.get().findViewById(R.id.yq) != null
                && "LinQiao2".contentEquals(((TextView) again.get().findViewById(R.id.yq)).getText()));
        assertTrue(String.valueOf(((TextView) again.get().findViewById(R.id.yr)).getText()).contains("Films about rivers"));
        again.pause().stop().destroy();
    }

    /**
     * A new user's quick profile, as a sign-up opens it: OK saves a random name, which alone makes
     * the profile more complete, and closes.
     */
    @Test
    public void quickProfileAfterSignUpSavesARandomName() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileUi.logIn(host, "13700137000");
        assertTrue(SpipeData.instance().isNewUser());
        Intent intent = ServiceManager.getService(IAccountService.class).getAccoutManager()
                .getProfileUpdateIntent(host, "register");
        Activity quick = Robolectric.buildActivity(AccountProfileActivity.class, intent).setup().get();
        TextView name = quick.findViewById(R.id.sa);
        String before = name.getText().toString();
        quick.findViewById(R.id.age).performClick();
        ProfileUi.await(() -> name.getText().length() > 0 && !before.contentEquals(name.getText()));
        String random = name.getText().toString();

        quick.findViewById(R.id.gd).performClick();
        ProfileUi.await(quick::isFinishing);
        assertEquals(random, SpipeData.instance().getUserName());
        // Only the name was saved: the avatar and the description are still the default ones
        assertEquals(40, SpipeData.instance().getProfileCompleteDegree());
        ActivityController<UserHomeActivity> home = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup();
        ProfileUi.await(() -> home.get().findViewById(R.id.yq) != null
                && random.contentEquals(((TextView) home.get().findViewById(R.id.yq)).getText()));
        home.pause().stop().destroy();
    }
}
