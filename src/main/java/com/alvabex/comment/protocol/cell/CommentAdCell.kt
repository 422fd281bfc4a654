/*
 * Wraps a comment ad as a list cell with type code 3; the companion's fixer, when set and
 * returning a result, supplies the type instead.
 */
package com.alvabex.comment.protocol.cell

import com.alvabex.comment.protocol.CommentAdCell as CommentAd
import com.veldavia.builddependencies.fixer.IFixer

class CommentAdCell(private val commentAd: CommentAd) : CellData {
    override fun getCellType(): Int {
        val fix = __fixer_ly06__?.fix("getCellType", "()I", this, arrayOf<Any>())
        return if (fix != null) fix.value as Int else 3
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
