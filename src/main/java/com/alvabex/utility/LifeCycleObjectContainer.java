/*
 * Keeps values in a static map tied to an owner object, whether a Lifecycle, Activity, Fragment or
 * anything else, and drops them when that owner ends. Each owner gets two slots under buildKey:
 * one holding values put without a key in a SimpleStrongRefContainer, and one, suffixed by
 * MAP_POSTFIX, holding a HashMap of keyed values that get reads. Before storing, put runs the
 * owner through the InvalidChecker list, which rejects owners already ending and registers a
 * destroy hook for live ones; each hook later posts clearByKey for the owner's key. Every method,
 * nested ones included, first defers to a __fixer_ly06__ field when it returns a non-null result.
 */
package com.alvabex.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LifeCycleObjectContainer {
    private static final String TAG = "LifeCycleObjectContainer";
    private static final boolean DEBUG = false;
    private static volatile IFixer __fixer_ly06__;
    /**
     * Owner key maps to its SimpleStrongRefContainer, and owner key plus MAP_POSTFIX to its
     * HashMap; clearByKey removes the pair together.
     */
    private static Map<String, Object> sContainer = new HashMap<>(1);
    private static final String MAP_POSTFIX = ":map";

    /**
     * Only put consults these; at most one acts on a given owner, since Lifecycle, Activity and
     * Fragment are unrelated classes, and each returns false for other types.
     */
    private static List<InvalidChecker> sLifeCycleHolders = new ArrayList<>(1);

    static {
        sLifeCycleHolders.add(new LifeCycleOwnerHolder());
        sLifeCycleHolders.add(new ActivityChecker());
        sLifeCycleHolders.add(new FragmentChecker());
    }

    public static String buildKey(@NonNull Object object) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("buildKey", "(Ljava/lang/Object;)Ljava/lang/String;", null, new Object[]{object});
            if (result != null) {
                return (String) result.value;
            }
        }
        // Owners agreeing in simple class name and hashCode share slots; e.g. a Foo whose hashCode
        // is 42 keys as Foo:42, and its map as Foo:42:map.
        return object.getClass().getSimpleName() + ":" + object.hashCode();
    }

    /**
     * Clear Container By Key
     * @param object clear all object with the same key
     */
    public static boolean clear(@Nullable Object object) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("clear", "(Ljava/lang/Object;)Z", null, new Object[]{object});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // A null owner returns false; otherwise both slots are dropped and true comes back, since
        // buildKey never yields an empty string.
        if (object == null) {
            return false;
        }
        return clearByKey(buildKey(object));
    }

    public static void clearAll() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clearAll", "()V", null, new Object[0]) != null) {
            return;
        }
        // Only stored values go; Lifecycle observers, the Activity callbacks and Fragment loaders
        // stay registered, and their later clears find nothing.
        sContainer.clear();
    }

    public static boolean clearByKey(@Nullable String key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("clearByKey", "(Ljava/lang/String;)Z", null, new Object[]{key});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // True means the key was usable, not that anything was stored under it; null or empty keys
        // return false.
        if (key != null && key.length() > 0) {
            sContainer.remove(key);
            sContainer.remove(key + MAP_POSTFIX);
            return true;
        }
        return false;
    }


    public static <T> T get(Object object, Object key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("get", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", null,
                    new Object[]{object, key});
            if (fixerResult != null) {
                return (T) fixerResult.value;
            }
        }
        T result = null;
        if (object != null && key != null) {
            // Only the keyed map is read, so values put without a key are never returned here; a
            // wrong T surfaces as a ClassCastException at the caller's assignment.
            String realkey = buildKey(object) + MAP_POSTFIX;
            HashMap<Object, T> hashMap = (HashMap<Object, T>) sContainer.get(realkey);
            if (hashMap != null) {
                result = hashMap.get(key);
            }
        }
        return result;
    }

    public static boolean put(Object owner, Object object) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("put", "(Ljava/lang/Object;Ljava/lang/Object;)Z", null, new Object[]{owner, object});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // A null key routes the value to the owner's SimpleStrongRefContainer.
        return put(owner, null, object);
    }

    public static boolean put(Object owner, Object key, Object value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("put", "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)Z", null,
                    new Object[]{owner, key, value});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Nothing is stored, and false is returned, for a null owner or value, or when any checker
        // finds the owner ending.
        if (owner != null && value != null) {
            String realKey = buildKey(owner) + (key != null ? MAP_POSTFIX : "");

            //check invalid first according owner
            for (InvalidChecker checker : sLifeCycleHolders) {
                // Checkers register the owner's destroy hook as a side effect, so a stored value
                // normally has a clear pending; a Fragment checked before any application context
                // was obtained, and with none of its own, gets no hook and is still accepted.
                if (checker.isInvalid(owner)) {
                    return false;
                }
            }

            if (key != null) {
                // With a key, the value replaces any earlier one under that key in the owner's
                // map; the map is created on first use.
                HashMap map = (HashMap) sContainer.get(realKey);
                if (map == null) {
                    map = new HashMap();
                    sContainer.put(realKey, map);
                }
                map.put(key, value);
            } else {
                // Unkeyed values go to the owner's SimpleStrongRefContainer, created on first use.
                SimpleStrongRefContainer container = (SimpleStrongRefContainer) sContainer.get(realKey);
                if (container == null) {
                    container = new SimpleStrongRefContainer();
                    sContainer.put(realKey, container);
                }
                container.putToStrongRefContainer(value);
            }
            return true;
        }
        return false;
    }

    public static boolean remove(Object object, Object key) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("remove", "(Ljava/lang/Object;Ljava/lang/Object;)Z", null,
                    new Object[]{object, key});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // The second argument is matched as a stored value, not a map key.
        if (object == null || key == null)  return false;
        String realKey = buildKey(object);
        SimpleStrongRefContainer container = (SimpleStrongRefContainer) sContainer.get(realKey);
        if (container != null) {
            container.removeFromStrongRefContainer(key);
        }

        //check Key+MAP_POSTFIX as well
        HashMap map = (HashMap) sContainer.get(realKey + MAP_POSTFIX);
        // Map entries are removed when their value is that very object (identity, not equals); the
        // result is true even if nothing matched.
        if (map != null && map.size() > 0) {
            Iterator iterator = map.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == key) {
                    iterator.remove();
                }
            }
        }

        //do not clear LifeCycleOwner
        return true;
    }

    private interface InvalidChecker {
        boolean isInvalid(Object object);
    }

    private static class FragmentChecker implements InvalidChecker {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Shared by every FragmentLoader; taken once from the first checked fragment that has a
         * context.
         */
        static Context appContext;

        @Override
        public boolean isInvalid(Object object) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("isInvalid", "(Ljava/lang/Object;)Z", this, new Object[]{object});
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                // A fragment that is being removed, detached, without an activity or in a
                // finishing activity is refused, so nothing is stored for it.
                if (fragment.isRemoving() || fragment.isDetached() ||fragment.getActivity() == null ||
                        fragment.getActivity().isFinishing()) {
                    return true;
                }
                // Loaders under the fragment's own LoaderManager go away with the fragment, which
                // is what lets an empty loader stand for its lifetime.
                LoaderManager loaderManager = fragment.getLoaderManager();
                // Loaders from id 199999 upward are scanned. A FragmentLoader for this instance
                // means this fragment is already watched; one left by an earlier instance is
                // destroyed and its id reused. Otherwise the first free id is used, e.g.
                // 200001 when 199999 and 200000 hold other loaders.
                int id = 199999;
                Loader loader;
                while ((loader = loaderManager.getLoader(id)) != null) {
                    if (loader instanceof FragmentLoader) {
                        if (((FragmentLoader) loader).fragmentRef.get() == fragment) {
                            return false;
                        }
                        // Destroying the loader resets it, so its onReset posts a clear for the
                        // earlier fragment if that fragment is still reachable.
                        loaderManager.destroyLoader(id);
                        break;
                    }
                    id++;
                }

                if (appContext == null && fragment.getContext() != null) {
                    appContext = fragment.getContext().getApplicationContext();
                }
                // Without a context no loader can be built; the fragment is still accepted but its
                // entries get no automatic clear.
                if (appContext == null) {
                    return false;
                }
                //create empty loader to listen fragment destory
                WeakReference<Fragment> fragmentRef = new WeakReference<Fragment>(fragment);
                // The scan leaves id free, so initLoader calls onCreateLoader for a new
                // FragmentLoader instead of reusing one; the callbacks hold the fragment only
                // through fragmentRef.
                loaderManager.initLoader(id, null, new LoaderManager.LoaderCallbacks() {
                    private static volatile IFixer __fixer_ly06__;

                    public void handleLoadFinished(@NonNull Loader<Void> unused, Void aVoid) {
                    }

                    @Override
                    public void onLoadFinished(@NonNull Loader loader, Object data) {
                        // do nothing and go on
                        handleLoadFinished(loader, (Void) data);
                    }

                    @NonNull
                    @Override
                    public Loader onCreateLoader(int id, @Nullable Bundle args) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null) {
                            FixerResult result = fixer.fix("onCreateLoader",
                                    "(ILandroid/os/Bundle;)Landroidx/loader/content/Loader;", this,
                                    new Object[]{id, args});
                            if (result != null) {
                                return (Loader) result.value;
                            }
                        }
                        // Built with the shared application context and the weak fragment
                        // reference captured above.
                        return new FragmentLoader(appContext, fragmentRef);
                    }

                    @Override
                    public void onLoaderReset(@NonNull Loader loader) {
                        // do nothing
                    }
                });
            }

            return false;
        }
    }

    /**
     * An empty loader kept only for its reset, which onReset turns into a clear of the fragment's
     * slots; it holds the fragment weakly so it never keeps it alive.
     */
    private static class FragmentLoader extends Loader<Void> {
        private static volatile IFixer __fixer_ly06__;

        WeakReference<Fragment> fragmentRef;

        public FragmentLoader(@NonNull Context context, WeakReference<Fragment> fragment) {
            super(context);
            fragmentRef = fragment;
        }

        @Override
        protected void onReset() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onReset", "()V", this, new Object[0]) != null) {
                return;
            }
            super.onReset();
            if (fragmentRef != null) {
                Fragment fragment = fragmentRef.get();
                if (fragment != null) {
                    // The key is built now, while the fragment is still reachable, and only the
                    // clear waits for the posted runnable; a fragment already collected leaves its
                    // slots in place.
                    String key = buildKey(fragment);
                    GlobalHandler.getMainHandler().post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            clearByKey(key);
                        }
                    });
                }
            }
        }

    }

    private static class ActivityChecker implements InvalidChecker {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Registered once, on the application of the first unfinished activity checked; it then
         * hears every activity's destruction, and clearing an activity that never owned values
         * finds nothing.
         */
        private static SimpleActivityLifecycleCallbacks callbacks;

        @Override
        public boolean isInvalid(Object object) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("isInvalid", "(Ljava/lang/Object;)Z", this, new Object[]{object});
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            if (object instanceof Activity) {
                Activity activity = (Activity) object;
                // A finishing activity is refused before any callback is registered.
                if (activity.isFinishing()) {
                    return true;
                }
                if (callbacks == null) {
                    callbacks = new SimpleActivityLifecycleCallbacks(){
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onActivityDestroyed(final Activity activity) {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("onActivityDestroyed", "(Landroid/app/Activity;)V", this,
                                    new Object[]{activity}) != null) {
                                return;
                            }
                            if (activity == null) {
                                return;
                            }
                            // The key is taken now, while the destroyed activity is in hand; the
                            // clear itself runs later from the posted runnable.
                            final String key = buildKey(activity);
                            GlobalHandler.getMainHandler().post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer fixer = __fixer_ly06__;
                                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                        return;
                                    }
                                    clearByKey(key);
                                }
                            });
                        }
                    };
                    activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
                }
            }
            return false;
        }
    }

    public static class LifeCycleOwnerHolder implements InvalidChecker {
        private static volatile IFixer __fixer_ly06__;

        /**
         * Keys of lifecycles already observed, so repeated puts for one Lifecycle add a single
         * observer; a key leaves on ON_DESTROY.
         */
        public HashSet<String> keys = new HashSet<>();
        @Override
        public boolean isInvalid(Object object) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("isInvalid", "(Ljava/lang/Object;)Z", this, new Object[]{object});
                if (result != null) {
                    return (Boolean) result.value;
                }
            }
            if (object instanceof Lifecycle) {
                Lifecycle lifecycle  = (Lifecycle) object;
                // A destroyed lifecycle is refused, as no destroy event would follow to clear it.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return true;
                } else {
                    String key = buildKey(object);
                    if (!keys.contains(key)) {
                        // The observer is added only for a live lifecycle and carries the buildKey
                        // key, so its destroy clears the same slots put fills.
                        lifecycle.addObserver(new SimpleLifecycleObserver(key));
                        keys.add(key);
                    }
                }
            }

            return false;
        }

        /**
         * Inner, non-static class, so onDestroy can remove its key from the holder's keys.
         */
        public class SimpleLifecycleObserver implements LifecycleObserver {
            private static volatile IFixer __fixer_ly06__;
            public String key;

            public SimpleLifecycleObserver(String key) {
                this.key = key;
            }

            /**
             * 监听生命周期的销毁事件
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onDestroy", "()V", this, new Object[0]) != null) {
                    return;
                }
                GlobalHandler.getMainHandler().post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        clearByKey(key);
                    }
                });
                // The key leaves keys at once, so a later put for a new lifecycle with the same
                // key observes again, while the slots are cleared only when the posted runnable
                // runs.
                keys.remove(key);
            }
        }
    }
}
