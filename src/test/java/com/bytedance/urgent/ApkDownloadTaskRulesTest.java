package com.bytedance.urgent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.alvabex.landscape.feed.FeedLaunch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import localserver.ServerTest;
import localserver.handlers.FileEndpoint;

/** An urgent "update" order downloads the apk into the app's own folder and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTaskRulesTest extends ServerTest {

    @Test
    public void theApkIsKeptInTheAppsOwnFolderAndInstalledFromThere() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApkDownloadTask.getInstance().startUpdate(activity, "https://download.example/files/update-1.2.0.apk");
        Intent[] install = new Intent[1];
        FeedLaunch.await("the installer opens", () -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install[0].getAction());
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "xigua.apk");
        assertArrayEquals(FileEndpoint.content("update-1.2.0.apk"), Files.readAllBytes(apk.toPath()));
    }
}
