/*
 * Shows one emoji image; after binding, a tap reports the emoji's id to an optional listener, adds
 * the emoji to an attached edit text and records it as recently used through the emoji manager.
 * The listener and edit text are read at tap time, so they may be set before or after binding, and
 * either one left unset is simply skipped.
 */
package com.alvabex.feature.emoticon.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alvabex.emoticon.protocol.AbsEmojiEditText
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmojiModel
import com.ss.android.article.video.landscape.R

class EmojiItemView(context: Context) : RelativeLayout(context) {
    private var onEmojiItemClickListener: ((extra: String, index: Int, data: String) -> Unit)? = null
    private var emojiEditText: AbsEmojiEditText? = null
    private var emojiImageView: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.jw, this)

        emojiImageView = findViewById<ImageView>(R.id.a6t)
    }

    fun bindData(emojiModel: EmojiModel) {
        emojiImageView?.setImageDrawable(emojiModel.getDrawable(context))
        // Each bind replaces the previous click handler, so a reused view acts only on its latest
        // model.
        emojiImageView?.setOnClickListener { view ->
            onEmojiItemClickListener?.invoke("keyboard", emojiModel.id, "")
            emojiEditText?.addEmoji(emojiModel)
            EmojiManager.getInstance().updateRecentUsedEmojiCache(emojiModel)
        }

    }

    fun setEmojiEditText(emojiEditText: AbsEmojiEditText) {
        this.emojiEditText = emojiEditText
    }

    fun setOnEmojiItemClickListener(onEmojiItemClickListener: ((extra: String, index: Int, data: String) -> Unit)?) {
        this.onEmojiItemClickListener = onEmojiItemClickListener
    }
}
