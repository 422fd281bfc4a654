/*
 * Connects a comment list to a host screen. Callers hand in a recycler view, flags and style
 * configs, then call init, which builds a CommentPresenter and a CommentListView and links both to
 * the private host object. That host object is the read side of this class: presenter and view ask
 * it for the scene, loaded params, styles, emoji and picture flags, listeners and visibility, so a
 * later setter call is seen on their next query. Every public method first offers the call to a
 * static interceptor and runs its own body only when that returns null. After init, most calls are
 * forwarded to the presenter.
 */
package com.alvabex.feature.comment.comment2.manager

import android.content.Context
import com.bytedance.common.utility.Logger
import com.alvabex.base.extension.service
import com.alvabex.comment.protocol.CommentDialogConfig
import com.alvabex.comment.protocol.ICommentService
import com.alvabex.comment.protocol.ICommentWriteDialogListener
import com.alvabex.comment.protocol.comment2.CommentEntryInfo
import com.alvabex.comment.protocol.comment2.CommentHost
import com.alvabex.comment.protocol.comment2.PreloadParam
import com.alvabex.comment.protocol.comment2.present.ICommentPresenter
import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle
import com.alvabex.comment.protocol.preload.style.CommentStyle
import com.alvabex.comment.protocol.comment2.ui.CommentEventListener
import com.alvabex.comment.protocol.comment2.ui.CommentView
import com.alvabex.comment.protocol.comment2.system.ICommentSystem
import com.alvabex.comment.protocol.comment2.view.CommentListPresenter
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.feature.comment.CommentEventLogger
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter
import com.alvabex.feature.comment.comment2.present.CommentPresenter
import com.alvabex.feature.comment.comment2.view.CommentListView
import com.veldavia.builddependencies.fixer.IFixer
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Calls that go to the presenter or view do nothing before init, because both stay null until it
 * runs. The scene given to the constructor is only read back through the host.
 */
class CommentManager(private val context: Context, private var scene: Int) : ICommentSystem {
    /**
     * Set only at the end of a completed init, and it stops a second call from building another
     * presenter and view.
     */
    private var initialized = false
    /**
     * Set together with businessParam, and only after the presenter accepts a load, so both stay
     * null until the first accepted loadComment.
     */
    private var commentParam: PreloadParam? = null
    private var businessParam: CommentEntryInfo? = null
    private var presenter: ICommentPresenter? = null
    private var commentView: CommentListPresenter? = null
    /**
     * Must be set through setRecyclerView before init, which passes it to CommentListView.
     */
    private var recyclerView: ExtendRecyclerView? = null
    /**
     * These three flags are only stored here; presenter and view read them through the host
     * getters when they need them.
     */
    private var showEmotion = false
    private var banFace = false
    private var banPic = false
    private var writeDialogListener: ICommentWriteDialogListener? = null
    private var businessListener: CommentDialogConfig? = null
    /**
     * Visibility needs both flags: the host's isVisible is true only when the screen is resumed
     * and the user-visible hint is true.
     */
    private var resumed = false
    private var userVisible = false
    /**
     * Common event params keyed by gid as a string; a later addCommonEvent for the same gid
     * replaces the earlier object.
     */
    private val commonEvents: MutableMap<String, JSONObject> = HashMap()
    /**
     * Defaults come from ICommentService at construction, so the host returns a non-null style
     * even if the matching setter is never called.
     */
    private var appearanceConfig: CommentStyle =
        service(ICommentService::class.java).genDefaultAppearanceConfig()
    private var commonConfig: CommentAwemeStyle =
        service(ICommentService::class.java).genDefaultCommonConfig()
    /**
     * Copy-on-write, so the list can be iterated while listeners are added; the host hands out
     * this same list object.
     */
    private val commentListeners = CopyOnWriteArrayList<CommentEventListener>()
    /**
     * Read-only view of this manager's state, given to the presenter and list view; each getter
     * reads the current field when called. It has its own interceptor field, separate from the
     * companion one that the outer methods use. When that interceptor gives a non-null result, its
     * value is cast and returned in place of the field.
     */
    private val host: CommentHost = object : CommentHost {
        // Hotfix hook, looked up by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        // Answers with the scene value passed to the constructor.
        override fun getCommentCount(): Int {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                // A null result, or no interceptor at all, falls through to the normal return
                // below.
                val result = fixer.fix("getScene", "()I", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Int
                }
            }
            return scene
        }

