package com.alvabex.intent

import android.content.Intent
import android.os.Bundle

/** The intent's extras, or null when they cannot be read (see SafeIntentUtils.getExtrasSafe). */
val Intent.safeExtras: Bundle?
    get() = SafeIntentUtils.getExtras(this)

/** See SafeIntentUtils.getSerializableExtraSafe. */
fun Intent.getSerializableExtraSafe(name: String): java.io.Serializable? = SafeIntentUtils.getSerializableExtraSafe(this, name)

/** See SafeIntentUtils.getIntExtraSafe. */
fun Intent.getIntExtraSafe(name: String, defaultValue: Int): Int = SafeIntentUtils.getIntExtraSafe(this, name, defaultValue)
