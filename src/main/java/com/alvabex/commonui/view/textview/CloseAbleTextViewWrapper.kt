/*
 * A FrameLayout that folds the text of a TextView, supplied through tellTextView, to foldLine
 * lines and animates between the folded and unfolded forms. setText stores the original text and
 * clears cached state, then the next onMeasure lays the text out with no line limit. When it runs
 * past foldLine lines, onMeasure builds a truncated variant ending in a clickable unfold suffix
 * and a full variant ending in a clickable fold suffix, and measures this view with each to record
 * both heights. Clicks on those suffixes run showWithAnimation or closeWithAnimation, which
 * animate this view's layout height between the recorded heights through one animator and one
 * main-looper handler that cancelAnimation clears. Each method first calls __fixer_ly06__ when it
 * is set, and skips its own body when that call returns a non-null result.
 */
package com.alvabex.commonui.view.textview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alvabex.commonui.utils.StaticLayoutCompat
import com.alvabex.commonui.utils.spans.ClickableTextSpan
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * tellTextView must be called before setText, since setText, the fold pass in onMeasure and both
 * animations return early while textView is null.
 */
class CloseAbleTextViewWrapper : FrameLayout {

    companion object {
        /**
         * Shared by every instance and read at the start of every method, so a value set from any
         * thread is seen by the next call.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * Stays null until tellTextView runs.
     */
    private var textView: TextView? = null
    /**
     * Folded variant: the plain input until genCloseTextInCommentMode can lay it out, then the
     * truncated text with the unfold suffix.
     */
    private var closeText: CharSequence? = null
    /**
     * Unfolded variant: the plain input, or the full text with the fold suffix once it has been
     * laid out past foldLine lines and enableClose is true.
     */
    private var showText: CharSequence? = null
    /**
     * Read back from textView.text after onMeasure shows closeText; it stays null until a fold
     * pass finishes, so closeWithAnimation does nothing before then.
     */
    private var collapsedText: CharSequence? = null
    /**
     * Read back from textView.text after onMeasure shows showText; while it is null,
     * showWithAnimation returns without doing anything.
     */
    private var expandedText: CharSequence? = null
    /**
     * Set to -1 by setText and to this view's measuredHeight with the folded text during
     * onMeasure; it is the end value of closeWithAnimation.
     */
    private var collapsedHeight = 0
    /**
     * Set to -1 by setText and to this view's measuredHeight with the unfolded text during
     * onMeasure; it is the end value of showWithAnimation.
     */
    private var expandedHeight = 0
    /**
     * Forces the next onMeasure to run the fold pass even when the width has not changed; it is
     * cleared as soon as that pass starts.
     */
    private var needsRemeasure = false

    /**
     * The animation now running, kept so cancelAnimation can stop it before a new one starts.
     */
    private var animator: Animator? = null
    private var listener: OnShowHideListener? = null

    /**
     * textView.text as read back right after setText, so it is the form the TextView stored for
     * the given buffer type; both variants are built from it.
     */
    private var originalText: CharSequence? = null
    /**
     * Passed to every textView.setText call made here, so the variants keep the caller's buffer
     * type.
     */
    private var bufferType: TextView.BufferType? = null
    /**
     * Text longer than this many lines is folded, and foldLine - 1 is used as the index of the
     * last kept line, so the value must be at least 1.
     */
    private var foldLine = 6
    /**
     * Only its measured width in the TextView's paint is used, as extra room kept free on the last
     * kept line next to the unfold suffix.
     */
    private var extraSpaceText = "ww"

    /**
     * Chooses which variant onMeasure leaves on screen. The two animations flip it, and setFolded
     * changes only the flag.
     */
    private var folded = true
    /**
     * Colour of the fold suffix's click span and of the appearance span on the last two characters
     * of both variants.
     */
    private var appendTextColor = R.color.e.toColor
    /**
     * Runs the start of the expand animation and the work at the end of both animations on the
     * main thread. cancelAnimation drops every pending message.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When false, genShowTextInCommentMode returns the text unchanged, so the unfolded text has no
     * fold suffix.
     */
    private var enableClose = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Keeps the text up to the end of line lineIndex of layout, shortened by the character count
     * that ShortContentTextView.cutLength returns for that line, the suffix, the layout width and
     * extraSpaceWidth, and then appends appendText. For example, with a line end of 120 and a
     * count of 8, characters 0 to 111 are kept before the suffix. It returns null only when
     * textView is null.
     */
    private fun getShowAllText(
        layout: StaticLayout,
        source: CharSequence,
        appendText: CharSequence,
        lineIndex: Int, // 需要getShowAllText层面 添加省略号的layout之前的行数
        extraSpaceWidth: Float
    ): SpannableStringBuilder? {
        var sourceText = source
        var targetLine = lineIndex
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("getShowAllText", "(Landroid/text/StaticLayout;Ljava/lang/CharSequence;Ljava/lang/CharSequence;IF)Landroid/text/SpannableStringBuilder;", this, arrayOf<Any?>(layout, sourceText, appendText, targetLine, extraSpaceWidth))
            if (temp != null) {
                return temp.value as SpannableStringBuilder?
            }
        }
        textView?.run {
            val text = sourceText
            val start = layout.getLineStart(lineIndex)
            val end = layout.getLineEnd(lineIndex)
            // this.paint is the TextView's paint, so widths match what the TextView draws.
            val spannableString = SpannableStringBuilder(text.subSequence(0, end - ShortContentTextView.cutLength(this.paint, appendText, text, start, end, layout.width, extraSpaceWidth)))
            spannableString.append(appendText)
            return spannableString
        }
        return null
    }

