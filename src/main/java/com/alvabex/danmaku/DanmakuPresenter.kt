/*
 * Drives the danmaku overlay of a video player. attach builds the danmaku view and two like layers
 * in the host container, and bindVideo fetches a video's danmaku and its send menu through
 * DanmakuApiHelper, then hands the items to the meteor DanmakuController. syncPlayer keeps that
 * controller's clock on the player. onMessage, registered with DanmakuEventCenter, counts shown
 * items and loads or recycles avatar and badge bitmaps as items appear and leave. Sending runs
 * from the callbacks of showInputDialog into sendDanmaku, which draws a local copy at once and
 * then posts it to the server; attach must run before the others, since they read the lateinit
 * fields it sets.
 */
package com.alvabex.danmaku

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Message
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.android.article.video.landscape.R
import com.alvabex.common.meteor.DanmakuView
import com.alvabex.common.meteor.control.DanmakuController
import com.alvabex.common.meteor.control.DanmakuEvent
import com.alvabex.common.meteor.control.DanmakuEventCenter
import com.alvabex.common.meteor.control.PooledMessageListener
import com.alvabex.common.meteor.data.DanmakuData
import com.alvabex.danmaku.action.DanmakuConfig
import com.alvabex.danmaku.action.DanmakuCountChangeEvent
import com.alvabex.danmaku.action.DanmakuListener
import com.alvabex.danmaku.api.base.DanmakuBehavior
import com.alvabex.danmaku.api.base.DanmakuStyle
import com.alvabex.danmaku.api.params.DanmakuParamsProvider
import com.alvabex.danmaku.count.DanmakuShowCount
import com.alvabex.danmaku.data.DanmakuDefaults
import com.alvabex.danmaku.data.DanmakuItem
import com.alvabex.danmaku.data.NormalDanmakuData
import com.alvabex.danmaku.data2.XGDanmakuData
import com.alvabex.danmaku.draw.DanmakuDrawItem
import com.alvabex.danmaku.input.DanmakuInputDialog
import com.alvabex.danmaku.like.DanmakuLikeView
import com.alvabex.danmaku.like.DiggBackgroundView
import com.alvabex.danmaku.like.DiggController
import com.alvabex.danmaku.like.DiggLottieJsonHelper
import com.alvabex.danmaku.like.DiggLottieLayout
import com.alvabex.danmaku.pb.VideoDanmaku
import com.alvabex.danmaku.utils.BitmapLoader
import com.alvabex.danmaku.utils.convertToDanmakuData
import com.alvabex.danmaku.utils.buildFakeDanmakuData
import com.alvabex.danmaku.utils.DanmakuEventReporter
import com.alvabex.danmaku.utils.DanmakuStatReporter
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.utility.safeCastActivity
import com.alvabex.utility.setVisibilityInVisible
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Being a WeakHandler.IHandler lets attach build handler on this instance for the delayed query
 * retry; being a PooledMessageListener lets DanmakuEventCenter deliver draw events to onMessage.
 */
class DanmakuPresenter : WeakHandler.IHandler, PooledMessageListener {

    private lateinit var context: Context
    /**
     * Source of the play position, duration and completion state read by getCurrentPosition.
     */
    internal lateinit var playerController: DanmakuParamsProvider
    internal lateinit var danmakuSettings: DanmakuConfig
    private var danmakuView: DanmakuView? = null
    /**
     * Taken from the view in attach and null before it, so every use goes through a safe call.
     */
    private var meteorController: DanmakuController? = null
    internal var danmakuListener: DanmakuEventReporter? = null
    /**
     * Fed on each shown item in onMessage and then handed to reporter as extra data.
     */
    internal lateinit var danmakuCounter: DanmakuShowCount
    /**
     * Issues all network requests here: the danmaku query, the send-menu query and the send
     * itself.
     */
    internal lateinit var draftHelper: DanmakuApiHelper
    internal lateinit var danmakuDisplay: DanmakuStatReporter
    private lateinit var handler: WeakHandler

