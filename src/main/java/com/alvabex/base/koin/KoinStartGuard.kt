/*
 * Holds one atomic started flag for Koin startup, initially false.
 */
package com.alvabex.base.koin

import java.util.concurrent.atomic.AtomicBoolean

internal object KoinStartGuard {
    private val started = AtomicBoolean(false)
}
