package com.bytedance.catower

/**
 * How well the device performs, from its score (see DefaultSituationListener).
 */
enum class DeviceSituation {
    Unknown,
    High,
    Middle,
    MiddleLow,
    Low
}

/**
 * How good the network is, from the latest round-trip measurement; Unknown before any.
 */
enum class NetworkSituation {
    Excellent,
    Good,
    General,
    Slow,
    OFFLINE,
    Unknown
}

/**
 * How much the app may cache, from the share of memory still free.
 */
enum class CacheSituation {
    Full,
    General,
    Light
}

/**
 * How busy the system is, from the number of threads.
 */
enum class SystemBusySituation {
    Idle,
    General,
    Busy
}