    private var isColorEnabled: Boolean = false
    private var isDiscipulusEnabled: Boolean = false
    /**
     * The bound video; 0 until bindVideo, and query responses arriving for another id are not
     * shown.
     */
    internal var groupId: Long = 0L
    private var isListMode: Boolean = false
    private var isFullScreen: Boolean = false
    private var queryEnabled: Boolean = false
    /**
     * Goes into report extras through toString, so a null category is sent as the text "null".
     */
    private var category: String? = null
    /**
     * Passed to the converter for every queried item.
     */
    internal var authorAvatar: Bitmap? = null
    /**
     * Cleared at the start of each query and set to the endTime of a successful response; read
     * only in the retry log.
     */
    private var lastEndTime: Long = 0
    /**
     * Raised by one per query; each callback keeps its own copy, so only the newest query's
     * response is applied.
     */
    private var queryId: Long = 0
    /**
     * Blocks a new query while one is in flight; either callback clears it, and bindVideo clears
     * it as well.
     */
    private var isQuerying = false
    /**
     * Read from the settings in bindVideo; the menu query runs only when it is above 0.
     */
    private var lastSendTime: Long = 0
    /**
     * Last send menu for the bound video, or null after a failed menu query; given to the input
     * dialog.
     */
    private var menuResponse: VideoDanmaku.MenuResponse? = null
    /**
     * Kept so that sendDanmaku can dismiss the dialog after a send.
     */
    internal var dialog: Dialog? = null
    internal var reporter: DanmakuListener? = null
    private lateinit var filterConfig: DanmakuStyle
    private lateinit var permissionChecker: DanmakuBehavior
    /**
     * Both calls are kept so that bindVideo can cancel them when the video changes.
     */
    private var queryCall: Call<TypedInput>? = null
    private var menuCall: Call<TypedInput>? = null

    companion object {
        /**
         * When set and its fix returns a result, each method below returns at once, taking that
         * result where it has a return value, instead of running its own body.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        // 优化体验实验
        private var optExpEnabled: Boolean = false
        // Whether the video playing is the signed-in user's own: then the uploader's id marks own danmaku.
        var mIsMineVideo: Boolean = false
        /**
         * These live in the companion, so the draft outlives a presenter and is shared by every
         * instance.
         */
        private var draftText: String = ""
        private var draftStart: Int = 0
        private var draftEnd: Int = 0

        /**
         * Returns the hook's value when there is one, otherwise optExpEnabled.
         */
        val isOptExp: Boolean
            get() {
                val fix = __fixer_ly06__?.fix("isOptExp", "()Z", Companion, arrayOf())
                if (null != fix) {
                    return fix.value as Boolean
                }
                return optExpEnabled
            }
    }

