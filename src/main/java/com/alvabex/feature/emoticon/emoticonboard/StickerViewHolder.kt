/*
 * Holds one sticker cell: it remembers the last bound sticker and reloads the image only when the
 * thumbnail URI differs, building an Image from the thumbnail's URL and URL list. The auto-play
 * flag is read at load time, so it must be set before bindData.
 */
package com.alvabex.feature.emoticon.emoticonboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.image.AsyncImageView
import com.alvabex.image.Image
import com.ss.android.article.video.landscape.R

class StickerViewHolder(view:View) : RecyclerView.ViewHolder(view) {
    private val stickerImageView:AsyncImageView = itemView.findViewById(R.id.ac3)
    private var sticker:ImSticker? = null
    private var enableAutoPlay:Boolean? = true

    fun getStickerImageView():AsyncImageView {
        return stickerImageView
    }

    fun bindData(data:ImSticker) {
        // Reload the image only when the thumbnail changed
        if (data.thumbImage?.uri != sticker?.thumbImage?.uri) {
            bindImage(data)
        }
        sticker = data
    }

    fun setEnableAutoPlay(enableAutoPlay:Boolean?) {
        this.enableAutoPlay = enableAutoPlay
    }

    fun bindImage(data:ImSticker) {
        val image = Image().also {
            it.url = data.thumbImage?.let(EmoticonLayoutUtils::getUrl)
            it.url_list = data.thumbImage?.let(EmoticonLayoutUtils::getUrlItemList)
        }
        // A null flag counts as off; only true enables auto-play.
        stickerImageView.setImage(image, enableAutoPlay == true)
    }
}
