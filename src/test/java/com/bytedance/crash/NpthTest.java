package com.bytedance.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bytedance.crash.constants.FilePath;
import com.bytedance.crash.runtime.NpthHandlerThread;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NpthTest {
    private static final class Params implements ICommonParams {
        @Override
        public Map<String, Object> getCommonParams() {
            Map<String, Object> map = new HashMap<>();
            map.put("aid", 32);
            return map;
        }

        @Override
        public String getDeviceId() {
            return "did-1";
        }

        @Override
        public long getUserId() {
            return 7;
        }

        @Override
        public String getSessionId() {
            return "session-1";
        }
    }

    /**
     * A Java crash is written to a crash file with the app's params and user data, told to the
     * crash callbacks, and then handed to the handler that was there before.
     */
    @Test
    public void javaCrashIsRecordedThenChained() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NpthBus.init(context, new Params());
        final List<Throwable> chained = new ArrayList<>();
        final List<CrashType> told = new ArrayList<>();
        Npth.registerCrashCallback((type, log, thread) -> told.add(type), CrashType.JAVA);
        Npth.addAttachUserData(type -> Collections.singletonMap("scene", "feed"), CrashType.ALL);
        Thread.UncaughtExceptionHandler handler = new Npth.JavaCrashHandler((t, e) -> chained.add(e));
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(new Thread("worker"), crash);

        assertEquals(1, chained.size());
        assertSame(crash, chained.get(0));
        assertEquals(Collections.singletonList(CrashType.JAVA), told);
        File[] files = Npth.getJavaCrashDir(context).listFiles();
        assertNotNull(files);
        JSONObject report = null;
        for (File file : files) {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if ("worker".equals(json.optString("crash_thread_name"))) {
                report = json;
            }
        }
        assertNotNull(report);
        assertEquals("java", report.getString("crash_type"));
        assertTrue(report.getString("data").contains("boom"));
        assertEquals("did-1", report.getString("device_id"));
        assertEquals("feed", report.getJSONObject("custom").getString("scene"));
    }

    /** Ensure queues an "EnsureNotReachHere" event with the message and data to the monitor log. */
    @Test
    public void ensureWritesAMonitorEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NpthBus.init(context, new Params());
        Ensure.ensureNotReachHere(new IllegalArgumentException("bad index"), "pager", Collections.singletonMap("line", "3"));
        shadowOf(NpthHandlerThread.getDefaultHandler().getLooper()).idle();
        List<String> lines = Files.readAllLines(new File(new File(context.getFilesDir(), FilePath.MONITOR_LOG_DIR), "events.log").toPath(), StandardCharsets.UTF_8);
        JSONObject event = new JSONObject(lines.get(lines.size() - 1));
        assertEquals("EnsureNotReachHere", event.getString("event_type"));
        assertEquals("pager", event.getString("message"));
        assertTrue(event.getString("stack").contains("bad index"));
        assertEquals("3", event.getJSONObject("custom").getString("line"));
    }
}
