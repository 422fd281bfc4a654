/*
 * Inserts real newlines into comment text wherever a wrapped line of a TextView ends in a
 * six-character break marker, then sets the text again through the CloseAbleTextViewWrapper. The
 * entry point is breakLine, which needs a measured view, so while the width is still zero it hands
 * the work to a one-shot global layout listener. The scanning is done by breakLineInner, which
 * recurses with the rebuilt text after each insertion.
 */
package com.alvabex.feature.comment.linebreak

import android.text.SpannableStringBuilder
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bytedance.crash.Ensure
import com.alvabex.commonui.view.textview.CloseAbleTextViewWrapper
import com.veldavia.builddependencies.fixer.IFixer

/**
 * 评论自动换行工具类
 * */
object LineBreaker {
    @Volatile
    private var iFixer: IFixer? = null

    /**
     * 手动换行
     * */
    private fun breakLineInner(line: Int, contentView: TextView, replyTextWrapper: CloseAbleTextViewWrapper, text: CharSequence) {
        val fix = iFixer?.fix("breakLineInner", "(ILandroid/widget/TextView;Lcom/alvabex/commonui/view/textview/CloseAbleTextViewWrapper;Ljava/lang/CharSequence;)V", this, arrayOf(line, contentView, replyTextWrapper, text))

        if (fix != null) {
            return
        }

        // A start line at or past lineCount ends the recursion.
        if (line >= contentView.lineCount) {
            return
        }
        for (currentLine in line until contentView.lineCount) {
            kotlin.runCatching {
                // Because lineStart is fixed at 0, firstPart runs from the beginning of the whole
                // text, not from the start of the current line.
                val lineStart = 0
                val lineEnd = contentView.layout.getLineVisibleEnd(currentLine)
                // The last six visible characters of the line are compared with the marker. For
                // example, a visible end of 20 checks indices 14 to 19.
                val checkIndex = lineEnd - 6
                if (checkIndex in 0 until text.length) {
                    // 行尾是换行标记时,在标记前插入换行
                    val breakFlag = text.subSequence(checkIndex, lineEnd).toString()
                    // The marker must not start at the beginning of the line, so a marker already
                    // moved to a new line is not split again. The newline goes in front of the
                    // marker, which pushes the whole marker onto the next line.
                    if (breakFlag == "xgl1n&" && checkIndex > contentView.layout.getLineStart(currentLine)) {
                        val firstPart = text.subSequence(lineStart, checkIndex)
                        val lastPart = text.subSequence(checkIndex, text.length)
                        val replace = SpannableStringBuilder(firstPart)
                        replace.append("\n").append(lastPart)
                        replyTextWrapper.setText(replace, TextView.BufferType.SPANNABLE)
                        // Recursion continues with the rebuilt text, and this return leaves
                        // breakLineInner, so the old text is not scanned any further.
                        breakLineInner(line + 1, contentView, replyTextWrapper, replace)
                        return
                    }
                } else {
                    // An out-of-range checkIndex skips only this line, because this return leaves
                    // the runCatching block and not breakLineInner.
                    return@runCatching
                }
            }.onFailure {
                // An exception on one line is reported through Ensure with the text and the line
                // number, and the loop then goes on to the next line.
                Ensure.ensureNotReachHere(it, "Comment break line error: ${text}", mapOf("line" to currentLine.toString()))
            }
        }
    }

    fun breakLine(
        contentView: TextView?,
        replyTextWrapper: CloseAbleTextViewWrapper?,
        text: CharSequence?
    ) {
        val fix = iFixer?.fix(
            "breakLine",
            "(Landroid/widget/TextView;Lcom/alvabex/commonui/view/textview/CloseAbleTextViewWrapper;Ljava/lang/CharSequence;)V",
            this,
            arrayOf(contentView, replyTextWrapper, text)
        )

        if (fix != null) {
            return
        }

        if (contentView == null || replyTextWrapper == null || text == null) {
            return
        }

        // A zero width means the view has not been laid out yet, so its layout cannot give line
        // ends.
        if (contentView.width > 0) {
            breakLineInner(0, contentView, replyTextWrapper, text)
        } else {
            contentView.viewTreeObserver.addOnGlobalLayoutListener(
                LineBreakLayoutListener(
                    contentView,
                    replyTextWrapper,
                    text
                )
            )
        }
    }

    class LineBreakLayoutListener(
        private val view: TextView,
        private val wrapper: CloseAbleTextViewWrapper,
        private val text: CharSequence
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        companion object {
            @Volatile
            private var iFixer: IFixer? = null
        }

        override fun onGlobalLayout() {
            val fix = iFixer?.fix("onGlobalLayout", "()V", this, arrayOf<Any?>())

            if (fix != null) {
                return
            }

            // The listener removes itself first, so the line breaking runs once and not on every
            // later layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            breakLineInner(0, view, wrapper, text)
        }
    }
}
