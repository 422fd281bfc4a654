/*
 * Holds a comment style number, which is 1 until setStyle is called, and a first top padding of
 * 16. Each value is read through the shared fixer hook before falling back to the stored value,
 * and setStyle skips its write when the hook returns a non-null result.
 */
package com.alvabex.comment.protocol.preload.style

import com.veldavia.builddependencies.fixer.IFixer

class CommentStyle {
    private var style: Int = 1

    private var defaultStyle: Int = -1

    /**
     * The property is a val with a custom getter, so field always holds the initializer's 16 and
     * only the hook can report a different padding.
     */
    val firstTopPadding: Int = 16
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                // The hook key is the JVM getter name, getFirstTopPadding, not the Kotlin property
                // name.
                val result = fixer.fix("getFirstTopPadding", "()I", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as Int
                }
            }
            return field
        }

    fun getStyle(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getStyle", "()I", this, arrayOf<Any?>())
            if (result != null) {
                return result.value as Int
            }
        }
        return this.style
    }

    fun setStyle(style: Int) {
        val fixer = __fixer_ly06__
        // As in the getters, any non-null hook result means the new style is not stored.
        if (fixer != null && fixer.fix("setStyle", "(I)V", this, arrayOf<Any?>(style)) != null) {
            return
        }
        this.style = style
    }

    companion object {
        // Hot-fix hook; when set, it may take over any method call of this class.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
