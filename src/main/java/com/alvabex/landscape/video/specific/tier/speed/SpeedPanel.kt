/*
 * Builds a speed-selection panel for the player layer. It lists the supported speeds, marks the
 * one that matches the current video speed, and shows an apply-all switch tied to the speed-extend
 * config. initViews creates the adapter and the reversed speed list once. updateDataAndUI must run
 * after it to refresh the selection, row spacing and scroll position. Taps and switch changes go
 * to the TierListener passed in.
 */
package com.alvabex.landscape.video.specific.tier.speed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.player.layer.speed.SpeedText
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.landscape.video.specific.tier.item.ApplyAllTier
import com.alvabex.landscape.video.specific.tier.item.TierListAdapter
import com.alvabex.landscape.video.specific.tier.item.TierListener
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class SpeedPanel(
    context: Context,
    root: ViewGroup,
    layer: BaseVideoLayer,
    private val uiListener: TierListener,
) : ApplyAllTier(context, root, layer) {
    private var adapter: TierListAdapter? = null

    private var speedList: List<SpeedTierItem>? = null

    init {
        addToRoot()
    }

    /**
     * Wraps each speed in a SpeedTierItem and returns the items in reverse order, and a null input
     * yields an empty list; for example, [50, 100, 200] gives items for 200, 100 and 50.
     */
    fun formatSpeedList(list: List<Int>?): List<SpeedTierItem> {
        val newList = mutableListOf<SpeedTierItem>()
        list?.forEach { speed ->
            newList.add(SpeedTierItem(speed))
        }
        // Reversed view backed by newList, not a copy
        return newList.asReversed()
    }

    override fun getTitle(): String {
        return XGContextCompat.getString(context, R.string.af0)
    }

    override fun initViews() {
        super.initViews()
        adapter = TierListAdapter(context, uiListener)
        // Built only here, so each later updateDataAndUI call only toggles selection on these same
        // item objects.
        speedList = formatSpeedList(SpeedText.getSupportSpeedList())
        recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(spaceItem)
            adapter = this@SpeedPanel.adapter
        }
        applyAllView.visibility = View.VISIBLE
        applyAllView.isChecked = VideoConfig.isSpeedExtendOpen()
        applyAllView.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                uiListener.onApplyAllSwitch(isChecked)
            }
        })

    }

    override fun updateDataAndUI() {
        super.updateDataAndUI()
        applyAllView.isChecked = VideoConfig.isSpeedExtendOpen()
        val videoSpeed =
            PlayEntityUtils.getVideoSpeed(layer.videoStateInquirer)
        // Stays -1 when no supported speed equals the current one, and then no scroll happens.
        var selectPos = -1
        speedList?.forEachIndexed { index, speedTierItem ->
            speedTierItem.setSelected(speedTierItem.speed == videoSpeed)
            if (speedTierItem.isSelected) selectPos = index
        }
        adapter?.run {
            speedList?.apply {
                // Spacing shrinks as the list grows: up to 2 items get 40dp, 3 to 5 items get
                // 20dp, and more than 5 get 8dp.
                if (size <= 2) {
                    spaceItem.setSpace(getDpInt(40))
                }
                if (size in 3..5) {
                    spaceItem.setSpace(getDpInt(20))
                }
                if (size > 5) {
                    spaceItem.setSpace(getDpInt(8))
                }
                // Hands the list, with its refreshed selection flags, to the adapter.
                updateData(this)
            }
        }
        if (selectPos != -1) recyclerView.scrollToPosition(selectPos)
    }
}
