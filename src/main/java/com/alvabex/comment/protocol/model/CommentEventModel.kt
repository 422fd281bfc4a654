/*
 * Mutable record of one comment or reply action, filled through setters and read back through
 * matching getters, with no logic beyond storing values. Numeric fields start at 0, and readPct
 * and stayTime start at -1, so every value a caller did not set keeps that default. Boolean flags
 * default to being a reply comment that needs a post event. extraParams is created once per
 * instance and only exposed by reference, so callers add entries by mutating the returned object.
 */
package com.alvabex.comment.protocol.model

import org.json.JSONObject

class CommentEventModel {
    private var forward = false
    private var fakeId: Long = 0
    /**
     * text and imageInfo default to empty strings and are non-null, so their getters never return
     * null, unlike categoryName, enterFrom or logPb.
     */
    private var text: String = ""
    private var imageInfo: String = ""
    /**
     * Starts at -1 rather than 0, so an unset value stays distinguishable from an explicit zero
     * passed to setReadPct.
     */
    private var readPct = -1
    /**
     * Same -1 default as readPct, kept until setStayTime is called.
     */
    private var stayTime: Long = -1
    private var commentId: Long = 0
    private var categoryName: String? = null
    private var commentUserId: Long = 0
    private var enterFrom: String? = null
    private var logPb: String? = null

    //回复耗时埋点上报
    private var replyStartTime: Long = 0
    /**
     * Not derived from replyStartTime in this class. The value handed to setReplyCostTime is
     * stored unchanged, so callers must compute it themselves.
     */
    private var replyCostTime: Long = 0

    //评论楼层埋点 上报
    private var commentFloor = 0

    //回复的楼层
    private var replyFloor = 0

    //是否为回复评论，默认为是
    private var replyComment = true

    //是否需要上报postEvent，默认需要上报
    private var needPostEvent = true

    //表情个数
    private var emoticonCount = 0

    //触发场景
    private var triggerScene = ""
    /**
     * Built once when the model is constructed and never replaced, since no setter exists. Every
     * caller of getExtraParams shares this same object.
     */
    private var extraParams: JSONObject = JSONObject()
    private var textRichSpan: String? = null
    /**
     * Plain assignment, so repeated calls simply keep the last value; isForward reads it back.
     */
    fun setForward(forward: Boolean) {
        this.forward = forward
    }

    fun isForward(): Boolean {
        return forward
    }

    fun setFakeId(fakeId: Long) {
        this.fakeId = fakeId
    }

    fun getFakeId(): Long {
        return fakeId
    }

    fun setText(text: String) {
        this.text = text
    }

    fun getText(): String {
        return text
    }

    fun getImageInfo(): String {
        return imageInfo
    }

    fun setImageInfo(imageInfo: String) {
        this.imageInfo = imageInfo
    }

    fun setReplyStartTime(replyStartTime: Long) {
        this.replyStartTime = replyStartTime
    }

    fun setReplyCostTime(replyCostTime: Long) {
        this.replyCostTime = replyCostTime
    }

    fun getReplyStartTime(): Long {
        return replyStartTime
    }

    fun getReplyCostTime(): Long {
        return replyCostTime
    }

    fun setCommentFloor(commentFloor: Int) {
        this.commentFloor = commentFloor
    }

    fun getCommentFloor(): Int {
        return commentFloor
    }

    fun setReplyFloor(replyFloor: Int) {
        this.replyFloor = replyFloor
    }

    fun getReplyFloor(): Int {
        return replyFloor
    }

    fun setReplyComment(replyComment: Boolean) {
        this.replyComment = replyComment
    }

    fun isReplyComment(): Boolean {
        return replyComment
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

    fun setCommentId(commentId: Long) {
        this.commentId = commentId
    }

    fun getCommentId(): Long {
        return commentId
    }

    fun setCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }

    fun getCategoryName(): String? {
        return categoryName
    }

    fun setCommentUserId(commentUserId: Long) {
        this.commentUserId = commentUserId
    }

    fun getCommentUserId(): Long {
        return commentUserId
    }

    fun setEnterFrom(enterFrom: String?) {
        this.enterFrom = enterFrom
    }

    fun getEnterFrom(): String? {
        return enterFrom
    }

    fun setLogPb(logPb: String?) {
        this.logPb = logPb
    }

    fun getLogPb(): String? {
        return logPb
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier. The
     * value stays true until this is called with false.
     */
    fun setNeedPostEvent(postEvent: Boolean) {
        needPostEvent = postEvent
    }

    fun getNeedPostEvent(): Boolean {
        return needPostEvent
    }

    fun setEmoticonCount(emoticonCount: Int) {
        this.emoticonCount = emoticonCount
    }

    fun getEmoticonCount(): Int {
        return emoticonCount
    }

    fun setTriggerScene(triggerScene: String) {
        this.triggerScene = triggerScene
    }

    fun getTriggerScene(): String {
        return triggerScene
    }

    /**
     * Returns the live JSONObject held by this model, not a copy, so puts made through the result
     * change the model's own parameters.
     */
    fun getExtraParams(): JSONObject {
        return extraParams
    }

    fun getTextRichSpan(): String? {
        return textRichSpan
    }
}
