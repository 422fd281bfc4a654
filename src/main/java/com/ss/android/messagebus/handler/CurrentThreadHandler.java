package com.ss.android.messagebus.handler;

import com.ss.android.messagebus.Subscription;

/**
 * Calls the subscriber on the posting thread.
 */
public class CurrentThreadHandler implements BaseMessageHandler {
	@Override
	public void handleMessage(Subscription subscription, Object message) {
		if (subscription != null && message != null) {
			subscription.invoke(message);
		}
	}
}
