package com.alvabex.lightrx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alvabex.lightrx.exceptions.Exceptions;
import com.alvabex.lightrx.exceptions.OnErrorThrowable;
import com.alvabex.lightrx.functions.Action1;
import com.alvabex.lightrx.functions.Action2;
import com.alvabex.lightrx.functions.Consumer;
import com.alvabex.lightrx.functions.Func1;
import com.alvabex.lightrx.internal.operators.NotificationLite;
import com.alvabex.lightrx.observers.SafeObserver;
import com.alvabex.lightrx.observers.SafeSubscriber;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A cold source of items: nothing runs until subscribe, and each subscription runs the
 * OnSubscribe again.
 */
public class Observable<T> {
    private static volatile IFixer __fixer_ly06__;
    final OnSubscribe<T> onSubscribe;

    /**
     * Emits to the subscriber it is given.
     */
    public interface OnSubscribe<T> extends Action1<Subscriber<? super T>> {
    }

    /**
     * Turns a downstream subscriber into the subscriber the upstream emits to.
     */
    public interface Operator<R, T> extends Func1<Subscriber<? super R>, Subscriber<? super T>> {
    }

    /**
     * Turns one Observable into another, for compose.
     */
    public interface Transformer<T, R> extends Func1<Observable<T>, Observable<R>> {
    }

