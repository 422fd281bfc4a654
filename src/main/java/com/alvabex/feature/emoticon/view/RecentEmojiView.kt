/*
 * Shows one row of emojis, the recently used ones topped up with default emojis, and passes taps
 * on them to a listener. onViewShow calls bindData, which asks EmojiManager for the recent list
 * and picks the row's emojis in bindEmojiData. It then clears the row and posts EmojiItemBuilder
 * to add one item view per emoji, placed across the screen width. A watcher on the bound edit text
 * logs an event whenever an edit lowers the number of emojis in it.
 */
package com.alvabex.feature.emoticon.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.emoticon.protocol.IRecentEmojiView
import com.alvabex.emoticon.protocol.OnEmojiSelectListener
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmojiModel
import com.alvabex.feature.emoticon.util.EmojiParser
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

class RecentEmojiView : FrameLayout, IRecentEmojiView {
    private var emojiEditText: AbsEmojiEditText? = null
    private var emojiSelectListener: OnEmojiSelectListener? = null
    /**
     * Recent emojis as fetched; displayedEmojiList is the row actually drawn, always at most
     * numOfEmojiPerRow entries.
     */
    private var boundEmojiList: List<EmojiModel>? = null
    private var displayedEmojiList: List<EmojiModel>? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Replaced in every constructor by the column count from EmojiParser, so the 7 only holds
     * until construction finishes.
     */
    private var numOfEmojiPerRow = 7

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.jx, this)
        numOfEmojiPerRow = EmojiParser.getUnitedEmojiColumns(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.jx, this)
        numOfEmojiPerRow = EmojiParser.getUnitedEmojiColumns(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defAttrStyle: Int) : super(
        context,
        attrs,
        defAttrStyle
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.jx, this)
        numOfEmojiPerRow = EmojiParser.getUnitedEmojiColumns(context)
    }

    private fun bindEmojiData(bindEmojiList: List<EmojiModel>?) {
        // No recent emojis: show the first row of the default emojis
        if (bindEmojiList.isNullOrEmpty()) {
            val displayedEmojiList = ArrayList<EmojiModel>()
            val allEmojiList =
                EmojiManager.getInstance().emojiSortList
            // If there are fewer default emojis than one row, displayedEmojiList is left as it
            // was, and bindData draws that previous row again (or nothing if it is still null).
            if (!allEmojiList.isNullOrEmpty() && allEmojiList.size >= numOfEmojiPerRow) {
                for (index in 0 until numOfEmojiPerRow) {
                    displayedEmojiList.add(allEmojiList[index])
                }
                this.displayedEmojiList = displayedEmojiList
            }
            return
        }
        // Too few recent emojis: fill the row with default emojis not used yet
        if (bindEmojiList.size < numOfEmojiPerRow) {
            val displayedEmojiList = ArrayList<EmojiModel>()
            displayedEmojiList.addAll(bindEmojiList)
            val allEmojiList =
                EmojiManager.getInstance().emojiSortList
            // Keyed by emoji value so that a default emoji already among the recent ones is not
            // shown twice. For example, with 7 per row and 3 recent emojis, the first 4 defaults
            // whose values are not among those 3 are added.
            val hashMap = HashMap<String, EmojiModel>()
            for (emojiModel in displayedEmojiList) {
                hashMap[emojiModel.value] = emojiModel
            }
            val emojiNum = numOfEmojiPerRow - bindEmojiList.size
            var count = 0
            for (emojiModel in allEmojiList) {
                if (count < emojiNum && !hashMap.containsKey(emojiModel.value)) {
                    displayedEmojiList.add(emojiModel)
                    count++
                }
            }
            this.displayedEmojiList = displayedEmojiList
            return
        }
        val displayedEmojiList = ArrayList<EmojiModel>()
        for ((index, emojiModel) in bindEmojiList.withIndex()) {
            if (index < numOfEmojiPerRow) {
                displayedEmojiList.add(emojiModel)
            }
        }
        this.displayedEmojiList = displayedEmojiList
    }

    private fun buildEmojiItemView(emojiList: List<EmojiModel>) {
        try {
            removeAllViews()
            // The item views are added later from the message queue, so right after this call the
            // row is empty. Any exception while clearing or posting is swallowed and the row stays
            // as it is.
            post(EmojiItemBuilder(this, emojiList))
        } catch (ignored: Exception) {
        }
    }

    private fun getRecentEmojiList(): List<EmojiModel> {
        return EmojiManager.getInstance()
            .getRecentUsedEmojiList(numOfEmojiPerRow)
    }

    override fun bindData() {
        boundEmojiList = getRecentEmojiList()
        bindEmojiData(boundEmojiList)
        displayedEmojiList?.let {
            buildEmojiItemView(it)
        }
    }

    override fun bindEmojiEditText(emojiEditText: AbsEmojiEditText) {
        this.emojiEditText = emojiEditText
        textWatcher?.let {
            this.emojiEditText?.removeTextChangedListener(it)
        }
        // A new watcher is made for each bind, so its remembered text starts fresh for the new
        // edit text.
        textWatcher = EmojiTextWatcher()
        emojiEditText.addTextChangedListener(textWatcher)
    }

    override fun canShowEmojiViewOutSide(): Boolean {
        if (!EmojiManager.getInstance().isReady) {
            return false
        }

        // A config value of 1 allows the row in every case. A value of 2 allows it only when there
        // are enough recent emojis to fill a row. Any other value, or an EmojiManager that is not
        // ready, hides it.
        return if (getRecentEmojiList().size < numOfEmojiPerRow) {
            AppSettings.inst().mRecentEmojiOutsideConfig.get().toInt() == 1
        } else {
            AppSettings.inst().mRecentEmojiOutsideConfig.get().toInt() == 1 || AppSettings.inst()
                .mRecentEmojiOutsideConfig.get().toInt() == 2
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onViewDismiss() {
        visibility = View.GONE
    }

    override fun onViewShow() {
        // Rebinds on every show so that emojis used since the last show appear in the row.
        bindData()
        visibility = View.VISIBLE
    }

    override fun setOnEmojiSelectListener(listener: OnEmojiSelectListener) {
        this.emojiSelectListener = listener
    }

    private class EmojiTextWatcher : TextWatcher {
        private var hasTextChanged = false
        private var lastText: CharSequence? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Copied into a String so the old text survives the edit that follows.
            lastText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            hasTextChanged = true
        }

        override fun afterTextChanged(s: Editable?) {
            // Only compares counts after a real change. For example, deleting one of two emojis
            // gives 1 < 2 and logs "emoticon_delete", while typing plain text logs nothing.
            if (hasTextChanged) {
                val oldEmojiNum = EmojiParser.getEmojiCount(lastText)
                val newEmojiNum = EmojiParser.getEmojiCount(s)
                if (newEmojiNum < oldEmojiNum) {
                    AppLogCompat.onEventV3("emoticon_delete")
                }
                hasTextChanged = false
            }
        }
    }

    /** Passes a tap on a recent emoji on to the row's emoji listener. */
    private class EmojiItemClickListener(private val builder: EmojiItemBuilder) : (String, Int, String) -> Unit {
        override fun invoke(extra: String, index: Int, data: String) {
            // Reads the listener at tap time, so a listener set after the row was built still gets
            // the taps.
            builder.recentEmojiView.emojiSelectListener?.onSelectEmoji(extra, index, data)
        }
    }

    private class EmojiItemBuilder(
        val recentEmojiView: RecentEmojiView,
        private val emojiList: List<EmojiModel>
    ) : Runnable {

        override fun run() {
            for ((index, emojiModel) in emojiList.withIndex()) {
                val emojiItemView = EmojiItemView(recentEmojiView.context)
                emojiItemView.bindData(emojiModel)
                // The edit text is captured when the row is built, so one bound later only reaches
                // items in rows built after that.
                recentEmojiView.emojiEditText?.let {
                    emojiItemView.setEmojiEditText(it)
                }
                emojiItemView.setOnEmojiItemClickListener(EmojiItemClickListener(this))

                // Gap between items so that one row fills the screen width
                val leftRightMargin =
                    (
                        XGUIUtils.getScreenRealWidth(recentEmojiView.context) -
                            recentEmojiView.numOfEmojiPerRow * getDpInt(44) -
                            getDp(8)
                        ) /
                        (recentEmojiView.numOfEmojiPerRow - 1)
                val param = RelativeLayout.LayoutParams(getDpInt(44), ViewGroup.LayoutParams.MATCH_PARENT)
                emojiItemView.layoutParams = param
                // Every item sits at the same layout position and is shifted by translationX
                // alone. With the numbers above, item 6 starts at 12 + 792 + 132 = 936px and ends
                // at 1068px, leaving 12px (4dp) at the right edge.
                emojiItemView.translationX =
                    getDp(4) +
                        getDp(44) * index +
                        index * leftRightMargin
                recentEmojiView.addView(emojiItemView, param)
            }
        }
    }
}
