/*
 * Resolves classes by name through Class.forName and, when that fails and the fallback is
 * permitted, through plugin class loaders. forName gates the fallback on isSwitchOn and isAllow.
 * It then searches the loaders cached in PluginLoader.sCachedPluginClassLoader, and after that
 * loads each plugin that needLoadPlugin matches to the name and asks its loader. Every method
 * first offers the call to the static IFixer, and a non-null FixerResult value is returned in
 * place of the method's own logic.
 */
package com.alvabex.jupiter;

import android.text.TextUtils;

import com.bytedance.frameworks.plugin.patch.DelegateClassLoader;
import com.bytedance.mira.core.PluginClassLoader;
import com.bytedance.mira.helper.AppStateHelper;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginLoader;
import com.bytedance.mira.plugin.PluginManager;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Iterator;
import java.util.Map;

public class ClassLoaderHelper {
    /**
     * While this is null, every method skips the fixer and runs its own logic.
     */
    private static volatile IFixer __fixer_ly06__;

    public static Class<?> forName(String className) throws ClassNotFoundException {
        Class<?> clazz = null;
        Throwable exception = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The fixer gets this method's name, its JVM descriptor, a null receiver since the
            // method is static, and the arguments as an array.
            FixerResult fix = iFixer.fix("forName", "(Ljava/lang/String;)Ljava/lang/Class;", null, new Object[]{className});
            if (fix != null) {
                return (Class) fix.value;
            }
        }
        try {
            clazz = Class.forName(className);
        } catch (Throwable t) {
            // This is kept as the cause of the final ClassNotFoundException unless a later plugin
            // lookup throws and replaces it.
            exception = t;
            // When an application instance exists and its process may not hook the class loader,
            // the original throwable is rethrown unchanged.
            if (AbsApplication.getInst() != null && !AppStateHelper.shouldHookClassLoader(AbsApplication.getInst())) {
                throw t;
            }
            // The original failure is rethrown unless the fallback is switched on and className
            // matches an allowed prefix.
            if (!isSwitchOn() || !isAllow(className)) {
                throw t;
            }
            // Fall back to the plugin class loaders that are already loaded
            Map<String, PluginClassLoader> cachedPluginClassLoaders = PluginLoader.sCachedPluginClassLoader;
            if (cachedPluginClassLoaders != null && cachedPluginClassLoaders.size() > 0) {
                Iterator<Map.Entry<String, PluginClassLoader>> it = cachedPluginClassLoaders.entrySet().iterator();
                while (it.hasNext()) {
                    try {
                        // A throwing loader does not stop the search: its throwable replaces the
                        // kept cause, the next cached loader is tried, and the first non-null
                        // class wins.
                        clazz = it.next().getValue().findClassFromCurrent(className);
                    } catch (Throwable t2) {
                        exception = t2;
                    }
                    if (clazz != null) {
                        break;
                    }
                }
            }
            // Then load the plugin that owns the class' package, if any
            if (clazz == null) {
                for (Plugin next : PluginManager.getInstance().getAllPlugins()) {
                    if (needLoadPlugin(next, className)) {
                        // A plugin with no cached loader is loaded first and the cache is read
                        // again; if it still holds no loader, the loop moves on to the next
                        // plugin.
                        if (PluginLoader.sCachedPluginClassLoader.get(next.mPackageName) == null) {
                            PluginManager.getInstance().loadPlugin(next.mPackageName);
                        }
                        PluginClassLoader pluginClassLoader = PluginLoader.sCachedPluginClassLoader.get(next.mPackageName);
                        if (pluginClassLoader != null) {
                            try {
                                clazz = pluginClassLoader.findClassFromCurrent(className);
                            } catch (Throwable t22) {
                                exception = t22;
                            }
                            if (clazz != null) {
                                break;
                            }
                        }
                    }
                }
            }
            if (clazz == null) {
                throw new ClassNotFoundException(className + " not found in DelegateClassloader", exception);
            }
        }
        return clazz;
    }

    /**
     * Returns true only when the delegate loader is injected, className is non-empty and it starts
     * with an entry of DelegateClassLoader.sAllowedList; for example, the entry "x.y." allows
     * "x.y.Z".
     */
    public static boolean isAllow(String className) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAllow", "(Ljava/lang/String;)Z", null, new Object[]{className});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!DelegateClassLoader.sIsClassLoaderInjected.get()) {
            return false;
        }
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        Iterator<String> it = DelegateClassLoader.sAllowedList.iterator();
        while (it.hasNext()) {
            if (className.startsWith(it.next())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSwitchOn() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSwitchOn", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // URGENT_SETTINGS_READY is tested first, so AppSettings.inst() is consulted only once it
        // is true; failing that, debug mode alone turns the fallback on.
        if (AppSettings.URGENT_SETTINGS_READY && AppSettings.inst().mEnableLightMira.enable()) {
            return true;
        }
        if (!SettingDebugUtils.isDebugMode()) {
            return false;
        }
        return true;
    }

    /**
     * A null plugin never matches. Every prefix ends in a dot before matching, so a package or
     * extra entry "a.b" matches "a.b.C" but not "a.bc.D"; className must be non-null.
     */
    public static boolean needLoadPlugin(Plugin plugin, String className) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("needLoadPlugin", "(Lcom/bytedance/mira/plugin/Plugin;Ljava/lang/String;)Z", null, new Object[]{plugin, className});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (plugin == null) {
            return false;
        }
        if (className.startsWith(plugin.mPackageName + ".")) {
            return true;
        }
        for (String prefix : plugin.mExtraPackages) {
            if (!prefix.endsWith(".")) {
                prefix = prefix + ".";
            }
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
