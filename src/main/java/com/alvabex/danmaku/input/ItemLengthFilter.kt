package com.alvabex.danmaku.input

import android.content.Context
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * Caps the field at maxLength chars after dropping dots and line breaks, with a toast when input
 * is refused or cut.
 */
class ItemLengthFilter(private val maxLength: Int, private val context: Context) : InputFilter {

    companion object {
        // Hot-fix hook
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("filter", "(Ljava/lang/CharSequence;IILandroid/text/Spanned;II)Ljava/lang/CharSequence;",
                    this, arrayOf<Any?>(source, start, end, dest, dstart, dend))
            if (result != null) {
                return result.value as CharSequence?
            }
        }

        // Room left once the replaced range is gone, e.g. maxLength 40, dest length 35, dstart 10,
        // dend 12: 40 - (35 - 2) = 7.
        val keep: Int = this.maxLength - ((if (dest != null) dest.length else 0) - (dend - dstart))
        // Dots and line breaks are stripped from the input
        val text: CharSequence
        if (source is SpannableString) {
            var stripped: CharSequence = source.subSequence(start, end)
            // Remove matches from the end so earlier ranges stay valid
            val matches = Regex("[.\\n]").findAll(stripped).toList()
                    .sortedWith(Comparator<MatchResult> { first, second -> second.range.first - first.range.first })
            for (match in matches) {
                stripped = stripped.replaceRange(match.range, "")
            }
            text = stripped
        } else if (source != null) {
            text = Regex("[.\\n]").replace(source.subSequence(start, end), "")
        } else {
            text = ""
        }

        val length: Int = text.length
        var filtered: CharSequence? = null
        // No room: the empty string rejects the whole insertion.
        if (keep <= 0) {
            ToastUtils.showToast(this.context, XGContextCompat.getString(this.context, R.string.w3, 40))
            filtered = ""
        } else if (keep >= length) {
            // Text shorter than the source range means something was stripped, so the stripped
            // text is used; otherwise null keeps the source as typed.
            if (length < end - start) {
                filtered = text
            }
        } else {
            // Keeps the first keep chars, e.g. keep 3 gives cut 3.
            var cut: Int = keep
            // Do not split a surrogate pair
            if (Character.isHighSurrogate(text[cut - 1])) {
                cut--
                if (cut == 0) {
                    // E.g. keep 1 with an emoji first: cut falls back to 0 and nothing is
                    // inserted.
                    return ""
                }
            }

            // Here keep < length, so cut is below text.length and every cut shows the
            // toast.
            if (cut - text.length < 0) {
                ToastUtils.showToast(this.context, XGContextCompat.getString(this.context, R.string.w3, 40))
            }

            filtered = text.subSequence(0, cut)
        }

        return filtered
    }
}
