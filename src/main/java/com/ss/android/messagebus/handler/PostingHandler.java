package com.ss.android.messagebus.handler;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.messagebus.Subscription;

/**
 * Calls the subscriber on the main thread: at once when posted there, else through the main
 * looper.
 */
public class PostingHandler implements BaseMessageHandler {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void handleMessage(final Subscription subscription, final Object message) {
		if (subscription == null || message == null) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			subscription.invoke(message);
			return;
		}
		this.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				subscription.invoke(message);
			}
		});
	}
}
