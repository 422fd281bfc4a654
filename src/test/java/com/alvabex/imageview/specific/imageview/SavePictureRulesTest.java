package com.alvabex.imageview.specific.imageview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alvabex.image.FrescoUtils;
import com.ss.android.article.video.landscape.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import localserver.LocalServer;

/**
 * Saving a previewed picture: the file type the saved copy is named with, and a picture that
 * can't be downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavePictureRulesTest {

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void theSavedNameTakesTheFilesTypeThenTheUrlsThenJpg() throws Exception {
        File png = file(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        File unknown = file(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        assertEquals(".png", ThumbPreviewActivity.getSuffix(png.getPath(), "https://p.example/a/b.jpg"));
        assertEquals(".GIF", ThumbPreviewActivity.getSuffix(unknown.getPath(), "https://p.example/a/b.GIF?x=1"));
        assertEquals(".jpg", ThumbPreviewActivity.getSuffix(unknown.getPath(), "https://p.example/a/b.webp"));
        assertEquals(".jpg", ThumbPreviewActivity.getSuffix(unknown.getPath(), "https://p.example/a.b/c"));
        assertEquals(".jpg", ThumbPreviewActivity.getSuffix(null, null));
    }

    @Test
    public void aPictureTheServerDoesNotHaveIsNotSavedAndTheUserIsTold() throws Exception {
        LocalServer.start();
        File libs = new File(System.getProperty("java.io.tmpdir"), "native-libs");
        libs.mkdirs();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = libs.getPath();
        FrescoUtils.initFrescoLib(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ThumbPreviewActivity.saveFrescoCacheToSdcard(activity, "missing", "https://p3.image.example/img/no_such_picture.png", true);
        String notDownloaded = activity.getString(R.string.a_o);
        for (int i = 0; i < 200 && !notDownloaded.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(notDownloaded, ShadowToast.getTextOfLatestToast());
        assertEquals("no permission is asked for nothing", null, shadowOf(activity).getLastRequestedPermission());
    }

    private static File file(byte[] head) throws Exception {
        File file = File.createTempFile("picture", null);
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head);
        }
        return file;
    }
}
