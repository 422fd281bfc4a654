/*
 * Binds a search-result card for one author: the avatar, a highlighted name, a description, a fan
 * count and, for card type 6 with a non-empty play list, a horizontal row of that author's videos
 * followed by a trailing "more" cell. Clicks go either to ISearchResultCallback (user click, play
 * list item click) or to the profile service through onEmptyClick. The same callback is asked
 * which item is playing, which marks the playing child and the ring around the author.
 * bindListItemData must run first, because it stores the card, position, user and list that the
 * adapter, the click handlers and the event senders all read. Show and stay events are sent
 * through AppLogCompat, and once a stay event sets hasSendShowEvent, later attaches send no
 * further show events.
 */
package com.alvabex.landscape.search.specific.result

import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.standard.tools.ui.UIUtils
import com.bytedance.common.utility.Logger
import com.alvabex.base.extension.service
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.model.CellRef
import com.alvabex.base.ui.VisibilityListener
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.RecyclerHolderUtils
import com.alvabex.base.utils.TimeFormatter
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.specific.model.SearchPgcCardData
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getToColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.app.RelativeTimeFormat
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONObject

/**
 * listener gets item and tab updates after a child video is clicked; mPlayListViewContext handles
 * clicks and answers playing-state queries for both the card and its children.
 */
