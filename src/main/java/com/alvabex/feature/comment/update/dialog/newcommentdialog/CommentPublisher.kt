/*
 * Posts comments from a dialog built around an ad-comment info. It can build a local placeholder
 * comment cell, and it sends a share-only comment through CommentPostPresenter, reporting
 * analytics events when the server answers. showWriteDialog is the main path: it builds a
 * CommentShareModel from the dialog data and dialogInfo, and appends forwarded short content when
 * there is some. The listener then sends success to postCallback, to event reporting and to the
 * caller's WriteCommentCallback, and sends failure to session handling and onPublishFail. Drafts
 * live in a single companion-level slot keyed by an MD5 of the item's group id; setEditContent
 * writes it and convertText reads it.
 */
package com.alvabex.feature.comment.update.dialog.newcommentdialog

import android.content.Context
import com.bytedance.common.utility.DigestUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.utils.RichContentUtils
import com.alvabex.comment.protocol.CommentCell
import com.alvabex.comment.protocol.CommentDraft
import com.alvabex.comment.protocol.CommentPoster
import com.alvabex.comment.protocol.CommentUpdateListener
import com.alvabex.comment.protocol.ImageUploadCallback
import com.alvabex.comment.protocol.PostCallback
import com.alvabex.comment.protocol.WriteCommentCallback
import com.alvabex.comment.protocol.model.AdCommentInfo
import com.alvabex.comment.protocol.model.CommentDialogData
import com.alvabex.comment.protocol.model.CommentShareModel
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter
import com.alvabex.feature.comment.update.presenter.CommentPostPresenter
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.framework.entity.comment.RichContent
import com.alvabex.framework.entity.common.ItemIdInfo
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.shortcontent.ShortContentInfo
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.image.Image
import com.veldavia.builddependencies.dependency.ServiceManager
import org.json.JSONException
import org.json.JSONObject

/**
 * dialogInfo may be null; every use goes through a safe call, and the code falls back to 0L for
 * ids or skips the work.
 */
class CommentPublisher(private var dialogInfo: AdCommentInfo?) : CommentPoster {
    /**
     * Set from outside through setPostCallback and told of each successful post before any events
     * are logged; a null value makes that step a no-op.
     */
    private var postCallback: PostCallback? = null
    override fun getEditHint(context: Context): String {
        // Gives the same fixed string for every context.
        return "2222222"
    }

    override fun setPostCallback(postCallback: PostCallback?) {
        this.postCallback = postCallback
    }

