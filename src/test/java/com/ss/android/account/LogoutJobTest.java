package com.ss.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ss.android.account.LoginPanelJobTest.await;
import static com.ss.android.account.LoginPanelJobTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.AccountApiDelegate;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.account.IAccountService;
import com.alvabex.account.LogParams;
import com.alvabex.landscape.browser.protocol.BrowserWebHost;
import com.alvabex.landscape.browser.specific.BaseBrowserActivity;
import com.ralvovio.Pluto;
import com.ss.android.article.video.landscape.R;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import localserver.ServerTest;

/**
 * Logging out: the settings' entry (IAccountService.tryLogout) asks first, "再想想" keeps the
 * session, offline the confirmed logout only says so, online it ends the session; a page of the
 * app's own site logs the user out through the bridge's app.logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest extends ServerTest {

    @Test
    public void settingsAskFirstAndAPageOfTheAppsSiteMayLogOut() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        logIn(activity);
        IAccountService service = ServiceManager.getService(IAccountService.class);

        service.tryLogout(activity, false, null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm, "确定退出登录吗？"));
        tap(confirm, "再想想");
        assertFalse(confirm.isShowing());
        assertTrue(SpipeData.instance().isLogin());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        service.tryLogout(activity, false, null);
        tap(ShadowDialog.getLatestDialog(), "退出登录");
        idle(300);
        assertTrue(SpipeData.instance().isLogin());
        String offline = activity.getString(R.string.a7j);
        assertTrue(offline.equals(ShadowToast.getTextOfLatestToast()) || holdsText(ShadowToast.getLatestToast().getView(), offline));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        service.tryLogout(activity, false, null);
        tap(ShadowDialog.getLatestDialog(), "退出登录");
        await(() -> !SpipeData.instance().isLogin());
        SharedPreferences stored = Pluto.openPreferences(RuntimeEnvironment.getApplication(), SpipeData.SETTING_SP, 0);
        assertFalse(stored.getBoolean(SpipeData.KEY_IS_LOGIN, true));

        // Logged in again (another screen), a page of the app's own site logs the user out
        // through the bridge.
        logIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        Intent intent = new Intent().putExtra("url", "https://m.alvabex.com/activity/page.html").putExtra("title", "page");
        BaseBrowserActivity browser = Robolectric.buildActivity(BaseBrowserActivity.class, intent).setup().get();
        idle(100);
        WebView view = null;
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrowserWebHost) {
                view = ((BrowserWebHost) fragment).getWebView();
            }
        }
        assertNotNull(view);

        // What the page's script does: window.JS2NativeBridge._invokeMethod(message).
        Object bridge = shadowOf(view).getJavascriptInterface("JS2NativeBridge");
        Method invoke = bridge.getClass().getMethod("_invokeMethod", String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, new JSONObject().put("func", "app.logout").put("params", new JSONObject())
                .put("__callback_id", "1").toString());
        await(() -> !SpipeData.instance().isLogin());
        WebView page = view;
        await(() -> shadowOf(page).getLastEvaluatedJavascript() != null
                && shadowOf(page).getLastEvaluatedJavascript().contains("\"__callback_id\":\"1\""));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        JSONObject answer = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
        assertEquals(1, answer.getJSONObject("__params").getInt("code"));
        assertFalse(AccountApiDelegate.INSTANCE.isLoggedIn());
    }

    /** Phone and SMS code in the login panel a like opens (data/account.json). */
    private static void logIn(FragmentActivity activity) throws Exception {
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("like"), success -> { });
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        FeedLaunch.logIn(panel);
        await(() -> SpipeData.instance().isLogin() && !panel.isShowing());
    }

    private static boolean shows(Dialog dialog, String text) {
        return holdsText(dialog.getWindow().getDecorView(), text);
    }

    private static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holdsText(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