class PgcCardViewHolder(itemView: View, private val listener: SearchResultListCtx?,
                        private val mPlayListViewContext: ISearchResultCallback
) : BaseSearchResultViewHolder(itemView, mPlayListViewContext) {
    private val mAuthorAvatarIv by bindView<XGAvatarView>(itemView, R.id.j_)
    private val mAuthorNameTv by bindView<TextView>(itemView, R.id.jc)
    private val mAuthorDescTv by bindView<TextView>(itemView, R.id.ja)
    private val mAuthorFansTv by bindView<TextView>(itemView, R.id.jb)

    private val mAuthorItemCycle by bindView<View>(itemView, R.id.qt)
    private val mItemHolderView by bindView<View>(itemView, R.id.a4g)
    private val mEnterPgcTv by bindView<View>(itemView, R.id.afw)

    private val mPlayListRecyclerView by bindView<ExtendRecyclerView>(  // 全集列表
        itemView, R.id.jd
    )

    /**
     * Filled by bindListItemData; until a card with a user is bound, position stays -1, and it is
     * the index passed to every callback for this card, including those from child cells.
     */
    private var cardData: SearchPgcCardData? = null
    private var pgcUser: PgcUser? = null
    private var cardList: List<CellRef>? = null
    private var position = -1

    private var playHelper = RelativeTimeFormat(itemView.context)

    init {
        // Header click: joiningParam fills an empty JSON object, the shared VideoContext is
        // released, and only then does the callback get this card's position and user, which may
        // still be null if no user was ever bound.
        mItemHolderView.setOnClickListener {
            joiningParam(JSONObject())
            VideoContext.getVideoContext(itemView.context).release()
            mPlayListViewContext.handleUserItemClick(position, pgcUser)
        }
        mEnterPgcTv.setOnClickListener {
            onEmptyClick()
        }
    }

    /**
     * Trailing cell shown after the last video; it behaves exactly like the "enter" button above
     * it.
     */
    inner class MoreViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onEmptyClick()
            }
        }
    }

    /**
     * The init listeners refer to this property even though it is assigned later in construction
     * order; that works because they read it only when clicked. Navigation happens only when
     * pgcUser was set, but the logging params are built either way.
     */
    private val onEmptyClick = {
        val params = JSONObject().apply {
            put("pos_index", 0)
            put("to_user_id", cardData?.cardPgcUser?.id)
            put("list_item_id", cardData?.cardPgcUser?.id)
        }
        joiningParam(params)

        pgcUser?.let {
            val node = SimpleTrackNode().apply {
                this.params.put(
                    "category_name" to "search",
                    "from_page" to "search"
                )
            }
            service(ILandProfileService::class.java).goUserHome(
                itemView.context,
                it.userId,
                it,
                node,
            )
        }
    }

    /**
     * The adapter has one cell per cardList entry plus one extra "more" cell, and only when the
     * list is non-empty. For example, 3 entries give a count of 4, with positions 0–2 as type 0
     * and position 3 as type 1; a null or empty list gives 0 and no "more" cell.
     */
    inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return (cardList?.size ?: 0) + if ((cardList?.size ?: 0) > 0) 1 else 0
        }

        override fun getItemViewType(position: Int): Int {
            return if ((cardList?.size ?: 0) > 0 && position == (cardList?.size ?: 0)) {
                1
            } else {
                0
            }
        }

        /**
         * Only video cells need data; the "more" cell has nothing to bind. An entry without an
         * article is hidden instead of bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val cellRef = cardList?.get(position)
                val article = cellRef?.article
                if (cellRef != null && article != null) {
                    holder.onBind(cellRef)
                } else {
                    setVisibilityGone(holder.itemView)
                }
            }
        }

        /**
         * Any view type other than 1 inflates the video cell layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType != 1) {
                ItemViewHolder(
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.gd,
                        parent, false
                    )
                )
            } else {
                MoreViewHolder(
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.gc,
                        parent, false
                    )
                )
            }
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            if (holder is ItemViewHolder) {
                holder.onRecycle()
            }
        }

        /**
         * cellRef is stored by onBind and read later by the click listener and the playing check,
         * so it always refers to the entry last bound to this view.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            VisibilityListener {
            private val itemCoverImageView by bindView<AsyncImageView>(itemView, R.id.ne)
            private val itemTitleView by bindView<TextView>(itemView, R.id.amt)
            private val itemPlayingCorner by bindView<View>(itemView, R.id.qu)
            private val itemPlayingAnimView by bindView<AsyncLottieAnimationView>(itemView, R.id.xw)
            private val itemCycle by bindView<View>(itemView, R.id.qt)
            private val itemVideoDurationView by bindView<TextView>(itemView, R.id.qv)
            private var cellRef: CellRef? = null
            private var isPlaying = false

            /**
             * The title is highlighted with the card's query terms only when it is non-empty. The
             * duration is passed to the formatter as milliseconds.
             */
            fun onBind(cellRef: CellRef) {
                this.cellRef = cellRef
                cellRef.article?.let { article ->
                    ImageBinder.bindImage(itemCoverImageView, article.mMiddleImage, null)
                    itemTitleView.text = if (!TextUtils.isEmpty(article.mTitle)) {
                        convertQueryTermsString(
                            itemView.context, article.mTitle,
                            cardData?.queryTerms ?: emptyList()
                        )
                    } else {
                        article.mTitle
                    }
                    checkAndShowPlayingStatus()
                    itemVideoDurationView.text = TimeFormatter.formatMillisToTimer(
                        article.mVideoDuration.toLong(),
                    )
                }
            }

            fun onRecycle() {

            }

            /**
             * The playing state is looked up with the article and the outer card's position, not
             * this cell's adapter position. It runs from onBind and again from
             * updatePlayingStatus. When playing, the corner, the lottie animation and the ring are
             * shown, and the duration is hidden. When not playing, each of these is reversed and
             * the animation is cleared so that a recycled view stops animating.
             */
            fun checkAndShowPlayingStatus() {
                isPlaying = mPlayListViewContext.isCurrentPlayingItem(cellRef?.article, this@PgcCardViewHolder.position)
                if (isPlaying) {
                    setVisibilityVisible(itemPlayingCorner)
                    itemPlayingAnimView.setAnimationAsync(
                        "playing_dance_lottie.json", 0
                    )
                    setVisibilityVisible(itemPlayingAnimView)
                    setVisibilityVisible(itemCycle)
                    setVisibilityGone(itemVideoDurationView)
                    itemTitleView.setTextColor(R.color.i.getToColor())
                } else {
                    setVisibilityGone(itemPlayingCorner)
                    itemPlayingAnimView.clearAnimation()
                    setVisibilityGone(itemPlayingAnimView)
                    setVisibilityGone(itemCycle)
                    setVisibilityVisible(itemVideoDurationView)
                    itemTitleView.setTextColor(R.color.fs.getToColor())

                }
            }

            /**
             * Posted to the main handler after a click. It reports the clicked entry and this
             * card's position to listener, then updates the tab with false.
             */
            inner class ReportShowRunnable constructor(private val ref: CellRef) : Runnable {
                override fun run() {
                    listener?.updateItem(this.ref, this@PgcCardViewHolder.position)
                    listener?.updateTab(this@PgcCardViewHolder.position, false)
                }
            }

            inner class ScrollPlayingRunnable : Runnable {

                override fun run() {
                    mPlayListRecyclerView.findViewHolderForAdapterPosition(adapterPosition)
                }
            }

            override fun onHide() {
            }

            override fun onShow() {
            }

            private inner class ItemClickListener constructor(private val clickView: View) :
                View.OnClickListener {
                override fun onClick(v: View) {

                    val context = VideoContext.getVideoContext(clickView.context)

                    // Clicking the video that is already playing does nothing
                    if (context != null && context.isPlaying &&
                        context.playEntity?.getVideoId() == cellRef?.article?.mVid
                    ) {
                        return
                    }
                    // With no bound cellRef, neither the callback nor the report runs, but the
                    // scroll post and the logging below still do.
                    cellRef?.let {
                        mPlayListViewContext.handlePlayListItemClick(this@PgcCardViewHolder.position)
                        GlobalHandler.getMainHandler()
                            .post(ReportShowRunnable(it))
                    }

                    mPlayListRecyclerView.post(ScrollPlayingRunnable())
                    try {
                        val params = JSONObject()
                        params.put("pos_index", 0)
                        // to_user_id comes from the clicked article's own author, while
                        // list_item_id comes from the card's user.
                        params.put("to_user_id", cellRef?.article?.mPgcUser?.id)
                        params.put("list_item_id", cardData?.cardPgcUser?.id)
                        joiningParam(params)
                    } catch (error: Exception) {
                        Logger.throwException(error)
                    }

                }

            }

            init {
                itemView.setOnClickListener(ItemClickListener(itemView))
            }
        }
    }

    /**
     * The stay event is sent while cardData is still in place, before the base class recycles the
     * view.
     */
    override fun onViewRecycle() {
        sendChildCardStayEvent()
        super.onViewRecycle()
    }

    /**
     * Measures the child's x offset inside the recycler and scrolls by that offset minus 100dp, so
     * the child ends about 100dp from the left edge. For example, a child at 400px with 100dp =
     * 300px (density 3) gives scrollBy(100). If the child is not laid out yet, nothing happens.
     */
    private inner class ScrollToPositionTask internal constructor(private val targetPosition: Int) :
        Runnable {
        override fun run() {
            val childViewHolder =
                mPlayListRecyclerView.findViewHolderForAdapterPosition(targetPosition)
            if (childViewHolder != null) {
                val location = UIUtils.getLocationInAncestor(childViewHolder.itemView, mPlayListRecyclerView)
                val leftTabX = location[0]
                val targetLeftMargin = 100f.getDp()
                mPlayListRecyclerView.scrollBy((leftTabX - targetLeftMargin).toInt(), 0)
            }
        }
    }

    /**
     * Finds the first child whose article has the same mGroupId, skipping entries without an
     * article. scrollToPosition brings that child into layout, and the posted task then runs after
     * layout, when its location can be measured. A null article or a null list does nothing.
     */
    fun scrollPlayingChildPosition(article: Article?) {
        if (article == null) {
            return
        }
        val list = cardList ?: return
        for (i in 0 until list.size) {
            val childArticle = list[i].article ?: continue
            if (childArticle.mGroupId == article.mGroupId) {
                mPlayListRecyclerView.scrollToPosition(i)
                mPlayListRecyclerView.post(ScrollToPositionTask(i))
                break
            }
        }
    }

    /**
     * cardData is stored before super.onBind and before the user check, so getSearchCardData
     * reflects the new card even when a null user makes this return early; in that case position,
     * pgcUser and cardList keep the values from the previous bind.
     */
    fun bindListItemData(card: SearchPgcCardData, position: Int) {
        cardData = card
        super.onBind()
        val user = card.cardPgcUser
        if (user == null) {
            setVisibilityGone(mPlayListRecyclerView)
            return
        }
        this.position = position
        this.pgcUser = card.cardPgcUser
        this.cardList = card.playList
        // If the user has no avatarInfo, one is built from avatarUrl with an empty second
        // argument.
        mAuthorAvatarIv.setAvatarInfoAchieve(user.avatarInfo.takeIf { it != null }
            ?: AvatarInfo(user.avatarUrl, ""))
        mAuthorNameTv.text = user.name
        // This replaces the plain name set just above with a version highlighted by the query
        // terms, when the name is non-empty.
        mAuthorNameTv.text = if (!TextUtils.isEmpty(user.name)) {
            convertQueryTermsString(
                itemView.context, user.name,
                cardData?.queryTerms ?: emptyList()
            )
        } else {
            user.name
        }

        if (user.desc.isNotEmpty()) {
            mAuthorDescTv.text = user.desc
            setVisibilityVisible(mAuthorDescTv)
        } else {
            setVisibilityGone(mAuthorDescTv)
        }
        mAuthorFansTv.text =
            itemView.context.getString(R.string.s9, user.fansCountStr)

        val playList = card.playList
        // The video row is shown only for card type 6 with a non-empty play list; every other case
        // hides it.
        if (cardData?.cardType == 6 && !playList.isNullOrEmpty()) {
            setVisibilityVisible(mPlayListRecyclerView)
            // The layout manager, adapter and decoration are set up once per recycler. Rebinding a
            // recycled card only notifies the adapter, so decorations do not pile up.
            if (mPlayListRecyclerView.adapter == null) {
                mPlayListRecyclerView.layoutManager =
                    LinearLayoutManager(
                        itemView.context,
                        RecyclerView.HORIZONTAL, false
                    )
                mPlayListRecyclerView.adapter = ResultAdapter()
                // With no view cache, cells that scroll away go straight to the pool, so they pass
                // through onBindViewHolder again and their playing state is rechecked.
                mPlayListRecyclerView.setItemViewCacheSize(0)
                mPlayListRecyclerView.setHasFixedSize(true)

                val d = (16).getDpInt()
                val c = (6).getDpInt()
                // The first cell after any headers gets 0 on the left and 6dp on the right, the
                // last cell gets 6dp on the left and 0 on the right, and middle cells get 6dp on
                // both sides. Adjacent cells are therefore 12dp apart, and the row has no outer
                // padding.
                mPlayListRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        outRect.set(0, 0, 0, 0)

                        val headCount = (parent as? ExtendRecyclerView)?.headerViewsCount ?: 0

                        if (position < headCount) {
                            return
                        }

                        if (parent.getChildLayoutPosition(view) == headCount) {
                            outRect.left = 0
                            outRect.right = c
                        } else if (parent.getChildLayoutPosition(view) == (parent.adapter!!.itemCount - 1) && parent.getChildLayoutPosition(
                                view
                            ) == (parent.adapter!!.itemCount - 1)
                        ) {
                            outRect.left = c
                            outRect.right = 0

                        } else {
                            outRect.left = c
                            outRect.right = c
                        }
                    }
                })
            }
            // The adapter re-reads cardList, which was replaced earlier in this bind.
            mPlayListRecyclerView.adapter?.notifyDataSetChanged()
        } else {
            setVisibilityGone(mPlayListRecyclerView)
        }

        checkAndSelectPgcCardStatus()
    }

    /**
     * The ring around the author is hidden for a type 6 card with more than one entry, since the
     * children then carry the playing mark. Otherwise it follows whether the card's own article is
     * playing. For example, a type 6 card with exactly 1 entry falls through to the playing check.
     */
    private fun checkAndSelectPgcCardStatus() {
        val card = cardData
        if (card?.cardType == 6 && (card?.playList?.size
                ?: 0) > 1
        ) {
            setVisibilityGone(mAuthorItemCycle)
        } else {
            val isPlayingView = mPlayListViewContext.isCurrentPlayingItem(card?.cellRef?.article, position)
            if (isPlayingView) {
                setVisibilityVisible(mAuthorItemCycle)
            } else {
                setVisibilityGone(mAuthorItemCycle)
            }
        }
    }

    /**
     * Returns whatever was last passed to bindListItemData, even when that bind stopped early for
     * a missing user.
     */
    override fun getSearchCardData(): SearchFeedItem? {
        return this.cardData
    }

    /**
     * The stay time is reported before the base class handles hiding.
     */
    override fun onHide() {
        sendChildCardStayEvent()
        super.onHide()

    }

    /**
     * The show event is sent only for an extension card, and only until a stay event has set
     * hasSendShowEvent. The base handler runs in every case. The keys are put after joiningParam,
     * so any same-named keys it added are replaced.
     */
    override fun onViewAttached() {
        if (isExtensionPgcCard()) {
            if (cardData?.hasSendShowEvent == true) {
                return
            }
            try {
                val json = JSONObject()
                joiningParam(json)
                json.put("pos_index", 0)
                json.put("card_id", (cardData?.idStr))
                json.put("list_item_id", cardData?.cardPgcUser?.id)
                AppLogCompat.onEventV3("search_result_show", json)
            } catch (error: Exception) {
                Logger.throwException(error)
            }
        }

        super.onViewAttached()
    }

    fun isExtensionPgcCard(): Boolean {
        return cardData?.cardType == 6 && !cardData?.playList.isNullOrEmpty()
    }

    /**
     * A stay event needs a positive lastShowTime. The stay time is elapsedRealtime minus
     * lastShowTime, sent as a string; for example, 13500 − 10000 gives "3500". hasSendShowEvent is
     * set before the JSON is built, so it stays true even if logging fails.
     */
    private fun sendChildCardStayEvent() {
        if (isExtensionPgcCard() && cardData != null) {

            if (cardData?.lastShowTime ?: 0 <= 0) {
                return
            }
            val endTime = SystemClock.elapsedRealtime()
            val startTime = cardData?.lastShowTime ?: 0
            val stayTime = endTime - startTime
            try {
                cardData?.hasSendShowEvent = true
                val json = JSONObject()
                json.putOpt("stay_result_time", stayTime.toString())
                joiningParam(json)
                json.put("pos_index", 0)
                json.put("card_id", (cardData?.idStr))
                json.put("list_item_id", cardData?.cardPgcUser?.id)
                AppLogCompat.onEventV3("stay_search_result", json)
            } catch (error: Exception) {
                Logger.throwException(error)
            }
        }

    }

    /**
     * Only holders that RecyclerHolderUtils returns for indices 0 until the list size are
     * refreshed, so the trailing "more" cell is never visited. The author ring is rechecked
     * afterwards, and nothing happens when cardList is null.
     */
    override fun updatePlayingStatus(article: Article?, episode: Episode?) {
        cardList?.let { list ->
            list.let {
                for (i in 0 until list.size) {
                    val vh =
                        RecyclerHolderUtils.getHolderByPos(mPlayListRecyclerView, i)
                    if (vh is ResultAdapter.ItemViewHolder) {
                        vh.checkAndShowPlayingStatus()
                    }
                }
                checkAndSelectPgcCardStatus()

            }
        }

    }

    companion object
}
