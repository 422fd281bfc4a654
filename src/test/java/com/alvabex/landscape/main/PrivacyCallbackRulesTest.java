package com.alvabex.landscape.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.main.protocol.PrivacyDialog;
import com.alvabex.landscape.main.specific.MainServiceImpl;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The privacy callbacks the start-up code registers: held until the dialog exists, handed to it,
 * run once on agreement, and run at once when consent is already stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyCallbackRulesTest {

    @Test
    public void callbacksWaitForTheDialogAndRunOnceOnAgreement() {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainServiceImpl service = new MainServiceImpl();
        List<String> calls = new ArrayList<>();

        service.addPrivacyCallback(() -> calls.add("before the dialog"));
        PrivacyDialog privacyDialog = service.generateNewUserPrivacyDialog(activity);
        service.addPrivacyCallback(() -> calls.add("while it shows"));
        assertTrue(calls.isEmpty());

        privacyDialog.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(FeedLaunch.tapText(dialog.getWindow().getDecorView(), activity.getString(R.string.yi)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("before the dialog", "while it shows"), calls);
        assertTrue(service.isPrivacyOK());

        // Consent stored: a new callback runs at once, the earlier ones not again.
        service.addPrivacyCallback(() -> calls.add("after"));
        assertEquals(List.of("before the dialog", "while it shows", "after"), calls);
    }
}
