/*
 * Handles a click on one associated sticker cell, but only when the adapter has an
 * emoticonSelectListener. In that case it tells selectCallback about the sticker, rebinds the
 * holder with it and then passes the sticker to the listener.
 */
package com.alvabex.feature.emoticon.associate

import android.view.View
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.feature.emoticon.emoticonboard.EmoticonItemViewHolder

internal class StickerClickListener(
    private val sticker: ImSticker,
    private val adapter: AssociateAdapter,
    private val holder: EmoticonItemViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.emoticonSelectListener != null) {
            adapter.selectCallback?.onStickerClick(sticker)
            holder.bindData(sticker)

            adapter.emoticonSelectListener?.onEmoticonSelected(sticker)
        }
    }

}
