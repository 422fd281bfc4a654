package com.bytedance.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.alvabex.landscape.feed.FeedLaunch;
import com.bytedance.alliance.base.component.BaseProvider;
import com.bytedance.alliance.base.component.WakeupActivity;
import com.bytedance.alliance.service.AllianceManager;
import com.bytedance.alliance.settings.AllianceLocalSetting;
import com.bytedance.push.settings.SettingsFactory;
import com.ss.android.common.applog.AppLog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.security.MessageDigest;

import localserver.LocalServer;
import localserver.ServerTest;

/**
 * From the app's start, a partner app wakes it the two ways the alliance offers: it starts
 * WakeupActivity with its extras, or it queries BaseProvider by its declared authority. A wake-up
 * carrying the alliance's md5 is reported (from the main process, then from the smp provider it is
 * handed on to) with the partner as its source, and the partner's aid and device id are kept; one
 * with a wrong md5 is not. With the push server's alliance settings turning the net report on, the
 * partner's wake-up also reaches the alliance server (the local server's keep_alive endpoint).
 * The alliance plug-in starts with push; with pass-through on, its start fetches the alliance
 * server's configs for partner apps and reports each message handed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h800dp-land")
public class AllianceWakeUpJobTest extends ServerTest {
    private static final String PARTNER = "com.partner.reader";

    @Test
    public void aPartnerWakesTheAppThroughItsActivityAndItsProvider() throws Exception {
        FeedLaunch.toFeed();
        assertTrue("the alliance starts with push", AllianceManager.getInstance().hasInitEd());
        // the ids it wakes partners with are the app's
        assertEquals(String.valueOf(((com.ss.android.common.AppContext) RuntimeEnvironment.getApplication()).getAid()),
                AllianceManager.getInstance().getBasicConfigService().getSelfAid());
        Context context = RuntimeEnvironment.getApplication();
        String md5 = md5Hex("com.bytedance.push.alliance");
        context.getSharedPreferences("alliance_online_settings", Context.MODE_MULTI_PROCESS).edit()
                .putBoolean("enable_net_report", true).putInt("net_report_batch_size", 20).commit();
        AppLog.clearEvents();

        // A start with a wrong md5 only finishes the activity
        WakeupActivity refused = Robolectric.buildActivity(WakeupActivity.class, wakeUp(context, "0f0f")).create().get();
        FeedLaunch.idle();
        assertTrue(refused.isFinishing());
        assertNull(event("keep_alive_from_main_process"));

        // The partner starts the activity: reported in the main process, then by the smp provider
        WakeupActivity woken = Robolectric.buildActivity(WakeupActivity.class, wakeUp(context, md5)).create().get();
        FeedLaunch.idle();
        assertTrue(woken.isFinishing());
        JSONObject fromMain = event("keep_alive_from_main_process");
        assertNotNull("reported in the main process: " + AppLog.getEvents(), fromMain);
        assertEquals(PARTNER, fromMain.getString("package_name"));
        assertEquals("Partner Reader", fromMain.getString("partner_name"));
        assertEquals("start_activity", fromMain.getString("method"));
        assertEquals(WakeupActivity.class.getName(), fromMain.getString("component_name"));
        assertEquals("s-1", fromMain.getString("session_id"));
        JSONObject fromSmp = event("keep_alive_from");
        assertNotNull("handed on to the smp provider: " + AppLog.getEvents(), fromSmp);
        assertEquals(PARTNER, fromSmp.getString("package_name"));
        assertEquals("query_provider", fromSmp.getString("method"));
        assertEquals(BaseProvider.class.getName(), fromSmp.getString("component_name"));
        assertEquals("s-1", fromSmp.getString("session_id"));
        assertEquals("1", fromSmp.getJSONObject("extra_string").getString("is_from_main_process"));
        String kept = SettingsFactory.get(context, AllianceLocalSetting.class).getWakeupAidAndDeviceIds();
        assertEquals("1128", new JSONObject(kept).names().getString(0));
        assertEquals("partner-did", new JSONObject(kept).getString("1128"));
        JSONArray reported = new JSONObject(get(LocalServer.start() + "/cloudpush/promotion/keep_alive/?device_id="
                + AppLog.getServerDeviceId())).getJSONArray("events");
        assertEquals(reported.toString(), 1, reported.length());
        assertEquals("keep_alive_from", reported.getJSONObject(0).getString("event"));
        assertEquals(PARTNER, reported.getJSONObject(0).getJSONObject("params").getString("package_name"));
        assertEquals("s-1", reported.getJSONObject(0).getJSONObject("params").getString("session_id"));

        // The partner queries the provider by its authority; a wrong md5 is not reported
        AppLog.clearEvents();
        query(context, "0f0f");
        assertNull(event("keep_alive_from_main_process"));
        query(context, md5);
        JSONObject queried = event("keep_alive_from_main_process");
        assertNotNull("the provider's query is reported: " + AppLog.getEvents(), queried);
        assertEquals(PARTNER, queried.getString("package_name"));
        assertEquals("query_provider", queried.getString("method"));
        assertEquals("0", queried.getJSONObject("extra_string").getString("is_from_main_process"));
    }

    @Test
    public void itsStartHandsOnTheServersPassThroughConfigs() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("alliance_online_settings", Context.MODE_MULTI_PROCESS)
                .edit().putBoolean("enable_pass_though", true).commit();
        AppLog.clearEvents();
        FeedLaunch.toFeed();
        assertTrue(FeedLaunch.waitFor(() -> event("alliance_request_result") != null));
        assertEquals("success", event("alliance_request_result").getString("result"));
        List<JSONObject> sent = new ArrayList<>();
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("alliance_send_message".equals(event.tag)) {
                sent.add(event.params);
            }
        }
        assertEquals(sent.toString(), 3, sent.size());
        assertEquals("7001", sent.get(0).getString("msg_id"));
        assertEquals(3, sent.get(0).getInt("msg_type"));
        assertEquals(1128, sent.get(0).getInt("target_aid"));
        assertEquals(1, sent.get(0).getInt("notify_type"));
        assertEquals("7003", sent.get(2).getString("msg_id"));
        assertEquals(35, sent.get(2).getInt("target_aid"));
    }

    private static Intent wakeUp(Context context, String md5) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), WakeupActivity.class.getName());
        intent.putExtra("md5", md5);
        intent.putExtra("wakeup_aid", "1128");
        intent.putExtra("wakeup_device_id", "partner-did");
        intent.putExtra("session_id", "s-1");
        intent.putExtra("source_app_package", PARTNER);
        intent.putExtra("source_app_name", "Partner Reader");
        return intent;
    }

    private static void query(Context context, String md5) {
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".alliance.provider1").buildUpon()
                .appendQueryParameter("md5", md5)
                .appendQueryParameter("wakeup_aid", "1128")
                .appendQueryParameter("wakeup_device_id", "partner-did")
                .appendQueryParameter("session_id", "s-2")
                .appendQueryParameter("source_app_package", PARTNER)
                .appendQueryParameter("source_app_name", "Partner Reader")
                .build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
        FeedLaunch.idle();
    }

    private static JSONObject event(String name) {
        for (AppLog.Event event : AppLog.getEvents()) {
            if (name.equals(event.tag)) {
                return event.params;
            }
        }
        return null;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