    /**
     * Stores the input in closeText first, so every early exit returns the plain text. It replaces
     * that only when the text lays out past foldLine lines and the last kept line ends before the
     * text does. The return value and the closeText field always agree.
     */
    private fun genCloseTextInCommentMode(text: CharSequence): CharSequence? {
        var inputText = text
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("genCloseTextInCommentMode", "(Ljava/lang/CharSequence;)Ljava/lang/CharSequence;", this, arrayOf<Any?>(inputText))
            if (temp != null) {
                return temp.value as CharSequence?
            }
        }
        closeText = text
        // Before the first measure there is no width to lay the text out against.
        if (measuredWidth == 0) {
            return closeText
        }
        return textView?.run {
            // onMeasure has just measured with maxLines unlimited, so this layout's width is the
            // TextView's current text width.
            val layout = layout
            val staticLayout = StaticLayoutCompat.createStaticLayoutCompat(this, text, layout.width, Int.MAX_VALUE)
            // With foldLine 6 and a 9-line layout, line index 5 is the last line kept.
            if (staticLayout.lineCount > foldLine) {
                val lineStart = staticLayout.getLineStart(foldLine - 1)
                val end = staticLayout.getLineEnd(foldLine - 1)
                val streamLength = text.length
                val unfoldText = this@CloseAbleTextViewWrapper.context.getString(R.string.p3)
                // The width of extraSpaceText, reserved beside the suffix so the unfold text does
                // not fill the line to its very edge.
                val extraWidth = Layout.getDesiredWidth(extraSpaceText, 0, extraSpaceText.length, this.paint)
                // end < streamLength means some text falls after the last kept line, so there is
                // something to cut.
                if (end < streamLength && lineStart >= 0) {
                    // The !! holds because this block runs inside textView.run, and that is the
                    // only case in which getShowAllText returns non-null.
                    val spannableString = SpannableString.valueOf(
                        getShowAllText(
                            staticLayout,
                            text,
                            unfoldText,
                            foldLine - 1,
                            extraWidth
                        )!!
                    )
                    // The click span covers the last six characters of the result. Tapping it
                    // expands the text, and both of its colours come from the TextView's current
                    // text colour.
                    spannableString.setSpan(
                        ClickableTextSpan(
                            spannableString.subSequence(spannableString.length - 6, spannableString.length).toString(),
                            object : ClickableTextSpan.OnSpanClickListener {
                                override fun onSpanClick(clickText: String) {
                                    var clickedText = clickText
                                    val fix: IFixer? = __fixer_ly06__
                                    if (fix != null) {
                                        val temp = fix.fix("onSpanClick", "(Ljava/lang/String;)V", this, arrayOf<Any?>(clickedText))
                                        if (temp != null) {
                                            return
                                        }
                                    }
                                    showWithAnimation()
                                }
                            },
                            currentTextColor,
                            currentTextColor
                        ),
                        spannableString.length - 6,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The last two characters keep the TextView's text size but take
                    // appendTextColor; the family and style arguments are null and 0.
                    spannableString.setSpan(
                        TextAppearanceSpan(null, 0, this.textSize.toInt(), ColorStateList.valueOf(appendTextColor), null),
                        spannableString.length - 2,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    closeText = spannableString
                }
            }
            closeText
        } ?: closeText
    }

    /**
     * 判断当前最后一行是否能放得下appendText
     */
    private fun isLastLineCanHoldAppendStr(
        layout: StaticLayout,
        source: CharSequence,
        appendText: CharSequence,
        extraSpaceWidth: Float
    ): Boolean {
        // Subtracts the desired width of the layout's last line from the layout width. It returns
        // whether what is left is more than the suffix width plus extraSpaceWidth. For example, a
        // width of 1000 with a last line of 700 leaves 300, which holds a suffix of 250 plus 0, so
        // the result is true. It returns true when the line bounds make no sense and false when
        // textView is null.
        var sourceText = source
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("isLastLineCanHoldAppendStr", "(Landroid/text/StaticLayout;Ljava/lang/CharSequence;Ljava/lang/CharSequence;F)Z", this, arrayOf<Any?>(layout, sourceText, appendText, extraSpaceWidth))
            if (temp != null) {
                return temp.value as Boolean
            }
        }
        textView?.run {
            val lineNum = layout.lineCount
            val lastLine = lineNum - 1
            val lineStart = layout.getLineStart(lastLine)
            val lineEnd = layout.getLineEnd(lastLine)
            // A negative start, an end past the text or an empty line cannot be measured, so the
            // longer suffix is kept.
            if (lineStart < 0 || lineEnd > source.length || lineEnd <= lineStart) {
                return true
            }
            return layout.width - Layout.getDesiredWidth(source, lineStart, lineEnd, this.paint) > Layout.getDesiredWidth(appendText, this.paint) + extraSpaceWidth
        }
        return false
    }

