/*
 * Holds the state of a comment-writing dialog and turns a publish click into a posted comment.
 * handlePublishClick checks the account state and either opens a login dialog (retrying after a
 * successful login) or calls tryUploadImage. tryUploadImage either publishes plain text at once or
 * builds an image list from imageData, shows placeholder items through postCallback and
 * fakeCommentAdapter, and uploads local images through zipImage. createUploadEntity merges upload
 * results and sticker data into one image description, and uploadImageDone passes it to doPublish
 * on the main thread, which hands dialogData to the model. Progress reaches the UI through lazily
 * created publish-status and publish-button LiveData, and most methods and computed properties
 * first return a non-null result from __fixer_ly06__ in place of their own body.
 */
package com.alvabex.feature.comment.update.dialog.newcommentdialog

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.article.gson.GsonConverter
import com.bytedance.common.utility.StringUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.ISpipeData
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.AndroidQFileUtils
import com.alvabex.comment.protocol.ICommentDialogModel
import com.alvabex.comment.protocol.ICommentEmojiClick
import com.alvabex.comment.protocol.IFakeCommentAdapter
import com.alvabex.comment.protocol.ImageUploadCallback
import com.alvabex.comment.protocol.PostCallback
import com.alvabex.comment.protocol.WriteCommentCallback
import com.alvabex.comment.protocol.model.CommentDialogData
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.framework.entity.common.ItemIdInfo
import com.alvabex.framework.entity.shortcontent.ShortContentInfo
import com.alvabex.image.Image
import com.alvabex.mediachooser.protocol.Attachment
import com.alvabex.upload.protocol.UploadCallback
import com.alvabex.upload.protocol.UploadEntity
import com.alvabex.upload.protocol.UploadImageInfo
import com.alvabex.upload.protocol.UploadProtocol
import com.alvabex.utility.GlobalHandler
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

class CommentDialogViewModel : ViewModel() {
    private val MAX_CHAR_NUM = 2000
    private val preViewImageData: Lazy<MutableLiveData<List<Image>>> =
        lazy { MutableLiveData<List<Image>>() }
    private val mediaChooserImageData: Lazy<MutableLiveData<List<Attachment>>> =
        lazy { MutableLiveData<List<Attachment>>() }

    /**
     * Read once when the view model is built; handlePublishClick treats a null value as a
     * logged-in user.
     */
    private var spipeData: ISpipeData? = ServiceManager.getService(IAccountService::class.java).iSpipeData
    /**
     * Needed for string resources, the model's hint, image bound decoding, toasts and the upload
     * service; with null, hint is null and commentTooLongTips is null.
     */
    var context: Context? = null
    /**
     * A login dialog opens only when this is a FragmentActivity; any other value skips the dialog.
     */
    var realContext: Context? = null  // activity context used to open the login dialog
    /**
     * handlePublishClick gives 6 its own log parameters; 4 and every other value keep the
     * defaults.
     */
    var commentType = 0 // 默认类型根据实际业务传入
    var overrideEditHint: String? = null

    // =======================model data===============================
    var postCallback: PostCallback? = null
    var shortContentInfo: ShortContentInfo? = null
    var item: ItemIdInfo? = null
    /**
     * When non-empty, getDraft returns this instead of the model's converted text.
     */
    var pendingText: String? = null
    /**
     * Set when the login dialog opens; the delayed retry after a successful login publishes only
     * while this is still true.
     */
    var pendingPerformClick: Boolean = false

    /**
     * When true, tryUploadImage reports a placeholder CommentItem to postCallback before the real
     * publish finishes.
     */
    var replyDialogEnableSendPic: Boolean = false
    var banPic: Boolean = false
    var banEmoji: Boolean = false

    var emojiClick: ICommentEmojiClick? = null
    /**
     * Attachment paths starting with "http" in any case count as stickers, all others as local
     * files to upload; tryUploadImage resets this to an empty list once an image post is handed
     * off.
     */
    var imageData: List<Attachment>? = null

