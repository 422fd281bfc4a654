package com.alvabex.landscape.update;

import static com.alvabex.landscape.feed.FeedLaunch.await;
import static com.alvabex.landscape.feed.FeedLaunch.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvabex.base.appdata.BaseAppData;
import com.alvabex.landscape.update.dialog.UpdateDialogHelper;
import com.alvabex.landscape.update.protocol.IUpdateService;
import com.alvabex.landscape.update.protocol.UpdateChecker;
import com.ss.android.article.video.landscape.R;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import localserver.ServerTest;
import localserver.handlers.FileEndpoint;

/**
 * "Check for new version": the version server offers a newer build, the update dialog shows it,
 * and its button downloads the apk (md5 checked) and opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest extends ServerTest {
    @Test
    public void aNewerVersionIsShownAndItsApkDownloaded() throws Exception {
        BaseAppData.inst().mUpdateSdk = 1; // as the settings server gives it
        UpdateChecker checker = ServiceManager.getService(IUpdateService.class).newUpdateChecker();
        AtomicBoolean hasNew = new AtomicBoolean();
        Thread check = new Thread(() -> hasNew.set(checker.hasNewVersion()));
        check.start();
        check.join(20_000);
        assertTrue("the server offers a newer build", hasNew.get());
        assertFalse("an optional update", checker.isForceUpdate());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        checker.checkUpdate(activity, "more_tab", "update_version_confirm");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the update dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        TextView button = withText(dialog.getWindow().getDecorView(), activity.getString(R.string.aat));
        assertNotNull("it offers to update", button);
        button.performClick();

        UpdateDialogHelper helper = UpdateDialogHelper.getInstance();
        await("the apk is downloaded", () -> helper.getUpdateReadyApk() != null);
        File apk = helper.getUpdateReadyApk();
        assertArrayEquals(FileEndpoint.content("update-1.2.0.apk"), Files.readAllBytes(apk.toPath()));
        await("the installer opens", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
