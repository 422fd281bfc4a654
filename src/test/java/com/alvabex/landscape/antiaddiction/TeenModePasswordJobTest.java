package com.alvabex.landscape.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager;
import com.alvabex.landscape.antiaddiction.specific.view.AntiAddictionStatusActivity;
import com.alvabex.landscape.antiaddiction.specific.view.LandSimplePwdContainer;
import com.alvabex.landscape.antiaddiction.specific.view.LandSimplePwdSetActivity;
import com.alvabex.landscape.feed.protocol.FeedCategory;
import com.ss.android.common.applog.AppLog;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Teen mode's password page: set a 4-digit code twice to turn the mode on (the feed goes to its
 * category); the right code turns it off, wrong ones count towards a 30 s lockout.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModePasswordJobTest {

    private static LandSimplePwdSetActivity open(int pageMode) {
        Intent intent = new Intent();
        intent.putExtra("anti_addiction_pwd_page_mode", pageMode);
        ActivityController<LandSimplePwdSetActivity> controller =
                Robolectric.buildActivity(LandSimplePwdSetActivity.class, intent).setup();
        return controller.get();
    }

    private static void type(LandSimplePwdSetActivity activity, String code) {
        LandSimplePwdContainer field = activity.findViewById(R.id.a6b);
        field.setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The feed category the main screen was last sent to from that page. */
    private static String enteredCategory(LandSimplePwdSetActivity activity) {
        String category = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.hasExtra("enter_category")) {
                category = next.getStringExtra("enter_category");
            }
        }
        return category;
    }

    /** The app's toasts carry their own view: its text is the message. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null || toast == null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void settingTheCodeTwiceTurnsTeenModeOnAndTheRightCodeTurnsItOff() {
        LandSimplePwdSetActivity set = open(1);
        // The field draws four 56dp boxes 20dp apart: all of them show
        float dp = set.getResources().getDisplayMetrics().density;
        assertTrue(set.findViewById(R.id.a6b).getWidth() >= (4 * 56 + 3 * 20) * dp);
        type(set, "1234");
        assertFalse(set.isFinishing());
        type(set, "1234");
        assertTrue(set.isFinishing());
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        assertEquals(set.getString(R.string.a59), latestToast());
        String stored = SharedPrefHelper.getInstance().getString("minors_protect_pwd", "");
        assertEquals(32, stored.length());
        assertEquals("the feed changes to teen mode's category",
                FeedCategory.instance.getCategoryRecommendAddiction(), enteredCategory(set));
        // On, the status page offers to turn it off, and its line about the password says so
        AntiAddictionStatusActivity status = Robolectric.buildActivity(AntiAddictionStatusActivity.class).setup().get();
        assertTrue(status.findViewById(R.id.mv).isShown());
        String line = ((TextView) status.findViewById(R.id.abw)).getText().toString();
        assertTrue(line, line.contains("off"));

        LandSimplePwdSetActivity close = open(2);
        type(close, "0000");
        assertEquals(close.getString(R.string.a58), latestToast());
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        type(close, "1234");
        assertFalse(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        assertEquals(close.getString(R.string.iy), latestToast());
        assertEquals(FeedCategory.instance.getCategoryRecommend(), enteredCategory(close));
    }

    @Test
    public void theStatusPageChangesThePasswordWhileTeenModeIsOn() {
        LandSimplePwdSetActivity set = open(1);
        type(set, "1234");
        type(set, "1234");
        String before = SharedPrefHelper.getInstance().getString("minors_protect_pwd", "");
        AntiAddictionStatusActivity status = Robolectric.buildActivity(AntiAddictionStatusActivity.class).setup().get();
        View change = status.findViewById(R.id.teen_change_pwd);
        assertTrue(change.isShown());
        change.performClick();
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(LandSimplePwdSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("anti_addiction_pwd_page_mode", -1));

        LandSimplePwdSetActivity changePwd = Robolectric.buildActivity(LandSimplePwdSetActivity.class, next).setup().get();
        type(changePwd, "1234");
        type(changePwd, "5678");
        type(changePwd, "5678");
        assertTrue(changePwd.isFinishing());
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        assertFalse(before.equals(SharedPrefHelper.getInstance().getString("minors_protect_pwd", "")));
    }

    @Test
    public void afterTheTriesAreUsedUpEvenTheRightCodeWaitsThirtySeconds() {
        LandSimplePwdSetActivity set = open(1);
        type(set, "4321");
        type(set, "4321");
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());

        LandSimplePwdSetActivity close = open(2);
        type(close, "0000");
        type(close, "1111");
        type(close, "2222");
        String lockout = close.getString(R.string.a57, 30L);
        assertEquals(lockout, latestToast());
        type(close, "4321");
        assertTrue("locked out", AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        assertTrue(latestToast().startsWith(lockout.substring(0, 10)));
    }

    @Test
    public void theTypedCodeStaysOutOfTheEventLog() {
        LandSimplePwdSetActivity set = open(1);
        AppLog.clearEvents();
        type(set, "1234");
        boolean logged = false;
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("anti_addiction_input_offset_code".equals(event.tag)) {
                logged = true;
                assertNull(event.params == null ? null : event.params.opt("offset_code"));
            }
        }
        assertTrue("the input is still logged", logged);
    }
}
