/*
 * Subscriber that forwards each signal to one of the three callbacks given at construction: values
 * to onNext, errors to onError, completion to onComplete. None is null-checked, so a null callback
 * fails only when its signal arrives.
 */
package com.alvabex.lightrx;

import com.alvabex.lightrx.exceptions.Exceptions;
import com.alvabex.lightrx.functions.Consumer;
import com.alvabex.lightrx.functions.Action2;
import com.veldavia.builddependencies.fixer.IFixer;

public class LambdaSubscriber<T> extends Subscriber<T> {
    private static volatile IFixer __fixer_ly06__;

    final Consumer<? super T> onNext;
    final Consumer<? super Throwable> onError;
    final Action2 onComplete;

    public LambdaSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action2 onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onCompleted() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCompleted", "()V", this, new Object[0]) != null) {
            return;
        }
        onComplete.call();
    }

    @Override
    public void onError(Throwable e) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{e}) != null) {
            return;
        }
        try {
            onError.accept(e);
        } catch (Exception exception) {
            // Only an Exception thrown by the error callback is caught, and then the original e
            // goes to Exceptions.handle, not the callback's own exception. An Error thrown by the
            // callback propagates.
            Exceptions.handle(e);
        }
    }

    @Override
    public void onNext(T value) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onNext", "(Ljava/lang/Object;)V", this, new Object[]{value}) != null) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            // A throwing value callback is reported here first and then routed through onError, so
            // the same throwable reaches both the handler and the error consumer.
            Exceptions.handle(e);
            onError(e);
        }
    }
}
