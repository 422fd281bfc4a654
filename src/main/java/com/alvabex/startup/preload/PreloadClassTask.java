/*
 * Startup task that warms up code ahead of use: it builds a PreloadValue, loads two classes by
 * name, then reflectively calls WebViewFactory.getProvider. Each step sits in its own try block,
 * so a failure in one step doesn't stop the later ones.
 */
package com.alvabex.startup.preload;

import com.bytedance.startup.Task2;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.network.XGBoeHelper;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PreloadClassTask extends Task2 {
    private static volatile IFixer sFixer;

    public PreloadClassTask(boolean uiTask) {
        super(uiTask);
    }

    /**
     * Constructing PreloadValue is all this does; the new instance is not kept.
     */
    public void byLazyInit() {
        if (sFixer == null || sFixer.fix("byLazyInit", "()V", this, new Object[0]) == null) {
            new PreloadValue();
        }
    }

    @Override
    public void run() {
        if (sFixer == null || sFixer.fix("run", "()V", this, new Object[0]) == null) {
            byLazyInit();
            try {
                // One class is named through a class literal and the other by string; a missing
                // class or any other throwable is swallowed.
                ClassLoaderHelper.forName(XGBoeHelper.class.getName());
                ClassLoaderHelper.forName("com.ss.android.article.video.activity.SplashActivity");
            } catch (Throwable unused) {
            }
            try {
                for (Class service : new ArrayList<Class>()) {
                    ServiceManager.getService(service);
                }
                for (Class service2 : new ArrayList<Class>()) {
                    ServiceManager.getService(service2);
                }
            } catch (Throwable unused2) {
            }
            try {
                // getProvider is static and not public, so it is fetched with getDeclaredMethod,
                // made accessible, and invoked with a null receiver; any throwable is caught and
                // dropped.
                Method declaredMethod = ClassLoaderHelper.forName("android.webkit.WebViewFactory").getDeclaredMethod("getProvider", new Class[0]);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke((Object) null, new Object[0]);
            } catch (Throwable th) {
                th.toString();
            }
        }
    }
}
