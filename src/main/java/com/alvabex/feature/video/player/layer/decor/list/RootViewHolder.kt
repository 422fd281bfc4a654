package com.alvabex.feature.video.player.layer.decor.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes the item's root view as root (getRoot() from Java) to subclasses and callers.
 */
open class RootViewHolder(val root: View) : RecyclerView.ViewHolder(root)
