/*
 * A RecyclerView holder that inflates one function row and binds a FunctionItem to its icon and
 * text views. bindData shows the row only when the item has a non-negative icon id and non-empty
 * text, and hides it otherwise. Throttled clicks and long clicks go to the item, and the int it
 * returns is handed to the matching callback. Listeners are set again on every bind, so a recycled
 * row does not keep the previous item's handlers.
 */
package com.alvabex.landscape.video.specific.tier.more

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.kotlin.commonfun.FindViewByIdWithParent
import com.ss.android.article.video.landscape.R

class FunctionViewHolder(
    parent: ViewGroup,
    private val clickCallback: (Int) -> Unit,
    private val longClickCallback: ((Int) -> Unit)?
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.player_more_function_item, parent, false)
    ) {

    val icon: ImageView by FindViewByIdWithParent<ImageView>(itemView, R.id.icon)
    val text: TextView by FindViewByIdWithParent<TextView>(itemView, R.id.text)

    fun bindData(item: FunctionItem) {
        val iconId = item.iconId
        val titleString = item.textStr
        when {
            // Example: iconId 0 with non-empty text shows the row; iconId -1 or empty text hides
            // it as GONE.
            iconId >= 0 && !TextUtils.isEmpty(titleString) -> itemView.run {
                visibility = View.VISIBLE

                setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(view: View?) {
                        clickCallback.invoke(item.onClick(text, icon))
                    }
                })

                if (item.isAcceptLongClick()) {
                    setOnLongClickListener {
                        longClickCallback?.invoke(item.onLongClick(text, icon))
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return@setOnLongClickListener true
                    }
                } else {
                    // Both the flag and the listener are cleared, so a recycled row bound earlier
                    // to a long-clickable item stops reacting.
                    isLongClickable = false
                    setOnLongClickListener(null)
                }

                // This runs at bind time, so the row shows the current status before any click.
                item.updateFunctionStyle(text, icon)
            }
            else -> itemView.visibility = View.GONE
        }
    }
}
