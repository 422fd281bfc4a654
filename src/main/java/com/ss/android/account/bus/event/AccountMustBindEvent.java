package com.ss.android.account.bus.event;

import android.os.Bundle;

/**
 * Posted when a third-party login needs a mobile number bound first: bundle carries the
 * server's details, tip the text to show.
 */
public class AccountMustBindEvent {
    public final Bundle bundle;
    public final String tip;

    public AccountMustBindEvent(Bundle bundle, String tip) {
        this.bundle = bundle;
        this.tip = tip;
    }
}
