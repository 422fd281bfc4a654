/*
 * Holds a list item's text and icon views, each found by id under the item's root view through a
 * FindViewByIdWithParent delegate.
 */
package com.alvabex.feature.video.player.layer.decor.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import com.ss.android.article.video.landscape.R

open class TextIconViewHolder(root: View) : RootViewHolder(root) {
    val text: TextView by FindViewByIdWithParent<TextView>(root, R.id.text)

    val icon: ImageView by FindViewByIdWithParent<ImageView>(root, R.id.icon)
}
