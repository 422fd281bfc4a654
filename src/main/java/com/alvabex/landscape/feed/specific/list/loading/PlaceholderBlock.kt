/*
 * Shows a skeleton loading placeholder or an empty/no-network view as header views of the feed's
 * ExtendRecyclerView, driven by feed events. onPrepared must run before any event arrives, because
 * it creates the skeleton holder, fetches the recycler view and builds an initial no-data view,
 * all of which back lateinit fields. handleCustomEvent maps each supported event code to showing
 * the skeleton, clearing both placeholders, showing the no-data view, or removing only the no-data
 * view. The no-data view picks its image, its text and whether a retry button appears from the
 * network state at the moment it is built.
 */
package com.alvabex.landscape.feed.specific.list.loading

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory.ButtonBuilder
import com.alvabex.commonui.view.NoDataViewFactory.ButtonOption
import com.alvabex.commonui.view.NoDataViewFactory.ImgOption
import com.alvabex.commonui.view.NoDataViewFactory.ImgType
import com.alvabex.commonui.view.NoDataViewFactory.TextOption
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.utils.ScreenUtils

open class PlaceholderBlock(private val context: Context) : BaseBlock(context) {

    private lateinit var maskView: SkeletonLoadingHolder
    private lateinit var noDataView: NoDataView
    private lateinit var recyclerView: ExtendRecyclerView
    private var loadingShown = false

    /**
     * Keep these codes in step with the cases in handleCustomEvent.
     */
    override fun getSupportedEvent(): MutableList<Int> {
        return arrayListOf(
            100102,
            100104,
            100101,
            100105
        )
    }

    /**
     * Tapping retry while offline does nothing, so the no-data view stays; when online it is
     * removed first so it does not linger above the refreshed results.
     */
    private val retryListener = View.OnClickListener {
        if (NetworkUtilsCompat.isNetworkOn()) {
            removeNoDataView()
            feedController.tryRefresh(true, null)
        }
    }

    private fun removeNoDataView() {
        recyclerView.removeHeaderView(noDataView)
    }

    /**
     * The skeleton and any earlier no-data header are cleared first, so repeated calls leave
     * exactly one placeholder header in the list.
     */
    private fun showNoDataView() {
        dismissLoadingSkeletonView()
        removeNoDataView()
        // A fresh instance replaces the reference, so later removeNoDataView calls target the view
        // added below.
        noDataView = NoDataView(context)
        val width = ScreenUtils.getScreenWidth(context)
        val height = ScreenUtils.getScreenHeight(context)
        noDataView.layoutParams = FrameLayout.LayoutParams(width, height).apply {
            gravity = Gravity.CENTER
        }
        // Online means an empty result, so no button is shown; offline adds a retry button, with
        // 24 dp converted to pixels as its second build argument.
        val buttonOption = if (NetworkUtilsCompat.isNetworkOn()) {
            null
        } else {
            ButtonOption.build(
                ButtonBuilder(
                    context.getString(R.string.ml),
                    retryListener,
                    1
                ), UIUtils.dip2Px(context, 24f).toInt()
            )
        }
        // These dark image variants differ from the plain ones chosen in onPrepared.
        val imgOption = ImgOption.build(
            if (NetworkUtilsCompat.isNetworkOn()) {
                ImgType.NOT_ARTICLE_DARK
            } else {
                ImgType.NOT_NETWORK_DARK
            }
        )
        val textOption =
            TextOption.build(context.resources.getString(if (NetworkUtilsCompat.isNetworkOn()) R.string.z5 else R.string.z_), 1)
        noDataView.initView(buttonOption, imgOption, textOption)
        recyclerView.addHeaderView(noDataView)
    }

    private fun showLoadingSkeletonView() {
        maskView.show()
        recyclerView.addHeaderView(maskView.getSkeletonView())
        loadingShown = true
    }

    private fun dismissLoadingSkeletonView() {
        recyclerView.removeHeaderView(maskView.getSkeletonView())
        maskView.dismiss()
        loadingShown = false
    }

    override fun onPrepared() {
        super.onPrepared()
        // The cast below throws if the feed's recycler view is not an ExtendRecyclerView.
        maskView = SkeletonLoadingHolder(context, feedContext.getCategoryName())
        recyclerView = feedContext.getRecyclerView() as ExtendRecyclerView
        // Building this view here keeps removeNoDataView from hitting an uninitialized lateinit
        // when event 100102 or 100105 arrives before showNoDataView has run.
        noDataView = NoDataView(context)
        noDataView.initView(
            ButtonOption.build(
                ButtonBuilder(
                    context.getString(R.string.ml),
                    retryListener
                )
            ),
            ImgOption.build(
                if (NetworkUtilsCompat.isNetworkOn()) {
                    ImgType.NOT_ARTICLE
                } else {
                    ImgType.NOT_NETWORK
                }
            ),
            TextOption.build(
                context.resources?.getString(if (NetworkUtilsCompat.isNetworkOn()) R.string.z5 else R.string.z_)
            )
        )
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100101 -> {
                showLoadingSkeletonView()
            }
            // Clears both placeholders, whichever one is currently shown.
            100102 -> {
                removeNoDataView()
                dismissLoadingSkeletonView()
            }
            100104 -> {
                showNoDataView()
            }
            100105 -> {
                removeNoDataView()
            }
        }

    }
}
