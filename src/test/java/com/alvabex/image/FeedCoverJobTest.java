package com.alvabex.image;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alvabex.image.model.ImageInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import localserver.LocalServer;

/**
 * A feed cover from the feed json loads from the local server into its AsyncImageView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedCoverJobTest {

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    @Test
    public void coverLoadsFromTheLocalServerAndShows() throws Exception {
        LocalServer.start();
        File libs = new File(System.getProperty("java.io.tmpdir"), "native-libs");
        libs.mkdirs();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = libs.getPath();
        FrescoUtils.initFrescoLib(RuntimeEnvironment.getApplication());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AsyncImageView cover = new AsyncImageView(activity);
        root.addView(cover, new FrameLayout.LayoutParams(320, 180));
        ImageInfo info = ImageInfo.fromJson(new JSONObject("{\"uri\":\"cover_landscape_2\",\"width\":640,\"height\":360,"
                + "\"url_list\":[{\"url\":\"https://p1.image.example/img/cover_landscape_2.png\"}]}"), false);
        ImageHelper.bindImage(cover, info);

        for (int i = 0; i < 100 && !cover.getHierarchy().hasImage(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the cover picture is shown", cover.getHierarchy().hasImage());
    }
}
