/*
 * Declares the contract for building emoticon, associate and recent-emoji views, parsing emoji in
 * text into a SpannableString for a given text size, and counting or detecting emoji. It also
 * exposes a manager, a collect view model and tab loading. Callers depend only on this interface,
 * so all behavior comes from implementations.
 */
package com.alvabex.emoticon.protocol

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString

interface IEmoticonService {
    /**
     * A call that omits config gets a new EmoticonViewConfig each time, and overriding
     * implementations cannot redeclare this default.
     */
    fun getEmoticonView(context: Context, config: EmoticonViewConfig = EmoticonViewConfig()): IEmoticonView

    fun getAssociateEmoticonView(
        context: Context,
        config: AssociateEmoticonConfig = AssociateEmoticonConfig()
    ): IAssociateEmoticonView

    fun generateEmojiHintWindow(context: Context?): EmoticonTag?

    fun parseEmoJi(context: Context?, text: CharSequence?, textSize: Float, adjust: Boolean): SpannableString?

    fun parseEmoJiWithRatio(
        context: Context?,
        text: CharSequence?,
        textSize: Float,
        adjust: Boolean,
        ratio: Double,
    ): SpannableString?;

    /**
     * This returns nothing, and ratio falls back to 0.8 when omitted, unlike parseEmoJiWithRatio,
     * which requires it.
     */
    fun updateEmojiSize(
        text: CharSequence?,
        textSize: Float,
        adjust: Boolean,
        ratio: Double = 0.8
    )

    fun updateLocalEmoji(key: String, bitmap: Bitmap)

    fun hasEmoji(text: CharSequence): Boolean

    fun getEmojiCount(text: CharSequence, showRatio: Boolean = true): Int

    fun getDrawable(context: Context?, text: String?): Drawable?

    fun getEmojiSortList():  List<IEmojiModel>

    fun updateMaxLengthWithEmoji(text: CharSequence?, maxLength: Int): Int

    fun getRecentEmojiView(context: Context): IRecentEmojiView

    fun getEmotionManager(): IEmoticonManager?

    val collectEmoticonViewModel: ICollectEmoticonViewModel

    /**
     * This returns Unit, so the tab data does not come back from this call.
     */
    fun getEmoticonTabData()
}
