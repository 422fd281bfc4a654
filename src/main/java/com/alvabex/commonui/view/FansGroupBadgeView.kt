/*
 * Shows a badge made of an asynchronously loaded image with a short text label laid over it. init
 * sizes both children in dp converted to pixels and adds them to this RelativeLayout. bindBadge
 * then only sets the image URL and the label text.
 */
package com.alvabex.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.image.AsyncImageView
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class FansGroupBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val image: AsyncImageView
    private val text: TextView
    private val imageWidth: Int
    private val imageHeight: Int
    private val textWidth: Int
    private val textLeftMargin: Int

    companion object {
        // Hotfix hook, set by name from outside
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    fun bindBadge(url: String?, label: String?) {
        val iFixer = FansGroupBadgeView.__fixer_ly06__
        // A non-null result from the fixer skips the binding below.
        if (iFixer != null && iFixer.fix("bindBadge", "(Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf(url, label)) != null) {
            return
        }
        image.setUrl(url)
        text.setText(label)
    }

    init {
        // Each dip2Px result is truncated to whole pixels by toInt.
        imageWidth = UIUtils.dip2Px(context, 50f).toInt()
        imageHeight = UIUtils.dip2Px(context, 16f).toInt()
        textWidth = UIUtils.dip2Px(context, 27f).toInt()
        textLeftMargin = UIUtils.dip2Px(context, 18f).toInt()

        image = AsyncImageView(context)
        addView(image, imageWidth, imageHeight)

        // The text is added after the image and has no placement rules, so it shares the top-left
        // origin and draws on top of the image.
        text = TextView(context)
        text.apply {
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            setSingleLine()
            setTextColor(ContextCompat.getColor(context, R.color.i))
            gravity = Gravity.CENTER
        }
        // The text box is 27dp wide and starts 18dp in, so it spans 18 to 45dp across the
        // 50dp-wide image and matches the image's 16dp height.
        addView(text, RelativeLayout.LayoutParams(textWidth, imageHeight).apply {
            leftMargin = textLeftMargin
        })
    }
}
