/*
 * Shows one collected sticker cell: a thumbnail loaded through AsyncImageView and a select button
 * whose visibility and state the adapter sets. bindData keeps the wrapper and loads the image, and
 * the adapter skips it on payload rebinds.
 */
package com.alvabex.feature.emoticon.collectmanage

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alvabex.emoticon.protocol.ImStickerSelectData
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.image.AsyncImageView
import com.ss.android.article.video.landscape.R

class EmoticonImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image = itemView.findViewById<AsyncImageView>(R.id.sg)
    val selectBtn = itemView.findViewById<ImageView>(R.id.wj)
    private var data: ImStickerSelectData? = null

    fun bindData(data: ImStickerSelectData) {
        this.data = data
        bindImage(data)
    }

    fun bindImage(data: ImStickerSelectData) {
        val sticker = data.sticker
        val thumbImage = sticker?.thumbImage
        // A missing sticker or thumbnail gives a null url, which is still passed to setImage
        // rather than skipped.
        val url = if (sticker != null && thumbImage != null) EmoticonLayoutUtils.getUrl(thumbImage) else null
        image.setImage(com.alvabex.image.Image(url), false)
    }
}
