/*
 * Sends a reply to a comment as a remote request. On success it can also post a forward of that
 * reply and logs analytics events. showWriteDialog copies the typed text and images into the
 * action data of the shared ItemUpdateInfo, sends the request, and passes the result to
 * handleReplyOnNext or handleReplyOnError. Those handlers fill mResultComment or errContent and
 * notify both the stored PostCallback and the WriteCommentCallback given for that call.
 * handleForward and sendReplyEvent read the parsed result comment, so they run only after it is
 * set. Draft text lives in a companion-level cache keyed by a hash of the reply target id;
 * setEditContent writes it and convertText reads it back.
 */
package com.alvabex.feature.comment.update.dialog.newcommentdialog

import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.DigestUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.addCommonParams
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.RichContentUtils
import com.alvabex.comment.protocol.CommentDraft
import com.alvabex.comment.protocol.CommentPoster
import com.alvabex.comment.protocol.CommentUpdateListener
import com.alvabex.comment.protocol.ImageUploadCallback
import com.alvabex.comment.protocol.PostCallback
import com.alvabex.comment.protocol.WriteCommentCallback
import com.alvabex.comment.protocol.model.CommentEventModel
import com.alvabex.comment.protocol.model.CommentShareModel
import com.alvabex.comment.protocol.model.ItemUpdateInfo
import com.alvabex.comment.protocol.model.UpdateActionData
import com.alvabex.comment.protocol.model.UpdateComment
import com.alvabex.comment.protocol.model.UpdateUser
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.feature.comment.CommentEventLogger
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter
import com.alvabex.feature.comment.update.presenter.CommentPostPresenter
import com.alvabex.feature.comment.update.presenter.ReplyResult
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.framework.entity.comment.RichContent
import com.alvabex.framework.entity.shortcontent.ShortContentInfo
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.image.Image
import com.alvabex.lightrx.Subscriber
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.exception.GsonResolveException
import com.alvabex.soraka.forrx.SchedulerTransformer
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

class CommentPublisher2 : CommentPoster {
    /**
     * Set through setPostCallback and may stay null, so every use is a safe call; replies still
     * report to the WriteCommentCallback passed to each showWriteDialog call.
     */
    private var postCallback: PostCallback? = null
    /**
     * Set by setShortContentInfo, or by showWriteDialog when the item info is a ShortContentInfo.
     * It adds forward text in handleForward and extra links in genContentRichSpan.
     */
    private var shortContentInfo: ShortContentInfo? = null
    /**
     * Shared mutable state: showWriteDialog and the reply handlers write into its action data, and
     * the forward, event and draft methods read it back. When it is null, nearly every step is
     * skipped.
     */
    private var dataSource: ItemUpdateInfo? = null

    constructor(info: ItemUpdateInfo?) {
        dataSource = info
    }

    /**
     * Builds the rich-span JSON for a forward. It merges the links of the preview span with links
     * built from the shared short content, and returns "{}" when neither exists.
     */
    private fun genContentRichSpan(data: UpdateActionData): String {
        var result = RichContent()
        var contentLen = data.mResultComment.content.length
        var resultString: String? = null
        val previewContentAndRichSpan = data.mContentAndRichSpan
        // Only the second part of the preview pair holds span JSON. Its links go through
        // shiftLinks with the length of the posted reply text as the offset.
        val renderRichContent = previewContentAndRichSpan?.second?.let {
            RichContentUtils.parseRichContent(it).apply {
                RichContentUtils.shiftLinks(this, contentLen)
            }
        }
        renderRichContent?.let {
            result = it
            resultString = RichContentUtils.toJsonString(result)
        }
        val share = shortContentInfo
        // Example: with a 10-character reply and a 5-character preview first part, the shared
        // content's links get an offset of 15. If no preview span was parsed, result is still the
        // empty RichContent, so only the share links end up in it.
        if (share?.mRichContent != null) {
            val link = RichContentUtils.insertLinkToRichContent(
                shortContentInfo?.mUser?.userId ?: 0L,
                shortContentInfo?.mUser?.name,
                RichContentUtils.toJsonString(shortContentInfo?.mRichContent))
            val shareContent = RichContentUtils.parseRichContent(link)
            if (previewContentAndRichSpan?.first != null) {
                contentLen += previewContentAndRichSpan.first!!.length
            }
            RichContentUtils.shiftLinks(shareContent, contentLen)
            result.links.addAll(shareContent.links)
            // The links are sorted after the two sets are combined, because the share links are
            // appended after the preview links.
            result.sort()

            resultString = RichContentUtils.toJsonString(result)
        }
        return resultString ?: "{}"
    }

