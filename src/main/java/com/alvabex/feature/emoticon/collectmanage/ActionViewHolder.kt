/*
 * Binds the action cell of the sticker grid: the icon comes from the item's drawable resource id,
 * resolved against the cell's context, and the label from its text. EmoticonManageAdapter creates
 * it for view type 1.
 */
package com.alvabex.feature.emoticon.collectmanage

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvabex.emoticon.protocol.EmoticonItemData
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val icon = itemView.findViewById<ImageView>(R.id.sg)
    private val actionText = itemView.findViewById<TextView>(R.id.gl)

    fun bindData(data: EmoticonItemData) {
        icon.setImageDrawable(XGContextCompat.getDrawable(itemView.context, data.drawableId))
        actionText.text = data.text
    }
}
