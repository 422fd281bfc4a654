/*
 * Main module contract covering privacy and permission callbacks and dialogs, startup helpers,
 * activity hooks, network command handling and navigation to the main screen by category name.
 */
package com.alvabex.landscape.main.protocol;

import android.app.Activity;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;

public interface IMainService {
    /**
     * Points at the single Holder instance; Holder has no members, so it only gives the interface
     * a static handle.
     */
    public static final Holder Companion = Holder.INSTANCE;

    void addCommandHandlerForAppData(Context context);

    void addPermissionCallback(PermissionCallback permissionCallback);

    void addPrivacyCallback(PrivacyCallback privacyCallback);

    PermissionStrategy createPermissionStrategy(Context context);

    boolean directToMainActivity(Context context, String categoryName);

    void doPermissionCallback();

    PrivacyDialog generateNewUserPrivacyDialog(Activity activity);

    IAppInitHelper getAppInitHelper();

    NetworkParams.CommandListener getCommandListener();

    IActivityLifecycleHook getMainActivityLifeCycleHook();

    PermissionInfoBarHelper getPermissionInfoBarHelper();

    boolean isPrivacyOK();

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
