/*
 * A LinearLayout that accepts an OnActivityCreatedListener and keeps the latest one in a private
 * field; the listener interface declares no methods, and JvmOverloads generates all three
 * constructor forms.
 */
package com.alvabex.follow.button

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class PreLoadLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var listener: OnActivityCreatedListener? = null
    fun setOnActivityCreatedListener(listener: OnActivityCreatedListener) {
        this.listener = listener
    }

    interface OnActivityCreatedListener {

    }
}
