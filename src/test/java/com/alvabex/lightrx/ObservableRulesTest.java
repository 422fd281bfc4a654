package com.alvabex.lightrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alvabex.lightrx.android.schedulers.AndroidSchedulers;
import com.alvabex.lightrx.exceptions.OnErrorThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ObservableRulesTest {

    private static final class Recorder<T> extends Subscriber<T> {
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());
        final CountDownLatch done = new CountDownLatch(1);
        volatile Thread nextThread;

        @Override
        public void onCompleted() {
            events.add("completed");
            done.countDown();
        }

        @Override
        public void onError(Throwable e) {
            events.add(e);
            done.countDown();
        }

        @Override
        public void onNext(T t) {
            nextThread = Thread.currentThread();
            events.add(t);
        }
    }

    @Test
    public void mapFailureEndsWithOneErrorCarryingTheItem() {
        Recorder<Integer> recorder = new Recorder<>();
        Observable.<String>create(s -> {
            s.onNext("1");
            s.onNext("x");
            // Emitted after the failure: must not reach the subscriber.
            s.onNext("3");
            s.onCompleted();
        }).map(v -> Integer.valueOf(v)).subscribe(recorder);

        assertEquals(2, recorder.events.size());
        assertEquals(1, recorder.events.get(0));
        Throwable error = (Throwable) recorder.events.get(1);
        assertTrue(error instanceof NumberFormatException);
        Throwable last = error;
        while (last.getCause() != null) {
            last = last.getCause();
        }
        assertTrue(last instanceof OnErrorThrowable.OnNextValue);
        assertTrue(recorder.isUnsubscribed());
    }

    @Test
    public void flatMapCompletesAfterSourceAndAllInners() {
        Recorder<Integer> recorder = new Recorder<>();
        Observable.<Integer>create(s -> {
            s.onNext(1);
            s.onNext(2);
            s.onCompleted();
        }).flatMap(i -> Observable.<Integer>create(s -> {
            s.onNext(i * 10);
            s.onNext(i * 10 + 1);
            s.onCompleted();
        })).subscribe(recorder);

        assertEquals(List.of(10, 11, 20, 21, "completed"), recorder.events);
    }

    @Test
    public void subscribeOnRunsSourceOffCallerAndObserveOnDeliversOnMainInOrder() throws Exception {
        Recorder<Integer> recorder = new Recorder<>();
        final List<Thread> sourceThread = new ArrayList<>();
        Observable.<Integer>create(s -> {
            sourceThread.add(Thread.currentThread());
            for (int i = 0; i < 5; i++) {
                s.onNext(i);
            }
            s.onCompleted();
        }).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(recorder);

        long deadline = System.currentTimeMillis() + 5000;
        while (recorder.done.getCount() > 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(List.of(0, 1, 2, 3, 4, "completed"), recorder.events);
        assertNotNull(recorder.nextThread);
        assertEquals(Looper.getMainLooper().getThread(), recorder.nextThread);
        assertTrue(sourceThread.get(0) != Looper.getMainLooper().getThread());
    }
}
