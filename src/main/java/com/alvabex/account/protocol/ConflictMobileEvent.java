package com.alvabex.account.protocol;

/**
 * Posted on the bus when the user chose to log in with a mobile number that is bound to another
 * account.
 */
public class ConflictMobileEvent {
}
