package com.alvabex.abclient.specific

/**
 * The cold launch experiment group this launch runs in (0 when it is off).
 */
object SpecificAbConfig {
    fun getValue(): Int = AbClientExperiments.coldLaunchType()
}
