/*
 * An editable search field that hands font type and line height to a FontScaleHelper built from
 * the view's attributes. Both attribute-taking constructors build the helper, and the one-argument
 * constructor reaches it through the two-argument one. getView returns this same instance, so code
 * that holds only ISearchEditText can reach the concrete view.
 */
package com.alvabex.commonui.uikit.bar.searchbar

import android.content.Context
import android.util.AttributeSet
import com.alvabex.commonui.uikit.basic.FontScaleHelper
import com.alvabex.commonui.view.SafetyEditText

class XGSearchEditText : SafetyEditText, ISearchEditText {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFontTypeHelper(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFontTypeHelper(attrs)
    }

    /**
     * Declared after the constructors, but its null initializer runs before each constructor body,
     * so the helper assigned in initFontTypeHelper is not overwritten.
     */
    private var fontHelper: FontScaleHelper? = null

    private fun initFontTypeHelper(attrs: AttributeSet?) {
        fontHelper = FontScaleHelper(context, this)
        fontHelper?.initFontAttrs(attrs)
    }

    override fun getFontType(): Int? = fontHelper?.getFontType()

    fun setLineHeightCompat(lineHeight: Int) {
        fontHelper?.setLineHeightCompat(lineHeight)
    }

    override fun setFontType(fontType: Int) {
        fontHelper?.setFontType(fontType)
    }

    override fun getView(): XGSearchEditText {
        return this
    }
}
