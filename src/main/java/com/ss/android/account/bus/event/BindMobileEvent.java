package com.ss.android.account.bus.event;

/**
 * Posted on the message bus once a number has been bound by code (BindClickListener), so pages
 * that show the bind state can refresh.
 */
public class BindMobileEvent {
    public final boolean success;

    public BindMobileEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
