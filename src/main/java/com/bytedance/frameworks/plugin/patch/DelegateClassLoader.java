/*
 * Routes class lookups in the app process through plugins. inject makes a DelegateClassLoader the
 * parent of the app's class loader by writing ClassLoader's private parent field, so that loader's
 * parent-first delegation reaches this one before the original parent. loadClass sends names that
 * isAllow rejects straight to the original parent, and sends the rest through the standard
 * ClassLoader lookup, which ends in findClass. findClass asks the app loader for its own classes
 * reflectively, then each cached plugin class loader, then any plugin whose packages match the
 * name, loading that plugin on demand, and lastly a name mapping from the init callback.
 * sIsClassLoaderInjected keeps inject from installing twice, and isAllow reads sAllowedList as its
 * prefix list in the main process.
 */
package com.bytedance.frameworks.plugin.patch;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.mira.Mira;
import com.bytedance.mira.MiraConfigHolder;
import com.bytedance.mira.core.PluginClassLoader;
import com.bytedance.mira.IInitCallback;
import com.bytedance.mira.helper.AppStateHelper;
import com.bytedance.mira.hook.delegate.ClassLoaderHooker;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginLoader;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.mira.util.ReflectUtils;
import com.bytedance.mira.util.TraceUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.utility.log.BatchLogger;
import com.alvabex.base.extension.error.ErrorReporter;
import com.veldavia.builddependencies.log.StackTraces;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelegateClassLoader extends ClassLoader {
    /**
     * Read once in the constructor; when false, isAllow accepts every name, so no lookup is routed
     * straight to the original parent.
     */
    private boolean mIsMainProcess;

    /**
     * parentClassLoader becomes the superclass parent, so the default lookup asks the app loader's
     * original parent rather than the app loader and cannot loop back here. The protected
     * findClass and findLoadedClass methods are looked up once; if a lookup yields null, findClass
     * skips that step.
     */
    public DelegateClassLoader(ClassLoader parentClassLoader, ClassLoader pathClassLoader) {
        super(parentClassLoader);
        this.mParentClassLoader = parentClassLoader;
        this.mPathClassLoader = pathClassLoader;
        this.mIsMainProcess = ProcessUtils.isMainProcess(AbsApplication.getInst());
        this.findClassMethod = ReflectUtils.getMethod(ClassLoader.class, "findClass", new Class[]{String.class});
        this.findLoadedClassMethod = ReflectUtils.getMethod(ClassLoader.class, "findLoadedClass", new Class[]{String.class});
    }

    /**
     * The app's own class loader, which findClass queries directly; if it is null, findClass fills
     * it lazily from Mira's app context.
     */
    private ClassLoader mPathClassLoader;
    private ClassLoader mParentClassLoader;
    private Method findClassMethod;
    private Method findLoadedClassMethod;

    /**
     * Name prefixes that isAllow tests with startsWith on every call, so entries added to this
     * public list at runtime take effect on the next lookup.
     */
    public static List<String> sAllowedList = new ArrayList(Arrays.asList(new String[] {
            "com.ss.ttm.",
            "com.ss.mediakit.medialoader.",
            "org.chromium.",
            "com.ttnet.org.chromium.",
            "com.bytedance.org.chromium.url.",
            "com.ss.avframework.wrapper.",
            "com.tt.miniapp.",
            "com.tt.miniapphost.",
            "com.alvabex.plugin.miniapp.",
            "com.bytedance.bdp.",
            "com.bdp.ad.",
            "com.bytedance.android.livesdk.",
            "com.bytedance.android.live.",
            "com.ss.videoarch.live.",
            "com.github.rahatarmanahmed.cpv.",
            "com.ss.ugc.live.",
            "com.alvabex.liveroom.",
            "com.bef.effectsdk.",
            "com.ss.android.ugc.effectmanager.",
            "com.bytedance.ies.sdk.widgets.",
            "com.bytedance.android.uicomponent.",
            "com.bytedance.lighten.",
            "com.bytedance.android.shopping",
            "com.bytedance.android.ec.common",
            "com.bytedance.android.ec.sdk",
            "com.alvabex.feature.cling.",
            "com.alvabex.feature.lebo.",
            "com.hpplay.sdk.source.process.",
            "com.alvabex.vesdk",
            "com.bumptech.glide.",
            "com.alvabex.plugin.flutter",
            "com.alvabex.ai",
            "com.alvabex.feature.im",
            "com.ss.ttm.drm.intertrust",
            "com.alvabex.plugin.drm",
            "com.alvabex.plugin.alibc",
            "com.alibaba.alibclinkpartner",
            "com.alvabex.plugin.verify",
            "com.ss.android.bytedcert",
            "com.alvabex.openliveplugin",
            "aweme.com",
            "com.alvabex.feature.bdlink.",
            "com.google.common",
    }));
    /**
     * Marks that a class loader hook is already installed, so later inject calls return at once.
     */
    public static final AtomicBoolean sIsClassLoaderInjected = new AtomicBoolean(false);

    public static void inject() {
        if (sIsClassLoaderInjected.get()) {
            return;
        }
        // When AppStateHelper declines the hook, nothing is installed and the flag stays false, so
        // a later call checks again.
        if (!AppStateHelper.shouldHookClassLoader(AbsApplication.getInst())) {
            return;
        }
        // In release builds with the light Mira setting on, ClassLoaderHooker is used instead and
        // no DelegateClassLoader is created.
        if (AppSettings.inst().mEnableLightMira.enable() && !SettingDebugUtils.isDebugMode()) {
            System.out.println("NewMiraClassLoader start hook in release mode...");
            ClassLoaderHooker.hook(AbsApplication.getInst());
            sIsClassLoaderInjected.set(true);
            return;
        }
        System.out.println("use DelegateClassLoader");

        // Set before the try block, so if installation below throws, the flag stays true and later
        // calls do not retry.
        sIsClassLoaderInjected.set(true);
        if (Logger.debug()) {
            BatchLogger.logAll("Launch", "Plugin", "DelegateClassLoader.inject: mainProcess = " + ProcessUtils.isMainProcess(AbsApplication.getInst()));
        }
        try {
            ClassLoader classLoader = AbsApplication.getAppContext().getClassLoader();
            // The original parent is read before setParent runs, giving the chain app loader ->
            // delegate -> original parent. Reading it afterward would return the delegate, which
            // would then become its own parent.
            setParent(classLoader, new DelegateClassLoader(classLoader.getParent(), classLoader));
        } catch (Throwable t) {
            if (Logger.debug()) {
                Logger.d("Plugin", "DelegateClassLoader.inject: exception = " + StackTraces.getStackTrace(t));
            }
            ErrorReporter.report(t);
        }
    }

    // Outside the main process every class is allowed; in the main process only the listed prefixes.
    private boolean isAllow(String className) {
        if (!mIsMainProcess) {
            return true;
        }
        boolean b = false;
        // A null or empty name yields false, so in the main process that name is handed straight
        // to the original parent.
        if (!TextUtils.isEmpty(className)) {
            Iterator iterator = sAllowedList.iterator();

            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // This is a plain prefix test, and some entries have no trailing dot. For example,
                // "com.alvabex.ai" also matches "com.alvabex.aircraft.X".
                if (className.startsWith(name)) {
                    b = true;
                    break;
                }
            }
        }

        return b;
    }

    /**
     * Matches the plugin package and each extra package as whole-segment prefixes by appending a
     * dot. For package com.x.video, the name com.x.video.Player matches but com.x.videoedit.Tool
     * does not.
     */
    private boolean needLoadPlugin(Plugin p, String className) {
        if (p == null) {
            return false;
        }
        if (className.startsWith(p.mPackageName + ".")) {
            return true;
        }

        for (String s : p.mExtraPackages) {
            String sWithDotSuffix;
            if (!s.endsWith(".")) {
                sWithDotSuffix = s + ".";
            } else {
                sWithDotSuffix = s;
            }
            if (className.startsWith(sWithDotSuffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the private parent field of java.lang.ClassLoader through reflection and rethrows
     * every reflection failure unchecked, which inject catches.
     */
    private static void setParent(ClassLoader classLoader, ClassLoader parent) {
        try {
            Field field = ClassLoader.class.getDeclaredField("parent");
            field.setAccessible(true);
            field.set(classLoader, parent);
        } catch (IllegalArgumentException exception) {
            throw new RuntimeException(exception);
        } catch (IllegalAccessException exception) {
            throw new RuntimeException(exception);
        } catch (NoSuchFieldException exception) {
            throw new RuntimeException(exception);
        }
    }

    // Tries the path class loader, then loaded plugins, then plugins not yet loaded, then the configured class map.
    @Override
    protected Class<?> findClass(String className) throws ClassNotFoundException {
        Class<?> ret = null;
        Throwable ex = null;
        // An empty name returns null instead of throwing ClassNotFoundException.
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        if (mPathClassLoader == null) {
            mPathClassLoader = Mira.getAppContext().getClassLoader();
        }
        // Checking first for a class the app loader already defined avoids asking it to define
        // that class again. Both calls go through reflection because the methods are protected.
        if (findLoadedClassMethod != null) {
            try {
                TraceUtils.beginSection("DelegateClassLoader#findLoadedClass:" + className);
                ret = (Class<?>) findLoadedClassMethod.invoke(mPathClassLoader, className);
            } catch (Throwable t) {
                ex = t;
            } finally {
                TraceUtils.endSection();
            }
        }
        // findClass is invoked on the app loader instead of loadClass, because loadClass would
        // delegate to its parent, which after inject is this loader.
        if (ret == null && findClassMethod != null) {
            try {
                TraceUtils.beginSection("DelegateClassLoader#findClass:" + className);
                ret = (Class<?>) findClassMethod.invoke(mPathClassLoader, className);
            } catch (Throwable t) {
                ex = t;
            } finally {
                TraceUtils.endSection();
            }
        }
        // ex keeps only the most recent failure, which becomes the cause if nothing is found.
        if (ret == null) {
            Map<String, PluginClassLoader> sCachedPluginClassLoader = PluginLoader.sCachedPluginClassLoader;
            // The first plugin loader that finds the name wins, in the map's iteration order.
            if (sCachedPluginClassLoader != null && sCachedPluginClassLoader.size() > 0) {
                TraceUtils.beginSection("DelegateClassLoader#findClassFromCurrent#loaded_Plugin:" + className);
                Iterator<Map.Entry<String, PluginClassLoader>> itr = sCachedPluginClassLoader.entrySet().iterator();
                while (itr.hasNext()) {
                    try {
                        ret = itr.next().getValue().findClassFromCurrent(className);
                    } catch (Throwable t) {
                        ex = t;
                    }
                    if (ret != null) {
                        break;
                    }
                }
                TraceUtils.endSection();
            }
            // Matching plugins are loaded synchronously if not yet cached; a plugin that still has
            // no cached loader after loading is skipped.
            if (ret == null) {
                TraceUtils.beginSection("DelegateClassLoader#findClassFromCurrent#unloaded_Plugin:" + className);
                for (Plugin plugin : PluginManager.getInstance().getAllPlugins()) {
                    if (needLoadPlugin(plugin, className)) {
                        if (PluginLoader.sCachedPluginClassLoader.get(plugin.mPackageName) == null) {
                            PluginManager.getInstance().loadPlugin(plugin.mPackageName);
                        }
                        PluginClassLoader pluginClassLoader = PluginLoader.sCachedPluginClassLoader.get(plugin.mPackageName);
                        if (pluginClassLoader == null) {
                            continue;
                        }
                        try {
                            ret = pluginClassLoader.findClassFromCurrent(className);
                        } catch (Throwable t) {
                            ex = t;
                        }
                        if (ret != null) {
                            break;
                        }
                    }
                }
                TraceUtils.endSection();
            }
        }

        // As a last resort, the init callback's conflict map maps the requested name to another
        // class name, which is resolved through ClassLoaderHelper.forName.
        if (ret == null) {
            IInitCallback callback = MiraConfigHolder.getInstance().getInitCallback();
            if (callback != null) {
                Map<String, String> conflictClassMap = callback.getConflictClassMap();
                if (conflictClassMap != null) {
                    String realClassItf = conflictClassMap.get(className);
                    if (realClassItf != null) {
                        ret = ClassLoaderHelper.forName(realClassItf);
                    }
                }
            }
        }

        // ClassNotFoundException is thrown only when some step failed; if every step simply found
        // nothing, null is returned.
        if (ret == null && ex != null) {
            throw new ClassNotFoundException(className + " not found in DelegateClassloader", ex);
        }
        return ret;
    }

    /**
     * Names that isAllow rejects skip the app loader and all plugins and go straight to the
     * original parent. Other names take the standard lookup, which ends in findClass.
     */
    @Override
    public Class<?> loadClass(String className) throws ClassNotFoundException {
        if (mParentClassLoader != null && !isAllow(className)) {
            return mParentClassLoader.loadClass(className);
        }
        return super.loadClass(className);
    }

    /**
     * Applies the same bypass, but only when resolve is false; with resolve true the standard
     * lookup is always used.
     */
    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        if (mParentClassLoader != null && !resolve && !isAllow(className)) {
            return mParentClassLoader.loadClass(className);
        }
        return super.loadClass(className, resolve);
    }
}
