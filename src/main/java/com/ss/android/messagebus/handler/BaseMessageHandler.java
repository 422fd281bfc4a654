package com.ss.android.messagebus.handler;

import com.ss.android.messagebus.Subscription;

/**
 * Delivers one message to one subscription, on the thread the handler stands for.
 */
public interface BaseMessageHandler {
	void handleMessage(Subscription subscription, Object message);
}
