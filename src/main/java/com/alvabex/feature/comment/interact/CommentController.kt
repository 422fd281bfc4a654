/*
 * Adapts a comment system obtained from ICommentService to the CommentHostView interface for a
 * player screen. setContext creates the system once and applies the shared style. The setters and
 * bindRecyclerView then attach views and listeners to it. updateCommentData or updateCommentDataLV
 * turn an article or a long-video episode into the preload and entry parameters and register log
 * fields, which tryLoadComments later hands to the system. Each method first offers its call to
 * the companion IFixer and skips its own body when that returns non-null. Every other call reaches
 * the system through a null-safe call, so until setContext runs it does nothing.
 */
package com.alvabex.feature.comment.interact

import android.content.Context
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.alvabex.base.extension.service
import com.alvabex.comment.protocol.ICommentService
import com.alvabex.comment.protocol.ICommentWriteDialogListener
import com.alvabex.comment.protocol.OnCommentBusinessListener
import com.alvabex.comment.protocol.comment2.CommentEntryInfo
import com.alvabex.comment.protocol.comment2.PreloadParam
import com.alvabex.comment.protocol.preload.style.CommentStyle
import com.alvabex.comment.protocol.comment2.system.ICommentListener
import com.alvabex.comment.protocol.comment2.system.ICommentSystem
import com.alvabex.comment.protocol.host.CommentHostView
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer

import org.json.JSONObject

/**
 * Holds one comment system together with the last preload and entry parameters built by the update
 * methods, which tryLoadComments consumes.
 */
class CommentController : CommentHostView {

    /**
     * Null until setContext creates it and never replaced afterwards; every use goes through a
     * safe call.
     */
    private var commentSystem: ICommentSystem? = null
    /**
     * Written only by the update methods, together with commentExtras; tryLoadComments returns
     * early unless both are set.
     */
    private var commentInfo: PreloadParam? = null
    /**
     * Recreated on each update; tryLoadComments later sets its page on this same instance, so the
     * page value stays on it.
     */
    private var commentExtras: CommentEntryInfo? = null
    /**
     * One style object per controller, configured in init and handed to the system when setContext
     * creates it.
     */
    private val commentConfig = CommentStyle()

    init {
        commentConfig.setStyle(2)
    }

    override fun initCommentAdapter() {
        // The volatile field is read once into a local, so the null check and the call use the
        // same instance; a non-null result means the fixer took the call.
        val fixer = __fixer_ly06__
        if (fixer != null && (fixer.fix(
            "initCommentAdapter", "()V", this, arrayOf<Any?>()) != null
        )) {
            return
        }
        // The system is initialized before its comment state is reset.
        commentSystem?.init()
        commentSystem?.resetComment()
    }

