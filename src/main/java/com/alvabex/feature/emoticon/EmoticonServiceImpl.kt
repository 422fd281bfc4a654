/*
 * Implements the emoticon service by handing work to the EmojiManager singleton, the EmojiParser
 * helpers, the tab repository and the emoticon view classes. Creating an instance registers a
 * network monitor factory. The manager reference and the collect view model are both created on
 * first use and then reused. updateLocalEmoji is the one method that changes shared state: it adds
 * a new model to the manager's sort list and to its mapping.
 */
package com.alvabex.feature.emoticon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import com.bytedance.common.utility.StringUtils
import com.alvabex.emoticon.protocol.AssociateEmoticonConfig
import com.alvabex.emoticon.protocol.EmoticonViewConfig
import com.alvabex.emoticon.protocol.IAssociateEmoticonView
import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel
import com.alvabex.emoticon.protocol.EmoticonTag as IEmojiHintWindow
import com.alvabex.emoticon.protocol.IEmojiModel
import com.alvabex.emoticon.protocol.IEmoticonManager
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.emoticon.protocol.IEmoticonView
import com.alvabex.emoticon.protocol.IRecentEmojiView
import com.alvabex.feature.emoticon.associate.AssociateEmoticonLayout
import com.alvabex.feature.emoticon.collect.CollectEmoticonViewModel
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmojiModel
import com.alvabex.feature.emoticon.repository.EmoticonTabRepository
import com.alvabex.feature.emoticon.util.EmojiParser
import com.alvabex.feature.emoticon.view.EmojiHintWindow
import com.alvabex.feature.emoticon.view.EmoticonViewLayout
import com.alvabex.feature.emoticon.view.RecentEmojiView
import com.alvabex.soraka.SorakaClient
import com.alvabex.utility.GlobalContext

class EmoticonServiceImpl : IEmoticonService {
    /**
     * Stays null until the first getEmotionManager call, which stores the singleton here.
     */
    private var emoticonManager: IEmoticonManager? = null

    /**
     * The view model is built on the first read of collectEmoticonViewModel, and that same object
     * is returned on every later read.
     */
    private val collectViewModelLazy = lazy { CollectEmoticonViewModel() }

    private val collectViewModel: ICollectEmoticonViewModel
        get() = collectViewModelLazy.value

    /**
     * This runs on every construction, so each new instance registers another factory.
     */
    init {
        // Registers this feature's monitor factory with the network layer
        SorakaClient.registerMonitorFactory(EmoticonMonitorFactory())
    }

    /**
     * The unchecked cast does not copy the list, so callers get the manager's own list and any
     * edits they make change it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getEmojiSortList(): MutableList<IEmojiModel> {
        val manager = EmojiManager.getInstance()
        return manager.emojiSortList as MutableList<IEmojiModel>
    }

    override fun getEmoticonView(context: Context, config: EmoticonViewConfig): IEmoticonView {
        return EmoticonViewLayout(context, config)
    }

    override fun getAssociateEmoticonView(
        context: Context,
        config: AssociateEmoticonConfig
    ): IAssociateEmoticonView {
        return AssociateEmoticonLayout(context, config)
    }

    override fun getRecentEmojiView(context: Context): IRecentEmojiView {
        return RecentEmojiView(context)
    }


    /**
     * Only the first call fetches the singleton. Later calls return the cached reference.
     */
    override fun getEmotionManager(): IEmoticonManager {
        if (emoticonManager == null) {
            emoticonManager = EmojiManager.getInstance()
        }

        return emoticonManager!!
    }

    override val collectEmoticonViewModel: ICollectEmoticonViewModel
        get() = collectViewModel

    /**
     * Returns null without asking EmojiManager when the context is null or StringUtils reports s
     * as empty.
     */
    override fun getDrawable(context: Context?, s: String?): Drawable? {
        if (context != null && !StringUtils.isEmpty(s)) {
            return EmojiManager.getDrawable(context, s)
        }

        return null
    }

    /**
     * Works like parseEmoJiWithRatio with the ratio fixed at 0.8. A null sequence returns null
     * before the parser is called.
     */
    override fun parseEmoJi(
        context: Context?,
        sequence: CharSequence?,
        size: Float,
        updateButtom: Boolean
    ): SpannableString? {
        if (sequence == null) return null
        return EmojiParser.parseEmoJi(
            context,
            sequence,
            size,
            updateButtom,
            0.8
        )
    }

    override fun parseEmoJiWithRatio(
        context: Context?,
        sequence: CharSequence?,
        size: Float,
        updateButtom: Boolean,
        ratio: Double
    ): SpannableString? {
        if (sequence == null) return null
        return EmojiParser.parseEmoJi(context, sequence, size, updateButtom, ratio)
    }

    /**
     * A null sequence does nothing.
     */
    override fun updateEmojiSize(
        sequence: CharSequence?,
        size: Float,
        updateButtom: Boolean,
        ratio: Double
    ) {
        if (sequence == null) return
        EmojiParser.updateEmojiSize(sequence, size, updateButtom, ratio)
    }

    override fun hasEmoji(content: CharSequence): Boolean {
        return EmojiParser.hasEmoji(content)
    }

    /**
     * If the sort list is empty, this returns before building a model, so nothing is added.
     */
    override fun updateLocalEmoji(value: String, bitmap: Bitmap) {
        val emojiSortList = EmojiManager.getInstance().emojiSortList
        val lastEmoji = emojiSortList.lastOrNull() ?: return
        val model = EmojiModel().apply {
            this.value = value
            // The new emoji gets a code one above the highest existing one
            code = lastEmoji.code
            // Raises the code to the highest in the list. For example, with codes 3, 7, 5 the
            // start is 5 (the last entry), the loop lifts it to 7, and the increment below gives
            // 8.
            for (emoji in EmojiManager.getInstance().emojiSortList) {
                if ((emoji?.code ?: 0) > code) {
                    code = emoji.code
                }
            }
            code += 1

            setLocalDrawable(BitmapDrawable(GlobalContext.getApplication().resources, bitmap))
            // The key is the manager's prefix plus the new code, for example prefix + 8.
            setDrawableKey(EmojiManager.drawableKeyPrefix + code)
        }
        // The model goes on the end of the list, so the next call starts from this entry as
        // lastEmoji.
        EmojiManager.getInstance().emojiSortList.add(model)
        EmojiManager.getInstance().addEmojiMapping(value, model)
    }

    override fun updateMaxLengthWithEmoji(text: CharSequence?, maxLength: Int): Int {
        return EmojiParser.updateMaxLengthWithEmoji(text, maxLength)
    }

    /**
     * For example, with 2 parser emoji and 3 system emoji this returns 5 when includeSystemEmoji
     * is true and 2 when it is false.
     */
    override fun getEmojiCount(content: CharSequence, includeSystemEmoji: Boolean): Int {
        val emojiCount = EmojiParser.getEmojiCount(content)
        val systemEmojiCount =
            if (includeSystemEmoji) {
                EmojiParser.getSystemEmojiCount(content)
            } else {
                0
            }
        return emojiCount + systemEmojiCount
    }

    /**
     * Only starts the repository load. Nothing comes back through this call.
     */
    override fun getEmoticonTabData() {
        EmoticonTabRepository.loadEmoticonTabList()
    }

    /**
     * A null context yields null instead of a window.
     */
    override fun generateEmojiHintWindow(context: Context?): IEmojiHintWindow? {
        if (context == null) {
            return null
        }
        return EmojiHintWindow.create(context)
    }

}
