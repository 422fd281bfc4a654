/*
 * An abstract menu entry that supplies its own icon and label, keeps optional click, long-click
 * and status callbacks set after construction, and styles a TextView and ImageView pair passed in
 * by the caller. onClick and onLongClick run the matching callback, restyle the views, and return
 * clickType, or 3 when the action is refused. Styling reads the status callback: its result picks
 * the text color and icon tint, and a disabled item overrides both. Callbacks should be set before
 * binding, since the long-click check and the styling test whether they are set.
 */
package com.alvabex.landscape.video.specific.tier.more

import android.content.Context
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.ss.android.article.video.landscape.R

abstract class FunctionItem(
    val context: Context
) {
    /**
     * Each setter replaces any earlier callback; null means that action is not wired.
     */
    private var onFunctionClick: (() -> Unit)? = null
    private var onFunctionLongClick: (() -> Unit)? = null
    /**
     * When this is null, styling treats the item as status false.
     */
    private var getStatus: (() -> Boolean)? = null

    fun setOnFunctionClick(callback: () -> Unit) {
        onFunctionClick = callback
    }

    fun setOnFunctionLongClick(callback: () -> Unit) {
        onFunctionLongClick = callback
    }

    fun setStatus(status: () -> Boolean) {
        getStatus = status
    }

    abstract val iconId: Int

    abstract val textStr: String

    /** Whether a long click is handled; false by default. */
    open val acceptLongClick: Boolean
        get() = false

    /** Value reported by a click; 3 by default. */
    open val clickType: Int
        get() = 3

    open val isItemDisabled: Boolean
        get() = false

    /**
     * Disabled wins over status: disabled gives l6, otherwise status true gives d6 and false gives
     * fw; e.g. disabled true with status true still yields l6.
     */
    private fun getDrawableTintColorId(disabled: Boolean, status: Boolean): Int {
        var colorId = R.color.fw
        colorId = if (disabled) R.color.l6 else (if (status) R.color.d6 else colorId)
        return colorId
    }

    /**
     * A disabled item returns 3 without running the callback or restyling; otherwise the callback
     * runs first, so the restyle reads the status it may have changed.
     */
    fun onClick(tv: TextView, iv: ImageView): Int {
        if (isItemDisabled) {
            return 3
        }
        onFunctionClick?.invoke()
        updateFunctionStyle(tv, iv)
        return clickType
    }

    /**
     * Needs the item enabled, acceptLongClick true and a long-click callback set; if any check
     * fails it returns 3 and nothing runs.
     */
    fun onLongClick(tv: TextView, iv: ImageView): Int {
        if (isItemDisabled || !acceptLongClick || !isLongClickInitialized()) {
            return 3
        }
        onFunctionLongClick?.invoke()
        updateFunctionStyle(tv, iv)
        return clickType
    }

    protected fun intToBoolean(c: Int): Boolean {
        return c == 1
    }

    protected fun booleanToInt(c: Boolean): Int {
        return if (c) {
            1
        } else {
            0
        }
    }

    /**
     * Status true gives d6 and false gives fs, but a disabled item always gets ft.
     */
    protected fun changeTextColor(tv: TextView?, status: Boolean) {
        var colorId = if (status) {
            R.color.d6
        } else {
            R.color.fs
        }
        colorId = if (isItemDisabled) R.color.ft else colorId

        tv?.setTextColor(context.resources.getColor(colorId))
    }

    /**
     * Only platform or compat vector drawables are tinted; any other drawable leaves the view
     * unchanged, and mutate keeps the tint off other users of the same drawable state.
     */
    protected fun changeIconColor(iv: ImageView?, status: Boolean) {
        if (iv == null) return
        try {
            val drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && iv.drawable is VectorDrawable) {
                val vectorDrawable: VectorDrawable = iv.drawable.mutate() as VectorDrawable
                vectorDrawable.setTint(context.resources.getColor(getDrawableTintColorId(isItemDisabled, status)))
                vectorDrawable
            } else if (iv.drawable is VectorDrawableCompat) {
                val vectorDrawableCompat = iv.drawable.mutate() as VectorDrawableCompat
                vectorDrawableCompat.setTint(context.resources.getColor(getDrawableTintColorId(isItemDisabled, status)))
                vectorDrawableCompat
            } else {
                return
            }
            iv.setImageDrawable(drawable)
        } catch (_: Throwable) {
            // Tinting failures are ignored.
        }
    }

    /**
     * Icon and text are reset from the item first, because setImageResource replaces any drawable
     * tinted earlier; both views are then colored from the getStatus result.
     */
    open fun updateFunctionStyle(tv: TextView, iv: ImageView) {
        iv.setImageResource(iconId)
        tv.text = textStr
        if (isStatusInitialized()) {
            val c = getStatus?.invoke() ?: false
            val colorInt = booleanToInt(c)
            val statusInt = booleanToInt(c)
            if (statusInt != -1) {
                changeTextColor(tv, intToBoolean(statusInt))
            }
            if (colorInt != -1) {
                changeIconColor(iv, intToBoolean(colorInt))
            }
        } else {
            // Without a status callback, both views get the status-false colors.
            changeTextColor(tv, false)
            changeIconColor(iv, false)
        }
    }

    fun isStatusInitialized(): Boolean = getStatus != null

    fun isLongClickInitialized(): Boolean = onFunctionLongClick != null

    fun isAcceptLongClick() = acceptLongClick
}
