package com.ss.android.account.bus.event;

import android.os.Bundle;

/**
 * Posted when a third-party login found the account already bound to another user: bundle carries the
 * server's details, tip the text to show.
 */
public class AccountBindExistEvent {
    public final Bundle bundle;
    public final String tip;

    public AccountBindExistEvent(Bundle bundle, String tip) {
        this.bundle = bundle;
        this.tip = tip;
    }
}
