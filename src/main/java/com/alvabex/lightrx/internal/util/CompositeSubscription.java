/*
 * Groups subscriptions so that one unsubscribe call releases them all, and so that anything added
 * after that is released at once instead of being stored. add and unsubscribe share the
 * subscriptions list and the volatile unsubscribed flag under the instance lock. unsubscribe
 * detaches the list inside the lock and then hands it to unsubscribeFromAll outside the lock. Each
 * method first offers its call to the static __fixer_ly06__ hook, and a non-null answer from it
 * replaces the normal body.
 */
package com.alvabex.lightrx.internal.util;

import com.alvabex.lightrx.Subscription;
import com.alvabex.lightrx.exceptions.Exceptions;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class CompositeSubscription implements Subscription {
    private static volatile IFixer __fixer_ly06__;
    private List<Subscription> subscriptions;
    private volatile boolean unsubscribed;

    /**
     * Tries every subscription even when earlier ones throw, collecting the throwables and passing
     * them to Exceptions.throwIfAny only after the loop. A null collection, as when nothing was
     * ever added, does nothing.
     */
    private static void unsubscribeFromAll(Collection<Subscription> collection) {
        IFixer iFixer = __fixer_ly06__;
        List list = null;
        if (iFixer == null || iFixer.fix("unsubscribeFromAll", "(Ljava/util/Collection;)V", null, new Object[]{collection}) == null) {
            if (collection != null) {
                for (Subscription subscription : collection) {
                    try {
                        subscription.unsubscribe();
                    } catch (Throwable th) {
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(th);
                    }
                }
                Exceptions.throwIfAny(list);
            }
        }
    }

    public void add(Subscription subscription) {
        IFixer iFixer = __fixer_ly06__;
        // The argument must be non-null because its isUnsubscribed is called first. A subscription
        // that is already unsubscribed is dropped rather than stored.
        if ((iFixer == null || iFixer.fix("add", "(Lcom/alvabex/lightrx/Subscription;)V", this, new Object[]{subscription}) == null) && !subscription.isUnsubscribed()) {
            // The unlocked read of the volatile flag avoids the lock once the group is closed. The
            // second read inside the lock covers an unsubscribe that lands between the two reads.
            if (!this.unsubscribed) {
                synchronized (this) {
                    if (!this.unsubscribed) {
                        List<Subscription> list = this.subscriptions;
                        if (list == null) {
                            // The list is created lazily on first add, so a group that never
                            // receives a subscription keeps a null list.
                            list = new LinkedList<>();
                            this.subscriptions = list;
                        }
                        list.add(subscription);
                        return;
                    }
                }
            }
            // Already unsubscribed: release the new subscription right away.
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isUnsubscribed", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.unsubscribed;
    }

    @Override
    public void unsubscribe() {
        List<Subscription> list;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("unsubscribe", "()V", this, new Object[0]) == null) && !this.unsubscribed) {
            synchronized (this) {
                if (!this.unsubscribed) {
                    this.unsubscribed = true;
                    // Taking the list and nulling the field under the lock makes a second
                    // concurrent unsubscribe return early, so each held subscription is released
                    // by exactly one caller. The child unsubscribe calls then run without holding
                    // the lock.
                    list = this.subscriptions;
                    this.subscriptions = null;
                } else {
                    return;
                }
            }
            unsubscribeFromAll(list);
        }
    }
}
