package com.alvabex.storage.sp.util

/**
 * App versions from which a settings item field is valid, and from which it is no longer used.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsVersion(val validVersion: String = "", val invalidVersion: String = "")
