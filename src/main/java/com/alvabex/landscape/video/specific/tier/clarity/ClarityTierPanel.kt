/*
 * Builds and shows the clarity selection panel for the landscape player. updateDataAndUI reads the
 * supported qualities from the layer's video state and orders them by ResolutionManager's global
 * list. It turns each into a ClarityBean, marks the one now playing as selected, sets the QiHao
 * flags from the CoverCallback, picks row spacing by item count and hands the list to
 * ClarityAdapter. initViews connects the RecyclerView to that adapter, and onDismissEnd scrolls
 * back to the first row.
 */
package com.alvabex.landscape.video.specific.tier.clarity

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvabex.feature.video.player.resolution.ResolutionInfo
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.landscape.video.specific.layer.base.callback.CoverCallback
import com.alvabex.landscape.video.specific.tier.item.ApplyAllTier
import com.alvabex.landscape.video.specific.tier.item.TierListener
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class ClarityTierPanel(
    context: Context,
    root: ViewGroup,
    layer: BaseVideoLayer,
    private val config: CoverCallback,
    private val uiListener: TierListener
) : ApplyAllTier(context, root, layer) {

    /**
     * Starts empty and is replaced as a whole on every updateDataAndUI.
     */
    private var clarityBeans: List<ClarityBean> = mutableListOf()
    private var adapter: ClarityAdapter = ClarityAdapter(context, uiListener)

    init {
        addToRoot()
    }

    /**
     * 构建list数据，满足type为1、2、3三种样式
     */
    private fun createClarityBean(
        config: CoverCallback,
        resolutionInfo: ResolutionInfo,
        title: String
    ):ClarityBean{
        // QiHao resolutions get no resolution or fps icon (-1 for both) and 3 as the first
        // constructor argument. Other resolutions get 2 when normalImage is set and 1 otherwise,
        // which lines up with the adapter's three type handlers.
        return if(ResolutionManager.isQiHaoResolution(resolutionInfo)){
            ClarityBean(3, resolutionInfo, title, -1, -1, false)
        }else{
            val type = if (resolutionInfo.normalImage.isNotEmpty()) {
                2
            } else {
                1
            }
            // Only the two listed image names map to a drawable; any other name gives -1.
            val normalIconRes = when(resolutionInfo.normalImage){
                "resolution_2K_unselected" -> R.drawable.a37
                "resolution_4K_unselected" -> R.drawable.a38
                else -> -1
            }
            /**
             * 获取帧率高刷
             */
            val fpsIconRes = when(resolutionInfo.fpsImage){
                "fps_120_unselected" -> R.drawable.lo
                "fps_60_unselected" -> R.drawable.lq
                "fps_50_unselected" -> R.drawable.lp
                "fps_120_hdr_unselected" -> R.drawable.ls
                "fps_60_hdr_unselected" -> R.drawable.lu
                "fps_50_hdr_unselected" -> R.drawable.lt
                "hdr_unselected" -> R.drawable.lr
                else -> -1
            }
            // Unlisted fps image names give -1, which the adapter reads as no fps icon and hides
            // that view.
            ClarityBean(type, resolutionInfo, title, normalIconRes, fpsIconRes, false)
        }
    }

    /**
     * Keeps the global order and drops qualities that this video does not support. For example,
     * global order [A, B, C, D] with supported [D, B] gives [B, D]. Supported values that are
     * missing from the global list are dropped.
     */
    private fun getOrderQualityList(list: List<String>): MutableList<String> {
        val orderList = mutableListOf<String>()
        for (i in ResolutionManager.allResolutionInfoOrderList) {
            if (list.contains(i.qualityDesc)) {
                orderList.add(i.qualityDesc)
            }
        }
        return orderList
    }

    private fun getResolutionList(): MutableList<ClarityBean> {
        val beans = mutableListOf<ClarityBean>()
        val videoStateInquirer = layer.getVideoStateInquirer()
        // Without a video state inquirer the result is an empty list.
        if (videoStateInquirer != null) {
            val qualityInfoList = videoStateInquirer.supportedQualityInfoList()
            val orderList = getOrderQualityList(qualityInfoList)
            val qualities = ResolutionManager.getResolutionInfoList(orderList)
            // The list from ResolutionManager is reversed before rows are built, so rows appear in
            // the opposite order.
            qualities.reversed().forEach { quality ->
                val clarityBean = createClarityBean(config, quality, quality.title)
                beans.add(clarityBean)
            }
        }
        return beans
    }

    override fun initViews() {
        super.initViews()
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(spaceItem)
            adapter = this@ClarityTierPanel.adapter
        }
    }

    override fun updateDataAndUI() {
        super.updateDataAndUI()
        clarityBeans = getResolutionList()
        // If the inquirer is null, clarityBeans has just been replaced, but the adapter keeps its
        // previous list and spacing.
        val mPlayEntity = layer.getVideoStateInquirer()
        if (mPlayEntity != null) {
            // A row is selected when its qualityDesc equals the current one; if no quality
            // matches, no row is selected.
            clarityBeans.forEach { clarityBean ->
                clarityBean.setSelected(clarityBean.resolutionInfo.qualityDesc ==
                        mPlayEntity.getCurrentQualityDesc())
                if(ResolutionManager.isQiHaoResolution(clarityBean.resolutionInfo)){
                    // A bean counts as a member when the callback can show for this context or the
                    // layer is already attached. The ready flag follows config.isEnabled().
                    clarityBean.setMember(config.canShow(context) ||config.isLayerAttached(layer))
                    clarityBean.setQiHaoResReady(config.isEnabled())
                }
            }
            adapter.apply {
                // Spacing shrinks as the row count grows: 0 to 2 rows get 40dp, 3 or 4 get 28dp, 5
                // get 20dp, and more get 8dp. For example, 4 qualities give 28dp. The ranges do
                // not overlap, so exactly one setSpace runs.
                if(clarityBeans.size <= 2){
                    spaceItem.setSpace(getDpInt(40))
                }
                if(clarityBeans.size in 3..4){
                    spaceItem.setSpace(getDpInt(28))
                }
                if(clarityBeans.size == 5){
                    spaceItem.setSpace(getDpInt(20))
                }
                if(clarityBeans.size > 5){
                    spaceItem.setSpace(getDpInt(8))
                }
                updateData(clarityBeans)
            }
        }
    }

    override fun getTitle(): String {
        return XGContextCompat.getString(context, R.string.ads)
    }

    override fun onDismissEnd() {
        super.onDismissEnd()
        // Resets the scroll after dismissal, so the next opening starts at the first row.
        recyclerView.smoothScrollToPosition(0)
    }
}
