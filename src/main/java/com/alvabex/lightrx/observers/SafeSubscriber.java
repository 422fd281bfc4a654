package com.alvabex.lightrx.observers;

import com.alvabex.lightrx.Subscriber;
import com.alvabex.lightrx.exceptions.Exceptions;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Wraps the subscriber given to subscribe: nothing passes after the first onCompleted or onError,
 * a throwing onNext becomes onError, and the subscription is released after the terminal event.
 */
public class SafeSubscriber<T> extends Subscriber<T> {
    private static volatile IFixer __fixer_ly06__;
    private final Subscriber<? super T> actual;
    private boolean done;

    public SafeSubscriber(Subscriber<? super T> actual) {
        super(actual);
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCompleted", "()V", this, new Object[0]) != null) {
            return;
        }
        if (this.done) {
            return;
        }
        this.done = true;
        try {
            this.actual.onCompleted();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            Exceptions.handle(t);
        } finally {
            unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{e}) != null) {
            return;
        }
        Exceptions.throwIfFatal(e);
        if (this.done) {
            return;
        }
        this.done = true;
        try {
            this.actual.onError(e);
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            Exceptions.handle(t);
        } finally {
            unsubscribe();
        }
    }

    @Override
    public void onNext(T t) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onNext", "(Ljava/lang/Object;)V", this, new Object[]{t}) != null) {
            return;
        }
        if (this.done) {
            return;
        }
        try {
            this.actual.onNext(t);
        } catch (Throwable e) {
            Exceptions.throwOrReport(e, this, t);
        }
    }

    public Subscriber<? super T> getActual() {
        return this.actual;
    }
}
