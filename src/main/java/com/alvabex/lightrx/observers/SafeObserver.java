/*
 * Wraps an Observer so that its callbacks never overlap and nothing is delivered after a terminal
 * event. Every callback checks the volatile terminated flag. Under the instance lock it then
 * either claims the emitting role or, if another thread holds that role, appends a
 * NotificationLite-encoded event to a NotificationQueue. Only onNext drains that queue after
 * delivering its own value, looping until no queue is left and then releasing emitting. Each
 * method first offers its call to the static __fixer_ly06__ hook, and a non-null answer skips the
 * body.
 */
package com.alvabex.lightrx.observers;

import com.alvabex.lightrx.Observer;
import com.alvabex.lightrx.exceptions.Exceptions;
import com.alvabex.lightrx.exceptions.OnErrorThrowable;
import com.alvabex.lightrx.internal.operators.NotificationLite;
import com.veldavia.builddependencies.fixer.IFixer;

public class SafeObserver<T> implements Observer<T> {
    private static volatile IFixer __fixer_ly06__;
    private final Observer<? super T> actual;
    /**
     * emitting and queue are read and written only inside synchronized blocks. terminated is
     * volatile, so the check before the lock can reject events without locking.
     */
    private boolean emitting;
    private NotificationQueue queue;
    private volatile boolean terminated;
    private final NotificationLite<T> notificationLite = NotificationLite.instance();

    public SafeObserver(Observer<? super T> observer) {
        this.actual = observer;
    }

    @Override
    public void onCompleted() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onCompleted", "()V", this, new Object[0]) != null) {
            return;
        }
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // terminated is set before choosing who delivers, so later events are rejected even
            // while this completion still waits in the queue for the emitting thread's drain loop.
            this.terminated = true;
            if (!this.emitting) {
                this.emitting = true;
            } else {
                NotificationQueue notificationQueue = this.queue;
                if (notificationQueue == null) {
                    notificationQueue = new NotificationQueue();
                    this.queue = notificationQueue;
                }
                notificationQueue.add(this.notificationLite.completed());
                return;
            }
        }
        this.actual.onCompleted();
    }

    @Override
    public void onError(Throwable th) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onError", "(Ljava/lang/Throwable;)V", this, new Object[]{th}) != null) {
            return;
        }
        // Exceptions.throwIfFatal runs before the terminated check, so what it does with th does
        // not depend on whether the observer has already finished.
        Exceptions.throwIfFatal(th);
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            this.terminated = true;
            if (!this.emitting) {
                this.emitting = true;
            } else {
                NotificationQueue notificationQueue = this.queue;
                if (notificationQueue == null) {
                    notificationQueue = new NotificationQueue();
                    this.queue = notificationQueue;
                }
                notificationQueue.add(this.notificationLite.error(th));
                return;
            }
        }
        this.actual.onError(th);
    }

    @Override
    public void onNext(T t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onNext", "(Ljava/lang/Object;)V", this, new Object[]{t}) != null) {
            return;
        }
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // Whichever thread finds emitting false becomes the single deliverer. Every other
            // thread only enqueues and returns, leaving its value for that thread's drain loop.
            if (!this.emitting) {
                this.emitting = true;
            } else {
                NotificationQueue notificationQueue = this.queue;
                if (notificationQueue == null) {
                    notificationQueue = new NotificationQueue();
                    this.queue = notificationQueue;
                }
                notificationQueue.add(this.notificationLite.next(t));
                return;
            }
        }
        try {
            this.actual.onNext(t);
        } catch (Throwable th2) {
            // A throwing downstream onNext ends the stream: terminated rejects further events, and
            // this thread returns without draining the queue and without clearing emitting.
            this.terminated = true;
            Exceptions.throwOrReport(th2, this.actual, t);
            return;
        }
        // Drain notifications queued by other threads while this one was emitting.
        while (true) {
            NotificationQueue notificationQueue2;
            synchronized (this) {
                // The queue is swapped out under the lock, so producers start a fresh one while
                // this thread delivers the old batch without holding the lock. Finding no queue is
                // the only point where emitting is released.
                notificationQueue2 = this.queue;
                if (notificationQueue2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            for (Object item : notificationQueue2.items) {
                // The backing array has more slots than stored items, so the first null slot marks
                // the end of the batch. For example, 3 items in a 16-slot array stop the loop at
                // index 3.
                if (item == null) {
                    break;
                }
                try {
                    // A true result from accept marks the observer terminated and ends delivery,
                    // leaving any later items in the batch undelivered.
                    if (this.notificationLite.accept(this.actual, item)) {
                        this.terminated = true;
                        return;
                    }
                } catch (Throwable th) {
                    this.terminated = true;
                    Exceptions.throwIfFatal(th);
                    // The cause attached here is t, the value this call delivered first, not the
                    // queued item whose delivery failed.
                    this.actual.onError(OnErrorThrowable.addValueAsLastCause(th, t));
                    return;
                }
            }
        }
    }

    static final class NotificationQueue {
        private static volatile IFixer __fixer_ly06__;
        /**
         * items grows on demand and size counts the filled slots. Slots past size stay null, which
         * the drain loop relies on to stop.
         */
        Object[] items;
        int size;

        public void add(Object item) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("add", "(Ljava/lang/Object;)V", this, new Object[]{item}) == null) {
                int count = this.size;
                Object[] array = this.items;
                if (array == null) {
                    array = new Object[16];
                    this.items = array;
                } else if (count == array.length) {
                    // Each growth adds a quarter of the current length: a full 16-slot array
                    // becomes 20, then 25, then 31.
                    Object[] grown = new Object[(count >> 2) + count];
                    System.arraycopy(array, 0, grown, 0, count);
                    array = grown;
                    this.items = array;
                }
                array[count] = item;
                this.size = count + 1;
            }
        }
    }
}
