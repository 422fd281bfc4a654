/*
 * Turns a URLSpan inside editable rich text into a ClickableSpan that sends its URL through
 * RouterManager, then calls an optional listener. The link is drawn underlined and anti-aliased in
 * a color taken from the app resources. The new span takes over the old span's start, end and
 * flags, so the covered text range and span behavior stay the same. Each entry point, including
 * the span's two overrides, first checks its own fixer field and returns early when that gives a
 * non-null result.
 */
package com.alvabex.report.specific.dialog

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.router.RouterManager
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

object SchemeSpanHelper {

    // Hotfix hook; a non-null fix result replaces the method's own behavior.
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    /**
     * Replaces [urlSpan] in [builder] with a clickable span that opens its URL through the router,
     * as long as the router can handle that URL.
     */
    @JvmStatic
    fun setSchemeClickable(
        builder: SpannableStringBuilder,
        urlSpan: URLSpan?,
        listener: View.OnClickListener?
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setSchemeClickable",
                "(Landroid/text/SpannableStringBuilder;Landroid/text/style/URLSpan;Landroid/view/View\$OnClickListener;)V",
                null,
                arrayOf<Any?>(builder, urlSpan, listener)
            ) != null
        ) return
        // Position and flags must be read before the old span is removed, because after removeSpan
        // the builder no longer reports a range for urlSpan.
        val start = builder.getSpanStart(urlSpan)
        val end = builder.getSpanEnd(urlSpan)
        val flags = builder.getSpanFlags(urlSpan)
        if (urlSpan == null) return
        val url = urlSpan.url ?: return
        // When the router cannot open the URL, the plain URLSpan stays in place and the builder is
        // left unchanged.
        if (!RouterManager.canOpen(url)) {
            return
        }
        // The anonymous span captures urlSpan and listener, and it has its own fixer field,
        // separate from the object-level one.
        val clickable = object : ClickableSpan() {
            @Volatile
            private var __fixer_ly06__: IFixer? = null

            override fun onClick(view: View) {
                val fixer = __fixer_ly06__
                if (fixer != null
                    && fixer.fix(
                        "onClick",
                        "(Landroid/view/View;)V",
                        this,
                        arrayOf<Any?>(view)
                    ) != null
                ) return
                //处理点击事件
                if (urlSpan.url != null) {
                    // The router opens the URL first and the listener runs after that call
                    // returns; when the URL is null, neither runs.
                    RouterManager.open(view.context, urlSpan.url)
                    listener?.onClick(`view`)
                }
            }

            override fun updateDrawState(paint: TextPaint) {
                val fixer = __fixer_ly06__
                if (fixer != null
                    && fixer.fix(
                        "updateDrawState",
                        "(Landroid/text/TextPaint;)V",
                        this,
                        arrayOf<Any?>(paint)
                    ) != null
                ) return
                // The color comes from the application context because updateDrawState receives no
                // view or context of its own.
                paint.color = XGContextCompat.getColor(
                    AbsApplication.getAppContext().applicationContext,
                    R.color.fq
                )
                // Assigning flags replaces every flag the paint had, leaving only underline and
                // anti-aliasing set.
                paint.flags = (Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            }
        }
        // Removing before setting leaves the range with only the clickable span, not both the
        // clickable span and the URLSpan.
        builder.removeSpan(urlSpan)
        builder.setSpan(clickable, start, end, flags)
    }
}
