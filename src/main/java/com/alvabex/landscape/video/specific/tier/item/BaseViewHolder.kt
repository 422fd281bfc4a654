/*
 * Common RecyclerView.ViewHolder base that IconViewHolder and TextIconViewHolder extend, adding
 * nothing.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
