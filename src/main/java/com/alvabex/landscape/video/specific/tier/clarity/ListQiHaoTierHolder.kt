/*
 * Row holder for the QiHao clarity item. It exposes the member and introduction image views, both
 * found inside itemView, which ClarityAdapter.handleClarityQiHao fills.
 */
package com.alvabex.landscape.video.specific.tier.clarity

import android.view.View
import android.widget.ImageView
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import com.alvabex.landscape.video.specific.tier.item.BaseViewHolder
import com.ss.android.article.video.landscape.R

class ListQiHaoTierHolder(itemView: View) : BaseViewHolder(itemView) {

    val memberIcon: ImageView by FindViewByIdWithParent<ImageView>(itemView, R.id.wb)

    val introductionIcon: ImageView by FindViewByIdWithParent<ImageView>(itemView, R.id.w9)

}
