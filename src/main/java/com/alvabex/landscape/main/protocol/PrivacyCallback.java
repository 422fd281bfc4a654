package com.alvabex.landscape.main.protocol;

/**
 * One no-argument callback for the privacy-OK state.
 */
public interface PrivacyCallback {
    void onPrivacyOK();
}
