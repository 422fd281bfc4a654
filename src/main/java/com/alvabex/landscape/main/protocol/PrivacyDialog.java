package com.alvabex.landscape.main.protocol;

/**
 * Dialog that collects PrivacyCallback listeners through addCallback and is displayed by show.
 */
public interface PrivacyDialog {
    void addCallback(PrivacyCallback callback);

    void show();
}
