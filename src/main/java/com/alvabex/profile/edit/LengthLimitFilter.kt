package com.alvabex.profile.edit

import android.text.InputFilter
import android.text.Spanned

/**
 * @param excludedText 不需要过滤的文案
 * @param maxLength 最长输入长度
 * @param onLimitExceeded 超出字数时的回调
 */
class LengthLimitFilter(
    private val excludedText: String?,
    private val maxLength: Int,
    private val onLimitExceeded: (() -> Unit)?
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Text equal to excludedText is accepted whatever its length.
        if (source == excludedText) {
            return null
        }
        // 考虑 dstart 中间插入的情况，end - start 是实际 insert 的字的长度
        // dend - dstart 是中间 delete 的字符的长度
        val keep = maxLength - (dest.length - (dend - dstart))

        // Example: maxLength 10 and dest length 8 with 2 chars replaced gives keep = 10 - 6 = 4.
        // Deletions have empty source, so they never fire the callback.
        if (keep <= 0) {
            if (source.isNotEmpty()) {
                // 0 - 长度已经达到 maxLength
                onLimitExceeded?.invoke()
            }
            return ""
        } else if (keep >= end - start) {
            // 1 - 不发生超长所以全部接受
            return null // keep original
        } else {
            // 2 - 发生了超长，过滤超长的char
            // 防止emoji半码等情况出现
            val valueKeep = start + keep

            // If the cut would end on a high surrogate, that char is dropped too, so no half emoji
            // is kept.
            return if (Character.isHighSurrogate(source[valueKeep -1])) {
                if (valueKeep - 1 == start) "" else source.subSequence(start, valueKeep - 1)
            } else {
                source.subSequence(start, valueKeep)
            }
        }
    }
}
