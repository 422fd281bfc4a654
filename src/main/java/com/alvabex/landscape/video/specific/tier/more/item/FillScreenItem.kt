/*
 * Describes a menu entry that holds a video layer and supplies click type 3, a drawable, a
 * localized label and a disabled state to FunctionItem. Each getter tries the shared fixer first
 * and uses the built-in value only if the fixer is absent or answers null.
 */
package com.alvabex.landscape.video.specific.tier.more.item

import android.content.Context
import com.alvabex.landscape.video.specific.tier.more.FunctionItem
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class FillScreenItem(context: Context, private val layer: BaseVideoLayer) : FunctionItem(
    context
) {
    override val clickType: Int
        get() {
            val fix = `__fixer_ly06__`
            return if (fix != null) {
                // A non-null fixer result replaces the default, and its value must be an Int or
                // the cast throws.
                val fixValue = fix.fix("getClickType", "()I", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Int
                }
                3
            } else 3
        }

    override val isItemDisabled: Boolean
        get() {
            val fix = `__fixer_ly06__`
            if (fix != null) {
                val fixValue =
                    fix.fix("isItemDisabled", "()Z", this, arrayOf<Any?>())
                if (fixValue != null) {
                    return fixValue.value as Boolean
                }
            }
            // Without a fixer override, the disabled state is exactly what FunctionItem's own
            // getter reports.
            return if (super@FillScreenItem.isItemDisabled) true else false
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
            return R.drawable.wm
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
            // The label is resolved from resources on each read, so it follows the context's
            // current configuration.
            return context.getString(R.string.ai_)
        }

    companion object {
        @Volatile
        private var `__fixer_ly06__`: IFixer? = null
    }
}
