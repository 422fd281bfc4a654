package com.bytedance.bdauditsdkbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.IActivityManager;
import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bytedance.bdauditsdkbase.keepalive.MainProcessNotifyService;
import com.bytedance.bdauditsdkbase.keepalive.MainProcessWsChannelService;
import com.bytedance.bdauditsdkbase.keepalive.ServiceHookHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start's keep-alive task (KeepAliveInitTask, on by default in the privacy audit settings)
 * wraps the activity manager: on a device whose brand the settings list, a start or bind of the
 * push SDK's and vendor channels' services goes to their twins that run in the main process (each
 * declared in the manifest); other brands and other apps' services go through unchanged.
 * <p>
 * Robolectric has no activity manager in ActivityManager's singleton (and answers getService()
 * itself); a plain one that keeps the calls it gets stands there, put in before the app starts,
 * and the test calls what the hook made of it, as the framework would. The audit hook installs itself
 * once per process, so it is told it is in a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveJobTest {
    private static final List<Object[]> received = new CopyOnWriteArrayList<>();
    private static Object singleton;
    private static Field instance;

    @BeforeClass
    public static void plainActivityManagerInANewProcess() throws Exception {
        Field field = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
        field.setAccessible(true);
        singleton = field.get(null);
        instance = Class.forName("android.util.Singleton").getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(singleton, Proxy.newProxyInstance(IActivityManager.class.getClassLoader(), new Class[]{IActivityManager.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "plain activity manager";
                    }
                    received.add(new Object[]{method.getName(), args});
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? (Object) Boolean.TRUE : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
                }));
        Field initialized = AntiSurvivalHook.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(AntiSurvivalHook.getInstance(), false);
    }

    @AfterClass
    public static void noActivityManager() throws Exception {
        instance.set(singleton, null);
    }

    @Test
    public void pushServicesGoToTheirMainProcessTwinsOnAListedBrand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        IActivityManager am = hookedActivityManager();

        // Robolectric's own brand is not in the list: the push SDK's service starts as asked
        am.startService(null, new Intent().setClassName(pkg, "com.ss.android.message.NotifyService"), null, false, pkg, null, 0);
        assertEquals("com.ss.android.message.NotifyService", lastIntent("startService", 1).getComponent().getClassName());

        ShadowBuild.setBrand("Google");
        am.startService(null, new Intent().setClassName(pkg, "com.ss.android.message.NotifyService"), null, false, pkg, null, 0);
        assertEquals(MainProcessNotifyService.class.getName(), lastIntent("startService", 1).getComponent().getClassName());
        IServiceConnection connection = (IServiceConnection) Proxy.newProxyInstance(IServiceConnection.class.getClassLoader(),
                new Class[]{IServiceConnection.class}, (proxy, method, args) -> null);
        am.bindService(null, null, new Intent().setClassName(pkg, "com.bytedance.common.wschannel.server.WsChannelService"),
                null, connection, 0L, pkg, 0);
        assertEquals(MainProcessWsChannelService.class.getName(), lastIntent("bindService", 2).getComponent().getClassName());
        // another app's service is its own
        am.startService(null, new Intent().setClassName("com.other.app", "com.xiaomi.push.service.XMPushService"), null, false, pkg, null, 0);
        assertEquals("com.xiaomi.push.service.XMPushService", lastIntent("startService", 1).getComponent().getClassName());

        for (String twin : new String[]{MainProcessNotifyService.class.getName(), MainProcessWsChannelService.class.getName()}) {
            assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(pkg, twin), PackageManager.GET_META_DATA));
        }
    }

    @Test
    public void aBindOfAnOwnServiceAfterTheTaskIsRemovedIsRefused() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        IActivityManager am = hookedActivityManager();
        ShadowBuild.setBrand("Google");
        // the app's task is removed: from then on its own services are neither started nor bound
        ServiceInterceptor.onTaskRemoved();
        try {
            IServiceConnection connection = (IServiceConnection) Proxy.newProxyInstance(IServiceConnection.class.getClassLoader(),
                    new Class[]{IServiceConnection.class}, (proxy, method, args) -> null);
            assertEquals(0, am.bindService(null, null, new Intent().setClassName(pkg, "com.ss.android.message.NotifyService"),
                    null, connection, 0L, pkg, 0));
        } finally {
            ServiceInterceptor.closed = false;
        }
    }

    private static IActivityManager hookedActivityManager() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!(Proxy.getInvocationHandler(instance.get(singleton)) instanceof ServiceHookHandler)) {
            assertTrue("the start wraps the activity manager", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (IActivityManager) instance.get(singleton);
    }

    private static Intent lastIntent(String method, int index) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (method.equals(received.get(i)[0])) {
                return (Intent) ((Object[]) received.get(i)[1])[index];
            }
        }
        throw new AssertionError("the activity manager got no " + method);
    }
}