    /**
     * When null, addFakeItem does nothing, and upload results cannot mark a placeholder item.
     */
    var fakeCommentAdapter: IFakeCommentAdapter? = null
    var model: ICommentDialogModel? = null


    // =======================log data===============================
    var emoticonLogData: EmoticonLogData? = null
        /**
         * Only setEmoticonLogData writes this, replacing the whole object each time.
         */
        private set

    // =======================UI data===============================
    val maxCharNum: Int
        get() = MAX_CHAR_NUM

    val commentTooLongTips: String?
        get() = context?.getString(R.string.qf)

    /**
     * Accumulates log fields, text, image info, fake id, emoticon count and timing, and is the
     * object passed to model.showWriteDialog on every publish.
     */
    val dialogData = CommentDialogData()

    var enableForward: Boolean = true

    // =====================data handler ============================
    val maxChoosePicCount: Int = 9 // default value is 9
    val emoticonCount: Int
        get() {
            __fixer_ly06__?.let {
                val result = it.fix("getEmoticonCount", "()I", this, arrayOf())
                if (result != null)
                    return result.value as Int
            }
            var count = 0
            imageData?.let {
                for (attachment in it) {
                    if (!isLocalImage(attachment.attachmentPath.toString())) {
                        count++
                    }
                }
            }
            return count
        }

    /**
     * Builds a fresh list on every read; the URL is always the attachment path, and the other
     * fields depend on the kind of attachment.
     */
    private val imageList: List<Image>
        get() {
            __fixer_ly06__?.let {
                val result = it.fix("getImageList", "()Ljava/util/List;", this, arrayOf())
                if (result != null)
                    return result.value as List<Image>
            }
            val ret = ArrayList<Image>()
            imageData?.let {
                for (attachment in it) {
                    val image = Image()
                    image.url = attachment.attachmentPath.toString()
                    // Only a single local image gets its size decoded from the file; with two
                    // local images both keep the default width and height. Sticker attachments
                    // take their URI, size and format from the attachment.
                    if (it.size == 1 && isLocalImage(attachment.attachmentPath.toString())) {
                        val option: BitmapFactory.Options = AndroidQFileUtils.decodeUriJustDecodeBounds(
                            context,
                            attachment.attachmentPath
                        )
                        image.height = option.outHeight
                        image.width = option.outWidth
                    } else if (!isLocalImage(attachment.attachmentPath.toString())) {
                        image.uri = attachment.stickerUri
                        image.height = attachment.height
                        image.width = attachment.width
                        image.type = EmoticonLayoutUtils.getFormat(attachment.stickerFormat)
                    }
                    ret.add(image)
                }
            }
            return ret
        }

    /**
     * A non-empty overrideEditHint wins; otherwise the model supplies the hint, which needs both
     * context and model to be non-null.
     */
    val hint: String?
        get() {
            val result: String?
            __fixer_ly06__?.let {
                val fixedValue = it.fix("getHint", "()Ljava/lang/String;", this, arrayOf())
                if (fixedValue != null)
                    return fixedValue.value as String?
            }
            result = if (overrideEditHint.isNullOrEmpty()) {
                context?.let { model?.getEditHint(it) }
            } else {
                overrideEditHint
            }
            return result
        }

    /**
     * The lazy holder creates the LiveData on first call and returns the same instance after that,
     * so observers and writers share it.
     */
    fun getPreViewImageData(): MutableLiveData<List<Image>> {
        __fixer_ly06__?.let {
            val result = it.fix("getPreViewImageData", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf())
            if (result != null)
                return result.value as MutableLiveData<List<Image>>
        }
        return preViewImageData.value
    }

    fun getMediaChooserImageData(): MutableLiveData<List<Attachment>> {
        __fixer_ly06__?.let {
            val result = it.fix("getMediaChooserImageData", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf())
            if (result != null)
                return result.value as MutableLiveData<List<Attachment>>
        }
        return mediaChooserImageData.value
    }

