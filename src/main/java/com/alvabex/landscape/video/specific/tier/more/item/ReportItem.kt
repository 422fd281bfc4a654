/*
 * Supplies a menu entry with click type 1, a drawable and a localized label to FunctionItem. Every
 * getter asks the companion's fixer first, passing the getter name and JVM descriptor, and returns
 * the fixer's value when it is non-null; otherwise it returns the hard-coded default.
 */
package com.alvabex.landscape.video.specific.tier.more.item

import android.content.Context
import com.alvabex.landscape.video.specific.tier.more.FunctionItem
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class ReportItem(context: Context) : FunctionItem(
    context
) {
    override val clickType: Int
        get() {
            val fix = `__fixer_ly06__`
            return if (fix != null) {
                val fixValue = fix.fix("getClickType", "()I", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Int
                }
                // Reached when a fixer exists but declines this call.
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
            return R.drawable.wt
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
            return context.getString(R.string.aib)
        }

    companion object {
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }
}
