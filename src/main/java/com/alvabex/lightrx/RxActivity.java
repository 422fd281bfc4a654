/*
 * Activity whose onCreate starts two sample streams: a one-shot five-second timer whose subscriber
 * measures elapsed time, and a five-second interval that stops on a lifecycle event. onDestroy
 * pushes DESTROY into the lifecycle subject the interval watches, then requests garbage
 * collection. Each of its own methods first lets the static fixer hook handle the call.
 */
package com.alvabex.lightrx;

import android.app.Activity;
import android.os.Bundle;

import com.alvabex.lightrx.android.schedulers.AndroidSchedulers;
import com.alvabex.lightrx.lifecycle.ActivityEvent;
import com.alvabex.lightrx.subjects.BehaviorSubject;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.TimeUnit;

public class RxActivity extends Activity {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Only onDestroy feeds this subject in this class. It is the stop signal that takeUntil
     * watches in testIntervalUsage.
     */
    private BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private void testTimerUsage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("testTimerUsage", "()V", this, new Object[0]) != null) {
            return;
        }
        // Captured before subscribing so the timer's onNext can compute elapsed milliseconds. For
        // example, startTime 1000 and a tick at 6004 give 5004.
        final long startTime = System.currentTimeMillis();
        Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                IFixer subscriberFixer = __fixer_ly06__;
                if (subscriberFixer != null && subscriberFixer.fix("onNext", "(Ljava/lang/Object;)V", this, new Object[]{o}) != null) {
                    return;
                }
                String info = "timer 成功触发 " + (System.currentTimeMillis() - startTime);
            }
        });
    }

    private void testIntervalUsage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("testIntervalUsage", "()V", this, new Object[0]) != null) {
            return;
        }
        // observeOn moves ticks to the main thread, and takeUntil(lifecycleSubject) ends the
        // stream once the subject emits, which here happens in onDestroy.
        Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).takeUntil(lifecycleSubject).subscribe(new Subscriber<Object>() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                IFixer subscriberFixer = __fixer_ly06__;
                if (subscriberFixer != null) {
                    // The fix result is ignored, and without the hook a tick does nothing.
                    subscriberFixer.fix("onNext", "(Ljava/lang/Object;)V", this, new Object[]{o});
                }
            }
        });
    }

    @Override
    protected void finalize() throws Throwable {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("finalize", "()V", this, new Object[0]) != null) {
            return;
        }
        super.finalize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) != null) {
            return;
        }
        // super.onCreate runs before the streams start, and the timer is subscribed before the
        // interval.
        super.onCreate(savedInstanceState);
        testTimerUsage();
        testIntervalUsage();
    }

    @Override
    protected void onDestroy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onDestroy();
        // Emitted after super.onDestroy, so the interval keeps running up to this point.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        System.gc();
    }
}
