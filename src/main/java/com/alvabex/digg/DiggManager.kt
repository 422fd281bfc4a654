/*
 * Guards and performs digg and super digg actions on one bound data item, passing each step to
 * registered DiggBusiness handlers. bind stores the data and view and registers a change callback
 * with the DiggBinder that refreshes the view and notifies every business. Callers bind first,
 * then call preDiggCheck or preSuperDiggCheck, and call doDigg or doDiggSuperDigg only when it
 * returns true; each returns early while no data is bound.
 */
package com.alvabex.digg

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.alvabex.account.AccountApiDelegate
import com.alvabex.account.LogParams
import com.alvabex.account.OnLoginFinishCallback
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.digg.batch.DiggDataSource
import com.alvabex.digg.binding.DiggBinder
import com.alvabex.digg.business.DiggBusiness
import com.alvabex.digg.check.OnDiggCheckListener
import com.alvabex.digg.data.IDiggData
import com.alvabex.framework.entity.feed.Article
import com.alvabex.lib.track.ITrackNode
import com.alvabex.utility.XGUIUtils
import com.ss.android.article.video.landscape.R

/**
 * [diggData]必须设置，执行[doDigg]/[doSuperDigg]时使用到；
 */
open class DiggManager<D : IDiggData<*>>(
    private val context: Context,
    private val diggSyncCenter: DiggBinder<D>
) {
    /**
     * Keyed by runtime class, so registering a second business of the same class replaces the
     * first; as a LinkedHashMap it is iterated in registration order.
     */
    private val businesses = mutableMapOf<Class<DiggBusiness<D>>, DiggBusiness<D>>()
    private var diggData: D? = null
    private var diggView: DiggStateHandler? = null

    open fun getDiggData(): D? = diggData

    private class LoginDiggCallback(
        private val diggData: DiggDataSource<*>,
        private val startGroupId: Long,
        private val listener: OnDiggCheckListener
    ) : OnLoginFinishCallback {
        /**
         * Notifies the listener only if login succeeded and the data still reports the same
         * positive group id it had when the dialog opened; a login started on group 42 while the
         * data now reports 57 is ignored.
         */
        override fun onFinish(success: Boolean) {
            if (!success)
                return
            if (startGroupId <= 0)
                return
            val groupId = diggData.getGroupId()
            val currentCellUnEnabled = groupId <= 0
            if (currentCellUnEnabled)
                return
            if (startGroupId != groupId)
                return
            listener.onUserFinishLogin()
        }
    }

    /**
     * Checks run network, ban, then login, in that order. It returns false on no network, on a
     * banned state (toasting only when the data is an Article), or after opening the login dialog.
     * It returns true when logged in, or when logged out but the data is not enabled, and false
     * when logged out with no data bound.
     */
    private fun preCheckInner(params: LogParams, listener: OnDiggCheckListener): Boolean {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onCheckNetworkFail(context)
            return false
        }

        if (diggData?.getOwner()?.getStateType() == DiggState.getDiggBanType()) {
            val data = diggData?.getData()
            if (data is Article) {
                ToastUtils.showToast(
                    context,
                    context.getString(R.string.ks, data.statusText)
                )
            }
            return false
        }

        return if (AccountApiDelegate.isLoggedIn()) {
            true
        } else {
            diggData?.let {
                if (it.isEnabled()) {
                    val startGroupId = it.getGroupId()
                    // login position: 3 in landscape, 2 otherwise
                    val loginPosition =
                        if (XGUIUtils.isScreenHorizontal(context)) 3 else 2
                    val callback = LoginDiggCallback(it, startGroupId, listener)
                    AccountApiDelegate.showLoginDialog(context, loginPosition, params, callback)
                    false
                } else {
                    true
                }
            } ?: false
        }
    }

    open fun bind(diggData: D, diggView: DiggStateHandler, trackNode: ITrackNode) {
        // Detaching the previous data keeps its changes from reaching this view and these
        // businesses.
        this.diggData?.let { diggSyncCenter.unbind(it) }
        this.diggView = diggView
        this.diggData = diggData
        this.diggView?.initState(diggData.getOwner())
        diggSyncCenter.unbind(diggData)
        diggSyncCenter.bind(diggData) {
            val diggState = diggData.getOwner()
            this.diggView?.updateState(diggState)
            businesses.forEach { entry ->
                entry.value.onStateChanged(diggState)
            }
        }
        businesses.forEach { entry ->
            entry.value.onBind(
                diggData,
                trackNode
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun registerDiggBusiness(business: DiggBusiness<D>) {
        businesses[business::class.java as Class<DiggBusiness<D>>] = business
    }

    open fun preSuperDiggCheck(listener: OnDiggCheckListener): Boolean {
        val diggData = diggData ?: return false
        // Businesses hear the start before the checks run, so they are notified even when the
        // check then returns false.
        businesses.forEach { entry ->
            entry.value.onUserSuperDiggStart()
        }
        return preCheckInner(diggData.getExtraLogParams(), listener)
    }

    open fun doSuperDigg() {
        val diggData = this.diggData ?: return
        // The owner state is read before the data changes, and that value is what businesses
        // receive; notifyDataChanged then fires the callback registered in bind.
        val diggState = diggData.getOwner()
        diggData.onDiggEnd()
        diggSyncCenter.notifyDataChanged(diggData)
        businesses.forEach { entry ->
            entry.value.onUserSuperDiggEnd(diggState)
        }
    }

    open fun preDiggCheck(listener: OnDiggCheckListener): Boolean {
        val diggData = diggData ?: return false
        // This follows the same order as the super digg check but passes the plain log params
        // instead of the extra ones.
        businesses.forEach { entry ->
            entry.value.onUserDiggStart()
        }
        return preCheckInner(diggData.getLogParams(), listener)
    }

    open fun doDigg() {
        val diggData = diggData ?: return
        // The state is captured before onDiggStart, so businesses get the value from before the
        // change; the binder callback then refreshes the view.
        val diggState = diggData.getOwner()
        diggData.onDiggStart()
        diggSyncCenter.notifyDataChanged(diggData)
        businesses.forEach { entry ->
            entry.value.onUserDiggEnd(diggState)
        }
    }
}
