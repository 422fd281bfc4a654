/*
 * Mutable set of parameters for sharing or publishing a comment, with every constructor argument
 * defaulted so an instance can be built empty or from any named subset. Most values are replaced
 * later through setters and read back through getters, with no validation or cross-field logic.
 * readPct and stayTime default to -1 while ids default to 0. xgVoteId can only be supplied through
 * the constructor, since only a getter exposes it.
 */
package com.alvabex.comment.protocol.model

import com.alvabex.framework.entity.common.ItemIdInfo

/**
 * All parameters have defaults, so CommentShareModel() yields nulls, zeros, false flags and -1 for
 * readPct and stayTime.
 */
class CommentShareModel(
    private var text: String? = null,
    private var content: String? = null,
    private var shareOnly: Boolean = false,
    private var forumId: Long = 0,
    private val extraCount: Int = 0,
    private var commentId: Long = 0,
    private var adId: Long = 0,
    private var item: ItemIdInfo? = null,
    private val extraText: String? = null,
    private var updateCommentId: Long = 0,
    private var readPct: Int = -1,
    private var stayTime: Long = -1,
    private var fakeId: Long = 0,
    private var recommendToFans: Boolean = false,
    private var forward: Boolean = false,
    private var textRichSpan: String? = null,
    private var contentRichSpan: String? = null,
    private var imageInfo: String? = null,
    private var xgVoteId: String? = null
) {
    /**
     * text and content are independent nullable strings, so setting one leaves the other
     * untouched.
     */
    fun setText(text: String?) {
        this.text = text
    }

    fun getText(): String? {
        return text
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun getContent(): String? {
        return content
    }

    fun setShareOnly(shareOnly: Boolean) {
        this.shareOnly = shareOnly
    }

    fun setForumId(forumId: Long) {
        this.forumId = forumId
    }

    fun setCommentId(commentId: Long) {
        this.commentId = commentId
    }

    fun getCommentId(): Long {
        return commentId
    }

    fun setUpdateCommentId(updateCommentId: Long) {
        this.updateCommentId = updateCommentId
    }

    fun getUpdateCommentId(): Long {
        return updateCommentId
    }

    fun setReadPct(readPct: Int) {
        this.readPct = readPct
    }

    fun getReadPct(): Int {
        return readPct
    }

    fun setStayTime(stayTime: Long) {
        this.stayTime = stayTime
    }

    fun getStayTime(): Long {
        return stayTime
    }

    fun setFakeId(fakeId: Long) {
        this.fakeId = fakeId
    }

    fun setRecommendToFans(recommendToFans: Boolean) {
        this.recommendToFans = recommendToFans
    }

    fun getRecommendToFans(): Boolean {
        return recommendToFans
    }

    fun setForward(forward: Boolean) {
        this.forward = forward
    }

    fun getForward(): Boolean {
        return forward
    }

    fun setAdId(adId: Long) {
        this.adId = adId
    }

    fun getAdId(): Long {
        return adId
    }

    /**
     * Stores the given reference directly, and null is accepted since the field is nullable.
     */
    fun setItem(item: ItemIdInfo?) {
        this.item = item
    }

    fun getItem(): ItemIdInfo? {
        return item
    }

    /**
     * The rich-span strings pair with text and content by name only. Nothing here keeps them
     * consistent with those fields.
     */
    fun setTextRichSpan(textRichSpan: String?) {
        this.textRichSpan = textRichSpan
    }

    fun getTextRichSpan(): String? {
        return textRichSpan
    }

    fun setContentRichSpan(contentRichSpan: String?) {
        this.contentRichSpan = contentRichSpan
    }

    fun getContentRichSpan(): String? {
        return contentRichSpan
    }

    fun setImageInfo(imageInfo: String?) {
        this.imageInfo = imageInfo
    }

    fun getImageInfo(): String? {
        return imageInfo
    }

    /**
     * Since no setter exists, this returns whatever the constructor received, or null by default.
     */
    fun getXgVoteId(): String? {
        return xgVoteId
    }
}
