package com.ss.android.account.bus.event;

/**
 * Posted on the message bus once a mobile number has been bound (or the bind failed), so pages
 * that show the bind state can refresh.
 */
public class MobileBindEvent {
    public final boolean success;

    public MobileBindEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
