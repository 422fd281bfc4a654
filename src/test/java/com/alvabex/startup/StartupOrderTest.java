package com.alvabex.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start runs the APPLICATION task graph (AppStartupTasks): the startup log shows each
 * task once, started and ended between the graph's start and end, and no task starts before the
 * tasks it is declared after have ended.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupOrderTest {

    @Test
    public void theApplicationGraphRunsEachTaskOnceAfterTheTasksItWaitsFor() throws Exception {
        List<String> log = startupLog();
        assertEquals("TaskGraph start", log.get(0));
        assertTrue(log.get(log.size() - 1).startsWith("TaskGraph end: "));
        List<String> started = new ArrayList<>();
        for (String line : log) {
            if (line.contains(" start: ")) {
                String task = line.substring(0, line.indexOf(" start: "));
                assertTrue(task + " runs once", !started.contains(task));
                started.add(task);
                assertTrue(task + " ends", log.indexOf(task + " end") < 0 && ended(log, task) > log.indexOf(line));
            }
        }
        assertTrue(started.size() > 30);
        assertAfter(log, "FirstActivityTask", "FeedCategoryPreloadTask");
        assertAfter(log, "FirstActivityTask", "PreloadClassTask");
        assertAfter(log, "TaskOptInitTask", "ViewPreLoadTask");
        assertAfter(log, "AllowNetworkPushTask", "AsyncInitTask");
        assertAfter(log, "AllowNetworkPushTask", "UpdateColdLaunchTimeTask");
        assertAfter(log, "ToastHookInitTask", "ShrinkerTask");
    }

    /** The StartupLogger lines, once the graph has ended (its tasks on worker threads included). */
    private static List<String> startupLog() throws InterruptedException {
        List<String> log = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            log.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartupLogger")) {
                // An earlier test's graph can log its end on a worker thread after that test
                if (!log.isEmpty() || item.msg.equals("TaskGraph start")) {
                    log.add(item.msg);
                }
            }
            if (!log.isEmpty() && log.get(log.size() - 1).startsWith("TaskGraph end")) {
                break;
            }
            Thread.sleep(20);
        }
        return log;
    }

    private static int ended(List<String> log, String task) {
        for (int i = 0; i < log.size(); i++) {
            if (log.get(i).startsWith(task + " end: ")) {
                return i;
            }
        }
        return -1;
    }

    private static void assertAfter(List<String> log, String first, String then) {
        int start = -1;
        for (int i = 0; i < log.size(); i++) {
            if (log.get(i).startsWith(then + " start: ")) {
                start = i;
            }
        }
        assertTrue(then + " starts", start >= 0);
        assertTrue(then + " starts after " + first + " ends", ended(log, first) >= 0 && ended(log, first) < start);
    }
}
