/*
 * Installs in-process hooks that route activity-manager calls and the alarm service through
 * proxies. init marks the singleton initialized and stores the context. It then installs an
 * ExecutorHolder backed by ThreadPoolManager, swaps the cached IActivityManager inside its
 * android.util.Singleton holder for a ServiceHookHandler proxy, and replaces the "alarm" entry of
 * SystemServiceRegistry's fetcher map with a proxy fetcher. Every hook reads private framework
 * fields by reflection, so its failures are reported or logged through AntiSurvivalPolicy.policy
 * instead of thrown. Each method first offers its call to fixerHolder, and a non-null result from
 * it replaces the method's own body.
 */
package com.bytedance.bdauditsdkbase;

import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;

import com.bytedance.bdauditsdkbase.keepalive.ExecutorHolder;
import com.bytedance.bdauditsdkbase.keepalive.ServiceHookHandler;
import com.bytedance.bdauditsdkbase.keepalive.AlarmManagerProxyHandler.AlarmManagerProxyFactory;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class AntiSurvivalHook {
    /**
     * When set and its fix call returns non-null for a method, that method returns early (with the
     * result's value where it returns one) and skips the code below.
     */
    private static volatile IFixer fixerHolder;

    /**
     * Guards init so the hooks are installed at most once per instance; it is read and written
     * only inside the synchronized init.
     */
    boolean initialized = false;
    /**
     * Context passed to init; AntiSurvivalPolicy.getContext reaches it through getContext, so it
     * is null until init has run.
     */
    Context context = null;

    private AntiSurvivalHook() {

    }

    public static AntiSurvivalHook getInstance() {
        return AntiSurvivalHook.SingletonHolder.instance;
    }

    /**
     * Adds the entry to a copy rather than to the live map: the current map is copied, the fetcher
     * put into the copy, and the static field pointed at the copy, so the framework's original map
     * object is left unchanged. A null field value fails the instanceof check and nothing is
     * written.
     */
    private static void safePutSystemServiceFetchers(Field sSystemServiceFetchersField, String serviceName, Object fetcher) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("safePutSystemServiceFetchers", "(Ljava/lang/reflect/Field;Ljava/lang/String;Ljava/lang/Object;)V", null, new Object[]{sSystemServiceFetchersField, serviceName, fetcher}) != null) {
            return;
        } else {
            try {
                Map fetcherMap = (Map) sSystemServiceFetchersField.get(null);
                if (fetcherMap instanceof Map) {
                    // From API 29 the copy is an ArrayMap; below that it is a HashMap.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Map arrayMap = new ArrayMap();
                        arrayMap.putAll(fetcherMap);
                        fetcherMap = arrayMap;
                    } else {
                        fetcherMap = new HashMap(fetcherMap);
                    }

                    fetcherMap.put(serviceName, fetcher);
                    sSystemServiceFetchersField.set(null, fetcherMap);
                }
            } catch (IllegalAccessException e) {
                AntiSurvivalPolicy.policy.reportException(e);
            }
        }
    }

    /**
     * Wraps the current "alarm" fetcher in a dynamic proxy implementing ServiceFetcher, so
     * ServiceProxyHandler sees every fetch of that service and can patch the manager it returns.
     * Below API 23 it returns without hooking; a missing class or field is reported and leaves the
     * registry untouched.
     */
    private static void hookGetSystemService() {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("hookGetSystemService", "()V", null, new Object[0]) != null) {
            return;
        } else {
            try {
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }

                Class<?> SystemServiceRegistry = ClassLoaderHelper.forName("android.app.SystemServiceRegistry");
                Field sSystemServiceFetchersField = SystemServiceRegistry.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
                sSystemServiceFetchersField.setAccessible(true);
                // SYSTEM_SERVICE_FETCHERS is static, hence get(null); the original fetcher read
                // from it becomes the proxy's forwarding target.
                Map SYSTEM_SERVICE_FETCHERS = (Map) sSystemServiceFetchersField.get(null);
                Object oldAlarmManagerFetcher = SYSTEM_SERVICE_FETCHERS.get("alarm");
                Class ServiceFetcher = ClassLoaderHelper.forName("android.app.SystemServiceRegistry$ServiceFetcher");
                // The proxy is defined in the registry's own class loader so the ServiceFetcher
                // interface it implements is the framework's type.
                Object proxyServiceFetcher = com.alvabex.jupiter.ProxyHelper.newProxyInstance(
                        SystemServiceRegistry.getClassLoader(), new Class[]{ServiceFetcher},
                        new ServiceProxyHandler(oldAlarmManagerFetcher, new AlarmManagerProxyFactory()));

                safePutSystemServiceFetchers(sSystemServiceFetchersField, "alarm", proxyServiceFetcher);
            } catch (IllegalAccessException | NoSuchFieldException | ClassNotFoundException e) {
                AntiSurvivalPolicy.policy.reportException(e);
            }
        }
    }

    /**
     * From API 26 the IActivityManager is cached in ActivityManager.IActivityManagerSingleton,
     * earlier in ActivityManagerNative.gDefault; both are android.util.Singleton objects whose
     * mInstance field holds the cached interface. Any exception here is logged with its stack
     * trace and leaves the original instance in place.
     */
    private void hookActivityManager() {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("hookActivityManager", "()V", this, new Object[0]) != null) {
            return;
        } else {
            try {
                Object mInstance;
                Object mDefault;

                if (Build.VERSION.SDK_INT >= 26) {
                    mDefault = getIActivityManagerSingleton();
                } else {
                    mDefault = getDefault();
                }

                if (mDefault != null) {
                    Class<?> singleton = ClassLoaderHelper.forName("android.util.Singleton");
                    Field mInstanceField = singleton.getDeclaredField("mInstance");
                    mInstanceField.setAccessible(true);
                    mInstance = mInstanceField.get(mDefault);
                    // If the singleton has not created its instance yet, calling its get() creates
                    // and caches it, so there is a real object to wrap.
                    if (mInstance == null) {
                        mInstance = singleton.getDeclaredMethod("get").invoke(mDefault);
                    }

                    if (mInstance != null) {
                        Class iActivityManager = ClassLoaderHelper.forName("android.app.IActivityManager");
                        Object objectProxy = com.alvabex.jupiter.ProxyHelper.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{iActivityManager}, new ServiceHookHandler(mInstance));
                        // Writing the proxy back into mInstance means later lookups through the
                        // singleton receive the proxy, while ServiceHookHandler keeps the original
                        // as its delegate.
                        mInstanceField.set(mDefault, objectProxy);
                    }
                }
            } catch (Exception e) {
                AntiSurvivalPolicy.policy.log("hookActivityManager failed: " + StackTraces.getStackTrace(e));
            }
        }
    }

    /**
     * Returns the static singleton holder, or null after reporting any reflection failure;
     * hookActivityManager then skips the hook.
     */
    private Object getIActivityManagerSingleton() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getIActivityManagerSingleton", "()Ljava/lang/Object;", this, new Object[0]);
            if (fixerResult != null) {
                return fixerResult.value;
            }
        }
        try {
            Class<?> clazz1 = ClassLoaderHelper.forName("android.app.ActivityManager");
            Field field = clazz1.getDeclaredField("IActivityManagerSingleton");
            field.setAccessible(true);

            return field.get(null);

        } catch (Exception e) {
            AntiSurvivalPolicy.policy.reportException(e);
        }
        return null;
    }

    /**
     * Counterpart of getIActivityManagerSingleton for releases before API 26, with the same
     * null-on-failure contract.
     */
    private Object getDefault() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDefault", "()Ljava/lang/Object;", this, new Object[0]);
            if (fixerResult != null) {
                return fixerResult.value;
            }
        }
        try {
            Class<?> clazz1 = ClassLoaderHelper.forName("android.app.ActivityManagerNative");
            Field field = clazz1.getDeclaredField("gDefault");
            field.setAccessible(true);
            return field.get(null);

        } catch (Exception e) {
            AntiSurvivalPolicy.policy.reportException(e);
        }
        return null;
    }

    /**
     * A second call returns without re-hooking, even with a different context. The executor holder
     * is installed before the activity-manager and alarm hooks.
     */
    public synchronized void init(Context context) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        } else if (!initialized) {
            initialized = true;
            this.context = context;

            setThreadPoolProxy();
            hookActivityManager();
            hookGetSystemService();
        } else {
            return;
        }
    }

    /**
     * Replaces the static policy that every class in this package consults for reporting, logging
     * and its enable switches.
     */
    public void setPolicy(AntiSurvivalPolicy policy) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("setPolicy", "(Lcom/bytedance/bdauditsdkbase/AntiSurvivalPolicy;)V", this, new Object[]{policy}) != null) {
            return;
        } else {
            AntiSurvivalPolicy.policy = policy;
        }
    }

    public Context getContext() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fixerResult != null) {
                return (Context) fixerResult.value;
            }
        }
        return context;
    }

    /**
     * Each call installs a fresh ExecutorHolder, but its methods delegate to the ThreadPoolManager
     * singleton, so repeated calls still hand out the same cached executors.
     */
    public void setThreadPoolProxy() {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("setThreadPoolProxy", "()V", this, new Object[0]) != null) {
            return;
        } else {
            ExecutorHolder.instance = new ExecutorHolder() {
                // Fixer slot belonging to the anonymous holder, separate from the outer class's
                // slot.
                private static volatile IFixer fixerHolder;

                @Override
                public ThreadPoolExecutor getSingleThreadPoolExecutor() {
                    IFixer fixer = fixerHolder;
                    if (fixer != null) {
                        FixerResult fixerResult = fixer.fix("getSingleThreadPoolExecutor", "()Ljava/util/concurrent/ThreadPoolExecutor;", this, new Object[0]);
                        if (fixerResult != null) {
                            return (ThreadPoolExecutor) fixerResult.value;
                        }
                    }
                    return ThreadPoolManager.getInstance().getSingleThreadPoolExecutor();
                }

                @Override
                public ThreadPoolExecutor getDefaultThreadPoolExecutor() {
                    IFixer fixer = fixerHolder;
                    if (fixer != null) {
                        FixerResult fixerResult = fixer.fix("getDefaultThreadPoolExecutor", "()Ljava/util/concurrent/ThreadPoolExecutor;", this, new Object[0]);
                        if (fixerResult != null) {
                            return (ThreadPoolExecutor) fixerResult.value;
                        }
                    }
                    return ThreadPoolManager.getInstance().getDefaultThreadPoolExecutor();
                }
            };
        }
    }

    /**
     * Handler behind the proxied ServiceFetcher. It forwards every call to target, and on the
     * first getService it replaces the returned manager's private mService with a proxy built by
     * binderHook from that service's asBinder() binder. serviceHooked is set after that first
     * attempt even if reflection failed, so the patch is tried once per handler; invoke is
     * synchronized so two concurrent first calls cannot both patch.
     */
    public static class ServiceProxyHandler implements InvocationHandler {
        private static volatile IFixer fixerHolder;

        Object target;
        com.bytedance.bdauditsdkbase.keepalive.BinderProxyFactory binderHook = null;
        boolean serviceHooked = false;

        public ServiceProxyHandler(Object target, com.bytedance.bdauditsdkbase.keepalive.BinderProxyFactory binderHook) {
            this.target = target;
            this.binderHook = binderHook;
        }

        @Override
        public synchronized Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            IFixer fixer = fixerHolder;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("invoke", "(Ljava/lang/Object;Ljava/lang/reflect/Method;[Ljava/lang/Object;)Ljava/lang/Object;", this, new Object[]{proxy, method, args});
                if (fixerResult != null) {
                    return fixerResult.value;
                }
            }
            Object result = method.invoke(target, args);
            if (method.getName().equals("getService")) {
                if (!serviceHooked) {
                    try {
                        // Missing field or method is reported and ignored; other reflection
                        // exceptions propagate out of invoke to the caller of the fetcher.
                        Field mService = result.getClass().getDeclaredField("mService");
                        mService.setAccessible(true);
                        Object service = mService.get(result);
                        Object binder = service.getClass().getDeclaredMethod("asBinder").invoke(service);
                        mService.set(result, binderHook.createBinderProxy(binder));
                    } catch (NoSuchFieldException | NoSuchMethodException e) {
                        AntiSurvivalPolicy.policy.reportException(e);
                    }
                    serviceHooked = true;
                }
            }
            return result;
        }
    }


    /**
     * Class-initialization holder: the instance is created on the first getInstance call, and
     * class initialization runs once.
     */
    private static class SingletonHolder {
        static final AntiSurvivalHook instance = new AntiSurvivalHook();
    }
}
