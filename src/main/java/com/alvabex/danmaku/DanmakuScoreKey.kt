/*
 * Stateless selector that maps danmaku data to a Comparable key, the item's danmakuScore, for
 * ordering; a fixer result on the object takes precedence.
 */
package com.alvabex.danmaku

import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.danmaku.data.DanmakuItem
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

internal object DanmakuScoreKey : (DanmakuData?) -> Comparable<*>? {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    override fun invoke(danmaku: DanmakuData?) : Comparable<*>? {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("invoke",
                "(Lcom/alvabex/common/meteor/data/DanmakuData;)Ljava/lang/Comparable;",
                this, arrayOf<Any?>(danmaku))
            if (result != null) {
                return result.value as Comparable<*>?
            }
        }
        // Null input, or data that is not a DanmakuItem, gets 0.0, so such entries rank as a zero
        // score.
        return (danmaku as? DanmakuItem)?.danmakuScore ?: 0.0
    }
}
