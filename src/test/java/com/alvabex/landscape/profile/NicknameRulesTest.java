package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.SpannedString;

import com.alvabex.base.utils.NameInputFilter;
import com.alvabex.profile.edit.ProfileEditViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nickname rules of the profile editor: 2 to 20 characters, only ideographs, letters and
 * digits. A name that breaks them is refused before any update starts; a good one starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameRulesTest {
    @Test
    public void onlyNamesKeepingTheRulesStartAnUpdate() {
        Context context = RuntimeEnvironment.getApplication();
        ProfileEditViewModel viewModel = new ProfileEditViewModel();

        viewModel.modifyUsername(context, "river_01", false);
        viewModel.modifyUsername(context, "x", false);
        viewModel.modifyUsername(context, "abcdefghijklmnopqrstu", false);
        assertNull(viewModel.getNameUpdateStatusObservable().getValue());

        viewModel.modifyUsername(context, "River01", false);
        assertEquals(Boolean.TRUE, viewModel.getNameUpdateStatusObservable().getValue());
    }

    @Test
    public void theNameDialogFilterDropsOnlyIllegalCharsOfATypedPart() {
        // An input method hands over "ab!c" as the part of its text from index 1 on.
        CharSequence kept = new NameInputFilter().filter("xab!c", 1, 5, new SpannedString(""), 0, 0);
        assertEquals("abc", kept.toString());
    }
}
