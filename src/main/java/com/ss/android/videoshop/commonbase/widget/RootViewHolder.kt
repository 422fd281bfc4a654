/*
 * RecyclerView holder that exposes its item view publicly as root.
 */
package com.ss.android.videoshop.commonbase.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RootViewHolder(val root: View) : RecyclerView.ViewHolder(root)
