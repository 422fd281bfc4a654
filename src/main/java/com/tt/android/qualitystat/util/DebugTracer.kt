package com.tt.android.qualitystat.util

import java.util.LinkedList

/**
 * In debug mode, keeps the last calls into the SDK (where they came from and what they carried).
 */
object DebugTracer {
    private const val MAX = 200
    private val records = LinkedList<String>()

    fun record(detail: String = "") {
        val caller = Throwable().stackTrace.getOrNull(2)?.let { "${it.className}.${it.methodName}" } ?: ""
        synchronized(records) {
            records.addLast("$caller $detail".trim())
            if (records.size > MAX) {
                records.removeFirst()
            }
        }
    }
}
