package com.ss.android.account.v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.api.callback.CanDeviceOneLoginCallback;
import com.bytedance.sdk.account.api.response.CanDeviceOneLoginResponse;
import com.bytedance.sdk.account.e.a.i;
import com.bytedance.sdk.account.e.a.k;
import com.bytedance.sdk.account.impl.Passport;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.bytedance.sdk.account.network.api.callback.UserApiCallback;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import localserver.ServerTest;

/**
 * Trusted-device login: a device on which a user logged in may, after logging out, log that user
 * in again with one tap (the login panel's avatar card). A device nobody logged in on is refused
 * (1321), and one tap is good for one login only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrustedDeviceLoginTest extends ServerTest {

    @AfterClass
    public static void forgetCookies() {
        CookieHandler.setDefault(null);
    }

    @Before
    public void freshDevice() {
        // The device's cookies (session, device ticket) live in the app's cookie manager.
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    @Test
    public void lastUserLogsInAgainWithOneTap() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());
        smsLogin(model, "13900139000");
        assertTrue(Passport.success(Passport.post("/passport/user/logout/", new HashMap<>())));

        CanDeviceOneLoginResponse check = canOneLogin(model);
        assertTrue(check.c);
        assertNotNull(check.deviceToken);

        UserApiResponse login = trustedLogin(model);
        assertTrue(login.c);
        assertEquals(72002L, login.userEntity.toJson().getLong("user_id"));

        // The token was used up by that login.
        UserApiResponse again = trustedLogin(model);
        assertFalse(again.c);
        assertEquals(1321, again.e);
    }

    @Test
    public void deviceNobodyLoggedInOnIsNotTrusted() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());

        CanDeviceOneLoginResponse check = canOneLogin(model);
        assertFalse(check.c);
        assertEquals(1321, check.e);
    }

    private static void smsLogin(AccountModel model, String mobile) throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        model.requestAuthCode(mobile, null, 24, new SendCodeCallback() {
            @Override
            public void onSuccess(MobileApiResponse<k> response) {
                sent.set(response);
            }

            @Override
            public void onError(MobileApiResponse<k> response, int error) {
                sent.set(response);
            }
        });
        await(sent);
        AtomicReference<MobileApiResponse<i>> login = new AtomicReference<>();
        model.loginWithAuthCode(mobile, "246810", null, new QuickLoginCallback() {
            @Override
            public void onSuccess(MobileApiResponse<i> response) {
                login.set(response);
            }

            @Override
            public void onError(MobileApiResponse<i> response, int error) {
                login.set(response);
            }
        });
        assertTrue(await(login).c);
    }

    private static CanDeviceOneLoginResponse canOneLogin(AccountModel model) throws Exception {
        AtomicReference<CanDeviceOneLoginResponse> result = new AtomicReference<>();
        model.canDeviceOneLogin(new CanDeviceOneLoginCallback() {
            @Override
            public void onSuccess(CanDeviceOneLoginResponse response) {
                result.set(response);
            }

            @Override
            public void onError(CanDeviceOneLoginResponse response, int code) {
                result.set(response);
            }
        });
        return await(result);
    }

    private static UserApiResponse trustedLogin(AccountModel model) throws Exception {
        AtomicReference<UserApiResponse> result = new AtomicReference<>();
        model.trustedLogin(new UserApiCallback() {
            @Override
            public void onSuccess(UserApiResponse response) {
                result.set(response);
            }

            @Override
            public void onError(UserApiResponse response, int error) {
                result.set(response);
            }
        });
        return await(result);
    }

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
