// Stands in for the device registration SDK's manager (com.ss.android.deviceregister.
// DeviceRegisterManager): the device id is the one the event log (AppLog) got from the device
// register endpoint.
package com.ss.android.deviceregister;

import com.ss.android.common.applog.AppLog;

public final class DeviceRegisterManager {
    private DeviceRegisterManager() {
    }

    public static String getDeviceId() {
        return AppLog.getServerDeviceId();
    }
}
