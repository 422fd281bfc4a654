/*
 * Works as a multi-type list adapter that also listens for account refreshes. On a refresh with
 * isLogin true, it walks the view holders of its RecyclerView and redraws the follow button of
 * each bound FollowingItemViewHolder from that holder's own data.
 */
package com.alvabex.landscape.profile.specific.relation

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.ui.RecyclerViewHelper
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter
import com.alvabex.landscape.profile.specific.relation.adapter.FollowingItemViewHolder
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData

class RelationListAdapter protected constructor() : MultiTypeAdapter(null),
    OnAccountRefreshListener {
    override fun onAccountRefresh(isLogin: Boolean, followChanged: Boolean, type: Int) {
        // Refreshes that are not logins are ignored, and followChanged and type are not read.
        if (!isLogin) {
            return
        }
        RecyclerViewHelper.forEachHolder(
            ownerRecyclerView
        ) { holder: RecyclerView.ViewHolder ->
            if (holder is FollowingItemViewHolder) {
                val item: FollowingItemData? = (holder as FollowingItemViewHolder).getData()
                // Holders that are not yet bound to data are skipped.
                if (item != null) {
                    (holder as FollowingItemViewHolder).updateFollowBtn(item)
                }
            }
        }
    }
}
