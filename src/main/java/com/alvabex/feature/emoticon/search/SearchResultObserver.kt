/*
 * Turns each search-result update from SearchEmoticonViewModel into board state on
 * SearchEmoticonDialog. It ends the loading state and sets the list, then picks at most one hint
 * from the network status, the view model's full list and its paging state.
 */
package com.alvabex.feature.emoticon.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

internal class SearchResultObserver(
    private val viewModel: SearchEmoticonViewModel,
    private val dialog: SearchEmoticonDialog,
    private val owner: LifecycleOwner
) : Observer<List<ImSticker>?> {

    override fun onChanged(list: List<ImSticker>?) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix("onChanged", "(Ljava/util/List;)V", this, arrayOf<Any?>(list)) == null) {
            val emoticonBoard = this.dialog.emoticonBoard
            if (emoticonBoard != null) {
                emoticonBoard.finishLoading()
            }
            val emoticonBoard2 = this.dialog.emoticonBoard
            if (emoticonBoard2 != null) {
                // A null update clears the board by setting an empty list.
                emoticonBoard2.setData(list ?: emptyList())
            }
            // When the network is off, that case takes priority: the board shows the clickable
            // hint even if data arrived.
            if (!NetworkUtilsCompat.isNetworkOn()) {
                val emoticonBoard3 = this.dialog.emoticonBoard
                if (emoticonBoard3 != null) {
                    val string: String = XGContextCompat.getString(this.dialog.context, R.string.z2)
                    emoticonBoard3.showEmptyHintWithClick(string)
                }
            } else {
                val stickers = this.viewModel.getSearchEmoticonList()
                // Checks the view model's own list, not the update passed in. With the network on,
                // an empty list gets the non-clickable hint. Twenty stickers with hasMore false
                // get showNoMore, and twenty with hasMore true get no hint. A null list skips the
                // empty check and falls through to hasMore.
                if (stickers != null && stickers.isEmpty()) {
                    val emoticonBoard4 = this.dialog.emoticonBoard
                    if (emoticonBoard4 != null) {
                        val string: String = XGContextCompat.getString(this.dialog.context, R.string.a44)
                        emoticonBoard4.showEmptyHintWithoutClick(string)
                    }
                } else if (!this.viewModel.hasMore()) {
                    val emoticonBoard5 = this.dialog.emoticonBoard
                    if (emoticonBoard5 != null) {
                        emoticonBoard5.showNoMore()
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
