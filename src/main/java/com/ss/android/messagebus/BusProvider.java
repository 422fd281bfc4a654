package com.ss.android.messagebus;

import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Static entry to the app-wide MessageBus.
 */
public final class BusProvider {
	private static volatile IFixer __fixer_ly06__;

	private BusProvider() {
	}

	public static void register(Object subscriber) {
		if (__fixer_ly06__ == null || __fixer_ly06__.fix("register", "(Ljava/lang/Object;)V", null, new Object[]{subscriber}) == null) {
			MessageBus.getInstance().register(subscriber);
		}
	}

	public static void unregister(Object subscriber) {
		if (__fixer_ly06__ == null || __fixer_ly06__.fix("unregister", "(Ljava/lang/Object;)V", null, new Object[]{subscriber}) == null) {
			MessageBus.getInstance().unregister(subscriber);
		}
	}

	public static void post(Object message) {
		if (__fixer_ly06__ == null || __fixer_ly06__.fix("post", "(Ljava/lang/Object;)V", null, new Object[]{message}) == null) {
			MessageBus.getInstance().post(message);
		}
	}
}