    override fun setContext(context: Context) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setContext",
                "(Landroid/content/Context;)V",
                this,
                arrayOf(context)
            ) != null
        ) {
            return
        }

        // Later setContext calls keep the first system, so any newer context is ignored.
        if (commentSystem == null) {
            commentSystem =
                service(ICommentService::class.java).newCommentSystem(context, 4)
            // The appearance config is applied only here, at creation, so style changes made after
            // this are not pushed again by this class.
            commentSystem?.setAppearanceConfig(commentConfig)
        }
    }

    override fun setBusinessCallback(listener: OnCommentBusinessListener?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setBusinessCallback",
                "(Lcom/alvabex/comment/protocol/OnCommentBusinessListener;)V",
                this,
                arrayOf(listener)
            ) != null
        ) {
            return
        }

        commentSystem?.setBusinessListener(listener)
    }

    override fun setSkeletonMaskView(skeletonView: SkeletonFlashContainerView) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setSkeletonMaskView",
                "(Lcom/alvabex/commonui/view/pullrefresh/SkeletonFlashContainerView;)V",
                this,
                arrayOf(skeletonView)
            ) != null
        ) {
            return
        }

        commentSystem?.setSkeletonView(skeletonView)
    }

    override fun bindRecyclerView(
        recyclerView: ExtendRecyclerView?,
        scrollListener: RecyclerView.OnScrollListener?,
        writeDialogListener: ICommentWriteDialogListener?,
        eventListener: ICommentListener?
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "bindRecyclerView",
                "(Lcom/alvabex/commonui/view/recyclerview/ExtendRecyclerView;Landroidx/recyclerview/widget/RecyclerView\$OnScrollListener;Lcom/alvabex/comment/protocol/ICommentWriteDialogListener;Lcom/alvabex/comment/protocol/comment2/system/ICommentListener;)V",
                this,
                arrayOf(recyclerView, scrollListener, writeDialogListener, eventListener)
            ) != null
        ) {
            return
        }

        // With a null RecyclerView, neither the write-dialog listener nor the event listener is
        // registered; all three are attached together or not at all.
        recyclerView?.let {
            commentSystem?.setRecyclerView(it)
            commentSystem?.setCommentWriteDialogListener(writeDialogListener)
            commentSystem?.addCommentListener(eventListener)
        }
    }

    override fun updateCommentData(article: Article?, category: String?, position: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "updateCommentData",
                "(Lcom/alvabex/framework/entity/feed/Article;Ljava/lang/String;Ljava/lang/String;)V",
                this,
                arrayOf(article, category, position)
            ) != null
        ) {
            return
        }

        // A null article leaves the previous parameters in place, so a later tryLoadComments loads
        // the previous item.
        article?.apply {
            commentInfo =
                PreloadParam(mGroupId, article, null, mGroupSource, mPgcUser?.userId ?: 0L, null)
            commentInfo?.setPlayer(true)
            commentExtras = CommentEntryInfo()
            commentExtras?.setAdId(mBaseAd?.mId ?: 0L)
            commentExtras?.setCategory(category)
            commentExtras?.setLogPb(mLogPassBack?.toString() ?: "")
            commentExtras?.setAuthorName(mPgcUser?.name ?: "")
            commentSystem?.let {
                // A fresh default config is taken from the service on every update, filled with
                // the aweme fields and set on the system; nothing is built when the system is
                // null.
                service(ICommentService::class.java).genDefaultCommonConfig()
                    .apply {
                        val isFromAweme = Article.isFromAweme(article)
                        setFromAweme(isFromAweme)
                        val searchAwemeId = Article.isFromSearchAweme(article)
                        val feedAwemeId = Article.isFromFeedAweme(article)
                        // The search check wins over the feed check: if both are true, mItemId is
                        // used; if neither is true, the id is 0L.
                        setAwemeId(
                            when {
                                searchAwemeId -> article.mItemId
                                feedAwemeId -> article.mAwemeId
                                else -> 0L
                            }
                        )
                        it.setCommonConfig(this@apply)
                    }
            }
            // Any exception while building the log fields is swallowed, so a logging failure never
            // undoes the parameters set above. With org.json, putting a null value removes the
            // key, so a null position or category leaves that key out.
            try {
                val innerLog = JSONObject()
                innerLog.put("position", position)
                innerLog.put("group_id", article.mGroupId)
                innerLog.put("author_id", mPgcUser?.userId ?: 0L)
                innerLog.put("group_source", article.mGroupSource)
                innerLog.put("is_following", if (mPgcUser?.isSubscribed == true) "1" else "0")
                innerLog.put("category_name", category)
                innerLog.put("fullscreen", "nofullscreen")
                innerLog.put("log_pb", mLogPassBack?.toString() ?: "")
                // optString returns an empty string when the key is missing, so these fields are
                // always present once mLogPassBack exists.
                innerLog.put("impr_id", mLogPassBack?.optString("impr_id") ?: "")
                innerLog.put("impr_type", mLogPassBack?.optString("impr_type") ?: "")
                innerLog.put("section", "player")
                // The log fields are registered under the group id as a string.
                commentSystem?.addCommonEvent(mGroupId.toString(), innerLog)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun updateCommentDataLV(episode: Episode?, category: String?, position: String?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "updateCommentDataLV",
                "(Lcom/alvabex/longvideo/entity/Episode;Ljava/lang/String;Ljava/lang/String;)V",
                this,
                arrayOf(episode, category, position)
            ) != null
        ) {
            return
        }

        episode?.apply {
            // The episode's own id is used unless a parent exists. Example: an EpisodeDetail with
            // parentEpisodeId 0 or below, or a plain Episode, falls back to episodeId.
            val shortGroupId = episodeId
            val longGroupId =
                (episode as? EpisodeDetail)?.takeIf { item -> item.parentEpisodeId > 0 }?.parentEpisodeId
                    ?: shortGroupId

            commentInfo =
                PreloadParam(longGroupId, null, this, groupSource, userInfo?.userId ?: -1L, null)
            commentInfo?.setPlayer(true)

            val params = CommentEntryInfo()
            params.setCategory(category)
            // When logPb is null, the log PB passed to the entry info is null.
            params.setLogPb(logPb?.toString())
            commentExtras = params

            // A missing logPb throws here and skips the log info
            try {
                // The item counts as a highlight when highlight_id is non-empty; videoId is then
                // that id, otherwise it is the long group id as text.
                val isHightLight =
                    !TextUtils.isEmpty(logPb.optString("highlight_id", ""))
                val videoId =
                    if (isHightLight) logPb.optString("highlight_id", "") else longGroupId.toString()
                val innerLog = JSONObject()
                innerLog.put("fullscreen", "nofullscreen")
                innerLog.put("section", "player")
                innerLog.put("album_id", logPb.optString("album_id"))
                innerLog.put("episode_id", logPb.optString("episode_id"))
                innerLog.put("highlight_id", videoId)
                innerLog.put("is_highlight", if (isHightLight) "1" else "0")
                innerLog.put("episode_type", logPb.optString("episode_type"))
                // The log is keyed by the same long group id that the preload parameter uses.
                commentSystem?.addCommonEvent(longGroupId.toString(), innerLog)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun tryCheckBanCommentAuth(successAction: (Boolean, String, String) -> Unit) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "tryCheckBanCommentAuth",
                "(Lkotlin/jvm/functions/Function3;)V",
                this,
                arrayOf(successAction)
            ) != null
        ) {
            return
        }

        commentSystem?.tryCheckBanCommentAuth()
    }

    override fun setCommentListVisible(visible: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setCommentListVisible",
                "(Z)V",
                this,
                arrayOf(visible)
            ) != null
        ) {
            return
        }

        // A visible list is resumed and a hidden one is paused.
        if (visible) {
            commentSystem?.onResume()
        } else {
            commentSystem?.onPause()
        }
        // The list is resumed or paused first, then the system's visible state is set to match.
        commentSystem?.setUserVisibleHint(visible)
    }

    override fun tryWriteComment(
        enabled: Boolean,
        hideHint: Boolean,
        hideExit: Boolean,
        listener: ICommentWriteDialogListener?
    ) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "tryWriteComment",
                "(ZZZLcom/alvabex/comment/protocol/ICommentWriteDialogListener;)V",
                this,
                arrayOf(enabled, hideHint, hideExit, listener)
            ) != null
        ) {
            return
        }

        // The flags are applied before tryWriteComment so the dialog opens with them: the first
        // opens it on the emoji panel; emoji and pictures are banned when the second or third is false.
        commentSystem?.setShowEmotion(enabled)
        commentSystem?.setBanFace(!hideHint)
        commentSystem?.setBanPic(!hideExit)
        commentSystem?.tryWriteComment(listener)
    }

    override fun tryLoadComments() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "tryLoadComments",
                "()V",
                this,
                arrayOf<Any?>()
            ) != null
        ) {
            return
        }

        // Nothing loads until an update method has supplied both parameter objects.
        if (commentInfo == null || commentExtras == null) {
            return
        }
        // The old list is reset before the new load, so comments from the previous item are
        // cleared first.
        commentSystem?.resetComment()
        commentExtras?.apply { setPage("fullscreen") }
        // The non-null assertions rely on the check at the top of this method.
        commentSystem?.let { it.loadComment(commentInfo!!, commentExtras!!) }
    }

    override fun getCommentSystem(): ICommentSystem? {
        val fixer = __fixer_ly06__
        // Unlike the other methods, a fixer result here is returned as the system instead of only
        // ending the call.
        if (fixer != null) {
            val fix = fixer.fix(
                "getCommentSystem",
                "()Lcom/alvabex/comment/protocol/comment2/system/ICommentSystem;",
                this,
                arrayOf<Any?>()
            )
            if (fix != null) {
                // The fixer's value is cast to a nullable ICommentSystem, so a null value is
                // returned as null.
                return fix.value as ICommentSystem?
            }
        }
        return commentSystem
    }

    /**
     * The fixer is held in the companion, so a single instance is shared by every
     * CommentController.
     */
    companion object {
        // Hotfix hook; when set, it may take over the calls above
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
