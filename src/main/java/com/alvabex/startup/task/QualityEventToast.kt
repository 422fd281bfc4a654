package com.alvabex.startup.task

import com.alvabex.base.extension.toast
import org.json.JSONObject

/**
 * Debug-only action: shows a quality event and its parameters in a toast.
 */
internal class QualityEventToast(private val event: String, private val params: JSONObject) : () -> Unit {
    override fun invoke() {
        toast("$event $params")
    }
}
