/*
 * Stateless predicate over danmaku data: it returns true for layer type 2004 or a fake
 * DanmakuItem, and false for null and everything else, unless the object's fixer returns a Boolean
 * first.
 */
package com.alvabex.danmaku

import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.danmaku.data.DanmakuItem
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

internal object DanmakuItemFilter: (DanmakuData?) -> Boolean {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    override fun invoke(danmaku: DanmakuData?): Boolean {
        val fixer: IFixer? = __fixer_ly06__
        if (fixer != null) {
            val result: FixerResult? = fixer.fix("invoke", "(Lcom/alvabex/common/meteor/data/DanmakuData;)Z", this,
                arrayOf<Any?>(danmaku))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // layer type 2004, or a DanmakuItem flagged as fake
        return danmaku?.layerType == 2004
                || ((danmaku as? DanmakuItem)?.isFake == true)
    }
}
