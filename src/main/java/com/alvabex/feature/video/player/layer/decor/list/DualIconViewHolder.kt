package com.alvabex.feature.video.player.layer.decor.list

import android.view.View
import android.widget.ImageView
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import com.ss.android.article.video.landscape.R

open class DualIconViewHolder(root: View) : RootViewHolder(root) {
    /**
     * Both icons are looked up under the root view by id through a FindViewByIdWithParent delegate.
     */
    val iconLeft: ImageView by FindViewByIdWithParent<ImageView>(root, R.id.w_)

    val iconRight: ImageView by FindViewByIdWithParent<ImageView>(root, R.id.we)
}
