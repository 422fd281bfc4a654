/*
 * Base for pipeline interceptors: attach binds each instance to its chain, parent, input and event
 * listener, assigns a pipeline id, then lets subclasses read extra args through initWithArgs. The
 * notify methods forward lifecycle events to the listener and do nothing when none is set.
 */
package com.bytedance.pipeline;

import com.bytedance.pipeline.listener.EventListener;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Interceptor2<IN, OUT> {
    /**
     * Shared across all interceptors; only root interceptors, those without a parent, take a
     * number from it.
     */
    private static AtomicLong idGenerator = new AtomicLong();
    private long pipelineId; //pipeline id shared between interceptors
    IN input;
    OUT output;
    private EventListener listener;
    private Chain chain;
    Interceptor2 parent;

    /**
     * A child copies its parent's id, so every interceptor under one root reports the same
     * pipeline id; a negative value means the counter has wrapped past Long.MAX_VALUE.
     */
    private void initId() {
        if (parent != null)
            pipelineId = parent.pipelineId;
        else {
            pipelineId = idGenerator.getAndIncrement();
            if(pipelineId < 0)
                throw new RuntimeException("Pipeline ID use up!");
        }
    }

    /**
     * @param chain chain to proceed with
     * @param input input
     */
    public abstract Object intercept(Chain<OUT> chain, IN input) throws Throwable;

    /**
     * @param pipeline          pipeline
     * @param parent            previous interceptor
     * @param input             input
     * @param listener          we will push events to listener
     */
    final void attach(Chain pipeline, Interceptor2 parent, IN input, EventListener listener, Object[] args) {
        this.chain = new UnProceedChain(pipeline);
        this.parent = parent;
        this.input = input;
        this.listener = listener;
        // parent must be set before initId reads it, and initWithArgs runs last so subclasses see
        // the attached state.
        initId();
        initWithArgs(args);
    }

    protected void initWithArgs(Object... args) {
    }

    final void notifyException(Throwable throwable) {
        if (listener == null)
            return;
        listener.onInterceptorException(chain, this, throwable);
    }

    final void notifyStart() {
        if (listener == null)
            return;
        listener.onInterceptorStart(chain, this);
    }

    final void notifyChainException(Throwable throwable) {
        if (listener == null)
            return;
        listener.onChainException(chain, this, throwable);
    }

    final void notifyPipelineEnd() {
        if (listener == null)
            return;
        listener.onPipelineEnd(chain, this);
    }

    protected final void postException(Throwable throwable) {
        if (listener == null)
            return;
        listener.onPostException(chain, this, throwable);
    }

    final void notifyEnd() {
        if (listener == null)
            return;
        listener.onInterceptorEnd(chain, this);
    }

    protected Chain getChain() {
        return chain;
    }
}
