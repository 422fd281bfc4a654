package com.alvabex.feature.video.player.layer.decor.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes the item's root view through getRoot() to subclasses and callers.
 */
open class RootViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    private val root = root

    fun getRoot(): View {
        return root
    }
}
