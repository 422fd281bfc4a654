package com.ss.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ss.android.account.LoginPanelJobTest.await;
import static com.ss.android.account.LoginPanelJobTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.AccountApiDelegate;
import com.alvabex.account.LogParams;
import com.alvabex.account.OnLoginFinishCallback;
import com.ss.android.account.activity.AuthorizeActivity;
import com.ss.android.account.onekey.OneKeyLoginHelper;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.ServerTest;

/**
 * The login panel a like opens, beyond phone + code (LoginPanelJobTest): the carrier has no number
 * for this device and Douyin is not on it, so the panel lands on phone + code and offers Douyin as
 * its only other row; nothing logs in before the agreement is ticked; the Douyin row, once ticked,
 * opens the authorisation screen, where the Douyin SDK answers not available: it says so and closes,
 * leaving the user logged out with the panel still there, and a panel opened again shows the row once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPanelMethodsJobTest extends ServerTest {

    @Test
    public void nothingLogsInBeforeTheAgreementIsTicked() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Boolean[] finished = new Boolean[1];
        Dialog panel = openPanel(activity, finished);
        EditText phone = panel.findViewById(R.id.di);
        TextView sendCode = panel.findViewById(R.id.dr);
        phone.setText("13800138000");
        sendCode.performClick();
        await(() -> !sendCode.isEnabled());
        ((EditText) panel.findViewById(R.id.dj)).setText("246810");

        // Not ticked: the login and the Douyin row only ask for the agreement.
        String tick = activity.getString(R.string.fz);
        panel.findViewById(R.id.dw).performClick();
        idle(500);
        assertTrue(toastSays(tick));
        assertFalse(SpipeData.instance().isLogin());
        ShadowToast.reset();
        douyinRow(panel).performClick();
        idle(300);
        assertTrue(toastSays(tick));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Ticked, the same login goes through.
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
        await(() -> finished[0] != null);
        assertTrue(finished[0]);
        assertEquals(72001L, SpipeData.instance().getUserId());

        SpipeData.instance().logout("user");
        await(() -> !SpipeData.instance().isLogin());
    }

    @Test
    public void douyinIsNotAvailableAndThePanelStays() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Boolean[] finished = new Boolean[1];
        Dialog panel = openPanel(activity, finished);
        // The carrier probe found no number, so one-key login was passed over.
        assertNull(OneKeyLoginHelper.getResultBundle());
        assertEquals(activity.getString(R.string.gn), ((TextView) douyinRow(panel).findViewById(R.id.an5)).getText().toString());

        panel.findViewById(R.id.aho).performClick();
        douyinRow(panel).performClick();
        idle(300);
        Intent authorize = shadowOf(activity).getNextStartedActivity();
        assertNotNull(authorize);
        assertEquals(AuthorizeActivity.class.getName(), authorize.getComponent().getClassName());
        assertEquals("aweme", authorize.getStringExtra("platform"));
        assertEquals("login", authorize.getStringExtra("why_auth"));

        // The Douyin SDK answers that it is not available; the screen says so and closes.
        Activity screen = Robolectric.buildActivity(AuthorizeActivity.class, authorize).setup().get();
        idle(300);
        assertTrue(screen.isFinishing());
        assertTrue(toastSays(activity.getString(R.string.a8o)));
        assertFalse(SpipeData.instance().isLogin());
        assertNull(finished[0]);
        assertTrue(panel.isShowing());
        assertTrue(panel.findViewById(R.id.di).isShown());

        panel.dismiss();
        idle(500);
        assertEquals(Boolean.FALSE, finished[0]);

        // Opened again in the same activity, the strip still holds the one row.
        Dialog again = openPanel(activity, finished);
        idle(500);
        assertEquals(1, rows(again.findViewById(R.id.dh)));
        again.dismiss();
        idle(500);
    }

    private static int rows(View view) {
        int rows = view.hasOnClickListeners() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows += rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    /** As DiggManager asks for a like in landscape (login position 3). */
    private static Dialog openPanel(FragmentActivity activity, Boolean[] finished) throws Exception {
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("like"),
                new OnLoginFinishCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        finished[0] = success;
                    }
                });
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null
                && douyinRow(ShadowDialog.getLatestDialog()) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The one row the panel's third-party strip holds. */
    private static View douyinRow(Dialog panel) {
        ViewGroup strip = panel.findViewById(R.id.dh);
        return strip == null ? null : clickable(strip);
    }

    private static View clickable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup && clickable((ViewGroup) child) != null) {
                return clickable((ViewGroup) child);
            }
        }
        return null;
    }

    static boolean toastSays(String text) {
        return ShadowToast.getLatestToast() != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || holdsText(ShadowToast.getLatestToast().getView(), text));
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
