/*
 * Shows one article row of a play list: cover, title, duration, play count and relative post time,
 * plus a playing indicator. The views are found lazily by id through ViewDelegates and read only
 * through private getters that let the companion's IFixer hook substitute a view.
 * bindPlayListItemData stores the article and the context, fills the views, then calls
 * checkAndShowPlayingStatus, which asks the context whether this article is the one playing and
 * swaps indicator and duration visibility. A click hands the stored article and the row view to
 * the context's bindArticleView, so clicks do nothing until a bind with a non-null context.
 */
package com.alvabex.landscape.profile.specific.interact.view

import com.alvabex.landscape.profile.specific.interact.view.ArticleInteractListener as IPlayListDialogContentViewContext
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.event.ArticleViewHolder
import com.alvabex.base.utils.ImageBinder
import com.alvabex.base.utils.TimeFormatter
import com.alvabex.base.utils.kotlin.commmonfun.ViewDelegates
import com.alvabex.commonui.view.lottie.AsyncLottieAnimationView
import com.alvabex.framework.entity.feed.Article
import com.alvabex.image.AsyncImageView
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.app.RelativeTimeFormat

class AuthorPlayListItemHolder(itemView: View) : ArticleViewHolder(itemView) {
    /**
     * The underscore-suffixed properties are delegates resolved against itemView by resource id;
     * the code reads each one only through the same-named getter without the underscore.
     */
    private val itemCoverImageView_: AsyncImageView by ViewDelegates.findViewDelegate(
        this,
        itemView,
        R.id.ne
    )
    private val itemTitleView_: TextView by ViewDelegates.findViewDelegate(this, itemView, R.id.amt)
    private val itemVideoDurationView_: TextView by ViewDelegates.findViewDelegate(
        this,
        itemView,
        R.id.qv
    )

    private val itemVideoPlayCount_: TextView by ViewDelegates.findViewDelegate(
        this,
        itemView,
        R.id.agb
    )

    private val itemVideoPostTime_: TextView by ViewDelegates.findViewDelegate(
        this,
        itemView,
        R.id.agc
    )

    private val itemPlayingCorner_: View by ViewDelegates.findViewDelegate(
        this,
        itemView,
        R.id.qu
    )
    private val itemPlayingAnimView_: AsyncLottieAnimationView by ViewDelegates.findViewDelegate(
        this,
        itemView,
        R.id.xw
    )

    private val itemCycle_: View by ViewDelegates.findViewDelegate(this, itemView, R.id.qt)

    /**
     * Set on every bind with non-null data; while it is null, both the click handler and the
     * playing check fall through without calling anything.
     */
    private var dialogContext: IPlayListDialogContentViewContext? = null

    private var timeFormatter: RelativeTimeFormat? = null

    private var article: Article? = null

    /**
     * Last answer from canShowArticle for the bound article; false when no context is set.
     */
    private var playing = false

    /**
     * Each view getter returns the hook's value when the hook gives a non-null result, otherwise
     * the delegate's view.
     */
    private val itemCoverImageView: AsyncImageView
        get() {
            val fix = __fixer_ly06__?.fix(
                "getItemCoverImageView",
                "()Lcom/alvabex/image/AsyncImageView;",
                this,
                arrayOf()
            )
            if (fix != null) {
                return fix.value as AsyncImageView
            }
            return itemCoverImageView_
        }

    private val itemTitleView: TextView
        get() {
            val fix = __fixer_ly06__?.fix("getItemTitleView", "()Landroid/widget/TextView;", this, arrayOf())
            if (fix != null) {
                return fix.value as TextView
            }
            return itemTitleView_
        }

    private val itemVideoDurationView: TextView
        get() {
            val fix = __fixer_ly06__?.fix(
                "getItemVideoDurationView",
                "()Landroid/widget/TextView;",
                this,
                arrayOf()
            )
            if (fix != null) {
                return fix.value as TextView
            }
            return itemVideoDurationView_
        }

    private val itemVideoPlayCount: TextView
        get() {
            val fix = __fixer_ly06__?.fix(
                "getItemVideoPlayCount",
                "()Landroid/widget/TextView;",
                this,
                arrayOf()
            )
            if (fix != null) {
                return fix.value as TextView
            }
            return itemVideoPlayCount_
        }

    private val itemVideoPostTime: TextView
        get() {
            val fix = __fixer_ly06__?.fix(
                "getItemVideoPostTime",
                "()Landroid/widget/TextView;",
                this,
                arrayOf()
            )
            if (fix != null) {
                return fix.value as TextView
            }
            return itemVideoPostTime_
        }

    private val itemPlayingCorner: View
        get() {
            val fix = __fixer_ly06__?.fix("getItemPlayingCorner", "()Landroid/view/View;", this, arrayOf())
            if (fix != null) {
                return fix.value as View
            }
            return itemPlayingCorner_
        }

