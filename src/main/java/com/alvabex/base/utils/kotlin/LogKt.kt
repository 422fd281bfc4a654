package com.alvabex.base.utils.kotlin

// Intentionally a no-op.
internal fun Any.logD(msg: String) {
}
