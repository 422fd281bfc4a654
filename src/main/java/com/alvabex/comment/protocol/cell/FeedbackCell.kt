/*
 * Wraps a CommentCell as a feedback list cell with type code 4, unless the companion's fixer
 * returns a different result.
 */
package com.alvabex.comment.protocol.cell

import com.alvabex.comment.protocol.CommentCell
import com.veldavia.builddependencies.fixer.IFixer

class FeedbackCell(private val feedback: CommentCell) : CellData {
    override fun getCellType(): Int {
        val fix = __fixer_ly06__?.fix("getCellType", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else 4
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
