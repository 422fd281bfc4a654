/*
 * Drives DiffUtil updates for a sticker list whose items may be ImSticker, StickerSelection or
 * other objects. Item identity comes from the large image uri, and content equality comes from a
 * field-by-field comparison that works down from selection to sticker to image. A null list counts
 * as empty. Any item that is neither type matches any other item of the same class.
 */
package com.alvabex.feature.emoticon.collect

import androidx.recyclerview.widget.DiffUtil
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.Image
import com.alvabex.emoticon.protocol.StickerSelection

class EmoticonDiffCallback(
        private val oldList: List<Any>?,
        private val newList: List<Any>?
) : DiffUtil.Callback() {
    /**
     * Both items must share a runtime class. Two ImSticker items whose largeImage uri values are
     * both null also count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList?.get(oldItemPosition)?.javaClass == newList?.get(newItemPosition)?.javaClass) {
            when (oldList?.get(oldItemPosition)) {
                is ImSticker -> (oldList!![oldItemPosition] as ImSticker).largeImage?.uri == (newList!![newItemPosition] as ImSticker).largeImage?.uri
                is StickerSelection -> (oldList!![oldItemPosition] as StickerSelection).sticker?.largeImage?.uri == (newList!![newItemPosition] as StickerSelection).sticker?.largeImage?.uri
                else -> true
            }
        } else false
    }

    /**
     * A null old list reports size 0, so against a three-item new list DiffUtil sees three
     * insertions.
     */
    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    /**
     * The class check is repeated so the safe casts below never hand a mismatched type to the deep
     * comparisons.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        return if (oldItem?.javaClass == newItem?.javaClass) {
            when (oldItem) {
                is ImSticker -> isSameImSticker(oldItem, newItem as? ImSticker)
                is StickerSelection -> isSameImStickerSelectData(oldItem, newItem as? StickerSelection)
                else -> true
            }
        } else false
    }

    private fun isSameImSticker(sticker1: ImSticker?, sticker2: ImSticker?): Boolean {
        // Hash codes act as a quick reject, with a null object counting as 0. Equal hashes still
        // require the same id and both images to match.
        return if (sticker1?.hashCode() ?: 0 == sticker2?.hashCode() ?: 0) {
            when {
                sticker1?.id != sticker2?.id -> false
                !isSameImage(sticker1?.thumbImage, sticker2?.thumbImage) -> false
                !isSameImage(sticker1?.largeImage, sticker2?.largeImage) -> false
                else -> true
            }
        } else false
    }

    /**
     * Once the hashes agree, the uri, width, height and URL list are checked in that order, and
     * the first difference returns false.
     */
    private fun isSameImage(image1: Image?, image2: Image?): Boolean {
        return if (image1?.hashCode() ?: 0 == image2?.hashCode() ?: 0) {
            when {
                image1?.uri != image2?.uri -> false
                image1?.width != image2?.width -> false
                image1?.height != image2?.height -> false
                // URL lists match only when both are missing or both hold the same entries
                image1?.urlList == null || image2?.urlList == null -> image1?.urlList == null && image2?.urlList == null
                // Both URL lists are non-null here, so sizes are compared first and then each
                // index in turn. For example, [a, b] against [b, a] fails at index 0.
                image1.urlList?.size != image2.urlList?.size -> false
                else -> image1.urlList?.indices?.all { image1.urlList?.get(it) == image2.urlList?.get(it) } == true
            }
        } else false
    }

    /**
     * The selected flag is compared before the sticker, so a change in selection alone already
     * counts as changed content.
     */
    private fun isSameImStickerSelectData(data1: StickerSelection?, data2: StickerSelection?): Boolean {
        return if (data1?.hashCode() ?: 0 == data2?.hashCode() ?: 0) {
            when {
                data1?.selected != data2?.selected -> false
                !isSameImSticker(data1?.sticker, data2?.sticker) -> false
                else -> true
            }
        } else false
    }

}
