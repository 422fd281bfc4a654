/*
 * Maps each interceptor class to a CompositeEventListener that gathers every listener registered
 * for that class, in one static table shared across the process. registerEventListener adds to the
 * table and getEventListenerForInterceptor reads from it. Both defer to the static fixer hook
 * first when it returns a non-null result.
 */
package com.bytedance.geckox.listener;

import com.bytedance.pipeline.Interceptor2;
import com.bytedance.pipeline.listener.CompositeEventListener;
import com.bytedance.pipeline.listener.EventListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;

public class PipelineEventListeners {
    private static volatile IFixer __fixer_ly06__;

    /**
     * This is a plain HashMap, so every access below synchronizes on the map itself.
     */
    private static final Map<Class<? extends Interceptor2<?, ?>>, CompositeEventListener> interceptorListeners = new HashMap<>();

    public static EventListener getEventListenerForInterceptor(Class<? extends Interceptor2<?, ?>> interceptor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEventListenerForInterceptor",
                    "(Ljava/lang/Class;)Lcom/bytedance/pipeline/listener/EventListener;", null, new Object[]{interceptor});
            if (result != null) {
                return (EventListener) result.value;
            }
        }
        synchronized (interceptorListeners) {
            // Returns null for a class that has no registered listener.
            return interceptorListeners.get(interceptor);
        }
    }

    public static void registerEventListener(Class<? extends Interceptor2<?, ?>> interceptor, EventListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("registerEventListener",
                "(Ljava/lang/Class;Lcom/bytedance/pipeline/listener/EventListener;)V", null, new Object[]{interceptor, listener})
                != null) {
            return;
        }
        synchronized (interceptorListeners) {
            CompositeEventListener eventListeners = interceptorListeners.get(interceptor);
            // The first registration for a class creates its composite, and later ones append to
            // it, so a single lookup reaches all of that class's listeners.
            if (eventListeners == null) {
                eventListeners = new CompositeEventListener();
                interceptorListeners.put(interceptor, eventListeners);
            }
            eventListeners.addListener(listener);
        }
    }

}
