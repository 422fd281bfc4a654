package com.alvabex.intent

import android.content.Intent
import android.os.Bundle

/** The intent's extras, or null when they cannot be read (see SafeIntentUtils.getExtrasSafe). */
val Intent.safeExtras: Bundle?
    get() = SafeIntentUtils.getExtras(this)
