package com.bytedance.ug.sdk.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import localserver.ServerTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The deep-link SDK's rules the app's zlink service rests on: an app link on one of the hosts
 * hands its scheme to the host app, or, without one, the scheme its server's redirect names; a
 * zlink left in the clipboard goes to the host and is cleared;
 * the link that already opened the app is not handed on a second time; other text is left alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkRulesTest extends ServerTest {
    static final List<String> SCHEMAS = new ArrayList<>();
    static final List<String> CLIPBOARD_SCHEMES = new ArrayList<>();

    @Before
    public void initOnce() throws Exception {
        SCHEMAS.clear();
        CLIPBOARD_SCHEMES.clear();
        if (DeepLinkApi.isInited() && !(DeepLinkApi.getDeepLinkDepend() instanceof Depend)) {
            // The app's start in an earlier test of this JVM initialised the SDK with the app's
            // depend; the SDK initialises once per process, so it starts over as a new process.
            Field inited = DeepLinkApi.class.getDeclaredField("isInited");
            inited.setAccessible(true);
            ((AtomicBoolean) inited.get(null)).set(false);
        }
        if (DeepLinkApi.isInited()) {
            return;
        }
        DeepLinkApi.init(new DeepLinkDependAbility.Builder()
                .withApplication((Application) RuntimeEnvironment.getApplication())
                .withAutoCheck(false)
                .withDeepLinkDepend(new Depend())
                .withService(IExecutor.class, new IExecutor() {
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }
                })
                .withService(INetwork.class, new NoNetwork())
                .withCallBackForAppLink(new CallBackForAppLink() {
                    @Override
                    public boolean dealWithSchema(String schemaUrl) {
                        SCHEMAS.add(schemaUrl);
                        return true;
                    }

                    @Override
                    public List<String> getHostList() {
                        return new ArrayList<>(Collections.singletonList("applink.example"));
                    }
                })
                .build());
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) DeepLinkApi.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String clipboardText() {
        ClipData clip = clipboard().getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
    }

    @Test
    public void anAppLinkOnAKnownHostHandsItsSchemeToTheApp() {
        String route = "sslocal://recommend?gid=42";
        DeepLinkApi.parseIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://applink.example/share?scheme=" + Uri.encode(route))));
        assertEquals(Collections.singletonList(route), SCHEMAS);

        DeepLinkApi.parseIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://elsewhere.example/share?scheme=" + Uri.encode(route))));
        assertEquals("a host outside the list is not followed", 1, SCHEMAS.size());
    }

    @Test
    public void anAppLinkWithoutItsRouteTakesItFromTheServersRedirect() {
        // The served app link /applink/video/<id> redirects to the feed's video route.
        DeepLinkApi.parseIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.example/applink/video/42")));
        assertEquals(Collections.singletonList("sslocal://recommend?gid=42"), SCHEMAS);

        DeepLinkApi.parseIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.example/applink/nothing/1")));
        assertEquals("a link the server does not know opens nothing", 1, SCHEMAS.size());
    }

    @Test
    public void aZlinkInTheClipboardOpensItsPageAndIsCleared() {
        String scheme = "snssdk265136://detail?gid=7";
        String text = "watch this https://z.example/s?zlink=abc&zlink_click_time=100&scheme=" + Uri.encode(scheme);
        clipboard().setPrimaryClip(ClipData.newPlainText("", text));

        DeepLinkApi.checkScheme();

        assertEquals(Collections.singletonList(scheme), CLIPBOARD_SCHEMES);
        assertEquals("", clipboardText());
    }

    @Test
    public void theLinkThatOpenedTheAppIsOnlyCleared() {
        String opened = "snssdk265136://detail?gid=8&zlink=def&zlink_click_time=200";
        DeepLinkApi.parseIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(opened)));
        clipboard().setPrimaryClip(ClipData.newPlainText("", opened));

        DeepLinkApi.checkScheme();

        assertTrue(CLIPBOARD_SCHEMES.isEmpty());
        assertEquals("", clipboardText());
    }

    @Test
    public void textWithoutAnAppSchemeIsLeftAlone() {
        String text = "otherapp://detail?id=1 https://z.example/s?zlink=x&scheme=" + Uri.encode("otherapp://x");
        clipboard().setPrimaryClip(ClipData.newPlainText("", text));

        DeepLinkApi.checkScheme();

        assertTrue(CLIPBOARD_SCHEMES.isEmpty());
        assertEquals(text, clipboardText());
    }

    static class Depend implements IDeepLinkDepend {
        @Override
        public boolean dealWithClipboard(boolean mayClipboard, String text) {
            CLIPBOARD_SCHEMES.add(text);
            return true;
        }

        @Override
        public long delayMillis() {
            return 0;
        }

        @Override
        public String getAppId() {
            return "1";
        }

        @Override
        public String getAppVersion() {
            return "1.0";
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public List<String> getMonitorConfigUrl() {
            return new ArrayList<>();
        }

        @Override
        public List<String> getMonitorReportUrl() {
            return new ArrayList<>();
        }

        @Override
        public List<String> getSchemeList() {
            return Arrays.asList("snssdk265136", "snssdk265343");
        }

        @Override
        public String getUpdateVersionCode() {
            return "1";
        }

        @Override
        public void logD(String tag, String msg) {
        }

        @Override
        public void logE(String tag, String msg, Throwable tr) {
        }

        @Override
        public void logI(String tag, String msg) {
        }

        @Override
        public void monitorEvent(String serviceName, JSONObject metricJson, JSONObject categoryJson, JSONObject extraJson) {
        }

        @Override
        public void monitorStatusAndDuration(String status, int duration, JSONObject categoryJson, JSONObject metricJson) {
        }

        @Override
        public void onEvent(String event, JSONObject params) {
        }

        @Override
        public boolean processCustomParameter(JSONObject param) {
            return false;
        }
    }

    /** No settings server: the settings return empty and the callback's host list applies. */
    static class NoNetwork implements INetwork {
        @Override
        public String get(String url, Map<String, String> params, boolean addCommonParams, long timeout) {
            return null;
        }

        @Override
        public String post(String url, Map<String, String> params, boolean isApiUrl) {
            return null;
        }

        @Override
        public String post(String url, Map<String, String> headers, byte[] body, long timeout, boolean withCommonParams,
                String requestType, boolean needEnCode) {
            return null;
        }
    }
}
