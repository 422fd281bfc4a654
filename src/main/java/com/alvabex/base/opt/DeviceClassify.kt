package com.alvabex.base.opt

import android.os.Process

/**
 * Device tiers the dispatchers tune their threads for; DEVICE_ANDROID_SELF is a device no tier is
 * known for.
 */
enum class DeviceClassify(val threadPriority: Int) {
    DEVICE_HIGH(Process.THREAD_PRIORITY_DEFAULT),
    DEVICE_MIDDLE(Process.THREAD_PRIORITY_BACKGROUND),
    DEVICE_LOW(Process.THREAD_PRIORITY_LOWEST),
    DEVICE_ANDROID_SELF(Process.THREAD_PRIORITY_BACKGROUND)
}
