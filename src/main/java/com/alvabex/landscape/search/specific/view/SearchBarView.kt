/*
 * Shows a search bar whose TextSwitcher displays a hot word for whatever video the shared
 * VideoContext is playing, next to a search icon. A play listener and a posted start-up check
 * record the current PlayEntity. showExistHotWord uses a word already attached to that entity, or
 * else asks HotWordQueryManager, which answers through onHotWordLoaded. Both paths end in
 * updateHotWord, which sets the cue word and reports its display once per word id.
 * setSearchEnabled animates between a collapsed style (icon only) and an expanded one (text
 * visible), setInitStyle jumps to either style without animation, and isStyleExpanded keeps the
 * two in step.
 */
package com.alvabex.landscape.search.specific.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.base.utils.kotlin.commmonfun.setViewVisibility
import com.alvabex.base.video.VideoEntityHelper
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.landscape.search.protocol.IFeedTabSearchView
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.hotword.HotWordListener
import com.alvabex.landscape.search.specific.hotword.HotWordQueryManager
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setPaddings
import com.alvabex.utility.view.setTopMargin
import com.alvabex.utility.view.setViewSize
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import org.json.JSONException
import org.json.JSONObject

/**
 * initPlayingEntity decides whether the init block wires this view to the VideoContext and creates
 * the hot-word query manager and the main-looper handler.
 */
class SearchBarView constructor(context: Context, val position: String = "", attrs: AttributeSet? = null, defStyleAttr: Int = 0, initPlayingEntity: Boolean = true) : ConstraintLayout(context, attrs, defStyleAttr), WeakHandler.IHandler, IFeedTabSearchView, HotWordListener {
    private val searchView: TextSwitcher by findView(this, R.id.a98)
    private val searchIcon: ImageView by findView(this, R.id.l)
    private lateinit var videoContext: VideoContext
    private lateinit var msgHandler: WeakHandler
    private lateinit var hotWordQueryManager: HotWordQueryManager
    /**
     * cueWord and cueWordId are set together by setCueWord and cleared together when hot words are
     * disabled; requestSearchFocus needs both to be non-null before it logs anything.
     */
    private var cueWord: String? = null
    private var cueWordId: String? = null
    /**
     * Keyed by word id and holding at most 128 ids; once an id is evicted, its word is logged
     * again the next time it is shown.
     */
    private val shownCueWordCache = LruCache<String, Boolean>(128)
    /**
     * Null until an entity is seen, either from onEngineInitPlay or from the posted start-up
     * check; resetSearch shows the default text only while this is null.
     */
    private var playEntity: PlayEntity? = null
    /**
     * Records which style is showing so setSearchEnabled can ignore a request for the state
     * already on screen.
     */
    private var isStyleExpanded: Boolean = true

    private val playListener: IVideoPlayListener =
        object : IVideoPlayListener.Stub() {

            // Only stores the new entity; the hot word is refreshed later, when the bar expands or
            // hideSearch is called.
            override fun onEngineInitPlay(inquirer: VideoStateInquirer?, entity: PlayEntity?) {

                super.onEngineInitPlay(inquirer, entity)
                playEntity = entity
            }
        }


    init {
        // Inflation must happen before anything reads searchView or searchIcon, which are looked
        // up among this view's children.
        LayoutInflater.from(context).inflate(R.layout.ft, this)
        if (initPlayingEntity) {
            videoContext = VideoContext.getVideoContext(context)
            videoContext.registerVideoPlayListener(playListener)
            hotWordQueryManager = HotWordQueryManager(this)
            msgHandler = WeakHandler(Looper.getMainLooper(), this)
            // Posted so the check runs after construction; if a video is already playing, its
            // entity is adopted and its hot word shown without waiting for onEngineInitPlay.
            msgHandler.post(object :Runnable{
                override fun run() {
                    if (videoContext.isPlayed) {
                        playEntity = videoContext.playEntity
                        showExistHotWord(videoContext.playEntity)
                    }
                }

            })
        }
        // The factory must be set before any setCurrentText call, because the TextSwitcher builds
        // its two child views from it.
        handleTextSwitcher()
        // When nothing has played yet, playEntity is still null here, so resetSearch puts the
        // default string in place.
        if (!videoContext.isPlayed) {
            resetSearch()
        }
        // Every bar starts collapsed: search text gone, icon at minimum padding and full alpha.
        setInitStyle(false)
    }

