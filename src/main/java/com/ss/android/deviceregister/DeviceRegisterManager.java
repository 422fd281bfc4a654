// Stands in for the device registration SDK's manager (com.ss.android.deviceregister.
// DeviceRegisterManager): the device id is the one the event log (AppLog) got from the device
// register endpoint; listeners hear of a registration when AppLog reports one.
package com.ss.android.deviceregister;

import android.text.TextUtils;

import com.ss.android.common.applog.AppLog;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceRegisterManager {
    public interface OnDeviceConfigUpdateListener {
        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDidLoadLocally(boolean success);

        void onDeviceRegistrationInfoChanged(String did, String iid);
    }

    private static final CopyOnWriteArrayList<OnDeviceConfigUpdateListener> sListeners = new CopyOnWriteArrayList<>();

    private DeviceRegisterManager() {
    }

    private static final String sRequestId = java.util.UUID.randomUUID().toString();

    /** The id of this process's register request, sent along as req_id. */
    public static String getRequestId() {
        return sRequestId;
    }

    public static String getDeviceId() {
        return AppLog.getServerDeviceId();
    }

    /**
     * A listener added after the device id is known hears onDidLoadLocally at once.
     */
    public static void addOnDeviceConfigUpdateListener(OnDeviceConfigUpdateListener listener) {
        if (listener == null) {
            return;
        }
        sListeners.addIfAbsent(listener);
        if (!TextUtils.isEmpty(AppLog.getServerDeviceId())) {
            listener.onDidLoadLocally(true);
        }
    }

    /**
     * Called by the event log when the register endpoint gave a device id and install id.
     */
    public static void onDeviceRegistered(String did, String iid) {
        for (OnDeviceConfigUpdateListener listener : sListeners) {
            listener.onDeviceRegistrationInfoChanged(did, iid);
            listener.onRemoteConfigUpdate(true, false);
        }
    }
}
