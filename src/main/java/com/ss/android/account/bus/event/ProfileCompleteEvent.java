package com.ss.android.account.bus.event;

/**
 * Posted when a new third-party user has to complete the profile first; key names the profile to
 * complete.
 */
public class ProfileCompleteEvent {
    public final String key;

    public ProfileCompleteEvent(String key) {
        this.key = key;
    }
}
