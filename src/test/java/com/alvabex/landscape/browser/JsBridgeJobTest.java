package com.alvabex.landscape.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alvabex.landscape.browser.protocol.BrowserWebHost;
import com.alvabex.landscape.browser.specific.BaseBrowserActivity;
import com.ss.android.article.video.landscape.R;

import localserver.ServerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * A page in the in-app browser calls the app through the JS bridge the browser hooks into its
 * WebView: a page on a listed host fetches from the app's server (and nothing off the list), reads
 * the app info, shows a toast and an alert whose answer it gets back; a page elsewhere is refused the private methods and may still close its view.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeJobTest extends ServerTest {

    private static BaseBrowserActivity open(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", "page");
        BaseBrowserActivity activity = Robolectric.buildActivity(BaseBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static WebView webView(BaseBrowserActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrowserWebHost) {
                return ((BrowserWebHost) fragment).getWebView();
            }
        }
        return null;
    }

    /** What the page's script does: window.JS2NativeBridge._invokeMethod(message). */
    private static void call(WebView view, String id, String func, JSONObject params) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("JS2NativeBridge");
        assertNotNull("the page sees the app's bridge", bridge);
        Method invoke = bridge.getClass().getMethod("_invokeMethod", String.class);
        invoke.setAccessible(true);
        JSONObject message = new JSONObject().put("func", func).put("params", params).put("__callback_id", id);
        invoke.invoke(bridge, message.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer the app sent the page under that callback id, or null. */
    private static JSONObject answer(WebView view, String id) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String script = shadowOf(view).getLastEvaluatedJavascript();
            if (script != null && script.contains("\"__callback_id\":\"" + id + "\"")) {
                String json = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
                return new JSONObject(json).getJSONObject("__params");
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void aPageOnAListedHostFetchesReadsAppInfoAndShowsAToast() throws Exception {
        BaseBrowserActivity activity = open("https://m.alvabex.com/activity/page.html");
        WebView view = webView(activity);
        assertNotNull(view);
        // The page's container fills the screen under the title bar (a WebView here measures 0x0
        // whatever its container)
        View bar = activity.findViewById(R.id.an6), page = activity.findViewById(R.id.a0i);
        assertTrue(bar.getHeight() > 0 && page.getHeight() > bar.getHeight());

        call(view, "1", "app.fetch", new JSONObject()
                .put("url", "https://api.alvabex.com/get_teen_mode_config")
                .put("method", "get")
                .put("params", new JSONObject().put("did", "7001").toString()));
        JSONObject fetched = answer(view, "1");
        assertNotNull("the fetch came back to the page", fetched);
        assertEquals(1, fetched.getInt("code"));
        JSONObject response = new JSONObject(fetched.getJSONObject("data").getString("response"));
        assertEquals("success", response.getString("message"));
        assertTrue(response.getJSONObject("data").getBoolean("can_show_teen_dialog"));

        call(view, "2", "app.getAppInfo", new JSONObject());
        JSONObject info = answer(view, "2");
        assertEquals(1, info.getInt("code"));
        assertFalse(info.getJSONObject("data").optString("appName").isEmpty());

        call(view, "3", "app.toast", new JSONObject().put("text", "hello from the page"));
        assertEquals(1, answer(view, "3").getInt("code"));
        assertTrue(ShadowToast.showedToast("hello from the page") || toastViewShows("hello from the page"));

        call(view, "4", "app.alert", new JSONObject().put("title", "Leave?").put("message", "Sure?")
                .put("confirm_text", "Yes").put("cancel_text", "No"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        View yes = withText(alert.getWindow().getDecorView(), "Yes");
        assertNotNull(yes);
        yes.performClick();
        assertFalse(alert.isShowing());
        JSONObject confirmed = answer(view, "4");
        assertEquals(1, confirmed.getJSONObject("data").getInt("code"));

        // A URL off the safe list is never requested: the page gets no answer.
        call(view, "5", "app.fetch", new JSONObject().put("url", "https://api.elsewhere.example/get_teen_mode_config?did=1"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(view).getLastEvaluatedJavascript().contains("\"__callback_id\":\"5\""));
    }

    @Test
    public void aPageElsewhereIsRefusedPrivateMethodsButMayCloseItsView() throws Exception {
        BaseBrowserActivity activity = open("https://terms.example/page.html");
        WebView view = webView(activity);

        call(view, "1", "app.getAppInfo", new JSONObject());
        assertEquals("no privilege", -1, answer(view, "1").getInt("code"));

        call(view, "2", "view.close", new JSONObject());
        assertEquals(1, answer(view, "2").getInt("code"));
        assertTrue(activity.isFinishing());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean toastViewShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() != null && textIn(toast.getView()).contains(text);
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
