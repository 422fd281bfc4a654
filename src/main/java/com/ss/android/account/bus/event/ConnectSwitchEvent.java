package com.ss.android.account.bus.event;

import android.os.Bundle;

/**
 * Posted when the third-party account being bound already belongs to another user: bundle holds
 * the server's tip, dialog text and auth token.
 */
public class ConnectSwitchEvent {
    public final Bundle bundle;

    public ConnectSwitchEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