    /**
     * Stores the input in showText first and returns it unchanged before layout or when
     * enableClose is false. Past foldLine lines, it appends R.string.p5 when that string fits on
     * the last line and R.string.p4 otherwise, with no truncation. It then spans the tail so that
     * tapping it folds the text.
     */
    private fun genShowTextInCommentMode(text: CharSequence): CharSequence? {
        var inputText = text
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("genShowTextInCommentMode", "(Ljava/lang/CharSequence;)Ljava/lang/CharSequence;", this, arrayOf<Any?>(inputText))
            if (temp != null) {
                return temp.value as CharSequence?
            }
        }
        showText = text
        if (measuredWidth == 0) {
            return showText
        }
        if (!enableClose) {
            return showText
        }
        return textView?.run {
            val layout = layout
            val staticLayout = StaticLayoutCompat.createStaticLayoutCompat(this, text, layout.width, Int.MAX_VALUE)
            // clickLength sets how many trailing characters the click span covers: 5 with the
            // first suffix and 2 with the fallback.
            if (staticLayout.lineCount > foldLine) {
                // length of the clickable tail of the appended text
                var clickLength = 5
                var foldCommentHud = this@CloseAbleTextViewWrapper.context.getString(R.string.p5)
                // No extra width is reserved here, unlike the folded variant.
                if (!isLastLineCanHoldAppendStr(staticLayout, text, foldCommentHud, 0f)) {
                    foldCommentHud = this@CloseAbleTextViewWrapper.context.getString(R.string.p4)
                    clickLength = 2
                }
                // The whole text is kept and the chosen suffix is added after it.
                val spannableString = SpannableString.valueOf(SpannableStringBuilder(text).append(foldCommentHud))
                // Both colours of this click span are appendTextColor, and a tap calls
                // closeWithAnimation.
                spannableString.setSpan(
                    ClickableTextSpan(
                        spannableString.subSequence(spannableString.length - 2, spannableString.length).toString(),
                        object : ClickableTextSpan.OnSpanClickListener {
                            override fun onSpanClick(clickText: String) {
                                var clickedText = clickText
                                val fix: IFixer? = __fixer_ly06__
                                if (fix != null) {
                                    val temp = fix.fix("onSpanClick", "(Ljava/lang/String;)V", this, arrayOf<Any?>(clickedText))
                                    if (temp != null) {
                                        return
                                    }
                                }
                                closeWithAnimation()
                            }
                        },
                        appendTextColor,
                        appendTextColor
                    ),
                    spannableString.length - clickLength,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The same two-character appearance span as in the folded variant.
                spannableString.setSpan(
                    TextAppearanceSpan(null, 0, this.textSize.toInt(), ColorStateList.valueOf(appendTextColor), null),
                    spannableString.length - 2,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                showText = spannableString
            }
            showText
        } ?: showText
    }

    /**
     * Animator.cancel runs onAnimationCancel and then onAnimationEnd. Clearing the handler
     * afterwards also drops the runnable that onAnimationEnd posts, so a cancelled animation
     * cannot later reset the height or the text.
     */
    private fun cancelAnimation() {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("cancelAnimation", "()V", this, arrayOf<Any?>())
            if (temp != null) {
                return
            }
        }
        animator?.cancel()
        animator = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Pins this view's height to its current value before showing the longer text, so the view
     * does not jump to full size. It posts the animation from the current height to expandedHeight
     * and goes back to WRAP_CONTENT when the animation ends. It does nothing until onMeasure has
     * recorded expandedText.
     */
    private fun showWithAnimation() {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("showWithAnimation", "()V", this, arrayOf<Any?>())
            if (temp != null) {
                return
            }
        }
        // Values are read before cancelAnimation so the animation uses what the last fold pass
        // recorded.
        val textView = textView ?: return
        val text = expandedText ?: return
        val bt = bufferType
        val targetHeight = expandedHeight

        cancelAnimation()
        folded = false
        // The listener is told before any height change.
        listener?.onShow()
        layoutParams?.height = this.height
        textView.setText(text, bt)
        // Posting lets the text change be handled first, and the start height is read when the
        // runnable runs.
        handler.post {
            val fix: IFixer? = __fixer_ly06__
            if (fix != null) {
                val temp = fix.fix("run", "()V", this, arrayOf<Any?>())
                if (temp != null) {
                    return@post
                }
            }
            // For example, from 300 to 900 px. Each frame writes the value into
            // layoutParams.height and requests layout.
            val animator = ValueAnimator.ofInt(this.height, targetHeight)
            animator.addUpdateListener {
                val fix: IFixer? = __fixer_ly06__
                if (fix != null) {
                    val temp = fix.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, arrayOf<Any?>(it))
                    if (temp != null) {
                        return@addUpdateListener
                    }
                }
                val value = it.animatedValue as Int
                layoutParams?.let { params ->
                    params.height = value
                    requestLayout()
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // The WRAP_CONTENT reset is posted, so cancelAnimation's handler clear can still
                // drop it.
                override fun onAnimationEnd(animation: Animator) {
                    val fix: IFixer? = __fixer_ly06__
                    if (fix != null) {
                        val temp = fix.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, arrayOf<Any?>(animation))
                        if (temp != null) {
                            return
                        }
                    }
                    handler.post {
                        val fix: IFixer? = __fixer_ly06__
                        if (fix != null) {
                            val temp = fix.fix("run", "()V", this, arrayOf<Any?>())
                            if (temp != null) {
                                return@post
                            }
                        }
                        layoutParams?.height = LayoutParams.WRAP_CONTENT
                    }
                }

                // Cancelling snaps straight to WRAP_CONTENT so the view is never left at a height
                // between the two.
                override fun onAnimationCancel(animation: Animator) {
                    val fix: IFixer? = __fixer_ly06__
                    if (fix != null) {
                        val temp = fix.fix("onAnimationCancel", "(Landroid/animation/Animator;)V", this, arrayOf<Any?>(animation))
                        if (temp != null) {
                            return
                        }
                    }
                    layoutParams?.let { params ->
                        params.height = LayoutParams.WRAP_CONTENT
                        requestLayout()
                    }
                }

                override fun onAnimationStart(animation: Animator) {}
            })

