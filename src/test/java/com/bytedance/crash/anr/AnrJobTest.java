package com.bytedance.crash.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.crash.constants.FilePath;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start brings the crash SDK up with its ANR watchdog on and the app's crash user data
 * attached: once the main thread stops taking messages for a check interval, an ANR record is
 * written under the crash log directory with the main thread's trace and the app's data for an
 * ANR (the plugin dex2oat marks, and no main-thread stack of its own: that is for Java and native
 * crashes).
 * <p>
 * The crash set-up runs once per process (the app's flag and the crash SDK's); both are told they
 * are in a new one before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrJobTest {
    @BeforeClass
    public static void aNewProcess() throws Exception {
        Field init = Npth.class.getDeclaredField("sInit");
        init.setAccessible(true);
        init.set(null, false);
        Field started = Class.forName("com.alvabex.landscape.main.specific.launch.AppLaunchInitializer")
                .getDeclaredField("crashTraceInitialized");
        started.setAccessible(true);
        started.set(null, false);
    }

    @After
    public void stopWatchdog() {
        CrashANRHandler.getInstance(RuntimeEnvironment.getApplication()).stopMonitorANR();
    }

    @Test
    public void aBlockedMainThreadIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Npth.isInit());
        File dir = new File(app.getFilesDir(), FilePath.EXTERNAL_FILE_LOG_DIR);
        // The watchdog begins 5 s after the start; from then on the test lets no main-thread
        // message run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        File[] records = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            records = dir.listFiles((d, name) -> name.startsWith("anr_"));
            if (records != null && records.length > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertTrue("an ANR record", records != null && records.length > 0);
        JSONObject record = new JSONObject(new String(Files.readAllBytes(records[0].toPath()), "UTF-8"));
        assertEquals(CrashType.ANR.getName(), record.getString("crash_type"));
        JSONObject main = record.getJSONObject("main_thread");
        assertEquals(Looper.getMainLooper().getThread().getName(), main.getString("thread_name"));
        assertTrue(main.getString("mainStackFromTrace").length() > 0);
        JSONObject data = record.getJSONObject("custom_long");
        assertTrue(data.toString(), data.has("pluginDex2oat"));
        assertFalse(data.has("mainThreadStack"));
    }
}
