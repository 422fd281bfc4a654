/*
 * Declares push setup, a flag for whether configuration is needed, access to the message config,
 * and opening notification settings from a Context.
 */
package com.alvabex.push.protocol;

import android.content.Context;

public interface INotificationService {
    void configPush();

    IMessageConfig getMessageConfig();

    void gotoNotificationSettings(Context context);

    boolean isNeedConfigedPush();

    void setNeedConfigPush();
}
