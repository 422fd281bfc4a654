package com.alvabex.comment.protocol.comment2

/** Whether commenting is closed for the item, the hint for the write box and the message shown on a tap. */
class ManageData(
    val disabled: Boolean = false,
    val hint: String? = null,
    val disabledMessage: String? = null,
)
