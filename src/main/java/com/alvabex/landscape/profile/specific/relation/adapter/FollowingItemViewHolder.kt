/*
 * Binds one row of a followed-users list: the name, the avatar with its verification badge, the
 * description, the follower count and a follow button. onBind drives everything; for ordinary user
 * statuses it calls setAvatarVIcon and updateFollowBtn, which calls updateFollowState to wrap a
 * shared EntryItem, keyed by user id, in a FollowState for the button. A row's follow flag is
 * copied from its data only on the item's first bind, tracked by the item's used flag. Later binds
 * read the EntryItem, so changes written there by FollowStateListener survive recycling.
 * onViewRecycled must undo the extra top margin given to the first row, because that margin and
 * the firstItem flag stay with the holder.
 */
package com.alvabex.landscape.profile.specific.relation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.service
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.base.view.ViewHolder
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.follow.button.XGFollowButton
import com.alvabex.follow.button.state.FollowState
import com.alvabex.framework.entity.user.CommonUserAuthInfo
import com.alvabex.framework.entity.user.EntryItem
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.freeze
import com.alvabex.utility.JsonUtil
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.dp
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.margin.bottomMargin
import com.alvabex.utility.view.margin.leftMargin
import com.alvabex.utility.view.margin.rightMargin
import com.alvabex.utility.view.margin.topMargin
import com.alvabex.utility.view.margin.setMargins
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

class FollowingItemViewHolder(private val context: Context, itemView: View) : ViewHolder(itemView), ITrackNode {
    private val avatarView by findView<XGAvatarView>(itemView, R.id.a79)
    private val userNameView by findView<XGTextView>(itemView, R.id.gb)
    private val userDescView by findView<TextView>(itemView, R.id.ahr)
    private val fansCountView by findView<XGTextView>(itemView, R.id.ahs)
    private val userFollowBtn by findView<XGFollowButton>(itemView, R.id.aks)

    /**
     * Whether this holder's view currently carries the extra 8dp top margin; onBind and
     * onViewRecycled check it so the margin is added or removed only once.
     */
    private var firstItem = false
    private var data: FollowingItemData? = null

    /**
     * Copies a successful follow or unfollow into both the row's data and the user's EntryItem, so
     * the next bind for that user shows the new state; a failed click changes nothing.
     */
    class FollowStateListener(private val followingItem: FollowingItemData) : FollowState.FollowClickListener {
        override fun onFollowClick(isFollowing: Boolean, isFollowSuccess: Boolean, toastUsers: List<PgcUser>?) {
            if (isFollowSuccess) {
                followingItem.setFollow(isFollowing)
                val entryItem = EntryItem.optObtain(followingItem.getUserId()!!) ?: EntryItem.obtain(followingItem.getUserId()!!)
                entryItem.setSubscribed(isFollowing)
            }
        }
    }

    private fun updateFollowState(data:FollowingItemData){
        val avatarInfo = parseAvatarInfo(data)
        val userInfo = parseCommonUserInfo(data)
        if (data.getUserId() != null) {
            var isFollowing: Boolean
            // First bind of this item: the data's follow flag wins and overwrites the EntryItem's
            // subscription state; setUsed(true) stops later binds from overwriting it again.
            val entryItem = if (!data.isUsed()){
                data.setUsed(true)
                isFollowing = data.getFollow() == true
                val entryItemValue = EntryItem.optObtain(data.getUserId()!!) ?: EntryItem.obtain(data.getUserId()!!)
                entryItemValue.setSubscribed(data.getFollow() == true)
                entryItemValue
            } else {
                // Later binds: an existing EntryItem keeps its own state, and only a newly
                // obtained one is seeded from the data, because apply binds to obtain(...) and not
                // to the whole elvis expression.
                val entryItem = EntryItem.optObtain(data.getUserId()!!) ?: EntryItem.obtain(data.getUserId()!!).apply {
                    this.setSubscribed(data.getFollow() == true)
                }
                isFollowing = entryItem.isSubscribed
                entryItem
            }
            entryItem.buildSubscribeItem(data.getName(),avatarInfo,userInfo)
            // 0 when the user is already followed, 1 otherwise
            val isFollow: Int = if (isFollowing) 0 else 1
            val trackNode = SimpleTrackNode(this@FollowingItemViewHolder).apply {
                params.put("enter_method", "pgc")
            }
            val followState = FollowState(isFollow, trackNode).apply {
                this.entry = entryItem
                this.related = false
                // new_source gets one of two codes, depending on whether the row's user id equals
                // the account's current user id.
                this.obj = JsonUtil.buildJsonObject("from", "follow_list", "new_source",
                        if (data.getUserId() == ServiceManager.getService(IAccountService::class.java).iSpipeData.getUserId()) "200021" else "200022"
                )
            }
            userFollowBtn.bindData(followState)
            followState.followClickListener =
                    FollowStateListener(data)
        }

    }

    /**
     * Returns null when the verified-info string is null, empty or not parseable JSON, since every
     * exception is swallowed. Otherwise it uses an empty first argument and the auth_v_icon value;
     * for {"auth_v":"x"} the icon becomes "" because optString returns "" for a missing key.
     */
    private fun parseAvatarInfo(data:FollowingItemData):AvatarInfo?{
        var avatarInfo: AvatarInfo? = null
        try {
            if (!data.getAuthVerifiedInfo().isNullOrEmpty()) {
                val authJson = JSONObject(data.getAuthVerifiedInfo()!!)
                avatarInfo =
                        AvatarInfo(
                                "",
                                authJson.optString("auth_v_icon")
                        ).apply {
                            this.setAuthV(authJson.optString("auth_v"))
                        }
            }
        } catch (e:Exception){
            // unparsable auth info leaves the avatar info empty
        }
        return avatarInfo
    }
    /**
     * Copies the auth text and type when the data has auth info and returns null otherwise.
     */
    private fun parseCommonUserInfo(data:FollowingItemData):CommonUserAuthInfo?{
        var userInfo = if (data.getAuthInfo() != null) CommonUserAuthInfo().apply {
            this.authInfo =
                    data.getAuthInfo()?.getAuthInfo()
            this.authType =
                    data.getAuthInfo()?.getAuthType()
        } else {
            null
        }
        return userInfo
    }

