/*
 * Backs the play-list RecyclerView with an owned article list, creating an
 * AuthorPlayListItemHolder per row and binding each with the dialog context given at construction.
 * setData replaces the list and refreshes everything; insertData appends or splices with no notify
 * call; both first tag each article with the parent category name. Every method defers to the
 * companion's IFixer hook when it gives a non-null result.
 */
package com.alvabex.landscape.profile.specific.interact.view

import com.alvabex.landscape.profile.specific.interact.view.ArticleInteractListener as IPlayListDialogContentViewContext
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.base.event.ArticleShowAdapter
import com.alvabex.framework.entity.feed.Article
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class PlayListAdapter(
    private val context: Context,
    private val dialogContext: IPlayListDialogContentViewContext,
    private val parentCategoryName:String
) :
    ArticleShowAdapter<AuthorPlayListItemHolder>() {
    /**
     * Only setData and insertData add to this list; the caller's list object is not kept, but the
     * Article objects themselves are shared and modified.
     */
    private val articles = ArrayList<Article>()

    fun setData(list: ArrayList<Article>) {
        val fix = __fixer_ly06__?.fix("setData", "(Ljava/util/ArrayList;)V", this, arrayOf(list))
        if (fix != null) return
        articles.clear()
        injectParentCategoryName(list)
        articles.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A pos of -1 appends; any other value must lie between 0 and the current size, or
     * ArrayList.addAll throws IndexOutOfBoundsException.
     */
    fun insertData(pos: Int = -1, list: ArrayList<Article>) {
        val fix =
            __fixer_ly06__?.fix("insertData", "(ILjava/util/ArrayList;)V", this, arrayOf(pos, list))
        if (fix != null) return
        injectParentCategoryName(list)
        if (pos == -1) {
            articles.addAll(list)
        } else {
            articles.addAll(pos, list)
        }
    }

    private fun injectParentCategoryName(dataList:List<Article>){
        val fix = __fixer_ly06__?.fix(
            "injectParentCategoryName",
            "(Ljava/util/List;)V",
            this,
            arrayOf(dataList)
        )
        if (fix != null) return
        dataList.forEach {
            // Writes into each article's own mLogPassBack, so the tag stays on the article outside
            // this adapter; a repeated insert overwrites the same key.
            it.mLogPassBack.put("parent_category_name",parentCategoryName)
        }
    }


    fun findPositionByData(t: Article?): Int {
        val fix = __fixer_ly06__?.fix(
            "findPositionByData",
            "(Lcom/alvabex/framework/entity/feed/Article;)I",
            this,
            arrayOf(t)
        )
        if (fix != null) return fix.value as Int
        // indexOf uses Article.equals; only on a match is the list scanned for the first entry
        // with the same mGroupId, which may be earlier: for [A(g1), B(g1)] and t = B, indexOf
        // gives 1 but 0 is returned. No equality match gives -1 even if the group id is present.
        val indexOf = articles.indexOf(t)
        if (indexOf != -1) {
            articles.forEachIndexed { index, loopValue ->
                if (t?.mGroupId == loopValue.mGroupId) {
                    return index
                }
            }
        }
        return indexOf
    }

    override fun getItemCount(): Int {
        val fix = __fixer_ly06__?.fix("getItemCount", "()I", this, arrayOf())
        if (fix != null) {
            return fix.value as Int
        }
        return articles.size
    }

    override fun onBindViewHolder(holder: AuthorPlayListItemHolder, position: Int) {
        val fix = __fixer_ly06__?.fix(
            "onBindViewHolder",
            "(Lcom/alvabex/landscape/profile/specific/interact/view/AuthorPlayListItemHolder;I)V",
            this,
            arrayOf(holder, position)
        )
        if (fix != null) {
            return
        }
        holder.bindPlayListItemData(
            articles[position],
            dialogContext
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorPlayListItemHolder {
        val fix = __fixer_ly06__?.fix(
            "onCreateViewHolder",
            "(Landroid/view/ViewGroup;I)Lcom/alvabex/landscape/profile/specific/interact/view/AuthorPlayListItemHolder;",
            this,
            arrayOf(parent, viewType)
        )
        if (fix != null) {
            return fix.value as AuthorPlayListItemHolder
        }

        // attachToRoot is false, so RecyclerView attaches the inflated row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.g9, parent, false)
        return AuthorPlayListItemHolder(v)
    }

    companion object {
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
