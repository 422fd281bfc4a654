package com.alvabex.push.protocol;

/**
 * The push notification switch as the notification service hands it out.
 */
public interface IMessageConfig {
    void setNotifyEnabled(boolean enabled);

    boolean getNotifyEnabled();

    boolean getAllowSettingsNotifyEnable();
}
