package com.alvabex.landscape.main;

import static com.alvabex.landscape.feed.FeedLaunch.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The main screen's job, from the launcher activity: the privacy dialog, the permission prompt,
 * the feed in R.id.main_container, and back twice to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @Test
    public void firstLaunchAsksConsentAndPermissionThenShowsTheFeedAndBackTwiceExits() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        // The launch agrees in the privacy dialog and grants what the permission prompt that
        // follows asks; it fails where either is missing.
        SplashActivity activity = FeedLaunch.toFeed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LandscapeDialog);
        assertFalse(dialog.isShowing());
        assertTrue(LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().get());

        assertFalse("the splash is over", activity.isActive2());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));

        // After the deferred init (5 s), back once warns and back again within 2 s exits.
        FeedLaunch.idleFor(6000);
        activity.onBackPressed();
        // The app's toast is a Toast with a view of its own: the warning is a text in that view.
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(holdsText(ShadowToast.getLatestToast().getView(), activity.getString(R.string.la)));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        boolean exitBroadcast = false;
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            exitBroadcast |= "xigua.intent.action.BACK_PRESS_EXIT".equals(intent.getAction());
        }
        assertTrue(exitBroadcast);
    }

    @Test
    public void aStoredConsentSkipsThePrivacyDialog() {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(true);
        Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof LandscapeDialog && dialog.isShowing());
    }

    /** The privacy policy link in the dialog's message opens the terms page at that document. */
    @Test
    public void thePolicyLinkOpensTheTermsPage() {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(message);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alvabex.landscape.browser.specific.terms.TermsActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("openIndex", -1));
    }

    /** Declining ends the app (the process exits) and stores no consent. */
    @Test
    @SuppressWarnings("removal")
    public void decliningThePrivacyDialogEndsTheApp() {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        String exit = null;
        try {
            FeedLaunch.tapText(dialog.getWindow().getDecorView(), activity.getString(R.string.yj));
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals("exit 0", exit);
        assertFalse(LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().get());
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
