package com.alvabex.common.eventBus;

/**
 * Posted on the message bus to ask the account screens to close the soft keyboard.
 */
public class AccountKeyboardCloseEvent {
}
