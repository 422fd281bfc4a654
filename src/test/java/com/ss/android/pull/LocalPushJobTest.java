package com.ss.android.pull;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.HandlerThread;

import com.alvabex.landscape.feed.FeedLaunch;
import com.bytedance.push.p.AppHook;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsFactory;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.pull.helper.FileLockHelper;
import com.ss.android.pull.support.PullSupportImpl;
import com.ss.android.pushmanager.setting.PushSetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import localserver.ServerTest;
import localserver.handlers.PullStore;

/**
 * The server-driven local push: the app starts and push starts with the device's id; the push
 * SDK's own process (":push") then starts, and its push start hands the pull plug-in the
 * application: that process takes the pull lock, asks the push server for local pushes (a message
 * the push operators queued for this device) and holds the push while the app is in the
 * foreground; once the user leaves the app, it is shown as a notification with the message's title.
 * <p>
 * Robolectric runs one process: the push process's start runs in it after the app's, with the pull
 * plug-in's and the push hook's per-process state new and the process named as the push SDK's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h800dp-land")
public class LocalPushJobTest extends ServerTest {
    private static final String TITLE = "今晚八点：新片上线";

    @Test
    public void aPulledLocalPushIsShownWithItsTitleOnceTheAppIsInTheBackground() throws Exception {
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        FeedLaunch.toFeed(screen);
        Application app = RuntimeEnvironment.getApplication();
        FeedLaunch.await("push started with the device id", () -> PushSetting.getInstance().getDid() != null);
        PullStore.add(PushSetting.getInstance().getDid(), new JSONObject().put("title", TITLE)
                .put("text", "点击观看").put("valid_interval_in_second", 3600)
                .put("show_interval_after_background_in_second", 0));
        // what the push server's settings set: the online local push API is on
        SettingsFactory.get(app, PushOnlineSettings.class).setApiStrategy(16);
        // no push server key can be had to sign the content: a debug build takes the server's
        // unsigned debug answer
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;

        ShadowApplication.setProcessName(app.getPackageName() + ":push");
        newProcess();
        AppHook.onHookApplicationOnCreate(app);

        FeedLaunch.await("the pulled push is held in the foreground", () -> ShadowLog.getLogsForTag("BDPull").stream()
                .anyMatch(log -> log.msg.contains("cur in foreground, add it to cache")));
        assertFalse(shown(app));
        screen.pause().stop();
        FeedLaunch.await("a notification with the message's title", () -> shown(app));
    }

    private static boolean shown(Application app) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (TITLE.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The push process ends: its pull thread and its hold of the pull lock go with it; the app is
     * the main process of a release build again.
     */
    @After
    public void endPushProcess() throws Exception {
        Object service = field(PullSupportImpl.class, null, "pullService");
        HandlerThread thread = service == null ? null : (HandlerThread) field(service.getClass(), service, "pullThread");
        if (thread != null) {
            thread.quit();
            thread.join();
        }
        Object lock = field(FileLockHelper.class, null, "instance");
        RandomAccessFile file = lock == null ? null : (RandomAccessFile) field(FileLockHelper.class, lock, "lockFile");
        if (file != null) {
            file.close();
        }
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** What a new process has fresh: the pull plug-in's services and lock, the push hook, the process name. */
    private static void newProcess() throws ReflectiveOperationException {
        for (String name : new String[]{"instance", "pullService", "pullRequestService", "pullSettingsService", "pullEventService"}) {
            set(PullSupportImpl.class, name, null);
        }
        set(FileLockHelper.class, "instance", null);
        set(AppHook.class, "hooked", false);
        set(Class.forName("com.ss.android.message.util.MessageUtils"), "sProcessName", null);
    }

    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
