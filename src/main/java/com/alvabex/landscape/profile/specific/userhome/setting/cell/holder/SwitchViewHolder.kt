/*
 * Renders a SwitchSettingItem row with a label, an optional remark, a toggle, rounded corners,
 * extra edge margins and a divider. bind stores the item and the top/bottom flags, and refresh
 * then applies them to the views. recycle hides the views again, zeroes the corners and subtracts
 * the same margin amounts, using those shared flags. recycle must therefore run before the next
 * bind; otherwise the added margins pile up. Items of any other SettingItem type leave the views
 * untouched.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.commonui.view.RoundRelativeLayout
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SwitchSettingItem
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.margin.getBottomMargin
import com.alvabex.utility.view.margin.getLeftMargin
import com.alvabex.utility.view.margin.getRightMargin
import com.alvabex.utility.view.margin.getTopMargin
import com.alvabex.utility.view.margin.setMargins
import com.ss.android.article.video.landscape.R

class SwitchViewHolder(itemView: View) : SettingViewHolder(itemView) {
    /**
     * Kept so refresh can read the last bound item. Any SettingItem is accepted, but only a
     * SwitchSettingItem is drawn.
     */
    private var item: SettingItem? = null
    private val leftTextViewDelegate = findView<TextView>(itemView, R.id.a_7)
    private val remarkTextViewDelegate = findView<TextView>(itemView, R.id.aid)
    private val notifySwitchDelegate = findView<SwitchCompat>(itemView, R.id.a1i)
    private val dividerDelegate = findView<View>(itemView, R.id.a_6)
    private val leftTextView by leftTextViewDelegate
    private val remarkTextView by remarkTextViewDelegate
    private val mNotifySwitchBtn by notifySwitchDelegate
    private val divider by dividerDelegate
    /**
     * Read by both refresh and recycle, so the margin added on bind is removed by the matching
     * amount on recycle.
     */
    private var topPaddingEnabled = false
    private var bottomPaddingEnabled = false
    private fun refresh() {
        val item = this.item
        if (item is SwitchSettingItem) {
            // A null label leaves the label as recycle left it, which is hidden.
            if (item.getLeftMainText() != null) {
                leftTextView.text = item.getLeftMainText()
                leftTextView.setVisibilityVisible()
            }
            // Clearing the listener first keeps the programmatic isChecked change from firing a
            // listener left over from a previously bound item.
            mNotifySwitchBtn.setOnCheckedChangeListener(null)
            // isChecked is a function, so the current value is read at bind time rather than fixed
            // when the item was built.
            mNotifySwitchBtn.isChecked = item.isChecked().invoke()
            mNotifySwitchBtn.setOnCheckedChangeListener(item.getOnCheckedOnCheckedChangeListener())
            // The remark needs both non-null text and a true visibility callback. Otherwise it is
            // hidden explicitly.
            if (item.getLeftSecondaryText() != null && item.getLeftSecondaryTextVisible().invoke()) {
                remarkTextView.text = item.getLeftSecondaryText()
                remarkTextView.setVisibilityVisible()
            } else {
                remarkTextView.setVisibilityGone()
            }
            // Both flags round all four corners at 4dp. A top-only item rounds just the first two
            // radii, and a bottom-only item rounds just the last two. With neither flag set, the
            // radii stay at the zeros set by recycle.
            if (item.getTopRounded() && item.getBottomRounded()) {
                itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!
                        .setCornerRadius(4.dpInt.toFloat(), 4.dpInt.toFloat(), 4.dpInt.toFloat(), 4.dpInt.toFloat())
            } else if (item.getTopRounded()) {
                itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!
                        .setCornerRadius(4.dpInt.toFloat(), 4.dpInt.toFloat(), 0f, 0f)
            } else if (item.getBottomRounded()) {
                itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!
                        .setCornerRadius(0f, 0f, 4.dpInt.toFloat(), 4.dpInt.toFloat())
            }
            // Margins are adjusted relative to their current values, not set outright. For
            // example, a 0 top margin becomes 16dp here and drops back to 0 in recycle.
            if (topPaddingEnabled) {
                itemView.setMargins(itemView.getLeftMargin(), itemView.getTopMargin() + 16.dpInt, itemView.getRightMargin(), itemView.getBottomMargin())
            }
            if (bottomPaddingEnabled) {
                itemView.setMargins(itemView.getLeftMargin(), itemView.getTopMargin(), itemView.getRightMargin(), itemView.getBottomMargin() + 24.dpInt)
            }
            itemView.setBackgroundColor(XGContextCompat.getColor(itemView.context, R.color.rj))
            // Bottom-rounded rows end their group, so they get no divider. The divider is hidden
            // again in recycle.
            if (!item.getBottomRounded()) {
                divider.setVisibilityVisible()
            }
        }
    }
    /**
     * Hides the label, remark and divider so the next refresh shows only what its item needs. The
     * switch state and background are not reset here.
     */
    override fun recycle() {
        leftTextView.setVisibilityGone()
        remarkTextView.setVisibilityGone()
        divider.setVisibilityGone()
        itemView.setOnClickListener(null)
        itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!
                .setCornerRadius(0f, 0f, 0f, 0f)
        // These flags come from the last bind, so this must run before bind overwrites them, or
        // the subtraction will not match the earlier addition.
        if (topPaddingEnabled) {
            itemView.setMargins(itemView.getLeftMargin(), itemView.getTopMargin() - 16.dpInt, itemView.getRightMargin(), itemView.getBottomMargin())
        }
        if (bottomPaddingEnabled) {
            itemView.setMargins(itemView.getLeftMargin(), itemView.getTopMargin(), itemView.getRightMargin(), itemView.getBottomMargin() - 24.dpInt)
        }
    }
    /**
     * The flags are stored before refresh because refresh reads them to decide the extra margins.
     */
    override fun bind(item: SettingItem, isTop: Boolean, isBottom: Boolean) {
        this.item = item
        topPaddingEnabled = isTop
        bottomPaddingEnabled = isBottom
        refresh()
    }
}
