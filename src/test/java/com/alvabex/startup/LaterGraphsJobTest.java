package com.alvabex.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.base.opt.TaskLogger;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.feed.specific.category.view.FeedCategoryTabStrip;
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.ServerTest;

/**
 * From the app's start, the later task graphs start on their events, each running its tasks once
 * in declared order (by priority tier, then as added) on its one worker: the recommend tab has no
 * quality block, so nothing reports the feed drawn and FEED and MAIN wait; a tab with one drawn
 * (影视剧) reports it, and with the device id confirmed and the main screen visible the FEED and MAIN
 * graphs start; a settings update (a later resume of the screen fetches them) starts SETTINGS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class LaterGraphsJobTest extends ServerTest {
    private static final List<String> FEED = Arrays.asList("SleepTask", "ImageQualityLogTask", "AccountLoginTask",
            "GeckoXUpdateTask", "SleepTask", "HotfixConfigTask", "SleepTask", "GeckoXUpdateDelayTask", "SleepTask");
    private static final List<String> MAIN = Arrays.asList("InitAntiAddictionConfigTask", "CheckColdStartLoginGuideTask", "SleepTask");

    @Test
    public void theLaterGraphsStartOnTheirEventsAndRunInDeclaredOrder() throws Exception {
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = FeedLaunch.toFeed(screen);
        // The app's task log lines join the startup log
        TaskLogger.setListener(message -> Log.d("TaskLogger", message));
        int[] switched = {Integer.MAX_VALUE};
        try {
            ViewPager2 pager = activity.findViewById(R.id.and);
            LandscapeRecyclerView list = FeedLaunch.find(pager, LandscapeRecyclerView.class);
            assertTrue("the first page", FeedLaunch.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            FeedLaunch.idleFor(1000);
            assertEquals(-1, indexOf(log(), "ImageQualityLogTask start: "));
            assertEquals(-1, indexOf(log(), "InitAntiAddictionConfigTask start: "));

            int from = log().size();
            switched[0] = from;
            assertTrue(FeedLaunch.tapText(FeedLaunch.find(activity.getWindow().getDecorView(), FeedCategoryTabStrip.class), "影视剧"));
            // Its sleeps take 15 s before the last task
            assertTrue("the FEED graph's last task", FeedLaunch.waitFor(90, () -> ran(log(), from, "ImageQualityLogTask").size() == FEED.size()));
            List<String> log = log();
            assertEquals(FEED, ran(log, from, "ImageQualityLogTask"));
            assertTrue(indexOf(log, "[TaskManager] Time[onFeedDrawnWithDid] Arrived.") < firstStart(log, from, worker(log, from, "ImageQualityLogTask")));
            FeedLaunch.await("the MAIN graph's tasks", () -> ran(log(), from, "InitAntiAddictionConfigTask").size() == MAIN.size());
            log = log();
            assertEquals(MAIN, ran(log, from, "InitAntiAddictionConfigTask"));
            assertTrue(indexOf(log, "[TaskManager] Time[onMainVisibleWithDid] Arrived.") < firstStart(log, from, worker(log, from, "InitAntiAddictionConfigTask")));

            // Back to the screen: a resume after the first one with network allowed fetches the
            // settings again, and their update starts SETTINGS
            int before = log().size();
            screen.pause().resume();
            FeedLaunch.idle();
            screen.pause().resume();
            FeedLaunch.await("the SETTINGS graph", () -> indexOf(log(), "UpdateCheckTask end: ", before) > 0);
            log = log();
            int updated = indexOf(log, "[TaskManager] Time[onSettingsUpdated] Arrived.", before);
            assertTrue(updated > 0 && updated < indexOf(log, "UpdateCheckTask start: ", before));
        } finally {
            // The FEED graph's last task sleeps 45 s: it is woken, and every graph started meanwhile ends here
            String feed = worker(log(), 0, "ImageQualityLogTask");
            Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals(feed)).forEach(Thread::interrupt);
            FeedLaunch.waitFor(30, () -> count(log(), switched[0], "TaskGraph start") == count(log(), switched[0], "TaskGraph end: "));
            TaskLogger.setListener(message -> { });
        }
    }

    /** The startup and task log lines, in the order they were written. */
    private static List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("StartupLogger") || item.tag.equals("TaskLogger")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /** The worker thread that the task started on. */
    private static String worker(List<String> log, int from, String task) {
        int i = indexOf(log, task + " start: ", from);
        return i < 0 ? null : log.get(i).substring((task + " start: ").length());
    }

    /**
     * The tasks that started on the worker of the given task, in order, each ended before the next
     * starts (a task whose name is the graph's only one ends between the two).
     */
    private static List<String> ran(List<String> log, int from, String task) {
        String worker = worker(log, from, task);
        List<String> started = new ArrayList<>();
        int previous = -1;
        for (int i = from; worker != null && i < log.size(); i++) {
            if (log.get(i).endsWith(" start: " + worker)) {
                String name = log.get(i).substring(0, log.get(i).indexOf(" start: "));
                if (previous >= 0) {
                    String prior = log.get(previous).substring(0, log.get(previous).indexOf(" start: "));
                    int end = indexOf(log, prior + " end: ", previous);
                    assertTrue(prior + " ends before " + name + " starts", end > previous && end < i);
                }
                started.add(name);
                previous = i;
            }
        }
        return started;
    }

    private static int firstStart(List<String> log, int from, String worker) {
        for (int i = from; i < log.size(); i++) {
            if (log.get(i).endsWith(" start: " + worker)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOf(List<String> log, String prefix) {
        return indexOf(log, prefix, 0);
    }

    private static int indexOf(List<String> log, String prefix, int from) {
        for (int i = from; i < log.size(); i++) {
            if (log.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    private static int count(List<String> log, int from, String prefix) {
        int n = 0;
        for (int i = from; i < log.size(); i++) {
            n += log.get(i).startsWith(prefix) ? 1 : 0;
        }
        return n;
    }
}
