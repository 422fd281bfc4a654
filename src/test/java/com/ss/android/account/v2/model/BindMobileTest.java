package com.ss.android.account.v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.e.a.b;
import com.bytedance.sdk.account.e.a.i;
import com.bytedance.sdk.account.e.a.k;
import com.bytedance.sdk.account.mobile.thread.call.BindMobileCallback;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;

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
import java.util.concurrent.atomic.AtomicReference;

import localserver.ServerTest;

/**
 * Binding a phone number to the logged-in account: a number another account holds gets no bind
 * code (1001, with the prompt the bind screen shows) until the user chooses to take it over;
 * then the number moves, and signing in with it reaches this account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindMobileTest extends ServerTest {
    private static final int TYPE_BIND = 8;

    @AfterClass
    public static void forgetCookies() {
        CookieHandler.setDefault(null);
    }

    @Before
    public void freshCookies() {
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    @Test
    public void numberHeldElsewhereMovesOnlyWhenTakenOver() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());
        assertEquals(72001L, smsLogin(model, "13800138000"));

        MobileApiResponse<k> refused = sendCode(model, "13900139000", false);
        assertFalse(refused.c);
        assertEquals(1001, refused.errorCode);
        assertTrue(refused.k.mConfirmSwitchBindTips.contains("Zhou Min"));

        assertTrue(sendCode(model, "13900139000", true).c);
        MobileApiResponse<b> bound = bind(model, "13900139000", "246810");
        assertTrue(bound.c);
        assertEquals("139****9000", bound.k.c().a().getString("mobile"));

        // The number now signs in to the account it was bound to.
        assertEquals(72001L, smsLogin(model, "13900139000"));
    }

    @Test
    public void wrongCodeBindsNothing() throws Exception {
        AccountModel model = new AccountModel(RuntimeEnvironment.getApplication());
        smsLogin(model, "13700137001");

        assertTrue(sendCode(model, "13500135000", false).c);
        MobileApiResponse<b> bound = bind(model, "13500135000", "111111");
        assertFalse(bound.c);
        assertEquals(1203, bound.errorCode);
    }

    private static long smsLogin(AccountModel model, String mobile) throws Exception {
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
        MobileApiResponse<i> response = await(login);
        assertTrue(response.c);
        return response.k.c().a().getLong("user_id");
    }

    private static MobileApiResponse<k> sendCode(AccountModel model, String mobile, boolean takeOver) throws Exception {
        AtomicReference<MobileApiResponse<k>> result = new AtomicReference<>();
        model.sendCode(mobile, null, TYPE_BIND, takeOver, new SendCodeCallback() {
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

    private static MobileApiResponse<b> bind(AccountModel model, String mobile, String code) throws Exception {
        AtomicReference<MobileApiResponse<b>> result = new AtomicReference<>();
        model.bindMobile(mobile, code, null, null, true, new BindMobileCallback() {
            @Override
            public void onSuccess(MobileApiResponse<b> response) {
                result.set(response);
            }

            @Override
            public void onError(MobileApiResponse<b> response, int error) {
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
