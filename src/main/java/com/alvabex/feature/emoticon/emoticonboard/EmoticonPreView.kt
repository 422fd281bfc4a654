/*
 * Shows a sticker preview: the sticker's large image, plus an optional caption row with a divider,
 * where tapping the caption notifies a registered listener. bindData stores the sticker, loads its
 * image, and then shows or hides the caption. setActionDoneListener can be called before or after
 * binding, because the click handler reads the listener field only when a tap arrives.
 */
package com.alvabex.feature.emoticon.emoticonboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils.getUrl
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils.getUrlItemList
import com.alvabex.image.AsyncImageView
import com.alvabex.image.Image
import com.ss.android.article.video.landscape.R

class EmoticonPreView(context: Context) : FrameLayout(context) {

    private var actionDoneListener: PreViewActionDoneListener? = null

    private var sticker: ImSticker? = null

    // The layout has to be inflated before the views below are looked up.
    init {
        LayoutInflater.from(context).inflate(R.layout.hh, this)
    }

    private val imageView: AsyncImageView = findViewById(R.id.a56)
    private val textView: TextView = findViewById(R.id.a57)
    private val divider: FrameLayout = findViewById(R.id.divider)

    private fun bindImage(sticker: ImSticker?) {
        // A null sticker, or one without largeImage, yields an Image whose url and url_list are
        // both null.
        imageView.setImage(Image().apply {
            url = sticker?.largeImage?.let { getUrl(it) }
            url_list = sticker?.largeImage?.let { getUrlItemList(it) }
        }, true)
    }

    fun bindData(data: String?, sticker: ImSticker?) {
        this.sticker = sticker
        bindImage(sticker)

        // Both views are made visible first, because a rebind may follow an earlier call that hid
        // them.
        textView.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
        if (data.isNullOrEmpty()) {
            textView.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            textView.text = data
            // Each bind installs a fresh listener that replaces the previous one, with a 1000 ms
            // throttle window passed to ThrottledClickListener.
            textView.setOnClickListener(object : ThrottledClickListener(1000L) {
                override fun onThrottledClick(v: View?) {
                    actionDoneListener?.onActionDone()
                }
            })
        }
    }

    fun setActionDoneListener(listener: PreViewActionDoneListener) {
        actionDoneListener = listener
    }
}
