package com.alvabex.lightrx;

import com.alvabex.lightrx.internal.util.CompositeSubscription;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * An Observer that is also its subscription. Resources added to it are released when it
 * unsubscribes. A subscriber built from another one shares that one's resources, so
 * unsubscribing either releases both.
 */
public abstract class Subscriber<T> implements Observer<T>, Subscription {
    private static volatile IFixer __fixer_ly06__;
    private final CompositeSubscription subscriptions;

    protected Subscriber() {
        this.subscriptions = new CompositeSubscription();
    }

    protected Subscriber(Subscriber<?> shared) {
        this.subscriptions = shared != null ? shared.subscriptions : new CompositeSubscription();
    }

    public final void add(Subscription subscription) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("add", "(Lcom/alvabex/lightrx/Subscription;)V", this, new Object[]{subscription}) == null) {
            if (subscription != null) {
                this.subscriptions.add(subscription);
            }
        }
    }

    @Override
    public final void unsubscribe() {
        this.subscriptions.unsubscribe();
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptions.isUnsubscribed();
    }

    /**
     * Called on the subscribing thread before the source starts emitting.
     */
    public void onStart() {
    }
}
