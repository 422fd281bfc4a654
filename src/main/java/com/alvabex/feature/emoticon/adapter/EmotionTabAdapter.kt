/*
 * Renders one tab icon per EmoticonTabModel and tracks which position is selected. Unselected tabs
 * show the model's normalBitmap with no background. When there is more than one tab, the selected
 * tab switches to selectedBitmap, gets a highlighted background and may start a Lottie animation,
 * found by animeKey among the models EmojiManager returns. setSelectedItem changes the selection,
 * sets whether Lottie may play and redraws every row, while setEnableDarkStyle and
 * updateIsPlayLottie only store a flag read at the next bind. Clicks reach the registered
 * OnItemClickListener by adapter position, and setData replaces the list and reloads the Lottie
 * models.
 */
package com.alvabex.feature.emoticon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.feature.emoticon.customize.CustomizeEmoticonDiffCallback
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmoticonImageModel
import com.alvabex.feature.emoticon.model.EmoticonTabItem
import com.alvabex.feature.emoticon.model.EmoticonTabModel
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

class EmotionTabAdapter(
    private val context: Context,
    private val emoticonTabModelList: MutableList<EmoticonTabModel>,
) : RecyclerView.Adapter<EmotionTabAdapter.ViewHolder>() {
    /**
     * Position of the selected tab, 0 by default; it is not checked against itemCount, so an
     * out-of-range value leaves every tab unselected.
     */
    private var selectedItem = 0
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Lottie models for the tabs' animeKeys. This stays null until updateLottieModels runs, which
     * the constructor does only when EmojiManager is ready; null or empty makes showAnimation fall
     * back to the static selected image.
     */
    private var emoticonModels: List<EmoticonTabItem>? = null

    private var enableDarkStyle: Boolean = false

    /**
     * Gate for starting the Lottie animation on the selected tab; only showAnimation reads it,
     * during bind.
     */
    private var playLottie = false

    init {
        if (EmojiManager.getInstance().isReady) {
            updateLottieModels()
        }
    }

    private fun updateLottieModels() {
        val list: MutableList<String> = ArrayList()
        for (tabModel in emoticonTabModelList) {
            // Tabs without an animeKey are skipped, so the key list can be shorter than the tab
            // list and does not line up with positions.
            if (tabModel.animeKey != null) {
                list.add(tabModel.animeKey!!)
            }
        }
        emoticonModels = EmojiManager.getInstance().getEmoticonTabLottieModels(list)
    }

    // Falls back to the default tab drawable when the model has no matching bitmap.
    private fun setTabImage(holder: ViewHolder, position: Int, isDarkStyle: Boolean) {

        // getOrNull lets an out-of-range position reach the fallback drawable instead of throwing.
        val emoticonTabModel: EmoticonTabModel? = emoticonTabModelList.getOrNull(position)
        val emoticonImageModel: EmoticonImageModel? = emoticonTabModel?.imageModel
        // true picks selectedBitmap and false picks normalBitmap; if the chosen bitmap is missing,
        // the code falls through to the fallback even when the other bitmap exists.
        if (isDarkStyle) {
            if (emoticonImageModel?.selectedBitmap != null) {
                holder.imgTab.setImageBitmap(emoticonImageModel.selectedBitmap)
                return
            }
        } else {
            if (emoticonImageModel?.normalBitmap != null) {
                holder.imgTab.setImageBitmap(emoticonImageModel.normalBitmap)
                return
            }
        }

        holder.imgTab.setImageDrawable(
            XGContextCompat.getDrawable(
                context,
                R.drawable.jf
            )
        )
    }

    private fun showAnimation(holder: ViewHolder, position: Int) {
        if (emoticonModels.isNullOrEmpty()) {
            setTabImage(holder, position, true)
        } else {
            emoticonModels?.apply {
                for (model in this) {
                    // Matches by key rather than by index, because emoticonModels only covers tabs
                    // that have an animeKey; if no key matches, the image set earlier in
                    // onBindViewHolder stays.
                    if (model.key == emoticonTabModelList.getOrNull(position)?.animeKey) {
                        if (playLottie) {
                            holder.imgTab.startLottieAnimation(model.lottieResource, 0)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.h8, parent, false)
        return ViewHolder(view)
    }

    fun setSelectedItem(selectedItem: Int, playLottie: Boolean) {
        this.selectedItem = selectedItem
        updateIsPlayLottie(playLottie)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The normal image is set first so a recycled holder never keeps an earlier selected
        // image; the selected branch may then overwrite it.
        setTabImage(holder, position, false)
        if (position == selectedItem) {
            // With a single tab (itemCount 1), the tab keeps its normal image and gets the
            // background, but no animation.
            if (itemCount > 1) {
                setTabImage(holder, position, true)
            }
            holder.itemView.background =
                XGContextCompat.getDrawable(context, if (enableDarkStyle) R.drawable.jg else R.drawable.jf)
            if (itemCount > 1) {
                showAnimation(holder, position)
            }
        } else {
            // Resets the animation and background that a recycled holder may carry from when it
            // showed the selected tab.
            holder.imgTab.clearAnimation()
            holder.itemView.background = null
        }
        // Reads the holder's current adapter position at click time.
        holder.itemView.setOnClickListener { v ->
            val clickedPosition = holder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(
                    clickedPosition
                )
            }
        }
    }

    fun setData(data: List<EmoticonTabModel>) {
        val diffResult =
            DiffUtil.calculateDiff(CustomizeEmoticonDiffCallback(emoticonTabModelList, data), true)
        diffResult.dispatchUpdatesTo(this)
        emoticonTabModelList.clear()
        emoticonTabModelList.addAll(data)
        // Unlike the constructor, this reloads the Lottie models without checking whether
        // EmojiManager is ready.
        updateLottieModels()
    }

    fun setEnableDarkStyle(isDarkStyle: Boolean) {
        // Only stores the flag; rows pick it up at their next bind, for example after
        // setSelectedItem.
        enableDarkStyle = isDarkStyle
    }

    fun updateIsPlayLottie(isPlay: Boolean) {
        playLottie = isPlay
    }

    override fun getItemCount(): Int {
        return emoticonTabModelList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgTab: AsyncLottieAnimationView = view.findViewById(R.id.x3)

    }
}
