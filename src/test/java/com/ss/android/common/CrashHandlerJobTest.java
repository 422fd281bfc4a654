package com.ss.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.startup.network.NetworkInitializer;
import com.alvabex.utility.BackgroundHandler;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.crash.NpthBus;
import com.bytedance.frameworks.plugin.patch.DelegateClassLoader;
import com.ss.android.article.video.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The app's start installs XiguaCrashHandler as the default uncaught-exception handler; an
 * exception goes through its rules: known timeouts and plugin class errors are swallowed, known
 * looper errors keep the crashed looper thread running, anything else goes to the handler that was
 * there before (here one that records it). In the start's own chain that is the crash SDK's
 * handler, which writes a crash file with the SDKs registered in the start.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerJobTest {

    private Thread.UncaughtExceptionHandler before;
    private final List<Throwable> chained = new ArrayList<>();

    @Before
    public void installOverARecorder() {
        before = Thread.getDefaultUncaughtExceptionHandler();
        assertNotNull("the start installs the handler", before);
        assertTrue(before.getClass().getName(), before.getClass().getName().startsWith(XiguaCrashHandler.class.getName() + "$"));
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> chained.add(e));
        XiguaCrashHandler.setDefaultUncaughtExceptionHandler();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(before);
        AppSettings.inst().mCrashHandlerLastInterceptTime.set(0L);
        ShadowPausedLooper.setIgnoreUncaughtExceptions(false);
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void timeoutsAndPluginClassErrorsAreSwallowedOthersChained() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> { });

        // A timeout on another thread is swallowed; on the main thread the process goes after 1 s
        handler.uncaughtException(worker, new TimeoutException("finalize() timed out"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        handler.uncaughtException(Looper.getMainLooper().getThread(), new TimeoutException("finalize() timed out"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
        assertTrue(chained.isEmpty());

        // Before the start puts the plugin class loader in, a missing plugin class restarts the
        // app, at most once in 30 s; another class, or any once the loader is in, is chained
        RuntimeException plugin = new RuntimeException("java.lang.ClassNotFoundException: Didn't find class "
                + "\"com.alvabex.plugin.flutter.FlutterPage\" on path: DexPathList[]");
        assertTrue(DelegateClassLoader.sIsClassLoaderInjected.get());
        DelegateClassLoader.sIsClassLoaderInjected.set(false);
        try {
            handler.uncaughtException(worker, plugin);
            assertTrue(chained.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            handler.uncaughtException(worker, plugin);
        } finally {
            DelegateClassLoader.sIsClassLoaderInjected.set(true);
        }
        RuntimeException other = new RuntimeException("Didn't find class \"com.alvabex.landscape.Missing\" on path");
        handler.uncaughtException(worker, other);
        assertEquals(Arrays.asList(plugin, other), chained);
        // The crash preview is shown in debug runs only
        assertFalse(SettingDebugUtils.isDebugMode());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aKnownLooperErrorKeepsTheThreadLoopingAnUnknownOneIsChained() throws Exception {
        // Robolectric keeps a looper thread's first uncaught exception to rethrow on later posts
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        HandlerThread thread = new HandlerThread("crash-loop");
        thread.start();
        Handler handler = new Handler(thread.getLooper());

        WindowManager.BadTokenException badToken = new WindowManager.BadTokenException(
                "Unable to add window -- token android.os.BinderProxy@4f1c2d0 is not valid; is your activity running?");
        StackTraceElement[] trace = badToken.getStackTrace();
        StackTraceElement[] withToast = Arrays.copyOf(trace, trace.length + 1);
        withToast[trace.length] = new StackTraceElement("android.widget.Toast$TN", "handleShow", "Toast.java", 480);
        badToken.setStackTrace(withToast);
        handler.post(() -> {
            throw badToken;
        });
        CountDownLatch ranOn = new CountDownLatch(1);
        handler.post(ranOn::countDown);
        assertTrue("the thread loops on", ranOn.await(5, TimeUnit.SECONDS));
        assertTrue(thread.isAlive());
        assertTrue(chained.isEmpty());

        IllegalStateException unknown = new IllegalStateException("unknown");
        handler.post(() -> {
            throw unknown;
        });
        thread.join(5000);
        assertFalse("the thread ends", thread.isAlive());
        assertEquals(1, chained.size());
        assertSame(unknown, chained.get(0));
    }

    @Test
    public void aJavaCrashAfterTheStartIsWrittenToTheCrashFile() throws Exception {
        // The start's TTWebView step registers its SDK (2444) on the background thread; the app's
        // call does nothing once that step is posted, and a later post runs after it
        NetworkInitializer.INSTANCE.initTTWebView(RuntimeEnvironment.getApplication());
        CountDownLatch stepRan = new CountDownLatch(1);
        BackgroundHandler.postRunnableBackgroundThread(stepRan::countDown);
        assertTrue(stepRan.await(10, TimeUnit.SECONDS));
        File dir = Npth.getJavaCrashDir(NpthBus.getApplicationContext());
        List<String> old = dir.exists() ? Arrays.asList(dir.list()) : new ArrayList<>();
        before.uncaughtException(new Thread(() -> { }), new IllegalStateException("a crash after the start"));
        File[] written = dir.listFiles((d, name) -> !old.contains(name));
        try {
            assertTrue("a crash file", written != null && written.length > 0);
            JSONObject report = new JSONObject(new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8));
            assertEquals(CrashType.JAVA.getName(), report.getString("crash_type"));
            assertTrue(report.getString("data").contains("a crash after the start"));
            assertTrue(report.toString(), report.getJSONObject("sdk_info").has("2444"));
        } finally {
            for (File file : written != null ? written : new File[0]) {
                file.delete();
            }
        }
    }
}
