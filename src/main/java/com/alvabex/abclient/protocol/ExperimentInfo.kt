package com.alvabex.abclient.protocol

/**
 * Describes the experiment a lookup reads.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentInfo(val desc: String)
