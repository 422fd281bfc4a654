/*
 * Keeps a device situation that starts Unknown and is replaced by estimateDeviceSituation's result
 * on every device factor change.
 */
package com.bytedance.catower

class DeviceSituationStrategy(var device: DeviceSituation = DeviceSituation.Unknown) :
    DefaultSituationListener() {

    override fun onDeviceFactorChange(factor: DeviceFactor) {
        device = estimateDeviceSituation(factor)
    }

    /**
     * Two instances are equal whenever their current device situations match, consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DeviceSituationStrategy) {
            if (device == other.device) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return device.hashCode()
    }

    override fun toString(): String {
        return "DeviceSituationStrategy(device=$device)"
    }
}
