/*
 * A single tab that inflates its layout and fills in the title. It switches between a selected
 * look (indicator drawable, bold text) and an unselected look (indicator colour, normal text).
 */
package com.alvabex.commonui.uikit.bar

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class TabItemView(context: Context, title: String) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.df, this)
    }

    private var selected = false
    private var titleView: XGTextView? = null
    private var indicator: View? = null

    /**
     * This block must come after the property declarations, because their null initialisers run in
     * source order and would overwrite views looked up any earlier; it also needs the layout
     * inflated by the first block.
     */
    init {
        titleView = findViewById(R.id.ai7)
        indicator = findViewById(R.id.aie)
        titleView?.text = title
    }

    fun onSelected() {
        selected = true
        indicator?.setBackgroundResource(R.drawable.hw)
        titleView?.setTextColor(XGContextCompat.getColor(context, R.color.fw))
        titleView?.setTypeface(Typeface.DEFAULT_BOLD)
    }

    fun reset() {
        selected = false
        indicator?.setBackgroundColor(XGContextCompat.getColor(context, R.color.s9))
        titleView?.setTextColor(XGContextCompat.getColor(context, R.color.fw))
        titleView?.setTypeface(Typeface.DEFAULT)
    }
}