    /**
     * Runs only when the event is a forward. It builds a share-only post from the reply text plus
     * forward text and posts it separately from the reply itself. It reads mResultComment, so it
     * must run after handleReplyOnNext has set it.
     */
    private fun handleForward(b: CommentEventModel) {
        if (b.isForward()) {
            var forwardInfo = ""
            if (!dataSource?.getUpdateActionData()?.mCommentToArticle.isNullOrEmpty()) {
                forwardInfo = dataSource?.getUpdateActionData()?.mCommentToArticle!!
            }
            if (TextUtils.isEmpty(forwardInfo)) {
                forwardInfo = ""
            }
            // Forward text for the shared content is appended only when shortContentInfo is
            // present and its mType is neither 0 nor 4.
            if (null != shortContentInfo && shortContentInfo?.mType != 0 && shortContentInfo?.mType != 4) {
                forwardInfo += RichContentUtils.buildForwardContent(shortContentInfo!!)
            }

            // The share model sends the typed text alone as text and text plus forward info as
            // content. It always sends "{}" as the text rich span, and the id fields fall back to
            // 0 when the action data is missing.
            val postCommentV2Params = CommentShareModel().apply {
                setText(b.getText())
                setContent(b.getText() + forwardInfo)
                setItem(dataSource?.getItemIdInfo())
                setAdId(0)
                setShareOnly(true)
                setFakeId(b.getFakeId())
                setForumId(0)
                setReadPct(b.getReadPct())
                setStayTime(b.getStayTime())
                setRecommendToFans(false)
                setImageInfo(b.getImageInfo())
                setForward(b.isForward())
                setTextRichSpan("{}")
                setCommentId(dataSource?.getUpdateActionData()?.mId ?: 0)
                setUpdateCommentId(dataSource?.getUpdateActionData()?.mResultComment?.id ?: 0)
                setContentRichSpan(dataSource?.getUpdateActionData()?.let { genContentRichSpan(it) })
            }
            // A new CommentPostPresenter posts the forward. Only onCommentUpdated reacts, by
            // logging the repost event; text updates are ignored.
            CommentPostPresenter().doPostMessage(postCommentV2Params, object : CommentUpdateListener {
                override fun onCommentUpdated(status: Int, comment: CommentItem) {
                    if (b.isForward()) {
                        handleForwardToDynamicEvent(b)
                    }
                }

                override fun onCommentTextUpdated(cellRef: Int, text: String?) {
                }
            })
        }
    }

    /**
     * Logs the repost as a publish_moment event. It needs both action data and item id info and
     * returns silently without either.
     */
    private fun handleForwardToDynamicEvent(b: CommentEventModel) {
        if (dataSource?.getUpdateActionData() == null || dataSource?.getItemIdInfo() == null) return
        val groupId = b.getCategoryName().toString()

        var resultCommentId: Long = -1
        // These defaults stay when mResultComment is null: ids -1, picture count 0 and enter-from
        // "23". commentUserId is always taken from b, because the early return already guarantees
        // action data.
        var enterFrom = "23"
        var withPicGif = 0
        var replyCommentId: Long = -1
        var commentUserId: Long = 0
        dataSource?.getUpdateActionData()?.let {
            replyCommentId = it.mId
            it.mResultComment?.let { result ->
                withPicGif = result.largeImageCount + result.gifCount
                resultCommentId = result.id
                enterFrom = it.mReplySource.toString()
            }
            commentUserId = b.getCommentUserId()
        }
        // is_following comes from the event's log_pb JSON. A missing log_pb, a missing key or
        // malformed JSON all give 0.
        val isFollow = try {
            b.getLogPb()?.let {
                JSONObject(it).optInt("is_following", 0)
            } ?: 0
        } catch (e: JSONException) {
            0
        }

        publishSuccessEvent(
            resultCommentId,
            "comment_repost",
            withPicGif,
            0,
            0,
            replyCommentId,
            commentUserId,
            isFollow,
            enterFrom,
            groupId
        )
    }

    /**
     * Returns the hint for the input box. When a reply user name exists it is inserted into the
     * format string resource; otherwise a fixed literal is returned.
     */
    override fun getEditHint(context: Context): String {
        val replyText = if (!TextUtils.isEmpty(dataSource?.getUpdateActionData()?.mReplyUserName)) {
            String.format(
                context.getString(R.string.sw),
                dataSource?.getUpdateActionData()?.mReplyUserName
            )
        } else "11111"
        return replyText
    }

