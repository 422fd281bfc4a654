/*
 * Describes one menu entry on top of FunctionItem: a click type of 1, a drawable and a localized
 * label, each read through a getter. Every getter first offers the call to the class-wide fixer,
 * and the built-in value applies only when no fixer is set or the fixer returns null.
 */
package com.alvabex.landscape.video.specific.tier.more.item

import android.content.Context
import com.alvabex.landscape.video.specific.tier.more.FunctionItem
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class DislikeItem(context: Context) : FunctionItem(
    context
) {
    override val clickType: Int
        get() {
            val fix = `__fixer_ly06__`
            return if (fix != null) {
                // The getter name and JVM descriptor identify this call to the fixer. A non-null
                // result's value wins and is cast to Int.
                val fixValue = fix.fix("getClickType", "()I", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Int
                }
                1
            } else 1
        }

    override val iconId: Int
        get() {
            val fix = `__fixer_ly06__`
            if (fix != null) {
                val fixValue = fix.fix("getIconId", "()I", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Int
                }
            }
            return R.drawable.wj
        }

    override val textStr: String
        get() {
            val fix = `__fixer_ly06__`
            if (fix != null) {
                val fixValue = fix.fix("getTextStr", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as String
                }
            }
            return context.getString(R.string.ai5)
        }

    companion object {
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }
}
