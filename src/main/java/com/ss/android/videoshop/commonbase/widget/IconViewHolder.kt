/*
 * RecyclerView holder exposing two image views, each found under the root on first access and then
 * cached.
 */
package com.ss.android.videoshop.commonbase.widget

import android.view.View
import android.widget.ImageView
import com.ss.android.article.video.landscape.R

open class IconViewHolder(root: View) : RootViewHolder(root) {

    val iconLeft by fv<ImageView>(root, R.id.w_)
    val iconRight by fv<ImageView>(root, R.id.we)
}
