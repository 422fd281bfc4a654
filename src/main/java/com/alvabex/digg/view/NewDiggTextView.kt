/*
 * Text view whose colors come from a map of digg state types to color resource ids. Init reads
 * three resource ids from XML and registers them under the diggCount, digg and undigg types. It
 * then shows the un-digg color and a fixed string. The getters resolve a color by trying the map
 * entry first, then a field, then a fixed resource.
 */
package com.alvabex.digg.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alvabex.digg.DiggState
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class NewDiggTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var firstStateColorRes : Int? = null
    private var secondStateColorRes : Int? = null
    private var thirdStateColorRes : Int? = null
    private var diggColor : Int? = null
    private var unDiggColor : Int? = null

    /**
     * Values are resource ids, not color ints; they are resolved only in the getters.
     */
    private val stateColors = HashMap<Int, Int>()

    init {
        stateColors.clear()
        initAttrs(attrs)
        firstStateColorRes?.let {
            registerStateColor(DiggState.types.diggCount, it)
        }
        secondStateColorRes?.let {
            registerStateColor(DiggState.types.digg, it)
        }
        thirdStateColorRes?.let {
            registerStateColor(DiggState.types.undigg, it)
        }
        // Without attrs the map is empty, so this falls back to R.color.e.
        setTextColor(getUnDiggTextColor(context))
        text = context.resources?.getString(R.string.qo)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.DiggTextView)
            // getResourceId returns the given default when an attribute is absent, so with attrs
            // present all three ids are non-null.
            firstStateColorRes = typeArray.getResourceId(R.styleable.DiggTextView_diggFirstStateColor, R.color.h)
            secondStateColorRes = typeArray.getResourceId(R.styleable.DiggTextView_diggSecondStateColor, R.color.e)
            thirdStateColorRes = typeArray.getResourceId(R.styleable.DiggTextView_diggThirdStateColor, R.color.h)
            typeArray.recycle()
        }
    }

    /**
     * Replaces any earlier color for the same state type and returns this, so calls can be
     * chained.
     */
    fun registerStateColor(stateType: Int, color: Int): NewDiggTextView {
        stateColors[stateType] = color
        return this
    }

    fun getDiggTextColor(context: Context?): Int {
        // The digg color is read from the diggCount entry; by default that entry holds R.color.h
        // from the first XML attribute.
        return XGContextCompat.getColor(context, stateColors[DiggState.types.diggCount] ?: diggColor ?: R.color.h)
    }

    fun getUnDiggTextColor(context: Context?): Int {
        // The un-digg color is read from the digg entry, not undigg, so the third registered color
        // never reaches either getter.
        return XGContextCompat.getColor(context, stateColors[DiggState.types.digg] ?: unDiggColor ?: R.color.e)
    }
}
