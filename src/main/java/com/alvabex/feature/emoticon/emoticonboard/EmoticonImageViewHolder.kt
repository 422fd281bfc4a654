/*
 * Holds one action cell of the emoticon board and binds it by showing the drawable resource that
 * the item's drawableId names.
 */
package com.alvabex.feature.emoticon.emoticonboard

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.emoticon.protocol.EmoticonItemData
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class EmoticonImageViewHolder(view:View) : RecyclerView.ViewHolder(view) {
    private val imageView:ImageView = itemView.findViewById(R.id.sg)

    fun bindData(data:EmoticonItemData) {
        imageView.setImageDrawable(XGContextCompat.getDrawable(itemView.context, data.drawableId))
    }
}
