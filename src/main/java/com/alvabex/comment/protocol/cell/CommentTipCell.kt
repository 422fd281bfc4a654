/*
 * Represents a tip cell tied to a comment id, with type code 1001, holding a mutable state and a
 * remaining count. Accessors consult the companion's fixer first; otherwise they read or write
 * plain fields.
 */
package com.alvabex.comment.protocol.cell

import com.veldavia.builddependencies.fixer.IFixer

class CommentTipCell(private val commentId: Long) : CellData {
    override fun getCellType(): Int {
        val fix = __fixer_ly06__?.fix("getCellType", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else 1001
    }

    /**
     * Starts at 1, and leftCount starts at -1; no range is checked, so any Int a caller sets is
     * returned unchanged.
     */
    private var state = 1
    private var leftCount = -1

    fun setState(state: Int) {
        val fix = __fixer_ly06__?.fix("setState", "(I)V", this, arrayOf<Any?>(state))
        if (fix != null) {
            return
        }
        this.state = state
    }

    fun getState(): Int {
        val fix = __fixer_ly06__?.fix("getState", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else state
    }

    fun setLeftCount(leftCount: Int) {
        val fix = __fixer_ly06__?.fix("setLeftCount", "(I)V", this, arrayOf<Any?>(leftCount))
        if (fix != null) {
            return
        }
        this.leftCount = leftCount
    }

    fun getLeftCount(): Int {
        val fix = __fixer_ly06__?.fix("getLeftCount", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else leftCount
    }

    fun getCommentId(): Long {
        val fix = __fixer_ly06__?.fix("getCommentId", "()J", this, arrayOf<Any>())
        // commentId is fixed at construction and has no setter.
        return if (fix != null) fix.value as Long else commentId
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
