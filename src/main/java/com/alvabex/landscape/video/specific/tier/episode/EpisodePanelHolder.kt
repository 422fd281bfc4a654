/*
 * Holds the text view of one episode cell, looked up once when the holder is created.
 */
package com.alvabex.landscape.video.specific.tier.episode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.article.video.landscape.R

class EpisodePanelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item_text: TextView = itemView.findViewById<TextView>(R.id.xy)!!
}
