/*
 * Callback with a single argument-free onFinished notification.
 */
package com.alvabex.landscape.antiaddiction.specific.view;

public interface AntiAddictionViewListener {
    void onFinished();
}
