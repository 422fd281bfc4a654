/*
 * Drives the emoticon board grid by holding a mixed list of an optional action item and stickers,
 * giving each item one of two holder types, and forwarding input to registered callbacks. Callers
 * set callbacks and config data first, then pass items through setData, which diffs them against
 * the current list. A tap on a sticker fans out to the select callbacks. A long press opens a
 * preview bubble whose action calls the config's preview listener and then closes the bubble.
 */
package com.alvabex.feature.emoticon.emoticonboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.uikit.tips.XGTipsBubble
import com.alvabex.emoticon.protocol.EmoticonBoardConfigData
import com.alvabex.emoticon.protocol.EmoticonItemData
import com.alvabex.emoticon.protocol.EmoticonSelectCallback
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.EmoticonTabCallBack
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.feature.emoticon.collect.EmoticonDiffCallback
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class EmoticonAdapter(private var context:Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectListener:EmoticonSelectListener? = null
    private var selectCallback:EmoticonSelectCallback? = null
    private var extraSelectCallback:EmoticonSelectCallback? = null
    private var tabCallBack:EmoticonTabCallBack? = null
    private var configData:EmoticonBoardConfigData? = null
    private var previewBubble:XGTipsBubble? = null
    /**
     * Items in display order; EmoticonItemData entries render as action cells and every other
     * entry as a sticker cell.
     */
    private val dataList = mutableListOf<Any>()

    fun setEmoticonSelectListener(listener:EmoticonSelectListener?) {
        selectListener = listener
    }

    fun setEmoticonSelectCallback(callback:EmoticonSelectCallback?) {
        selectCallback = callback
    }

    fun setExtraEmoticonSelectCallback(callback:EmoticonSelectCallback?) {
        extraSelectCallback = callback
    }

    fun setTabCallBack(tabCallBack:EmoticonTabCallBack?) {
        this.tabCallBack = tabCallBack
    }

    fun setConfigData(configData:EmoticonBoardConfigData?) {
        this.configData = configData
    }

    fun getConfigData():EmoticonBoardConfigData? {
        return configData
    }

    /**
     * The action item is inserted into the caller's own list, so that list changes too; dataList
     * then takes its contents, and only the differences are dispatched, with move detection on.
     */
    fun setData(data:MutableList<Any>) {
        // The configured action item is always shown first
        configData?.actionItem?.let {
            data.add(0, it)
        }
        // The diff runs before dataList is cleared; clearing first would compare the new items
        // against an empty list.
        val diffUtils = DiffUtil.calculateDiff(EmoticonDiffCallback(dataList, data), true)
        dataList.clear()
        dataList.addAll(data)
        diffUtils.dispatchUpdatesTo(this)
    }

    fun getPreViewBubble():XGTipsBubble? {
        return previewBubble
    }

    /**
     * viewType comes from getItemViewType; any value other than VIEW_TYPE_ACTION gets a sticker
     * holder.
     */
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.hk, parent, false)
                EmoticonImageViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.h7, parent, false)
                StickerViewHolder(view)
            }
        }
    }

    override fun getItemCount():Int {
        return dataList.size
    }

    override fun getItemViewType(position:Int):Int {
        return when (dataList[position]) {
            is EmoticonItemData -> {
                VIEW_TYPE_ACTION
            }
            else -> {
                VIEW_TYPE_STICKER
            }
        }
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        val itemData = dataList[position]
        // Binding only happens when holder and item types agree; an item that is neither ImSticker
        // nor EmoticonItemData gets a sticker holder with nothing bound.
        if (holder is StickerViewHolder && itemData is ImSticker) {
            // Auto-play is set before bindData because the holder reads the flag when it loads the
            // image.
            holder.setEnableAutoPlay(configData?.autoPlay)
            holder.bindData(itemData)
            holder.itemView.setOnClickListener {
                dispatchItemClick(itemData)
            }
            holder.itemView.setOnLongClickListener {
                showPreviewBubble(holder.getStickerImageView(), itemData)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return@setOnLongClickListener true
            }
        }
        if (holder is EmoticonImageViewHolder && itemData is EmoticonItemData) {
            holder.bindData(itemData)
            // If the config or its listener is null, the action cell is left with no click
            // listener.
            holder.itemView.setOnClickListener(configData?.stickerActionClickListener)
        }
    }

    /**
     * Nothing fires unless selectListener is set; then selectCallback, tabCallBack,
     * extraSelectCallback and selectListener run in that order, and any null one is skipped.
     */
    private fun dispatchItemClick(itemData:ImSticker) {
        if (selectListener != null) {
            selectCallback?.onStickerClick(itemData)
            tabCallBack?.onTabSelected()
            extraSelectCallback?.onStickerClick(itemData)
            selectListener?.onEmoticonSelected(itemData)
        }
    }

    private fun showPreviewBubble(view:View, data:ImSticker) {
        // A long press while a bubble is open is ignored, so one preview shows at a time.
        if (previewBubble?.isShowing == true) return
        val dialogView = EmoticonPreView(view.context)
        dialogView.bindData(configData?.preViewActionText, data)
        // Each call builds a new bubble anchored to the sticker image and stores it for
        // getPreViewBubble; auto-dismiss is off, so it stays until dismissed.
        this.previewBubble = XGTipsBubble.Builder(view.context)
            .setCustomView(dialogView)
            .setOrientation(0)
            .setCustomColor(XGContextCompat.getColor(view.context, R.color.p))
            .setEnableAutoDismiss(false)
            .isNeedShadow(true)
            .setAnchorView(view)
            .setOutsideTouchable(false)
            .setFocusable(true)
            .setDismissAnimDuration(0L)
            .build()
        dialogView.setActionDoneListener(object : PreViewActionDoneListener {
            override fun onActionDone() {
                // The config is read through the getter at click time, so a config replaced after
                // the bubble opened is the one used.
                getConfigData()?.preViewOnClickListener?.onPreViewClick(data)
                getPreViewBubble()?.dismiss()
            }
        })
        previewBubble?.show()
        // Keep the parent from stealing the touch while the preview is shown
        view.parent?.requestDisallowInterceptTouchEvent(true)
    }

    companion object {
        /**
         * Values returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_STICKER = 0
        private const val VIEW_TYPE_ACTION = 1
    }
}
