/*
 * Binds clarity entries of the tier list into one of three row layouts. onCreateViewHolder pairs
 * each view type with a layout and a holder class. onBindViewHolder runs the base binding, then
 * sends a ClarityBean to the handler whose type value and holder class both match. The text and
 * icon handlers share the same fps-icon and login-icon visibility rules, and the third handler
 * sets the member and introduction icons from flags that the panel puts on the bean.
 */
package com.alvabex.landscape.video.specific.tier.clarity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.alvabex.landscape.video.specific.tier.item.IconViewHolder
import com.alvabex.landscape.video.specific.tier.item.TextIconViewHolder
import com.alvabex.landscape.video.specific.tier.item.BaseViewHolder
import com.alvabex.landscape.video.specific.tier.item.TierListAdapter
import com.alvabex.landscape.video.specific.tier.item.TierListener
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

class ClarityAdapter(
    context: Context,
    uiListener: TierListener
) : TierListAdapter(context, uiListener) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Items that are not a ClarityBean get only the base binding.
        val bean = getList()[position] as? ClarityBean
        bean?.let {
            // Records the adapter position on the bean at every bind.
            it.setPosition(position)
            // Both the type value and the holder class must match. A bean whose type disagrees
            // with the holder created for its row gets nothing beyond the base binding.
            if (it.getType() == 1 && holder is TextIconViewHolder) {
                handleClarityText(holder, it)
            } else if (it.getType() == 2 && holder is IconViewHolder) {
                handleClarityIcon(holder, it)
            } else if (it.getType() == 3 && holder is ListQiHaoTierHolder) {
                handleClarityQiHao(holder, it)
            }
        }
    }

    /**
     * 绑定type为2的清晰度数据
     */
    private fun handleClarityIcon(holder: IconViewHolder, bean: ClarityBean) {
        /**
         * 是否需要登录图标
         */
        var needLoginIcon = bean.getNeedLoginIcon() && !bean.isSelected()

        //显示清晰度图标，支持2k， 4k
        holder.getIcon().setImageDrawable(XGContextCompat.getDrawable(holder.itemView.context, bean.getResolutionIcon()))

        //显示帧率图标
        val fpsIconDrawable = if (bean.getFpsIcon() != -1) {
            // -1 means the bean has no fps icon, so the view is hidden and its drawable cleared.
            holder.getSecondaryIcon().setVisibilityVisible()
            XGContextCompat.getDrawable(holder.getSecondaryIcon().context, bean.getFpsIcon())
        } else {
            holder.getSecondaryIcon().setVisibilityGone()
            null
        }
        holder.getSecondaryIcon().setImageDrawable(fpsIconDrawable)

        // Rows are recycled, so both branches set the secondary and login icon visibility
        // explicitly. A selected item never shows the login icon, so a selected entry with the
        // login flag and an fps icon shows the fps icon instead.
        if(needLoginIcon){
            holder.getSecondaryIcon().setVisibilityGone()
            holder.getLoginIcon().setVisibilityVisible()
            return
        }
        if (bean.getFpsIcon() != -1) {
            holder.getSecondaryIcon().setVisibilityVisible()
        }
        holder.getLoginIcon().setVisibilityGone()
    }

    /**
     * 绑定type为1的清晰度数据
     */
    private fun handleClarityText(holder: TextIconViewHolder, bean: ClarityBean) {
        // Applies the same visibility rules as handleClarityIcon, but this layout has no
        // resolution icon to set.
        val needLoginIcon = bean.getNeedLoginIcon() && !bean.isSelected()

        //显示帧率图标
        val fpsIconDrawable = if (bean.getFpsIcon() != -1) {
            holder.getSecondaryIcon().setVisibilityVisible()
            XGContextCompat.getDrawable(holder.getSecondaryIcon().context, bean.getFpsIcon())
        } else {
            holder.getSecondaryIcon().setVisibilityGone()
            null
        }
        holder.getSecondaryIcon().setImageDrawable(fpsIconDrawable)
        if(needLoginIcon){
            holder.getSecondaryIcon().setVisibilityGone()
            holder.getLoginIcon().setVisibilityVisible()
            return
        }
        if (bean.getFpsIcon() != -1) {
            holder.getSecondaryIcon().setVisibilityVisible()
        }
        holder.getLoginIcon().setVisibilityGone()
    }

    /**
     * 绑定type为3的清晰度数据
     */
    private fun handleClarityQiHao(holder: ListQiHaoTierHolder, bean: ClarityBean){
        // The member flag picks between two member drawables; the panel sets this flag only for
        // QiHao resolutions.
        val drawable = if(bean.isMember()) R.drawable.a1l else R.drawable.a1m
        holder.memberIcon.setImageDrawable(XGContextCompat.getDrawable(holder.memberIcon.context, drawable))

        holder.introductionIcon.setImageDrawable(XGContextCompat.getDrawable(holder.introductionIcon.context, R.drawable.a1k))

        // The introduction icon shows only after the bean's QiHao resource flag is set; otherwise
        // it is GONE and takes no space.
        UIUtils.setViewVisibility(holder.introductionIcon, if(bean.isQiHaoResReady()) View.VISIBLE else View.GONE)
    }

    /**
     * Layout and holder must stay paired per view type. Unknown types fall back to the text layout
     * and TextIconViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutId =  when(viewType){
            1 -> R.layout.ic
            2 -> R.layout.ia
            3 -> R.layout.ib
            else -> R.layout.ic
        }
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies the layout params from the XML.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return when(viewType){
            1 -> TextIconViewHolder(view)
            2 -> IconViewHolder(view)
            3 -> ListQiHaoTierHolder(view)
            else -> TextIconViewHolder(view)
        }
    }


}