    /**
     * Chooses the word in three steps. If settings disable hot words, the cue word is cleared and
     * the default string shown. Otherwise a non-empty word carried by the entity is used, taken
     * from the episode for long-video entities or from the cell ref's article for all others.
     * Failing that, a delayed query starts. A missing episode, cell ref or article returns without
     * querying.
     */
    private fun showExistHotWord(entity: PlayEntity?) {
        if (entity == null) return
        if (LandscapeSettings.instance.grSettings.isHotWordDisabled()) {
            cueWord = null
            cueWordId = null
            searchView.setCurrentText(context.resources.getString(R.string.a40))
            return
        }
        when (entity) {
            is LongPlayerEntity -> {
                val episode = entity.getEpisode() ?: return
                // A null or empty word falls through to the query below rather than returning.
                episode.hotWord?.let {
                    it.words?.takeIf { word ->
                        word.isNotEmpty()
                    }?.let { word ->
                        updateHotWord(word, it.id)
                        return
                    }
                }
            }

            else -> {
                val cellRef = VideoEntityHelper.getCellRef(entity) ?: return
                val article = cellRef.article ?: return
                article.mHotWord?.let {
                    it.words?.takeIf { word ->
                        word.isNotEmpty()
                    }?.let { word ->
                        updateHotWord(word, it.id)
                        return
                    }
                }
            }
        }
        // Reached only when the entity carried no usable word.
        queryHotWord(entity)
    }

    /**
     * Long-video entities and all others go to separate delayed queries on the manager.
     */
    private fun queryHotWord(entity: PlayEntity) {
        if (entity is LongPlayerEntity) {
            hotWordQueryManager.queryLVWordDelay(entity)
        } else {
            hotWordQueryManager.querySVWordDelay(entity)
        }
    }

    /**
     * setCueWord ignores a repeated word, but logging still runs; the LruCache stops the same id
     * from being reported twice.
     */
    private fun updateHotWord(word: String, id: String?) {
        setCueWord(word, id)
        requestSearchFocus()
    }

    /**
     * Drops every pending runnable and message on the handler, including the start-up check, and
     * stops listening for play events; called on detach.
     */
    private fun onDestroy() {
        msgHandler.removeCallbacksAndMessages(null)
        videoContext.unregisterVideoPlayListener(playListener)
    }

    private fun handleTextSwitcher() {
        searchView.setFactory(object : ViewSwitcher.ViewFactory {
            // Each text view is single-line, vertically centred and ellipsized at the end, so a
            // long hot word is cut off instead of wrapping inside the bar.
            override fun makeView(): XGTextView {
                val textView = XGTextView(context)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                textView.layoutParams = layoutParams
                textView.isSingleLine = true
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.includeFontPadding = false
                textView.setTextColor(R.color.l_.toColor)
                textView.setFontType(10)
                textView.setTopMargin(1.dpInt)
                return textView
            }
        })
    }

    override fun resetSearch() {
        // A word already chosen for a seen entity is left in place.
        if (null == playEntity) {
            searchView.setCurrentText(context.resources.getString(R.string.a40))
        }
    }

    /**
     * The stroke changes only when the background is a GradientDrawable; width is truncated, so
     * 1.5f becomes a 1 px stroke.
     */
    override fun setSearchBorderColor(color: Int, width: Float) {
        val drawable = searchView.background
        if (drawable is GradientDrawable) {
            drawable.setStroke(width.toInt(), color)
        }
    }

    /**
     * Both arguments go straight to setViewSize on the text switcher.
     */
    override fun setSearchHintColor(width: Int, height: Int) {
        searchView.setViewSize(width, height)
    }

    /**
     * Callback from HotWordQueryManager with a queried word; it follows the same path as a word
     * attached to the entity.
     */
    override fun onHotWordLoaded(hotWord: String, id: String) {
        updateHotWord(hotWord, id)
    }

