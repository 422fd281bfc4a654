/*
 * Turns Retrofit calls whose declared return type is a lightrx Observable into Observables. get
 * rejects every other return type. createCallAdapter picks up an optional SorakaMonitor annotation
 * and chooses an adapter. Both adapters wrap the call in CallOnSubscribe, which clones the call on
 * each subscription and hands it to a RequestArbiter. The arbiter executes the call synchronously,
 * forwards the result to the subscriber and reports request, response and error metrics to
 * MetricManager. Unsubscribing cancels the call. In every method, a non-null result from its
 * class's static fixer replaces the normal work.
 */
package com.alvabex.soraka.forrx;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;
import com.alvabex.lightrx.Observable;
import com.alvabex.lightrx.Scheduler;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.lightrx.Subscription;
import com.alvabex.lightrx.exceptions.Exceptions;
import com.alvabex.soraka.metric.MetricManager;
import com.alvabex.soraka.metric.SorakaMonitor;
import com.alvabex.soraka.metric.info.MetricErrorInfo;
import com.alvabex.soraka.metric.info.MetricRequestInfo;
import com.alvabex.soraka.metric.info.MetricResponseInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    /**
     * create always passes null here. With no scheduler, adapt skips subscribeOn, so the blocking
     * request runs on whichever thread subscribes.
     */
    private final Scheduler scheduler;
    private static volatile IFixer __fixer_ly06__;

    public static RxJavaCallAdapterFactory create() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("create", "()Lcom/alvabex/soraka/forrx/RxJavaCallAdapterFactory;", null, new Object[0]);
            if (fix != null) {
                return (RxJavaCallAdapterFactory) fix.value;
            }
        }
        return new RxJavaCallAdapterFactory((Scheduler)null);
    }

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("get", "(Ljava/lang/reflect/Type;[Ljava/lang/annotation/Annotation;Lcom/bytedance/retrofit2/Retrofit;)Lcom/bytedance/retrofit2/CallAdapter;", this, new Object[]{returnType, annotations, retrofit});
            if (fix != null) {
                return (CallAdapter) fix.value;
            }
        }
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // tries its other factories.
        Class rawType = getRawType(returnType);
        if (rawType != Observable.class) {
            return null;
        } else {
            return this.createCallAdapter(returnType, this.scheduler, annotations);
        }
    }

    private CallAdapter<Observable<?>> createCallAdapter(Type returnType, Scheduler scheduler, Annotation[] annotations) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getCallAdapter", "(Ljava/lang/reflect/Type;Lcom/alvabex/lightrx/Scheduler;[Ljava/lang/annotation/Annotation;)Lcom/bytedance/retrofit2/CallAdapter;", this, new Object[]{returnType, scheduler, annotations});
            if (fix != null) {
                return (CallAdapter) fix.value;
            }
        }
        SorakaMonitor monitor = null;
        // Only the first SorakaMonitor annotation is used. If none is present, monitor stays null
        // and the request metrics carry no descriptions, module name or core-api flag.
        for (Annotation annotation : annotations) {
            if (annotation instanceof SorakaMonitor) {
                monitor = (SorakaMonitor) annotation;
                break;
            }
        }
        // This cast assumes the return type is parameterized, so a raw Observable fails here with
        // ClassCastException. Example: Observable<SsResponse<User>> gives observableType
        // SsResponse<User>, and Observable<User> gives User.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        // For SsResponse<User>, responseType becomes User and the adapter emits whole responses.
        // Any other element type goes to ObservableCallAdapter, which emits only bodies.
        if (rawObservableType == SsResponse.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException(
                        "Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            }
            Type responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
            return new ResponseCallAdapter(responseType, scheduler, monitor);
        }
        return new ObservableCallAdapter(observableType, scheduler, monitor);
    }

    /**
     * The subscribe action shared by both adapters. It holds the original call as a template that
     * is never executed directly.
     */
    static final class CallOnSubscribe<T> implements Observable.OnSubscribe {
        private final Call<T> call;
        private final SorakaMonitor monitor;
        private static volatile IFixer __fixer_ly06__;

        CallOnSubscribe(Call<T> call, SorakaMonitor monitor) {
            this.call = call;
            this.monitor = monitor;
        }

        public void subscribeTo(Subscriber<? super SsResponse<T>> subscriber) {
            IFixer fixer = __fixer_ly06__;
            Call call;
            // If the fixer returns a result, nothing below runs and the subscriber receives no
            // events from this path.
            if (fixer == null || fixer.fix("call", "(Lcom/alvabex/lightrx/Subscriber;)V", this, new Object[]{subscriber}) == null) {
                // Each subscription gets a fresh clone, because a Retrofit call can be executed
                // only once. This lets the same Observable be subscribed again.
                call = this.call.clone();
                RxJavaCallAdapterFactory.RequestArbiter arbiter = new RxJavaCallAdapterFactory.RequestArbiter(call, subscriber, monitor);
                // The arbiter is registered before request() runs, so unsubscribing can cancel the
                // call while it executes. request() blocks the subscribing thread until the call
                // finishes.
                subscriber.add(arbiter);
                arbiter.request();
            }
        }

        @Override
        public void call(Object o) {
            // Bridges the raw OnSubscribe interface to the typed method.
            subscribeTo((Subscriber) o);
        }
    }

    /**
     * Emits only response bodies. The lifted SsResponseOperator turns unsuccessful responses into
     * an HttpException error.
     */
    static final class ObservableCallAdapter implements CallAdapter<Observable<?>> {
        private final Type type;
        private final Scheduler scheduler;
        private final SorakaMonitor monitor;
        private static volatile IFixer __fixer_ly06__;

        private ObservableCallAdapter(Type type, Scheduler scheduler, SorakaMonitor monitor) {
            this.type = type;
            this.scheduler = scheduler;
            this.monitor = monitor;
        }

        /**
         * The body type that Retrofit uses to choose a response converter, for example User for
         * Observable<User>.
         */
        public Type responseType() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("responseType", "()Ljava/lang/reflect/Type;", this, new Object[0]);
                if (fix != null) {
                    return (Type) fix.value;
                }
            }
            return this.type;
        }

        public <R> Observable<R> adapt(Call<R> call) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("adapt", "(Lcom/bytedance/retrofit2/Call;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{call});
                if (fix != null) {
                    return (Observable) fix.value;
                }
            }
            Observable<R> observable = Observable
                    .create(new RxJavaCallAdapterFactory.CallOnSubscribe(call, this.monitor))
                    .lift(SsResponseOperator.<R>getInstance());
            // subscribeOn is applied only when a scheduler was given, which create never does.
            return this.scheduler != null ? observable.subscribeOn(this.scheduler) : observable;
        }

    }

    /**
     * Emits the whole SsResponse, including unsuccessful ones, without lifting SsResponseOperator.
     * Subscribers must check the status themselves.
     */
    static final class ResponseCallAdapter implements CallAdapter<Observable<?>> {
        private final Type type;
        private final Scheduler scheduler;
        private final SorakaMonitor monitor;
        private static volatile IFixer __fixer_ly06__;

        ResponseCallAdapter(Type type, Scheduler scheduler, SorakaMonitor monitor) {
            this.type = type;
            this.scheduler = scheduler;
            this.monitor = monitor;
        }

        public Type responseType() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("responseType", "()Ljava/lang/reflect/Type;", this, new Object[0]);
                if (fix != null) {
                    return (Type) fix.value;
                }
            }
            return this.type;
        }

        public <R> Observable<SsResponse<R>> adapt(Call<R> call) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("adapt", "(Lcom/bytedance/retrofit2/Call;)Lcom/alvabex/lightrx/Observable;", this, new Object[]{call});
                if (fix != null) {
                    return (Observable) fix.value;
                }
            }
            Observable<SsResponse<R>> observable =
                    Observable.create(new RxJavaCallAdapterFactory.CallOnSubscribe<>(call, monitor));
            return this.scheduler != null ? observable.subscribeOn(this.scheduler) : observable;
        }

    }

    /**
     * Links one subscriber to one cloned call. Cancelling the call and the subscriber's
     * unsubscribed state both act through it.
     */
    static final class RequestArbiter<T> extends AtomicBoolean implements Subscription {
        private final Call<T> call;
        private final Subscriber<? super SsResponse<T>> subscriber;
        private final SorakaMonitor sorakaMonitor;
        private static volatile IFixer __fixer_ly06__;

        RequestArbiter(Call<T> call, Subscriber<? super SsResponse<T>> subscriber, SorakaMonitor monitor) {
            this.call = call;
            this.subscriber = subscriber;
            this.sorakaMonitor = monitor;
        }

        public boolean isUnsubscribed() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("isUnsubscribed", "()Z", this, new Object[0]);
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            // Reports the call's cancellation state, so it becomes true once unsubscribe has
            // cancelled the call.
            return this.call.isCanceled();
        }

        public void request() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("request", "()V", this, new Object[0]) == null) {
                // The request metric is reported before execution on every attempt, even with no
                // monitor. The response and error metrics are later built from this same object.
                MetricRequestInfo metricRequestInfo = new MetricRequestInfo();
                if (this.sorakaMonitor != null) {
                    metricRequestInfo.setDescriptions(this.sorakaMonitor.descriptions());
                    metricRequestInfo.setModuleName(this.sorakaMonitor.moduleName());
                    metricRequestInfo.setCoreApi(Boolean.valueOf(this.sorakaMonitor.coreApi()));
                }
                MetricManager.instance.report(metricRequestInfo);
                SsResponse<T> response = null;
                try {
                    // Blocks until the response arrives or the call throws.
                    response = this.call.execute();
                    // If the subscriber left during execution, the response is dropped and no
                    // response metric is reported.
                    if (!this.subscriber.isUnsubscribed()) {
                        this.subscriber.onNext(response);
                        MetricResponseInfo responseInfo = new MetricResponseInfo(metricRequestInfo);
                        if (response != null) {
                            // Response headers are copied into the metric only when execute
                            // returned a response.
                            responseInfo.headers().addAll(response.headers());
                        }
                        MetricManager.instance.report(responseInfo);
                    }
                } catch (Throwable t) {
                    Exceptions.checkFatal(t);
                    // Errors are delivered and recorded only while the subscriber is still
                    // subscribed. Otherwise they are silently discarded.
                    if (!this.subscriber.isUnsubscribed()) {
                        this.subscriber.onError(t);
                        MetricErrorInfo errorInfo = new MetricErrorInfo(metricRequestInfo);
                        errorInfo.setThrowable(t);
                        // response is non-null only when execute itself returned and a later step
                        // threw. In that case the error metric also records the HTTP code.
                        if (response != null) {
                            errorInfo.setCode(response.code());
                        }
                        MetricManager.instance.report(errorInfo);
                    }
                    // Returning here means onCompleted never follows onError.
                    return;
                }
                if (!this.subscriber.isUnsubscribed()) {
                    this.subscriber.onCompleted();
                }
            }
        }

        public void unsubscribe() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("unsubscribe", "()V", this, new Object[0]) == null) {
                // Cancelling the call also makes isUnsubscribed report true, because that state is
                // read from the call.
                this.call.cancel();
            }
        }

    }
}
