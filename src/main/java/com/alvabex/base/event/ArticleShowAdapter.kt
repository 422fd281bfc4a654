/*
 * Reports each article as shown at most once per adapter. Half a second after an ArticleViewHolder
 * attaches, it checks that the holder still has a layout position and a visible view, then sends
 * the show event and records the article's group id.
 */
package com.alvabex.base.event

import androidx.recyclerview.widget.RecyclerView

abstract class ArticleShowAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Never cleared, so a group id already recorded is skipped for the adapter's whole lifetime.
     */
    private val shownGroupIds = HashSet<Long>()

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (holder is ArticleViewHolder) {
            holder.itemView.postDelayed(object : Runnable {
                override fun run() {
                    val isVisible: Boolean = ViewVisibilityHelper.isViewVisible(holder.itemView)
                    if (holder.getLayoutPosition() > -1 && isVisible) {
                        if (!shownGroupIds.contains(holder.getClientShowArticle()?.mGroupId)) {
                            holder.sendShowEvent(holder.getClientShowArticle())
                            val article = holder.getClientShowArticle() ?: return
                            shownGroupIds.add(article.mGroupId)
                        }
                    }
                }
            }, 500)
        }
    }

}
