package com.ss.android.account.v2.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.e.a.f;
import com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback;
import com.ss.android.account.SpipeData;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.account.v2.view.RetrievePasswordStep2View;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.ServerTest;

/**
 * Forgotten password, second step: the user types the code sent to their number and a new
 * password. A password the app's rule refuses (6 to 20 characters) is never sent; a wrong code
 * comes back to the code field; the right code sets the password and logs the user in, and the
 * password panel's login then takes the new password, not the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends ServerTest {
    private static final String MOBILE = "13800138000";

    @Test
    public void codeAndNewPasswordLogTheUserIn() throws Exception {
        Recorder view = new Recorder();
        ResetPasswordPresenter presenter = presenter(view);
        presenter.requestAuthCode(null, false);
        await(() -> view.loading == 0 && view.requests > 0);
        assertNull(view.error);

        presenter.resetPassword("2468", "short");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fi), view.passwordError);
        assertEquals(1, view.requests);

        presenter.resetPassword("135790", "new-pass-7");
        await(() -> view.authCodeError != null);
        assertFalse(SpipeData.instance().isLogin());

        presenter.resetPassword("246810", "new-pass-7");
        await(() -> SpipeData.instance().isLogin());
        assertEquals(72001L, SpipeData.instance().getUserId());
        assertEquals(R.string.m1, view.toast);

        SpipeData.instance().logout("user");
        await(() -> !SpipeData.instance().isLogin());

        // The password panel sends area code and number; the new password now opens the account.
        assertTrue(passwordLogin("+86 " + MOBILE, "new-pass-7").c);
        MobileApiResponse<f> old = passwordLogin("+86 " + MOBILE, "video-pass-1");
        assertFalse(old.c);
        assertEquals(1009, old.errorCode);
    }

    private static MobileApiResponse<f> passwordLogin(String mobile, String password) throws Exception {
        AtomicReference<MobileApiResponse<f>> result = new AtomicReference<>();
        new AccountModel(RuntimeEnvironment.getApplication()).loginWithPassword(mobile, password, null, new LoginQueryCallback() {
            @Override
            public void onSuccess(MobileApiResponse<f> response) {
                result.set(response);
            }

            @Override
            public void onError(MobileApiResponse<f> response, int error) {
                result.set(response);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    private static ResetPasswordPresenter presenter(Recorder view) {
        ResetPasswordPresenter presenter = new ResetPasswordPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view);
        Bundle launch = new Bundle();
        launch.putString("extra_mobile_num", MOBILE);
        presenter.onCreate(launch, null);
        return presenter;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What the screen was told to show. */
    private static final class Recorder implements RetrievePasswordStep2View {
        int loading;
        int requests;
        int toast;
        String error;
        String authCodeError;
        String passwordError;

        @Override
        public void showLoadingDialog() {
            loading++;
            requests++;
        }

        @Override
        public void dismissLoadingDialog() {
            loading--;
        }

        @Override
        public void updateWaitTime(int seconds) {
        }

        @Override
        public void showToast(int iconResId, int textResId) {
            toast = textResId;
        }

        @Override
        public void showError(String message) {
            error = message;
        }

        @Override
        public void showAuthCodeError(String message) {
            authCodeError = message;
        }

        @Override
        public void showPasswordError(String message) {
            passwordError = message;
        }
    }
}
