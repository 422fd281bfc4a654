package com.ss.android.article.video;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * The host's part of the start, as a device does it: Robolectric creates this (its name is the
 * manifest's Application with "Test" in front) in place of ArticleApplication.
 * <ul>
 * <li>A device gives every app a native library directory; Robolectric leaves
 * ApplicationInfo.nativeLibraryDir unset, and Fresco's SoLoader reads it when the app initialises
 * Fresco. The directory is empty: no native library is found, so the app takes its own path for
 * that case.</li>
 * <li>The app wraps system service fetchers in proxies (its keep-alive audit hook); a device drops
 * them with the process, Robolectric resets the fetchers between tests and knows no proxy, so after
 * each test the wrapped fetchers are put back.</li>
 * <li>Each test starts on a fresh data directory, as a fresh install does; the urgent-mode start
 * counter (com.bytedance.urgent.AppInfoHolder: last start, failed starts, its cached files
 * directory) sits in statics that a device drops with the process and Robolectric keeps, so three
 * tests within 10 s looked like a crash loop and the third started in urgent mode, skipping the
 * app's start. After each test they go back to a new process's values.</li>
 * </ul>
 */
public class TestArticleApplication extends ArticleApplication implements TestLifecycleApplication {
    @Override
    public void attachBaseContext(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info != null && info.nativeLibraryDir == null) {
            File dir = new File(context.getFilesDir().getParentFile(), "lib");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getAbsolutePath();
        }
        super.attachBaseContext(context);
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void afterTest(Method method) {
        try {
            Class<?> registry = Class.forName("android.app.SystemServiceRegistry");
            Class<?> fetcherType = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
            Field field = registry.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            field.setAccessible(true);
            Map<String, Object> fetchers = (Map<String, Object>) field.get(null);
            for (Map.Entry<String, Object> entry : fetchers.entrySet()) {
                Object fetcher = entry.getValue();
                if (!Proxy.isProxyClass(fetcher.getClass())) {
                    continue;
                }
                InvocationHandler handler = Proxy.getInvocationHandler(fetcher);
                for (Field f : handler.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    Object wrapped = f.get(handler);
                    if (fetcherType.isInstance(wrapped) && !Proxy.isProxyClass(wrapped.getClass())) {
                        entry.setValue(wrapped);
                        break;
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("could not put the system service fetchers back", e);
        }
        try {
            Class<?> holder = Class.forName("com.bytedance.urgent.AppInfoHolder");
            for (String name : new String[]{"lastStart", "failCount", "urgentDir"}) {
                Field field = holder.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, field.getType() == long.class ? (Object) 0L : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not reset the urgent-mode start counter", e);
        }
    }
}
