package com.ss.android.account.v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.e.a.i;
import com.bytedance.sdk.account.e.a.k;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

/**
 * Signing in with a phone number and an SMS code, as the login panel's view model does it: the
 * account model asks the passport server for a code, then logs in with number and code and gets
 * the user back. The server's rules on the way: a malformed number gets no code, a code is not
 * sent again within the resend wait, a wrong code or one never asked for is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsLoginJobTest {
    private static final int TYPE_SMS_LOGIN = 24;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    @Test
    public void phoneAndCodeLogTheUserIn() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());

        MobileApiResponse<k> sent = sendCode(model, "13800138000");
        assertTrue(sent.c);

        MobileApiResponse<i> login = login(model, "13800138000", "246810");
        assertTrue(login.c);
        assertNotNull(login.k.c());
        JSONObject user = login.k.c().a();
        assertEquals(72001L, user.getLong("user_id"));
        assertEquals("Lin Qiao", user.getString("screen_name"));
        assertEquals("138****8000", user.getString("mobile"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());
        assertTrue(sendCode(model, "13900139000").c);

        MobileApiResponse<i> login = login(model, "13900139000", "135790");
        assertFalse(login.c);
        assertEquals(1203, login.errorCode);
        assertEquals(1203, login.k.errorCode);
    }

    @Test
    public void codeNeverAskedForIsRefused() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());

        MobileApiResponse<i> login = login(model, "13700137000", "246810");
        assertFalse(login.c);
        assertEquals(1202, login.errorCode);
    }

    @Test
    public void malformedNumberAndQuickResendGetNoCode() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());

        MobileApiResponse<k> malformed = sendCode(model, "2380013800");
        assertFalse(malformed.c);
        assertEquals(1002, malformed.errorCode);

        assertTrue(sendCode(model, "13600136000").c);
        MobileApiResponse<k> again = sendCode(model, "13600136000");
        assertFalse(again.c);
        assertEquals(1003, again.errorCode);
    }

    private static MobileApiResponse<k> sendCode(AccountModel model, String mobile) throws Exception {
        AtomicReference<MobileApiResponse<k>> result = new AtomicReference<>();
        model.requestAuthCode(mobile, null, TYPE_SMS_LOGIN, new SendCodeCallback() {
            @Override
            public void onSuccess(MobileApiResponse<k> response) {
                result.set(response);
            }

            @Override
            public void onError(MobileApiResponse<k> response, int error) {
                result.set(response);
            }
        });
        return await(result);
    }

    private static MobileApiResponse<i> login(AccountModel model, String mobile, String code) throws Exception {
        AtomicReference<MobileApiResponse<i>> result = new AtomicReference<>();
        model.loginWithAuthCode(mobile, code, null, new QuickLoginCallback() {
            @Override
            public void onSuccess(MobileApiResponse<i> response) {
                result.set(response);
            }

            @Override
            public void onError(MobileApiResponse<i> response, int error) {
                result.set(response);
            }
        });
        return await(result);
    }

    /** Runs the main looper until the answer has been handed to the callback (10 s at most). */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the passport server", result.get());
        return result.get();
    }
}
