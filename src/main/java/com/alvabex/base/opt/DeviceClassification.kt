package com.alvabex.base.opt

/**
 * The device's tier, as the provider the app sets says.
 */
object DeviceClassification {

    enum class DeviceClass {
        Unknown,
        High,
        Middle,
        MiddleLow,
        Low
    }

    interface Provider {
        fun getClassification(): DeviceClass
    }

    @Volatile
    private var provider: Provider? = null

    @JvmStatic
    fun setProvider(provider: Provider) {
        this.provider = provider
    }

    /**
     * DEVICE_ANDROID_SELF until a provider is set or while it doesn't know the device.
     */
    @JvmStatic
    fun getDeviceClassify(): DeviceClassify {
        return when (provider?.getClassification()) {
            DeviceClass.High -> DeviceClassify.DEVICE_HIGH
            DeviceClass.Middle, DeviceClass.MiddleLow -> DeviceClassify.DEVICE_MIDDLE
            DeviceClass.Low -> DeviceClassify.DEVICE_LOW
            else -> DeviceClassify.DEVICE_ANDROID_SELF
        }
    }
}
