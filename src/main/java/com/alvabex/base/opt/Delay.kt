package com.alvabex.base.opt

/**
 * How long after its event a [Task] runs. A dispatcher sends one main-thread message per delay,
 * with the delay's ordinal as what.
 */
enum class Delay(val millis: Long) {
    TWO_MINUTES(2 * 60 * 1000L);

    companion object {
        /**
         * Message what to delay.
         */
        val scheduledDelays: Map<Int, Delay> = values().associateBy { it.ordinal }
    }
}
