// Stands in for the device registration SDK's preference names
// (com.ss.android.deviceregister.base.DeviceRegisterSp): the file it keeps the device id in.
package com.ss.android.deviceregister.base;

public final class DeviceRegisterSp {
    public static String getSpName() {
        return "device_register_sp";
    }
}