    /**
     * Builds one publish_moment event from the ids, counts and source strings under the keys
     * below. Any exception while building or sending is swallowed, so callers never see a failure
     * from logging.
     */
    fun publishSuccessEvent(
        resultCommentId: Long,
        momentType: String,
        withPicGif: Int,
        withVideo: Int,
        isLocation: Int,
        replyCommentId: Long,
        replyUserId: Long,
        isFollow: Int,
        enterFrom: String,
        groupId: String,
    ) {
        try {
            val jsonObject = JSONObject().apply {
                put("group_id", resultCommentId.toString())
                put("moment_type", "comment_repost")
                put("pic_num", withPicGif)
                put("alt_num", withVideo)
                put("is_location", "0")
                put("rp_group_id", replyCommentId)
                put("rp_author_id", replyUserId)
                put("is_following", isFollow.toString())
                put("rp_group_source", enterFrom)
                put("rp_category_name", groupId)
            }
            AppLogCompat.onEventV3("publish_moment", jsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the reply described by b for the current action data. The result is reported
     * asynchronously through the subscriber, while the draft is cleared before this method
     * returns.
     */
    override fun showWriteDialog(context: Context?, b: CommentEventModel, callback: WriteCommentCallback) {
        val info = dataSource?.getItemIdInfo()
        if (info is ShortContentInfo) {
            shortContentInfo = info
        }

        // These writes must come before the request below, which reads mContent and mImageInfo
        // back from the same action data. mForward is reset to 0 even when b is a forward; the
        // forward is handled later in handleForward.
        dataSource?.getUpdateActionData()?.mContent = b.getText()
        dataSource?.getUpdateActionData()?.mForward = 0
        dataSource?.getUpdateActionData()?.mImageInfo = b.getImageInfo()

        // Without action data no request is sent, and the later setEditContent does nothing
        // either.
        dataSource?.getUpdateActionData()?.let {
            val replyItemCommentInner =
                SorakaClient.getService2("https://comment-api.example", CommentServiceApi::class.java)
                    .replyRequest(
                        it.mId,
                        it.mContent,
                        it.mReplyCommentId,
                        it.mReplyUserId,
                        it.mImageInfo,
                        it.mReplySource,
                        b.getTextRichSpan() ?: "{}"
                    )
            // onCompleted is empty, so all handling happens in onNext and onError, and both report
            // the outcome to CommentPerfReporter.
            replyItemCommentInner.compose(SchedulerTransformer())
                .subscribe(object : Subscriber<ReplyResult>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(r: ReplyResult?) {
                        handleReplyOnNext(r, b, callback)
                    }

                    override fun onError(e: Throwable?) {
                        handleReplyOnError(e, callback)
                        CommentPerfReporter.onReplyResult(false, e.toString())
                    }
                })
        }
        // Runs right after subscribing, whatever the reply outcome. It replaces the cached draft
        // for this target with empty text.
        this.setEditContent("")
    }

    override fun setPostCallback(b: PostCallback?) {
        postCallback = b
    }

    /**
     * A reply counts as successful only when the response message equals "success"; a null
     * response takes the failure path.
     */
    fun handleReplyOnNext(r: ReplyResult?, b: CommentEventModel, callback: WriteCommentCallback) {
        val isSuccess = r?.message == "success"
        if (isSuccess) {
            try {
                // The comment payload is turned into a string and parsed again. A JSONException
                // leaves the previous mResultComment in place, and the success steps below still
                // run.
                dataSource?.getUpdateActionData()?.mResultComment = UpdateComment.extract(JSONObject("${r?.data?.comment}"))
            } catch (e: JSONException) {
            }
            // Stamps the event's fake id on the parsed comment; handleForward later sends the same
            // id.
            dataSource?.getUpdateActionData()?.mResultComment?.fakeId = b.getFakeId()
            // Order matters here: handleForward and sendReplyEvent both read the mResultComment
            // set just above.
            handleForward(b)
            sendReplyEvent(b)
            // Success is reported through onPublishSuccess; failure passes the error text to
            // onPublishFail.
            postCallback?.onCommentReplySuccess(dataSource?.getUpdateActionData())
            callback.onPublishSuccess()
            CommentPerfReporter.onReplyResult(true)
        } else {
            // The server's error text is stored on the action data first, so both callbacks and
            // later readers get the same value, which may be null.
            dataSource?.getUpdateActionData()?.errContent = r?.errAlert?.errContent
            postCallback?.onCommentReplyFail(dataSource?.getUpdateActionData()?.errContent)
            callback.onPublishFail(dataSource?.getUpdateActionData()?.errContent)
            CommentPerfReporter.onReplyResult(false, r?.errAlert.toString())
        }
    }

    /**
     * Logs reply_comment when b replies to a comment and reply_reply otherwise. The payload
     * combines the event's extra params, fields from log_pb, counts from the result comment and
     * the current account id.
     */
    private fun sendReplyEvent(b: CommentEventModel) {
        val replyId = dataSource?.getUpdateActionData()?.mResultComment?.id
        val groupId = dataSource?.getItemIdInfo()?.mGroupId
        dataSource?.getUpdateActionData()?.let {
            val commentId = it.mId
            val replyCommentId = it.mReplyCommentId
            val withPict = it.mResultComment?.largeImageCount ?: 0
            val withGif = it.mResultComment?.gifCount ?: 0
            val replyUserId = it.mResultComment?.replyUser?.mUserId ?: 0L
            // Counts emoji in the reply text. The value is null when the emoticon service has no
            // manager, and toString then writes "null" into with_emoticon.
            val countOfEmoji = ServiceManager.getService(IEmoticonService::class.java).getEmotionManager()?.parseNumOfEmoji(it.mContent)

            var authorId: String? = null
            var groupSource: String? = null
            // author_id and group_source come from log_pb. Malformed JSON leaves them null.
            b.getLogPb()?.let { logPb ->
                try {
                    JSONObject(logPb).apply {
                        authorId = optString("author_id")
                        groupSource = optString("group_source")
                    }
                } catch (e: JSONException) {
                }
            }
            var userId = ServiceManager.getService(IAccountService::class.java).iSpipeData.userId

            val eventName = (if (b.isReplyComment()) "reply_comment" else "reply_reply") as String
            // The payload starts as a copy of the event's extra params, and the keys below are
            // appended to it.
            var jsonObject = JSONObject().apply { JsonUtil.mergeJsonObject(this, b.getExtraParams()) }
            val eventLogPb = b.getLogPb()
            // A missing or malformed log_pb gives an empty object, so every optString below
            // returns an empty string.
            var eventParams = try {
                eventLogPb?.run { JSONObject(this) } ?: JSONObject()
            } catch (e: JSONException) {
                JSONObject()
            }

            // reply_comment events use the new reply id as reply_id and carry no reply_user_id or
            // reply_floor.
            if (b.isReplyComment()) {
                JsonUtil.appendJsonObject(
                    jsonObject,
                    "impr_id", eventParams.optString("impr_id"),
                    "impr_type", eventParams.optString("impr_type"),
                    "group_id", groupId.toString(),
                    "group_source", eventParams.optString("group_source"),
                    "enter_from", b.getEnterFrom(),
                    "category_name", eventParams.optString("category_name"),
                    "comment_id", commentId.toString(),
                    "comment_user_id", b.getCommentUserId().toString(),
                    "reply_id", replyId.toString(),
                    "log_pb", b.getLogPb(),
                    "position", "comment_detail",
                    "with_pict", withPict.toString(),
                    "with_gif", withGif.toString(),
                    "input_stay_time", b.getReplyCostTime().toString(),
                    "comment_floor", b.getCommentFloor().toString(),
                    "user_id", userId.toString(),
                    "author_id", authorId,
                    "group_source", groupSource,
                    "with_emoticon", countOfEmoji.toString(),
                    "with_emoticon_recipe", "0",
                    "big_image_num", b.getEmoticonCount().toString()
                )
            } else {
                // reply_reply events also name the parent comment as reply_id, the new reply as
                // reply_reply_id, the replied-to user and the reply floor.
                JsonUtil.appendJsonObject(jsonObject,
                    "impr_id", eventParams.optString("impr_id"),
                    "impr_type", eventParams.optString("impr_type"),
                    "group_id", groupId.toString(),
                    "group_source", eventParams.optString("group_source"),
                    "enter_from", b.getEnterFrom(),
                    "category_name", eventParams.optString("category_name"),
                    "comment_id", commentId.toString(),
                    "comment_user_id", b.getCommentUserId().toString(),
                    "reply_id", replyCommentId.toString(),
                    "reply_reply_id", replyId.toString(),
                    "reply_user_id", replyUserId.toString(),
                    "log_pb", b.getLogPb(),
                    "position", "comment_detail",
                    "with_pict", withPict.toString(),
                    "with_gif", withGif.toString(),
                    "input_stay_time", b.getReplyCostTime().toString(),
                    "comment_floor", b.getCommentFloor().toString(),
                    "reply_floor", b.getReplyFloor().toString(),
                    "user_id", userId.toString(),
                    "author_id", authorId,
                    "group_source", groupSource,
                    "with_emoticon", countOfEmoji.toString(),
                    "with_emoticon_recipe", "0",
                    "big_image_num", b.getEmoticonCount().toString()
                )
            }
            // Common params are added last, and the event is logged under the group id turned into
            // a string.
            addCommonParams(jsonObject)
            CommentEventLogger.onEventV3(groupId.toString(), eventName, jsonObject)
        }
    }

    override fun setShortContentInfo(info: ShortContentInfo?) {
        shortContentInfo = info
    }

    /**
     * Saves the text in the shared draft cache, keyed by the MD5 hex of the target's mId. It does
     * nothing without action data, so the previous draft stays.
     */
    override fun setEditContent(editContent: String) {
        if (dataSource?.getUpdateActionData() != null) {
            val cDraft = CommentDraft(
                DigestUtils.md5Hex(
                    dataSource?.getUpdateActionData()?.mId.toString()
                ), editContent
            )
            draftCache = cDraft
        }
    }

    /**
     * Only a GsonResolveException whose raw body has message "error" yields a readable error:
     * err_alert.err_content is stored on the action data and sent to postCallback.
     */
    fun handleReplyOnError(e: Throwable?, callback: WriteCommentCallback) {
        var errorResultToast = ""
        if (e is GsonResolveException && "error" == e.rawBody?.get("message")?.asString) {

            errorResultToast = e.rawBody?.getAsJsonObject("err_alert")?.get("err_content")?.asString ?: ""
            dataSource?.getUpdateActionData()?.errContent = errorResultToast

            postCallback?.onCommentReplyFail(errorResultToast)
        }

        // onPublishFail always fires. It gets an empty string when the error body was not parsed,
        // and postCallback is not told in that case.
        callback.onPublishFail(errorResultToast)
    }

    /**
     * Restores a saved draft for the current target. The cached text replaces text only when it is
     * non-empty and its id matches the MD5 hex of the current mId; otherwise text is kept.
     */
    override fun convertText(text: String): String? {
        var draft: String? = text
        val cDraft = CommentDraft("", "")
        dataSource?.getUpdateActionData()?.let { d ->
            val dId = DigestUtils.md5Hex(d.mId.toString())
            val oldDraft = draftCache.getDraftText()
            // reuse the cached draft only when it belongs to the same reply target
            if (!oldDraft.isNullOrEmpty() && dId == draftCache.getDraftId()) {
                cDraft.setDraftId(dId)
                draft = draftCache.getDraftText()
            }
            cDraft.setDraftText(draft)
        }
        // Without action data the result comes from the freshly built draft, not from text.
        return cDraft.getDraftText()
    }

    /**
     * Builds a local placeholder comment and sends nothing. It marks the comment fake, uses the
     * same images as large and thumbnail lists, fills the author from the signed-in account and
     * stores the upload callback. Item id 0 is used when no item info exists.
     */
    override fun postComment(text: String, images: MutableList<out Image>, fakeId: Long, forumId: Long, callback: ImageUploadCallback): Any {
        val item = dataSource?.getItemIdInfo()?.mItemId
        return UpdateComment(item ?: 0).apply {
            this.forumId = forumId
            largeImageList = images
            thumbImageList = images
            isFake = true
            this.fakeId = fakeId
            content = text
            createTime = System.currentTimeMillis()
            // status and createTime give the placeholder the current time in milliseconds and a
            // status value of 1.
            status = 1
            user = ServiceManager.getService(IAccountService::class.java).iSpipeData.let {
                UpdateUser(it.userId).apply {
                    this.avatarUrl = it.avatarUrl
                    it.avatarInfo?.let { avatar -> this.avatarInfo = avatar }
                    this.screenName = it.userName
                    this.commonUserAuthInfo = it.userAuthInfo
                }
            }
            uploadCallback = callback
        }
    }

    companion object {
        /**
         * One draft shared by every CommentPublisher2 instance. Its id is the MD5 hex of the reply
         * target's mId, so convertText ignores a draft saved for another target, and each
         * setEditContent replaces the previous draft.
         */
        private var draftCache: CommentDraft = CommentDraft("", "")
    }
}
