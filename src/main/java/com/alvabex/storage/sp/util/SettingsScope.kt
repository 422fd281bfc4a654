package com.alvabex.storage.sp.util

/**
 * The business line and modules a settings item field belongs to, read by
 * BaseSettings.getAllItemDescsNew.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsScope(val business: String = "Others", val modules: Array<String> = [])