    protected Observable(OnSubscribe<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public static <T> Observable<T> create(OnSubscribe<T> onSubscribe) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("create", "(Lcom/alvabex/lightrx/Observable$OnSubscribe;)Lcom/alvabex/lightrx/Observable;", null, new Object[]{onSubscribe});
            if (result != null) {
                return (Observable<T>) result.value;
            }
        }
        return new Observable<>(onSubscribe);
    }

    /**
     * Emits the value, then completes.
     */
    public static <T> Observable<T> just(final T value) {
        return create(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        });
    }

    public final <R> Observable<R> lift(final Operator<? extends R, ? super T> operator) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("lift", "(Lcom/alvabex/lightrx/Observable$Operator;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{operator});
            if (result != null) {
                return (Observable<R>) result.value;
            }
        }
        return new Observable<>(new OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> child) {
                Subscriber<? super T> parent;
                try {
                    parent = ((Operator<R, T>) operator).call(child);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    child.onError(e);
                    return;
                }
                try {
                    parent.onStart();
                    Observable.this.onSubscribe.call(parent);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    parent.onError(e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <R> Observable<R> compose(Transformer<? super T, ? extends R> transformer) {
        return (Observable<R>) ((Transformer<T, R>) transformer).call(this);
    }

    public final <R> Observable<R> map(final Func1<? super T, ? extends R> func) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("map", "(Lcom/alvabex/lightrx/functions/Func1;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{func});
            if (result != null) {
                return (Observable<R>) result.value;
            }
        }
        return lift(new Operator<R, T>() {
            @Override
            public Subscriber<? super T> call(final Subscriber<? super R> child) {
                return new Subscriber<T>(child) {
                    private boolean done;

                    @Override
                    public void onCompleted() {
                        if (!this.done) {
                            child.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!this.done) {
                            this.done = true;
                            child.onError(e);
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        R mapped;
                        try {
                            mapped = func.call(t);
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            unsubscribe();
                            onError(OnErrorThrowable.addValueAsLastCause(e, t));
                            return;
                        }
                        child.onNext(mapped);
                    }
                };
            }
        });
    }

    /**
     * Subscribes to the Observable made from each item and merges their items. Completes when the
     * source and every inner Observable have completed; the first error ends it all.
     */
    public final <R> Observable<R> flatMap(final Func1<? super T, ? extends Observable<? extends R>> func) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("flatMap", "(Lcom/alvabex/lightrx/functions/Func1;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{func});
            if (result != null) {
                return (Observable<R>) result.value;
            }
        }
        return lift(new Operator<R, T>() {
            @Override
            public Subscriber<? super T> call(final Subscriber<? super R> child) {
                final Observer<R> serial = new SafeObserver<R>(child);
                // The source counts as one active member until it completes.
                final AtomicInteger active = new AtomicInteger(1);
                return new Subscriber<T>(child) {
                    @Override
                    public void onCompleted() {
                        if (active.decrementAndGet() == 0) {
                            serial.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        serial.onError(e);
                        unsubscribe();
                    }

                    @Override
                    public void onNext(T t) {
                        Observable<? extends R> inner;
                        try {
                            inner = func.call(t);
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            onError(OnErrorThrowable.addValueAsLastCause(e, t));
                            return;
                        }
                        if (inner == null) {
                            onError(new NullPointerException("flatMap function returned null"));
                            return;
                        }
                        active.incrementAndGet();
                        Subscriber<R> innerSubscriber = new Subscriber<R>() {
                            @Override
                            public void onCompleted() {
                                if (active.decrementAndGet() == 0) {
                                    serial.onCompleted();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                serial.onError(e);
                                child.unsubscribe();
                            }

                            @Override
                            public void onNext(R r) {
                                serial.onNext(r);
                            }
                        };
                        child.add(innerSubscriber);
                        ((Observable<R>) inner).unsafeSubscribe(innerSubscriber);
                    }
                };
            }
        });
    }

    /**
     * Runs the subscription, and with it the source's work, on the scheduler.
     */
    public final Observable<T> subscribeOn(final Scheduler scheduler) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("subscribeOn", "(Lcom/alvabex/lightrx/Scheduler;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{scheduler});
            if (result != null) {
                return (Observable<T>) result.value;
            }
        }
        return new Observable<>(new OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                final Scheduler.Worker worker = scheduler.createWorker();
                subscriber.add(worker);
                worker.schedule(() -> {
                    try {
                        Observable.this.onSubscribe.call(subscriber);
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        subscriber.onError(e);
                    }
                });
            }
        });
    }

    /**
     * Delivers items and the terminal event on the scheduler, in order.
     */
    public final Observable<T> observeOn(final Scheduler scheduler) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("observeOn", "(Lcom/alvabex/lightrx/Scheduler;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{scheduler});
            if (result != null) {
                return (Observable<T>) result.value;
            }
        }
        return lift(new Operator<T, T>() {
            @Override
            public Subscriber<? super T> call(final Subscriber<? super T> child) {
                final Scheduler.Worker worker = scheduler.createWorker();
                child.add(worker);
                final NotificationLite<T> nl = NotificationLite.instance();
                final Queue<Object> queue = new ConcurrentLinkedQueue<>();
                final AtomicInteger wip = new AtomicInteger();
                final Runnable drain = new Runnable() {
                    @Override
                    public void run() {
                        do {
                            Object n = queue.poll();
                            if (n != null && !child.isUnsubscribed()) {
                                if (nl.accept(child, n)) {
                                    queue.clear();
                                }
                            }
                        } while (wip.decrementAndGet() > 0);
                    }
                };
                return new Subscriber<T>(child) {
                    private void schedule(Object n) {
                        queue.offer(n);
                        if (wip.getAndIncrement() == 0) {
                            worker.schedule(drain::run);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        schedule(nl.completed());
                    }

                    @Override
                    public void onError(Throwable e) {
                        schedule(nl.error(e));
                    }

                    @Override
                    public void onNext(T t) {
                        schedule(nl.next(t));
                    }
                };
            }
        });
    }

    /**
     * Subscribes without the SafeSubscriber wrapper; for operators.
     */
    public final Subscription unsafeSubscribe(Subscriber<? super T> subscriber) {
        try {
            subscriber.onStart();
            this.onSubscribe.call(subscriber);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            subscriber.onError(e);
        }
        return subscriber;
    }

    public final Subscription subscribe(Subscriber<? super T> subscriber) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("subscribe", "(Lcom/alvabex/lightrx/Subscriber;)Lcom/alvabex/lightrx/Subscription;", this, new Object[]{subscriber});
            if (result != null) {
                return (Subscription) result.value;
            }
        }
        if (subscriber == null) {
            throw new IllegalArgumentException("subscriber can not be null");
        }
        subscriber.onStart();
        Subscriber<? super T> safe = subscriber instanceof SafeSubscriber ? subscriber : new SafeSubscriber<>(subscriber);
        try {
            this.onSubscribe.call(safe);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            safe.onError(e);
        }
        return subscriber;
    }

    public final Subscription subscribe(final Observer<? super T> observer) {
        if (observer instanceof Subscriber) {
            return subscribe((Subscriber<? super T>) observer);
        }
        return subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
                observer.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }
        });
    }

    /**
     * Items go to onNext; an error is reported, since no one takes it.
     */
    public final Subscription subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Exceptions::handle);
    }

    public final Subscription subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, () -> {
        });
    }

    public final Subscription subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action2 onComplete) {
        return subscribe(new LambdaSubscriber<T>(onNext, onError, onComplete));
    }

    /**
     * Subscribes, and unsubscribes when the activity is destroyed, so nothing reaches a finished
     * screen.
     */
    public final Subscription subscribe(final Activity activity, Subscriber<? super T> subscriber) {
        if (activity == null) {
            return subscribe(subscriber);
        }
        if (activity.isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            subscriber.unsubscribe();
            return subscriber;
        }
        final Application application = activity.getApplication();
        final Subscriber<? super T> target = subscriber;
        if (application != null) {
            final Application.ActivityLifecycleCallbacks callbacks = new ActivityDestroyWatcher(activity, target);
            application.registerActivityLifecycleCallbacks(callbacks);
            target.add(new Subscription() {
                private volatile boolean done;

                @Override
                public void unsubscribe() {
                    this.done = true;
                    application.unregisterActivityLifecycleCallbacks(callbacks);
                }

                @Override
                public boolean isUnsubscribed() {
                    return this.done;
                }
            });
        }
        return subscribe(target);
    }

    private static final class ActivityDestroyWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final Subscription subscription;

        ActivityDestroyWatcher(Activity activity, Subscription subscription) {
            this.activity = activity;
            this.subscription = subscription;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == this.activity) {
                this.subscription.unsubscribe();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
