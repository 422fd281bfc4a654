/*
 * Keeps an in-memory list of Danmaku records for a RecyclerView and passes each record to
 * DanmakuListViewHolder.bind; setData replaces the list, appendData extends it and deleteData
 * removes by id, each followed by the notify call matching that change.
 */
package com.alvabex.danmaku.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.danmaku.api.IDanmakuDepend
import com.alvabex.danmaku.pb.VideoDanmaku.Danmaku
import com.ss.android.article.video.landscape.R

class DanmakuListAdapter : RecyclerView.Adapter<DanmakuListViewHolder>() {
    private lateinit var context: Context
    private var danmakus: MutableList<Danmaku> = mutableListOf()
    private var listAction: IDanmakuListAction? = null
    private var danmakuDepend: IDanmakuDepend? = null
    fun deleteData(id: Long) {
        // Only the first record with this id is removed; a missing id gives -1, which is mapped to
        // null so nothing changes.
        var index = danmakus.indexOfFirst {
            it.danmakuId == id
        }.let {
            if (it < 0) null else it
        }
        index?.let {
            danmakus.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DanmakuListViewHolder {
        // context is taken from the parent, so it is set only after the first holder has been
        // created.
        context = parent.context
        var viewHolder = LayoutInflater.from(context).inflate(R.layout.im, parent, false)
        return DanmakuListViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return danmakus.size
    }

    override fun onBindViewHolder(holder: DanmakuListViewHolder, position: Int) {
        var danmaku = danmakus[position]
        holder.bind(danmaku, danmakuDepend, listAction)
    }

    fun setData(danmakuList: Array<Danmaku>) {
        danmakus.clear()
        danmakus.addAll(danmakuList)
        notifyDataSetChanged()
    }

    fun appendData(danmakuList: Array<Danmaku>) {
        danmakus.addAll(danmakuList)
        // The new block starts at the updated size minus its length; with 5 old and 3 new items,
        // that is start 5, count 3.
        notifyItemRangeInserted(danmakus.size - danmakuList.size, danmakuList.size)
    }
}