            animator.start()
            // Stored only once the animation starts; until then cancelAnimation has only the
            // handler to clear.
            this.animator = animator
        }
    }

    /**
     * The reverse of showWithAnimation. The full text stays while the height shrinks from the
     * current value to collapsedHeight and is clipped, and collapsedText replaces it only on end
     * or cancel. The animation starts right away with no post, and nothing happens before
     * onMeasure has recorded collapsedText.
     */
    private fun closeWithAnimation() {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("closeWithAnimation", "()V", this, arrayOf<Any?>())
            if (temp != null) {
                return
            }
        }
        val textView = textView ?: return
        val text = collapsedText ?: return
        val bt = bufferType
        val targetHeight = collapsedHeight

        cancelAnimation()
        folded = true
        listener?.onHide()
        // For example, from 900 to 300 px.
        val animator = ValueAnimator.ofInt(this.height, targetHeight)
        animator.addUpdateListener {
            val fix: IFixer? = __fixer_ly06__
            if (fix != null) {
                val temp = fix.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, arrayOf<Any?>(it))
                if (temp != null) {
                    return@addUpdateListener
                }
            }
            val value = it.animatedValue as Int
            layoutParams?.let { params ->
                params.height = value
                requestLayout()
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                val fix: IFixer? = __fixer_ly06__
                if (fix != null) {
                    val temp = fix.fix("onAnimationRepeat", "(Landroid/animation/Animator;)V", this, arrayOf<Any?>(animation))
                    if (temp != null) {
                        return
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
                val fix: IFixer? = __fixer_ly06__
                if (fix != null) {
                    val temp = fix.fix("onAnimationStart", "(Landroid/animation/Animator;)V", this, arrayOf<Any?>(animation))
                    if (temp != null) {
                        return
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                val fix: IFixer? = __fixer_ly06__
                if (fix != null) {
                    val temp = fix.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, arrayOf<Any?>(animation))
                    if (temp != null) {
                        return
                    }
                }
                handler.post {
                    val fix: IFixer? = __fixer_ly06__
                    if (fix != null) {
                        val temp = fix.fix("run", "()V", this, arrayOf<Any?>())
                        if (temp != null) {
                            return@post
                        }
                    }
                    // The text is swapped before the height goes back to WRAP_CONTENT, so the view
                    // wraps the folded text.
                    textView.setText(text, bt)
                    layoutParams?.height = LayoutParams.WRAP_CONTENT
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                val fix: IFixer? = __fixer_ly06__
                if (fix != null) {
                    val temp = fix.fix("onAnimationCancel", "(Landroid/animation/Animator;)V", this, arrayOf<Any?>(animation))
                    if (temp != null) {
                        return
                    }
                }
                // A cancelled close still leaves the folded text on screen.
                textView.setText(text, bt)
                layoutParams?.let { params ->
                    params.height = LayoutParams.WRAP_CONTENT
                    requestLayout()
                }
            }

        })

        animator.start()
        this.animator = animator
    }

    /**
     * 在API 23及以上使用简单的断行策略
     */
    fun setSimpleBreakStrategyCompat() {
        // breakStrategy exists on the TextView from API 23 (M) on. This does nothing before
        // tellTextView or on older devices, and existing variants are not rebuilt.
        var targetView = textView
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setSimpleBreakStrategyCompat", "()V", this, arrayOf<Any?>())
            if (temp != null) {
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            targetView?.run { breakStrategy = Layout.BREAK_STRATEGY_SIMPLE }
        }
    }

    // 传入tv
    fun tellTextView(textView: TextView) {
        // Only stores the reference. Text given to setText before this call is dropped.
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("tellTextView", "(Landroid/widget/TextView;)V", this, arrayOf<Any?>(textView))
            if (temp != null) {
                return
            }
        }
        this.textView = textView
    }

    /**
     * Cancels any animation first so no pending callback can overwrite the new text. It clears
     * both variants and sets both heights to -1, then lifts maxLines so the fold pass sees every
     * line. needsRemeasure and requestLayout make the next onMeasure rebuild everything for the
     * new text.
     */
    fun setText(text: CharSequence?, bt: TextView.BufferType?) {
        var newText = text
        var newBufferType = bt
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setText", "(Ljava/lang/CharSequence;Landroid/widget/TextView\$BufferType;)V", this, arrayOf<Any?>(newText, newBufferType))
            if (temp != null) {
                return
            }
        }
        val textView = textView ?: return

        cancelAnimation()
        this.layoutParams?.height = LayoutParams.WRAP_CONTENT
        textView.layoutParams?.height = LayoutParams.WRAP_CONTENT
        textView.maxLines = Int.MAX_VALUE
        needsRemeasure = true
        closeText = null
        showText = null

        collapsedText = null
        expandedText = null
        collapsedHeight = -1
        expandedHeight = -1

        bufferType = bt
        textView.setText(newText, newBufferType)
        originalText = textView.text

        requestLayout()
    }

    /**
     * Stops the animator and drops posted runnables so none of them changes the height or text of
     * a detached view.
     */
    override fun onDetachedFromWindow() {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("onDetachedFromWindow", "()V", this, arrayOf<Any?>())
            if (temp != null) {
                return
            }
        }
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * The first super.onMeasure always runs. The fold pass runs only after setText or a width
     * change, and then measures up to four more times. Each pass records both heights and ends
     * measured with the text on screen, so the final dimensions match the text that is shown.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("onMeasure", "(II)V", this, arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec))
            if (temp != null) {
                return
            }
        }
        // Captured before super.onMeasure so a width change can be detected.
        val lastWidth = measuredWidth

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth
        val textView = textView
        val originalText = originalText
        // If the view is GONE, has no text or TextView, or nothing changed, it keeps the plain
        // measurement.
        if (visibility == View.GONE || originalText == null || textView == null || (!needsRemeasure && lastWidth == measuredWidth)) {
            return
        }

        needsRemeasure = false
        // Earlier passes may have left a folded variant in the TextView, so the limit is lifted
        // and the view measured again to count every line.
        textView.maxLines = Int.MAX_VALUE

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Text within foldLine lines is left as it is, with no suffix, and the heights stay -1.
        if (textView.lineCount <= foldLine) {
            return
        }

        // Both are called for their side effect on closeText and showText, and both start from the
        // original text.
        genCloseTextInCommentMode(originalText)
        genShowTextInCommentMode(originalText)

        showText?.run {
            closeText?.run {

                // Measuring with the folded variant gives the height the close animation ends at.
                textView.setText(this, bufferType)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                collapsedHeight = measuredHeight
                collapsedText = textView.text

                // Measuring with the unfolded variant gives the height the expand animation ends
                // at.
                textView.setText(showText, bufferType)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                expandedHeight = measuredHeight
                expandedText = textView.text
                // Leaves on screen the variant that matches folded.
                textView.setText(if (folded) closeText else showText, bufferType)

                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Used only when the variants are next built, after setText or a width change.
     */
    fun setAppendTextColor(color: Int) {
        var value = color
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setAppendTextColor", "(I)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        appendTextColor = value
    }

    /**
     * Read only by genShowTextInCommentMode, so it applies from the next fold pass.
     */
    fun setEnableClose(enable: Boolean) {
        var value = enable
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setEnableClose", "(Z)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        enableClose = value
    }

    /**
     * Its width is used from the next fold pass.
     */
    fun setExtraSpaceText(extraSpaceText: String) {
        var value = extraSpaceText
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setExtraSpaceText", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        this.extraSpaceText = value
    }

    /**
     * Does not request layout, so it applies on the next setText or width change.
     */
    fun setFoldLine(lineNum: Int) {
        var value = lineNum
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setFoldLine", "(I)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        foldLine = value
    }

    /**
     * Neither swaps the text nor animates; onMeasure uses the flag the next time the fold pass
     * runs.
     */
    fun setFolded(folded: Boolean) {
        var value = folded
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setFolded", "(Z)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        this.folded = value
    }

    /**
     * The listener is called at the start of each animation, once the animation's recorded text
     * and height have been found.
     */
    fun setListener(listener: OnShowHideListener?) {
        var value = listener
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setListener", "(Lcom/alvabex/commonui/view/textview/CloseAbleTextViewWrapper\$Listener;)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        this.listener = value
    }

    /**
     * The buffer type is passed as null, so that is what later setText calls receive.
     */
    fun setText(text: CharSequence?) {
        var value = text
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val temp = fix.fix("setText", "(Ljava/lang/CharSequence;)V", this, arrayOf<Any?>(value))
            if (temp != null) {
                return
            }
        }
        setText(value, null)
    }

    /**
     * onShow (text unfolded) and onHide (text folded) fire when the animation begins, before the
     * height changes.
     */
    interface OnShowHideListener {
        fun onShow()
        fun onHide()
    }

    /**
     * The same callbacks under the name some callers use.
     */
    interface Listener : OnShowHideListener
}
