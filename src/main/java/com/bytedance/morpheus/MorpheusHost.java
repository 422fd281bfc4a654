/*
 * Holds process-wide static state for the plugin service. init stores the adapter and its
 * application context, loads a MorpheusService and marks the host initialized. install forwards to
 * that service only after init, while queryState calls the service without that check, so init
 * must run first. Each public entry point first offers the call to the hot-fix hook.
 */
package com.bytedance.morpheus;

import android.content.Context;

import com.bytedance.morpheus.core.MorpheusErrorInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class MorpheusHost {
    // Hot-fix hook: when a patch handles a call, the original body is skipped.
    private static volatile IFixer __fixer_ly06__;
    private static MorpheusService service;
    private static Context context;
    private static boolean initialized = false;

    private static MorpheusAdapter adapter;

    public static Context getContext() {
        return context;
    }

    /**
     * Synchronized and guarded by the flag, so only the first adapter passed in is kept and later
     * calls return without effect.
     */
    public static synchronized void init(MorpheusAdapter adapter) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("init", "(Lcom/bytedance/morpheus/IMorpheusAdapter;)V", null, new Object[]{adapter}) != null) {
            return;
        }
        if (initialized) {
            return;
        }

        MorpheusHost.adapter = adapter;
        context = adapter.getApplication();

        // The adapter and context are stored before the service is loaded, so a service built
        // during loading can read them through getAdapter and getContext.
        service = MorpheusServiceLoader.load();

        initialized = true;
    }

    public static void install(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("install", "(Ljava/lang/String;)V", null, new Object[]{name}) != null) {
            return;
        }
        // Before init the request is silently dropped rather than queued.
        if (initialized) {
            service.install(name);
        }
    }

    public static MorpheusAdapter getAdapter() {
        return adapter;
    }

    public static MorpheusErrorInfo queryState(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("queryState",
                    "(Ljava/lang/String;)Lcom/bytedance/morpheus/core/MorpheusState;", null, new Object[]{name});
            if (result != null) {
                return (MorpheusErrorInfo) result.value;
            }
        }
        return service.queryState(name);
    }
}
