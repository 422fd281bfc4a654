package com.ss.android.account.event

import android.content.Context

/**
 * One link of an agreement text: the words to link, their colour, and what a tap does (when null,
 * AgreementSpanBuilder opens the page it knows for these words).
 */
class ColorLinkSpan(
    private val color: Int?,
    private val text: String?,
    private val handler: ((Context) -> Unit)? = null
) {
    fun getColor(): Int? = color

    fun getText(): String? = text

    fun getHandler(): ((Context) -> Unit)? = handler
}
