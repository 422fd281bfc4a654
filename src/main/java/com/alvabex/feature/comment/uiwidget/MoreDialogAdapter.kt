/*
 * Binds a fixed list of MenuOption to rows inflated from one layout and forwards row taps to a
 * single listener. CommentMoreDialog uses that listener to decide whether to dismiss. Each bind
 * sets the row text, applies the clickable background, and installs a new click listener that
 * captures that row's option and position.
 */
package com.alvabex.feature.comment.uiwidget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.clickable.CommonClickableBackground
import com.alvabex.commonui.uikit.basic.XGTextView
import com.ss.android.article.video.landscape.R

class MoreDialogAdapter(private val options: List<CommentMoreDialog.MenuOption>) :
    RecyclerView.Adapter<MoreDialogAdapter.MoreOptionViewHolder>() {
    /**
     * Stays null until setItemClickListener is called, and taps are ignored until then.
     */
    private var itemClickListener: MoreOptionClickListener? = null

    interface MoreOptionClickListener {
        fun onMoreOptionClick(option: CommentMoreDialog.MenuOption, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cz, parent, false)
        return MoreOptionViewHolder(view)
    }

    fun setItemClickListener(itemClickListener: MoreOptionClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The listener is replaced on every bind, so a recycled row reports the option it was most
     * recently bound to.
     */
    override fun onBindViewHolder(holder: MoreOptionViewHolder, position: Int) {
        val option = options[position]
        holder.bindData(option, position)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (itemClickListener != null) {
                    itemClickListener!!.onMoreOptionClick(option, position)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return options.size
    }

    class MoreOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: XGTextView
        /**
         * Starts true and is not changed here, so every bound row gets the common clickable
         * background.
         */
        private var showDivider = true
        fun bindData(option: CommentMoreDialog.MenuOption, position: Int) {
            textView.text = option.text
            if (showDivider) {
                CommonClickableBackground.setCommonClickableBackground(itemView, false)
            }
        }

        init {
            textView = itemView.findViewById(R.id.nq)
        }
    }

    companion object
}
