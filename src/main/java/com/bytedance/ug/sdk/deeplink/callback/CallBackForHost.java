package com.bytedance.ug.sdk.deeplink.callback;

/**
 * Asks the host whether the user has agreed to the privacy terms.
 */
public interface CallBackForHost {
    boolean isConfirmedPrivacy();
}