    /**
     * The badge URL and the shining status are set separately: a key that is missing or empty
     * clears only its own part, while blank or malformed JSON clears both.
     */
    fun setAvatarVIcon(avatarView: XGAvatarView, content: String?) {
        if (content.isNullOrBlank()) {
            avatarView.setApproveUrl("");
            avatarView.setNewShiningStatusByAuthV("");
            return;
        }
        try {
            val data = JSONObject(content)
            val autoIcon = data.optString("auth_v_icon")
            val auth = data.optString("auth_v")

            if (!TextUtils.isEmpty(auth)) {
                avatarView.setNewShiningStatusByAuthV(auth);
            } else {
                avatarView.setNewShiningStatusByAuthV("");
            }

            if (!TextUtils.isEmpty(autoIcon)) {
                avatarView.setApproveUrl(autoIcon);
            } else {
                avatarView.setApproveUrl("");
            }

        } catch (jsonException: JSONException) {
            avatarView.setApproveUrl("");
            avatarView.setNewShiningStatusByAuthV("");

        }
    }

    /**
     * The button is hidden only when someone is logged in and this row is that user. Logged-out
     * viewers still see it, and each visible bind rebuilds the follow state.
     */
    fun updateFollowBtn(data: FollowingItemData) {
        val accountService = service(IAccountService::class)
        val iSpipeData = accountService.iSpipeData
        if (iSpipeData.isLogin) {
            //用户是自己
            if (data.getUserId() == iSpipeData.getUserId()) {
                userFollowBtn.visibility = View.GONE
                return
            }
        }
        userFollowBtn.visibility = View.VISIBLE
        updateFollowState(data)
    }

    @SuppressLint("SetTextI18n")
    fun onBind(data: FollowingItemData, position: Int) {
        this.data = data
        userNameView.text = data.getName()
        avatarView.setAvatarUrl(data.getAvatarUrl())
        avatarView.setApproveUrl("")
        avatarView.setNewShiningStatusByAuthV("")
        when {
            data.getUserStatus() == 200 -> {
                userNameView.text = XGContextCompat.getString(context, R.string.bl)
                userDescView.text = ""
                userFollowBtn.setVisibilityGone()
            }

            data.getUserStatus() == 300 -> {
                userDescView.setVisibilityVisible()
                userDescView.text = XGContextCompat.getString(context, R.string.bm)
                userFollowBtn.setVisibilityGone()
            }

            else -> {
                setAvatarVIcon(avatarView, data.getAuthVerifiedInfo())
                if (TextUtils.isEmpty(data.getDescription())) {
                    userDescView.setVisibilityGone()
                } else {
                    userDescView.setVisibilityVisible()
                    userDescView.text = data.getDescription()
                }

                if (TextUtils.isEmpty(data.getFollowersCountStr())) {
                    fansCountView.setVisibilityGone()
                } else {
                    fansCountView.setVisibilityVisible()
                    // The text is a string-resource prefix directly followed by the count string
                    // as supplied, with no separator added.
                    fansCountView.text = XGContextCompat.getString(context, R.string.a38) + data.getFollowersCountStr()
                }

                itemView.setOnClickListener {
                    // Opens the user's home page with a frozen copy of the parent track node
                    // tagged section=player; with no parent node, null is passed instead.
                    val trackNode: FrozenTrackNode? = parentTrackNode()?.freeze()
                    trackNode?.trackParams?.put("section" to "player")
                    service(ILandProfileService::class).goUserHome(context, data.getUserId(), null, trackNode)
                }


                // the first item gets extra top spacing
                val wasFirstItem = firstItem
                // Trace: a fresh holder bound at position 0 has wasFirstItem false and firstItem
                // true, so it gains 8dp. Rebound at position 5, it has wasFirstItem true and
                // firstItem false, so it loses 8dp. Rebound at position 0 while already first, it
                // keeps the margin.
                firstItem = position == 0
                if (firstItem && !wasFirstItem) {
                    itemView.setMargins(itemView.leftMargin, itemView.topMargin + 8.dpInt, itemView.rightMargin, itemView.bottomMargin)
                } else if (!firstItem && wasFirstItem) {
                    itemView.setMargins(itemView.leftMargin, itemView.topMargin - 8.dpInt, itemView.rightMargin, itemView.bottomMargin)
                }

                userFollowBtn.setFollowTextShadow(1.dp, 0f, 1f, R.color.gy.toColor)
                updateFollowBtn(data)
            }
        }
    }

    /**
     * Returns the item from the last onBind, or null after onViewRecycled.
     */
    fun getData(): FollowingItemData? {
        return this.data
    }

    fun onViewRecycled() {
        avatarView.clearAvatarImage()
        userNameView.text = ""
        userDescView.text = ""
        fansCountView.text = ""
        this.data = null

        itemView.setOnClickListener(null)
        // A recycled first-row holder gives back its 8dp and clears the flag, so the next onBind
        // starts from the base margin.
        if (firstItem) {
            itemView.setMargins(itemView.leftMargin, itemView.topMargin - 8.dpInt, itemView.rightMargin, itemView.bottomMargin)
            firstItem = false
        }
    }

}