    /**
     * Text visibility switches at once; only the icon's padding and alpha animate, over 300 ms.
     */
    override fun setSearchEnabled(visible: Boolean) {
        if (isStyleExpanded == visible) return
        val animator: ValueAnimator?
        val updateListener: ValueAnimator.AnimatorUpdateListener?
        if (visible) {
            searchView.setVisibilityVisible()
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Expanding re-runs the lookup at animation start so the revealed text matches
                    // the current entity.
                    showExistHotWord(playEntity)
                }
            })
            updateListener = object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val ratio = animation.animatedValue as Float
                    // Padding runs from minPadding at ratio 0 (8 dp) to maxPadding at ratio 1 (12
                    // dp), for example 10 dp at ratio 0.5; right padding stays at minPadding, and
                    // alpha goes from 1 down to 0.7.
                    val padding =
                        (minPadding + (maxPadding - minPadding) * ratio).toInt()
                    searchIcon.setPaddings(padding, padding, minPadding, padding)
                    searchIcon.alpha = 1f - 0.3f * ratio
                }
            }
        } else {
            searchView.setVisibilityGone()
            // Running the ratio from 1 back to 0 lets the same formulas return the icon to 8 dp
            // padding and full alpha.
            animator = ValueAnimator.ofFloat(1f, 0f)
            updateListener = object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val ratio = animation.animatedValue as Float
                    val padding =
                        (minPadding + (maxPadding - minPadding) * ratio).toInt()
                    searchIcon.setPaddings(padding, padding, minPadding, padding)
                    searchIcon.alpha = 1f - 0.3f * ratio
                }
            }
        }
        animator.addUpdateListener(updateListener)
        animator.duration = 300
        animator.start()
        // Set right after start, not at the end, so a call made during the animation compares
        // against the new target state.
        isStyleExpanded = visible
    }

    override fun hideSearch() {
        // Re-runs the hot-word lookup for the last seen entity; nothing happens if none has been
        // seen.
        showExistHotWord(playEntity)
    }

    fun setCueWord(word: String, wordId: String?) {
        // An identical word returns early and keeps the old id, even if a different id came with
        // it.
        if (cueWord == word) return
        cueWord = word
        cueWordId = wordId

        // The text change is posted, so it is applied on the UI thread in a later pass.
        searchView.post {
            searchView.setCurrentText(word)
        }
    }

    override fun setSearchVisible(visible: Boolean) {
        setViewVisibility(visible)
    }


    override fun requestSearchFocus() {
        // Report the shown hot word only once per word id
        val word = cueWord ?: return
        val wordId = cueWordId ?: return

        // A null result means this id has not been logged yet or has been evicted.
        if (shownCueWordCache.get(wordId) == null) {
            val groupId = cueWordId
            val trendingJson = JSONObject()
            try {
                // Two events are sent: a trending-show event, then a word event with the id and
                // text. A JSONException in either builder is swallowed; the word event is still
                // sent with the fields put before the failure.
                trendingJson.put("words_num", 1)
                trendingJson.put("trending_position", "search_bar_outer")
                trendingJson.put("search_position", "top_bar")
                TrendingEventLogger.onTrendingShowEvent(trendingJson)
            } catch (e: JSONException) {
            }
            val wordJson = JSONObject()
            try {
                wordJson.put("tab_name", "video")
                wordJson.put("group_id", groupId)
                wordJson.put("words_source", "search_bar_outer")
                wordJson.put("words_position", "0")
                wordJson.put("words_content", word)
                wordJson.put("search_position", "top_bar")
            } catch (e: JSONException) {
            }
            TrendingEventLogger.onTrendingWordShowEvent(wordJson)
            // Marked only after logging, so the id is skipped for as long as it stays in the
            // cache.
            shownCueWordCache.put(wordId, true)
        }
    }

    override fun fillTrackParams(params: TrackParams) {
        // super<IFeedTabSearchView> picks the interface's default body out of the several
        // supertypes.
        super<IFeedTabSearchView>.fillTrackParams(params)
    }


    override fun getCueWord(): String? {
        return cueWord
    }

    override fun getCueWordId(): String? {
        return cueWordId
    }

    override fun getSearchView(): View {
        // Returns the whole bar, not the inner text switcher.
        return this
    }

    /**
     * Acts only on what == 0 with a PlayEntity in obj, starting the same delayed query as
     * queryHotWord; other messages are ignored.
     */
    override fun handleMsg(msg: Message?) {
        if (msg == null) return
        val entity = msg.obj as? PlayEntity ?: return
        if (msg.what == 0) {
            if (entity is LongPlayerEntity) {
                hotWordQueryManager.queryLVWordDelay(entity)
            } else {
                hotWordQueryManager.querySVWordDelay(entity)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again on each attach, because detach unregisters the listener.
        videoContext.registerVideoPlayListener(playListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    override fun parentTrackNode(): ITrackNode? {
        return super<IFeedTabSearchView>.parentTrackNode()
    }

    override fun referrerTrackNode(): ITrackNode? {
        return super<IFeedTabSearchView>.referrerTrackNode()
    }

    /**
     * Expanded matches the end state of setSearchEnabled(true): padding 12/12/8/12 dp and alpha
     * 0.7. Collapsed uses 8 dp on every side and full alpha.
     */
    override fun setInitStyle(expand: Boolean) {
        if (expand) {
            searchView.setVisibilityVisible()
            searchIcon.setPaddings(maxPadding, maxPadding, minPadding, maxPadding)
            searchIcon.alpha = 0.7f
        } else {
            searchView.setVisibilityGone()
            val padding: Int = minPadding
            searchIcon.setPaddings(padding, padding, padding, padding)
            searchIcon.alpha = 1f
        }
        isStyleExpanded = expand
    }

    /**
     * After this, the border and colour setters act only if the new drawable is a
     * GradientDrawable.
     */
    fun setSearchBackground(d: Drawable) {
        ViewCompat.setBackground(searchView, d)
    }

    override fun setSearchBackgroundColor(color: Int) {
        val drawable = searchView.background
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
    }

    /**
     * Padding bounds for the icon animation and styles, converted from 8 dp and 12 dp to pixels.
     */
    companion object {
        private val minPadding = 8.dpInt
        private val maxPadding = 12.dpInt

    }
}
