package com.bytedance.urgent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Urgent mode counts starts that follow each other within the crash window; past the limit the
 * start is diverted (and the count starts over). Settings saved by a rescue order are handed to
 * the app once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrgentModeRulesTest {
    /** The diverted start hooks the main thread's handler; the test's main thread goes back to normal. */
    @After
    public void unhook() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
        Field mH = activityThread.getDeclaredField("mH");
        mH.setAccessible(true);
        Field callback = Handler.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        callback.set(mH.get(thread), null);
    }

    @Test
    public void quickRestartsPastTheLimitTurnUrgentModeOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse("first start", AppInfoHolder.isUrgentMode(context, 2));
        assertFalse("second quick start", AppInfoHolder.isUrgentMode(context, 2));
        assertTrue("third quick start is past the limit", AppInfoHolder.isUrgentMode(context, 2));
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(new File(AppInfoHolder.getUrgentDir(context), "startup.json").toPath())));
        assertEquals("the count starts over", 0, saved.getLong("FailCount"));

        // A start long after the last one is a new streak.
        FileOutputStream out = new FileOutputStream(new File(AppInfoHolder.getUrgentDir(context), "startup.json"));
        out.write(saved.put("LastStart", System.currentTimeMillis() - 60_000).put("FailCount", 2).toString().getBytes());
        out.close();
        assertFalse(AppInfoHolder.isUrgentMode(context, 2));
    }

    @Test
    public void savedUrgentSettingsAreHandedOverOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> result = new AtomicReference<>("unset");
        AppInfoHolder.requestSettings(context, result::set);
        assertNull("no saved settings", result.get());

        AppInfoHolder.saveFile(context, "urgent_settings", "{\"message\":\"success\",\"data\":{}}");
        AppInfoHolder.requestSettings(context, result::set);
        assertEquals("{\"message\":\"success\",\"data\":{}}", result.get());
        long deadline = System.currentTimeMillis() + 5000;
        File file = new File(AppInfoHolder.getUrgentDir(context) + "urgent_settings");
        while (file.exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse("the file is used up", file.exists());
    }
}
