package com.alvabex.comment.protocol.preload.style

/**
 * The comment list's common settings: whether they apply, whether the item comes from the short
 * video (aweme) source and its id there, and how rows show rich text and their actions.
 */
class CommentAwemeStyle {
    var enabled: Boolean = true

    private var fromAweme: Boolean = false

    private var awemeId: Long = 0L

    var enableRichContent: Boolean = true

    var isActionHidden: Boolean = false

    fun setFromAweme(fromAweme: Boolean) {
        this.fromAweme = fromAweme
    }

    fun isAwemeStyle(): Boolean = fromAweme

    fun setAwemeId(awemeId: Long) {
        this.awemeId = awemeId
    }
}
