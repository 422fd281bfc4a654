package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.alvabex.landscape.video.protocol.download.DownloadManager2;
import com.alvabex.landscape.video.specific.progress.VideoProgressManagerImpl;
import com.alvabex.utility.GlobalContext;
import com.ralvovio.Pluto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch progress the player keeps per group: listeners hear the old and new value, an unknown
 * group has none, and each change is written out for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchProgressStoreTest {

    @Test
    public void progressIsHeardAndWrittenOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalContext.setApplication(app);
        DownloadManager2 store = VideoProgressManagerImpl.INSTANCE;
        final List<String> heard = new ArrayList<>();
        DownloadManager2.DownloadProgressListener listener = (gid, oldProgress, newProgress) ->
                heard.add(gid + ":" + oldProgress + "->" + newProgress);
        store.addListener(listener);

        assertEquals(-1, store.getProgressOf(9301L));
        store.setProgressOf(9301L, 4000);
        store.setProgressOf(9301L, 6000);
        assertEquals(6000, store.getProgressOf(9301L));
        assertEquals("[9301:-1->4000, 9301:4000->6000]", heard.toString());

        // Written on a background thread as "index,progress" under the group id, with the format
        // version beside it. Each change rewrites the whole file from its own thread, so the
        // writes of 9301 are let land before the next change.
        SharedPreferences prefs = Pluto.openPreferences(app, "xg_video_progress_i_love_sea", 0);
        for (int i = 0; i < 100 && !prefs.getString("9301", "").endsWith(",6000"); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        store.setProgressOf(9302L, 1500);
        String written = null;
        for (int i = 0; i < 100 && written == null; i++) {
            written = prefs.getString("9302", null);
            if (written == null) {
                Thread.sleep(20);
            }
        }
        assertTrue(String.valueOf(written), written != null && written.endsWith(",1500"));
        assertEquals(1, prefs.getInt("__xg_video_progress_version_key", -1));
        store.removeListener(listener);
    }
}
