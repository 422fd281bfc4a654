package com.ss.android.messagebus;

import android.util.Log;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One subscriber method. The subscriber is held weakly, so a subscriber that is never
 * unregistered is not kept alive by the bus; a collected one is skipped.
 */
public final class Subscription {
	private static volatile IFixer __fixer_ly06__;
	public final WeakReference<Object> subscriber;
	public final Method targetMethod;
	public final ThreadMode threadMode;

	public Subscription(Object subscriber, Method targetMethod, ThreadMode threadMode) {
		this.subscriber = new WeakReference<>(subscriber);
		this.targetMethod = targetMethod;
		this.threadMode = threadMode;
		targetMethod.setAccessible(true);
	}

	public void invoke(Object message) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("invoke", "(Ljava/lang/Object;)V", this, new Object[]{message}) : null;
		if (result == null) {
			Object target = this.subscriber.get();
			if (target != null) {
				// A failing subscriber is logged, so it neither stops the other subscribers nor
				// reaches the poster.
				try {
					this.targetMethod.invoke(target, message);
				} catch (InvocationTargetException e) {
					Log.e("MessageBus", "subscriber " + this.targetMethod + " failed", e.getCause());
				} catch (IllegalAccessException e) {
					Log.e("MessageBus", "subscriber " + this.targetMethod + " not accessible", e);
				}
			}
		}
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Subscription)) {
			return false;
		}
		Subscription that = (Subscription) other;
		return this.subscriber.get() == that.subscriber.get() && this.targetMethod.equals(that.targetMethod);
	}

	public int hashCode() {
		Object target = this.subscriber.get();
		return 31 * (target == null ? 0 : System.identityHashCode(target)) + this.targetMethod.hashCode();
	}
}
