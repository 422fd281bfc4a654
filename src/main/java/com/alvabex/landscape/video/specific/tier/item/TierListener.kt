package com.alvabex.landscape.video.specific.tier.item

import com.veldavia.builddependencies.fixer.IFixer

interface TierListener {

    /**
     * The "apply to all videos" box was switched. Empty by default, so implementers override only
     * the events they need.
     */
    fun onApplyAllSwitch(switched: Boolean) {
    }

    fun onItemClick(itemData: TierItem) {
        val fixer = __fixer_ly06__
        // No target is passed; the listener itself goes in as the first argument. Unpatched, this
        // does nothing.
        if (fixer != null && fixer.fix("onItemClick", "(Lcom/alvabex/landscape/video/specific/tier/base/ListUIListener;Lcom/alvabex/landscape/video/specific/tier/base/ListItemBean;)V", null, arrayOf(this, itemData)) != null) {
            return
        }
    }

    companion object {
        // Hotfix hook for the default implementations.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
