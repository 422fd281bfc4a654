package com.ss.android.messagebus.handler;

import com.ss.android.messagebus.Subscription;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the subscriber on the bus's background thread, one message at a time in post order.
 */
public class AsyncHandler implements BaseMessageHandler {
	private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "MessageBus-async");
		thread.setDaemon(true);
		return thread;
	});

	@Override
	public void handleMessage(final Subscription subscription, final Object message) {
		if (subscription == null || message == null) {
			return;
		}
		this.executor.execute(new Runnable() {
			@Override
			public void run() {
				subscription.invoke(message);
			}
		});
	}
}