    /**
     * Joins the presenter to a player: the danmaku view goes into [container] at [index], over
     * the video; settings, the signed-in user and the play position come from the host.
     */
    fun attach(context: Context, container: ViewGroup, index: Int, settings: DanmakuConfig, params: DanmakuParamsProvider) {
        this.context = context
        playerController = params
        danmakuSettings = settings
        // Helpers are created anew on each attach, so the show count starts again from zero.
        danmakuCounter = DanmakuShowCount()
        draftHelper = DanmakuApiHelper()
        danmakuDisplay = DanmakuStatReporter(settings)
        handler = WeakHandler(this)
        filterConfig = DanmakuStyle()
        permissionChecker = DanmakuBehavior()
        val view = DanmakuView(context)
        // The danmaku view fills the container and takes slot index, below the two like layers
        // added next.
        container.addView(view, index, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        danmakuView = view
        meteorController = view.getController()
        // Items of draw types 2000 and 2004 are both drawn by DanmakuDrawItem.PROVIDER; onMessage
        // gives 2004 items the author-avatar handling.
        view.getController().config.itemProviders[2000] = DanmakuDrawItem.PROVIDER
        view.getController().config.itemProviders[2004] = DanmakuDrawItem.PROVIDER
        // Over the danmaku: the pill behind a liked item, then the like animation at the tap.
        val background = DiggBackgroundView(context)
        val lottieLayout = DiggLottieLayout(context)
        lottieLayout.setLottieHelper(DiggLottieJsonHelper(context))
        // index + 1 and index + 2 stack the pill layer and then the animation layer above the
        // danmaku view.
        container.addView(background, index + 1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.addView(lottieLayout, index + 2, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        likeLayer = background
        fansGroupView = lottieLayout
        // DiggController gets the danmaku controller, both layers and filterConfig, plus callbacks
        // through which it can add, remove or clear danmaku on this presenter.
        gestureListener = DiggController().also {
            it.setup(view.getController(), lottieLayout, background, filterConfig, null,
                AddDanmakuCallback(this), RemoveDanmakuCallback(this), ClearDanmakuCallback(this))
        }
        // Taps on the danmaku reach the controller's item click.
        meteorController?.executeCommand(1000, null, true)
        // Registering here is what makes onMessage receive show, hide and remeasure events.
        DanmakuEventCenter.register(this)
    }

    /** A new video plays: its danmaku are fetched from [position] on, those of the last one go. */
    fun bindVideo(groupId: Long, category: String?, isListMode: Boolean, isFullScreen: Boolean, position: Long) {
        // Binding the same id again keeps the shown data and starts no new request.
        if (groupId == this.groupId) return
        // Cancelling the calls for the last video keeps its late responses from landing on the new
        // one.
        queryCall?.cancel()
        menuCall?.cancel()
        this.groupId = groupId
        this.category = category
        this.isListMode = isListMode
        this.isFullScreen = isFullScreen
        // Cleared so that the cancelled query cannot block the first query of the new video.
        isQuerying = false
        // A group id of 0 or below turns queryDanmaku into a no-op until a later bind.
        queryEnabled = groupId > 0
        // The last video's items are removed before the new ones arrive.
        meteorController?.setData(emptyList(), 0)
        // append false replaces the data at position, and retry true allows one retry on failure.
        queryDanmaku(groupId, position, false, true)
        lastSendTime = danmakuSettings.getLastSendTime()
        // Needs lastSendTime first, since the menu is only asked for when that time is above 0.
        queryDanmakuMenu(groupId, lastSendTime)
    }

    /**
     * Opens the send dialog over the player with the video's menu (colours, positions, hot words)
     * and the draft kept for this video; a full-screen player hides its danmaku meanwhile.
     */
    fun showInputDialog(
        dialogShowCallback: (() -> Unit)?,
        isFullscreen: Boolean,
        sendDanmakuCallback: ((Boolean?) -> Unit)?,
        dialogDismissCallback: (() -> Unit)?
    ) {
        // The dialog shows only over an activity.
        val activity = context.safeCastActivity() ?: return
        val inputDialog = DanmakuInputDialog(activity)
        inputDialog.setOwnerActivity(activity)
        // The draft bounds come from the companion; the emoji flag is true only when the emoji
        // setting equals 1, and each callback gets this presenter plus the four host callbacks.
        inputDialog.setup(
            danmakuSettings,
            menuResponse,
            danmakuSettings.getDanmakuEmojiEnableSettings(false) == 1,
            mIsMineVideo,
            draftStart,
            draftEnd,
            DialogSendDanmakuCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            DraftSendCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            DraftProvider(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            PositionSelectCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            ColorSelectCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            HotWordClickCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            DialogShowEventCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback),
            DanmakuEditCallback(this, dialogShowCallback, isFullscreen, sendDanmakuCallback, dialogDismissCallback)
        )
        dialog = inputDialog
        // Full screen hides all four overlay views while the dialog is up.
        if (isFullscreen) {
            showDanmakuView(false)
        }
        inputDialog.show()
        // Invoked only after show, so the host sees the dialog already on screen.
        dialogShowCallback?.invoke()
    }

    /** The danmaku clock follows the player's position and play state. */
    fun syncPlayer(position: Long, playing: Boolean) {
        // Keeps the controller's danmaku clock on the player's position and play state.
        meteorController?.syncPlayTime(position, playing)
        // Visibility is worked out again on every sync, so views hidden for the dialog come back
        // on the next sync while danmaku are supported.
        showDanmakuView(danmakuSettings.isDanmakuSupported())
    }

    internal fun doReportDanmaku(danmakuId: Long) {
        val fix = __fixer_ly06__?.fix("doReportDanmaku", "(J)V", this, arrayOf(danmakuId))
        if (null != fix) {
            return
        }

        // Extras name the category, the group and whether the player is in list or detail mode.
        val extraMap = HashMap<String, String>()
        extraMap["category"] = category.toString()
        extraMap["groupId"] = groupId.toString()
        extraMap["position"] = if (isListMode) "list" else "detail"
        // Reports only from an activity; on success a report event goes out, and the second
        // callback resumes the danmaku item that DiggController paused.
        context.safeCastActivity()?.let { activity ->
            danmakuSettings.report(activity, extraMap, danmakuId,
                { res -> danmakuListener?.sendReportSuccessEvent(danmakuId, res) },
                { gestureListener?.resumePausedDanmakuItem() })
        }
    }

    private fun queryDanmakuMenu(groupId: Long, lastSendTime: Long) {
        val fix =
            __fixer_ly06__?.fix("queryDanmakuMenu", "(JJ)V", this, arrayOf(groupId, lastSendTime))
        if (null != fix) {
            return
        }

        // Both values must be above 0, so a user with no recorded send time gets no menu request.
        if (groupId > 0 && lastSendTime > 0) {
            // The style JSON asks the server for new colours and hot words as the settings allow.
            menuCall = draftHelper.queryDanmakuMenu(groupId, lastSendTime, getPublishStyleAbParams(),
                onSuccess = {
                    menuResponse = it
                },
                onFailed = {
                    reporter?.showTip("Danmaku menu is null")
                    menuResponse = null
                })
        }
    }

    /**
     * Fetches danmaku from current on and either replaces or appends the controller's data; append
     * and retry come from the caller, as bindVideo passes false and true.
     */
    private fun queryDanmaku(groupId: Long, current: Long, append: Boolean, retry: Boolean) {
        val fix = __fixer_ly06__?.fix(
            "queryDanmaku",
            "(JJZZ)V",
            this,
            arrayOf(groupId, current, append, retry)
        )
        if (null != fix) {
            return
        }

        // One query at a time, and only while the bound group id is above 0.
        if (!isQuerying && queryEnabled) {
            queryId += 1
            val currentQueryId = queryId
            isQuerying = true
            // Reset so that the retry log shows 0 until this query succeeds.
            lastEndTime = 0L
            danmakuSettings.reportALog("DanmakuPresenter", "queryDanmaku from $current", false)
            // A negative position is sent as 0.
            queryCall = draftHelper.queryDanmaku(
                groupId, current.coerceAtLeast(0), getPublishStyleAbParams(),
                onSuccess = {
                    if (groupId != this.groupId) {
                        danmakuDisplay.onDanmakuRequestError("GroupId Not Match")
                    }
                    danmakuDisplay.onDanmakuQueryFinish(0, retry)
                    isQuerying = false
                    if (currentQueryId != queryId) return@queryDanmaku

                    lastEndTime = it.endTime
                    val from = danmakuSettings.getStartTime()
                    val rawData = it.data
                    if (rawData.isNullOrEmpty()) return@queryDanmaku
                    val danmakuData = rawData.map {
                        // Both branches pass the settings' start time; one reads it once before
                        // the loop, the other once per item.
                        if (DanmakuPresenter.isOptExp) {
                            convertToDanmakuData(
                                context,
                                meteorController,
                                danmakuSettings,
                                it,
                                authorAvatar,
                                from,
                                filterConfig,
                                isColorEnabled,
                                isDiscipulusEnabled
                            )
                        } else {
                            convertToDanmakuData(
                                context,
                                meteorController,
                                danmakuSettings,
                                it,
                                authorAvatar,
                                danmakuSettings.getStartTime(),
                                filterConfig,
                                isColorEnabled,
                                isDiscipulusEnabled
                            )
                        }
                    }.sortedBy { it.showAtTime }
                    if (groupId != this.groupId) return@queryDanmaku
                    if (append) {
                        meteorController?.appendData(danmakuData)
                    } else {
                        // setData takes current as the data's start position.
                        meteorController?.setData(danmakuData, current)
                    }
                    if (danmakuSettings.isDanmakuSupported()) {
                        meteorController?.invalidateView()
                    }
                    if (Logger.debug()) {
                        Logger.d(
                            "DanmakuPresenter",
                            "queryDanmaku response: count = ${danmakuData.size}, startTime=${it.startTime}, endTime=${it.endTime}, isRetry=$retry"
                        )
                    }
                },
                onFailed = {
                    val errorCode = it?.message?.toIntOrNull() ?: -1
                    danmakuDisplay.onDanmakuQueryFinish(errorCode, retry)
                    isQuerying = false
                    if (currentQueryId != queryId) return@queryDanmaku
                    if (retry) {
                        handler.postDelayed({
                            if (Logger.debug()) {
                                Logger.d(
                                    "DanmakuPresenter",
                                    "retry queryDanmaku from $current lastEndTime = $lastEndTime"
                                )
                            }
                            queryDanmaku(groupId, current, append, false)
                        }, 1000)
                    }
                })
        }
    }

    internal fun prefixDraft(text: String, start: Int = 0, end: Int = 0) {
        val fix = __fixer_ly06__?.fix(
            "prefixDraft",
            "(Ljava/lang/String;II)V",
            this,
            arrayOf(text, start, end)
        )
        if (null != fix) {
            return
        }

        // Stores the text formatted through R.string.w9 with the group id, together with the
        // selection bounds that showInputDialog later passes to the dialog.
        val publishStart = context.getString(R.string.w9, groupId.toString(), text)
        draftText = publishStart
        draftStart = start
        draftEnd = end
    }

    /**
     * Sends content for the bound video. When the checks pass it shows a local copy at once and
     * posts the request; otherwise it may fetch the emoji settings and try again through itself.
     */
    internal fun sendDanmaku(
        content: String,
        position: Int,
        color: Int,
        danmakuType: Int,
        isHotWord: Boolean,
        sendDanmakuCallback: ((HashMap<String, Any>) -> Unit)?
    ) {
        val fix = __fixer_ly06__?.fix(
            "sendDanmaku",
            "(Ljava/lang/String;IIIZLkotlin/jvm/functions/Function1;)V",
            this,
            arrayOf(content, position, color, danmakuType, isHotWord, sendDanmakuCallback)
        )
        if (null != fix) {
            return
        }

        val config = danmakuSettings
        // Empty text returns before any toast or request.
        if (content.isEmpty()) return

        // With danmaku closed the user gets the w7 toast and nothing is sent.
        if (!config.isDanmakuOpen()) {
            Toast.makeText(
                context,
                context.getString(R.string.w7),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // True when danmaku are enabled, or when the login behaviour reports that no login is
        // needed.
        val showEmotion = config.isDanmakuEnable()
            || permissionChecker.loginBehavior?.isLoginRequired() == false

        if (showEmotion && !config.isEmojiEnabled()) {

            // Settings are refreshed before the emoji setting below is read.
            danmakuSettings.refresh()
            // The position is taken once, so the local copy and the server request carry the same
            // time.
            val currentPosition = getCurrentPosition()
            var t: CharSequence = content
            // When the emoji setting is above 0, emoji are turned into images at 0.85 of the text
            // size; a null result falls back to the plain text.
            if (danmakuSettings.getDanmakuEmojiEnableSettings(false) > 0) {
                val emojiService = ServiceManager.getService(
                    IEmoticonService::class.java
                )
                t = emojiService.parseEmoJiWithRatio(
                    context,
                    content,
                    meteorController?.config?.text?.textSize ?: 0f,
                    true,
                    0.85
                ) ?: content
            }

            // The local copy appears before the server answers. The discipulus mark is shown only
            // when the menu asks for it and isDiscipulusEnabled is set.
            meteorController?.addFakeData(
                buildFakeDanmakuData(
                    danmakuType,
                    config,
                    t,
                    position,
                    color,
                    currentPosition,
                    0,
                    menuResponse?.sendShowDiscipulus == true && isDiscipulusEnabled,
                    menuResponse?.discipulus,
                    filterConfig,
                    menuResponse?.userInfo,
                    menuResponse?.avatarTag,
                    menuResponse?.colorList
                )
            )

            if (config.isDanmakuSupported()) {
                meteorController?.invalidateView()
            }
            // Posts a count change of 1 for the bound group on the message bus.
            BusProvider.post(DanmakuCountChangeEvent(groupId, 1, 1))
            draftHelper.sendDanmaku(
                groupId,
                content,
                currentPosition,
                position,
                color,
                danmakuType,
                getPublishStyleAbParams(),
                onSuccess = {
                    danmakuListener?.sendPublishDanmakuEvent(
                        danmakuId = it.danmakuId, danmakuType = danmakuType, colorId = color,
                        isSuccess = true, isRecommendWord = isHotWord,
                        withEmoticon = ServiceManager.getService(
                            IEmoticonService::class.java
                        ).getEmotionManager()?.parseNumOfEmoji(content) ?: 0
                    )
                    queryDanmakuMenu(groupId, lastSendTime)
                    sendDanmakuCallback?.invoke(hashMapOf<String, Any>("iconUrl" to it.iconUrl))
                },
                onFailed = {
                    danmakuListener?.sendPublishDanmakuEvent(
                        danmakuId = 0, danmakuType = danmakuType, colorId = color, isSuccess = false,
                        isRecommendWord = isHotWord,
                        withEmoticon = ServiceManager.getService(
                            IEmoticonService::class.java
                        ).getEmotionManager()?.parseNumOfEmoji(content) ?: 0
                    )
                })
            // Sent once per attempt, before either network callback runs.
            danmakuListener?.sendDoPublishDanmakuEvent()

            // Choosing a hot word keeps the dialog open and the draft in place; other sends close
            // the dialog and clear the draft text.
            if (!isHotWord) {
                dialog?.takeIf { it.isShowing }?.dismiss()
                DanmakuPresenter.draftText = ""
            }
        } else {
            // The emoji settings request is tagged 3 in full screen and 2 otherwise.
            val source = if (isFullScreen) 3 else 2
            // When the fetch reports true the send is made again from the top, so every check runs
            // once more.
            config.fetchEmojiSettings(
                context,
                source, mapOf(
                    "source" to "danmaku",
                    "position" to if (isListMode) "list" else "detail"
                ), { result ->
                    if (result) {
                        sendDanmaku(content, position, color, danmakuType, isHotWord, sendDanmakuCallback)
                    }
                }
            )
            // The dialog closes right away, whatever the fetch later reports.
            dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /**
     * Shows or hides the danmaku view and the like layers together.
     */
    internal fun showDanmakuView(isFront: Boolean) {
        val fix = __fixer_ly06__?.fix("showDanmakuView", "(Z)V", this, arrayOf(isFront))
        if (null != fix) {
            return
        }

        if (isFront) {
            danmakuView?.setVisibilityVisible()
            likeView?.setVisibilityVisible()
            fansGroupView?.setVisibilityVisible()
            likeLayer?.setVisibilityVisible()
        } else {
            danmakuView?.setVisibilityInVisible()
            likeView?.setVisibilityInVisible()
            fansGroupView?.setVisibilityInVisible()
            likeLayer?.setVisibilityInVisible()
        }
    }

    /**
     * Returns true only when the emoji setting is not 0, emoji display is off in filterConfig, the
     * item is not the user's own and its text holds at least one emoji. For example, another
     * user's item with two emoji gives true.
     */
    internal fun checkFilterEmoji(data: DanmakuData): Boolean {
        val fix = __fixer_ly06__?.fix(
            "checkFilterEmoji",
            "(Lcom/alvabex/common/meteor/data/DanmakuData;)Z",
            this,
            arrayOf(data)
        )
        if (null != fix) {
            return fix.value as Boolean
        }

        if (danmakuSettings.getDanmakuEmojiEnableSettings(false) == 0) {
            return false
        }
        if (filterConfig.isEmojiShowEnable) {
            return false
        }
        // Read once here; the branches below use this copy or read the value again.
        val startTime = danmakuSettings.getStartTime()
        var isMine = false
        var textLen = 0
        if (data is NormalDanmakuData) {
            val userId = data.getUserId()
            val deviceId = data.getDeviceId()
            // An id counts only when above 0, so items with no user or device id are never taken
            // as the user's own.
            isMine =
                if (optExpEnabled)
                    (userId > 0 && userId == startTime) || (deviceId > 0 && deviceId == danmakuSettings.getLastSendTime())
                else
                    (userId > 0 && userId == danmakuSettings.getStartTime()) || (deviceId > 0 && deviceId == danmakuSettings.getLastSendTime())
            data.getTextData()?.getText()?.let {
                textLen = ServiceManager.getService(
                    IEmoticonService::class.java
                ).getEmojiCount(it)
            }
        } else if (data is XGDanmakuData) {
            val userId = data.getUserId()
            val deviceId = data.getDeviceId()
            isMine =
                if (optExpEnabled)
                    (userId > 0 && userId == startTime) || (deviceId > 0 && deviceId == danmakuSettings.getLastSendTime())
                else
                    (userId > 0 && userId == danmakuSettings.getStartTime()) || (deviceId > 0 && deviceId == danmakuSettings.getLastSendTime())
            data.getTextData()?.getText()?.let {
                textLen = ServiceManager.getService(
                    IEmoticonService::class.java
                ).getEmojiCount(it)
            }
        }

        // The user's own items are never flagged, even with emoji.
        return if (isMine) {
            false
        } else {
            textLen > 0
        }
    }

    /**
     * Returns the play position, or the full duration once playback has completed.
     */
    private fun getCurrentPosition(): Long {
        val fix = __fixer_ly06__?.fix("getCurrentPosition", "()J", this, arrayOf())
        if (null != fix) {
            return fix.value as Long
        }

        // For example, a completed 120000 ms video returns 120000 whatever the player's current
        // position is.
        val position =
            if (playerController.getParams().isCompleted()) playerController.getParams()
                .getDuration().toLong() else playerController.getParams().getCurrentPosition()

        if (Logger.debug()) {
            Logger.d("DanmakuPresenter", "getCurrentPosition = $position")
        }

        return position
    }

    /**
     * On event 1000 it loads the item's fans group avatar and badge; on 1001 it recycles them.
     */
    private fun tryLoadOrRecycleFansGroupBitmap(event: DanmakuEvent) {
        val fix = __fixer_ly06__?.fix(
            "tryLoadOrRecycleFansGroupBitmap",
            "(Lcom/alvabex/common/meteor/control/DanmakuEvent;)V",
            this,
            arrayOf(event)
        )
        if (null != fix) {
            return
        }

        // Runs only for NormalDanmakuData that has fans group data with both avatar and badge
        // data.
        val data = event.data as? NormalDanmakuData ?: return
        val fansgroupItem = data.getFansGroupData() ?: return
        val avatarData = fansgroupItem.getAvatarData() ?: return
        val fansGroupBadgeData = fansgroupItem.getFansGroupBadgeData() ?: return
        // 1000 loads the bitmaps, 1001 recycles them
        if (event.what == 1000) {
            BitmapLoader.loadBitmap(
                avatarData.getUrl(),
                DanmakuDefaults.getAvatarSize(),
                DanmakuDefaults.getAvatarSize(),
                onSuccess = {
                    avatarData.setBitmap(it)
                }
            )
            // The badge is loaded at 150 by 48, unlike the square avatar.
            BitmapLoader.loadBitmap(
                fansGroupBadgeData.getUrl(),
                150,
                48,
                onSuccess = {
                    fansGroupBadgeData.setBitmap(it)
                }
            )
        } else if (event.what == 1001) {
            // Each bitmap is recycled and then set to null, so the item holds no recycled bitmap
            // when drawn.
            avatarData.getBitmap()?.recycle()
            avatarData.setBitmap(null)
            fansGroupBadgeData.getBitmap()?.recycle()
            fansGroupBadgeData.setBitmap(null)
        }
    }

    /**
     * Builds the style JSON sent with each request here.
     */
    private fun getPublishStyleAbParams(): JSONObject {
        val fix = __fixer_ly06__?.fix("getPublishStyleAbParams", "()Lorg/json/JSONObject;", this, arrayOf())
        if (null != fix) {
            return fix.value as JSONObject
        }

        val style = JSONObject()
        // need_new_color is true only when getDanmakuOpacity(false) equals 1, and need_hot_words
        // only when getDanmakuSpeedLevel(false) equals 1.
        style.put("need_new_color", danmakuSettings.getDanmakuOpacity(false) == 1)
        style.put("need_hot_words", danmakuSettings.getDanmakuSpeedLevel(false) == 1)
        return style
    }

    /**
     * Loads or recycles the author avatar of an XGDanmakuData item that has one; other items are
     * ignored.
     */
    private fun tryLoadOrRecycleAuthorAvatarBitmap(event: DanmakuEvent) {
        val fix = __fixer_ly06__?.fix(
            "tryLoadOrRecycleAuthorAvatarBitmap",
            "(Lcom/alvabex/common/meteor/control/DanmakuEvent;)V",
            this,
            arrayOf(event)
        )
        if (null != fix) {
            return
        }

        val data = event.data as? XGDanmakuData ?: return
        val authorAvatar = data.getAuthorAvatar() ?: return
        if (event.what == 1000) {
            // A failed load clears the bitmap, so a bitmap from an earlier load is not kept.
            BitmapLoader.loadBitmap(
                authorAvatar.getUrl(),
                DanmakuDefaults.getAvatarSize(),
                DanmakuDefaults.getAvatarSize(),
                onSuccess = {
                    authorAvatar.setBitmap(it)
                },
                onFailed = {
                    authorAvatar.setBitmap(null)
                }
            )
        } else if (event.what == 1001) {
            // The bitmap is recycled and then set to null, as in the fans group case.
            authorAvatar.getBitmap()?.recycle()
            authorAvatar.setBitmap(null)
        }
    }

    /**
     * Returns the stored draft after its w8 prefix only when the draft starts with that prefix
     * formatted with the current group id; otherwise returns an empty string.
     */
    internal fun acquireDraft(): String {
        val fix = __fixer_ly06__?.fix("acquireDraft", "()Ljava/lang/String;", this, arrayOf())
        if (null != fix) {
            return fix.value as String
        }

        val draft = draftText
        val prefix = context.getString(R.string.w8, groupId.toString())
        // For example, a draft saved while another group was bound does not start with this
        // group's prefix, so the result is empty.
        return if (!StringUtils.isEmpty(draft) && draft.startsWith(prefix)) {
            draft.substring(prefix.length)
        } else {
            ""
        }
    }

    private fun getVideoPct(): String {
        val fix = __fixer_ly06__?.fix("getVideoPct", "()Ljava/lang/String;", this, arrayOf())
        if (null != fix) {
            return fix.value as String
        }

        val position = getCurrentPosition()
        val duration = playerController.getParams().getDuration()
        if (duration > 0) {
            return (position * 100f / duration).roundToInt().toString()
        }
        return "0"
    }

    override fun handleMsg(msg: Message) {
        val fix = __fixer_ly06__?.fix("handleMsg", "(Landroid/os/Message;)V", this, arrayOf(msg))
        if (null != fix) {
            return
        }
    }

    override fun onMessage(event: DanmakuEvent) {
        val fix = __fixer_ly06__?.fix("onEvent", "(Lcom/alvabex/common/meteor/control/DanmakuEvent;)V", this, arrayOf(event))
        if (null != fix) {
            return
        }

        // data type 2004 carries an author avatar, other data may carry fans group bitmaps
        when (event.what) {
            // Event 1000 is reported, counted by its source, or a null source when the data is not
            // a DanmakuItem, and the updated counter goes to reporter.
            1000 -> {
                danmakuListener?.trySendDanmakuShowEvent(event)
                danmakuDisplay.onDanmakuShowOrDiscard(event.data, 0)
                danmakuCounter.onDanmakuShow((event.data as? DanmakuItem)?.getSource())
                reporter?.setDanmakuExtra(danmakuCounter)
                // A 2004 item loads its author avatar and returns, so the fans group bitmaps are
                // handled only for other draw types.
                if (event.data?.drawType == 2004) {
                    tryLoadOrRecycleAuthorAvatarBitmap(event)
                    return
                }
            }

            1001 -> {
                if (event.data?.drawType == 2004) {
                    tryLoadOrRecycleAuthorAvatarBitmap(event)
                    return
                }
            }

            // A remeasure gives DiggController the item's new bounds, but only when the event's
            // param is a RectF.
            1002 -> {
                (event.param as? RectF)?.let {
                    gestureListener?.onDanmakuRemeasure(
                        event.data,
                        it
                    )
                }
                return
            }

            else -> return
        }
        // Reached only for events 1000 and 1001 on items whose draw type is not 2004.
        tryLoadOrRecycleFansGroupBitmap(event)
    }

    /**
     * Asks the danmaku view whether there is a danmaku at the touch event; returns false before
     * attach.
     */
    fun isDanmakuExit(event: MotionEvent): Boolean {
        val fix = __fixer_ly06__?.fix("isDanmakuExit", "(Landroid/view/MotionEvent;)Z", this, arrayOf(event))
        if (null != fix) {
            return fix.value as Boolean
        }

        return danmakuView?.whetherDanmakuExit(event) ?: false
    }

    /**
     * Set in attach to the animation layer; shown and hidden with the danmaku view.
     */
    private var fansGroupView: DiggLottieLayout? = null
    private var likeView: DanmakuLikeView? = null
    /**
     * Set in attach; it takes remeasure events and resumes a paused item after a report.
     */
    private var gestureListener: DiggController? = null

    /**
     * Set in attach to the pill layer beneath the animation layer.
     */
    private var likeLayer: DiggBackgroundView? = null
}
