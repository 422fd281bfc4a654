/*
 * Drives a follow button. initState binds a FollowState to an XGFollowButton, sets this presenter
 * as its click listener and, from an activity context on the main thread, adds a weak listener to
 * the shared SubscribeManager. A click must pass the single-tap, pending-request, network,
 * cancel-confirmation and login checks before subscribe() asks the manager to toggle the entry's
 * subscription, with the state's hash code as the request id. Results come back through
 * followStateListener, which sets the state's status, redraws the button, notifies the state's
 * listeners and emits tracking only when the request id matches the current state. The subscribing
 * flag, shared by the click and result paths, blocks repeat clicks while a request is pending.
 */
package com.alvabex.follow.button.state

import android.content.Context
import android.os.Looper
import android.view.View
import com.alvabex.account.AccountApiDelegate
import com.alvabex.account.LogParams
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.subscribe.SubscribeListener
import com.alvabex.base.subscribe.SubscribeResult
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.follow.button.XGFollowButton
import com.alvabex.framework.entity.user.EntryItem
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.getFullTrackParams
import com.alvabex.lib.track.impression.ImpressionItem
import com.alvabex.lib.track.impression.ImpressionManager
import com.alvabex.lib.track.impression.OnImpressionListener
import com.alvabex.utility.XGUIUtils
import com.alvabex.vmmapping.VmLogger
import com.ss.android.article.video.landscape.R
import com.ss.android.follow.SubscribeManager

/**
 * initState sets this presenter as the button's click listener, so taps on the panel arrive in
 * onClick.
 */
class FollowButtonPresenter : View.OnClickListener {
    private var button: XGFollowButton? = null
    private var state: FollowState? = null
    /**
     * True from subscribe() until followStateListener receives a result or rejects an unusable
     * one; onClick ignores taps while it is set.
     */
    private var subscribing = false
    /**
     * Set only after registration succeeds, so calling initState again on the same presenter does
     * not add followStateListener twice.
     */
    private var listenerRegistered = false
    private var trackNode: ITrackNode? = null
    /**
     * String form of the entry id, set in initState and sent as to_user_id in every tracking
     * event.
     */
    private var userId: String? = null
    /**
     * Resolved on first use through SubscribeManagerFactory, which returns
     * SubscribeManager.getInstance().
     */
    private val subscribeService: SubscribeManager? by lazy(SubscribeManagerFactory)

    // Detaches itself once the subscribe request has been acknowledged
    private val subscribeAckListener: SubscribeListener = object : SubscribeListener {
        override fun onSubscribeDataChanged(subscribeResult: SubscribeResult?) {
            if (subscribeResult == null || subscribeResult.mData !is EntryItem) return
            // Only an error-free type 3 result removes this listener; any other result leaves it
            // registered for later callbacks.
            if (subscribeResult.mError == 0 && subscribeResult.mType == 3) {
                subscribeService?.removeReportListener(this)
            }
        }
    }