    private val itemPlayingAnimView: AsyncLottieAnimationView
        get() {
            val fix = __fixer_ly06__?.fix(
                "getItemPlayingAnimView",
                "()Lcom/alvabex/commonui/view/lottie/AsyncLottieAnimationView;",
                this,
                arrayOf()
            )
            if (fix != null) {
                return fix.value as AsyncLottieAnimationView
            }
            return itemPlayingAnimView_
        }

    private val itemCycle: View
        get() {
            val fix = __fixer_ly06__?.fix("getItemCycle", "()Landroid/view/View;", this, arrayOf())
            if (fix != null) {
                return fix.value as View
            }
            return itemCycle_

        }

    init {
        // Built once per holder from the row's context and reused for every bind.
        timeFormatter = RelativeTimeFormat(itemView.context)
        itemView.setOnClickListener {
            val fix = __fixer_ly06__?.fix("onClick", "(Landroid/view/View;)V", this, arrayOf(it))
            // A non-null hook result replaces the normal click handling entirely.
            if (fix != null) return@setOnClickListener

            dialogContext?.bindArticleView(article, itemView)
        }
    }

    fun bindPlayListItemData(
        data: Article?,
        viewContext: IPlayListDialogContentViewContext?,
    ) {
        val fix = __fixer_ly06__?.fix(
            "bindPlayListItemData",
            "(Lcom/alvabex/framework/entity/feed/Article;Lcom/alvabex/landscape/profile/specific/interact/view/IPlayListDialogContentViewContext;)V",
            this,
            arrayOf(data, viewContext)
        )
        if (fix != null) return
        // A null article returns before anything is stored, so the row keeps the article, context
        // and view contents from its previous bind.
        if (data == null) return
        val v = itemView
        // Both fields must be assigned before checkAndShowPlayingStatus runs below, since that
        // check reads them.
        dialogContext = viewContext
        article = data
        // The cover is rebound from mMiddleImage, and cleared when there is none.
        if (article?.mMiddleImage != null) {
            ImageBinder.bindImage(itemCoverImageView, article?.mMiddleImage)
        } else {
            itemCoverImageView.setUrl(null)
        }
        itemTitleView.text = article?.mTitle

        checkAndShowPlayingStatus()

        // A missing duration is formatted as 0 seconds rather than left blank.
        itemVideoDurationView.text =
            TimeFormatter.formatSecondsToTimer(article?.mVideoDuration ?: 0)
        setClientShowArticle(article)
        // The count text is the pair's first part, then its second part, then the a2j string,
        // appended with no separator.
        val playCount = XGUIUtils.getDisplayCountWithPair(data.mVideoWatchCount)
        val playCountStringBuilder =
            StringBuilder().run {
                append(playCount.first)
                append(playCount.second)
                append(
                    itemView.context.resources.getString(
                        R.string.a2j
                    )
                )
                this
            }
        itemVideoPlayCount.text = playCountStringBuilder
        // mBehotTime is multiplied by 1000 before RelativeTimeFormat sees it, so a value of 1700
        // is passed as 1700000.
        UIUtils.setTxtAndAdjustVisible(
            itemVideoPostTime,
            timeFormatter?.format(data.mBehotTime.times(1000))
        )

    }

    /**
     * Derives the playing flag and toggles four views and the title colour together so the two
     * states never mix: playing shows corner, animation and cycle and hides the duration; not
     * playing does the reverse.
     */
    private fun checkAndShowPlayingStatus() {
        val fix = __fixer_ly06__?.fix("checkAndShowPlayingStatus", "()V", this, arrayOf())
        if (fix != null) return

        // A null context, or a null answer from it, gives false, so a row without a context is
        // drawn in the not-playing state.
        playing = dialogContext?.canShowArticle(article) ?: false

        if (playing) {
            itemPlayingCorner.setVisibilityVisible()
            itemPlayingAnimView.run {
                // The animation is reloaded from the playing_lottie asset on each bind that finds
                // the row playing.
                this.loadAssetAnimation(playing_lottie, 0)
                this.setVisibilityVisible()
            }
            itemCycle.setVisibilityVisible()
            itemVideoDurationView.setVisibilityGone()
            itemTitleView.setTextColor(R.color.i.toColor)
        } else {
            itemPlayingCorner.setVisibilityGone()
            itemPlayingAnimView.run {
                // clearAnimation is called before the view is hidden, undoing the playing branch
                // for a row recycled from a playing item.
                clearAnimation()
                setVisibilityGone()
            }
            itemCycle.setVisibilityGone()
            itemVideoDurationView.setVisibilityVisible()
            itemTitleView.setTextColor(R.color.fs.toColor)
        }

    }

    companion object{
        // Hotfix hook, set by the patch framework
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Asset file name given to loadAssetAnimation in the playing state.
         */
        private const val playing_lottie = "playing_dance_lottie.json"
    }
}
