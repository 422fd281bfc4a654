/*
 * Base for list blocks. Each block is built with a Context, then given a FeedContext and a
 * BaseListView through attachFeedContext and attachFeedController. Afterwards it receives events
 * through handleEvent and names the feed context as its tracking parent. Two event codes are
 * handled in the base: the play listener captured in onPrepared is unregistered from or
 * re-registered with the VideoContext looked up from the constructor's Context. getEvent lists
 * those two codes ahead of the subclass's own supported codes. Most methods first consult
 * __fixer_ly06__ and return early when its fix result is non-null, skipping their own body.
 */
package com.alvabex.landscape_baselist.protocol.block.base

import android.content.Context
import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol
import com.alvabex.landscape_baselist.protocol.block.BaseListView
import com.alvabex.landscape_baselist.protocol.block.FeedContext
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.context.VideoContext

abstract class BaseBlock(mContext: Context) : ITrackNode {

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }


    private var playListener: IVideoPlayListener? = null
    private val context = mContext
    /**
     * Stays null until attachFeedController runs. The setter only writes this field, and the
     * getter throws while it is null.
     */
    private var feedControllerField: BaseListView? = null
    protected var feedController: BaseListView
        set(value) {
            feedControllerField = value
        }
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getFeedController", "()Lcom/alvabex/landscape_baselist/protocol/block/IFeedController;", this, arrayOf())
                if (fix != null) {
                    return fix.value as BaseListView
                }
            }
            // Behaves like lateinit: reading this before attachFeedController throws.
            return feedControllerField ?: throw UninitializedPropertyAccessException("lateinit property feedController has not been initialized")
        }
    /**
     * Stays null until attachFeedContext runs. parentTrackNode reads feedContext, so any tracking
     * walk that reaches this block before attachment throws UninitializedPropertyAccessException.
     */
    private var feedContextField: FeedContext? = null
    protected var feedContext: FeedContext
        set(value) {
            feedContextField = value
        }
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fix = iFixer.fix("getFeedContext", "()Lcom/alvabex/landscape_baselist/protocol/block/IFeedContext;", this, arrayOf())
                if (fix != null) {
                    return fix.value as FeedContext
                }
            }
            return feedContextField ?: throw UninitializedPropertyAccessException("lateinit property feedContext has not been initialized")
        }
    /**
     * Resolved once when the block is constructed and treated as nullable afterwards, which is why
     * pause and resume use safe calls. getMVideoContext hands out this same value.
     */
    protected val videoContext = VideoContext.getVideoContext(context)

    /**
     * 关注该block的事件
     */
    abstract fun getSupportedEvent(): List<Int>

    /**
     * block处理自身关注的事件
     */
    open fun handleCustomEvent(event: ListEvent) {
        // The base body does nothing beyond the fixer check. handleEvent calls this for every
        // event it receives, including the two codes it has already acted on.
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("handleCustomEvent", "(Lcom/alvabex/landscape_baselist/protocol/block/base/BaseFeedEvent;)V", this, arrayOf<Any?>(event))
            if (fix != null) {
                return
            }
        }

    }


    /**
     * A repeated call replaces the stored context. If the fix result is non-null, the field is
     * left as it was.
     */
    fun attachFeedContext(context: FeedContext) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("attachFeedContext", "(Lcom/alvabex/landscape_baselist/protocol/block/IFeedContext;)V", this, arrayOf<Any?>(context))
            if (fix != null) {
                return
            }
        }
        this.feedContext = context
    }

    /**
     * Same pattern as attachFeedContext, but for the controller read through feedController.
     */
    fun attachFeedController(controller: BaseListView) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("attachFeedController", "(Lcom/alvabex/landscape_baselist/protocol/block/IFeedController;)V", this, arrayOf<Any?>(controller))
            if (fix != null) {
                return
            }
        }
        this.feedController = controller
    }

    /**
     * 事件下发来到block了
     */
    fun handleEvent(event: ListEvent) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("handleEvent", "(Lcom/alvabex/landscape_baselist/protocol/block/base/BaseFeedEvent;)V", this, arrayOf<Any?>(event))
            if (fix != null) {
                return
            }
        }
        // The pause and resume codes are acted on first, and the event still falls through to
        // handleCustomEvent. For example, type 100050 runs onUnionPause and then
        // handleCustomEvent, while type 7 reaches only handleCustomEvent.
        when (event.eventType) {
            100050 -> onUnionPause()
            100051 -> onUnionResume()
        }
        handleCustomEvent(event)
    }

    /**
     * The listener is captured once per call. If getVideoPlayListener later returns something
     * else, pause and resume keep using the cached instance until onPrepared runs again. With the
     * default null, pause and resume do nothing.
     */
    open fun onPrepared() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("onPrepared", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        playListener = getVideoPlayListener()
    }

    /**
     * Returns null by default, meaning the block has no play listener for onPrepared to cache.
     */
    open fun getVideoPlayListener(): IVideoPlayListener? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getVideoPlayListener", "()Lcom/ss/android/videoshop/api/IVideoPlayListener;", this, arrayOf())
            if (fix != null) {
                return fix.value as IVideoPlayListener?
            }
        }
        return null
    }


    /**
     * 声明该block对外提供的服务接口
     */
    open fun defineBlockService(): Class<out BaseListProtocol>? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("defineBlockService", "()Ljava/lang/Class;", this, arrayOf())
            if (fix != null) {
                return fix.value as Class<out BaseListProtocol>?
            }
        }
        return null
    }

    /**
     * 该block对外提供的服务实现
     */
    open fun getBlockServiceImpl(): BaseListProtocol? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getBlockServiceImpl", "()Lcom/alvabex/landscape_baselist/protocol/block/IBaseBlockService;", this, arrayOf())
            if (fix != null) {
                return fix.value as BaseListProtocol?
            }
        }
        return null
    }


    /**
     * Empty by default and, unlike the other open methods here, not routed through __fixer_ly06__.
     */
    open fun onDestroy() {

    }

    /**
     * 暂停时注销视频播放监听
     */
    protected open fun onUnionPause() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("onUnionPause", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        // Unregisters only if onPrepared captured a listener. onUnionResume later registers the
        // same instance again.
        playListener?.let {
            videoContext?.unregisterVideoPlayListener(it)
        }
    }

    /**
     * 恢复时重新注册视频播放监听
     */
    protected open fun onUnionResume() {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("onUnionResume", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        // Registering the cached instance undoes the unregister done in onUnionPause.
        playListener?.let {
            videoContext?.registerVideoPlayListener(it)
        }
    }

    /**
     * Returning the feed context makes every block's tracking ancestry pass through its page's
     * FeedContext.
     */
    override fun parentTrackNode(): ITrackNode? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("parentTrackNode", "()Lcom/alvabex/lib/track/ITrackNode;", this, arrayOf())
            if (fix != null) {
                return fix.value as ITrackNode?
            }
        }
        return feedContext
    }

    /**
     * 暂停/恢复事件加上block自身关注的事件
     */
    fun getEvent(): List<Int> {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getEvent", "()Ljava/util/List;", this, arrayOf())
            if (fix != null) {
                return fix.value as List<Int>
            }
        }
        // Builds a new list on each call, with the two base codes first and then getSupportedEvent
        // in its order, without removing duplicates. For example, supported codes [100050, 3] give
        // [100050, 100051, 100050, 3].
        return ArrayList<Int>().apply {
            this.add(100050)
            this.add(100051)
            this.addAll(getSupportedEvent())
        }
    }

    /**
     * A non-null fix result skips the ITrackNode default fill; the result's value is not used.
     */
    override fun fillTrackParams(params: TrackParams) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("fillTrackParams", "(Lcom/alvabex/lib/track/TrackParams;)V", this, arrayOf<Any?>(params))
            if (fix != null) {
                return
            }
        }
        super.fillTrackParams(params)
    }

    override fun referrerTrackNode(): ITrackNode? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("referrerTrackNode", "()Lcom/alvabex/lib/track/ITrackNode;", this, arrayOf())
            if (fix != null) {
                return fix.value as ITrackNode?
            }
        }
        return super.referrerTrackNode()
    }

    /**
     * Returns the Context passed to the constructor, the same one used to look up videoContext.
     */
    fun getContext(): Context {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getMContext", "()Landroid/content/Context;", this, arrayOf())
            if (fix != null) {
                return fix.value as Context
            }
        }
        return this.context
    }

    protected fun getMVideoContext(): VideoContext? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix = iFixer.fix("getMVideoContext", "()Lcom/ss/android/videoshop/context/VideoContext;", this, arrayOf())
            if (fix != null) {
                return fix.value as VideoContext?
            }
        }
        return this.videoContext
    }
}
