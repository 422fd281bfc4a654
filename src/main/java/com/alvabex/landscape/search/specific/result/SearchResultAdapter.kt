/*
 * Backs a RecyclerView of search results, one card per SearchFeedItem. Each item's cardType
 * becomes the view type, which picks the layout and holder class. Binding then dispatches on the
 * holder's class and casts the item to the card data that holder takes. setData replaces the list
 * and appendData extends it, each sending the matching change notice. Attach and recycle events
 * reach holders only while the callback reports the current tab, and updateTargetHolder tells
 * callers whether the card at a position shows a given article, episode or user.
 */
package com.alvabex.landscape.search.specific.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.base.event.ArticleShowAdapter
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.specific.model.SearchLvCardData
import com.alvabex.landscape.search.specific.model.SearchPgcCardData
import com.alvabex.landscape.search.specific.model.SearchSVCardData
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class SearchResultAdapter(
    private val mContext: Context,
    private val searchProtocol: SearchResultListCtx?,
    private val playListViewContext: ISearchResultCallback,
) : ArticleShowAdapter<BaseSearchResultViewHolder>() {

    companion object {
        // Hotfix hook: when a patch is installed, patched methods return the patch's result instead.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * setData and appendData are the only writers of this list here, and both notify the adapter
     * afterwards, so the row count and the bound data stay in step.
     */
    private val mDataList: MutableList<SearchFeedItem> = ArrayList()

    /**
     * Returns the backing list itself, not a copy, so later setData or appendData changes show
     * through a reference taken earlier.
     */
    val dataList: List<SearchFeedItem>
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getDataList", "()Ljava/util/List;", this, arrayOf<Any?>())
                if (result != null) return result.value as List<SearchFeedItem>
            }
            return mDataList
        }

    override fun getItemViewType(position: Int): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getItemViewType",
                "(I)I",
                this,
                arrayOf<Any?>(position)
            )
            if (result != null) return result.value as Int
        }
        // The card type doubles as the view type handed to onCreateViewHolder; position must be
        // below getItemCount.
        return mDataList[position].cardType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchResultViewHolder {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result =
                fixer.fix(
                    "onCreateViewHolder",
                    "(Landroid/view/ViewGroup;I)Lcom/alvabex/landscape/search/specific/result/BaseSearchResultViewHolder;",
                    this,
                    arrayOf<Any?>(parent, viewType)
                )
            if (result != null) return result.value as BaseSearchResultViewHolder
        }

        // Types 6 and 7 share one layout and holder, and 8 has its own. Every other value falls
        // back to the play-list holder, so an unknown type still gets a view.
        return when (viewType) {
            6, 7 -> {
                val itemView =
                    LayoutInflater.from(mContext).inflate(R.layout.gb, parent, false)
                PgcCardViewHolder(itemView, searchProtocol, playListViewContext)
            }

            8 -> {
                val itemView =
                    LayoutInflater.from(mContext).inflate(R.layout.ga, parent, false)
                SearchResultItemViewHolder(itemView, searchProtocol, playListViewContext)
            }

            else -> LayoutInflater.from(mContext).inflate(R.layout.ge, parent, false)
                .let {
                    PlayListSearchItemViewHolder(itemView = it, searchProtocol, playListViewContext)
                }
        }
    }

    override fun getItemCount(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getItemCount", "()I", this, arrayOf<Any?>())
            if (result != null) return result.value as Int
        }
        return mDataList.size
    }

    override fun onBindViewHolder(holder: BaseSearchResultViewHolder, position: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "onBindViewHolder",
                "(Lcom/alvabex/landscape/search/specific/result/BaseSearchResultViewHolder;I)V",
                this,
                arrayOf<Any?>(holder, position)
            ) != null
        ) return

        // Each branch casts the item to the data class its holder binds, so an item's cardType
        // must agree with its class. A holder matching no branch is left unbound.
        if (holder is SearchResultItemViewHolder) {
            holder.bindListItemData(mDataList[position] as SearchLvCardData, position)
        } else if (holder is PgcCardViewHolder) {
            holder.bindListItemData(mDataList[position] as SearchPgcCardData, position)
        } else if (holder is PlayListSearchItemViewHolder) {
            holder.bindPlayListItemData(mDataList[position] as SearchSVCardData, position)
        }
    }

    fun setData(data: List<SearchFeedItem>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setData",
                "(Ljava/util/List;)V",
                this,
                arrayOf<Any?>(data)
            ) != null
        ) return

        // Clearing and refilling the same list keeps any dataList reference valid, and the
        // full-set notice then redraws every row.
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: List<SearchFeedItem>) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "appendData",
                "(Ljava/util/List;)V",
                this,
                arrayOf<Any?>(data)
            ) != null
        ) return

        mDataList.addAll(data)
        // The inserted range starts at the old size. With 10 items and 5 appended, size becomes 15
        // and the notice covers positions 10 to 14. An empty input gives a zero-count range.
        notifyItemRangeInserted(mDataList.size - data.size, data.size)
    }

    override fun onViewAttachedToWindow(holder: BaseSearchResultViewHolder) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onViewAttachedToWindow", "(Lcom/alvabex/landscape/search/specific/result/BaseSearchResultViewHolder;)V", this, arrayOf<Any?>(holder)) != null) return
        // The superclass handler runs regardless of tab state; only the holder hook depends on the
        // current tab.
        super.onViewAttachedToWindow(holder)
        if (playListViewContext.isCurrentTab()) {
            holder.onViewAttached()
        }
    }

    override fun onViewRecycled(holder: BaseSearchResultViewHolder) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onViewRecycled", "(Lcom/alvabex/landscape/search/specific/result/BaseSearchResultViewHolder;)V", this, arrayOf<Any?>(holder)) != null) return
        super.onViewRecycled(holder)
        if (playListViewContext.isCurrentTab()) {
            holder.onViewRecycle()
        }
    }

    fun updateTargetHolder(
        article: Article?,
        episode: Episode?, pgcUser: PgcUser?,
        position: Int
    ): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("updateTargetHolder", "(Lcom/alvabex/framework/entity/feed/Article;Lcom/alvabex/longvideo/entity/Episode;Lcom/alvabex/framework/entity/user/PgcUser;I)Z", this, arrayOf<Any?>(article, episode, pgcUser, position))
            if (result != null) return result.value as Boolean
        }
        val size = mDataList.size
        // Out-of-range positions, including any position on an empty list, answer false. With size
        // 3, position 3 fails here.
        if (position < 0 || size <= position) {
            return false
        }
        val item = mDataList[position]
        when (item) {
            is SearchSVCardData ->
                return if (article == null) {
                    false
                } else {
                    // A short-video card matches when its article's group id equals the given
                    // article's.
                    item.cellRef?.article?.mGroupId == article.mGroupId
                }

            is SearchPgcCardData -> {
                if (item.cardType == 7) {
                    // For type 7, a card is compared by user only when neither the given article
                    // nor the card's cellRef exists; otherwise the group ids decide.
                    return if (article == null && item.cellRef == null) {
                        item.cardPgcUser?.equals(pgcUser) == true
                    } else {
                        item.cellRef?.article?.mGroupId == article?.mGroupId
                    }
                }
                // Other PGC cards match when any play-list entry shares the article's group id.
                // They fall back to comparing users when the play list is null or empty.
                return if (!item.playList.isNullOrEmpty()) {
                    item.playList?.any {
                        it.article?.mGroupId == article?.mGroupId
                    } == true
                } else {
                    item.cardPgcUser?.equals(pgcUser) == true
                }
            }

            is SearchLvCardData -> {
                return if (episode == null) {
                    false
                } else {
                    // An exact episode id match wins; otherwise any episode from the same album
                    // counts, so a card matches every episode of its album.
                    val episodeFound = (item.episode?.episode?.episodeId == episode.episodeId)
                    if (episodeFound) return true
                    item.episode?.episode?.albumId == episode.albumId
                }
            }

            else -> return false
        }
    }
}
