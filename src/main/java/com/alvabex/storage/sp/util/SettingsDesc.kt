package com.alvabex.storage.sp.util

/**
 * Human-readable description of a settings item field, read by BaseSettings.getAllItemDescs.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsDesc(val value: String)