    /**
     * Hears subscription changes for every entry, not only this button's. It filters by entry id,
     * treats type 6 as a provisional update and treats types 3 and 7 as final results.
     */
    private val followStateListener: SubscribeListener = object : SubscribeListener {
        override fun onSubscribeDataChanged(subscribeResult: SubscribeResult?) {
            val state = state
            val entryItem = state?.entry
            // An unusable result clears subscribing so the button can be tapped again.
            if (entryItem == null || subscribeResult == null || subscribeResult.mData !is EntryItem) {
                subscribing = false
                return
            }
            if (subscribeResult.mType != 6 && subscribeResult.mType != 7 && subscribeResult.mType != 3) {
                subscribing = false
                return
            }
            // A result for another entry returns without touching subscribing, because this
            // button's own request may still be pending.
            if (entryItem.mId != (subscribeResult.mData as EntryItem).mId) return
            // Type 6 flips the display before the final result: data reporting false draws the
            // button as subscribed, and fakeMode marks that as provisional. Nothing happens here
            // for a logged-out user.
            if (subscribeResult.mType == 6) {
                if (!AccountApiDelegate.isLoggedIn()) {
                    return
                }
                this@FollowButtonPresenter.state?.fakeMode = true
                updateFollowState(!(subscribeResult.mData as EntryItem).isSubscribed)
                this@FollowButtonPresenter.state?.followClickListenerNew?.onSubscribeProgress(
                    FollowSubscribeProgress(
                        !(subscribeResult.mData as EntryItem).isSubscribed,
                        subscribing, this@FollowButtonPresenter.state?.fakeMode
                    )
                )
                return
            }
            // Error-free final result: fakeMode is cleared, and the button, both click listeners
            // and tracking all follow the entry's reported subscription.
            if (subscribeResult.mError == 0) {
                this@FollowButtonPresenter.state?.fakeMode = false
                updateFollowState((subscribeResult.mData as EntryItem).isSubscribed)
                val state = this@FollowButtonPresenter.state
                state?.followClickListener?.onFollowClick(
                    (subscribeResult.mData as EntryItem).isSubscribed,
                    subscribing, subscribeResult.mPgcLists
                )
                state
                    ?.followClickListenerNew
                    ?.onFollowClick(
                        FollowSubscribeResult(
                            (subscribeResult.mData as EntryItem).isSubscribed,
                            subscribing, subscribeResult.mPgcLists, subscribeResult.mRecommendTitle
                        )
                    )
                // The toast appears only after a completed unfollow.
                if (!(subscribeResult.mData as EntryItem).isSubscribed()) {
                    ToastUtils.showToast(button?.context, R.string.sz)
                }
                subscribing = false
                // requestId carries the hash code that subscribe() sent, so follow tracking fires
                // only for this state's own requests and not for changes to the same entry made by
                // other buttons. A null state compares as 0.
                if ((this@FollowButtonPresenter.state?.hashCode()
                        ?: 0).toLong() == subscribeResult.requestId
                ) {
                    doFollowEvent(
                        (subscribeResult.mData as EntryItem).isSubscribed(),
                        (subscribeResult.mData as EntryItem).isReverseSubscribed(),
                        trackNode
                    )
                    // After an unfollow the button offers follow again, so a show event is
                    // emitted.
                    if (!(subscribeResult.mData as EntryItem).isSubscribed) {
                        unFollowButtonShowEvent(this@FollowButtonPresenter.state?.trackNode)
                    }
                }
                return
            }
            // A failed type 3 or 7 result puts the button back to the entry's reported state, and
            // only the progress listener is told.
            this@FollowButtonPresenter.state?.fakeMode = false
            updateFollowState((subscribeResult.mData as EntryItem).isSubscribed)
            val state1 = this@FollowButtonPresenter.state
            state1
                ?.followClickListenerNew
                ?.onSubscribeProgress(
                    FollowSubscribeProgress(
                        (subscribeResult.mData as EntryItem).isSubscribed,
                        subscribing, this@FollowButtonPresenter.state?.fakeMode
                    )
                )
            subscribing = false
        }
    }