        override fun getCommonEventParams(gid: Long): JSONObject? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getCommonEventParams", "(J)Lorg/json/JSONObject;", this, arrayOf<Any?>(gid)
                )
                if (result != null) {
                    return result.value as JSONObject?
                }
            }
            // The Long gid is turned into its decimal string to match the keys from
            // addCommonEvent: gid 123L looks up "123". The result is null when nothing was added
            // for that gid.
            return commonEvents[gid.toString()]
        }

        override fun getCommentItem(): PreloadParam? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getCommentParam",
                    "()Lcom/alvabex/comment/protocol/comment2/CommentParam;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as PreloadParam?
                }
            }
            // Null until the presenter has accepted a load.
            return commentParam
        }

        override fun getCommentInfo(): CommentEntryInfo? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getBusinessParam",
                    "()Lcom/alvabex/comment/protocol/comment2/BusinessParam;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as CommentEntryInfo?
                }
            }
            return businessParam
        }

        override fun getAppearanceConfig(): CommentStyle {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getAppearanceConfig",
                    "()Lcom/alvabex/comment/protocol/comment2/config/AppearanceConfig;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as CommentStyle
                }
            }
            return this@CommentManager.appearanceConfig
        }

        override fun getCommonConfig(): CommentAwemeStyle {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getCommonConfig",
                    "()Lcom/alvabex/comment/protocol/comment2/config/CommonConfig;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as CommentAwemeStyle
                }
            }
            return this@CommentManager.commonConfig
        }

        override fun isShowEmotion(): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("showEmoji", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return showEmotion
        }

        override fun isBanFace(): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isBanFace", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return banFace
        }

        override fun isBanPic(): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isBanPic", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return banPic
        }

        override fun getWriteDialogListener(): ICommentWriteDialogListener? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getCommentWriteDialogListener",
                    "()Lcom/alvabex/comment/protocol/ICommentWriteDialogListener;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as ICommentWriteDialogListener?
                }
            }
            return this@CommentManager.writeDialogListener
        }

        override fun getBusinessListener(): CommentDialogConfig? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getBusinessListener",
                    "()Lcom/alvabex/comment/protocol/OnCommentBusinessListener;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as CommentDialogConfig?
                }
            }
            return this@CommentManager.businessListener
        }

        override fun getCommentListeners(): CopyOnWriteArrayList<CommentEventListener> {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix(
                    "getCommentListeners",
                    "()Ljava/util/concurrent/CopyOnWriteArrayList;",
                    this,
                    arrayOfNulls<Any>(0)
                )
                if (result != null) {
                    return result.value as CopyOnWriteArrayList<CommentEventListener>
                }
            }
            return this@CommentManager.commentListeners
        }

        override fun isVisible(): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isVisible", "()Z", this, arrayOfNulls<Any>(0))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            // Example: after onResume but with setUserVisibleHint(false), this returns false; both
            // must be true.
            return resumed && userVisible
        }
    }

    /**
     * Precondition: setRecyclerView has been called. The view gets the host and presenter before
     * its own init, and the presenter gets the view last, so both sides are linked before
     * initialized is set.
     */
    override fun init() {
        val fixer = __fixer_ly06__
        // A non-null result from the static interceptor replaces this whole body; every public
        // method below follows the same pattern.
        if (fixer != null && fixer.fix("init", "()V", this@CommentManager, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // Repeat calls return here, so the view and presenter are created only once.
        if (initialized) {
            return
        }
        // Reports a missing recycler view through Logger before the non-null assertion below
        // dereferences it.
        if (recyclerView == null) {
            Logger.throwException(IllegalAccessException("necessary params have not been initialized yet"))
        }
        presenter = CommentPresenter(context, host)
        commentView = CommentListView(context, recyclerView!!)
        commentView?.setCommentContext(host)
        commentView?.setPresenter(presenter!!)
        commentView?.init()
        presenter?.setView(commentView!!)
        initialized = true
    }

    override fun tryWriteComment(listener: ICommentWriteDialogListener?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "tryWriteComment",
                "(Lcom/alvabex/comment/protocol/ICommentWriteDialogListener;)V",
                this@CommentManager,
                arrayOf<Any?>(listener)
            ) != null
        ) {
            return
        }
        // Does nothing before init because presenter is still null.
        presenter?.tryWriteComment(listener)
    }

    override fun setAppearanceConfig(appearanceConfig: CommentStyle) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setAppearanceConfig",
                "(Lcom/alvabex/comment/protocol/comment2/config/AppearanceConfig;)V",
                this@CommentManager,
                arrayOf<Any?>(appearanceConfig)
            ) != null
        ) {
            return
        }
        // Only stored; the presenter and view pick it up on their next host query.
        this.appearanceConfig = appearanceConfig
    }

    override fun setCommonConfig(commonConfig: CommentAwemeStyle) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setCommonConfig",
                "(Lcom/alvabex/comment/protocol/comment2/config/CommonConfig;)V",
                this@CommentManager,
                arrayOf<Any?>(commonConfig)
            ) != null
        ) {
            return
        }
        this.commonConfig = commonConfig
    }

    override fun loadComment(param: PreloadParam, entryInfo: CommentEntryInfo) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "loadComment",
                "(Lcom/alvabex/comment/protocol/comment2/CommentParam;Lcom/alvabex/comment/protocol/comment2/BusinessParam;)V",
                this@CommentManager,
                arrayOf<Any?>(param, entryInfo)
            ) != null
        ) {
            return
        }
        // Params are kept only when the presenter reports true. On false, or before init, the
        // previous params stay, so the host keeps describing the last accepted load.
        if (presenter?.loadComment(param, entryInfo) == true) {
            commentParam = param
            businessParam = entryInfo
        }
    }

    override fun addCommentListener(listener: CommentEventListener?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "addCommentListener",
                "(Lcom/alvabex/comment/protocol/comment2/system/ICommentListener;)V",
                this@CommentManager,
                arrayOf<Any?>(listener)
            ) != null
        ) {
            return
        }
        // A null listener is ignored; adding the same listener twice stores it twice because the
        // list does not skip duplicates.
        listener?.let { commentListeners.add(it) }
    }

    override fun setBusinessListener(businessListener: CommentDialogConfig?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setBusinessListener",
                "(Lcom/alvabex/comment/protocol/OnCommentBusinessListener;)V",
                this@CommentManager,
                arrayOf<Any?>(businessListener)
            ) != null
        ) {
            return
        }
        // Stored only for the host's getBusinessListener.
        this.businessListener = businessListener
    }

    override fun setSkeletonView(skeletonEmptyViewWrapper: SkeletonFlashContainerView) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setSkeletonView",
                "(Lcom/alvabex/commonui/view/pullrefresh/SkeletonFlashContainerView;)V",
                this@CommentManager,
                arrayOf<Any?>(skeletonEmptyViewWrapper)
            ) != null
        ) {
            return
        }
        // Reaches the view only after init; a call made earlier is dropped, not kept for later.
        commentView?.setSkeletonView(skeletonEmptyViewWrapper)
    }

    override fun setRecyclerView(recyclerView: ExtendRecyclerView) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setRecyclerView",
                "(Lcom/alvabex/commonui/view/recyclerview/ExtendRecyclerView;)V",
                this@CommentManager,
                arrayOf<Any?>(recyclerView)
            ) != null
        ) {
            return
        }
        // Only stored; init reads it, so a call after init does not change the view already built.
        this.recyclerView = recyclerView
    }

    override fun addCommonEvent(gid: String, common: JSONObject) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "addCommonEvent",
                "(Ljava/lang/String;Lorg/json/JSONObject;)V",
                this@CommentManager,
                arrayOf<Any?>(gid, common)
            ) != null
        ) {
            return
        }
        // Kept locally for the host's getCommonEventParams and also handed to CommentEventLogger.
        commonEvents[gid] = common
        CommentEventLogger.addCommentEvent(gid, common)
    }

    override fun setUserVisibleHint(check: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setUserVisibleHint",
                "(Z)V",
                this@CommentManager,
                arrayOf<Any?>(check)
            ) != null
        ) {
            return
        }
        // Recorded before forwarding, so if the presenter queries the host during this call,
        // isVisible already reflects the new hint.
        userVisible = check
        presenter?.setUserVisibleHint(check)
    }

    override fun resetComment() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("resetComment", "()V", this@CommentManager, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // The perf reporter is cleared first, and these two calls run even before init, when the
        // presenter reset is skipped.
        CommentPerfReporter.clearFirstVisible2UserTime()
        CommentPerfReporter.reset()
        presenter?.reset()
    }

    override fun setCommentWriteDialogListener(listener: ICommentWriteDialogListener?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setCommentWriteDialogListener",
                "(Lcom/alvabex/comment/protocol/ICommentWriteDialogListener;)V",
                this@CommentManager,
                arrayOf<Any?>(listener)
            ) != null
        ) {
            return
        }
        // Stored for the host's getter; tryWriteComment passes its own argument to the presenter
        // instead of this field.
        writeDialogListener = listener
    }

    override fun setShowEmotion(showEmotion: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setShowEmotion",
                "(Z)V",
                this@CommentManager,
                arrayOf<Any?>(showEmotion)
            ) != null
        ) {
            return
        }
        this.showEmotion = showEmotion
    }

    override fun onResume() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onResume", "()V", this@CommentManager, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // Set before the presenter is resumed so the host reports the new resumed state during
        // that call.
        resumed = true
        presenter?.onResume()
    }

    override fun setBanFace(banFace: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setBanFace",
                "(Z)V",
                this@CommentManager,
                arrayOf<Any?>(banFace)
            ) != null
        ) {
            return
        }
        this.banFace = banFace
    }

    override fun onPause() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onPause", "()V", this@CommentManager, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // Cleared before pausing the presenter, so isVisible turns false at once.
        resumed = false
        presenter?.onPause()
    }

    override fun setBanPic(banPic: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "setBanPic",
                "(Z)V",
                this@CommentManager,
                arrayOf<Any?>(banPic)
            ) != null
        ) {
            return
        }
        this.banPic = banPic
    }

    override fun tryCheckBanCommentAuth() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix(
                "tryCheckBanCommentAuth",
                "()V",
                this@CommentManager,
                arrayOfNulls<Any>(0)
            ) != null
        ) {
            return
        }
        // Delegated entirely to the presenter; no state is recorded here, and nothing happens
        // before init.
        presenter?.tryCheckBanCommentAuth()
    }

    override fun getLastVisibleCommentFloor(): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getLastVisibleCommentFloor",
                "()I",
                this@CommentManager,
                arrayOfNulls<Any>(0)
            )
            if (result != null) {
                return result.value as Int
            }
        }
        // Falls back to 0 when there is no presenter yet.
        return presenter?.getLastVisibleCommentFloor() ?: 0
    }

    override fun getLastVisibleCommentId(): Long {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix(
                "getLastVisibleCommentId",
                "()J",
                this@CommentManager,
                arrayOfNulls<Any>(0)
            )
            if (result != null) {
                return result.value as Long
            }
        }
        // Returns 0L before init, when the presenter is null.
        return presenter?.getLastVisibleCommentId() ?: 0L
    }

    /**
     * Static interceptor slot read by every outer method; while it is null, each method runs its
     * own body.
     */
    companion object {
        // Hotfix hook, looked up by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
