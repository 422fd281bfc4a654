package com.alvabex.landscape.main.protocol;

/**
 * A privacy dialog that reports acceptance through the callback set on it.
 */
public interface PrivacyDialog {
    void setCallback(PrivacyCallback callback);

    void show();
}