    /**
     * Registers only when the context resolves to an activity and the call runs on the main
     * thread. Otherwise, or when the manager throws IllegalStateException, listenerRegistered
     * stays false and a later initState tries again.
     */
    private fun initService(context: Context?) {
        if (listenerRegistered) {
            return
        }
        if (XGUIUtils.safeCastActivity(context) != null && Looper.getMainLooper().thread.id == Thread.currentThread().id) {
            try {
                VmLogger.logErrorWithTag("subscribeService", "addWeakListener$followStateListener")
                subscribeService?.addWeakListener(followStateListener)
                listenerRegistered = true
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * Emits follow_button_show chained to the given node, and sends nothing when the node is null.
     * is_self is "1" when the target id equals the logged-in user's id.
     */
    private fun unFollowButtonShowEvent(autoUnFollowTrackNode: ITrackNode?) {
        if (autoUnFollowTrackNode != null) {
            Event2("follow_button_show").updateParams {
                put("to_user_id", userId.orEmpty())
                    .put("is_self", if (userId == AccountApiDelegate.getUserId()
                            .toString()
                    ) "1" else "0")
            }.chain(autoUnFollowTrackNode).emit()
        }
    }

    /**
     * The event name reflects the state before the click: an unsubscribed entry (false) gives
     * rt_follow_click, while true or null gives rt_unfollow_click.
     */
    private fun doFollowClickEvent(isSubscribed: Boolean?, autoUnFollowTrackNode: ITrackNode?) {
        if (autoUnFollowTrackNode != null) {
            Event2(if (isSubscribed == false) "rt_follow_click" else "rt_unfollow_click")
                .updateParams {
                    put("to_user_id", userId.orEmpty())
                        .put("is_login", if (AccountApiDelegate.isLoggedIn()) "1" else "0")
                }
                .chain(autoUnFollowTrackNode)
                .emit()
        }
    }

    /**
     * Reports the outcome after the request: true gives rt_follow, and false or null gives
     * rt_unfollow. is_followed records isReverseSubscribed.
     */
    private fun doFollowEvent(
        isSubscribed: Boolean?,
        isReverseSubscribed: Boolean?,
        autoUnFollowTrackNode: ITrackNode?
    ) {
        if (autoUnFollowTrackNode != null) {
            Event2(if (isSubscribed == true) "rt_follow" else "rt_unfollow")
                .updateParams {
                    put("to_user_id", userId.orEmpty())
                        .put("is_followed", if (isReverseSubscribed == true) "1" else "0")
                        .put("is_login", if (AccountApiDelegate.isLoggedIn()) "1" else "0")
                }
                .chain(autoUnFollowTrackNode)
                .emit()
        }
    }

    /**
     * Maps subscribed to status 0 and unsubscribed to status 1. onClick treats status 0 as the
     * case that needs unfollow confirmation.
     */
    private fun updateFollowState(subscribed: Boolean) {
        val aState = state ?: return
        aState.status = if (subscribed) 0 else 1
        button?.updateState(aState)
    }

    /**
     * Asks for the opposite of the entry's current subscription, so isSubscribed true requests an
     * unsubscribe. It is internal so that FollowLoginCallback can call it after login.
     */
    internal fun subscribe() {
        val aEntry = state?.entry ?: return
        // Set before the request so that a second tap during the call is ignored.
        subscribing = true
        val aDisableEvent = state?.disableEvent ?: false
        // The state's hash code is the request id, and followStateListener compares it with
        // requestId.
        subscribeService?.subscribe(
            state.hashCode().toLong(),
            aEntry,
            !aEntry.isSubscribed,
            state?.obj,
            aDisableEvent
        )
        // The acknowledgement listener is added on every request and removes itself on an
        // error-free type 3 result.
        subscribeService?.addReportListener(subscribeAckListener)
    }

    /**
     * Does nothing without a context. The confirming button gets an UnfollowConfirmListener
     * holding this presenter, and entryId falls back to an empty string when the state has no
     * entry.
     */
    private fun confirmCancelDialog(context: Context?) {
        if (context != null) {
            val entryId = if (state?.entry != null) state?.entry!!.mId.toString() else ""
            val dialogBuilder = LandscapeDialog.Builder(context)
                .setTitle(R.string.t0)
                .setButtonOrientation(0)
                .addButton(3, R.string.sy, null)
                .addButton(2, R.string.t1, UnfollowConfirmListener(entryId, this))
            dialogBuilder.create().show()
            AppLogCompat.onEventV3("story_unfollow_show", "to_user_id", entryId)
        }
    }

    /**
     * Resets subscribing and fakeMode for the new state and draws it. Click, service and
     * impression handling are wired only when the state carries an entry.
     */
    fun initState(data: FollowState, panel: XGFollowButton) {
        button = panel
        subscribing = false
        data.fakeMode = false
        state = data
        trackNode = data.trackNode
        val entry = data.entry
        userId = (entry?.mId).toString()
        panel.updateState(data)

        val entryItem = data.entry
        if (entryItem != null) {
            panel.setOnClickListener(this)
            val context: Context? = panel.context
            if (context != null) {
                initService(context)
            }
            // Emits the show event while the entry is unsubscribed, either on a real impression or
            // once more when resetImpression is set; that flag is then cleared.
            if (data.enableImpressionShowEvent) {
                val listener: OnImpressionListener = object : OnImpressionListener {
                    override fun onImpression(impressed: Boolean) {
                        if (impressed || state?.resetImpression == true) {
                            //非关注状态关注的时候，发送曝光事件
                            if (!entryItem.isSubscribed) {
                                unFollowButtonShowEvent(trackNode)
                                if (state?.resetImpression == true) {
                                    state?.resetImpression = false
                                }
                            }
                        }
                    }
                }
                // The name joins the entry name with the panel's string form, so two buttons for
                // the same entry bind as separate items.
                impressionManager.bindImpression(
                    ImpressionItem(entryItem).also { it.setName(entryItem.mName + panel) },
                    panel,
                    listener
                )
            }
        }
    }

    override fun onClick(view: View?) {
        // Both the single-tap debounce and the pending-request flag must pass, so taps during a
        // request do nothing.
        if (OnSingleTapUtils.isSingleTap() && !subscribing) {
            if (!NetworkUtilsCompat.isNetworkOn()) {
                ToastUtils.showToast(view?.context, R.string.t6)
                return
            }
            // Click tracking runs before the confirmation and login branches, so it fires even
            // when no request follows.
            doFollowClickEvent(state?.entry?.isSubscribed, trackNode)
            // With cancelRecheck set, unfollowing a followed (status 0) entry goes through the
            // dialog instead of sending a request directly.
            if (state?.cancelRecheck == true) {
                if (state?.status == 0) {
                    confirmCancelDialog(button?.context)
                    return
                }
            }

            // A logged-out user gets the login dialog, with the track node's enter_method, if
            // present, passed as the source. FollowLoginCallback calls subscribe() after a
            // successful login.
            if (!AccountApiDelegate.isLoggedIn()) {
                val logParams: LogParams =
                    LogParams().addPosition("follow").addSubSourceParams("undefined")
                state?.let {
                    it.trackNode?.let { node ->
                        node.getFullTrackParams()?.get("enter_method", "")?.let { enterMethod ->
                            logParams.addSourceParams(enterMethod)
                        }
                    }
                }
                button?.let {
                    it.context?.let { context ->
                        AccountApiDelegate.showLoginDialog(
                            context,
                            1,
                            logParams,
                            FollowLoginCallback(context, this, 1, logParams)
                        )
                    }
                }
                return
            }
            subscribe()
        }
    }

    /**
     * Holds the impression bindings that initState makes for this presenter.
     */
    private var impressionManager = ImpressionManager()

    companion object
}
