/*
 * RecyclerView holder with a text view and an image view, each found under root once, on first
 * read.
 */
package com.ss.android.videoshop.commonbase.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.article.video.landscape.R

open class TextIconViewHolder(root: View) : RootViewHolder(root) {
    val text by fv<TextView>(root, R.id.text)
    val icon by fv<ImageView>(root, R.id.icon)
}