    /**
     * Shared between setShortContentInfo and showWriteDialog; showWriteDialog overwrites it only
     * when dialogInfo's item is a ShortContentInfo, so otherwise a value set earlier stays in use.
     */
    private var shortContentInfo: ShortContentInfo? = null
    /**
     * Logs a publish_moment event; categoryName and versionCode are not written, the last argument
     * fills rp_category_name, and any exception while building or sending is swallowed.
     */
    private fun publishSuccessEvent(
        rawAdId: Long,
        categoryName: String?,
        imageCount: Int,
        videoCount: Int,
        versionCode: Int,
        groupId: Long,
        authorId: Long,
        isFollowing: Int,
        groupSource: String?,
        logPb: String?
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("group_id", rawAdId.toString())
            jsonObject.put("moment_type", "comment_repost")
            jsonObject.put("pic_num", imageCount)
            jsonObject.put("alt_num", videoCount)
            jsonObject.put("is_location", "0")
            jsonObject.put("rp_group_id", groupId)
            jsonObject.put("rp_author_id", authorId)
            jsonObject.put("is_following", isFollowing.toString())
            jsonObject.put("rp_group_source", groupSource)
            jsonObject.put("rp_category_name", logPb)
            AppLogCompat.onEventV3("publish_moment", jsonObject)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Logs the publish_moment event for a forwarded comment, but only when both the returned item
     * and dialogInfo's item are present.
     */
    private fun handleForwardToDynamicEvent(
        data: CommentDialogData,
        item: CommentItem?
    ) {
        // Defaults kept when log_pb is null, malformed or missing a key; for log_pb
        // {"author_id":5} the event gets group source "23", author 5 and is_following 0.
        var groupSource = "23"
        var authorId: Long = 0
        var isFollow = 0
        val itemIdInfo: ItemIdInfo? = dialogInfo?.getItemIdInfo()
        if (item != null && itemIdInfo != null) {
            val rawAdId: Long = item.mId
            // Pictures and GIFs are counted together, so 2 pictures and 1 GIF give pic_num 3.
            val imageCount: Int = item.mPicCount + item.mGifCount
            val videoCount = 0
            val categoryName: String? = data.getCategoryName()
            val groupId: Long = itemIdInfo.mGroupId
            val logPb: String? = data.getLogPb()
            if (logPb != null) {
                try {
                    val jsonObject = JSONObject(logPb)
                    if (jsonObject.has("group_source")) {
                        groupSource = jsonObject.optString("group_source")
                    }
                    if (jsonObject.has("author_id")) {
                        authorId = jsonObject.optLong("author_id")
                    }
                    // A parse failure leaves the defaults; a value read before the failing key
                    // stays set.
                    isFollow = jsonObject.optInt("is_following", 0)
                } catch (ignored: JSONException) {

                }
            }
            publishSuccessEvent(
                rawAdId,
                "comment_repost",
                imageCount,
                videoCount,
                0,
                groupId,
                authorId,
                isFollow,
                groupSource,
                categoryName
            )
        }
    }

    private fun reportSoftAdCommentEvent(article: Article) {
    }

    /**
     * Logs rt_post_comment only when both items exist and the dialog data asks for a post event;
     * an item that is neither a ShortContentInfo nor an Article logs nothing.
     */
    private fun onReportPostSuccess(
        data: CommentDialogData,
        item: CommentItem?
    ) {
        val itemIdInfo: ItemIdInfo? = dialogInfo?.getItemIdInfo()
        if (item != null && itemIdInfo != null) {
            if (data.getNeedPostEvent()) {
                if (itemIdInfo is ShortContentInfo) {
                    val jsonObject = JSONObject()
                    JsonUtil.appendJsonObject(
                        jsonObject,
                        "group_id",
                        itemIdInfo.mGroupId.toString(),
                        "enter_from",
                        data.getEnterFrom(),
                        "category_name",
                        data.getCategoryName(),
                        "comment_id",
                        item.mId.toString(),
                        "log_pb",
                        data.getLogPb(),
                        "with_pict",
                        item.mPicCount.toString(),
                        "with_gif",
                        item.mGifCount.toString(),
                        "input_stay_time",
                        data.getReplyCostTime().toString(),
                        "big_image_num",
                        data.getEmoticonCount().toString()
                    )
                    val shortContentInfo: ShortContentInfo = itemIdInfo as ShortContentInfo
                    // group_source is added only when the short content wraps an article or an
                    // origin content.
                    if (shortContentInfo.mArticle != null || shortContentInfo.mOriginContent != null) {
                        JsonUtil.appendJsonObject(jsonObject, "group_source", "23")
                    }
                    AppLogCompat.onEventV3("rt_post_comment", jsonObject)
                } else if (itemIdInfo is Article) {
                    val jsonObject: JSONObject = JSONObject()
                    // Same fields as the short-content branch, plus position "detail" and no
                    // group_source.
                    JsonUtil.appendJsonObject(
                        jsonObject,
                        "group_id",
                        itemIdInfo.mGroupId.toString(),
                        "enter_from",
                        data.getEnterFrom(),
                        "category_name",
                        data.getCategoryName(),
                        "comment_id",
                        item.mId.toString(),
                        "log_pb",
                        data.getLogPb(),
                        "position",
                        "detail",
                        "with_pict",
                        item.mPicCount.toString(),
                        "with_gif",
                        item.mGifCount.toString(),
                        "input_stay_time",
                        data.getReplyCostTime().toString(),
                        "big_image_num",
                        data.getEmoticonCount().toString()
                    )
                    AppLogCompat.onEventV3("rt_post_comment", jsonObject)
                    reportSoftAdCommentEvent(itemIdInfo as Article)
                }
            }
        }
    }

    /**
     * Builds a local comment, marked as fake, from the signed-in user's account data so it can be
     * shown before the server replies; nothing is sent here.
     */
    override fun postComment(
        content: String,
        imageFiles: MutableList<out Image>,
        fakeId: Long,
        contentType: Long,
        callback: ImageUploadCallback
    ): Any {
        val item = CommentItem()
        item.mFakeId = fakeId
        item.mContent = content
        // One list backs both the large and the thumbnail images.
        item.mLargeImageList = imageFiles
        item.mThumbImageList = imageFiles
        item.mPushlishTime = System.currentTimeMillis()
        val pData: ISpipeData = ServiceManager.getService(IAccountService::class.java).getISpipeData()
        item.mUserAuthInfo = pData.getUserAuthInfo()
        item.mIsFake = true
        item.mPublishState = 1
        item.setAvatar(pData.getAvatarUrl())
        item.mUserName = pData.getUserName()
        item.mUserId = pData.getUserId()
        val cell: CommentCell = CommentCell.trans(item)
        cell.debugFlag = true
        // The upload callback rides on the returned cell, which the caller receives as Any.
        cell.replyCallback = callback
        return cell
    }
    /**
     * 执行评论
     *
     * @param activity activity
     * @param data     需要评论的数据
     */
    override fun showWriteDialog(
        activity: Context?,
        data: CommentDialogData,
        callback: WriteCommentCallback
    ) {
        if (dialogInfo?.getItemIdInfo() is ShortContentInfo) {
            shortContentInfo = dialogInfo?.getItemIdInfo() as ShortContentInfo
        }
        var content = data.getText()
        var textRichSpan: String? = data.getTextRichSpan()
        if (textRichSpan == null) {
            textRichSpan = "{}"
        }
        var contentRichSpan = "{}"
        val info = shortContentInfo
        // Forwarded content is appended only when the short content has a user and its type is
        // neither 0 nor 4.
        if (info?.mUser != null && info.mType != 0 && info.mType != 4) {
            content = data.getText() + RichContentUtils.buildForwardContent(info)
            val linkText = RichContentUtils.insertLinkToRichContent(
                info.mUser?.userId ?: 0L,
                info.mUser.name,
                RichContentUtils.toJsonString(info.mRichContent)
            )
            val shortRichSpan: RichContent = RichContentUtils.parseRichContent(linkText)
            // Link offsets are moved by the length of the user's own text so they point into the
            // combined content; with text "hi", a link at 0 moves to 2.
            RichContentUtils.shiftLinks(shortRichSpan, data.getText().length)
            contentRichSpan = RichContentUtils.toJsonString(shortRichSpan)
        }
        val model = CommentShareModel()
        model.setText(data.getText())
        model.setContent(content)
        model.setItem(dialogInfo?.getItemIdInfo())
        model.setAdId(dialogInfo?.getAdId() ?: 0L)
        // Always sent as share-only, with no forum and no recommendation to fans.
        model.setShareOnly(true)
        model.setCommentId(dialogInfo?.getCommentId() ?: 0L)
        model.setFakeId(data.getFakeId())
        model.setForumId(0L)
        model.setReadPct(data.getReadPct())
        model.setStayTime(data.getStayTime())
        model.setRecommendToFans(false)
        model.setImageInfo(data.getImageInfo())
        model.setForward(data.isForward())
        model.setTextRichSpan(textRichSpan)
        model.setContentRichSpan(contentRichSpan)
        // Success work runs in a fixed order: the expired-platform prompt, copying input stats
        // onto the result, postCallback, event logging, the caller's success and the perf report.
        CommentPostPresenter().doPostMessage(model, object : CommentUpdateListener {
            override fun onCommentUpdated(action: Int, result: CommentItem) {
                // 108: the user's platform authorization has expired
                if (action == 108) {
                    val pData: ISpipeData = ServiceManager.getService(IAccountService::class.java).getISpipeData()
                    pData.refreshUserInfo(activity)
                    pData.showPlatformExpiredDlg(result.mExpirePlatform, activity)
                }
                // Copied before postCallback and reporting so both see the input stay time and
                // emoticon count.
                result.mInputStayTime = data.getReplyCostTime()
                result.mEmoticonNum = data.getEmoticonCount()
                postCallback?.onPostSuccess(result, false)
                onReportPostSuccess(data, result)
                if (data.isForward()) {
                    handleForwardToDynamicEvent(data, result)
                }
                callback.onPublishSuccess()
                CommentPerfReporter.onCommentResult(true)
            }

            // Every failure reaches onPublishFail and is reported as network_err with its action
            // code.
            override fun onCommentTextUpdated(action: Int, error: String?) {
                val pData: ISpipeData = ServiceManager.getService(IAccountService::class.java).getISpipeData()
                // 105: invalid session, 108: the user's platform authorization has expired
                if (action == 105) {
                    pData.invalidateSession()
                } else if (action == 108) {
                    pData.refreshUserInfo(activity)
                }
                callback.onPublishFail(error)
                CommentPerfReporter.onCommentResult(false, "network_err", action)
            }
        })

        // Runs right after the post request is handed to the presenter, whatever its result,
        // storing an empty draft for this item.
        setEditContent("")
    }

    override fun setShortContentInfo(shortContentInfo: ShortContentInfo?) {
        this.shortContentInfo = shortContentInfo
    }

    /**
     * Does nothing when there is no item. Otherwise it replaces the single shared draft, so saving
     * for another group overwrites the draft of the one before.
     */
    override fun setEditContent(draftText: String) {
        if (dialogInfo?.getItemIdInfo() != null) {
            val draftId = DigestUtils.md5Hex(dialogInfo?.getItemIdInfo()?.mGroupId.toString())
            sDraft = CommentDraft(
                draftId,
                draftText
            )
        }
    }

    /**
     * Gives back the saved draft text when it is non-empty and its id matches this item's group.
     * When the item is present but no draft matches, it returns the given text. With no item, the
     * result is the text of a freshly built blank draft rather than the input.
     */
    override fun convertText(text: String): String? {
        var draftContent: String? = text
        val oldDraft: CommentDraft = CommentDraft("", "")
        val newDraft: CommentDraft = sDraft
        if (dialogInfo?.getItemIdInfo() != null) {
            val draftId: String = DigestUtils.md5Hex(dialogInfo?.getItemIdInfo()?.mGroupId.toString())
            val savedText = newDraft.getDraftText()
            if (savedText != null && savedText.length > 0 && newDraft.getDraftId() == draftId) {
                oldDraft.setDraftId(draftId)
                draftContent = newDraft.getDraftText()
            }
            oldDraft.setDraftText(draftContent)
        }
        return oldDraft.getDraftText()
    }

    companion object {
        /**
         * Lives in the companion object, so all CommentPublisher instances share this one draft.
         */
        private var sDraft: CommentDraft =
            CommentDraft("", "")
    }
}
