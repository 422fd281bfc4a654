package com.ss.android.account.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.account.impl.Passport;
import com.ss.android.account.model.UserAuditInfo;

import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

/**
 * The account safety screen's check of the user's identity verification: logged in, the audit
 * query hands the screen the verification (this user is verified); without a session it reports
 * failure (1002) instead of an empty answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserAuditInfoQueryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
        CookieHandler.setDefault(null);
    }

    @Before
    public void freshCookies() {
        // The session travels in the sessionid cookie, as in the app (which installs its own
        // cookie manager); each test starts without one.
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    @Test
    public void loggedInUserGetsTheirVerification() throws Exception {
        logIn("13800138000");

        Message message = query();
        assertEquals(1001, message.what);
        UserAuditInfo.AuthVerifiedInfo verified = message.getData().getParcelable("current_info_verified_key");
        assertNotNull(verified);
        assertTrue(UserAuditInfo.isAccountVerified(verified.mAuthV));
        assertTrue(message.getData().getString("current_info_h5_schema_key").contains("user_id=72001"));
    }

    @Test
    public void withoutSessionTheQueryFails() throws Exception {
        assertEquals(1002, query().what);
    }

    private static Message query() throws InterruptedException {
        AtomicReference<Message> result = new AtomicReference<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                result.set(Message.obtain(msg));
            }
        };
        new UserAuditInfoQuery(handler).query(RuntimeEnvironment.getApplication());
        return await(result);
    }

    /** Setup: opens a session on the passport server the way the login panel's requests do. */
    private static void logIn(String mobile) {
        Passport.post("/passport/mobile/send_code/v1/", Passport.fields("mobile", mobile, "type", "24"));
        JSONObject login = Passport.post("/passport/mobile/sms_login/", Passport.fields("mobile", mobile, "code", "246810"));
        assertTrue(login.toString(), Passport.success(login));
    }

    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the local server", result.get());
        return result.get();
    }
}
