/*
 * Reports ad events flagged as duplicates: when AdEventChecker matches the message, tag and label
 * against duplicateStackList, it builds an EventBody under the ad_event_duplicated_monitor name,
 * adds tag, label and a positive value, and queues it for upload. Unlike the check error path, no
 * dialog is shown and no error code is attached.
 */
package com.alvabex.ad

import com.bytedance.android.ad.event.check.AdEventChecker
import com.bytedance.crash.entity.EventBody
import com.bytedance.crash.upload.EventUploadQueue
import com.bytedance.crash.util.Stack
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONArray

object DuplicateEventReporter {
    // Set by the hotfix framework by name
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Read once from AdDependHolder when the object initializes; it is null when the depend, its
     * extra or the array is absent.
     */
    private var duplicateStackList: JSONArray? = AdDependHolder.getAdDepend()?.extra?.optJSONArray("duplicate_stack_list")
    fun reportDuplicate(errMsg: String?, tag: String?, label: String?, value: Long) {
        val fixer = __fixer_ly06__?.fix("onDuplicate", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V", this, arrayOf<Any?>(errMsg, tag, label, value))
        if (fixer != null) return
        if (AdEventChecker.matches(errMsg, tag, label, duplicateStackList)) {
            val body = EventBody.wrapEnsure(
                StackTraceElement(javaClass.name, "", "", 0),
                Stack.getExceptionStack(RuntimeException("AdEventException")),
                "ad_event_duplicated_monitor",
                "main.ad", true,
                "EnsureNotReachHere", "ad_event_duplicate_log"
            )
            if (!label.isNullOrEmpty()) {
                body.addFilter("label", label)
                body.addCustom("label", label)
            }
            if (!tag.isNullOrEmpty()) {
                body.addCustom("tag", tag)
                body.addFilter("tag", tag)
            }
            if (value > 0) {
                body.addCustom("", "$value")
            }
            EventUploadQueue.enqueue(body)
        }
    }
}
