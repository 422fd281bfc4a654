package com.ss.android.messagebus.matcher;

import com.ss.android.messagebus.MessageType;

import java.util.List;

/**
 * Gives the message types whose subscribers receive a posted message.
 */
public interface MessageMatcher {
	List<MessageType> match(MessageType type, Object message);
}
