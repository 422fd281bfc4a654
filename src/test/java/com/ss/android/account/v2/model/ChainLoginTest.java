package com.ss.android.account.v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.account.api.call.UserApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import localserver.ServerTest;

/**
 * Logging in with the account the sister news app shares, as the one-key panel does it
 * (OneKeyLoginViewModel.ttShareLogin → ShareAccountHelper → the account model, with the shared
 * session and install id): the passport server logs in the user that session belongs to; a
 * session the sister app no longer holds, or one from another install, logs in nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChainLoginTest extends ServerTest {

    @Test
    public void sharedSessionLogsItsUserIn() throws Exception {
        UserApiResponse login = chainLogin("news-session-5b1f0e", "4410027");
        assertTrue(login.c);
        assertEquals(72002L, login.k.a().getLong("user_id"));
        assertEquals("Zhou Min", login.k.a().getString("screen_name"));
    }

    @Test
    public void staleSessionOrOtherInstallLogsInNobody() throws Exception {
        UserApiResponse stale = chainLogin("news-session-000000", "4410027");
        assertFalse(stale.c);
        assertEquals(1030, stale.e);

        UserApiResponse otherInstall = chainLogin("news-session-5b1f0e", "9999999");
        assertFalse(otherInstall.c);
        assertEquals(1030, otherInstall.e);
    }

    private static UserApiResponse chainLogin(String session, String installId) throws Exception {
        AtomicReference<UserApiResponse> result = new AtomicReference<>();
        new AccountModel(RuntimeEnvironment.getApplication()).chainLogin(session, installId, null,
                new com.bytedance.sdk.account.api.a.a<UserApiResponse>() {
                    @Override
                    public void onResponse(UserApiResponse response) {
                        result.set(response);
                    }
                });
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the passport server", result.get());
        return result.get();
    }
}
