/*
 * Binds one settings row from the settings item classes onto a shared row layout, showing only the
 * views that the item's type needs. SettingItemViewHolder keeps the last item and its top/bottom
 * padding flags. refresh() turns them into visible views, corner radii, a divider, click handling
 * and extra margins. recycle() hides every view and takes those margins back off, so a recycle
 * must come between two binds of the same holder. CopyClickListener copies a CopyableSettingItem's
 * text to the clipboard, but only once PrivacyHelper reports that privacy was accepted.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.holder

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.alvabex.base.extension.clipboardManager
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.RoundRelativeLayout
import com.alvabex.jupiter.PrivacyHelper
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.CopyableSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.DoubleLineSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem2
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.TitleSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.ToggleItem
import com.alvabex.share.utils.ShareToastUtils
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.margin.getBottomMargin
import com.alvabex.utility.view.margin.getLeftMargin
import com.alvabex.utility.view.margin.getRightMargin
import com.alvabex.utility.view.margin.getTopMargin
import com.alvabex.utility.view.margin.setMargins
import com.ss.android.article.video.landscape.R

/**
 * The holder stays blank until bind() is called. Every branch of refresh() only makes views
 * visible, so it relies on recycle() having hidden them all first.
 */
class SettingItemViewHolder(itemView: View) : SettingViewHolder(
    itemView
) {
    private val titleView by bindView<TextView>(itemView, R.id.a__)
    private val leftTextView by bindView<TextView>(itemView, R.id.a_7)
    private val centerTextView by bindView<TextView>(itemView, R.id.a_5)
    private val rightTextView by bindView<XGTextView>(itemView, R.id.a_9)
    private val remarkTextView by bindView<TextView>(itemView, R.id.aid)
    private val copyButton by bindView<View>(itemView, R.id.p8)
    private val divider by bindView<View>(itemView, R.id.a_6)

    /**
     * This is the item from the most recent bind(). It stays null before the first bind. recycle()
     * also reads it to decide whether margins must be removed.
     */
    private var boundItem: SettingItem? = null
    /**
     * The padding flags are stored so that recycle() can subtract exactly the margin that
     * refresh() added for the same bind.
     */
    private var hasTopPadding = false
    private var hasBottomPadding = false

    /**
     * This resets the row to its blank state: all optional views gone, no row click listener and
     * square corners. It does not clear the copy button's listener, because that button is hidden
     * here and only shown again by the copyable branch, which sets a new listener.
     */
    override fun recycle() {
        titleView.setVisibilityGone()
        leftTextView.setVisibilityGone()
        centerTextView.setVisibilityGone()
        rightTextView.setVisibilityGone()
        remarkTextView.setVisibilityGone()
        divider.setVisibilityGone()
        copyButton.setVisibilityGone()
        itemView.setOnClickListener(null)
        // The !! makes this throw if the layout lacks the rounded container. The same holds in
        // every branch of refresh() that sets corners.
        itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
            0F, 0F, 0F, 0F
        )
        // Title items never get extra margins in refresh(), so they are skipped here too. Any
        // other item drops 16dp from the top margin and 24dp from the bottom margin if its flags
        // were set, which undoes refresh() exactly.
        if (boundItem !is TitleSettingItem) {
            if (hasTopPadding) {
                itemView.setMargins(
                    itemView.getLeftMargin(), itemView.getTopMargin( ) - getDpInt(
                        16
                    ), itemView.getRightMargin(), itemView.getBottomMargin()
                )
            }
            if (hasBottomPadding) {
                itemView.setMargins(
                    itemView.getLeftMargin(), itemView.getTopMargin( ), itemView.getRightMargin(), itemView.getBottomMargin( ) - getDpInt(
                        24
                    )
                )
            }
        }
    }

    /**
     * The flags are stored before refresh() runs because refresh() reads the fields, not the
     * parameters.
     */
    override fun bind(item: SettingItem, hasTopPadding: Boolean, hasBottomPadding: Boolean) {
        boundItem = item
        this.hasTopPadding = hasTopPadding
        this.hasBottomPadding = hasBottomPadding
        refresh()
    }

    /**
     * This returns the item from the last bind(), or null if the holder was never bound.
     */
    fun getItemData(): SettingItem? {
        return boundItem
    }

    /**
     * The branch is picked by the item's runtime type. TitleSettingItem is checked first, then
     * ToggleItem, SettingItem2, CopyableSettingItem and DoubleLineSettingItem. An item matching
     * none of these still gets the margin step at the end.
     */
    fun refresh() {
        // A local copy lets the later smart casts work on a stable value instead of the mutable
        // field.
        val boundItem = boundItem
        boundItem?.run {
            val isTitleItem = boundItem is TitleSettingItem
            if (isTitleItem) {
                titleView.text = (boundItem as TitleSettingItem).getTitle()
                titleView.setVisibilityVisible()
                itemView.setBackgroundColor(XGContextCompat.getColor(itemView.context, R.color.i1))
            } else if (boundItem is ToggleItem) {
                titleView.text = null
                titleView.setVisibilityVisible()
                itemView.setBackgroundColor(XGContextCompat.getColor(itemView.context, R.color.i1))
            } else if (boundItem is SettingItem2) {
                val boundItem = boundItem as SettingItem2
                // Left and center texts are shown only when non-null. A null value leaves the view
                // hidden as recycle() left it.
                if (boundItem.getLeftText() != null) {
                    leftTextView.text = boundItem.getLeftText()
                    leftTextView.setVisibilityVisible()
                }
                rightTextView.text = boundItem.getRightText()
                if (boundItem.getCenterText() != null) {
                    centerTextView.text = boundItem.getCenterText()
                    centerTextView.setVisibilityVisible()
                }
                // The right view shows when there is right text or the arrow is not hidden. For
                // example, an item with null right text and getHideArrow() false still shows the
                // view with no text.
                if (boundItem.getRightText() != null || !boundItem.getHideArrow()) {
                    rightTextView.setVisibilityVisible()
                } else {
                    rightTextView.setVisibilityGone()
                }
                // A row rounded at both top and bottom gets 4dp on all four radii. A top-only row
                // sets the first two radii and a bottom-only row the last two. A row with neither
                // keeps the zero radii from recycle().
                if (boundItem.getTopRounded() && boundItem.getBottomRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat(), getDpInt(4).toFloat(), getDpInt(
                            4
                        ).toFloat()
                    )
                } else if (boundItem.getTopRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat(), 0F, 0F
                    )
                } else if (boundItem.getBottomRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        0F, 0F, getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat()
                    )
                }
                // The divider is drawn for every row except those rounded at the bottom.
                if (!boundItem.getBottomRounded()) {
                    divider.setVisibilityVisible()
                }
                if (boundItem.getOnClickListener() != null) {
                    itemView.setOnClickListener(object : View.OnClickListener {
                        // The listener is fetched from the item again at click time, so the holder
                        // passes itself and a caller can read getItemData() or call refresh().
                        override fun onClick(view: View) {
                            (this@run as SettingItem2).getOnClickListener()!!.onItemClick(
                                view, this@SettingItemViewHolder
                            )
                        }
                    })
                    // Clickable rows get a drawable background, and rows without a listener get a
                    // plain color.
                    itemView.background = XGContextCompat.getDrawable(itemView.context, R.drawable.vf)
                } else {
                    itemView.setBackgroundColor(XGContextCompat.getColor(itemView.context, R.color.rj))
                }
            } else if (boundItem is CopyableSettingItem) {
                // Copyable rows always show title, copy text and copy button. Their background is
                // always the plain color, since only the copy button is clickable.
                val boundItem = boundItem as CopyableSettingItem
                leftTextView.text = boundItem.getTitleText()
                leftTextView.setVisibilityVisible()
                remarkTextView.text = boundItem.getCopyText()
                remarkTextView.setVisibilityVisible()
                copyButton.setVisibilityVisible()
                if (!boundItem.getBottomRounded()) {
                    divider.setVisibilityVisible()
                }
                if (boundItem.getTopRounded() && boundItem.getBottomRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat(), getDpInt(4).toFloat(), getDpInt(
                            4
                        ).toFloat()
                    )
                } else if (boundItem.getTopRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat(), 0F, 0F
                    )
                } else if (boundItem.getBottomRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        0F, 0F, getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat()
                    )
                }
                itemView.setBackgroundColor(XGContextCompat.getColor(itemView.context, R.color.rj))
                // A new listener is made on each refresh and holds this item, so a click copies
                // the currently bound text.
                copyButton.setOnClickListener(CopyClickListener(boundItem))
            } else if (boundItem is DoubleLineSettingItem) {
                // This branch draws the same corners and divider as the SettingItem2 branch, but
                // it always shows the title and remark.
                val boundItem = boundItem as DoubleLineSettingItem
                leftTextView.text = boundItem.getTitle()
                leftTextView.setVisibilityVisible()
                remarkTextView.text = boundItem.getRemark()
                remarkTextView.setVisibilityVisible()
                if (boundItem.getTopRounded() && boundItem.getBottomRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat(), getDpInt(4).toFloat(), getDpInt(
                            4
                        ).toFloat()
                    )
                } else if (boundItem.getTopRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat(), 0F, 0F
                    )
                } else if (boundItem.getBottomRounded()) {
                    itemView.findViewById<RoundRelativeLayout>(R.id.a_8)!!.setCornerRadius(
                        0F, 0F, getDpInt(
                            4
                        ).toFloat(), getDpInt(4).toFloat()
                    )
                }
                if (!boundItem.getBottomRounded()) {
                    divider.setVisibilityVisible()
                }
                // With a listener, the right view is shown with empty text, so only the view
                // itself appears, with no right-hand text.
                if (boundItem.getOnClickListener() != null) {
                    rightTextView.text = ""
                    rightTextView.setVisibilityVisible()
                    itemView.setOnClickListener { view ->
                        (this@run as DoubleLineSettingItem).getOnClickListener()!!.onItemClick(
                            itemView, this@SettingItemViewHolder
                        )
                    }
                    itemView.background = XGContextCompat.getDrawable(itemView.context, R.drawable.vf)
                } else {
                    itemView.setBackgroundColor(XGContextCompat.getColor(itemView.context, R.color.rj))
                }
            }
            // Margins are added on top of whatever margins the view has now. A row bound with both
            // flags gains 16dp on top and 24dp at the bottom, and recycle() removes the same 16dp
            // and 24dp.
            if (!isTitleItem) {
                if (hasTopPadding) {
                    itemView.setMargins(
                        itemView.getLeftMargin(), itemView.getTopMargin( ) + getDpInt(
                            16
                        ), itemView.getRightMargin(), itemView.getBottomMargin()
                    )
                }
                if (hasBottomPadding) {
                    itemView.setMargins(
                        itemView.getLeftMargin(), itemView.getTopMargin(), itemView.getRightMargin(), itemView.getBottomMargin() + getDpInt(
                            24
                        )
                    )
                }
            }
        }
    }

    /**
     * The item is typed as SettingItem, but onClick casts it to CopyableSettingItem. The title
     * text becomes the clip label and the copy text becomes the clip content.
     */
    private class CopyClickListener(private val item: SettingItem?) : View.OnClickListener {
        override fun onClick(v: View) {
            // Any exception, including a failed cast or a missing application context, is caught
            // and dropped, so a click that fails does nothing visible.
            try {
                val appContext = GlobalContext.getApplication().applicationContext
                val clipboard = appContext.clipboardManager
                val clip = ClipData.newPlainText(
                    (item as CopyableSettingItem).getTitleText(),
                    item.getCopyText()
                )
                // If no clipboard manager is available, nothing is copied and no toast appears.
                if (clipboard != null) {
                    copyToClipboard(clipboard, clip)
                    // This check repeats the one in copyToClipboard(), so the toast appears only
                    // when the clip was actually set.
                    if (PrivacyHelper.isPrivacyAccepted()) {
                        ShareToastUtils.showToast(appContext, R.string.mm)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Writing to the clipboard is only allowed once the privacy check passes
        private fun copyToClipboard(clipboard: ClipboardManager, clip: ClipData) {
            // When privacy has not been accepted, nothing is written. Instead, the call name is
            // passed to PrivacyHelper.uploadException.
            if (PrivacyHelper.isPrivacyAccepted()) {
                clipboard.setPrimaryClip(clip)
            } else {
                PrivacyHelper.uploadException("setPrimaryClip")
            }
        }
    }
}
