package com.alvabex.landscape.antiaddiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionManager;
import com.alvabex.landscape.antiaddiction.specific.request.AntiAddictionPasswordRequest;

import localserver.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * The teen-mode config kept on the server: a password saved there turns teen mode on when the
 * config is loaded again (as at the next start), and the server's password replaces the local one.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeConfigJobTest extends ServerTest {
    private static final String DIGEST = "81dc9bdb52d04dc20036dbd8313ed055";

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPasswordSavedOnTheServerTurnsTeenModeOnAtTheNextLoad() throws Exception {
        AntiAddictionPasswordRequest.INSTANCE.saveAntiAddictionConfig("1", DIGEST);
        await(() -> DIGEST.equals(SharedPrefHelper.getInstance().getString("minors_protect_pwd", "")));
        assertEquals(DIGEST, SharedPrefHelper.getInstance().getString("minors_protect_pwd", ""));

        SharedPrefHelper.getInstance().getEditor(null).putString("minors_protect_pwd", "").apply();
        AntiAddictionPasswordRequest.INSTANCE.fetchAntiAddictionConfig();
        await(AntiAddictionManager.INSTANCE::isAntiAddictionEnabled);
        assertTrue(AntiAddictionManager.INSTANCE.isAntiAddictionEnabled());
        await(() -> DIGEST.equals(SharedPrefHelper.getInstance().getString("minors_protect_pwd", "")));
        assertEquals(DIGEST, SharedPrefHelper.getInstance().getString("minors_protect_pwd", ""));
    }
}
