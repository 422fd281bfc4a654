/*
 * Shows a list of bottom-menu options in a RecyclerView, one row per MenuOption, and passes row
 * taps to an optional listener. The adapter inflates each row and lets the view holder fill in
 * text, colour, icon, selection marker and opacity from the option. The last position gets its own
 * view type, so only that row hides its divider. The listener is the adapter's only mutable state,
 * and it is read at tap time.
 */
package com.alvabex.commonui.uikit.panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.clickable.CommonClickableBackground
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class XGBottomMenuAdapter(private val options: List<XGBottomMenuDialog.MenuOption>) :
    RecyclerView.Adapter<XGBottomMenuAdapter.XGBottomMenuOptionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): XGBottomMenuAdapter.XGBottomMenuOptionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.l5, parent, false)
        return XGBottomMenuOptionViewHolder(itemView)
    }

    fun setItemClickListener(itemClickListener: BottomOptionClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Each bind replaces the row's click handler. The lambda reads itemClickListener when tapped,
     * so a listener set after binding still receives taps, and taps do nothing while it is null.
     */
    override fun onBindViewHolder(holder: XGBottomMenuOptionViewHolder, position: Int) {
        val option = options[position]
        holder.bindData(option, position)
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(option, position)
        }
    }

    class XGBottomMenuOptionViewHolder : RecyclerView.ViewHolder {
        private val nameView: XGTextView
        private val iconView: ImageView
        private val selectedView: View
        private var enabled: Boolean = true

        constructor(itemView: View) : super(itemView) {
            // The !! calls make construction fail at once if the row layout lacks any of these
            // views.
            nameView = itemView.findViewById<XGTextView>(R.id.a1p)!!
            iconView = itemView.findViewById<ImageView>(R.id.wc)!!
            selectedView = itemView.findViewById<View>(R.id.ak)!!
        }

        /**
         * Holders are reused, so the font, the enabled flag and full opacity are restored before
         * the style is applied. For example, a DISABLED option drops the row content to 0.3 alpha
         * and leaves enabled false, which skips the clickable background below.
         */
        fun bindData(option: XGBottomMenuDialog.MenuOption, position: Int) {
            nameView.text = option.text
            nameView.setFontType(3)
            enabled = true
            itemView.findViewById<ConstraintLayout>(R.id.a1o)!!.alpha = 1f
            when (option.getTextColor()) {
                XGBottomMenuDialog.MenuOptionStyle.DEFAULT -> {
                    nameView.setTextColor(itemView.resources.getColor(R.color.e))
                }
                XGBottomMenuDialog.MenuOptionStyle.DISABLED -> {
                    val nameViewLayout = itemView.findViewById<ConstraintLayout>(R.id.a1o)!!
                    nameViewLayout.alpha = 0.3f
                    enabled = false
                }
                XGBottomMenuDialog.MenuOptionStyle.ALERT -> {
                    nameView.setTextColor(itemView.resources.getColor(R.color.h))
                }
            }
            if (enabled) {
                CommonClickableBackground.setCommonClickableBackground(itemView, false)
            }
            // A resource id of 0 means no icon, and the icon view is then hidden.
            if (option.getIconResources() != 0) {
                iconView.setVisibilityVisible()
                iconView.setImageResource(option.getIconResources())
            } else {
                iconView.setVisibilityGone()
            }
            selectedView.visibility = if (option.getSelected()) View.VISIBLE else View.GONE
            // The last item has no divider below it
            if (itemViewType == 1) {
                itemView.findViewById<View>(R.id.divider)!!.setVisibilityGone()
            }
        }
    }

    override fun getItemCount(): Int = options.size

    // View type 1 marks the last item in the list
    override fun getItemViewType(position: Int): Int {
        // With 4 options, position 3 is type 1 and positions 0 to 2 are type 0. With a single
        // option, position 0 is type 1.
        return if (itemCount - 1 == position) 1 else 0
    }

    /**
     * Stays null until setItemClickListener is called.
     */
    private var itemClickListener: BottomOptionClickListener? = null

    interface BottomOptionClickListener {
        fun onItemClick(
            option: XGBottomMenuDialog.MenuOption,
            position: Int
        )
    }
}