    private val publishStatus: Lazy<MutableLiveData<Int>> =
        lazy { MutableLiveData<Int>() }
    private val publishButtonEnable: Lazy<MutableLiveData<Boolean>> =
        lazy { MutableLiveData<Boolean>() }

    /**
     * Receives 1, 2 and 3 from doPublish, 3 from tryUploadImage, and 4 and 5 from
     * handlePublishClick.
     */
    fun getPublishStatus(): MutableLiveData<Int> {
        __fixer_ly06__?.let {
            val result = it.fix("getPublishStatus", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf())
            if (result != null)
                return result.value as MutableLiveData<Int>
        }
        return publishStatus.value
    }

    /**
     * Set to false once a publish is handed to the model and back to true by either result
     * callback.
     */
    fun getPublishButtonEnable(): MutableLiveData<Boolean> {
        __fixer_ly06__?.let {
            val result = it.fix("getPublishButtonEnable", "()Landroidx/lifecycle/MutableLiveData;", this, arrayOf())
            if (result != null)
                return result.value as MutableLiveData<Boolean>
        }
        return publishButtonEnable.value
    }


    /**
     * A non-empty pendingText is returned unchanged; otherwise the model converts the given text,
     * and a null model gives null.
     */
    fun getDraft(text: String = ""): String? {
        __fixer_ly06__?.let {
            val result = it.fix("getDraft", "(Ljava/lang/String;)Ljava/lang/String;", this, arrayOf(text))
            if (result != null)
                return result.value as String?
        }
        return if (pendingText.isNullOrEmpty()) {
            model?.convertText(text)
        } else {
            pendingText
        }
    }

    /**
     * Checks the input and the network, then fills dialogData and asks the model to send it;
     * results come back through the WriteCommentCallback below.
     */
    private fun doPublish(text: String, imageInfo: String?, fakeId: Long) {
        __fixer_ly06__?.let {
            if (it.fix("doPublish", "(Ljava/lang/String;Ljava/lang/String;J)V", this, arrayOf(text, imageInfo, fakeId)) != null)
                return
        }
        // Text of only spaces with empty image info sets status 1 and sends nothing; the network
        // is checked only after this.
        if (TextUtils.isEmpty(text.trim()) && TextUtils.isEmpty(imageInfo)) {
            getPublishStatus().value = 1
        } else if (!NetworkUtilsCompat.isNetworkOn()) {
            getPublishStatus().value = 2
        } else {
            // The reply duration is measured from the start time already stored in dialogData up
            // to this call.
            dialogData.setReplyCostTime(System.currentTimeMillis() - dialogData.getReplyStartTime())
            val groupId = item?.mGroupId ?: 0L
            EmojiManager.getInstance().sendEmojiLogEvent(
                text, groupId, item?.mItemId ?: 0L
            )
            dialogData.setText(text)
            dialogData.setImageInfo(imageInfo ?: "")
            dialogData.setFakeId(fakeId)
            // Both callbacks re-enable the publish button and set status 3; they differ in the
            // toast and in removing the placeholder.
            model?.showWriteDialog(context, dialogData, object : WriteCommentCallback {
                override fun onPublishFail(errorMsg: String?) {
                    __fixer_ly06__?.let {
                        if (it.fix("onPublishFail", "(Ljava/lang/String;)V", this, arrayOf(errorMsg)) != null)
                            return
                    }
                    getPublishButtonEnable().value = true
                    // A non-empty server message is shown and an authority-limit event is logged
                    // with the user id and group id; without a message a fixed string resource is
                    // shown.
                    if (!StringUtils.isEmpty(errorMsg)) {
                        ToastUtils.showToast(context, errorMsg as CharSequence)
                        AppLogCompat.onEventV3(
                            "comment_authority_limit",
                            "user_id",
                            ServiceManager.getService(IAccountService::class.java).iSpipeData.userId.toString(),
                            "group_id",
                            item?.mGroupId.toString()
                        )
                    } else {
                        ToastUtils.showToast(
                            context,
                            R.string.a8_
                        )
                    }
                    getPublishStatus().value = 3
                }

                override fun onPublishSuccess() {
                    __fixer_ly06__?.let {
                        if (it.fix("onPublishSuccess", "()V", this, arrayOf()) != null)
                            return
                    }
                    getPublishButtonEnable().value = true
                    getPublishStatus().value = 3
                    // The placeholder added under this fakeId is removed once the real comment is
                    // published; fakeId is 0 for text-only posts.
                    fakeCommentAdapter?.onItemRemoved(fakeId)
                }
            })
            sendForwardEvent(dialogData.isForward())
            getPublishButtonEnable().value = false
        }
    }

