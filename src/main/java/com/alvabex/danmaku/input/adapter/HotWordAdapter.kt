/*
 * Lists hot-word strings, each run through IEmoticonService.parseEmoJi before display, and hands
 * the shown text to itemClickListener on a click while itemClickable is true. fullScreen picks the
 * item layout and the last item's right margin. In full screen that margin comes from
 * lastPaddingRight, a companion value shared by every instance. As in the other methods, a
 * non-null __fixer_ly06__ result replaces each body.
 */
package com.alvabex.danmaku.input.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer

class HotWordAdapter(hotWordApaterContext: Context, private val fullScreen: Boolean, private val hotwordList: List<CharSequence>, private val itemClickListener: Function1<String, Unit>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept only for the parseEmoJi call during binding.
     */
    private val context: Context

    private var itemClickable = true

    init {
        this.context = hotWordApaterContext
    }

    override fun getItemCount(): Int {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("getItemCount", "()I", this, arrayOf<Any>())
            if (obj != null) {
                return obj.value as Int
            }
        }
        return hotwordList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;", this, arrayOf(parent, viewType))
            if (obj != null) {
                return obj.value as RecyclerView.ViewHolder
            }
        }
        // The same holder class serves both layouts, so both are expected to carry the ids the
        // holder looks up.
        return HotWordViewHolder(LayoutInflater.from(parent.context).inflate(if (fullScreen) com.ss.android.article.video.landscape.R.layout.et else com.ss.android.article.video.landscape.R.layout.es, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var fix = __fixer_ly06__
        if (fix == null || fix.fix("onBindViewHolder", "(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;I)V", this, arrayOf(holder, position)) == null) {
            if (holder is HotWordViewHolder) {
                // The emoji size follows the text view's current text size, or 12 dp when that
                // view is missing. The !! throws if no IEmoticonService is registered.
                val parsedText = ServiceManager.getService(IEmoticonService::class.java)!!.parseEmoJi(context, hotwordList[position], holder.hotWordText?.textSize ?: 12.dp, false)
                holder.hotWordText?.text = parsedText
                holder.clickArea?.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View) {
                        var fix = __fixer_ly06__
                        if (fix == null || fix.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(v)) == null) {
                            if (getItemClickable()) {
                                // itemClickable is read at click time, so a change applies to
                                // bound items without a rebind. The listener gets the parsed text
                                // as a String, not the raw list entry.
                                itemClickListener.invoke(holder.hotWordText?.text.toString())
                            }
                        }
                    }
                })
                // 最后一个item设置右间距
                UIUtils.updateLayoutMargin(if (position == hotwordList.size - 1) {
                    if (fullScreen) holder.clickArea else holder.clickArea
                } else {
                    holder.clickArea
                }, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, if (position == hotwordList.size - 1) {
                    // Every non-last position gets 0, which clears the margin a recycled holder
                    // kept from being last. For example, in a 5-item list only position 4 gets a
                    // margin.
                    if (fullScreen) lastPaddingRight else 12.dpInt
                } else {
                    0.dpInt
                }, UIUtils.LAYOUT_PARAMS_KEEP)
            }
        }
    }

    /**
     * The views are found once at creation; only init can set them.
     */
    class HotWordViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var hotWordText: TextView? = null
            get() {
                var fix = __fixer_ly06__
                if (fix != null) {
                    val obj = fix.fix("getHotWordText", "()Landroid/widget/TextView;", this, arrayOf<Any>())
                    if (obj != null) {
                        return obj.value as TextView?
                    }
                }
                return field
            }
            private set

        var clickArea: LinearLayout? = null
            get() {
                var fix = __fixer_ly06__
                if (fix != null) {
                    val obj = fix.fix("getClickArea", "()Landroid/widget/LinearLayout;", this, arrayOf<Any>())
                    if (obj != null) {
                        return obj.value as LinearLayout?
                    }
                }
                return field
            }
            private set

        init {
            hotWordText = view.findViewById(com.ss.android.article.video.landscape.R.id.pq)
            clickArea = view.findViewById(com.ss.android.article.video.landscape.R.id.po)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    fun setItemClickable(clickable: Boolean) {
        var fix = __fixer_ly06__
        if (fix == null || fix.fix("setItemClickable", "(Z)V", this, arrayOf(clickable)) == null) {
            this.itemClickable = clickable
        }
    }

    fun getItemClickable(): Boolean {
        var fix = __fixer_ly06__
        if (fix != null) {
            val obj = fix.fix("getItemClickable", "()Z", this, arrayOf<Any>())
            if (obj != null) {
                return obj.value as Boolean
            }
        }
        return itemClickable
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        //横屏paddingright为16dp，  在小屏，paddingright 为12dp 此处动态设置
        private var lastPaddingRight = 16.dpInt

        /**
         * The new value is read at bind time, so only items bound after this call pick it up. It
         * is used only by full-screen adapters, and it is shared by all of them.
         */
        fun setLastPaddingRightFullScreen(lastPaddingRight: Int) {
            var fix = __fixer_ly06__
            if (fix == null || fix.fix("setLastPaddingRightFullScreen", "(I)V", this, arrayOf(lastPaddingRight)) == null) {
                Companion.lastPaddingRight = lastPaddingRight
            }
        }
    }
}