    /**
     * Runs only with an adapter: the model builds a placeholder comment, the adapter shows it, and
     * then the local images start uploading and the preview list is cleared.
     */
    private fun addFakeItem(imageList: List<Image>, text: String, fakeId: Long) {
        __fixer_ly06__?.let {
            if (it.fix("addFakeItem", "(Ljava/util/List;Ljava/lang/String;J)V", this, arrayOf(imageList, text, fakeId)) != null)
                return
        }
        fakeCommentAdapter?.let { adapter ->
            val fakeCommentItem: Any? = model?.let {
                it.postComment(
                    text, imageList, fakeId, dialogData.getCommentId(),
                    RePerformCallback(adapter, this, text, imageList, fakeId)
                )
            }
            // The placeholder is shown only when the model returned one; a null model or null
            // result skips this step.
            fakeCommentItem?.let { comment -> adapter.onDataChanged(comment) }
            postCallback?.onPostSuccess(null, true)
            zipImage(imageList, text, fakeId)
            getPreViewImageData().value = ArrayList()
        }
    }

    /**
     * Given to model.postComment so the model can start a placeholder again: onRePerform uploads
     * the given images anew and reports state 1 for that fakeId to the adapter.
     */
    private class RePerformCallback(
            private val commentAdapter: IFakeCommentAdapter,
            private val viewModel: CommentDialogViewModel,
            private val text: String,
            private val images: List<Image>, private val fakeId: Long) : ImageUploadCallback {
        override fun onRePerform(imageList: List<Image>?, content: String, fakeId: Long) {
            __fixer_ly06__?.let {
                if (it.fix("onRePerform", "(Ljava/util/List;Ljava/lang/String;J)V", this, arrayOf(imageList, content, fakeId)) != null)
                    return
            }
            viewModel.zipImage(imageList, content, fakeId)
            commentAdapter.onItemCountChanged(fakeId, 1)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Keeps only local image URLs, in their original order, parsed as URIs; a null list gives an
     * empty list.
     */
    private fun getLocalUriList(imageList: List<Image>?): MutableList<Uri> {
        __fixer_ly06__?.let {
            val result = it.fix("getLocalUriList", "(Ljava/util/List;)Ljava/util/List;", this, arrayOf(imageList))
            if (result != null)
                return result.value as MutableList<Uri>
        }
        val ret = ArrayList<Uri>()
        imageList?.let {
            for (image in it) {
                if (isLocalImage(image.url)) {
                    val uri = Uri.parse(image.url)
                    ret.add(uri)
                }
            }
        }
        return ret
    }

    /**
     * Uploads the local images of the list and passes the result to uploadImageDone; stickers need
     * no upload and are added later by createUploadEntity.
     */
    private fun zipImage(images: List<Image>?, text: String, fakeId: Long) {
        __fixer_ly06__?.let {
            if (it.fix("zipImage", "(Ljava/util/List;Ljava/lang/String;J)V", this, arrayOf(images, text, fakeId)) != null)
                return
        }
        val localUriList = getLocalUriList(images)
        if (localUriList.isNotEmpty()) {
            val service = ServiceManager.getService(UploadProtocol::class.java)
            service.uploadImages(context, localUriList, object : UploadCallback {
                override fun uploadImageSuccess(fileIds: ArrayList<UploadImageInfo>?) {
                    uploadImageDone(true, createUploadEntity(fileIds, images, text, fakeId))
                }

                override fun uploadImageFail() {
                    // A failed upload passes null file ids; uploadImageDone(false, ...) then marks
                    // the placeholder with state 2 and sends nothing.
                    uploadImageDone(false, createUploadEntity(null, images, text, fakeId))
                }
            })
        } else {
            // With no local images nothing is uploaded, and an empty id list is treated as
            // success, so only sticker entries reach the image info.
            uploadImageDone(true, createUploadEntity(ArrayList(), images, text, fakeId))
        }
    }

    /**
     * Logs a repost event only when the dialog data marks the comment as forwarded; JSON errors
     * are ignored.
     */
    private fun sendForwardEvent(forward: Boolean) {
        __fixer_ly06__?.let {
            if (it.fix("sendForwardEvent", "(Z)V", this, arrayOf(forward)) != null)
                return
        }
        if (forward) {
            try {
                val data = JSONObject()
                data.put("moment_type", "comment_repost")
                AppLogCompat.onEventV3("moment_publish_click", data)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Sends the comment either as plain text or through the image path; the placeholder and upload
     * steps below run only when images are attached.
     */
    private fun tryUploadImage(mContent: String) {
        __fixer_ly06__?.let {
            if (it.fix("tryUploadImage", "(Ljava/lang/String;)V", this, arrayOf(mContent)) != null)
                return
        }
        // Text-only path: the emoticon count is reset to 0, an optional placeholder without
        // thumbnails is reported, and doPublish runs at once.
        if (imageData.isNullOrEmpty()) {
            dialogData.setEmoticonCount(0)
            if (replyDialogEnableSendPic) {
                postCallback?.let {
                    val fakeItem = CommentItem()
                    fakeItem.mContent = mContent
                    fakeItem.mThumbImageList = null
                    fakeItem.mEmoticonNum = dialogData.getEmoticonCount()
                    it.onPostSuccess(fakeItem, true)
                }
            }
           // Fake id 0 and empty image info mark a post without images, so doPublish decides on
           // the text alone.
           doPublish(mContent,"",0)
        } else {
            val imageList = this.imageList
            // The current time in milliseconds becomes the id that links the placeholder, the
            // upload and the publish result.
            val fakeId = System.currentTimeMillis()
            dialogData.setEmoticonCount(emoticonCount)
            // With only sticker attachments there is nothing to upload, so the post goes straight
            // to uploadImageDone without a placeholder.
            if (getLocalUriList(imageList).size == 0) {
                uploadImageDone(true, createUploadEntity(ArrayList(), imageList, mContent, fakeId))
            } else {
                if (replyDialogEnableSendPic) {
                    postCallback?.let {
                        val fakeCommentItem = CommentItem()
                        fakeCommentItem.mContent = mContent
                        fakeCommentItem.mThumbImageList = imageList
                        fakeCommentItem.mEmoticonNum = dialogData.getEmoticonCount()
                        it.onPostSuccess(fakeCommentItem, true)
                        // The upload is started here only without an adapter, because addFakeItem
                        // does nothing in that case.
                        if (fakeCommentAdapter == null) zipImage(imageList, mContent, fakeId)
                        getPreViewImageData().value = ArrayList()
                    }
                }
                addFakeItem(imageList, mContent, fakeId)
            }
            // Status 3 is set and imageData emptied as soon as the image post is handed off,
            // before any upload finishes.
            getPublishStatus().value = 3
            imageData = emptyList()
        }
    }

    private fun isLocalImage(img: String): Boolean {
        __fixer_ly06__?.let {
            val result = it.fix("isLocalImage", "(Ljava/lang/String;)Z", this, arrayOf(img))
            if (result != null)
                return result.value as Boolean
        }
        return !img.startsWith("http", true)
    }

    /**
     * Null arguments are stored as empty strings.
     * */
    fun bindReportMessage(categoryName: String?, enterFrom: String?, listLogPb: String?) {
        __fixer_ly06__?.let {
            if (it.fix("bindReportMessage", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf(categoryName, enterFrom, listLogPb)) != null)
                return
        }
        dialogData.setCategoryName(if (categoryName == null) "" else categoryName)
        dialogData.setEnterFrom(if (enterFrom == null) "" else enterFrom)
        dialogData.setLogPb(if (listLogPb == null) "" else listLogPb)

        // Rebuilds the emoticon log data with the current trigger scene so it picks up the new
        // category name and log data; item should be set before this call, since its group id is
        // read here.
        setEmoticonLogData(dialogData.getTriggerScene())
    }

    /**
     * Forwards the current text to the model; a null model drops it.
     */
    fun updateDraft(content: String) {
        __fixer_ly06__?.let {
            if (it.fix("updateDraft", "(Ljava/lang/String;)V", this, arrayOf(content)) != null)
                return
        }
        model?.setEditContent(content)
    }

    /**
     * Walks the images in order: local ones take the next uploaded entry and stickers build their
     * own. With images [local A, sticker S, local B] and ids [a, b] the list is [a, S, b]; with
     * ids null only [S] remains.
     */
    fun createUploadEntity(fileIds: List<UploadImageInfo?>?, images: List<Image>?, content: String, fakeId: Long): UploadEntity {
        __fixer_ly06__?.let {
            val fixedValue = it.fix("createUploadEntity", "(Ljava/util/List;Ljava/util/List;Ljava/lang/String;J)Lcom/alvabex/upload/protocol/UploadEntity;", this, arrayOf(fileIds, images, content, fakeId))
            if (fixedValue != null)
                return fixedValue.value as UploadEntity
        }
        val infoResults: MutableList<UploadImageInfo?> = ArrayList<UploadImageInfo?>()
        if (images != null) {
            var index = 0
            for (image in images) {
                if (isLocalImage(image.url)) {
                    // uploaded infos are consumed in the order of the local images
                    if (fileIds != null && index in 0 until fileIds.size) {
                        val tmp = fileIds[index]
                        if (tmp != null) {
                            infoResults.add(tmp)
                        }
                        index++
                    }
                } else {
                    val infoResult = UploadImageInfo()
                    infoResult.setUri(image.uri)
                    infoResult.setHeight(image.height)
                    infoResult.setWidth(image.width)
                    infoResult.setFormat(EmoticonLayoutUtils.getFormat(image.type))
                    infoResults.add(infoResult)
                }
            }
        }
        val uploadContent =
            GsonConverter.getInstance().toJson2<Any>(infoResults, ArrayList::class.java)
        // The JSON image list, the comment text and the fakeId go into the entity, with 0 as the
        // third argument.
        return UploadEntity(uploadContent, content, 0, fakeId)
    }

    /**
     * Posts to the main handler so doPublish and its LiveData value writes run on the main thread,
     * which MutableLiveData.setValue requires.
     */
    fun uploadImageDone(uploadSuccess: Boolean, entity: UploadEntity) {
        __fixer_ly06__?.let {
            if (it.fix("uploadImageDone", "(ZLcom/alvabex/upload/protocol/UploadEntity;)V", this, arrayOf(uploadSuccess, entity)) != null)
                return
        }
        GlobalHandler.getMainHandler().post(object : Runnable {
            override fun run() {
                __fixer_ly06__?.let {
                    if (it.fix("run", "()V", this, arrayOf()) != null) {
                        return
                    }
                }
                if (uploadSuccess) {
                    // A lost network after upload leaves the post unsent and marks the placeholder
                    // with state 2, the same state as a failed upload.
                    if (!NetworkUtilsCompat.isNetworkOn()) {
                        fakeCommentAdapter?.onItemCountChanged(entity.fakeId, 2)
                        return
                    }
                    val content = entity.content
                    val imageInfo = entity.imageInfo
                    doPublish(content, imageInfo, entity.fakeId)
                } else {
                    fakeCommentAdapter?.onItemCountChanged(entity.fakeId, 2)
                }
            }

        })
    }

    /**
     * Stores the scene in dialogData, then builds a new log object from the category name, the
     * current item's group id and the scene.
     */
    fun setEmoticonLogData(scene: String) {
        __fixer_ly06__?.let {
            if (it.fix("setEmoticonLogData", "(Ljava/lang/String;)V", this, arrayOf(scene)) != null)
                return
        }
        dialogData.setTriggerScene(scene)

        val logData = EmoticonLogData()
        logData.setCategoryName(if (dialogData.getCategoryName() == null) "" else dialogData.getCategoryName())
        logData.setGroupId(item?.mGroupId ?: 0L)
        logData.setTriggerScene(dialogData.getTriggerScene())
        // The author id is taken from the log data JSON only when that key is present; text that
        // is not valid JSON is ignored and the author id stays unset.
        dialogData.getLogPb()?.let {
            try {
                val json = JSONObject(it)
                if (json.has("author_id")) {
                    logData.setAuthorId(json.optLong("author_id"))
                }
            } catch (e: JSONException) {
                // ignore
            }
        }
        emoticonLogData = logData
    }

    /**
     * Publishes at once for a usable account; otherwise it opens a login dialog and publishes
     * again after a successful login.
     */
    fun handlePublishClick(text: String) {
        __fixer_ly06__?.let {
            if (it.fix("handlePublishClick", "(Ljava/lang/String;)V", this, arrayOf(text)) != null)
                return
        }
        // Publishing goes ahead when there is no account data, or when the user is logged in and
        // the flag requiring a bound mobile is false; a logged-in user with that flag set still
        // sees the login dialog.
        if ((spipeData == null || spipeData!!.isLogin) &&
            (spipeData == null || !spipeData!!.isThirdPartLoginInvalideAndNeedBindMobile)) {
            tryUploadImage(text)
        } else {
            pendingPerformClick = true
            var langFrom = "video"
            var eventType = "comment"
            // Only type 6 switches both log values to "comment_feed"; the rest use "video" and
            // "comment".
            if (commentType == 4) {
                // type 4 keeps the default log params
            } else if (commentType == 6) {
                langFrom = "comment_feed"
                eventType = "comment_feed"
            }
            val params = LogParams()
            params.addSourceParams(eventType).addPosition(langFrom)
                .addSubSourceParams("undefined")
            (realContext as? FragmentActivity)?.run {
                ServiceManager.getService(IAccountService::class.java).openLoginDialog(
                    this,
                    1,
                    params,
                    object : OnLoginFinishCallback {
                        override fun onFinish(isSuccess: Boolean) {
                            __fixer_ly06__?.let {
                                if (it.fix("onFinish", "(Z)V", this, arrayOf(isSuccess)) != null)
                                    return
                            }
                            // On success the publish is retried 200 ms later on the main handler,
                            // only while pendingPerformClick is still true; a failed login sets
                            // status 5.
                            if (isSuccess) {
                                BaseApplication.getMainHandler().postDelayed(object : Runnable {
                                    override fun run() {
                                        __fixer_ly06__?.let {
                                            if (it.fix("run", "()V", this, arrayOf()) != null)
                                                return
                                        }
                                       if (pendingPerformClick) tryUploadImage(text)
                                    }
                                }, 200)
                            } else getPublishStatus().value = 5
                        }
                    })
            }
            // Status 4 is set right after the dialog request, and also when realContext is not a
            // FragmentActivity and no dialog opened.
            getPublishStatus().value = 4
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
